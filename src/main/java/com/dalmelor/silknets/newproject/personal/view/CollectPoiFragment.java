/*
 * Shows collected items of one type as a load-more list and opens the detail screen for a tapped
 * item. initViews inflates the layout, binds the widgets, creates and attaches the presenter, and
 * wires the adapter and the load-more listener. initData then checks the network and asks the
 * presenter for page 1 of the type stored in the arguments. The presenter answers through the view
 * callbacks, which replace or append adapter data and switch the empty and no-network panels. A
 * result from the detail screen under request code 241 can remove the item from the list.
 */
package com.dalmelor.silknets.newproject.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.experience.view.BaseLazyFragment;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.newproject.adapter.CollectPoiListAdapter;
import com.dalmelor.silknets.newproject.bean.CollectItemBean;
import com.dalmelor.silknets.newproject.personal.List2ItemDetailCallBack;
import com.dalmelor.silknets.newproject.personal.presenter.CollectPoiContact;
import com.dalmelor.silknets.newproject.personal.presenter.CollectPoiPresenterImpl;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.personal.ui.LinearDecoration;

import java.util.ArrayList;

public class CollectPoiFragment extends BaseLazyFragment implements CollectPoiContact.CollectPoiView<ArrayList<CollectItemBean>>,
        List2ItemDetailCallBack {
    @Bind(R.id.fragment_collect_rv)
    XRecyclerView fragmentCollectRv;
    @Bind(R.id.fragment_collect_empty_rv)
    RelativeLayout fragmentCollectEmptyRv;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;
    private View rootView;
    private CollectPoiContact.CollectPoiPresenter presenter;
    private int type;
    private CollectPoiListAdapter adapter;

    /**
     * Stores the type in the arguments so initData can read it back, including after the system
     * recreates the fragment.
     */
    public static CollectPoiFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        CollectPoiFragment fragment = new CollectPoiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collect_rv, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter is created here, so initData and the load-more listener can only run after
        // initViews.
        presenter = new CollectPoiPresenterImpl();
        presenter.onAttact(this);
        adapter = new CollectPoiListAdapter(this);
        fragmentCollectRv.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off and onRefresh does nothing, so after the first page only
        // load-more triggers fetches.
        fragmentCollectRv.setPullRefreshEnabled(false);
        fragmentCollectRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fragmentCollectRv.addItemDecoration(new LinearDecoration(getContext(), 1, 8, R.drawable.linear_decoration_new_home_shadow));
        fragmentCollectRv.setAdapter(adapter);
        fragmentCollectRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreDatas();
            }
        });
        // Tapping the no-network panel reruns initData, which hides the panel once a connection is
        // found.
        noNetworkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        return rootView;
    }

    @Override
    protected void initData() {
        // Relies on newInstance having put "type" into the arguments.
        type = getArguments().getInt("type");
        // With no network no request is made and only the panel is shown; the presenter's paging
        // state is left as it was.
        if (NetWorkUtils.isNetworkConnected(getContext())) {
            presenter.getDatas(type);
            if (noNetworkRl.getVisibility() == View.VISIBLE) {
                noNetworkRl.setVisibility(View.GONE);
            }
        } else {
            if (noNetworkRl.getVisibility() != View.VISIBLE) {
                noNetworkRl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgess(getContext());
    }

    @Override
    public void disLoading() {
        DialogUtil.dismissProgess();
    }

    @Override
    public void showError(String errorStr) {
        ToastUtil.getInstance(getContext()).shortToast(errorStr);
    }

    @Override
    public void bindDatas(ArrayList<CollectItemBean> datas) {
        fragmentCollectRv.refreshComplete();
        if (datas != null && datas.size() > 0) {
            adapter.setDatas(datas);
            fragmentCollectEmptyRv.setVisibility(View.GONE);
            // A first page of 10 or more items turns load-more on. A shorter page leaves the
            // setting as it was, which is enabled from initViews unless bindMoreDatas has turned
            // it off.
            if (datas.size() >= 10) {
                fragmentCollectRv.setLoadingMoreEnabled(true);
            }
        } else {
            fragmentCollectEmptyRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindMoreDatas(ArrayList<CollectItemBean> datas) {
        fragmentCollectRv.loadMoreComplete();
        // A page shorter than 10 is taken as the last one: 7 items are appended and further
        // requests stop, while 10 items keep load-more on.
        if (datas.size() < 10) {
            fragmentCollectRv.setLoadingMoreEnabled(false);
        }
        adapter.addDatas(datas);
    }

    @Override
    public void errorDatas() {
        // Ends the load-more indicator after a failed request so that load-more can be triggered
        // again.
        fragmentCollectRv.loadMoreComplete();
    }

    @Override
    public void removeCollect(int itenmIndex) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching cancels pending requests before the unbind, so results are no longer delivered
        // to widgets that ButterKnife then nulls.
        presenter.dettach();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 241 is the request code jump2Detail uses; other results pass straight to super.
        if (requestCode == 241 && data != null) {
            int position = data.getIntExtra("NEW_POI_INDEX", -1);
            int isCollect = data.getIntExtra("isCollect", -1);
            // Unless the detail screen reports isCollect as 1, the item at the returned index is
            // dropped. A missing isCollect extra gives -1 and counts as not collected, while a
            // missing or out-of-range index removes nothing.
            if (isCollect != 1 && position >= 0 && position < adapter.getItemCount()) {
                adapter.removeItem(position);
            }
            // Shows the empty panel once the last item has gone.
            if (adapter.getItemCount() <= 0) {
                fragmentCollectEmptyRv.setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void jump2Detail(String id, int type, int index) {
        Intent goDetail = new Intent(getContext(), PoiDetailActivity.class);
        goDetail.putExtra("NEW_POI_ID", id);
        goDetail.putExtra("NEW_POI_TYPE", type);
        // onActivityResult reads the index back under this same key to find the row to remove.
        goDetail.putExtra("NEW_POI_INDEX", index);
        startActivityForResult(goDetail, 241);
    }
}
