/*
 * Builds a video browsing screen: a two-column video grid whose scrolling header holds an ad
 * carousel with dots, a sideways row of video types and one featured video. onCreateRootView binds
 * the views, sets click listeners and then loads data. initDatas checks the network and starts
 * three loads: the types through HomeTypePresenterImpl, which answers through addType or
 * showLoadFailMsg; the first video page through getMvs; and the ads through OkHttpUtils.
 * Pull-to-refresh resets pageNo to 1 and reruns initDatas, while load-more raises pageNo and calls
 * getMvs, whose callbacks fill the header and grid and end the XRecyclerView loading state.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.tools.LogUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.obbero.widget.CarouselView;
import com.obbero.widget.DotView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.mv.activitys.MvTypeActivity;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.mv.adapter.MvAdapter;
import com.dalmelor.silknets.jlkf.mv.adapter.MvTypeAdapter;
import com.dalmelor.silknets.jlkf.mv.presenter.HomeCarousePresenterImpl;
import com.dalmelor.silknets.jlkf.mv.presenter.HomeTypePresenterImpl;
import com.dalmelor.silknets.jlkf.mv.utils.VideoDecoration;
import com.dalmelor.silknets.jlkf.mv.view.HomeTypeView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.HomeTypeBean;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : mv界面
 */
public class JlkfMvFragment extends BaseFragment implements XRecyclerView.LoadingListener,HomeTypeView{
    /**
     * Injected by the generated ViewBinder during ButterKnife.bind in initViews, so it is null
     * before that; initXrv depends on it.
     */
    @Bind(R.id.video_xrv)
    XRecyclerView videoXrv;
    private MvTypeAdapter mvTypeAdapter;
    private RecyclerView typeRv;
    private MvAdapter mvAdapter;
    /**
     * Inflated in initXrv with no parent; it holds the carousel, the type row and the featured
     * video views that getMvs fills for page 1.
     */
    private View headView;
    private HomeTypePresenterImpl homeTypePresenter;
    private RelativeLayout noNetworkRl;
    private HomeCarousePresenterImpl homeCarousePresenter;
    private CarouselView carouselView;
    private DotView dotView;
    /**
     * Page counter kept in the field: onRefresh sets it to 1, onLoadMore raises it, and a failed
     * later-page request in getMvs steps it back.
     */
    private int pageNo=1;
    /**
     * Load-more requests this many; the first page requests one fewer.
     */
    private int pageSize=10;


