/*
 * A filter panel for the guide list that lets the user choose a sex (all, male or female) and a
 * price range. Both choices are written straight into the GuideSiftBean the owner passed in.
 * onCreateView binds the views, then initView paints the bean's current values onto the range bar
 * and the three sex options, and only after that does init attach the click and range listeners.
 * The bean is held by reference and edited in place, so pressing confirm only signals isOk(true),
 * and the owner reads the new values from its own bean. With no bean the controls still react, but
 * nothing is recorded.
 */
package com.dalmelor.silknets.local.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.appyvet.rangebar.IRangeBarFormatter;
import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.local.bean.GuideSiftBean;

public class LocalGuideListScreeningFragment extends Fragment implements View.OnClickListener {

    /**
     * Price label pattern: left pin value, a dash, then the right pin value, e.g. values 3 and 20
     * give "3 - 20".
     */
    private static final String FRICEFOMART = "%1$s - %2$s";

    @Bind(R.id.local_guide_screening_sex_tv)
    TextView localGuideScreeningSexTv;
    @Bind(R.id.imageView_all)
    ImageView imageViewAll;
    @Bind(R.id.local_guide_screening_sex_all)
    RelativeLayout localGuideScreeningSexAll;
    @Bind(R.id.imageView_boy)
    ImageView imageViewBoy;
    @Bind(R.id.local_guide_screening_sex_boy)
    RelativeLayout localGuideScreeningSexBoy;
    @Bind(R.id.imageView_girl)
    ImageView imageViewGirl;
    @Bind(R.id.local_guide_screening_sex_girl)
    RelativeLayout localGuideScreeningSexGirl;
    @Bind(R.id.local_guide_screening_price_name)
    TextView localGuideScreeningPriceName;
    @Bind(R.id.local_guide_screening_price)
    TextView localGuideScreeningPrice;
    @Bind(R.id.ranger_price)
    RangeBar rangerSearchPrice;
    @Bind(R.id.btn_local_guide_confirm)
    Button btnLocalGuideConfirm;

    @Bind(R.id.all_tv)
    TextView allTv;
    @Bind(R.id.boy_tv)
    TextView boyTv;
    @Bind(R.id.girl_tv)
    TextView girlTv;

    /**
     * Shared with the owner, not copied; it may be null, in which case every write below is
     * skipped.
     */
    private GuideSiftBean guideSiftBean;
    private Context context;
    private LocalGuideScreening localGuideScreening;

    /**
     * Used by the system when it recreates the fragment. The bean and callback are then unset.
     */
    public LocalGuideListScreeningFragment() {
    }

    /**
     * The owner passes in the context, the filter bean and the confirm callback here.
     */
    public LocalGuideListScreeningFragment(Context context, GuideSiftBean guideSiftBean, LocalGuideScreening localGuideScreening) {
        this.context = context;
        this.guideSiftBean = guideSiftBean;
        this.localGuideScreening = localGuideScreening;

    }

    /**
     * Callback the owner implements; the confirm button always passes true.
     */
    public interface LocalGuideScreening {
        void isOk(boolean submit);
    }

    /**
     * Swapping the bean redirects later click and range writes at once, but the controls show its
     * values only after the next onCreateView.
     */
    public void setGuideSiftBean(GuideSiftBean guideSiftBean) {
        this.guideSiftBean = guideSiftBean;
    }

    private View contentview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentview = inflater.inflate(R.layout.layout_local_guide_list_screening, container, false);
        ButterKnife.bind(this, contentview);

        // initView must run before init: the pins are placed while the range bar has no listener
        // from this class yet, so that placement neither rewrites the price label nor touches the
        // bean.
        initView();
        init();

