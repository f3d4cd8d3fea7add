/*
 * Shows a paged list of topics fetched from the server with type "2" for the current user, with
 * pull-to-refresh and load-more. Each reply is parsed into topic beans and a total page count,
 * added to a shared list and posted to the handler. The handler shows the empty placeholder or
 * binds the adapter, then stops both refresh indicators. The page field, shared by the listener,
 * the request and the handler, decides whether the list is replaced or appended.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RespondActivity extends BaseActivity {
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
    @Bind(R.id.lv_content_respond)
    ListView lvContentRespond;
    @Bind(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.activity_respond)
    LinearLayout activityRespond;
    private AdapterNewTit adapter;
    private List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list;
    /**
     * 1-based index of the page last requested; onLoadMore advances it and onError steps it back.
     */
    private int page = 1;
    /**
     * The server's total page count as a string, still null until a first reply has been parsed.
     */
    private String totalPage;
    private String ctId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respond);
        // Binding must follow setContentView and come before initView, which writes to the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        loaddata();

    }

    private void loaddata() {
        gotoAddData("2", page);
    }

    private void initEvent() {
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage "3" and page 3, page becomes 4; since 3 < 4 the end
                // message is shown, no request is made and page stays 4. With page 1 it becomes 2
                // and page 2 is requested.
                page++;
                // totalPage is null until a page has come.
                if (totalPage == null) {
                    page = page - 1;
                    twinklingRefreshLayout.finishLoadmore();
                    return;
                }
                int pages = Integer.parseInt(totalPage);

                if (pages < page) {
                    toast("加载完毕");
                    twinklingRefreshLayout.finishLoadmore();
                } else {
                    gotoAddData("2", page);
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting page first makes the reply start a new list instead of appending.
                page = 1;
                gotoAddData("2", 1);
            }
        });

    }

    /**
     * Network replies arrive here as message 5001, so the list, adapter and views are changed on
     * this handler's thread rather than in the callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 5001:

                    list = (List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity>) msg.obj;
                    // After page 1, earlier items stay in the list, so a zero size means page 1
                    // came back empty.
                    if (list.size() == 0) {
                        reNoresult.setVisibility(View.VISIBLE);
                    } else {
                        reNoresult.setVisibility(View.GONE);
                        // Page 1 gets a new adapter over the fresh list; later pages were appended
                        // to that same list object, so only notifyDataSetChanged is called.
                        if (page == 1) {
                            adapter = new AdapterNewTit(RespondActivity.this, list);
                            lvContentRespond.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();

                        }
                    }
                    break;
            }
            // Reached for every message, including the empty one sent on error, so both indicators
            // stop either way.
            twinklingRefreshLayout.finishLoadmore();
            twinklingRefreshLayout.finishRefreshing();
        }
    };

    private void initView() {
        setTopBar(R.color.colorPurple);
        textViewCenter.setText("回应的话题");
        RefreshView refreshView = new RefreshView(this);
        twinklingRefreshLayout.setHeaderView(refreshView);//设置头部视图
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);//设置底部视图
    }

    @OnClick(R.id.image_view_left)
    public void onClick() {

        finish();
    }

    public void gotoAddData(String type, int pageId) {
        // The URL is built from the page field with the type and current user id.
        OkHttpUtils.getInstance().get(Http.titleClass(type, page, AppState.getInstance().getUserId()), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String val) {
                NewTitleBean newTitleBean = GsonUtils.GsonToBean(val, NewTitleBean.class);
                List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> circleTopic = newTitleBean.getData().getParams().getCircleTopic();
                try {
                    JSONObject jsonObject = new JSONObject(val);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A missing key makes getString or the other lookups throw; the exception is
                    // only printed and no message is posted.
                    totalPage = data.getString("totalPage");
                    JSONObject params = data.getJSONObject("params");
                    JSONArray circleTopic1 = params.getJSONArray("circleTopic");
                    // Page 1 starts a fresh list; later pages add their topics to the existing
                    // one.
                    if (page == 1) {
                        list = new ArrayList<>();
                    }
                    list.addAll(circleTopic);
                    Message message = new Message();
                    message.obj = list;
                    message.what = 5001;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is left as is.
                if (page > 1) {
                    page = page - 1;
                }
                toast("获取数据失败");
                handler.sendEmptyMessage(0);
            }
        });
    }

}
