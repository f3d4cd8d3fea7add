/*
 * Lets the user pick a gender and a price range while working on its own GuideSiftBean copy, so
 * the caller's filter stays untouched. updateView replaces that copy and redraws only if the view
 * exists, and onCreateView redraws from the copy, so a filter given before the dialog is shown
 * still appears. Gender taps and range-bar moves write into the copy, and confirm hands the copy
 * to the callback and dismisses.
 */
package com.dalmelor.silknets.local.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appyvet.rangebar.IRangeBarFormatter;
import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.local.bean.GuideSiftBean;

/**
 * 导游筛选: gender and price range over the guide map. It edits a copy of the filter it is shown
 * with (updateView) and hands the copy to its GuideSiftCallBack when confirmed.
 */
public class GuideSiftDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Fills the price label as min - max; for example, 200 and 800 give "200 - 800".
     */
    private static final String FRICEFOMART = "%1$s - %2$s";

    /**
     * Starts as an empty filter: any gender, with both prices at 0.
     */
    private GuideSiftBean guideSiftBean = new GuideSiftBean();
    private GuideSiftCallBack callBack;

    private View contentView;
    private ImageView imageViewAll, imageViewBoy, imageViewGirl;
    private TextView allTv, boyTv, girlTv, priceTv;
    private RangeBar rangeBar;

    public interface GuideSiftCallBack {
        void onGuideSift(GuideSiftBean bean);

        void onClickDate();
    }

    public static GuideSiftDialog newInstance() {
        return new GuideSiftDialog();
    }

    public void setCallBack(GuideSiftCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows the given filter; may be called before the dialog's view exists.
     */
    public void updateView(GuideSiftBean bean) {
        // A fresh copy each time, so edits never write into the caller's bean or into one already
        // handed to the callback.
        guideSiftBean = new GuideSiftBean();
        if (bean != null) {
            guideSiftBean.setGener(bean.getGener());
            guideSiftBean.setMinPrice(bean.getMinPrice());
            guideSiftBean.setMaxPrice(bean.getMaxPrice());
        }
        // Before onCreateView or after onDestroyView, contentView is null and showSift would reach
        // unbound views. The copy is still kept and is drawn at the next onCreateView.
        if (contentView != null) {
            showSift();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.layout_local_guide_list_screening, container, false);
        imageViewAll = (ImageView) contentView.findViewById(R.id.imageView_all);
        imageViewBoy = (ImageView) contentView.findViewById(R.id.imageView_boy);
        imageViewGirl = (ImageView) contentView.findViewById(R.id.imageView_girl);
        allTv = (TextView) contentView.findViewById(R.id.all_tv);
        boyTv = (TextView) contentView.findViewById(R.id.boy_tv);
        girlTv = (TextView) contentView.findViewById(R.id.girl_tv);
        priceTv = (TextView) contentView.findViewById(R.id.local_guide_screening_price);
        rangeBar = (RangeBar) contentView.findViewById(R.id.ranger_price);
        contentView.findViewById(R.id.local_guide_screening_sex_all).setOnClickListener(this);
        contentView.findViewById(R.id.local_guide_screening_sex_boy).setOnClickListener(this);
        contentView.findViewById(R.id.local_guide_screening_sex_girl).setOnClickListener(this);
        contentView.findViewById(R.id.btn_local_guide_confirm).setOnClickListener(this);
        // Every pin label is blank, so the range shows only in priceTv.
        rangeBar.setFormatter(new IRangeBarFormatter() {
            @Override
            public String format(String value) {
                return " ";
            }
        });
        showSift();
        // Attached after showSift, so the pin placement done in that first call cannot reach this
        // listener.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                priceTv.setText(String.format(FRICEFOMART, leftPinValue, rightPinValue));
                // Each price is the pin index times 100: pins at 2 and 8 give minPrice 200 and
                // maxPrice 800.
                guideSiftBean.setMinPrice(leftPinIndex * 100);
                guideSiftBean.setMaxPrice(rightPinIndex * 100);
            }
        });
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later updateView only stores the filter and does not draw into the
        // destroyed views.
        contentView = null;
    }

    private void showSift() {
        // A maxPrice of 0, as in a new filter, leaves the bar and label as they are. A negative
        // minPrice places its pin at 0, though the label still shows the stored value.
        if (guideSiftBean.getMaxPrice() > 0) {
            rangeBar.setRangePinsByValue(Math.max(0, guideSiftBean.getMinPrice()), guideSiftBean.getMaxPrice());
            priceTv.setText(String.format(FRICEFOMART, guideSiftBean.getMinPrice(), guideSiftBean.getMaxPrice()));
        }
        showGener(guideSiftBean.getGener());
    }

    private void showGener(String gener) {
        // Exactly one of the three choices is highlighted when gener is "", 男 or 女; any other
        // value leaves all three in their normal look.
        int title = getResources().getColor(R.color.title);
        imageViewAll.setImageResource("".equals(gener) ? R.mipmap.icon_all_sel : R.mipmap.icon_all_nor);
        imageViewBoy.setImageResource("男".equals(gener) ? R.mipmap.icon_boy_sel : R.mipmap.icon_boy_nor);
        imageViewGirl.setImageResource("女".equals(gener) ? R.mipmap.icon_gril_sel : R.mipmap.icon_gril_nor);
        // The any and female choices share one highlight colour and the male choice uses another;
        // unselected text takes the title colour.
        allTv.setTextColor("".equals(gener) ? getResources().getColor(R.color.choesred) : title);
        boyTv.setTextColor("男".equals(gener) ? getResources().getColor(R.color.choesbule) : title);
        girlTv.setTextColor("女".equals(gener) ? getResources().getColor(R.color.choesred) : title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.local_guide_screening_sex_all:
                guideSiftBean.setGener("");
                showGener("");
                break;
            case R.id.local_guide_screening_sex_boy:
                guideSiftBean.setGener("男");
                showGener("男");
                break;
            case R.id.local_guide_screening_sex_girl:
                guideSiftBean.setGener("女");
                showGener("女");
                break;
            // Hands over the working copy itself, then closes even when no callback is set.
            case R.id.btn_local_guide_confirm:
                if (callBack != null) {
                    callBack.onGuideSift(guideSiftBean);
                }
                dismiss();
                break;
        }
    }
}
