/*
 * Shows a paged list of topics fetched over HTTP, with pull-to-refresh and load-more on a
 * TwinklingRefreshLayout. onCreate binds the views, installs the header and footer, registers the
 * refresh listener and requests page 1. gotoAddData parses each response, records totalPage, fills
 * the shared topic list and posts message 5001 to the handler. The handler then updates the
 * no-result view and the adapter and ends the refresh animations. The page field is shared by the
 * listener, the network callbacks and the handler, and it decides whether a response replaces the
 * list or extends it.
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

/**
 * 最新的话题
 */
public class NewlyUpdateActivity extends BaseActivity {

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
    @Bind(R.id.lv_content_newly)
    ListView lvContentNewly;
    @Bind(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.activity_newly_update)
    LinearLayout activityNewlyUpdate;

    /**
     * 1-based number of the page most recently requested. When it is 1, the next response replaces
     * the list; when it is higher, the response is appended.
     */
    private int page = 1;

    /**
     * Topics gathered so far. The network callback appends to this list and the handler reads it
     * back from the message.
     */
    private List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list;
    private AdapterNewTit adapter;
    /**
     * totalPage keeps the raw string from the last parsed response and stays null until a response
     * has been parsed. Load-more parses it as an int.
     */
    private String totalPage, ctId;

    /**
     * Created without a Looper argument, so it delivers messages on the thread that built the
     * activity, where the views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5001:
                    list = (List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity>) msg.obj;
                    // An empty list shows the no-result view and leaves the adapter unchanged.
                    if (list.size() == 0) {
                        reNoresult.setVisibility(View.VISIBLE);
                    } else {
                        reNoresult.setVisibility(View.GONE);
                        // Page 1 gets a fresh adapter over the new list. Later pages were appended
                        // into that same list object, so a change notification is enough.
                        if (page == 1) {
                            adapter = new AdapterNewTit(NewlyUpdateActivity.this, list);
                            lvContentNewly.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
            }
            // Runs for every message, including the empty what-0 message from onError, so both
            // indicators stop after a success and after a network error.
            twinklingRefreshLayout.finishLoadmore();
            twinklingRefreshLayout.finishRefreshing();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. bind must run before initView and
        // initEvent, because both use the bound fields.
        setContentView(R.layout.activity_newly_update);
        ButterKnife.bind(this);
        initView();
        initEvent();
        loaddata();
    }

    private void loaddata() {
        gotoAddData("3", page);
    }

    private void initEvent() {
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced first and stepped back if totalPage is still null, which
                // means no response has been parsed yet. Example: with totalPage "3" and page 2,
                // page becomes 3 and 3 < 3 is false, so page 3 is fetched. The next pull makes
                // page 4, and 3 < 4 ends with the toast.
                page = page + 1;
                if (totalPage == null) {
                    page = page - 1;
                    twinklingRefreshLayout.finishLoadmore();
                    return;
                }
                // parseInt throws NumberFormatException if the server's totalPage is not a plain
                // integer.
                int total = Integer.parseInt(totalPage);
                if (total < page) {
                    toast("加载完毕");
                    twinklingRefreshLayout.finishLoadmore();
                } else {
                    gotoAddData("3", page);
                }

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Setting page back to 1 before the request makes the callback start a new list
                // instead of appending.
                page = 1;
                gotoAddData("3", 1);
            }
        });
    }

    private void initView() {
        setTopBar(R.color.colorPurple);
        textViewCenter.setText("最新的话题");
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
     * Requests one page of topics. type and pageId go to Http.newlyClass to build the URL, but the
     * callback chooses between replacing and appending by the page field, not by pageId.
     */
    public void gotoAddData(String type, int pageId) {
        OkHttpUtils.getInstance().get(Http.newlyClass(type, pageId), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // totalPage is stored before the topic array is checked, so it is updated even
                    // when a later step throws.
                    totalPage = jsonObject1.getString("totalPage");
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("params");
                    // fails with a JSONException when the topic array is missing
                    jsonObject2.getJSONArray("circleTopic");
                    // Gson parses the whole string a second time into the bean. The org.json steps
                    // above only check the structure and read totalPage.
                    NewTitleBean newTitleBean = GsonUtils.GsonToBean(s, NewTitleBean.class);
                    List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list1
                            = newTitleBean.getData().getParams().getCircleTopic();
                    if (page == 1){
                        list= new ArrayList<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity>();
                    }
                    list.addAll(list1);
                    // The list reaches the handler as msg.obj with what 5001, the only code
                    // handleMessage acts on.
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
                // A failed request rolls page back so the next load-more asks for the same page
                // again, and page never drops below 1. Example: page 3 fails, page becomes 2, and
                // the next pull requests 3 again.
                if (page > 1) {
                    page = page - 1;
                }
                // what 0 matches no case, so the handler only finishes the refresh and load-more
                // indicators.
                handler.sendEmptyMessage(0);
            }
        });
    }
}
