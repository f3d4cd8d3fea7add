/*
 * Shows the user's orders as a paged, pull-to-refresh list filtered by a status tab. initComp
 * reads role and starting tab from the intent, builds the tabs with their status codes, wires the
 * RecyclerView, adapter and Endless paging, then requests page 1. Every load goes through
 * loadData, which records the page in the shared page field and starts an OrderApi request. The
 * result is merged into orderList and posted to the handler, whose initList redraws the adapter
 * and settles the paging state. Tab changes, pull-to-refresh, REFRESHLIST and a return with
 * ORDERREFRESH all restart at page 1 the same way.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.ui.endlessRecyclerView.Endless;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.adapter.OrderRvAdapter;
import com.dalmelor.silknets.personal.adapter.viewholders.OrderUnpayVH;
import com.dalmelor.silknets.personal.async.OrderApi;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;
import com.dalmelor.silknets.personal.bean.SelectOrderListBean;
import com.dalmelor.silknets.personal.ui.LinearDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BoughtOrderActivity extends BaseActivity {

    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    @Bind(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;   //Tablayout控件
    @Bind(R.id.personal_order_bought_rv)
    RecyclerView personalOrderBoughtRv;
    @Bind(R.id.personal_order_bought_srl)
    SwipeRefreshLayout personalOrderBoughtSrl;

    @Bind(R.id.personal_empty_view_rl)//空布局
            RelativeLayout personalEmptyViewRl;

    private List<String> listTitle = new ArrayList<String>();
    private List<String> listStatus = new ArrayList<String>();

    CompositeSubscription compositeSubscription;
    private OrderApi orderApi;
    List<PersonalOrderBean> orderList = new ArrayList<PersonalOrderBean>();
    OrderRvAdapter orderRvAdapter;
    /**
     * Set when the last response had fewer than 10 orders; while true, onLoadMore does nothing and
     * initList ends paging with loadComplete.
     */
    boolean isComplete = false;
    /**
     * True while page 1 is loading, so a second pull-to-refresh does not start a duplicate
     * request; cleared in initList or when the request fails.
     */
    boolean isRefresh = false;
    /**
     * One request object serves every load: role is set once, status changes with the tab, and
     * pageNo with each loadData call.
     */
    SelectOrderListBean selectOrderListBean = new SelectOrderListBean();
    int tabPosition = 1;


    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;
    public static final int REFRESHLIST = 300;
    public static final String STATUSNO = "statusNo";


    private int role;//0买家，1卖家
    private String status;

    private List<PersonalOrderBean> mList = new ArrayList<PersonalOrderBean>();

    private Endless endless;
    /**
     * Page of the latest request; onNext reads it to replace or append and initList to end the
     * refresh, so it is set before the request starts.
     */
    private int page = 1;
    private int statusNo;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_bought_order;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        DialogUtil.showProgess(this);
        initData(getIntent());

        String times = DateUtils.getUTCTime();
        LogUtils.e("//", "initComp: " + times);



        compositeSubscription = new CompositeSubscription();
        orderApi = new OrderApi();

        // Titles and status codes are parallel lists indexed by tab position; the fourth title
        // depends on role, but its code is "totravel" for both roles.
        listTitle.add("全部");
        listTitle.add("待支付");
        listTitle.add("待确认");
        if (role == 1) {
            listTitle.add("待服务");
        } else {
            listTitle.add("待出行");
        }
        listTitle.add("退款");

        listStatus.add("all");
        listStatus.add("needpay");
        listStatus.add("needconfirm");
        listStatus.add("totravel");
        listStatus.add("refund");

        //初始化顶栏tablayout
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        //为每一Tablayout动态添加tab选项卡
        for (int i = 0; i < listTitle.size(); i++) {
            // The tab listener is attached only after these tabs exist, so preselecting the
            // statusNo tab here does not fire onTabSelected; the first load comes from loadData
            // below.
            if (i == statusNo) {
                tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(listTitle.get(i)), true);
            } else {
                tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(listTitle.get(i)), false);

            }
        }

        tabFindFragmentTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DialogUtil.showProgess(BoughtOrderActivity.this);
                tabPosition = tab.getPosition();
                // A tab switch restarts at page 1 with the new status and resets Endless's page
                // counter, like the refresh paths.
                selectOrderListBean.setStatus(listStatus.get(tabPosition));
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1, selectOrderListBean);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        View loadingView = View.inflate(this, R.layout.item_list_loading, null);
        personalOrderBoughtRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        personalOrderBoughtRv.addItemDecoration(new LinearDecoration(this, LinearLayout.VERTICAL, 8));
        // The adapter is given this activity's handler, so any message with one of the codes
        // handled below that is posted to it is processed in handleMessage.
        orderRvAdapter = new OrderRvAdapter(this, handler);
        orderRvAdapter.setPersonalOrderBean(orderList);
        personalOrderBoughtRv.setAdapter(orderRvAdapter);


        endless = Endless.applyTo(personalOrderBoughtRv, loadingView);
        endless.setAdapter(orderRvAdapter);
        if (role == 1) {
            txtTitleContent.setText(getString(R.string.sold_orders));
        } else {
            txtTitleContent.setText(getString(R.string.bought_orders));
        }
        selectOrderListBean.setRole(role);
        // statusNo indexes listStatus; a value outside 0 to 4 throws IndexOutOfBoundsException
        // here, while any value in range sets the first request's filter to that tab's code.
        status = listStatus.get(statusNo);
        selectOrderListBean.setStatus(status);
        loadData(page, selectOrderListBean);
        endless.setLoadMoreListener(mLoadMoreListener);
        personalOrderBoughtSrl.setOnRefreshListener(onRefreshListener);

    }

    /**
     * Created on the main thread, so the request callbacks reach the views through it: DEL_DATA
     * applies loaded data, DEL_FAIL ends the dialog and shows a network error toast, REFRESHLIST
     * reloads page 1.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case DEL_DATA:
                    initList();
                    break;
                case DEL_FAIL:
                    DialogUtil.dismissProgess();
                    // Only a failed page-1 load clears isRefresh and the swipe spinner; a failed
                    // later page leaves the Endless state untouched.
                    if (page == 1) {
                        isRefresh = false;
                        personalOrderBoughtSrl.setRefreshing(false);
                    }
                    ToastUtils.ShowInShort(BoughtOrderActivity.this, "网络错误,请稍后再试");
                    break;
                case REFRESHLIST:
                    isComplete = false;
                    endless.setCurrentPage(1);
                    loadData(1, selectOrderListBean);
                    break;

            }
            return false;

        }
    });

    /**
     * The parameter shadows the field; assigning this.page is what tells onNext and initList
     * whether this load replaces the list.
     */
    private void loadData(int page, SelectOrderListBean selectOrderListBean) {
        this.page = page;
        if (page == 1) {
            isRefresh = true;
        }
        selectOrderListBean.setPageNo(page);
        // The empty view is hidden before every request and shown again by initList only if the
        // merged list is empty.
        if (personalEmptyViewRl.getVisibility() != View.GONE) {
            personalEmptyViewRl.setVisibility(View.GONE);
        }
        initOrderList(selectOrderListBean);
    }

    Endless.LoadMoreListener mLoadMoreListener = new Endless.LoadMoreListener() {
        @Override
        public void onLoadMore(int page) {
            // Endless passes its own page counter, which is why every page-1 reload resets that
            // counter to 1 alongside isComplete.
            if (!isComplete)
                loadData(page, selectOrderListBean);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (!isRefresh) {
                isComplete = false;
                endless.setCurrentPage(1);
                loadData(1, selectOrderListBean);
            }
        }
    };

    protected void initList() {
        if (page == 1) {
            isRefresh = false;
            if (personalOrderBoughtSrl.isRefreshing()) {
                personalOrderBoughtSrl.setRefreshing(false);
            }
        }


        orderRvAdapter.setPersonalOrderBean(orderList);
        orderRvAdapter.notifyDataSetChanged();
        // isComplete picks which Endless call ends this load: the last page versus one more page
        // may follow.
        if (isComplete) {
            endless.loadComplete();
        } else {
            endless.loadMoreComplete();
        }

        if (orderList == null || orderList.size() == 0) {
            personalEmptyViewRl.setVisibility(View.VISIBLE);
        }
    }

    private void initOrderList(SelectOrderListBean selectOrderListBean) {

        // The request runs on a new thread and its callbacks on the main thread; the subscription
        // is collected in compositeSubscription.
        Subscription subscription = orderApi.orderList(selectOrderListBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PersonalOrderBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is routed through DEL_FAIL, which dismisses the progress dialog,
                        // because onCompleted is not called after onError.
                        handler.sendEmptyMessageAtTime(DEL_FAIL, 20);

                    }

                    @Override
                    public void onNext(List<PersonalOrderBean> list) {
                        DialogUtil.dismissProgess();
                        // A page shorter than 10 counts as the last: 10 orders leave paging open
                        // for page 2, while 7 set isComplete so no further page is requested.
                        if (list.size() < 10) {
                            isComplete = true;
                        } else {
                            isComplete = false;
                        }
                        // Page 1 replaces the list, so orders from the previous tab or an older
                        // refresh are dropped; later pages append.
                        if (page == 1) {
                            orderList.clear();
                            orderList.addAll(list);
                        } else {
                            orderList.addAll(list);
                        }
                        // Only the data is changed here; the views are updated in initList,
                        // reached through DEL_DATA.
                        handler.sendEmptyMessageAtTime(DEL_DATA, 20);

                    }
                });

        compositeSubscription.add(subscription);
    }

    @Override
    protected void initData(Intent intent) {
        // Missing extras default to role 0 and the first tab, whose status code is "all".
        role = intent.getIntExtra("role", 0);
        statusNo = intent.getIntExtra(STATUSNO, 0);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from a screen the order rows opened reloads page 1, clearing isComplete and the
        // Endless page counter.
        if (requestCode == OrderUnpayVH.ORDERREFRESH) {
            isComplete = false;
            endless.setCurrentPage(1);
            loadData(1, selectOrderListBean);
        }
    }

    @OnClick(R.id.ll_back_layout)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
