/*
 * Shows a vertical list of map points of interest with load-more paging. Callers fill it through
 * bindDatas and extend it through addDatas, and reaching the end of the list hands the next-page
 * fetch to the attached callback. Tapping an item opens a detail screen for a result, and the
 * collect state it returns is written back into that item. A collect action sends a request off
 * the main thread and flips the item's collect flag on a 200 reply. Views are bound in initComp
 * and unbound in onDestroyView, and setCallBack has to be called before load-more can fire.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.home.newhome.apis.NewPoiDetailApi;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.newproject.adapter.PoiListAdapter;
import com.dalmelor.silknets.newproject.api.PoiChangeA2F;
import com.dalmelor.silknets.newproject.api.PoiChangeF2A;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.poi.contact.PoiListInterface;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PoiListFragment extends BaseFragment implements PoiChangeA2F, PoiListInterface {

    /**
     * The same key carries the item position into the detail intent and back in the result intent,
     * so onActivityResult can find the item.
     */
    public static final String POILISTPOSITION = "poiListPosition";
    PoiListAdapter poiListAdapter;
    /**
     * Shared with the adapter: bindDatas replaces this list, addDatas appends to it, and
     * onActivityResult indexes it by position.
     */
    ArrayList<PoiMapItemBean> datas = new ArrayList<>();
    @Bind(R.id.poi_list_xrv)
    XRecyclerView poiListXrv;
    @Bind(R.id.container)
    CoordinatorLayout container;
    @Bind(R.id.poi_list_no_data)
    RelativeLayout poiListNoData;
    /**
     * Receives load-more requests and stays null until setCallBack is called.
     */
    private PoiChangeF2A callBack;

    public static PoiListFragment newInstance() {
        android.os.Bundle args = new android.os.Bundle();
        PoiListFragment fragment = new PoiListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_poi_list, container, false);
        // Binding has to come before initView, which uses poiListXrv right away.
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        // Both objects are created here, before any collect action can run, because
        // onCollectNewPoi uses them.
        subscription = new CompositeSubscription();
        newPoiDetailApi = new NewPoiDetailApi();
        poiListXrv.setLoadingMoreEnabled(true);
        poiListXrv.setPullRefreshEnabled(false);
        poiListXrv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets this fragment as its PoiListInterface, which supplies poiCollect and
        // poiToDetail.
        poiListAdapter = new PoiListAdapter(mContext, datas, this);
        poiListXrv.setAdapter(poiListAdapter);
        poiListXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // This fragment does not fetch pages itself; it only forwards the request to the
                // callback.
                callBack.loadMore();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindDatas(final ArrayList<PoiMapItemBean> datas) {
        // An empty first page shows the no-data view and leaves the current list and adapter
        // unchanged.
        if (ListUtils.isEmpty(datas)) {
            if (poiListNoData != null) {
                poiListNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // a first page with fewer than 300 entries means there is nothing more to load
            if (datas.size() < 300) {
                poiListXrv.noMoreLoading();
            }
            // The reference is replaced, so later addDatas calls append to the caller's list
            // object. For example, a first page of 120 items stops paging, while one of 300 keeps
            // load-more on.
            this.datas = datas;
            if (poiListAdapter != null) {
                poiListAdapter.setPoiMapItemBeanList(datas);
            }
            if (poiListNoData != null) {
                poiListNoData.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void addDatas(ArrayList<PoiMapItemBean> datas) {
        // An empty page ends paging. Otherwise the page is appended, the whole list is passed to
        // the adapter, and the loading footer is reset, so 300 plus 300 items gives 600.
        if (ListUtils.isEmpty(datas)) {
            poiListXrv.noMoreLoading();
        } else {
            this.datas.addAll(datas);
            poiListAdapter.setPoiMapItemBeanList(this.datas);
            poiListXrv.loadMoreComplete();
        }
    }

    @Override
    public void errorDatas() {
        // A failed page only stops the loading indicator, and load-more stays enabled.
        poiListXrv.loadMoreComplete();

    }

    /**
     * This must be set before the list can reach load-more, or onLoadMore has no receiver.
     */
    public void setCallBack(PoiChangeF2A callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the three view fields through the binder.
        ButterKnife.unbind(this);
    }

    private NewPoiDetailApi newPoiDetailApi;
    private CompositeSubscription subscription;

    //收藏新山海经景点
    @Override
    public void poiCollect(final PoiMapItemBean poiMapItemBean) {
        // The login check and the request both happen inside onCollectNewPoi.
        onCollectNewPoi(poiMapItemBean);
        LogUtils.e("asd","poiToDetail:111 ");

    }

    @Override
    public void poiToDetail(PoiMapItemBean poiMapItemBean, int position) {
        LogUtils.e("asd","poiToDetail: ");
        // The id and datatype identify the item, and the position comes back in the result.
        // Request code 1 matches the check in onActivityResult.
        Intent intent = new Intent(mContext, PoiDetailActivity.class);
        intent.putExtra("NEW_POI_ID", poiMapItemBean.getId());
        intent.putExtra("NEW_POI_TYPE", poiMapItemBean.getDatatype());
        intent.putExtra(POILISTPOSITION, position);
        startActivityForResult(intent, 1);
    }

    /**
     * 收藏新山海经景点
     */
    private void onCollectNewPoi(final PoiMapItemBean data) {
        // Collecting needs a user with a non-empty token; without one, a snackbar offers a login
        // action instead.
        if (GlobalVariable.getUserInfo() != null
                && !StringUtils.isEmpty(GlobalVariable.getUserInfo().token)) {
            DialogUtil.showProgess(mContext);
            // The request runs on a new thread and delivers on the main thread, so the adapter and
            // the toasts are touched only on the UI thread.
            Subscription subscribe = newPoiDetailApi.onCollectPoi(data.getDatatype(), data.getId(),
                    GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onNext(Integer poiDetailBean) {
                            // Only 200 counts as success, and the local flag is toggled rather
                            // than refetched: a collected item that gets 200 becomes uncollected.
                            // Any other code leaves the flag as it was.
                            if (poiDetailBean == 200) {
                                if (data.isCollect()) {
                                    data.setCollect(false);
                                    ToastUtil.getInstance(mContext).shortToast("取消收藏");
                                } else {
                                    data.setCollect(true);
                                    ToastUtil.getInstance(mContext).shortToast("收藏成功");
                                }
                                poiListAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtil.getInstance(mContext).shortToast("网络异常请稍后重试...");
                            }
                        }
                    });
            // The subscription is kept in the composite created in initView.
            subscription.add(subscribe);
        } else {
            // The snackbar is anchored to the bound container, and its action opens the login
            // screen.
            Snackbar.make(container, "您暂未登录，无法收藏！", Snackbar.LENGTH_SHORT)
                    .setAction("登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    })
                    .setActionTextColor(getResources().getColor(R.color.main_experience_title_ffd333))
                    .show();
        }
    }

    /**
     * These are static, so they are shared by every instance, and the handler posts to the main
     * looper.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();

    /**
     * Posts from a new thread to the main-thread handler. A single toast is reused by cancelling
     * it and replacing its text, with synObj serialising the updates.
     */
    public static void showMessage(final Context act, final String msg) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.cancel();
                                toast.setText(msg);
                                toast.setDuration(Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is handled. Position defaults to 0, and an isCollect of
        // 1 marks the item collected while any other value clears it, so position 4 with isCollect
        // 0 uncollects item 4.
        if (requestCode == 1 && resultCode == 1) {
            int position = data.getIntExtra(POILISTPOSITION, 0);
            int isCollect = data.getIntExtra("isCollect", 0);
            if (isCollect == 1) {
                datas.get(position).setCollect(true);
            } else {
                datas.get(position).setCollect(false);
            }
            poiListAdapter.notifyDataSetChanged();
        }
    }
}
