/*
 * Builds the home screen: a vertical XRecyclerView whose header is a separately inflated
 * recommendation layout, plus a floating button that scrolls the list back to the top. initViews
 * inflates the root, binds the list and button, inflates the header, looks up its widgets by id
 * and then configures the list; this order matters because initRV uses the bound views and
 * attaches the header. A scroll listener keeps a running vertical offset and shows the button only
 * past a threshold. Pull-to-refresh and load-more are switched off, and their listener does
 * nothing.
 */
package com.dalmelor.silknets.home.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.obbero.widget.CarouselView;
import com.obbero.widget.DotView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.view.BaseLazyFragment;
import com.dalmelor.silknets.jlkf.home.adapter.MainBottomRVAdapter;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.personal.ui.LinearDecoration;

public class HomeMainFragment extends BaseLazyFragment {


    /**
     * Filled by the view binder from the root layout and set to null on unbind; initRV and its
     * listeners rely on both being bound.
     */
    @Bind(R.id.main_bottom_rv)
    XRecyclerView mainBottomRv;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    /**
     * This field and the header widgets below are looked up in initHeaderView from headerView, not
     * from the root layout, so they are set only once the header is inflated.
     */
    TextureMapView bmapView;
    TextView moreHotTv;
    ImageView recommendHotliveIv3;
    RelativeLayout recommendMv3Rl;
    ImageView recommendHotliveIv2;
    RelativeLayout recommendMv2Rl;
    RoundImageView recommendCircleHeadIv;
    LinearLayout tourLl;
    TextView recommendCircleTimeTv;
    RecyclerView recommendCirclePicRv;
    TextView recommendTourPlaceTv;

    /**
     * Running sum of vertical scroll deltas in pixels since the list was set up; the scroll
     * listener compares it with 1200 to show or hide the button.
     */
    private long rvScroll = 0;
    TextView recommendTourJobTv;
    ImageView recommendHotliveIv1;
    RelativeLayout recommendMv1Rl;
    RoundImageView recommendLiveHeadIv;
    TextView recommendCircleNameTv;
    TextView recommendTourNameTv;
    TextView homeCityTv;
    TextView recommendLivePlaceTv;
    RelativeLayout recommendLiveroomRl;
    TextView recommendHotliveTv2;
    TextView recommendTourLengthTv;
    TextView recommendHotliveTv3;
    TextView recommendTourCountTv;
    TextView recommendHotliveTv1;
    DotView dotView;
    SimpleDraweeView recommendTourPlaceIv1;
    ImageView recommendTourIsregiestIv;
    TextView recommendTourDespTv;
    TextView recommendCircleDetailTv;
    TextView recommendLiveNameTv;
    RelativeLayout recommendLivePicRl;
    RelativeLayout rootTourRl;
    TextView recommendCircleTitleTv;
    SimpleDraweeView recommendTourPlaceIv3;
    RoundImageView recommendTourHeadIv;
    LinearLayout homeMapLl;
    TextView recommendTravelHeadTv;
    SimpleDraweeView recommendTourPlaceIv2;
    TextView recommendCircleLikeTv;

    CarouselView widgetCarouselView;

    ImageView recommendJlkfHomeLiveIv;
    TextView recommendJlkfHomeLiveLookTv;
    RelativeLayout recommendTravelRl;
    private View rootView;
    private View headerView;
    View splitline;

