/*
 * Lists topics for the current user page by page, loaded over HTTP with pull-to-refresh and
 * load-more on a TwinklingRefreshLayout. onCreate binds the views, sets up the header and footer,
 * registers the listener and loads page 1. Each response is parsed in gotoAddData, which saves
 * totalPage, replaces or extends the shared list and posts message 5001. The handler then updates
 * the no-result view and the adapter and stops the refresh animations. The page field, read and
 * written by the listener, the callbacks and the handler, controls whether data replaces or
 * extends the list.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.adapters.AdapterNewTit;
import com.dalmelor.silknets.jlkf.circle.beans.NewTitleBean;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishActivity extends BaseActivity {

    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.image_view_left)
    ImageView imageViewLeft;
    @Bind(R.id.text_view_center)
    TextView textViewCenter;
    @Bind(R.id.iv_noresult)
    ImageView ivNoresult;
    @Bind(R.id.re_noresult)
    RelativeLayout reNoresult;
    @Bind(R.id.lv_content_publish)
    ListView lvContentPublish;
    @Bind(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.activity_publish)
    LinearLayout activityPublish;
    /**
     * Current 1-based page. A value of 1 tells the callback to build a new list; larger values
     * tell it to append.
     */
    private int page = 1;

    /**
     * Accumulated topics, filled by the network callback and handed back to the handler through
     * the message.
     */
    private List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list;
    private AdapterNewTit adapter;
    /**
     * totalPage is the string from the latest parsed response, null until the first one. It is
     * parsed as an int on every load-more.
     */
    private String totalPage, ctId;

    /**
     * Without a Looper argument the handler is bound to the thread that constructed the activity,
     * so view updates happen there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5001:
                    list = (List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity>) msg.obj;
                    // With no topics, the no-result view is shown and the adapter is not touched.
                    if (list.size() == 0) {
                        reNoresult.setVisibility(View.VISIBLE);
                    } else {
                        reNoresult.setVisibility(View.GONE);
                        // The first page creates the adapter over the list. Later pages were
                        // appended into the same list object, so only a change notification is
                        // needed.
                        if (page == 1) {
                            adapter = new AdapterNewTit(PublishActivity.this, list);
                            lvContentPublish.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
            }
            // Reached for every message, including the what-0 message from onError, so the
            // indicators stop on both success and failure.
            twinklingRefreshLayout.finishLoadmore();
            twinklingRefreshLayout.finishRefreshing();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes before ButterKnife.bind, and binding comes before initView and
        // initEvent, which read the bound fields.
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        initView();
        initEvent();
        loaddata();
    }

    private void loaddata() {
        gotoAddData("1", page);
    }

    private void initEvent() {
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Until a response has been parsed, load-more just stops its indicator and page
                // stays unchanged.
                if (totalPage == null) {
                    twinklingRefreshLayout.finishLoadmore();
                    return;
                }
                // Example: with totalPage "2" and page 1, page becomes 2 and 2 < 2 is false, so
                // page 2 is requested. A further pull makes page 3, and 2 < 3 shows the toast with
                // no request.
                page = page + 1;
                // A totalPage that is not a plain integer makes parseInt throw
                // NumberFormatException.
                int total = Integer.parseInt(totalPage);
                if (total < page) {
                    toast("加载完毕");
                    twinklingRefreshLayout.finishLoadmore();
                } else {
                    gotoAddData("1", page);
                }

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting page to 1 first makes the callback replace the list rather than append
                // to it.
                page = 1;
                gotoAddData("1", 1);
            }
        });
    }

    private void initView() {
        setTopBar(R.color.colorPurple);
        textViewCenter.setText("发布的话题");
        RefreshView refreshView = new RefreshView(this);
        twinklingRefreshLayout.setHeaderView(refreshView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
    }

    @OnClick(R.id.image_view_left)
    public void onClick() {
        finish();
    }

    /**
     * Fetches one page of topics. The URL comes from Http.titleClass with type, the page field and
     * the current user's id from AppState.
     */
    public void gotoAddData(String type, int pageId) {
        OkHttpUtils.getInstance().get(Http.titleClass(type, page, AppState.getInstance().getUserId()), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // totalPage is saved before the array check, so it changes even when a later
                    // step throws.
                    totalPage = jsonObject1.getString("totalPage");
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("params");
                    // fails with a JSONException when the topic array is missing
                    jsonObject2.getJSONArray("circleTopic");
                    // The string is parsed a second time with Gson into the bean. The org.json
                    // calls above serve only to check the structure and read totalPage.
                    NewTitleBean newTitleBean = GsonUtils.GsonToBean(s, NewTitleBean.class);
                    List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list1
                            = newTitleBean.getData().getParams().getCircleTopic();
                    // Decided by the page field: 1 starts a new list, and any other value appends
                    // to the existing one.
                    if (page == 1){
                        list= new ArrayList<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity>();
                    }
                    list.addAll(list1);
                    // Passes the list to the handler with what 5001, the only code handleMessage
                    // handles.
                    Message message = new Message();
                    message.obj = list;
                    message.what = 5001;
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String s) {
                // On failure page steps back by one, but not below 1, so the next pull retries the
                // same page. Example: page 2 fails, page becomes 1, and the next load-more asks
                // for 2 again.
                if (page > 1) {
                    page = page - 1;
                }
                // what 0 matches no case, so the handler just finishes the refresh and load-more
                // indicators.
                handler.sendEmptyMessage(0);
            }
        });
    }
}
