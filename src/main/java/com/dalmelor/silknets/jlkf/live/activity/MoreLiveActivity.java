/*
 * Shows a three-column pull-to-refresh grid of live broadcasts for the value of the "id" Intent
 * extra, 30 per page. onCreate builds the list, attaches the loading listener and then asks the
 * presenter for page 1. Results come back through showMoreLive, noItem or showLoadFailMsg, and
 * each reads pageNo to tell a refresh from an appended page. The adapter reports item events
 * through callBackAct, which shows a popup leading to the login screen when the user is not logged
 * in.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.common.utils.DensityUtil;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.live.adapter.MyLiveAdapter;
import com.dalmelor.silknets.jlkf.live.presenter.MoreLivePresenter;
import com.dalmelor.silknets.jlkf.live.presenter.MoreLivePresenterImpl;
import com.dalmelor.silknets.jlkf.live.utils.AnthorPopup;
import com.dalmelor.silknets.jlkf.live.utils.MoreLiveDecoration;
import com.dalmelor.silknets.jlkf.live.view.MoreLiveView;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreLiveActivity extends BaseActivity implements CallBackListener, XRecyclerView.LoadingListener, MoreLiveView {
    private static final String TAG = "MoreLiveActivity";

    @Bind(R.id.live_more_xrv)
    XRecyclerView moreRv;
    private String id;
    private List<LiveSignBean.LiveBroadBean> datas;
    private MyLiveAdapter adapter;
    private MoreLivePresenter moreLivePresenter;

    /**
     * pageSize is stored as a string and passed unchanged, while pageNo is turned into a string at
     * each request.
     */
    private String pageSize = "30";
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_live);
        ButterKnife.bind(this);
        // initView runs before initialize, so datas and the adapter exist before the first page
        // can arrive.
        initView();
        bindEvent();
        initialize();
    }


    @Override
    protected void bindEvent() {
        super.bindEvent();
        moreRv.setLoadingListener(this);
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The id read here is reused unchanged for every refresh and load-more request.
        id = getIntent().getStringExtra("id");
        Log.d(TAG, "initialize: " + id);
        moreLivePresenter = new MoreLivePresenterImpl(this);
        moreLivePresenter.loadMoreLive(id, pageNo + "", pageSize);
    }

    private void initView() {
        supportTitle(true);
        title.setLeftImage(R.mipmap.back);
        title.setTitleText("更多直播");
        // The content view serves only as the parent for layout parameters; addHeaderView then
        // places the header above the grid.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_live_more, (ViewGroup) findViewById(android.R.id.content), false);
        moreRv.addHeaderView(headView);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        moreRv.setLayoutManager(manager);
        //使用自定义的
        moreRv.addItemDecoration(new MoreLiveDecoration(
                DensityUtil.dp2px(this, 5),
                DensityUtil.dp2px(this, 2.5f),
                DensityUtil.dp2px(this, 5)));
        datas = new ArrayList<>();
        adapter = new MyLiveAdapter(this, datas);
        // The adapter reports item events to callBackAct through this listener.
        adapter.setmListener(this);
        moreRv.setAdapter(adapter);
        moreRv.setLoadingMoreEnabled(true);
        moreRv.setPullRefreshEnabled(true);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MoreLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void callBackAct(int type, int position, String msg) {
        switch (type) {
            case 1: {
                // Type 1 looks up the item at position when the user is logged in, and otherwise
                // shows the login popup. Other types are ignored.
                if (GlobalVariable.isLogined()) {
                    LiveSignBean.LiveBroadBean bean = adapter.data.get(position);
                } else {
                    showJumpInfo();
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        moreLivePresenter.loadMoreLive(id, pageNo + "", pageSize);
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request, and showLoadFailMsg steps it back if that page
        // fails.
        pageNo++;
        moreLivePresenter.loadMoreLive(id, pageNo + "", pageSize);
    }

    @Override
    public void showMoreLive(List<LiveSignBean.LiveBroadBean> liveBroadBeen) {
        // Page 1 replaces the list and resets the list's loading views; later pages append. For
        // example, a 30-row refresh followed by a 30-row load-more shows 60 rows.
        if (pageNo == 1) {
            datas.clear();
            moreRv.reset();
        } else {
            moreRv.loadMoreComplete();
        }
        datas.addAll(liveBroadBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noItem() {
        // An empty page 1 empties the grid, while an empty later page marks the end so no further
        // loads are offered. Both cases hide the soft keyboard.
        if (pageNo == 1) {
            moreRv.refreshComplete();
            datas.clear();
            adapter.notifyDataSetChanged();
            hideSoftKeyboard();
        } else {
            moreRv.setNoMore(true);
            hideSoftKeyboard();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A failed refresh keeps pageNo at 1. A failed later page steps it back: if page 2 fails,
        // pageNo returns to 1, so the next load-more asks for page 2 again.
        if (pageNo == 1) {
            moreRv.refreshComplete();
        } else {
            pageNo--;
            moreRv.loadMoreComplete();
        }
        showDialogs(msg);
    }

    /**
     * 显示跳转登录
     */
    private void showJumpInfo() {
        final AnthorPopup jumpPopup = new AnthorPopup(this);
        jumpPopup.setContent("你尚未登录，请先登录");
        jumpPopup.setCancelText("去登录");
        jumpPopup.setSureText("取消");
        // One listener serves both popup buttons and tells them apart by id. The view with id
        // cancel carries the go-to-login text and opens LoginActivity. The view with id sure
        // carries the cancel text and only dismisses the popup.
        jumpPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel: {
                        Intent intent = new Intent(MoreLiveActivity.this, LoginActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.sure: {
                        jumpPopup.dismiss();
                        break;
                    }
                }
            }
        });
        // The popup is anchored to the list and centred with no offset.
        jumpPopup.showAtLocation(moreRv, Gravity.CENTER, 0, 0);
    }

}
