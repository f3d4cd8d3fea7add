/*
 * Builds a hot-live screen: a pull-to-refresh, paged two-column list whose header holds an ad
 * carousel, a horizontal category row and a followed-broadcasts list. onCreateRootView runs
 * initViews, initEvents and initDatas in that order, because event setup and loading use the
 * adapters and views made first. initDatas checks the network, then starts the ad request and
 * three presenters, whose results come back through addSigns, addFocusLives, addLives or
 * showLoadFailMsg. The pageNo field ties refresh and load-more requests to those callbacks. When
 * the first page of broadcasts is empty, the list switches to an MV adapter that getMvs fills.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.live.activity.LiveTypeActivity;
import com.dalmelor.silknets.jlkf.live.adapter.FocusAdapter;
import com.dalmelor.silknets.jlkf.live.activity.LookingActivity;
import com.dalmelor.silknets.jlkf.live.presenter.LiveFocusPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveForcusPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.LiveListPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenterImpl;
import com.dalmelor.silknets.jlkf.live.utils.LiveFocusItemDecoration;
import com.dalmelor.silknets.jlkf.live.view.LiveFocusView;
import com.dalmelor.silknets.jlkf.live.view.LiveListView;
import com.dalmelor.silknets.jlkf.live.view.LiveSignView;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.mv.adapter.EnterAdapter;
import com.dalmelor.silknets.jlkf.mv.adapter.HotLiveAdapter;
import com.dalmelor.silknets.jlkf.mv.adapter.MvAdapter;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.personal.activity.FootMarkActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for the category, followed and list presenters and as the XRecyclerView
 * loading listener, so the presenter callbacks and onRefresh/onLoadMore all land on this one
 * instance.
 */
public class JlkfHotLiveFragment extends BaseFragment implements LiveSignView, LiveFocusView, XRecyclerView.LoadingListener, LiveListView {

    @Bind(R.id.live_hot_xrv)
    XRecyclerView hotRv;//热门播播列表

    private HotLiveAdapter hotLiveAdapter;//热门播播列表访问器
    private LinearLayout headAllliveLl;//全部播播跳转页，整个播播点击跳转
    private LinearLayout myFocusLl;//我关注的跳转
    private RecyclerView typeRv;//播播分类列表
    private EnterAdapter enterAdapter;
    private FocusAdapter focusAdapter;
    private LiveSignPresenter liveSignPresenter;//播播分类获取
    private CarouselView carouselView;//轮播图
    private DotView dotView;//圆点

    private RecyclerView focusRv;//我关注的播播列表
    private LiveFocusPresenter liveFocusPresenter;
    private RelativeLayout noNetworkRl;