        return contentview;
    }

    private void init() {
        localGuideScreeningSexAll.setOnClickListener(this);
        localGuideScreeningSexBoy.setOnClickListener(this);
        localGuideScreeningSexGirl.setOnClickListener(this);
        btnLocalGuideConfirm.setOnClickListener(this);
        initRangePrice();
    }

    public void initView() {
        if (guideSiftBean != null) {

            if (rangerSearchPrice != null)
                //标记当前价格区间
                rangerSearchPrice.setRangePinsByValue(guideSiftBean.getMinPrice() < 0 ? 0 : guideSiftBean.getMinPrice()
                        , guideSiftBean.getMaxPrice() < 0 ? 0 : guideSiftBean.getMaxPrice());

            // A switch on a String needs getGener() to be non-null; "男" selects male, "女" selects
            // female, and any other value shows all.
            switch (guideSiftBean.getGener()) {
                case "男":
                    imageViewAll.setImageResource(R.mipmap.icon_all_nor);
                    imageViewBoy.setImageResource(R.mipmap.icon_boy_sel);
                    imageViewGirl.setImageResource(R.mipmap.icon_gril_nor);
                    // Male is highlighted in choesbule while female and all use choesred; onClick
                    // repeats these same settings, and the two must be kept matching.
                    allTv.setTextColor(getResources().getColor(R.color.title));
                    boyTv.setTextColor(getResources().getColor(R.color.choesbule));
                    girlTv.setTextColor(getResources().getColor(R.color.title));
                    break;
                case "女":
                    imageViewAll.setImageResource(R.mipmap.icon_all_nor);
                    imageViewBoy.setImageResource(R.mipmap.icon_boy_nor);
                    imageViewGirl.setImageResource(R.mipmap.icon_gril_sel);
                    allTv.setTextColor(getResources().getColor(R.color.title));
                    boyTv.setTextColor(getResources().getColor(R.color.title));
                    girlTv.setTextColor(getResources().getColor(R.color.choesred));
                    break;
                default:
                    imageViewAll.setImageResource(R.mipmap.icon_all_sel);
                    imageViewBoy.setImageResource(R.mipmap.icon_boy_nor);
                    imageViewGirl.setImageResource(R.mipmap.icon_gril_nor);
                    allTv.setTextColor(getResources().getColor(R.color.choesred));
                    boyTv.setTextColor(getResources().getColor(R.color.title));
                    girlTv.setTextColor(getResources().getColor(R.color.title));
                    break;
            }

        } else {
            // Without a bean the pins default to 100 and 5000, and the sex icons keep the state
            // set in the layout.
            rangerSearchPrice.setRangePinsByValue(100, 5000);
        }
    }

    //初始化价格选框
    private void initRangePrice() {
        //设置范围监听
        rangerSearchPrice.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // The label shows the pin value strings, while the bean stores each pin index
                // times 100.
                localGuideScreeningPrice.setText(String.format(FRICEFOMART, leftPinValue, rightPinValue));
                if (guideSiftBean != null) {
                    // E.g. a left index of 3 and a right index of 20 store a range of 300 to 2000,
                    // whatever the pins display.
                    guideSiftBean.setMinPrice((leftPinIndex * 100));
                    guideSiftBean.setMaxPrice((rightPinIndex * 100));
                }
            }
        });

        rangerSearchPrice.setFormatter(new IRangeBarFormatter() {
            @Override
            public String format(String value) {
                // Every value given to this formatter comes back as a single space.
                return " ";
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The sex cases write into guideSiftBean when one is set.
        switch (v.getId()) {
            case R.id.local_guide_screening_sex_all:
                imageViewAll.setImageResource(R.mipmap.icon_all_sel);
                imageViewBoy.setImageResource(R.mipmap.icon_boy_nor);
                imageViewGirl.setImageResource(R.mipmap.icon_gril_nor);
                allTv.setTextColor(getResources().getColor(R.color.choesred));
                boyTv.setTextColor(getResources().getColor(R.color.title));
                girlTv.setTextColor(getResources().getColor(R.color.title));
                // The all option clears the sex filter by writing an empty string, which initView
                // later shows as all.
                if (guideSiftBean != null)
                    guideSiftBean.setGener("");
                break;
            case R.id.local_guide_screening_sex_boy:
                imageViewAll.setImageResource(R.mipmap.icon_all_nor);
                imageViewBoy.setImageResource(R.mipmap.icon_boy_sel);
                imageViewGirl.setImageResource(R.mipmap.icon_gril_nor);
                allTv.setTextColor(getResources().getColor(R.color.title));
                boyTv.setTextColor(getResources().getColor(R.color.choesbule));
                girlTv.setTextColor(getResources().getColor(R.color.title));
                if (guideSiftBean != null)
                    guideSiftBean.setGener("男");
                break;
            case R.id.local_guide_screening_sex_girl:
                imageViewAll.setImageResource(R.mipmap.icon_all_nor);
                imageViewBoy.setImageResource(R.mipmap.icon_boy_nor);
                imageViewGirl.setImageResource(R.mipmap.icon_gril_sel);
                allTv.setTextColor(getResources().getColor(R.color.title));
                boyTv.setTextColor(getResources().getColor(R.color.title));
                girlTv.setTextColor(getResources().getColor(R.color.choesred));
                if (guideSiftBean != null)
                    guideSiftBean.setGener("女");
                break;
            case R.id.btn_local_guide_confirm:
                // Nothing is sent with the signal because the edits already sit in the shared
                // bean; without a callback the press has no effect.
                if (localGuideScreening != null)
                    localGuideScreening.isOk(true);
                break;
        }

    }
}
