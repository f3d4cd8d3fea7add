/*
 * Shows the user's collection as a two-page ViewPager under a RadioGroup of two tabs, keeping the
 * tabs and the pager in step in both directions. onCreate inflates the layout and binds the views,
 * then runs findViews, bindEvent and initialize in that order. That order attaches every listener
 * before the first tab is checked and the pager gets its adapter. Both pages are
 * MineCollectionFragment instances told apart only by an "index" argument, and getInstance exposes
 * a static reference to the live activity.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.adapters.MineColloetionPageAdapter;
import com.dalmelor.silknets.jlkf.mine.fragments.MineCollectionFragment;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MinecollectionActivity extends BaseActivity {
    private static final String TAG = "MineCollectionActivity";

    /**
     * Set at the end of onCreate and cleared in onDestroy, so getInstance returns null before the
     * first create and after the activity is destroyed.
     */
    private static MinecollectionActivity mInstance;

    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.back_Ll)
    LinearLayout backLl;
    @Bind(R.id.acBarTitle_Tv)
    TextView acBarTitleTv;
    @Bind(R.id.acBarRight_Tv)
    TextView acBarRightTv;
    @Bind(R.id.acBar_bg)
    RelativeLayout acBarBg;
    @Bind(R.id.collec_video_rbtn)
    RadioButton collecVideoRbtn;
    @Bind(R.id.colle_huaTi_rbtn)
    RadioButton colleHuaTiRbtn;
    @Bind(R.id.collec_rg)
    RadioGroup collecRg;
    @Bind(R.id.mineColloe_vp)
    ViewPager mineColloeVp;
    private MineColloetionPageAdapter mineColloetionPageAdapter;

    public List<MineCollectionFragment> fragMentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minecollection);
        // Binding has to come before findViews, which already uses mineColloeVp and would
        // otherwise see a null field.
        ButterKnife.bind(this);
        findViews();
        bindEvent();
        initialize();
        // Assigned only after every setup step has run, so callers of getInstance find the views
        // and adapter already in place.
        mInstance = this;
    }


    @Override
    protected void findViews() {
        super.findViews();
        // With just two pages, a limit of 2 keeps both fragments attached whichever page is
        // showing, so switching tabs does not rebuild either one.
        mineColloeVp.setOffscreenPageLimit(2);
        setTopBar(getResources().getColor(R.color.theme_focus));
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Tab to page: the video button maps to index 0 and the second button to index 1; any
        // other id matches no case and leaves the pager alone.
        collecRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.collec_video_rbtn:
                        mineColloeVp.setCurrentItem(0);
                        break;
                    case R.id.colle_huaTi_rbtn:
                        mineColloeVp.setCurrentItem(1);
                        break;
                }
            }
        });
        // Page to tab: a swipe checks the matching button, and that button's change listener then
        // asks for the page already being shown.
        mineColloeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                switch (position) {
                    case 0:
                        collecVideoRbtn.setChecked(true);
                        break;
                    case 1:
                        colleHuaTiRbtn.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public static MinecollectionActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void initialize() {
        super.initialize();
        acBarTitleTv.setText("我的收藏");
        acBarRightTv.setVisibility(View.GONE);
        collecVideoRbtn.setChecked(true);

        // Builds exactly two fragments, passing index 1 to the first and 2 to the second, so the
        // argument is one more than the page position used by the radio mapping.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i + 1);
            MineCollectionFragment fragment = new MineCollectionFragment();
            fragment.setArguments(bundle);
            fragMentList.add(fragment);
        }
        // The adapter is given the list and set on the pager only after both fragments have been
        // added.
        mineColloetionPageAdapter = new MineColloetionPageAdapter(getSupportFragmentManager());
        mineColloetionPageAdapter.setmList(fragMentList);
        mineColloeVp.setAdapter(mineColloetionPageAdapter);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points at this instance, so destroying an older
        // instance after a newer one was created does not wipe the newer reference.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_Ll)
    public void onClick() {
        finish();
    }
}
