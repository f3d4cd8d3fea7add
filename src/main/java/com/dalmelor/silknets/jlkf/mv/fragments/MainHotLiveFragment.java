/*
 * Builds the hot-live tab: a grid of live broadcasts with pull-to-refresh and load-more, topped by
 * a header holding an ad carousel, a horizontal row of live categories and a vertical list of
 * followed lives. onCreateRootView runs initViews, initEvents and initDatas in that order, so the
 * adapters exist before listeners attach to them and before any request callback fills them.
 * Presenters and HTTP calls report back through the view-interface methods, which reload adapter
 * data and end the recycler's refresh or load-more state according to the shared pageNo field.
 * When the first live page comes back empty, the grid switches to a video adapter filled by
 * getMvs.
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
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.live.activity.LiveTypeActivity;
import com.dalmelor.silknets.jlkf.live.activity.PrepareLivingActivity;
import com.dalmelor.silknets.jlkf.live.adapter.FocusAdapter;
import com.dalmelor.silknets.jlkf.live.presenter.IsAuthenticationPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.IsAuthenticationPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.LiveFocusPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveForcusPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.LiveListPresenterImpl;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenter;
import com.dalmelor.silknets.jlkf.live.presenter.LiveSignPresenterImpl;
import com.dalmelor.silknets.jlkf.live.utils.LiveFocusItemDecoration;
import com.dalmelor.silknets.jlkf.live.view.IsAuthenticationView;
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
import com.dalmelor.silknets.personal.activity.FootMarkActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter view interfaces itself, so each presenter built with this fragment
 * reports straight into the methods below.
 */
public class MainHotLiveFragment extends BaseFragment implements LiveSignView, LiveFocusView, XRecyclerView.LoadingListener, LiveListView, IsAuthenticationView {

    @Bind(R.id.live_hot_xrv)
    XRecyclerView hotRv;
    @Bind(R.id.mv_start_live_iv)
    ImageView mvStartLiveIv;

    private RecyclerView typeRv;
    private RecyclerView focusRv;
    private EnterAdapter enterAdapter;
    private HotLiveAdapter hotLiveAdapter;
    private MvAdapter mvAdapter;
    private FocusAdapter focusAdapter;

    private LiveSignPresenter liveSignPresenter;
    private LiveFocusPresenter liveFocusPresenter;
    private LiveListPresenterImpl liveListPresenter;
    private IsAuthenticationPresenter isAuthenticationPresenter;

