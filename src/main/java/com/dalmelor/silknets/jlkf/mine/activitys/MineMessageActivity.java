/*
 * Shows the user's messages in a pull-to-refresh list that is loaded page by page. After the views
 * are bound, it builds a reusable delete-confirmation dialog, installs the refresh and load-more
 * listeners, and asks the presenter for page 1. Results come back through the MineMessageView
 * callbacks. These replace or append rows in mDataList and show or hide the empty layout. Row
 * actions from the adapter arrive in callBackAct as a type code plus a position into mDataList.
 * Delete stores the position and opens the dialog, and a successful join reloads page 1.
 * pageIndex, mDataList and currentPosition are shared between the listeners and these callbacks.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.activity.CricleDetialActivity;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.adapters.MineMsgAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineMsgBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineMessageContact;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.presenter.MineMessageDetPresenter;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 我的消息
 */

public class MineMessageActivity extends BaseActivity implements CallBackListener ,MineMessageContact.MineMessageView {

    /**
     * 200 is the only response code this class compares against, in both the list response and the
     * join response.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;
    private static final int RESPON_CODE_FAILED = 600;

    /**
     * A 1-based page number. Refresh and a successful join reset it to 1, and load-more increments
     * it.
     */
    private int pageIndex = 1;
    private MineMsgAdapter mAdapter;
    /**
     * The backing list for the adapter. A refresh replaces its contents, load-more appends to it,
     * and a delete removes one index. Every position from callBackAct is used as an index into it.
     */
    private List<MineMsgBeen.DataBean.ParamsBean.MessageDetailsBean> mDataList = new ArrayList<>();
    private MineMessageContact.MineMessagePresenter mPresenter;
    private Dialog mDialog;
    /**
     * Inflated once in findViews and used as the content of mDialog each time the dialog is
     * created.
     */
    private View dialogView;
    private TextView dialogContext;
    private Button cancleBtn;
    private Button submitBtn;
    /**
     * Set only by the delete callback (type -1); the delete confirmation reads this same index, so
     * it must still point at the intended row when it runs.
     */
    private int currentPosition;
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
    @Bind(R.id.mineMsgRecyclerView)
    RecyclerView mineMsgRecyclerView;
    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;

    /**
     * mPresenter is assigned only in setPresenter, so every later mPresenter call, starting in
     * initialize, needs setPresenter to have run before then.
     */
    public MineMessageActivity() {
        new MineMessageDetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_message);
        // Binding must come first because findViews, bindEvent and initialize all read bound
        // fields such as refreshView and acBarTitleTv.
        ButterKnife.bind(this);
        findViews();
        bindEvent();
        initialize();
    }

    @Override
    protected void findViews() {
        super.findViews();
        setTopBar(getResources().getColor(R.color.colorTopBar));
        // Inflated with no parent, because the view is only attached later through
        // mDialog.setContentView.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_qui, null);
        dialogContext = (TextView) dialogView.findViewById(R.id.contentText_tv);
        cancleBtn = (Button) dialogView.findViewById(R.id.cancle_qui);
        submitBtn = (Button) dialogView.findViewById(R.id.submit_qui);
        dialogContext.setText("删除该消息");
        cancleBtn.setText("否");
        submitBtn.setText("是");
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                // Deletes the row at currentPosition using its mdId. The local list is left as it
                // is until deletedMsgSuccess removes that same index.
                mPresenter.deletedMessage("http://service.example/trip/mesd/messageDetails", AppState.getInstance().getUserId(), "" + mDataList.get(currentPosition).getMdId());
            }
        });
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The two finish handlers only call super; the real work is in onLoadMore and onRefresh.
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number advances before the request; a failed load-more steps it back,
                // so the next attempt asks for the same page again.
                pageIndex++;
                //更新数据中
                mPresenter.getMoreMineMessageData("http://service.example/trip/mesd/messageDetails/user", AppState.getInstance().getUserId(), pageIndex + "");

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //重置加载页
                pageIndex = 1;
                //更新数据中
                mPresenter.getMineMessageData("http://service.example/trip/mesd/messageDetails/user", AppState.getInstance().getUserId(), pageIndex + "");
            }
        });
