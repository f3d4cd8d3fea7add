/*
 * Fragment that shows a vertical list of home-feed items for one type value, fetched through
 * NewHomeApi. Setup builds the RecyclerView and then calls getHomeData with refreshFlag false.
 * Results arrive on the main thread, each item gets a layout variant from addNewType, and the list
 * goes to NewHomeAdapter. The request outcome is reported to an optional LoadingPoiInterface. Each
 * request subscription is held in a CompositeSubscription that is unsubscribed when the view is
 * destroyed.
 */
package com.dalmelor.silknets.newproject.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.newhome.NewHomeAdapter;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.home.newhome.apis.NewHomeApi;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.newproject.api.Main2LiveCallback;
import com.dalmelor.silknets.personal.ui.LinearDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllNewHomeListFragment extends BaseFragment {
    @Bind(R.id.fragment_home_poi_xrv)
    RecyclerView fragmentHomePoiXrv;
    private LinearLayoutManager linearLayoutManager;
    private NewHomeAdapter adapter;
    private View rootViews;
    /**
     * Collects each subscription made by getHomeData so that onDestroyView can cancel all pending
     * requests in one call.
     */
    private CompositeSubscription mCompositeSubscription;
    private NewHomeApi newHomeApi;
    private Main2LiveCallback callBack;
    /**
     * Request id sent with every getHomeData call; assigned once in initComp.
     */
    private String myUUID = "";
    private int type;
    /**
     * True until the first non-empty result arrives. That result replaces the adapter contents,
     * and later ones go through addData.
     */
    private boolean isFirstLoad = true;

    public void setCallBack(Main2LiveCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * The type is stored in the arguments Bundle so initComp can read it back. The loading
     * callback goes through the constructor and is not part of the arguments.
     */
    public static AllNewHomeListFragment newInstance(int type, LoadingPoiInterface loadingPoiInterface) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AllNewHomeListFragment fragment = new AllNewHomeListFragment(loadingPoiInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootViews = inflater.inflate(R.layout.fragment_all_new_home_list, container, false);
        ButterKnife.bind(this, rootViews);

        newHomeApi = new NewHomeApi();
        mCompositeSubscription = new CompositeSubscription();
        // Appends a random int, which may be negative, to the device UUID, so two instances on the
        // same device usually send different ids.
        myUUID = (StringUtils.getMyUUID(getContext()) + new Random().nextInt());
        // Relies on the arguments set by newInstance; Bundle.getInt yields 0 if the key is absent.
        type = getArguments().getInt("type");
        initRootView();
        getHomeData(false, type);

        return rootViews;
    }

    /**
     * Needed when the system recreates the fragment from saved state; that path leaves
     * loadingPoiInterface null.
     */
    public AllNewHomeListFragment() {}

    @SuppressLint("ValidFragment")
    public AllNewHomeListFragment(LoadingPoiInterface loadingPoiInterface) {
        this.loadingPoiInterface = loadingPoiInterface;
    }
    /**
     * Optional listener for the request outcome; it is null when the no-arg constructor was used,
     * so every call on it is null-checked.
     */
    LoadingPoiInterface loadingPoiInterface;

    private void initRootView() {
        // The item decoration draws the shadow drawable between rows. The vertical layout manager
        // and the adapter are kept in fields.
        fragmentHomePoiXrv.addItemDecoration(new LinearDecoration(getContext(), LinearLayoutManager.VERTICAL,
                0, R.drawable.linear_decoration_new_home_shadow, false));
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentHomePoiXrv.setLayoutManager(linearLayoutManager);
        adapter = new NewHomeAdapter();
        fragmentHomePoiXrv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
    }


    /**
     * 获取首页内容
     *
     * @param refreshFlag true:刷新； false:加载更多
     */
    public void getHomeData(final boolean refreshFlag, int type) {
        // Without a connection this only shows a toast: no request is made and no loading callback
        // fires.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.ShowInShort(getActivity(), getResources().getString(R.string.network_fail));
        } else {
            // A refresh empties the list before the request, so old items disappear even if the
            // request later fails.
            if (refreshFlag) {
                List<NewHomeItemBean> list = new ArrayList<>();
                adapter.setData(list);
            }
            // The request runs on a new thread and results are delivered on the main thread, where
            // the adapter and toast calls must happen.
            Subscription subscribe = newHomeApi.getNewHomeDatas(myUUID, type)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<NewHomeItemBean>>() {

                        @Override
                        public void onCompleted() {
                            // loadingSuccess fires when the stream finishes normally, even if
                            // onNext received an empty list.
                            if (loadingPoiInterface != null) {
                                loadingPoiInterface.loadingSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the adapter is not touched and no toast is shown; only the
                            // listener learns of the failure.
                            if (loadingPoiInterface != null) {
                                loadingPoiInterface.loadingFail();
                            }
                        }

                        @Override
                        public void onNext(List<NewHomeItemBean> newHomeItemBeen) {
                            // A null or empty result counts as no data: a toast is shown and the
                            // list is left unchanged.
                            if (newHomeItemBeen != null && newHomeItemBeen.size() > 0) {
                                addNewType(newHomeItemBeen);
                                // Example: the first call, with refreshFlag false and 10 items,
                                // replaces the adapter data. A later call with 10 more items
                                // passes them to addData with that call's refreshFlag.
                                if (isFirstLoad) {
                                    adapter.setData(newHomeItemBeen);
                                    isFirstLoad = false;
                                } else {
                                    adapter.addData(newHomeItemBeen, refreshFlag);
                                }
                            } else {
                                ToastUtils.ShowInShort(getActivity(), "无法获取数据，请稍后再试！");
                            }
                        }
                    });
            mCompositeSubscription.add(subscribe);
        }
    }

    /**
     * Assigns each item a display variant in newType. Items of type 1 to 4 get 5. Other items get
     * a value based on their image count, and more images allow more variants, chosen at random.
     * Example: an item of type 7 with 3 images gets 0, 1, 2 or 3; with one image or none it gets
     * 0.
     */
    private void addNewType(List<NewHomeItemBean> newHomeItemBeen) {
        if (newHomeItemBeen != null && newHomeItemBeen.size() > 0) {
            for (NewHomeItemBean item : newHomeItemBeen) {
                int type = item.getType();
                int newType;
                if (type == 1 || type == 2 || type == 3 || type == 4) {
                    newType = 5;
                } else {
                    if (item.getImages() != null && item.getImages().size() > 0) {
                        int num = item.getImages().size();
                        // Random.nextInt(n) returns a value from 0 to n-1, so 2 images give 0 or
                        // 1, 3 images give 0 to 3, and 4 or more give 0 to 4.
                        switch (num) {
                            case 1:
                                newType = 0;
                                break;
                            case 2:
                                Random random = new Random();
                                newType = random.nextInt(2);
                                break;
                            case 3:
                                random = new Random();
                                newType = random.nextInt(4);
                                break;
                            default:
                                random = new Random();
                                newType = random.nextInt(5);
                                break;
                        }
                    } else {
                        newType = 0;
                    }
                }
                item.setNewType(newType);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests before unbinding the views, so later results are not delivered
        // to a torn-down list.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }
}
