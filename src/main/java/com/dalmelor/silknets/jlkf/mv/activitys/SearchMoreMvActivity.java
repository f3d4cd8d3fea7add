/*
 * Shows a paged, pull-to-refresh list of videos for a search keyword passed in by actionStart
 * under the extra "data". onCreate builds the list and adapter, wires item clicks to PlayActivity,
 * then fetches page 1. onRefresh and onLoadMore fetch again through getMvs, which parses each
 * response into SearchBean items and either replaces or extends the adapter's data. On failure,
 * finishLoading stops the matching indicator and undoes the page increment for load-more.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.mv.adapter.SearchAdapter;
import com.dalmelor.silknets.jlkf.mv.utils.OiDividerItemDecoration;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.SearchBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMoreMvActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.mv_more_search_xrv)
    XRecyclerView moreRv;
    private SearchAdapter searchAdapter;

    /**
     * The search keyword, read from the intent in initDatas and sent with every page request.
     */
    private String content;

    private int pageNo = 1;
    private int pageSize = 10;

    private ArrayList<SearchBean> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more_mv);
        initViews();
        initEvents();
        // Order matters. initViews creates searchAdapter through initXrv, initEvents then attaches
        // a listener to it, and only then does initDatas start the first request.
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding happens before initXrv, which configures moreRv straight away.
        ButterKnife.bind(this);
        supportTitle(true);
        title.setTitleText("更多视频");
        title.setLeftImage(R.mipmap.back1);
        setTopBar(R.color.colorPurple);
        initXrv();
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        searchAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        PlayActivity.actionStart(SearchMoreMvActivity.this,""+searchAdapter.data.get(pos).id,searchAdapter.data.get(pos).videoUrl);
                        break;
                }
            }
        });

    }

    private void initXrv() {

        datas = new ArrayList<SearchBean>();
        searchAdapter = new SearchAdapter(this,datas);
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        moreRv.setLayoutManager(manager);
        moreRv.setAdapter(searchAdapter);
        moreRv.addItemDecoration(new OiDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // With both gestures enabled and this activity registered, XRecyclerView calls onRefresh
        // and onLoadMore below.
        moreRv.setPullRefreshEnabled(true);
        moreRv.setLoadingMoreEnabled(true);
        moreRv.setLoadingListener(this);

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes getMvs clear the old items before adding the new ones.
        pageNo = 1;
        getMvs(content,pageNo,pageSize);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment, so the first load-more asks for page 2. pageNo is restored if the
        // request fails, not if it returns nothing.
        getMvs(content,++pageNo,pageSize);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        content = getIntent().getStringExtra("data");
        getMvs(content,pageNo,pageSize);
    }


    /**
     * The parameter pageNo shadows the field. The callbacks see the page this request asked for,
     * not whatever the field holds when the response arrives. It is final so the anonymous
     * listener can read it.
     */
    private void getMvs(String content, final int pageNo, int pageSize){
        OkHttpUtils.getInstance().get(Http.searchMoreMvs(content,pageNo+"",pageSize+""), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject root = new JSONObject(data);
                    String code = root.getString("code");
                    // Any other code, and any onError, only stops the refresh or load-more
                    // indicator.
                    if("200".equals(code)){
                        // Items come from data.params.videos. A missing key throws JSONException,
                        // which is handled like a failed request below.
                        List<SearchBean> videoBeen = SearchBean.arraySearchBeanFromData(root.getJSONObject("data").getJSONObject("params").getJSONArray("videos").toString());
                        // An empty page marks the list as having no more items. When a refresh
                        // returns nothing, the old items are cleared and the refresh completes.
                        if(videoBeen.size() > 0){
                            if(pageNo == 1){
                                // Clearing the no-more flag lets load-more run again after an
                                // earlier empty page switched it off.
                                moreRv.setNoMore(false);
                                searchAdapter.data.clear();
                                moreRv.refreshComplete();
                            }else{
                                moreRv.loadMoreComplete();
                            }
                            searchAdapter.data.addAll(videoBeen);
                            searchAdapter.notifyDataSetChanged();
                        }else{
                            if(pageNo == 1){
                                searchAdapter.data.clear();
                                searchAdapter.notifyDataSetChanged();
                                moreRv.refreshComplete();
                            }
                            moreRv.setNoMore(true);
                        }
                    }else{
                        finishLoading(pageNo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body ends the indicator just as onError does, and for load-more
                    // it also rolls back the page.
                    finishLoading(pageNo);
                }
            }

            @Override
            public void onError(String code) {
                finishLoading(pageNo);
            }
        });
    }

    /**
     * page is the page the failed request asked for. For load-more the field is lowered by one to
     * undo the increment in onLoadMore: if a request for page 3 fails, pageNo drops back to 2 and
     * the next load-more asks for page 3 again.
     */
    private void finishLoading(int page){
        if(page == 1){
            moreRv.refreshComplete();
        }else{
            pageNo--;
            moreRv.loadMoreComplete();
        }
    }

    /**
     * The caller's keyword travels as the "data" extra, which initDatas reads as content.
     */
    public static void actionStart(Context context,String content){
        Intent intent = new Intent(context,SearchMoreMvActivity.class);
        intent.putExtra("data",content);
        context.startActivity(intent);
    }
}