//        创建底部view
        refreshView.setBottomView(new LoadingView(this));
//        创建头部view
        refreshView.setHeaderView(new RefreshView(this));
    }

    @Override
    protected void initialize() {
        super.initialize();
        acBarTitleTv.setText("我的消息");
        acBarRightTv.setVisibility(View.GONE);
//        准备数据
        mineMsgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initData();
        mAdapter = new MineMsgAdapter(this);
        // Registering this activity as the listener is how row actions reach callBackAct.
        mAdapter.setmListener(this);
        mAdapter.setmList(mDataList);
        mineMsgRecyclerView.setAdapter(mAdapter);
        // Sets the default empty-state image and text. The layout stays hidden until a callback
        // makes it visible.
        emptyViewIv.setImageResource(R.drawable.empty_msg);
        emptyTv.setText("暂无消息");
        //更新数据中
        mPresenter.getMineMessageData("http://service.example/trip/mesd/messageDetails/user", AppState.getInstance().getUserId(), pageIndex + "");
        // Cleared in getMineMessageDataSuccess, getMineMessageDataFailuer and
        // onNetOrServiceError.
        setLoading(true);
    }

    private void initData() {

    }

    @Override
    public void callBackAct(int type, int position, String msg) {
        // Type -1 asks to delete. Types 0 and 1 call checkToJoin with flag "1" and "2"
        // respectively. Type 2 is a row tap, and type 3 only shows msg. For example, type 0 at
        // position 3 sends the mdId and recordId of mDataList.get(3) with "1", and the toast
        // appears before any reply.
        switch (type) {
            case -1:
                //删除
                currentPosition = position;
                creatDialog();
                break;
            case 0:
                mPresenter.checkToJoin("http://service.example/trip/joinc/joinCircle", "" + mDataList.get(position).getMdId(), "" + mDataList.get(position).getRecordId(), AppState.getInstance().getUserId(), "1");
                ToastUtil.getInstance(MineMessageActivity.this).shortToast(msg);
                break;
            case 1:
                mPresenter.checkToJoin("http://service.example/trip/joinc/joinCircle", "" + mDataList.get(position).getMdId(), "" + mDataList.get(position).getRecordId(), AppState.getInstance().getUserId(), "2");
                ToastUtil.getInstance(MineMessageActivity.this).shortToast(msg);
                break;
            case 2:
                //条目点击
                switch (mDataList.get(position).getMdType()) {
                    case 7:
                        Intent publishIntent = new Intent(this, CricleDetialActivity.class);
                        publishIntent.putExtra("ctId", "" + mDataList.get(position).getRecordId());
                        publishIntent.putExtra("joinState", "1");
                        startActivity(publishIntent);
                        break;
                    case 6:
                        //直播
                        PlayActivity.actionStart(this, mDataList.get(position).getWeId(), mDataList.get(position).getMdUrl());
                        break;
                    case 9:
                        Intent intent = new Intent(this, CashStatusActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", mDataList.get(position).getMdId());
                        startActivity(intent);
                        break;
                }
                break;
            case 3:
                ToastUtil.getInstance(this).shortToast(msg);
                break;
        }
    }

    @OnClick(R.id.back_Ll)
    public void onClick() {
        goBackAct();
    }

    /**
     * The dialog is created once and then reused. It cannot be cancelled by back or an outside
     * touch, so only its two buttons close it.
     */
    public void creatDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.mCustomDialog);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(dialogView);
        }
        mDialog.show();
    }

    @Override
    public <T> void getMineMessageDataSuccess(T t) {

        refreshView.finishRefreshing();
        if (t != null && t instanceof MineMsgBeen) {
            MineMsgBeen mineMsgBeen = (MineMsgBeen) t;
            // Rows are replaced only when the code is 200 and the list is non-empty. In any other
            // case the old rows stay and the empty layout is shown. For example, code 200 with
            // zero items shows the empty layout over the previous list.
            if (mineMsgBeen.getCode() == RESPON_CODE_SUCCESSED && mineMsgBeen.getData().getParams().getMessageDetails().size() > 0) {
                mDataList.clear();
                mDataList.addAll(mineMsgBeen.getData().getParams().getMessageDetails());
                mAdapter.setmList(mDataList);
                // The image and text are reset here because the failure handlers can switch the
                // image to net_error or hide the text.
                emptyViewIv.setImageResource(R.drawable.empty_msg);
                emptyTv.setText("暂无消息");
                emptyViewLl.setVisibility(View.GONE);
            } else {
                emptyViewLl.setVisibility(View.VISIBLE);
            }
        }
        refreshView.finishRefreshing();
        setLoading(false);
    }

    @Override
    public <T> void getMoreMineMessageDataSuccess(T t) {
        // There is no code check here. Whatever message list arrives is appended, and the loading
        // flag is not touched on this path.
        refreshView.finishLoadmore();
        if (t != null && t instanceof MineMsgBeen) {
            MineMsgBeen mineMsgBeen = (MineMsgBeen) t;
            // Rows are appended to the list and handed to the adapter, which keeps its own copy.
            mDataList.addAll(mineMsgBeen.getData().getParams().getMessageDetails());
            mAdapter.setmList(mDataList);
        }
        refreshView.finishLoadmore();
    }

    @Override
    public void getMoreMessageFailuer(String msg) {
        pageIndex--;
        // On this particular failure code, the network-error image replaces the empty image and
        // the text is hidden. Both indicators are finished on every path.
        if (msg.equals("0x000")) {
            emptyViewIv.setImageResource(R.drawable.net_error);
            emptyTv.setVisibility(View.GONE);
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
    }

    @Override
    public void getMineMessageDataFailuer(String msg) {
        // On this code, a toast is shown and the empty layout keeps the empty_msg image. The
        // indicators and the loading flag are cleared whatever the message.
        if (msg.equals("0x000")) {
            ToastUtils.ShowInShort(this, "无网络");
            emptyViewIv.setImageResource(R.drawable.empty_msg);
            emptyTv.setVisibility(View.GONE);
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
        setLoading(false);
    }

    @Override
    public void getMineMessageNoData(boolean noData) {

    }

    @Override
    public void setPresenter(MineMessageContact.MineMessagePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void goBackAct() {
        finish();
    }

    @Override
    public void deletedMsgSuccess(boolean isSuccess, String msg) {
        if (isSuccess) {
            // Removes the index saved by the type -1 callback. For example, deleting row 2 of 5
            // leaves 4 rows, and the empty layout appears only when the count reaches 0.
            mDataList.remove(currentPosition);
            mAdapter.setmList(mDataList);
            if (mDataList != null && mDataList.size() == 0) {
                emptyViewLl.setVisibility(View.VISIBLE);
            }
        }
        ToastUtil.getInstance(this).shortToast("删除成功");
    }

    @Override
    public void reqCheckToJoin(AddressChangeBeen mBeen) {
        // When the join succeeds, the list is reloaded from page 1 so each row reflects its new
        // state. Both branches show the server's message.
        if (mBeen.getCode() == RESPON_CODE_SUCCESSED) {
            pageIndex = 1;
            mPresenter.getMineMessageData("http://service.example/trip/mesd/messageDetails/user", AppState.getInstance().getUserId(), pageIndex + "");
            ToastUtil.getInstance(this).shortToast(mBeen.getMsg());
        } else {
            ToastUtil.getInstance(this).shortToast(mBeen.getMsg());
        }
    }

    @Override
    public void onNetOrServiceError(String errorMsg) {
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
        // The empty layout is shown whether or not rows are already on screen.
        emptyViewLl.setVisibility(View.VISIBLE);
        setLoading(false);
        ToastUtil.getInstance(this).shortToast(errorMsg);
    }
}
