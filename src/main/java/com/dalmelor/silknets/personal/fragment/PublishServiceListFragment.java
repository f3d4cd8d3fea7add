/*
 * Shows one user's published services of a single status in a pull-to-refresh list, loading them
 * from the server in pages of ten. initServiceDate posts the user id, status and page number. Its
 * callback replaces or appends to mlist, the list the adapter shows, and then posts a message code
 * to handler, which makes every view change. The pull-down listener, the end-of-list listener and
 * that callback all share page, isRefresh and canLoadMore, and the status value also picks the
 * empty-state text.
 */
package com.dalmelor.silknets.personal.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.badoo.mobile.util.WeakHandler;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragmentV4;
import com.dalmelor.silknets.base.ui.PullToRefreshBase;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.local.activity.LocalReleaseActivity;
import com.dalmelor.silknets.personal.activity.PublishServiceActivity;
import com.dalmelor.silknets.personal.adapter.PublishServiceAdapter;
import com.dalmelor.silknets.personal.bean.PublishServiceBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class PublishServiceListFragment extends FluxFragmentV4 {

    @Bind(R.id.personal_publish_list)
    PullToRefreshListView personalPublishList;
    @Bind(R.id.personal_publish_nodate)
    LinearLayout personalPublishNodate;
    @Bind(R.id.button_go_publish)
    Button buttonGoPublish;
    @Bind(R.id.txt_no_publish_date)
    TextView txtNoPublishDate;
    /**
     * Footer rows inflated in initListView; loadMoreView is attached as the list footer there and
     * removed once a page with fewer than ten items arrives.
     */
    RelativeLayout loadMoreView;
    RelativeLayout loadCompleteView;

    private PublishServiceAdapter publishServiceAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place by clearing and appending, so the
     * adapter sees new items after notifyDataSetChanged.
     */
    private List<PublishServiceBean> mlist = new ArrayList<PublishServiceBean>();
    private Activity mActivity;
    private int publishStatus;

    LayoutInflater inflater;
    private ListView publishListView;
    /**
     * Last page requested, starting at 1; the end-of-list listener raises it and a pull-down
     * resets it to 1.
     */
    private int page=1;
    /**
     * When true, the next successful response replaces mlist instead of being appended to it.
     */
    private boolean isRefresh=true;
    /**
     * Cleared once a short page arrives, which stops end-of-list loads until the next pull-down
     * sets it again.
     */
    private boolean canLoadMore=true;
    public PublishServiceListFragment() {
    }

    /**
     * Puts the status in the arguments bundle as well as the field, because onAttach reads it back
     * from there.
     */
    public PublishServiceListFragment(Activity activity, int publishStatus){
        this.publishStatus=publishStatus;
        mActivity=activity;
        Bundle bundle = new Bundle();
        bundle.putInt("publishStatus", publishStatus);
        setArguments(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // Reading from arguments restores publishStatus each time the fragment is attached, not
        // only when this constructor ran.
        publishStatus = getArguments().getInt("publishStatus");
    }

    //adapter刷新
    private static final int REFRESHADAPTER=0;
    private static final int NODATE=1;
    private static final int REFRESHADAPTERERROR=2;
    private static final int REFRESHDATE = 3;
    private static final int REFRESHADAPTERWIHTOUTFOOTVIEW = 4;


    /**
     * Each view update from the network callback goes through this handler, so the changes run on
     * the thread that created the fragment. The same handler is also given to the adapter.
     * Returning false leaves each message unmarked as handled.
     */
    private WeakHandler handler= new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case REFRESHADAPTER:
                    DialogUtil.dismissProgess();
                    if (publishServiceAdapter!=null){
                        publishServiceAdapter.notifyDataSetChanged();
                    }
                    personalPublishList.setVisibility(View.VISIBLE);
                    personalPublishNodate.setVisibility(View.GONE);
                    personalPublishList.onRefreshComplete();
                    break;
                // Used when no further pages follow: drops the loading footer, then refreshes the
                // list just like REFRESHADAPTER.
                case REFRESHADAPTERWIHTOUTFOOTVIEW:
                    DialogUtil.dismissProgess();
                    publishListView.removeFooterView(loadMoreView);
                    if(publishServiceAdapter != null){
                        publishServiceAdapter.notifyDataSetChanged();
                    }
                    personalPublishList.setVisibility(View.VISIBLE);
                    personalPublishNodate.setVisibility(View.GONE);
                    personalPublishList.onRefreshComplete();
                    break;
                // Empty first page: hides the list and shows the empty-state layout instead.
                case NODATE:
                    DialogUtil.dismissProgess();
                    personalPublishList.setVisibility(View.GONE);
                    personalPublishNodate.setVisibility(View.VISIBLE);
                    personalPublishList.onRefreshComplete();
                    break;
                // Keeps the items already shown and only reports the failure.
                case REFRESHADAPTERERROR:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(mActivity,"请求失败,请稍后再试");
                    personalPublishList.onRefreshComplete();
                    break;
                // Asks the host to reload; the cast means the host must be a
                // PublishServiceActivity.
                case REFRESHDATE:
                	((PublishServiceActivity) mActivity).reloadData();
                	break;
            }
            return false;
        }
    });



    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_publish_service_list,null);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The list and adapter must exist before the first request, since its callback notifies
        // the adapter. The progress dialog opened here is closed by every handler case except
        // REFRESHDATE.
        initListView();
        DialogUtil.showProgess(mActivity);
        initServiceDate(1);
        // Status 0 and 2 hide the publish button and set their own empty text; any other status
        // keeps the layout defaults.
        if (publishStatus==0){
            buttonGoPublish.setVisibility(View.GONE);
            txtNoPublishDate.setText("您尚未下线任何信息");
        }else if (publishStatus==2){
            buttonGoPublish.setVisibility(View.GONE);
            txtNoPublishDate.setText("您尚未保存任何草稿");
        }
    }



    private void initListView() {
        personalPublishList.getLoadingLayoutProxy(true,false).setRefreshingLabel("正在刷新");
        personalPublishList.getLoadingLayoutProxy(true,false).setPullLabel("下拉刷新");
        personalPublishList.getLoadingLayoutProxy(true,false).setReleaseLabel("释放开始刷新");

        personalPublishList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1; initServiceDate(1) also sets isRefresh, so the
                // response replaces mlist.
                page = 1;
                initServiceDate(1);
                isRefresh = true;
                canLoadMore = true;
            }
        });
        personalPublishList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Example: after full pages 1 and 2, page becomes 3 and that response is appended
                // to mlist.
                if (canLoadMore) {
                    page = page + 1;
                    isRefresh = false;
                    initServiceDate(page);
                }
            }
        });

        publishListView = personalPublishList.getRefreshableView();
        // The adapter shares mlist and the handler with this fragment.
        publishServiceAdapter=new PublishServiceAdapter(mActivity,mlist,publishStatus,handler);
        registerForContextMenu(publishListView);
        publishListView.setAdapter(publishServiceAdapter);    // 添加并且显示

        buttonGoPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity,LocalReleaseActivity.class);
                // Launched from the activity, so the result goes to the activity's
                // onActivityResult under EDITLOCALTRIP.
                mActivity.startActivityForResult(intent, LocalReleaseActivity.EDITLOCALTRIP);
            }
        });

        // 初始化加载和下拉刷新 IteamView
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadMoreView = (RelativeLayout) inflater.inflate(R.layout.item_list_loading, null);
        loadCompleteView = (RelativeLayout) inflater.inflate(R.layout.item_list_load_completed, null);
        // The footer stays until a short page triggers REFRESHADAPTERWIHTOUTFOOTVIEW.
        publishListView.addFooterView(loadMoreView);
    }

    /**
     * Requests one page and turns the response into a handler message. Inside the callback, page
     * is this parameter rather than the field, so checks like page == 1 refer to the page this
     * request asked for.
     */
    public void initServiceDate(int page) {
        if (page==1){
            isRefresh = true;
        }
        Map<String,Object> reqData=new HashMap<>();
        reqData.put("userId", GlobalVariable.getUserInfo().getUserId());
        reqData.put("status", publishStatus);
        reqData.put("pageNow",page);
        OkHttpUtils.sendAsyncPost(ServerAddr.LOCAL_TRIP_SERVICE_DATE, reqData, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String obj) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray = JSONUtils.getJsonArray(obj, "data");
                    List<PublishServiceBean> serviceList = JSONUtils.JsonArray2List(jsonArray, PublishServiceBean.class);
                    // isRefresh is read when the response arrives, so it reflects the most recent
                    // listener action.
                    if(isRefresh)mlist.clear();
                    mlist.addAll(serviceList);
                    // A full page of ten keeps loading on. Cases: 10 items go to REFRESHADAPTER; 4
                    // items on page 1 remove the footer and stop loading; 0 items on page 1 go to
                    // NODATE; fewer than ten on a later page remove the footer and stop loading.
                    if (serviceList.size() == 10){
                        handler.sendEmptyMessageDelayed(REFRESHADAPTER,20);
                        canLoadMore = true;
                    }else if(serviceList.size() > 0 && page == 1){
                        handler.sendEmptyMessageDelayed(REFRESHADAPTERWIHTOUTFOOTVIEW,20);
                        canLoadMore = false;
                    }else if(serviceList.size() == 0 && page == 1){
                        handler.sendEmptyMessageDelayed(NODATE, 20);
                    }else {
                        canLoadMore = false;
                        handler.sendEmptyMessageDelayed(REFRESHADAPTERWIHTOUTFOOTVIEW,20);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    // A parse failure on a later page stops paging but keeps the shown items; on
                    // page 1 it shows the empty state.
                    if(page > 1){
                        canLoadMore = false;
                        handler.sendEmptyMessageDelayed(REFRESHADAPTER,20);
                    }else{
                        handler.sendEmptyMessageDelayed(NODATE,20);
                    }
                }

            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg msg) {
                // A failed later page is asked for again at the next scroll to the end.
                if(page > 1)PublishServiceListFragment.this.page = page - 1;
                handler.sendEmptyMessageDelayed(REFRESHADAPTERERROR,20);
            }
        });
    }





    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void onStoreChange(Object event) {

    }
}