    RecyclerView fragmentRecommendRv;
    TextView textView6;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_main, container, false);
        // Binding comes first, because initRV reads mainBottomRv and fab, which would still be
        // null otherwise.
        ButterKnife.bind(this, rootView);
        //加载布局并找出控件
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.jlkf_fragment_recommend,container,false);
        // The header is inflated against the container only for its layout params and is not
        // attached; initHeaderView needs it inflated, and initRV runs last because it adds it to
        // the list.
        initHeaderView();
        initRV();

        return rootView;
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化控件
     */
    private void initHeaderView() {
        //首页轮播
        widgetCarouselView=(CarouselView)headerView.findViewById(R.id.widget_carousel_view);
        // Every lookup here goes through headerView, so this must run after the header is inflated
        // or the first call throws a NullPointerException.
        dotView=(DotView)headerView.findViewById(R.id.dotView);

        fragmentRecommendRv=(RecyclerView)headerView.findViewById(R.id.fragment_recommend_rv);
        bmapView=(TextureMapView)headerView.findViewById(R.id.bmapView);
        splitline=headerView.findViewById(R.id.splitline);
        textView6=(TextView)headerView.findViewById(R.id.textView6);
        recommendJlkfHomeLiveIv=(ImageView)headerView.findViewById(R.id.recommend_jlkf_home_live_iv);

        moreHotTv=(TextView)headerView.findViewById(R.id.more_hot_tv);
        recommendHotliveIv3=(ImageView)headerView.findViewById(R.id.recommend_hotlive_iv3);
        recommendMv3Rl=(RelativeLayout)headerView.findViewById(R.id.recommend_mv_3_rl);
        recommendHotliveIv2=(ImageView)headerView.findViewById(R.id.recommend_hotlive_iv2);
        recommendMv2Rl=(RelativeLayout)headerView.findViewById(R.id.recommend_mv_2_rl);
        //圈子部分
        recommendTravelHeadTv=(TextView)headerView.findViewById(R.id.recommend_travel_head_tv);
        recommendCircleHeadIv=(RoundImageView)headerView.findViewById(R.id.recommend_circle_head_iv);
        recommendTravelRl=(RelativeLayout)headerView.findViewById(R.id.recommend_travel_rl);
        tourLl=(LinearLayout)headerView.findViewById(R.id.tour_ll);
        recommendCircleTimeTv=(TextView)headerView.findViewById(R.id.recommend_circle_time_tv);
        recommendCirclePicRv=(RecyclerView)headerView.findViewById(R.id.recommend_circle_pic_rv);
        recommendTourPlaceTv=(TextView)headerView.findViewById(R.id.recommend_tour_place_tv);
        recommendTourJobTv=(TextView)headerView.findViewById(R.id.recommend_tour_job_tv);
        recommendHotliveIv1=(ImageView)headerView.findViewById(R.id.recommend_hotlive_iv1);
        recommendMv1Rl=(RelativeLayout)headerView.findViewById(R.id.recommend_mv_1_rl);
        recommendLiveHeadIv=(RoundImageView)headerView.findViewById(R.id.recommend_live_head_iv);
        recommendCircleNameTv=(TextView)headerView.findViewById(R.id.recommend_circle_name_tv);
        recommendTourNameTv=(TextView)headerView.findViewById(R.id.recommend_tour_name_tv);
        homeCityTv=(TextView)headerView.findViewById(R.id.home_city_tv);
        recommendLivePlaceTv=(TextView)headerView.findViewById(R.id.recommend_live_place_tv);
        recommendLiveroomRl=(RelativeLayout)headerView.findViewById(R.id.recommend_liveroom_rl);
        recommendHotliveTv2=(TextView)headerView.findViewById(R.id.recommend_hotlive_tv2);
        recommendTourLengthTv=(TextView)headerView.findViewById(R.id.recommend_tour_length_tv);
        recommendHotliveTv3=(TextView)headerView.findViewById(R.id.recommend_hotlive_tv3);
        recommendTourCountTv=(TextView)headerView.findViewById(R.id.recommend_tour_count_tv);
        recommendHotliveTv1=(TextView)headerView.findViewById(R.id.recommend_hotlive_tv1);

        recommendTourPlaceIv1=(SimpleDraweeView)headerView.findViewById(R.id.recommend_tour_place_iv1);
        recommendTourIsregiestIv=(ImageView)headerView.findViewById(R.id.recommend_tour_isregiest_iv);
        recommendTourDespTv=(TextView)headerView.findViewById(R.id.recommend_tour_desp_tv);
        recommendCircleDetailTv=(TextView)headerView.findViewById(R.id.recommend_circle_detail_tv);
        recommendLiveNameTv=(TextView)headerView.findViewById(R.id.recommend_live_name_tv);
        recommendLivePicRl=(RelativeLayout)headerView.findViewById(R.id.recommend_live_pic_rl);
        rootTourRl=(RelativeLayout)headerView.findViewById(R.id.root_tour_rl);
        recommendCircleTitleTv=(TextView)headerView.findViewById(R.id.recommend_circle_title_tv);
        recommendTourPlaceIv3=(SimpleDraweeView)headerView.findViewById(R.id.recommend_tour_place_iv3);
        recommendTourHeadIv=(RoundImageView)headerView.findViewById(R.id.recommend_tour_head_iv);
        homeMapLl=(LinearLayout)headerView.findViewById(R.id.home_map_ll);

        recommendTourPlaceIv2=(SimpleDraweeView)headerView.findViewById(R.id.recommend_tour_place_iv2);
        recommendJlkfHomeLiveLookTv=(TextView)headerView.findViewById(R.id.recommend_jlkf_home_live_look_tv);
        recommendCircleLikeTv=(TextView)headerView.findViewById(R.id.recommend_circle_like_tv);
    }

    /**
     * 初始化RV
     */
    private void initRV() {
        // Puts the recommendation layout above the adapter's items, so it scrolls with the list.
        mainBottomRv.addHeaderView(headerView);
        // Hidden at the start because rvScroll begins at 0, below the threshold the listener
        // checks.
        fab.hide();
        //XRecyclerView 滑动监听
        mainBottomRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward later items and negative when scrolling
                // back, so the sum tracks distance from the top. Example: scrolls of 800 and 500
                // give 1300, above 1200, so the button shows; scrolling back 200 gives 1100 and
                // hides it.
                rvScroll+=dy;
                if (rvScroll>1200){
                    // The isShown checks keep show and hide from being called again on every
                    // scroll event while the state is unchanged.
                    if (!fab.isShown()){
                        fab.show();
                    }

                }else{
                    if (fab.isShown()){
                        fab.hide();
                    }

                }
            }
        });
        //FAB 点击监听
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rvScroll is not reset here; the negative dy values reported during the smooth
                // scroll bring it back down.
                mainBottomRv.smoothScrollToPosition(0);
                fab.hide();
            }
        });

        mainBottomRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // With both gestures off, the loading listener set below has nothing to serve, and its two
        // callbacks are empty.
        mainBottomRv.setLoadingMoreEnabled(false);
        mainBottomRv.setPullRefreshEnabled(false);
        // The decoration and layout manager are set before the adapter, so the first layout of the
        // adapter's items already uses them.
        mainBottomRv.addItemDecoration(new LinearDecoration(getContext()));
        MainBottomRVAdapter adapter=new MainBottomRVAdapter();
        mainBottomRv.setAdapter(adapter);

        mainBottomRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * Returns a fragment with an empty argument bundle; this class reads nothing from it.
     */
    public static HomeMainFragment newInstance(){
        Bundle args = new Bundle();
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mainBottomRv and fab to null once the view is gone, so any code touching them after
        // this point sees null.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are bound again to whatever view the base class returns; binding only
        // reassigns the same two fields.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife bind
        ButterKnife.bind(this, v);
        return v;
    }
}
