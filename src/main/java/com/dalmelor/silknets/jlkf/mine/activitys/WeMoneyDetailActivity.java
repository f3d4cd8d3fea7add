/*
 * Shows the current user's coin transactions as a paged list with pull-to-refresh and load-more. A
 * pull-down resets pageIndex to 1 and asks the presenter for the first page; a pull-up increments
 * pageIndex and asks for the next one. The presenter answers through the view callbacks.
 * showWeMoneyDet replaces the rows, getWeMoneyDetBeenSuccess replaces the monthly totals, and
 * getMoreWeMoneyDetSuccess appends to both. The failure callbacks stop the spinner and switch the
 * empty view to a network-error message. mList and mMonthList are the activity's running copies,
 * and the adapter is refreshed from them.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.mine.MinePartApi;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.adapters.Detial_WeMoneyAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.WeMoneyDetialBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.WeMoneyDetContact;
import com.dalmelor.silknets.jlkf.mine.presenter.WeMoneyDetialDetPresenter;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WeMoneyDetailActivity extends BaseActivity implements WeMoneyDetContact.WeMoneyDetView {

    private Handler handler = new Handler();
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
    /**
     * Assigned only in setPresenter; the refresh and load-more handlers dereference it.
     */
    private WeMoneyDetContact.WeMoneyDetPresenter mPresenter;
    private static final String TAG = "WeMoneyDetialActivity";
    /**
     * Holds every row loaded so far across pages; the adapter keeps its own copy, refreshed
     * through setmList.
     */
    private List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mList = new ArrayList<>();
    @Bind(R.id.inteLv)
    ListView inteLv;
    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;
    private Detial_WeMoneyAdapter mAdapter;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;
    private static final int RESPON_CODE_SUCCESSED = 200;
    private static final int RESPON_CODE_FAILED = 600;
    /**
     * Number of the last page requested, starting at 1; it is sent to the server as a string.
     */
    private int pageIndex = 1;
    /**
     * Monthly income and spending totals, replaced on refresh and extended on load-more.
     */
    private List<WeMoneyDetialBeen.DataBean.ParamsBean.VCoinsMonthBean> mMonthList = new ArrayList<>();

    /**
     * The presenter is created before onCreate runs. mPresenter stays null unless that presenter
     * passes itself back through setPresenter.
     */
    public WeMoneyDetailActivity() {
        new WeMoneyDetialDetPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_money_detail);
        ButterKnife.bind(this);
        // Order matters: bindEvent registers the refresh listener before initialize calls
        // startRefresh to trigger the first load.
        findViews();
        bindEvent();
        initialize();
    }

    @Override
    protected void findViews() {
        super.findViews();
        ButterKnife.bind(this);
        setTopBar(getResources().getColor(R.color.colorTopBar));
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; getMoreWeMoneyFailuer rolls it back. Example:
                // after page 1 a pull-up requests "2"; if that fails pageIndex returns to 1, so
                // the next pull-up asks for "2" again.
                pageIndex++;
                mPresenter.getMoreWeMoneyDet(MinePartApi.SELECTWEMONEYDETIALAPI, AppState.getInstance().getUserId(), "" + pageIndex, "");
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Log.d(TAG, "onRefresh: ");
                // Every refresh restarts at the first page, whatever was loaded before.
                pageIndex = 1;
                mPresenter.getWeMoneyDetData(MinePartApi.SELECTWEMONEYDETIALAPI, AppState.getInstance().getUserId(), "" + pageIndex, "");
            }
        });
        // 设置底部样式
        refreshView.setBottomView(new LoadingView(this));
        // 设置顶部样式
        refreshView.setHeaderView(new RefreshView(this));
        // 空数据时点击重置页码
        emptyViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view restarts paging and goes through the same
                // onRefresh path.
                pageIndex = 1;
                refreshView.startRefresh();
            }
        });
    }

    @Override
    protected void initialize() {
        super.initialize();
        emptyViewIv.setImageResource(R.drawable.no_cosin);
        emptyTv.setText("暂无数据");
        acBarTitleTv.setText("明细");
        acBarRightTv.setVisibility(View.GONE);
        mAdapter = new Detial_WeMoneyAdapter(this);
        mAdapter.setmList(mList);
        inteLv.setAdapter(mAdapter);

        // Starts the first load once the adapter is attached to the list.
        refreshView.startRefresh();
    }

    @OnClick({R.id.back_Ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                goBackAct();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMoreWeMoneyDetSuccess(WeMoneyDetialBeen mBeen) {
        // Rows are appended only when the code is 200 and the page holds at least one row. A
        // non-200 code or an empty page both show the "no more" toast.
        if (mBeen.getCode() == RESPON_CODE_SUCCESSED && mBeen.getData().getParams().getMyCoins().size() > 0) {
            mList.addAll(mBeen.getData().getParams().getMyCoins());
            if (mBeen.getData().getParams().getVCoinsMonth() != null) {
                mMonthList.addAll(mBeen.getData().getParams().getVCoinsMonth());
            }
            mAdapter.setmList(mList);
            mAdapter.setmMonthList(mMonthList);
        } else {
            ToastUtil.getInstance(this).shortToast("没有更多");
        }
        // Called in both branches so the load-more spinner always stops.
        refreshView.finishLoadmore();
    }

    @Override
    public void getMoreWeMoneyFailuer(String msg) {
        // Keeps pageIndex at 1 or above while undoing the increment made for this request.
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshView.finishLoadmore();
        // Only the empty view's image and text change here, not its visibility.
        emptyViewIv.setImageResource(R.drawable.neterror);
        emptyTv.setText("网络无法连接\n请点击页面刷新");
    }

    @Override
    public void showWeMoneyDet(List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mList) {
        // Any non-null list, even an empty one, replaces the rows and hides the empty view. Only
        // null shows the "no data" view.
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
            mAdapter.setmList(this.mList);
            emptyViewLl.setVisibility(View.GONE);

        } else {
            emptyViewIv.setImageResource(R.drawable.no_cosin);
            emptyTv.setText("暂无数据");
            emptyTv.setVisibility(View.VISIBLE);
            emptyViewLl.setVisibility(View.VISIBLE);
            // In the null case the existing rows are passed back, so the list keeps what it showed
            // before.
            mAdapter.setmList(this.mList);
        }
        refreshView.finishRefreshing();
        Log.d(TAG, "showWeMoneyDet: ");
    }

    @Override
    public void getWeMoneyDetBeenSuccess(WeMoneyDetialBeen mBeen) {
        // Totals are replaced only on code 200 with a non-null month list; otherwise the previous
        // totals are kept. setmMonthList does not notify the list, so new totals appear on the
        // next redraw.
        if (mBeen.getCode() == RESPON_CODE_SUCCESSED && mBeen.getData().getParams().getVCoinsMonth() != null) {
            mMonthList.clear();
            mMonthList.addAll(mBeen.getData().getParams().getVCoinsMonth());
        }
        mAdapter.setmMonthList(mMonthList);
    }

    @Override
    public void setPresenter(WeMoneyDetContact.WeMoneyDetPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getWeMoneyDetFailuer(String errorMsg) {
        // Stops the refresh spinner and shows the network-error view, leaving the current rows in
        // place.
        refreshView.finishRefreshing();
        emptyViewIv.setImageResource(R.drawable.neterror);
        emptyTv.setText("网络无法连接\n请点击页面刷新");
        emptyViewLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void goBackAct() {
        finish();
    }
}