    /**
     * Current page of the hot list. onRefresh sets it to 1 and onLoadMore raises it before each
     * request, so after two load-mores it is 3. addSigns, showLoadFailMsg and addLives read it to
     * choose between ending a refresh and ending a load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private LiveListPresenterImpl liveListPresenter;
    private MvAdapter mvAdapter;
    /**
     * Passed to each MvAdapter that addLives creates when the first page of broadcasts is empty.
     */
    private List<RecommendListBean.VideoBean> mvDatas = new ArrayList<>();

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.jlkf_fragment_hot_live, container, false);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // When offline, only the no-network layout shows and nothing is requested; tapping that
        // layout calls initDatas again.
        if(!NetWorkUtils.isNetworkConnected(getActivity())){
            noNetworkRl.setVisibility(View.VISIBLE);
            hotRv.setVisibility(View.GONE);
        }else{
            noNetworkRl.setVisibility(View.GONE);
            hotRv.setVisibility(View.VISIBLE);
            //获取轮播数据
            OkHttpUtils.getInstance().get(Http.getAds("3"), new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    try {
                        // Non-200 codes are ignored without a message, and a JSONException is only
                        // printed, so a bad response leaves the carousel unchanged.
                        JSONObject root = new JSONObject(data.toString());
                        String code = root.getString("code");
                        if("200".equals(code)){
                            List<AdBean> adBeen = AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                            // Ads are added only when the list is non-empty, and the dot count is
                            // set to the same size so dots and pages match before play starts.
                            if (adBeen.size()>0){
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
            //获取播播分类信息
            liveSignPresenter = new LiveSignPresenterImpl(this);
            // The presenters are created anew on every initDatas call, so a retry starts fresh
            // instances; the category presenter gets the context before getLiveSigns is called.
            liveSignPresenter.setContext(getContext());
            liveSignPresenter.getLiveSigns("0", "1", "30");
            //获取我关注的播播
            liveFocusPresenter = new LiveForcusPresenterImpl(this);
            liveFocusPresenter.getLiveFocus();
            liveListPresenter = new LiveListPresenterImpl(this);
            // Requests page pageNo (1 here) with pageSize 10; the result arrives in addLives,
            // which is also where hotRv first gets an adapter.
            liveListPresenter.getLiveList("1",""+pageNo,""+pageSize);
        }
    }

    @Override
    protected void initViews() {
        // Binding has to come before hotRv is used below. The header is inflated separately and
        // its views are looked up by hand, because ButterKnife only bound rootView.
        ButterKnife.bind(this, rootView);
        super.initViews();
        // The content view is passed only so the header's root layout params resolve; attachToRoot
        // is false, and the header is added to hotRv further down.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_live_hot_xrv, (ViewGroup) findViewById(android.R.id.content), false);
        headAllliveLl = (LinearLayout) headView.findViewById(R.id.head_all_live_ll);
        myFocusLl = (LinearLayout) headView.findViewById(R.id.head_my_focus_ll);
        carouselView = (CarouselView) headView.findViewById(R.id.widget_carousel_view);
        dotView = (DotView) headView.findViewById(R.id.dotView);
        carouselView.setResourceId(R.layout.image);
        carouselView.setCarouselPlan(new CarouselView.CarouselPlan() {
            @Override
            public void onBindViewHolder(View v, Object obj) {
                final AdBean carouseBean = (AdBean) obj;
                ImageView iv = (ImageView) v.findViewById(R.id.image);
                // The image loads only when adCode is non-empty, after ImageUrlUtil turns the code
                // into a full URL.
                if (!TextUtils.isEmpty(carouseBean.adCode)) {
                    String imgHost = ImageUrlUtil.getImgFullFormatUrl(getContext(), carouseBean.adCode);
                    Glide.with(JlkfHotLiveFragment.this.getContext()).load(imgHost).into(iv);
                }
                iv.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {
                        if (StringUtils.isEmpty(carouseBean.adLink)) {
                            return;
                        }
                        String url = carouseBean.adLink;
                        if (!url.startsWith("http")) {
                            url = "http://" + url;
                        }
                        // Opens the link in FootMarkActivity with the ad name as title and view
                        // type 1.
                        Intent intent = new Intent(getContext(), FootMarkActivity.class);
                        intent.putExtra(FootMarkActivity.FOOTMARKURL, url);
                        intent.putExtra(FootMarkActivity.TITLE, carouseBean.adName);
                        intent.putExtra(FootMarkActivity.VIEWTYPE, 1);
                        JlkfHotLiveFragment.this.startActivity(intent);
                    }
                });
            }

            @Override
            public void onStateChange(int position) {
                if (dotView != null) {
                    dotView.setChecked(position);
                }
            }
        });
        // datas becomes hotLiveAdapter's list; that adapter is created here, but it is attached to
        // hotRv only in addLives.
        List<LiveSignBean.LiveBroadBean> datas = new ArrayList<>();
        typeRv = (RecyclerView) headView.findViewById(R.id.live_type_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRv.setLayoutManager(manager);
        List<LiveSignBean> enterDatas = new ArrayList<>();
        enterAdapter = new EnterAdapter(getContext(), enterDatas);
        typeRv.setAdapter(enterAdapter);
        hotRv.addHeaderView(headView);
        hotLiveAdapter = new HotLiveAdapter(getContext(), datas);
        // Two columns of broadcasts, with spacings of 10dp and 2.5dp converted to pixels for the
        // current density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        hotRv.setLayoutManager(gridLayoutManager);
        LiveFocusItemDecoration liveFocusItemDecoration = new LiveFocusItemDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 2.5f));
        hotRv.addItemDecoration(liveFocusItemDecoration);
        // Refresh and load-more are both on, and hotRv calls onRefresh and onLoadMore on this
        // fragment.
        hotRv.setLoadingMoreEnabled(true);
        hotRv.setPullRefreshEnabled(true);
        hotRv.setLoadingListener(this);
        //我关注的播播
        focusRv = (RecyclerView) headView.findViewById(R.id.live_focus_rv);
        LinearLayoutManager focusLayoutManager = new LinearLayoutManager(getContext());
        focusLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        focusRv.setLayoutManager(focusLayoutManager);
        List<LiveSignBean.LiveBroadBean> focusData = new ArrayList<>();
        focusAdapter = new FocusAdapter(getContext(), focusData);
        focusRv.setAdapter(focusAdapter);
        noNetworkRl = (RelativeLayout) rootView.findViewById(R.id.no_network_rl);
        // The no-network layout acts as a retry: a tap re-runs the network check and every request
        // in initDatas.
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
        enterAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Only click type 0 opens the category screen by its name; other types are
                // ignored.
                switch (type) {
                    case 0:
                        LiveSignBean liveSignBean = enterAdapter.data.get(pos);
                        LiveTypeActivity.actionStart(getContext(),liveSignBean.name);
                        break;
                    default:
                        break;
                }
            }
        });
        hotLiveAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        // pos indexes straight into the adapter's data list, which is the same
                        // list that addLives appends to.
                        LiveSignBean.LiveBroadBean liveBean = hotLiveAdapter.data.get(pos);
                        // Opens the live room with the broadcast's id, pull URLs, cover, room,
                        // owner and follow state.
                        LookingActivity.actionStart(getContext(), "1", String.valueOf(liveBean.id), liveBean.rmtpPullUrl, liveBean.liveName, liveBean.shotPlayUrl, liveBean.roomId, liveBean.userId, liveBean.isFocus, liveBean.liveName, liveBean.hlsPullUrl);
                        break;
                    default:
                        break;
                }
            }
        });
        focusAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        // Followed broadcasts open the same live room screen, with the same
                        // arguments as the hot list.
                        LiveSignBean.LiveBroadBean liveBean = focusAdapter.data.get(pos);
                        LookingActivity.actionStart(getContext(), "1", String.valueOf(liveBean.id), liveBean.rmtpPullUrl, liveBean.liveName, liveBean.shotPlayUrl, liveBean.roomId, liveBean.userId, liveBean.isFocus, liveBean.liveName, liveBean.hlsPullUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 播播分类信息数据
     */
    @Override
    public void addSigns(List<LiveSignBean> liveSignBeen) {
        // The category request is not paged, yet its arrival also ends the list spinner: a refresh
        // on page 1 and a load-more otherwise. Load-more stays allowed either way.
        if(pageNo == 1){
            if (hotRv!=null){
                hotRv.setNoMore(false);
                hotRv.refreshComplete();
            }
        }else {
            if (hotRv!=null){
                hotRv.setNoMore(false);
                hotRv.loadMoreComplete();
            }
        }
        // The category row is replaced each time, not appended to.
        enterAdapter.data.clear();
        enterAdapter.data.addAll(liveSignBeen);
        enterAdapter.notifyDataSetChanged();
    }

    /**
     * 获取播播分类失败
     */
    @Override
    public void showLoadFailMsg(String msg) {
        if(!StringUtils.isEmpty(msg)){
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        }
        // On page 1 a failure only ends the refresh; on a later page it also marks the list as
        // having no more pages.
        if(pageNo == 1){
            if (hotRv!=null){
                hotRv.setNoMore(false);
                hotRv.refreshComplete();
            }
        }else {
            if (hotRv!=null){
                hotRv.setNoMore(true);
                hotRv.loadMoreComplete();
            }
        }
    }

    /**
     * 我关注的播播
     */
    @Override
    public void addFocusLives(List<LiveSignBean.LiveBroadBean> liveBroadBeen) {
        focusAdapter.data.clear();
        focusAdapter.data.addAll(liveBroadBeen);
        focusAdapter.notifyDataSetChanged();
        // The followed section header is hidden while the list is empty and shown again once
        // entries arrive.
        if (liveBroadBeen.size() == 0) {
            myFocusLl.setVisibility(View.GONE);
        } else {
            myFocusLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // The reset happens before the network check, so even after an offline refresh the next
        // load-more asks for page 2.
        pageNo = 1;
        if(!NetWorkUtils.isNetworkConnected(getActivity())){
            noNetworkRl.setVisibility(View.VISIBLE);
            hotRv.setVisibility(View.GONE);
        }else{
            noNetworkRl.setVisibility(View.GONE);
            hotRv.setVisibility(View.VISIBLE);
            liveListPresenter.getLiveList("1",""+pageNo,""+pageSize);
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: with pageNo 1 this asks for page 2 and leaves pageNo at 2 for addLives to
        // read.
        liveListPresenter.getLiveList("1",""+ ++pageNo,""+pageSize);
    }

    /**
     * 热门播播
     */
    @Override
    public void addLives(List<LiveSignBean.LiveBroadBean> liveBroadBeen) {
        // A first page clears the old list and picks the adapter: hotLiveAdapter when broadcasts
        // came back, or the MV fallback when none did.
        if (pageNo == 1) {
            hotLiveAdapter.data.clear();
            if (hotRv!=null){
                hotRv.setNoMore(false);
                hotRv.refreshComplete();
            }
            if (liveBroadBeen.size()==0){//是否有播播数据，没有播播热门数据，显示mv热门
                // With no broadcasts, the category row and all-live entry are hidden and load-more
                // is turned off. A new MvAdapter then replaces hotRv's adapter before getMvs loads
                // 30 videos from page 1.
                typeRv.setVisibility(View.GONE);
                headAllliveLl.setVisibility(View.GONE);
                hotRv.setLoadingMoreEnabled(false);
                mvAdapter = new MvAdapter(getContext(),mvDatas);
                hotRv.setAdapter(mvAdapter);
                mvAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {
                        switch (type) {
                            case 0:
                                RecommendListBean.VideoBean videoBean = mvAdapter.data.get(pos);
                                // MV clicks open the player with the video's id and URL.
                                PlayActivity.actionStart(getContext(), ""+videoBean.id, videoBean.videoUrl);
                                break;
                            default:
                                break;
                        }
                    }
                });
                getMvs(1,30);
            }else {
                typeRv.setVisibility(View.VISIBLE);
                headAllliveLl.setVisibility(View.VISIBLE);
                // Restores the broadcast view and undoes any earlier fallback, since a later
                // refresh may bring broadcasts back.
                hotRv.setLoadingMoreEnabled(true);
                hotRv.setAdapter(hotLiveAdapter);
            }
        } else {
            // An empty later page marks the end of the list; a non-empty one only ends the
            // load-more spinner.
            if (liveBroadBeen.size() == 0) {
                if (hotRv!=null){
                    hotRv.setNoMore(true);
                    hotRv.loadMoreComplete();
                }
            } else {
                if (hotRv!=null){
                    hotRv.loadMoreComplete();
                }
            }
        }
        // Runs in every branch: a refresh appends to the list it just cleared, a load-more appends
        // to the end, and an empty first page adds nothing.
        hotLiveAdapter.data.addAll(liveBroadBeen);
        hotLiveAdapter.notifyDataSetChanged();
    }

    /**
     * 获取mv数据
     */
    private void getMvs(final int pageNo,int pageSize) {
        OkHttpUtils.getInstance().get(Http.getMvs("1",""+pageNo,""+pageSize), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    // Videos are read from data.params.videos; a missing key throws a
                    // JSONException, which is only printed.
                    JSONObject root = new JSONObject(data);
                    String code = root.getString("code");
                    if("200".equals(code)){
                        JSONObject dataJson = root.getJSONObject("data");
                        JSONObject paramsJson = dataJson.getJSONObject("params");
                        JSONArray videoJsonArry = paramsJson.getJSONArray("videos");
                        List<RecommendListBean.VideoBean> videoBeen = RecommendListBean.VideoBean.arrayVideoBeanFromData(videoJsonArry.toString());
                        if (videoBeen.size()>0){
                            // Page 1 turns off load-more again, clears the MV list and ends the
                            // refresh; other pages only end a load-more.
                            if(pageNo == 1){
                                hotRv.setLoadingMoreEnabled(false);
                                mvAdapter.data.clear();
                                hotRv.refreshComplete();
                            }else{
                                hotRv.loadMoreComplete();
                            }
                            // the first video is skipped
                            if (videoBeen.size()>1){
                                // With 5 videos, subList(1, 5) adds items 1 to 4; with exactly 1,
                                // nothing is added, but the adapter is still notified.
                                mvAdapter.data.addAll(videoBeen.subList(1, videoBeen.size()));
                            }
                            mvAdapter.notifyDataSetChanged();
                        }else{
                            // An empty video list marks the list as having no more.
                            hotRv.setNoMore(true);
                        }
                    }else{
                        // Any code other than "200" is only logged.
                        LogUtils.e("jlkfMvFragment - 174");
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
