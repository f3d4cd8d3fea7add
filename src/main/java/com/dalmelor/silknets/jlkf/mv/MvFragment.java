/*
 * Shows the live-streaming tabs: a pager linked to a sliding tab strip, a search button, and a
 * start-live button that is hidden when the view is built. Start-live sends logged-out users to
 * login. Otherwise a progress dialog shows while IsAuthenticationPresenter checks the user, and it
 * answers through isAuthentication, which opens the live preparation screen, or through
 * showLoadFailMsg, which offers anchor certification. MoreEvent posts on the default EventBus
 * switch the pager page, from registration in initView until onDestroy.
 */
package com.dalmelor.silknets.jlkf.mv;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.live.activity.PrepareLivingActivity;
import com.dalmelor.silknets.jlkf.live.presenter.IsAuthenticationPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.IsAuthenticationPresenterImpl;
import com.dalmelor.silknets.jlkf.live.utils.AnthorPopup;
import com.dalmelor.silknets.jlkf.live.view.IsAuthenticationView;
import com.dalmelor.silknets.jlkf.mine.activitys.AnthorQuilActivity;
import com.dalmelor.silknets.jlkf.mv.activitys.SearchActivity;
import com.dalmelor.silknets.jlkf.mv.adapter.JlkfLivePagerAdapter;
import com.dalmelor.silknets.jlkf.mv.event.MoreEvent;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import de.greenrobot.event.EventBus;

/**
 * mv直播界面
 */

public class MvFragment extends BaseFragment implements ViewPager.OnPageChangeListener, IsAuthenticationView {
    @Bind(R.id.tab_layout)
    SlidingTabLayout homeTl;
    @Bind(R.id.home_vp)
    ViewPager homeVp;
    JlkfLivePagerAdapter adapter;
    @Bind(R.id.mv_start_live_iv)
    ImageView startLiveIv;
    @Bind(R.id.mv_fragment_search_iv)
    ImageView searchIv;
    private IsAuthenticationPresenter isAuthenticationPresenter;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // ButterKnife.bind must run before initView, because initView uses the bound pager, tab
        // strip and button.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.jlkf_fragment_mv, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initDatas();
        return rootView;
    }

    private void initView() {
        EventBus.getDefault().register(this);
        adapter = new JlkfLivePagerAdapter(getChildFragmentManager(), 1);
        homeVp.setAdapter(adapter);
        homeVp.addOnPageChangeListener(this);
        // The tab strip reads its titles and page count from the pager, so the adapter is set
        // before this call.
        homeTl.setViewPager(homeVp);
        startLiveIv.setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The presenter is created here, during onCreateRootView, so it exists before any click
        // can reach viewClick.
        isAuthenticationPresenter = new IsAuthenticationPresenterImpl(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * ViewPager clamps an out-of-range position to the first or last page.
     */
    public void setVpSelected(int Position) {
        homeVp.setCurrentItem(Position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.mv_start_live_iv, R.id.mv_fragment_search_iv})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.mv_start_live_iv:
                // When logged out, only the login screen opens: no check runs and no dialog shows.
                if (!AppState.getInstance().isLogin()) {
                    Intent  intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    // Whichever presenter callback arrives, isAuthentication or showLoadFailMsg,
                    // dismisses this progress dialog.
                    DialogUtil.showProgess(getContext());
                    isAuthenticationPresenter.isAuthentication();
                }
                break;
            case R.id.mv_fragment_search_iv:
                openActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted MoreEvent. Types 1 and 2 select those
     * pager pages, and any other type is ignored.
     */
    public void onEventMainThread(MoreEvent event){
        switch (event.getType()){
            case 1:
                homeVp.setCurrentItem(1);
                break;
            case 2:
                homeVp.setCurrentItem(2);
                break;
        }
    }
    @Override
    public void isAuthentication() {
        DialogUtil.dismissProgess();
        PrepareLivingActivity.actionStart(getContext());
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Any failure is handled as "not yet an anchor": msg is not shown, only the certification
        // popup.
        DialogUtil.dismissProgess();
        showInfo();
    }
    private void showInfo() {
        final AnthorPopup anthorPopup = new AnthorPopup(getContext());
        // Tells the user they are not an anchor yet and should become one.
        anthorPopup.setContent("你还不是主播，快去成为主播！");
        // The cancel-id button gets the "go verify" label and the sure-id button gets "cancel",
        // and the handler below acts by id to match.
        anthorPopup.setCancelText("去认证");
        anthorPopup.setSureText("取消");
        anthorPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.sure:
                        anthorPopup.dismiss();
                        break;
                    case R.id.cancel:
                        Intent intent = new Intent(getContext(), AnthorQuilActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        anthorPopup.showAtLocation(rootView, Gravity.CENTER,0,0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
