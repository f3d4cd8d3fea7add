/*
 * Shows one category of videos in a two-column, paged grid with an ad image above it. The views
 * and adapter are built first and item clicks wired next. Then initDatas fetches the ad and asks
 * HotMvPresenterImpl for page 1, and the presenter answers through loadHotMvs or showLoadFailMsg.
 * Refresh and load-more move the shared pageNo and request again; loadHotMvs replaces the grid on
 * page 1 and appends on later pages. Tapping a video starts PlayActivity with its id and URL.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.live.utils.LiveTypeItemDecoration;
import com.dalmelor.silknets.jlkf.mv.adapter.MvAdapter;
import com.dalmelor.silknets.jlkf.mv.presenter.HotMvPresenterImpl;
import com.dalmelor.silknets.jlkf.mv.view.HotMvView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MV分类页面
 */
public class MvTypeActivity extends BaseActivity implements HotMvView, XRecyclerView.LoadingListener {
    @Bind(R.id.type_mv_xry)
    XRecyclerView typeRv;

    private HotMvPresenterImpl hotMvPresenter;
    private List<RecommendListBean.VideoBean> mvDatas = new ArrayList<>();
    private MvAdapter mvAdapter;
    /**
     * Category key from the data extra, sent as the first argument of every presenter request.
     */
    private String num;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Image inside the list header; it is filled and made clickable only when the ad request
     * returns at least one ad.
     */
    private ImageView adIv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mv_type);
        // Order matters: initViews creates mvAdapter and adIv, which initEvents and the ad
        // callback in initDatas both use.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mvAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        // pos indexes the adapter data directly, and the id is turned into a
                        // string for PlayActivity.
                        RecommendListBean.VideoBean videoBean = mvAdapter.data.get(pos);
                        PlayActivity.actionStart(MvTypeActivity.this, videoBean.id + "", videoBean.videoUrl);
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The ad request and the video request run independently; a failed ad request is ignored
        // and leaves the header as it is.
        OkHttpUtils.getInstance().get(Http.getAds("6"), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject root = new JSONObject(data.toString());
                    String code = root.getString("code");
                    if ("200".equals(code)) {
                        // Only the first ad is used: adCode is loaded as the image source and
                        // adLink is the click target.
                        final List<AdBean> adBeen = AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                        if (adBeen.size() > 0) {
                            if (!TextUtils.isEmpty(adBeen.get(0).adCode)) {
                                Glide.with(mContext).load(adBeen.get(0).adCode).into(adIv);
                            }
                            adIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(adBeen.get(0).adLink)) {
                                        Uri uri = Uri.parse(adBeen.get(0).adLink.startsWith("http") ?
                                                adBeen.get(0).adLink : "http://" + adBeen.get(0).adLink);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
            }
        });
        num = getIntent().getStringExtra("data");
        hotMvPresenter = new HotMvPresenterImpl(this);
        // The initial request passes null as the second argument, whereas refresh and load-more
        // pass "1".
        hotMvPresenter.loadHotMvs(num,null,pageNo+"",pageSize+"");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        supportTitle(true);
        // The title comes from the type extra set by actionStart.
        title.setTitleText(getIntent().getStringExtra("type"));
        title.setLeftImage(R.mipmap.back1);
        setTopBar(getResources().getColor(R.color.theme_focus));
        initXrv();
    }

    private void initXrv() {
        // Inflating against the content root with attachToRoot false gives the header layout
        // params without adding it there; addHeaderView then places it above the grid.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_live_type, (ViewGroup) findViewById(android.R.id.content), false);
        adIv = (ImageView) headView.findViewById(R.id.type_head_ad_iv);
        typeRv.addHeaderView(headView);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        typeRv.setLayoutManager(gridLayoutManager);
        //添加宫格itemDecoration
        final LiveTypeItemDecoration liveTypeItemDecoration = new LiveTypeItemDecoration(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 2.5f));
        // The spacing arguments are 10dp and 2.5dp, converted to pixels for this screen's density.
        typeRv.addItemDecoration(liveTypeItemDecoration);
        // The adapter wraps mvDatas; item clicks and loadHotMvs go through mvAdapter.data.
        mvAdapter = new MvAdapter(this, mvDatas);
        typeRv.setAdapter(mvAdapter);

        typeRv.setPullRefreshEnabled(true);
        typeRv.setLoadingMoreEnabled(true);
        typeRv.setLoadingListener(this);
    }

    /**
     * num becomes the data extra read in initDatas, and name becomes the type extra shown as the
     * title.
     */
    public static void actionStart(Context context, String num, String name) {
        Intent intent = new Intent(context, MvTypeActivity.class);
        intent.putExtra("data", num);
        intent.putExtra("type", name);
        context.startActivity(intent);
    }

    /**
     * After a failure refreshComplete stops both the refresh and load-more indicators, and a page
     * advanced by a failed load-more is stepped back.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        showDialogs(msg);
        typeRv.refreshComplete();
        if (pageNo > 1) pageNo--;
    }

    @Override
    public void loadHotMvs(List<RecommendListBean.VideoBean> hotMvBeen) {
        // A non-empty result on page 1 clears the grid, re-enables load-more and ends the refresh
        // spinner; later pages end the load-more spinner and append.
        if (hotMvBeen.size() > 0) {
            if (pageNo == 1) {
                typeRv.setNoMore(false);
                mvAdapter.data.clear();
                typeRv.refreshComplete();
            }
            else typeRv.loadMoreComplete();
            mvAdapter.data.addAll(hotMvBeen);
            mvAdapter.notifyDataSetChanged();
        }
        else{
            // An empty page stops further load-more and ends any refresh spinner; if page 4
            // returns nothing, pageNo stays 4 and the grid is left as it was.
            typeRv.setNoMore(true);
            typeRv.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so that loadHotMvs clears the old rows.
        pageNo = 1;
        hotMvPresenter.loadHotMvs(num,"1", pageNo+"", pageSize+"");
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request, and showLoadFailMsg steps it back if the request
        // fails.
        hotMvPresenter.loadHotMvs(num,"1", ++pageNo + "", pageSize+"");
    }
}