    /**
     * Handed to MvAdapter in initXrv; getMvs adds to and clears mvAdapter.data.
     */
    private List<RecommendListBean.VideoBean> mvDatas=new ArrayList<>();

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.jlkf_fragment_videos, container, false);
        // Order matters: initViews binds videoXrv and creates both adapters, which initEvents
        // needs for its listeners, and initDatas needs noNetworkRl, which initXrv looks up.
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }



    @Override
    protected void initViews() {
        super.initViews();
        // Must come before initXrv, which uses videoXrv right away.
        ButterKnife.bind(this, rootView);
        initXrv();
        initEvents();
    }

    private void initXrv() {

        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_videos_xrv, null);
        carouselView = (CarouselView) headView.findViewById(R.id.widget_carousel_view);
        dotView = (DotView) headView.findViewById(R.id.dotView);
        carouselView.setResourceId(R.layout.image_mv);
        // The carousel calls onBindViewHolder for each page with one of the AdBean items added in
        // initDatas, and onStateChange with the shown position so the dot row follows it.
        carouselView.setCarouselPlan(new CarouselView.CarouselPlan() {
            @Override
            public void onBindViewHolder(View v, Object bean) {
                AdBean carouseBean = (AdBean) bean;

                ImageView iv = (ImageView) v.findViewById(R.id.image);
                TextView content = (TextView) v.findViewById(R.id.content);
                content.setText(carouseBean.adName);

                // Without an ad code no image is requested and the ImageView keeps whatever it
                // showed before.
                if (!TextUtils.isEmpty(carouseBean.adCode)) {
                    Glide.with(JlkfMvFragment.this.getContext()).load(ImageUrlUtil.getImgFullFormatUrl(JlkfMvFragment.this.getContext(), carouseBean.adCode)).into(iv);
                }

                iv.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {

                    }
                });
            }

            @Override
            public void onStateChange(int position) {
                if (dotView != null)
                    dotView.setChecked(position);

            }
        });
        List<String> datas = new ArrayList<>();
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        // Types scroll sideways; the adapter starts with an empty list that addType fills later.
        typeRv = (RecyclerView) headView.findViewById(R.id.fragment_videos_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRv.setLayoutManager(manager);
        List<HomeTypeBean> typeDatas = new ArrayList<>();
        mvTypeAdapter = new MvTypeAdapter(getContext(), typeDatas);
        typeRv.setAdapter(mvTypeAdapter);

        // The header scrolls with the grid, above the videos.
        videoXrv.addHeaderView(headView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        videoXrv.setLayoutManager(gridLayoutManager);
        // Spacing is given in dp, 10 and 2.5, and converted to pixels for the device density.
        VideoDecoration videoDecoration = new VideoDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 2.5f));
        videoXrv.addItemDecoration(videoDecoration);
        mvAdapter = new MvAdapter(getContext(), mvDatas);
        videoXrv.setAdapter(mvAdapter);
        videoXrv.setLoadingMoreEnabled(true);
        videoXrv.setPullRefreshEnabled(true);
        videoXrv.setLoadingListener(this);

        noNetworkRl = (RelativeLayout) rootView.findViewById(R.id.no_network_rl);
        // Tapping the no-network panel reruns initDatas, which checks the connection again.
        noNetworkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mvTypeAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                       // Type 0 opens the type screen with the tapped type's id as a string and
                       // its name; other types do nothing.
                       MvTypeActivity.actionStart(getContext(),""+mvTypeAdapter.data.get(pos).id,mvTypeAdapter.data.get(pos).name);
                        break;
                }
            }
        });
        mvAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type){

                    case 0:
                        // pos indexes the adapter's data, which takes each page's videos from
                        // index 1 on, so the featured video is not in this list.
                        RecommendListBean.VideoBean videoBean =  mvAdapter.data.get(pos);
                        PlayActivity.actionStart(getContext(),videoBean.id+"",videoBean.videoUrl);
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // When offline, show the retry panel and hide the list; no request is sent.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            noNetworkRl.setVisibility(View.VISIBLE);
            videoXrv.setVisibility(View.GONE);
        }else {

            noNetworkRl.setVisibility(View.GONE);
            videoXrv.setVisibility(View.VISIBLE);


            // A new presenter on each call; its result comes back through addType or
            // showLoadFailMsg.
            homeTypePresenter = new HomeTypePresenterImpl(this);
            homeTypePresenter.getHomeType();

            // The first page asks for pageSize-1, that is 9: element 0 goes to the featured header
            // and the other 8 fill four grid rows of two.
            getMvs(pageNo,pageSize-1);


            // The carousel is filled only when code is "200" and the data array is not empty; then
            // the dot count is set to the ad count and autoplay starts. Errors are ignored.
            OkHttpUtils.getInstance().get(Http.getAds("5"), new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    try {
                        JSONObject root = new JSONObject(data.toString());
                        String code = root.getString("code");

                        if ("200".equals(code)) {

                            List<AdBean> adBeen = AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                            if (adBeen.size() > 0) {
                                carouselView.addAll(adBeen);
                                dotView.setDotNum(adBeen.size());
                                carouselView.startPlay();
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

            
        }
        
    }

    /**
     *
     * @param pageNo 页数
     * @param pageSize 每页多少条
     */
    private void getMvs(final int pageNo, int pageSize) {

        // pageNo here is the parameter, final so the callbacks see the page that was requested and
        // not the field.
        OkHttpUtils.getInstance().get(Http.getMvs("1","" + pageNo,"" + pageSize), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {

                try {
                    JSONObject root = new JSONObject(data);
                    String code = root.getString("code");


                    if ("200".equals(code)) {

                        // Videos are read from data.params.videos; a missing key throws
                        // JSONException, which is only printed.
                        final List<RecommendListBean.VideoBean> videoBeen = RecommendListBean.VideoBean.arrayVideoBeanFromData(root.getJSONObject("data").getJSONObject("params").getJSONArray("videos").toString());
                        if (videoBeen.size()>0){

                            // Page 1 replaces the list: it allows load-more again, clears the old
                            // items, ends the refresh spinner and shows element 0 as the featured
                            // video.
                            if (pageNo==1){
                                videoXrv.setNoMore(false);
                                mvAdapter.data.clear();
                                videoXrv.refreshComplete();


                                if (!TextUtils.isEmpty(videoBeen.get(0).picture)){
                                    Glide.with(mContext).load(ImageUrlUtil.getImgFullFormatUrl(mContext,videoBeen.get(0).picture)).into((ImageView) headView.findViewById(R.id.hot_iv));
                                }
                                // The listener captures videoBeen, so a tap opens this page's
                                // first video even after later pages have loaded.
                                headView.findViewById(R.id.hot_iv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PlayActivity.actionStart(getContext(),videoBeen.get(0).id+"",videoBeen.get(0).videoUrl);

                                    }
                                });
                                ((TextView) headView.findViewById(R.id.hot_title_tv)).setText(videoBeen.get(0).name);
                                ((TextView) headView.findViewById(R.id.hot_person_tv)).setText(NumberUtils.formatNum(videoBeen.get(0).clickNum)+"次观看");
                            }else{
                                // Later pages keep the existing items and only end the load-more
                                // spinner.
                                videoXrv.loadMoreComplete();
                            }


                            // Element 0 of every page stays out of the grid; for example, a later
                            // page of 10 adds 9 items, and a page of one adds none.
                            if (videoBeen.size()>1){
                                mvAdapter.data.addAll(videoBeen.subList(1,videoBeen.size()));
                            }
                            mvAdapter.notifyDataSetChanged();
                        }else {
                            // An empty page marks the end, so XRecyclerView stops offering
                            // load-more until a page-1 result sets this back to false.
                            videoXrv.setNoMore(true);
                        }



                    }else {
                        // A code other than "200" is only logged; nothing changes on screen.
                        LogUtils.e("jlkfMvFragment - 174");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String code) {
                // Ends whichever spinner the request started. A failed later page moves the field
                // back; for example, failing page 3 leaves it at 2, so the next load-more asks for
                // 3 again.
                if (pageNo==1){
                    videoXrv.refreshComplete();
                }else{
                    videoXrv.loadMoreComplete();
                    JlkfMvFragment.this.pageNo = pageNo - 1;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting before initDatas makes getMvs take the page-1 path, which clears the grid.
        pageNo=1;
        initDatas();


    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request. A failed load-more steps it back; an empty one
        // leaves it advanced.
        pageNo+=1;
        // Later pages ask for the full pageSize of 10.
        getMvs(pageNo,pageSize);


    }
    @Override
    public void addType(List<HomeTypeBean> types) {
        // The list is replaced rather than appended to, so repeated refreshes do not stack copies
        // of the types.
        mvTypeAdapter.data.clear();
        mvTypeAdapter.data.addAll(types);
        mvTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Shows the presenter's failure text in a dialog through BaseFragment.
        showDialogs(msg);
    }
}
