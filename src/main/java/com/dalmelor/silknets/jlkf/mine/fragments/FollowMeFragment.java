/*
 * Shows a paged list of followed users in a pull-to-refresh RecyclerView, and lets the user follow
 * someone from the list or open that person's profile or send them shared content. Requests go
 * through mPresenter, and results return through the FollowMineView callbacks:
 * getFollowMineDataSuccess replaces mList, getMoreData appends to it, and onError switches the
 * empty view to an error state, with each one ending the refresh or load-more animation.
 * pagerIndex holds the page last requested and is reset to 1 on every full reload. Adapter clicks
 * arrive in callBackAct, which records currentPosition so the confirm dialog's submit button can
 * use it later.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.adapters.MineFollowAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.FollowMineContact;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.presenter.FollowMineDetPresenter;
import com.dalmelor.silknets.jlkf.other.bean.FocusShareBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

public class FollowMeFragment extends BaseFragment implements CallBackListener, View.OnClickListener, FollowMineContact.FollowMineView {
    private static final String TAG = "FollowMeFragment";
    private Button cancle, submit;
    private TextView mContentText;
    @Bind(R.id.recyclerView_fouces)
    RecyclerView recyclerViewFouces;
    private MineFollowAdapter mAdapter;
    private List<FouceItemBeen.DataBean.UserViewsBean> mList = new ArrayList<>();
    private View mRootView;
    private Dialog mDialog;
    private int currentPosition;
    private FollowMineContact.FollowMinePresenter mPresenter;
    private boolean firstVisi = true;
    /**
     * Points at the most recently constructed instance, which getMinstance returns.
     */
    private static FollowMeFragment mInstance;
    /**
     * Holds the page number of the last list request. It starts at 1, is reset to 1 on refresh,
     * and is incremented before each load-more request, so the first load-more after a refresh
     * asks for page 2.
     */
    private int pagerIndex = 1;
    private FocusShareBean shareBean;
    /**
     * getFollowMineDataSuccess and getMoreData treat only this response code as success.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;
    private static final int RESPON_CODE_FAILED = 600;
    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;

    /**
     * The presenter is given this view here, but mPresenter itself is assigned only in
     * setPresenter, and every request path dereferences it.
     */
    public FollowMeFragment() {
        new FollowMineDetPresenter(this);
        mInstance = this;
    }

    public static FollowMeFragment getMinstance() {
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.fragment_fouces, null);
        // Binding must come before findViews, which uses the bound refreshView and empty-view
        // fields, and before init, which uses recyclerViewFouces.
        ButterKnife.bind(this, rootView);
        findViews(rootView);
        initData();
        init();

        return rootView;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void findViews(View rootView) {
        // Inflates the confirm-dialog layout once, and creatDialog later uses this same view as
        // the dialog's content.
        mRootView = View.inflate(getContext(), R.layout.dialog_qui, null);
        cancle = (Button) mRootView.findViewById(R.id.cancle_qui);
        mContentText = (TextView) mRootView.findViewById(R.id.contentText_tv);
        submit = (Button) mRootView.findViewById(R.id.submit_qui);
        mContentText.setText("是否关注");
        cancle.setText("否");
        submit.setText("是");
        submit = (Button) mRootView.findViewById(R.id.submit_qui);
        cancle.setOnClickListener(this);
        submit.setOnClickListener(this);
        emptyViewIv.setImageResource(R.drawable.no_fouces);
        emptyTv.setText("暂无关注");

        // Pulling down resets to page 1 and requests the full list, while pulling up advances
        // pagerIndex and requests the next page through loadMore.
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pagerIndex = 1;
                mPresenter.getFollowMineData("http://service.travel-app.example/trip/weConcern/list.do", "2", AppState.getInstance().getUserId(), "" + pagerIndex);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pagerIndex++;
                mPresenter.loadMore("http://service.travel-app.example/trip/weConcern/list.do", "2", AppState.getInstance().getUserId(), "" + pagerIndex);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }
        });
        refreshView.setBottomView(new LoadingView(getContext()));
        refreshView.setHeaderView(new RefreshView(getContext()));
        // The empty view starts visible and is hidden only by a full load that returns code 200.
        emptyViewLl.setVisibility(View.VISIBLE);
    }

    protected void init() {

        recyclerViewFouces.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineFollowAdapter(getContext());
        mAdapter.setmListener(this);
        // The adapter receives mList, and setmDataList is called again after each change to that
        // list.
        mAdapter.setmDataList(mList);

        recyclerViewFouces.setAdapter(mAdapter);

        // Tapping the empty or error view retries the first page.
        emptyViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerIndex = 1;
                mPresenter.getFollowMineData("http://service.travel-app.example/trip/weConcern/list.do", "2", AppState.getInstance().getUserId(), "" + pagerIndex);
            }
        });
    }

    protected void initData() {
        // shareBean is null when the arguments have no "data" entry, and callBackAct then takes
        // the profile branch.
        shareBean = getArguments().getParcelable("data");
    }

    /**
     * RecyclerView回调
     *
     * @param type     回调类型
     * @param position 点击的position
     */
    @Override
    public void callBackAct(int type, int position, String msg) {
        Log.d(TAG, "callBackAct: " + msg);
        // Stored for onClick, which reads the item only after the dialog's submit button is
        // pressed.
        currentPosition = position;
        switch (type) {
            case 0:
                creatDialog();
                break;
            case 1:
                // When a share of type 1 was passed in, tapping an item addresses a rich message
                // to that user in a private conversation; otherwise the tap opens the user's
                // profile page with refresh enabled.
                if (shareBean != null && shareBean.type == 1) {
                    RichContentMessage mRichContentMessage = RichContentMessage.obtain(shareBean.shareTitle, shareBean.shareContent, shareBean.shareImage);
                    // The extra joins the id and the link with a dash, so mvId 12 and link "abc"
                    // give "12-abc".
                    mRichContentMessage.setExtra(shareBean.mvId + "-" + shareBean.mvLink);
                    Message.obtain(mList.get(currentPosition).getUid(), Conversation.ConversationType.PRIVATE, mRichContentMessage);
                } else {
                    Intent perHomeIntent = new Intent(getContext(), PesonaActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("data", mList.get(currentPosition).getUid());
                    mBundle.putString("canRefresh", "yes");
                    perHomeIntent.putExtras(mBundle);
                    startActivity(perHomeIntent);
                }
                break;
        }
    }

    /**
     * 绘制dialog
     */
    public void creatDialog() {
        // The dialog is created once and reused because mRootView, inflated only once, is its
        // content view. It cannot be cancelled by back or an outside touch, so only the two
        // buttons close it.
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), R.style.mCustomDialog);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(mRootView);
        }
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_qui:
                mDialog.cancel();
                break;
            case R.id.submit_qui:
                mDialog.cancel();
                // Follows the user at the position recorded in callBackAct, sending that item's
                // wcId as a string.
                mPresenter.followSbd("http://service.travel-app.example/trip/weConcern/insert.do", AppState.getInstance().getUserId(), "" + mList.get(currentPosition).getWcId());
                break;
        }

    }

    public void reFreshData() {
        pagerIndex = 1;
        mPresenter.getFollowMineData("http://service.travel-app.example/trip/weConcern/list.do", "2", AppState.getInstance().getUserId(), "" + pagerIndex);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // firstVisi makes the automatic first-page load run only the first time the fragment
        // becomes visible to the user.
        if (isVisibleToUser && firstVisi) {
            Log.d(TAG, "setUserVisibleHint: user can see");
            pagerIndex = 1;
            mPresenter.getFollowMineData("http://service.travel-app.example/trip/weConcern/list.do", "2", AppState.getInstance().getUserId(), "" + pagerIndex);
            firstVisi = false;
        }
    }

    @Override
    public void getFollowMineDataSuccess(FouceItemBeen mBeen) {
        Log.d(TAG, "getFollowMineDataSuccess: ----------");
        // Code 200 replaces the whole list with the returned page and hides the empty view; any
        // other code shows the no-follows image and text instead.
        if (mBeen.getCode() == RESPON_CODE_SUCCESSED) {
            mList.clear();
            mList.addAll(mBeen.getData().getUserViews());
            mAdapter.setmDataList(mList);

            emptyViewLl.setVisibility(View.GONE);
        } else {
            emptyViewIv.setImageResource(R.drawable.no_fouces);
            emptyTv.setText("暂无关注");
            emptyTv.setVisibility(View.VISIBLE);
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        // Ends the pull-down animation in both cases.
        refreshView.finishRefreshing();
    }

    @Override
    public void onError(String msg) {
        // Only this exact message switches to the network-error image and retry text; other errors
        // leave the empty view unchanged.
        if (msg.equals("0x000")) {
            emptyViewIv.setImageResource(R.drawable.neterror);
            emptyTv.setText("网络无法连接\n请点击页面刷新");
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        // Both animations are ended because the failing request may have been either a refresh or
        // a load-more.
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
    }

    @Override
    public void followSuccess(boolean isSuccess, String msg) {
        if (isSuccess) {
            // A successful follow reloads the list in the MineFollowFragment instance returned by
            // its static getter, and the toast shows the message whether or not it succeeded.
            MineFollowFragment.getMinstance().reFreshData();
        }
        ToastUtil.getInstance(getContext()).shortToast(msg);
    }

    @Override
    public void getMoreData(FouceItemBeen mBeen) {
        // Appends only when the code is 200, data is present and the page is not empty, so an
        // empty page leaves mList unchanged; the load-more animation is ended in every case.
        if (mBeen.getCode() == RESPON_CODE_SUCCESSED) {
            if (mBeen.getData() != null) {//添加尾部数据
                int mSize = mBeen.getData().getUserViews().size();
                if (mSize > 0) {
                    mList.addAll(mBeen.getData().getUserViews());
                    mAdapter.setmDataList(mList);
                }
            }
        }
        refreshView.finishLoadmore();
    }

    @Override
    public void setPresenter(FollowMineContact.FollowMinePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void goBackAct() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
