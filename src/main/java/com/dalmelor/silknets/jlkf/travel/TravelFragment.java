/*
 * Builds the travel screen: a banner ad, a featured hot video above a two-column grid of the
 * remaining hot videos, and a two-item recommended grid. getData checks connectivity and then
 * fires three requests through TravelController. The JSON replies are parsed with GsonUtils, and
 * each fills its own section. The ad reply reaches the views through the Handler; the other two
 * replies update views directly and first check that the bound views still exist. The recommended
 * grid draws its items from the hot-video list, so whichever of those two replies arrives second
 * builds it. Pull-to-refresh repeats getData.
 */
package com.dalmelor.silknets.jlkf.travel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obbero.v7widget.recycler.LoadingMoreFooter;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.circle.widget.LoadingMoreView;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.activitys.PlayBackActivity;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;
import com.dalmelor.silknets.jlkf.travel.adapters.TravelAdapter;
import com.dalmelor.silknets.jlkf.travel.adapters.TravelVideoAdapter;
import com.dalmelor.silknets.jlkf.travel.beans.AdvPicBean;
import com.dalmelor.silknets.jlkf.travel.beans.LiveHotBean;
import com.dalmelor.silknets.jlkf.travel.beans.LiveRecBean;
import com.dalmelor.silknets.jlkf.travel.controller.TravelController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TravelFragment extends BaseFragment {

    @Bind(R.id.iv_big_travel)
    ImageView ivBigTravel;
    @Bind(R.id.lv_fri_travel)
    XRecyclerView lvFriTravel;
    @Bind(R.id.lv_fri_travel_title_rv)
    RelativeLayout lvFriTravelTitleRv;
    @Bind(R.id.tv_live_travel)
    TextView tvLiveTravel;
    @Bind(R.id.lv_sec_travel)
    XRecyclerView lvSecTravel;
    @Bind(R.id.tv_adver_travel)
    TextView tvAdverTravel;
    @Bind(R.id.iv_long_travel)
    ImageView ivLongTravel;
    @Bind(R.id.iv_bhot_travel)
    ImageView ivBhotTravel;
    @Bind(R.id.iv_bicon_travel)
    RoundImageView ivBiconTravel;
    @Bind(R.id.tv_bseries_travel)
    TextView tvBseriesTravel;
    @Bind(R.id.tv_bname_travel)
    TextView tvBnameTravel;
    @Bind(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;
    @Bind(R.id.fragment_collect_empty_rv)
    RelativeLayout fragmentCollectEmptyRv;
    @Bind(R.id.fragment_empty_tv)
    TextView fragmentEmptyTv;

    /**
     * Holds the latest hot-video list. Item 0 feeds the header, and the lower grid's click
     * positions are shifted by one into this list. It is assigned only in loadHotData, which runs
     * only when the list is non-empty.
     */
    private List<LiveHotBean.DataEntity.ParamsEntity.LivevideoEntity> livevideo;
    /**
     * Holds the latest recommended-live list, or null when the reply lacked it. loadHotData checks
     * it to decide whether to rebuild the recommended grid.
     */
    private List<LiveRecBean.DataEntity.ParamsEntity.LiveBroadEntity> liveBroad;

    /**
     * Binding must come before initViews, because initViews reaches twinklingRefreshLayout and
     * starts the first load.
     */
    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.from(getContext()).inflate(R.layout.jlkf_fragment_travel, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initEvent();
        return rootView;
    }

    /**
     * Refresh reruns the full getData. Load-more has no paging: it shows a toast and ends the
     * footer animation at once.
     */
    private void initEvent() {
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                toast("没有更多数据");
                twinklingRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * The custom header and footer are set before the first getData, so the refresh layout uses
     * them from the start.
     */
    @Override
    protected void initViews() {
        super.initViews();
        RefreshView header = new RefreshView(mContext);
        LoadingMoreView footer = new LoadingMoreView(mContext);
        new LoadingMoreFooter(getContext());
        twinklingRefreshLayout.setHeaderView(header);
        twinklingRefreshLayout.setBottomView(footer);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // While offline, the retry panel replaces the list, and tapping the panel calls getData
        // again through onClick.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            noNetworkRl.setVisibility(View.VISIBLE);
            twinklingRefreshLayout.setVisibility(View.GONE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            twinklingRefreshLayout.setVisibility(View.VISIBLE);
            getAdver();
            getHotVideo();
            getRecLive();
            // Only the load-more footer is ended here. The pull-to-refresh header is ended in
            // getHotVideo's callbacks once that reply arrives.
            twinklingRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取热门视频
     */
    private void getHotVideo() {
        // The page number is always 1 and is sent as the string "1".
        int page = 1;
        TravelController.getInstance().getTravelHotVideo(page + "", new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // A null field means ButterKnife.unbind has run because the view was destroyed, so
                // a reply arriving after that changes nothing.
                if (twinklingRefreshLayout == null) return;
                twinklingRefreshLayout.finishRefreshing();
                // An empty reply body shows the network-error text. A parsed reply with a null or
                // empty video list shows the nothing-found text instead.
                if (!StringUtils.isEmpty(data)) {
                    LiveHotBean liveHotBean = GsonUtils.GsonToBean(data, LiveHotBean.class);
                    if (liveHotBean.getData().getParams().getLivevideo() != null && liveHotBean.getData().getParams().getLivevideo().size() != 0) {
                        loadHotData(liveHotBean);
                    } else {
                        fragmentCollectEmptyRv.setVisibility(View.VISIBLE);
                        fragmentEmptyTv.setText("没有找到相关内容");
                    }
                } else {
                    fragmentCollectEmptyRv.setVisibility(View.VISIBLE);
                    fragmentEmptyTv.setText("网络错误，请稍后再试");
                }
            }

            @Override
            public void onError(String code) {
                if (twinklingRefreshLayout == null) return;
                twinklingRefreshLayout.finishRefreshing();
                fragmentCollectEmptyRv.setVisibility(View.VISIBLE);
                fragmentEmptyTv.setText("网络错误，请稍后再试");
            }
        });
    }

    /**
     * 获取推荐直播
     */
    private void getRecLive() {
        TravelController.getInstance().getTravelRecLivelist( new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // This returns early once the view is unbound, so a late reply is ignored.
                if (lvFriTravelTitleRv == null) return;
                LiveRecBean liveRecBean = GsonUtils.GsonToBean(data, LiveRecBean.class);
                // The ternary yields null if the bean or any nested level is missing, so a partial
                // reply hides the title instead of throwing.
                List<LiveRecBean.DataEntity.ParamsEntity.LiveBroadEntity> listliveBroad = liveRecBean == null || liveRecBean.getData() == null || liveRecBean.getData().getParams() == null
                        ? null : liveRecBean.getData().getParams().getLiveBroad();
                // The field is assigned before the size check. An empty reply therefore clears an
                // older list, and loadHotData will not rebuild the grid from stale data.
                liveBroad = listliveBroad;
                if (listliveBroad != null && listliveBroad.size() != 0) {
                    lvFriTravelTitleRv.setVisibility(View.VISIBLE);
                    loadData(listliveBroad);
                } else {
                    lvFriTravelTitleRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    /**
     * 获取广告
     */
    private void getAdver() {
        String positionId = "8";
        TravelController.getInstance().getAdaPic(positionId, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // Only a non-empty list is posted, so the handler can read item 0 without a size
                // check. The value 1001 marks the message for the case in handleMessage.
                AdvPicBean advPicBean = GsonUtils.GsonToBean(data, AdvPicBean.class);
                List<AdvPicBean.DataEntity> pic = advPicBean.getData();
                if (pic != null && pic.size() != 0) {
                    Message message = new Message();
                    message.obj = pic;
                    message.what = 1001;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    /**
     * Handler() uses the Looper of the thread that constructs the fragment, so the banner is set
     * there whichever thread delivered the ad reply.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The message may be handled after onDestroyView has cleared the fields, so a
                    // missing view ends the case.
                    if (ivBigTravel == null) break;
                    List<AdvPicBean.DataEntity> pic = (List<AdvPicBean.DataEntity>) msg.obj;
                    // The ad's adCode is passed to GlideUtils as the image source, and its adName
                    // is the caption.
                    GlideUtils.getInstance(mContext).load(pic.get(0).getAdCode(), ivBigTravel);
                    tvAdverTravel.setText(pic.get(0).getAdName());
                    break;
            }
        }

    };

    /**
     * 加载热门数据
     * Adapter
     *
     * @param liveHotBean
     */
    private void loadHotData(LiveHotBean liveHotBean) {
        //heads
        livevideo = liveHotBean.getData().getParams().getLivevideo();
        // Item 0 becomes the large header. Its image and avatar are loaded only when their URLs
        // are non-null, while the two texts are always set.
        if (livevideo != null && livevideo.size() > 0) {
            if (livevideo.get(0).getShotPlayUrl() != null && ivBhotTravel!=null) {
                Glide.with(mContext).load(livevideo.get(0).getShotPlayUrl()).into(ivBhotTravel);
            }
            if (livevideo.get(0).getAvatar() != null) {
                Glide.with(mContext).load(livevideo.get(0).getAvatar()).into(ivBiconTravel);
            }

            tvBseriesTravel.setText(livevideo.get(0).getLiveName());
            tvBnameTravel.setText(livevideo.get(0).getContent());
            fragmentCollectEmptyRv.setVisibility(View.GONE);
        } else {
            fragmentCollectEmptyRv.setVisibility(View.VISIBLE);
        }
        // The list is read at click time, so after a refresh the header plays the new item 0's
        // stream.
        ivBhotTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayBackActivity.actionStart(getContext(), livevideo.get(0).getRmtpUrl());
            }
        });
        //for video
        final TravelAdapter vediosAdapter = new TravelAdapter(getContext(), livevideo);
        // Two columns are used. Both callbacks add 1 to the position, so position 0 maps to
        // livevideo item 1, the one after the header video.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
        lvSecTravel.setLayoutManager(gridLayoutManager1);
        lvSecTravel.setAdapter(vediosAdapter);
        vediosAdapter.setOnItemClickListener(new TravelAdapter.OnItemClickListener() {
            @Override
            public void onHeadClick(View view, int groupPos, String msg) {
                // The profile page needs a logged-in user; anyone else gets a toast.
                if (GlobalVariable.isLogined()) {
                    Intent intent = new Intent(getContext(), PesonaActivity.class);
                    intent.putExtra("data", livevideo.get(groupPos + 1).getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请先前往登录", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemClick(View view, int grouopos, String msg) {
                PlayBackActivity.actionStart(getContext(), livevideo.get(grouopos + 1).getRmtpUrl());
            }
        });
        // A recommended-live reply that came first is laid out now that livevideo is set.
        if (liveBroad != null && liveBroad.size() != 0) {
            loadData(liveBroad);
        }
    }

    private List<LiveHotBean.DataEntity.ParamsEntity.LivevideoEntity> vistorvideo;

    /**
     * A new adapter and layout manager are built on each call, so a later reply replaces the grid
     * instead of adding to it.
     */
    private void loadData(List<LiveRecBean.DataEntity.ParamsEntity.LiveBroadEntity> listliveBroad) {

        TravelVideoAdapter weVedioAdapter = new TravelVideoAdapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        if (lvFriTravel != null) {
            lvFriTravel.setLayoutManager(gridLayoutManager);
        }
        // This section is built from the hot-video list, not from listliveBroad. It therefore only
        // fills the grid once a hot-video response has set livevideo; otherwise loadHotData fills
        // it when that response comes.
        if (livevideo != null) {
            // livevideo is only ever set to a non-empty list, so size is at least 1 and nextInt
            // gets a positive bound.
            int size = livevideo.size();
            // Picks a uniformly random index i in [0, size) and pairs that video with a neighbour,
            // so at most two entries are shown. For example, with size 5 and i 4 the pair is items
            // 4 and 3; with i 0 it is items 0 and 1. A single video is shown alone.
            int i = new Random().nextInt(size);
            vistorvideo = new ArrayList<>();

            vistorvideo.add(livevideo.get(i));
            if (i + 1 == size) {
                if (i > 0) {
                    vistorvideo.add(livevideo.get(i - 1));
                }
            } else if (i - 1 < 0) {
                vistorvideo.add(livevideo.get(i + 1));
            } else if (size == 1 || size == 2) {
                vistorvideo.addAll(livevideo);
            } else {
                vistorvideo.add(livevideo.get(i + 1));
            }

            // Item i is always added above, so this branch leaves the title row visible.
            if (vistorvideo.size() > 0) {
                lvFriTravelTitleRv.setVisibility(View.VISIBLE);
            } else {
                lvFriTravelTitleRv.setVisibility(View.GONE);
            }

            weVedioAdapter.setmDataList(vistorvideo);
            lvFriTravel.setAdapter(weVedioAdapter);
            weVedioAdapter.setOnItemClickListener(new TravelVideoAdapter.OnItemClickListener() {
                @Override
                public void onHeadClick(View view, int groupPos, String msg) {
                    if (GlobalVariable.isLogined()) {
                        Intent intent = new Intent(getContext(), PesonaActivity.class);
                        // groupPos indexes vistorvideo directly, with no +1 shift, unlike the
                        // hot-video grid.
                        intent.putExtra("data", vistorvideo.get(groupPos).getId());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "请先前往登录", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onItemClick(View view, int grouopos, String msg) {
                    // grouopos indexes vistorvideo, the randomly picked pair.
                    PlayBackActivity.actionStart(getContext(), vistorvideo.get(grouopos).getRmtpUrl());
                }

            });
        }
    }

    /**
     * Unbinding nulls every bound field, which is what the null checks in the async callbacks rely
     * on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * This is reached through the debounced listener set in the ViewBinder. Tapping the no-network
     * panel retries the whole load.
     */
    @OnClick(R.id.no_network_rl)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network_rl:
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are bound to whatever view the base class returns. onCreateRootView also calls
     * ButterKnife.bind, on the view it inflates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
