/*
 * Shows a paged, pull-to-refresh list of hosts matching a search string passed in the starting
 * intent. onCreate builds the list and adapter, wires item clicks, then loads page 1. Refresh and
 * load-more request pages again through getHosts, whose callback replaces the list on page 1 and
 * appends on later pages. The field pageNo is shared by these entry points and by the error path,
 * which steps it back after a failed load-more. Tapping a host opens the profile screen only when
 * the user is logged in.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.mv.adapter.SearchHostAdapter;
import com.dalmelor.silknets.jlkf.mv.utils.OiDividerItemDecoration;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveHostBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreHostsActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.hosts_more_xrv)
    XRecyclerView moreRv;

    /**
     * Created in initXrv and used by initEvents, so initViews must run first.
     */
    private SearchHostAdapter searchHostAdapter;
    private ArrayList<LiveHostBean> datas;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Search text from the intent's data extra, reused unchanged for every page request.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_hosts);
        // initViews must come before initEvents, which registers on the adapter that initXrv
        // creates; swapping them would dereference a null adapter.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fills moreRv, so it must run before initXrv configures the list.
        ButterKnife.bind(this);
        supportTitle(true);
        title.setTitleText("更多主播");
        title.setLeftImage(R.mipmap.jlkf_title_back);
        setTopBar(R.color.colorPurple);
        initXrv();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        searchHostAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        // Without login only a toast is shown; with login the tapped host's userid
                        // is passed to PesonaActivity under the data extra.
                        if (GlobalVariable.isLogined()) {
                            Intent intent = new Intent(MoreHostsActivity.this, PesonaActivity.class);
                            intent.putExtra("data", searchHostAdapter.data.get(pos).userid);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "请先前往登录", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    private void initXrv() {
        datas = new ArrayList<>();
        searchHostAdapter = new SearchHostAdapter(this, datas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        moreRv.setLayoutManager(manager);
        moreRv.setAdapter(searchHostAdapter);
        moreRv.addItemDecoration(new OiDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Pull-to-refresh calls onRefresh and reaching the end calls onLoadMore, both on this
        // activity as listener.
        moreRv.setPullRefreshEnabled(true);
        moreRv.setLoadingMoreEnabled(true);
        moreRv.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the old rows instead of appending to them.
        pageNo = 1;
        getHosts(content, pageNo, pageSize);
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request; a failed request steps it back, while one that
        // returns no rows leaves the counter ahead of what was actually loaded.
        getHosts(content, ++pageNo, pageSize);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        content = getIntent().getStringExtra("data");
        // The first load uses pageNo 1, so its result replaces the still empty list.
        getHosts(content, pageNo, pageSize);
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks test the page this request was made
     * for: a response for page 3 appends even if the field has changed since.
     */
    private void getHosts(String content, int pageNo, int pageSize) {
        OkHttpUtils.getInstance().get(Http.searchMoreHosts(content, "" + pageNo, "" + pageSize), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject root = new JSONObject(data);
                    String code = root.getString("code");
                    if ("200".equals(code)) {
                        // Rows are read from data.params.livehosts. A missing key throws
                        // JSONException, which is only printed, and any code other than 200 leaves
                        // the list untouched.
                        List<LiveHostBean> liveHostBeen = LiveHostBean.arrayLiveHostBeanFromData
                                (root.getJSONObject("data").getJSONObject("params").getJSONArray("livehosts").toString());
                        if (liveHostBeen.size() > 0) {
                            // Page 1 clears the list and re-enables load-more before adding rows;
                            // later pages end the load-more spinner and append.
                            if (pageNo == 1) {
                                moreRv.setNoMore(false);
                                searchHostAdapter.data.clear();
                                moreRv.refreshComplete();
                            } else {
                                moreRv.loadMoreComplete();
                            }
                            searchHostAdapter.data.addAll(liveHostBeen);
                            searchHostAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page marks the end so no further load-more is offered; for
                            // example, 10 rows on page 2 and then none on page 3 stops paging.
                            moreRv.setNoMore(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                if (pageNo == 1) {
                    moreRv.refreshComplete();
                } else {
                    // Steps the field back so the next load-more asks for the same page again; a
                    // failed request for page 3 leaves pageNo at 2.
                    MoreHostsActivity.this.pageNo--;
                    moreRv.loadMoreComplete();
                }
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Puts the search content under the data extra, which initDatas reads back.
     */
    public static void actionStart(Context context, String content) {
        Intent intent = new Intent(context, MoreHostsActivity.class);
        intent.putExtra("data", content);
        context.startActivity(intent);
    }
}