    /**
     * Page of the live list last requested: it starts at 1, onRefresh resets it and onLoadMore
     * advances it, and the result callbacks read it to tell a refresh from a load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private LinearLayout headAllliveLl;
    private LinearLayout myFocusLl;

    private DotView dotView;
    private CarouselView carouselView;
    /**
     * Backing list for the video fallback; every MvAdapter built on an empty first page is handed
     * this same list.
     */
    private List<RecommendListBean.VideoBean> mvDatas = new ArrayList<>();

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.jlkf_fragment_hot_live_main, container, false);
        // Order matters: initEvents dereferences the adapters created in initViews, and initDatas
        // starts requests whose callbacks write into those adapters.
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Created here even though the start-live click wired in initViews uses it; the handler
        // reads the field only when pressed, by which time this has run.
        isAuthenticationPresenter = new IsAuthenticationPresenterImpl(this);
        OkHttpUtils.getInstance().get(Http.getAds("3"), new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String data) {
                try {
                    JSONObject root=new JSONObject(data.toString());
                    String code=root.getString("code");
                    // The carousel and its dots are filled only when the code is 200 and the data
                    // array is non-empty; a parse error is printed and the carousel stays empty.
                    if ("200".equals(code)) {
                        List<AdBean> adBeen=AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                        if (adBeen.size()>0) {
                            carouselView.addAll(adBeen);
                            // One dot per ad, so the positions passed to onStateChange match dot
                            // indices.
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
        liveSignPresenter = new LiveSignPresenterImpl(this);
        liveSignPresenter.setContext(getContext());
        liveSignPresenter.getLiveSigns("0","1","30");
        liveFocusPresenter = new LiveForcusPresenterImpl(this);
        liveFocusPresenter.getLiveFocus();
        liveListPresenter = new LiveListPresenterImpl(this);
        // pageNo is 1 at this point, so the first live-list request asks for page "1" with size
        // "10".
        liveListPresenter.getLiveList("1", ""+pageNo, ""+pageSize);
    }

    @Override
    protected void initViews() {
        // Binding comes first because hotRv and mvStartLiveIv are used further down and would
        // still be null without it.
        ButterKnife.bind(this,rootView);
        super.initViews();

        // The header is inflated with a parent only for layout parameters and is not attached;
        // hotRv.addHeaderView later places it above the grid.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_live_hot_xrv, (ViewGroup) findViewById(android.R.id.content), false);

        headAllliveLl = (LinearLayout) headView.findViewById(R.id.head_all_live_ll);
        myFocusLl = (LinearLayout) headView.findViewById(R.id.head_my_focus_ll);
        carouselView = (CarouselView) headView.findViewById(R.id.widget_carousel_view);
        dotView= (DotView) headView.findViewById(R.id.dotView);
        carouselView.setResourceId(R.layout.image);
        carouselView.setCarouselPlan(new CarouselView.CarouselPlan() {
            @Override
            public void onBindViewHolder(View v, Object bean) {
                final AdBean carouseBean= (AdBean) bean;
                ImageView iv= (ImageView) v.findViewById(R.id.image);
                // An empty adCode leaves the image view without a loaded image.
                if (!TextUtils.isEmpty(carouseBean.adCode)) {
                    Glide.with(getContext()).load(carouseBean.adCode).into(iv);
                }
                iv.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {
                        if (!StringUtils.isEmpty(carouseBean.adLink)) {
                            String url=carouseBean.adLink.startsWith("http")?carouseBean.adLink:"http://"+carouseBean.adLink;
                            Intent footMarkIntent=new Intent(getContext(), FootMarkActivity.class);
                            footMarkIntent.putExtra(FootMarkActivity.FOOTMARKURL, url);
                            footMarkIntent.putExtra(FootMarkActivity.TITLE,carouseBean.adName);
                            footMarkIntent.putExtra(FootMarkActivity.VIEWTYPE,1);
                            startActivity(footMarkIntent);
                        }
                    }
                });
            }

            @Override
            public void onStateChange(int position) {
                if (dotView!=null) {
                    dotView.setChecked(position);
                }
            }
        });
        List<LiveSignBean.LiveBroadBean> datas = new ArrayList<>();
        typeRv = (RecyclerView) headView.findViewById(R.id.live_type_rv);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRv.setLayoutManager(manager);
        List<LiveSignBean> enterDatas=new ArrayList<>();
        enterAdapter = new EnterAdapter(getContext(), enterDatas);
        typeRv.setAdapter(enterAdapter);
        hotRv.addHeaderView(headView);

        hotLiveAdapter = new HotLiveAdapter(getContext(), datas);
        // Two columns; the decoration below gets 10dp and 2.5dp converted to pixels for the
        // current density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        hotRv.setLayoutManager(gridLayoutManager);
        hotRv.setAdapter(hotLiveAdapter);
        final LiveFocusItemDecoration liveFocusItemDecoration = new LiveFocusItemDecoration(DensityUtil.dip2px(getContext(),10),
                DensityUtil.dip2px(getContext(),2.5f));
        hotRv.addItemDecoration(liveFocusItemDecoration);
        hotRv.setLoadingMoreEnabled(true);
        hotRv.setPullRefreshEnabled(true);
        // Pull and scroll-to-end gestures call onRefresh and onLoadMore on this fragment.
        hotRv.setLoadingListener(this);

        focusRv = (RecyclerView) headView.findViewById(R.id.live_focus_rv);
        LinearLayoutManager focusLayoutManager=new LinearLayoutManager(getContext());
        focusLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        focusRv.setLayoutManager(focusLayoutManager);
        List<LiveSignBean.LiveBroadBean> focusData = new ArrayList<>();
        focusAdapter = new FocusAdapter(getContext(),focusData);
        focusRv.setAdapter(focusAdapter);

        mvStartLiveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login; for logged-in users the authentication check
                // runs instead, and isAuthentication below opens the live preparation screen when
                // called back.
                if (!AppState.getInstance().isLogin()) {
                    Intent intent=new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    isAuthenticationPresenter.isAuthentication();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        enterAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Only type 0 is handled; pos indexes enterAdapter.data, which addSigns replaces,
                // and the name at that index is passed to LiveTypeActivity.
                switch (type) {
                    case 0:
                        LiveTypeActivity.actionStart(getContext(),enterAdapter.data.get(pos).name);
                        break;
                }
            }
        });

        hotLiveAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        LiveSignBean.LiveBroadBean bean=hotLiveAdapter.data.get(pos);
                        break;
                }
            }
        });

        focusAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        LiveSignBean.LiveBroadBean bean=focusAdapter.data.get(pos);
                        break;
                }
            }
        });

        mvStartLiveIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void addSigns(List<LiveSignBean> liveSignBeen) {
        // Signs arrive apart from the live list, yet the recycler's refresh or load-more state is
        // ended here too, picked by the current pageNo.
        if (pageNo==1) {
            if (hotRv!=null) {
                hotRv.setNoMore(false);
                hotRv.refreshComplete(); // 设置完成刷新
            }
        }else{
            if (hotRv!=null) {
                hotRv.setNoMore(false);
                hotRv.loadMoreComplete();
            }
        }
        // The category list is replaced as a whole, never appended, whatever pageNo is.
        enterAdapter.data.clear();
        enterAdapter.data.addAll(liveSignBeen);
        enterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A null or empty message shows no toast.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        }
        // A failure on page 1 only ends the refresh; a failure on a later page also marks the list
        // as having no more items, so load-more stops.
        if (pageNo==1) {
            if (hotRv!=null) {
                hotRv.setNoMore(false);
                hotRv.refreshComplete(); // 设置完成刷新
            }
        }else{
            if (hotRv!=null) {
                hotRv.setNoMore(true);
                hotRv.loadMoreComplete();//设置加载成功
            }
        }
    }

    @Override
    public void addFocusLives(List<LiveSignBean.LiveBroadBean> liveBroadBeen) {
        focusAdapter.data.clear();
        focusAdapter.data.addAll(liveBroadBeen);
        focusAdapter.notifyDataSetChanged();
        // The followed-lives section is hidden while the list is empty and shown again once a
        // later result has items.
        if (liveBroadBeen.size()==0) {
            myFocusLl.setVisibility(View.GONE);
        }else{
            myFocusLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes addLives clear and rebuild the grid instead of appending.
        pageNo = 1;
        liveListPresenter.getLiveList("1", ""+pageNo, ""+pageSize);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after the first page a load-more asks for page 2 with
        // size 10, and callbacks then see pageNo 2 and append.
        pageNo++;
        liveListPresenter.getLiveList("1", ""+pageNo, ""+pageSize);
    }

    @Override
    public void addLives(List<LiveSignBean.LiveBroadBean> liveBroadBeen) {
        // Page 1 clears the old items first; later pages only append.
        if (pageNo==1) {
            hotLiveAdapter.data.clear();
            if (hotRv!=null) {
                hotRv.setNoMore(false);
                hotRv.refreshComplete(); // 设置完成刷新
            }
            // An empty first page hides the category row and all-live header, turns load-more off,
            // and replaces the grid's adapter with a video adapter that getMvs(1, 30) fills.
            if (liveBroadBeen.size()==0) {
                typeRv.setVisibility(View.GONE);
                headAllliveLl.setVisibility(View.GONE);
                if (hotRv!=null) {
                    hotRv.setLoadingMoreEnabled(false);
                }
                // A new MvAdapter and listener are built on each empty first page, all over the
                // shared mvDatas list.
                mvAdapter = new MvAdapter(getContext(),mvDatas);
                if (hotRv!=null) {
                    hotRv.setAdapter(mvAdapter);
                }
                mvAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {
                        switch (type) {
                            case 0:
                                RecommendListBean.VideoBean videoBean=mvAdapter.data.get(pos);
                                PlayActivity.actionStart(getContext(),videoBean.id+"",videoBean.videoUrl);
                                break;
                        }
                    }
                });
                getMvs(1,30);
            }else{
                // A non-empty first page restores the category row, header and load-more, and puts
                // hotLiveAdapter back in case an earlier empty refresh had swapped in the video
                // adapter.
                typeRv.setVisibility(View.VISIBLE);
                headAllliveLl.setVisibility(View.VISIBLE);
                if (hotRv!=null) {
                    hotRv.setLoadingMoreEnabled(true);
                    hotRv.setAdapter(hotLiveAdapter);
                }
            }
        }else{
            // On a later page an empty result marks the end of the list; a non-empty one only ends
            // the load-more spinner.
            if (liveBroadBeen.size()==0) {
                if (hotRv!=null) {
                    hotRv.setNoMore(true);
                    hotRv.loadMoreComplete();//设置加载成功
                }
            }else{
                if (hotRv!=null) {
                    hotRv.loadMoreComplete();//设置加载成功
                }
            }
        }
        // Runs after every branch: on page 1 it fills the just-cleared list, on later pages it
        // appends, and an empty result adds nothing.
        hotLiveAdapter.data.addAll(liveBroadBeen);
        hotLiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears hotRv and mvStartLiveIv; callbacks arriving after this check hotRv for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void isAuthentication() {
        // Opens the live preparation screen, passing no extras from this fragment.
        PrepareLivingActivity.actionStart(getContext());
    }

    /**
     * Requests one page of videos; pageNo here is the parameter, which shadows the field, so the
     * live-list paging state is left alone.
     */
    private void getMvs(int pageNo,int pageSize){
        OkHttpUtils.getInstance().get(Http.getMvs("1",""+pageNo,""+pageSize), new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String data) {
                try {
                    // The response may land after onDestroyView has cleared hotRv, so the callback
                    // stops there.
                    if (hotRv==null) {
                        return;
                    }
                    JSONObject rootInfo = new JSONObject(data);
                    String code = rootInfo.getString("code");
                    if ("200".equals(code)) {
                        // Videos are read from data.params.videos in the response; a missing key
                        // throws JSONException, which is caught below.
                        List<RecommendListBean.VideoBean> videoBeen=RecommendListBean.VideoBean.arrayVideoBeanFromData(rootInfo.getJSONObject("data").getJSONObject("params").getJSONArray("videos").toString());
                        if (videoBeen.size()>0) {
                            // For page 1, load-more stays off and old videos are cleared before
                            // the new ones are added.
                            if (pageNo==1) {
                                hotRv.setLoadingMoreEnabled(false);
                                mvAdapter.data.clear();
                                hotRv.refreshComplete();
                            }else{
                                hotRv.loadMoreComplete();
                            }
                            // The first video is left out: with 30 returned, indices 1 to 29 are
                            // added, 29 items; a single video adds none but still notifies.
                            if (videoBeen.size()>1) {
                                mvAdapter.data.addAll(videoBeen.subList(1,videoBeen.size()));
                            }
                            mvAdapter.notifyDataSetChanged();
                        }else{
                            // An empty list marks no more items without ending a refresh or
                            // load-more.
                            hotRv.setNoMore(true);
                        }
                    }else{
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
