/*
 * Builds a scrolling page with a header card for the carousel and a featured live broadcast, a
 * two-column grid of live broadcasts, and a footer holding an ad, a featured hot video and a
 * second two-column grid of hot videos. onCreateRootView inflates the layout and builds the
 * header, footer and both adapters. It then wires their taps and starts loading. initDatas
 * requests the carousel, the ad and the live list, and the live-list callbacks (addLives or
 * showLoadFailMsg) then start getMvs for the hot videos. In both lists the first item fills a
 * featured slot and the rest go to a grid. Pull-to-refresh repeats the carousel and live-list
 * requests, and the network callbacks check lvLiveWevedio for null before touching it.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.live.activity.LookingActivity;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.live.presenter.LiveListPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveListPresenterImpl;
import com.dalmelor.silknets.jlkf.live.view.LiveListView;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.mv.adapter.PopVedioAdapter;
import com.dalmelor.silknets.jlkf.mv.adapter.WeVedioAdapter;
import com.dalmelor.silknets.jlkf.mv.event.MoreEvent;
import com.dalmelor.silknets.jlkf.mv.presenter.HomeCarousePresenterImpl;
import com.dalmelor.silknets.jlkf.mv.utils.VideoDecoration2;
import com.dalmelor.silknets.jlkf.mv.view.HomeCarouselView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.CarouseBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.bean.NewHomeListBackBean;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeVedioFragment extends BaseFragment implements HomeCarouselView, LiveListView, XRecyclerView.LoadingListener {
    @Bind(R.id.lv_live_wevedio)
    XRecyclerView lvLiveWevedio;
    /**
     * Grid nested inside the footer view; initView looks it up by hand rather than through
     * binding.
     */
    RecyclerView lvHotWevedio;
    private TextView lookTv;
    private TextView timeTv;
    private TextView tilteTv;
    private ImageView topIv;
    /**
     * No code in this class changes pageNo, so every live-list and hot-video request asks for page
     * 1 with five items.
     */
    private int pageNo = 1;//精选从1开始
    private int pageSize = 5;//精选每次请求5条数据
    private ImageView mvHeadIv;
    private TextView mvHeadTitleTv;
    private TextView mvHeadLookTv;
    private ImageView footAdIv;
    private ImageView mvFootIv;
    private TextView mvFootTitleTv;
    private TextView mvFootLookTv;
    private LinearLayout mvLiveHeadLl;

    private HomeCarousePresenterImpl homeCarousePresenter;
    private LiveListPresenter liveListPresenter;
    private PopVedioAdapter popVedioAdapter2;
    private WeVedioAdapter weVedioAdapter;
    /**
     * Initial backing list handed to PopVedioAdapter; later code reads and edits
     * popVedioAdapter2.data rather than this field.
     */
    List<RecommendListBean.VideoBean> vedioes;
    /**
     * Shown in place of the list when there is no connection; tapping it runs initDatas again.
     */
    private RelativeLayout noNetworkRl;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup group) {
        // Inflated without attaching to group; rootView is the inherited field that initView later
        // searches for the no-network panel.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_wevedio, group, false);
        // Binding must come before initView, which adds the header and footer to lvLiveWevedio.
        ButterKnife.bind(this, rootView);
        initView();
        // initEvent must follow initView because it sets listeners on both adapters, which
        // initView creates; in the other order the adapters would still be null.
        initEvent();
        // Loading comes last so every callback finds the header, footer and adapters already in
        // place.
        initDatas();
        return rootView;
    }

    /**
     * Checks connectivity first; when offline only the no-network panel shows and no request is
     * made. When online it creates fresh presenters and fires three independent requests: the
     * carousel with "0", the ads with "2" and page pageNo of the live list with type "1".
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            noNetworkRl.setVisibility(View.VISIBLE);
            lvLiveWevedio.setVisibility(View.GONE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            lvLiveWevedio.setVisibility(View.VISIBLE);
            homeCarousePresenter = new HomeCarousePresenterImpl(this);
            homeCarousePresenter.loadCarouse("0");
            // The ad response is parsed inline; only a "200" code is handled, and only the first
            // ad's image goes into the footer.
            OkHttpUtils.getInstance().get(Http.getAds("2"), new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s.toString());
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            List<AdBean> adBeen = AdBean.arrayAdBeanFromData(jsonObject.getJSONArray("data").toString());
                            if (adBeen.size() > 0) {
                                if (!TextUtils.isEmpty(adBeen.get(0).adCode)) {
                                    Glide.with(mContext).load(ImageUrlUtil.getImgFullFormatUrl(mContext, adBeen.get(0).adCode)).into(footAdIv);
                                }
                                footAdIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, so the footer ad keeps whatever it showed
                        // before.
                        e.printStackTrace();
                    }
                }

                // Ad failures are ignored.
                @Override
                public void onError(String s) {
                }
            });
            // The live-list result, success or failure, is what later starts the hot-video
            // request, through addLives or showLoadFailMsg.
            liveListPresenter = new LiveListPresenterImpl(this);
            liveListPresenter.getLiveList("1", pageNo + "", pageSize + "");
        }
    }

    //热门视频
    private void getMvs(final int pageNo, int pageSize) {
        // Requests hot videos of type "2" and expects the list at data.params.videos. The pageNo
        // parameter shadows the field and is captured by the callback below.
        OkHttpUtils.getInstance().get(Http.getMvs("2", pageNo + "", pageSize + ""), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        JSONObject returnObject = jsonObject.getJSONObject("data");
                        JSONObject jsonObject1 = returnObject.getJSONObject("params");
                        final List<RecommendListBean.VideoBean> videoBeen = RecommendListBean.VideoBean.arrayVideoBeanFromData(jsonObject1.getJSONArray("videos").toString());
                        if (videoBeen.size() > 0) {
                            // Page 1 replaces the grid contents and sets the featured footer
                            // video. For example, a first page of 5 videos puts videos[0] in the
                            // footer slot and the other 4 in the grid.
                            if (pageNo == 1) {
                                LogUtils.e("//", "onNewData: " + pageNo);
                                popVedioAdapter2.data.clear();
                                if (!TextUtils.isEmpty(videoBeen.get(0).picture)) {
                                    Glide.with(mContext).load(ImageUrlUtil.getImgFullFormatUrl(mContext, videoBeen.get(0).picture)).into(mvFootIv);
                                }
                                mvFootIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The listener holds this response's list, so a tap plays
                                        // the video that was first when this response arrived.
                                        PlayActivity.actionStart(getContext(), videoBeen.get(0).id + "", videoBeen.get(0).videoUrl);
                                    }
                                });
                                mvFootTitleTv.setText(videoBeen.get(0).name);
                                mvFootLookTv.setText(NumberUtils.formatNum(videoBeen.get(0).clickNum) + "次观看");
                            }
                            // Index 0 never goes into the grid; with a single video the grid gets
                            // nothing new.
                            if (videoBeen.size() > 1) {
                                popVedioAdapter2.data.addAll(videoBeen.subList(1, videoBeen.size()));
                            }
                            // Reached only when at least one video came back; an empty list leaves
                            // the old grid on screen.
                            popVedioAdapter2.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Ends the pull-to-refresh animation while the view is still bound, whether
                    // parsing succeeded or threw.
                    if (lvLiveWevedio != null) {
                        lvLiveWevedio.refreshComplete();
                    }
                }
            }

            // On failure only the refresh animation stops; both footer areas keep their previous
            // contents.
            @Override
            public void onError(String s) {
                if (lvLiveWevedio != null) {
                    lvLiveWevedio.refreshComplete();
                }
            }
        });
    }

    /**
     * Registers item taps for both grids. Type 0 is the only event handled, and each handler reads
     * the tapped row from the adapter's current data by position.
     */
    private void initEvent() {
        //热门视频的监听
        popVedioAdapter2.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        RecommendListBean.VideoBean videoBean = popVedioAdapter2.data.get(pos);
                        PlayActivity.actionStart(getContext(), videoBean.id + "", videoBean.videoUrl);
                        break;
                }
            }
        });
        weVedioAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        LiveSignBean.LiveBroadBean bean = weVedioAdapter.data.get(pos);
                        LookingActivity.actionStart(getContext(), "1", String.valueOf(bean.id), bean.rmtpPullUrl, bean.liveName, bean.shotPlayUrl, bean.roomId, bean.userId, bean.isFocus, bean.liveName, bean.hlsPullUrl);
                        break;
                }
            }
        });
    }

    /**
     * Header and footer are inflated with the activity content view as parent only for layout
     * params, not attached. The header holds the carousel card, the featured live broadcast and a
     * "more" link. The footer holds the ad, the featured hot video, the hot-video grid and another
     * "more" link.
     */
    private void initView() {
        //轮播
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.wevedio_live, (ViewGroup) findViewById(android.R.id.content), false);
        lookTv = (TextView) headView.findViewById(R.id.head_live_look_tv);
        timeTv = (TextView) headView.findViewById(R.id.head_live_time_tv);
        tilteTv = (TextView) headView.findViewById(R.id.head_live_title_tv);
        topIv = (ImageView) headView.findViewById(R.id.head_live_iv);

        mvHeadIv = (ImageView) headView.findViewById(R.id.head_live_mv_iv);
        mvHeadTitleTv = (TextView) headView.findViewById(R.id.head_live_mv_title_tv);
        mvHeadLookTv = (TextView) headView.findViewById(R.id.head_live_mv_look_tv);
        mvLiveHeadLl = (LinearLayout) headView.findViewById(R.id.live_head_ll);
        TextView liveMoreTv = (TextView) headView.findViewById(R.id.live_more_tv);
        liveMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts MoreEvent(1) on the default EventBus for a subscriber elsewhere; the
                // footer link posts MoreEvent(2) instead.
                EventBus.getDefault().post(new MoreEvent(1));
            }
        });
        lvLiveWevedio.addHeaderView(headView);
        //底部
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.wewedio_video, (ViewGroup) findViewById(android.R.id.content), false);
        footAdIv = (ImageView) footView.findViewById(R.id.foot_ad_iv);
        //底部热门
        mvFootIv = (ImageView) footView.findViewById(R.id.foot_mv_iv);
        mvFootTitleTv = (TextView) footView.findViewById(R.id.foot_mv_title_tv);
        mvFootLookTv = (TextView) footView.findViewById(R.id.foot_mv_look_tv);
        //热门列表
        lvHotWevedio = (RecyclerView) footView.findViewById(R.id.lv_hot_wevedio);
        //更多Tv
        TextView mvMoreTv = (TextView) footView.findViewById(R.id.mv_more_tv);
        mvMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MoreEvent(2));
            }
        });
        lvLiveWevedio.addFootView(footView);
        //热门主播的适配器
        List<LiveSignBean.LiveBroadBean> datas = new ArrayList<>();
        weVedioAdapter = new WeVedioAdapter(getContext(), datas);
        // The live grid and the nested hot-video grid both use two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        lvLiveWevedio.setLayoutManager(gridLayoutManager);
        lvLiveWevedio.setAdapter(weVedioAdapter);
        // Registers this fragment for the pull-to-refresh and load-more callbacks below.
        lvLiveWevedio.setLoadingListener(this);
        //热门视频的适配器
        vedioes = new ArrayList<>();
        popVedioAdapter2 = new PopVedioAdapter(getContext(), vedioes);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
        lvHotWevedio.setLayoutManager(gridLayoutManager2);
        lvHotWevedio.setAdapter(popVedioAdapter2);
        // The spacing values 10dp and 2.5dp are converted to pixels for the screen density before
        // VideoDecoration2 receives them.
        VideoDecoration2 videoDecoration2 = new VideoDecoration2(DensityUtil.dip2px(getContext(), 10f), DensityUtil.dip2px(getContext(), 2.5f));
        lvHotWevedio.addItemDecoration(videoDecoration2);
        //noNetwork
        noNetworkRl = (RelativeLayout) rootView.findViewById(R.id.no_network_rl);
        noNetworkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the full connectivity check and loading sequence.
                initDatas();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field. Network callbacks arriving after this check lvLiveWevedio
        // for null.
        ButterKnife.unbind(this);
    }

    /**
     * Binds the view fields to the view returned by the BaseFragment implementation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Only the first carousel entry is shown, in the header card; an empty list leaves the card
     * unchanged.
     */
    @Override
    public void addCarousel(final List<CarouseBean> carouseBeen) {
        if (carouseBeen.size() > 0) {
            final CarouseBean carouseBean = carouseBeen.get(0);
            tilteTv.setText(carouseBean.name);
            // videoTime is in milliseconds. For example, 125000 becomes 125 seconds and shows as
            // 2:5, because the seconds part is the remainder without zero padding.
            long seconds = carouseBean.videoTime / 1000;
            timeTv.setText("时长|" + seconds / 60 + ":" + (seconds - (seconds / 60) * 60));
            lookTv.setText(NumberUtils.formatNum(carouseBean.clickNum) + "次观看" + "   " + NumberUtils.formatNum(carouseBean.commentNum) + "次评论");
            Glide.with(getContext()).load(carouseBean.pictureGif).into(topIv);
            topIv.setOnClickListener(new ClickUtils.OnClickListener() {
                @Override
                public void onClick(View v, int type, int pos, int child) {
                    // A tap does nothing when the entry has no video URL.
                    if (!TextUtils.isEmpty(carouseBean.videoUrl)) {
                        PlayActivity.actionStart(getContext(), carouseBean.vId + "", carouseBean.videoUrl);
                    }
                }
            });
        }
    }

    /**
     * A failed live list still starts the hot-video request so the footer gets filled. It also
     * stops the refresh animation if the view is still bound.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        getMvs(pageNo, pageSize);
        if (lvLiveWevedio != null) {
            lvLiveWevedio.refreshComplete();
        }
    }

    //上面的热门主播数据
    @Override
    public void addLives(final List<LiveSignBean.LiveBroadBean> liveBroadBeen) {
        // Each live-list result also restarts the hot-video request, which is how pull-to-refresh
        // reloads the footer. The first broadcast fills the header slot and the rest replace the
        // grid: 3 broadcasts give one header item and 2 grid cells, and an empty list hides the
        // header row.
        getMvs(pageNo, pageSize);
        weVedioAdapter.data.clear();
        if (liveBroadBeen.size() > 0) {
            mvLiveHeadLl.setVisibility(View.VISIBLE);
            // The header tap is wired only when the snapshot URL is non-empty.
            if (!TextUtils.isEmpty(liveBroadBeen.get(0).shotPlayUrl)) {
                Glide.with(getContext()).load(ImageUrlUtil.getImgFullFormatUrl(mContext, liveBroadBeen.get(0).shotPlayUrl)).into(mvHeadIv);
                mvHeadIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final LiveSignBean.LiveBroadBean bean = liveBroadBeen.get(0);
                        LookingActivity.actionStart(getContext(), "1", String.valueOf(bean.id), bean.rmtpPullUrl, bean.liveName, bean.shotPlayUrl, bean.roomId, bean.userId, bean.isFocus, bean.liveName, bean.hlsPullUrl);
                    }
                });
            }
            mvHeadTitleTv.setText(liveBroadBeen.get(0).liveName);
            mvHeadLookTv.setText(NumberUtils.formatNum(liveBroadBeen.get(0).clickNum) + "次观看");
            if (liveBroadBeen.size() > 1) {
                weVedioAdapter.data.addAll(liveBroadBeen.subList(1, liveBroadBeen.size()));
            }
        } else {
            mvLiveHeadLl.setVisibility(View.GONE);
        }
        // Called in both branches, so an empty result also clears the grid on screen.
        weVedioAdapter.notifyDataSetChanged();
    }

    /**
     * Reruns the live list and carousel with the presenters created by initDatas; hot videos
     * reload from the live-list callback rather than from here.
     */
    @Override
    public void onRefresh() {
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            noNetworkRl.setVisibility(View.VISIBLE);
            lvLiveWevedio.setVisibility(View.GONE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            lvLiveWevedio.setVisibility(View.VISIBLE);
            liveListPresenter.getLiveList("1", pageNo + "", pageSize + "");
            homeCarousePresenter.loadCarouse("0");
        }
    }

    /**
     * Load-more requests nothing.
     */
    @Override
    public void onLoadMore() {
    }
    /**
     * EventBus handler run on the main thread for any posted object; only NewHomeListBackBean is
     * used. It scans the hot-video grid for the first entry equal to the event's id. If the
     * event's comment flag is set, it adds one to that entry's clickNum and redraws. The loop
     * stops at the first match either way.
     */
    public void onEventMainThread(Object object) {
        if(object == null || !(object instanceof NewHomeListBackBean) ){
            return;
        }
        NewHomeListBackBean mNewHomeListBackBean = (NewHomeListBackBean)object;
        if(popVedioAdapter2 == null || popVedioAdapter2.data == null || mNewHomeListBackBean.getId() == null){
            return;
        }
        for(int i = 0;i < popVedioAdapter2.data.size();i++ ){
            if(mNewHomeListBackBean.getId().equals(popVedioAdapter2.data.get(i))){
                if(mNewHomeListBackBean.isCommentFlag()){
                    popVedioAdapter2.data.get(i).clickNum++;
                    popVedioAdapter2.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
