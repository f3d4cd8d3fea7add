/*
 * Lists the live broadcasts of one category, named by the "type" Intent extra, in a two-column
 * pull-to-refresh grid under an ad header. onCreate builds the views, then issues two independent
 * requests. An ad fetch fills and links the header image from its first entry. A paged presenter
 * request answers through addSigns or showLoadFailMsg. pageNo is the shared paging state:
 * onRefresh resets it to 1, onLoadMore advances it, and addSigns reads it to choose between
 * replacing and appending.
 */
package com.dalmelor.silknets.jlkf.live.activity;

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
import com.dalmelor.silknets.jlkf.live.adapter.LiveTypeAdapter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenterImpl;
import com.dalmelor.silknets.jlkf.live.utils.LiveTypeItemDecoration;
import com.dalmelor.silknets.jlkf.live.view.LiveSignView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTypeActivity extends BaseActivity implements LiveSignView, XRecyclerView.LoadingListener {

    @Bind(R.id.type_live_xrv)
    XRecyclerView typeRv;
    private String name;
    private LiveTypeAdapter liveTypeAdapter;
    private LiveSignPresenter liveSignPresenter;
    private ImageView adIv;

    /**
     * Pages count from 1, and every page request sends a size of 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the rows on screen; it is created in initXrv, given to the adapter, and cleared or
     * extended in addSigns.
     */
    List<LiveSignBean.LiveBroadBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_type);
        initViews();
        // initViews has to come first. initDatas writes to adIv from the header, and initEvents
        // needs liveTypeAdapter, which initXrv creates.
        initDatas();
        initEvents();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        liveTypeAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int mode, int position, int type) {
                switch (mode) {
                    case 0:
                        LiveSignBean.LiveBroadBean bean = liveTypeAdapter.data.get(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        OkHttpUtils.getInstance().get(Http.getAds("4"), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject root = new JSONObject(data.toString());
                    String code = root.getString("code");
                    // The ad response is used only when its code field is the string "200".
                    // onError and a JSONException both leave the header image empty and without a
                    // click action.
                    if ("200".equals(code)) {
                        final List<AdBean> adBeen = AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                        // Only the first ad is used, and an empty list leaves the header
                        // untouched. An empty adCode skips the image but still installs the click
                        // handler.
                        if (adBeen.size() > 0) {
                            if (!TextUtils.isEmpty(adBeen.get(0).adCode)) {
                                Glide.with(mContext).load(adBeen.get(0).adCode).into(adIv);
                            }
                            adIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(adBeen.get(0).adLink)) {
                                        Uri uri = Uri.parse(adBeen.get(0).adLink.startsWith("http") ? adBeen.get(0).adLink : "http://" + adBeen.get(0).adLink);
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
            public void onError(String msg) {
            }
        });
        // The presenter receives this activity in its constructor and through setContext before
        // the first page, pageNo 1, is requested.
        liveSignPresenter = new LiveSignPresenterImpl(this);
        liveSignPresenter.setContext(this);
        // The first argument is "1" here and in onRefresh and onLoadMore; only the page number
        // changes between calls.
        liveSignPresenter.getLiveSigns("1", pageNo + "", pageSize + "");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        supportTitle(true);
        // The "type" extra that actionStart puts in is both the title text and the category name
        // that addSigns matches entries against.
        name = getIntent().getStringExtra("type");
        title.setTitleText(name);
        title.setLeftImage(R.mipmap.jlkf_title_back);
        setTopBar(R.color.colorPurple);
        initXrv();
    }

    public static void actionStart(Context context, String name) {
        Intent intent = new Intent(context, LiveTypeActivity.class);
        intent.putExtra("type", name);
        context.startActivity(intent);
    }

    private void initXrv() {
        // The header is inflated against the content view only for layout parameters and not
        // attached, because addHeaderView places it in the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_live_type, (ViewGroup) findViewById(android.R.id.content), false);
        adIv = (ImageView) headView.findViewById(R.id.type_head_ad_iv);
        typeRv.addHeaderView(headView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        typeRv.setLayoutManager(gridLayoutManager);
        // Both spacings are converted from dp to pixels, 10 dp and 2.5 dp, before the grid
        // decoration is built.
        LiveTypeItemDecoration liveTypeItemDecoration = new LiveTypeItemDecoration(
                DensityUtil.dip2px(this, 10),
                DensityUtil.dip2px(this, 2.5f)
        );
        typeRv.addItemDecoration(liveTypeItemDecoration);
        datas = new ArrayList<>();
        liveTypeAdapter = new LiveTypeAdapter(this, datas);
        typeRv.setAdapter(liveTypeAdapter);
        typeRv.setLoadingMoreEnabled(true);
        typeRv.setPullRefreshEnabled(true);
        typeRv.setLoadingListener(this);
    }

    @Override
    public void addSigns(List<LiveSignBean> liveSignBeen) {
        // Page 1 is a refresh: old rows are dropped, the end-of-list flag is reset so loading more
        // works again, and the refresh header is closed.
        if (pageNo == 1) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.clear();
            typeRv.setNoMore(false);
            typeRv.refreshComplete();
        } else {
            // On later pages, an empty result marks the end of the list; otherwise the load-more
            // footer is closed.
            if (liveSignBeen.size() == 0) {
                typeRv.setNoMore(true);
            } else {
                typeRv.loadMoreComplete();
            }
        }
        if (liveSignBeen != null) {
            for (LiveSignBean liveSignBean : liveSignBeen) {
                // Each response entry is a category, and only entries whose name equals this
                // screen's name add their broadcasts. TextUtils.equals treats two nulls as equal,
                // so a null name matches entries without a name.
                if (TextUtils.equals(liveSignBean.name, name)) {
                    if (liveSignBean.liveBroad != null) {
                        datas.addAll(liveSignBean.liveBroad);
                    }
                }
            }
        }
        // The adapter is notified even when nothing matched, so a refresh that returns nothing
        // clears the rows it already had.
        if (datas == null) {
            return;
        }
        liveTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // The list's loading views are reset. A failed later page steps pageNo back: if page 3
        // fails, pageNo returns to 2, so the next load-more asks for page 3 again. A failed page 1
        // stays at 1.
        showDialogs(msg);
        typeRv.reset();
        if (pageNo > 1) pageNo--;
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, which makes addSigns replace the rows rather than
        // append.
        pageNo = 1;
        liveSignPresenter.getLiveSigns("1", pageNo + "", pageSize + "");
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request; a failed load rolls it back.
        pageNo++;
        liveSignPresenter.getLiveSigns("1", pageNo + "", pageSize + "");
    }
}
