/*
 * Drives a home screen fragment made of an ad carousel, a grid menu, a row of six content
 * categories and a paged vertical feed under a collapsing app bar. initComp binds views, wires
 * listeners and starts the first loads. getData then fetches ads and the feed, and scroll, pull
 * and tab events call getHomeData again, with seletPoiMenu as the shared category index. Responses
 * for a category that is no longer selected are dropped in onNext. A location listener stores the
 * device position in Cfg and requests weather, and EventBus events patch view and comment counts
 * in the feed adapter.
 */
package com.dalmelor.silknets.newproject.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.views.HzSDKTriggerView;
import com.jaeger.library.StatusBarUtil;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.behavior.AppBarLayoutOverScrollViewBehavior;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.home.newhome.NewHomeAdapter;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.home.newhome.apis.NewHomeApi;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.live.activity.LookingActivity;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.HomeLivingBean;
import com.dalmelor.silknets.jlkf.other.bean.NewHomeListBackBean;
import com.dalmelor.silknets.jlkf.other.bean.WeatherBean;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.newproject.activitys.FlightWebAcitvity;
import com.dalmelor.silknets.newproject.activitys.HomeSearchActivity;
import com.dalmelor.silknets.newproject.adapter.NewHomeMenuAdapter;
import com.dalmelor.silknets.newproject.adapter.NewHomePoiMenuAdapter;
import com.dalmelor.silknets.newproject.api.Main2LiveCallback;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.utils.HomeBannerDotView;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.ShareDialog;
import com.dalmelor.silknets.personal.activity.FootMarkActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Also serves as the category-choice callback for NewHomePoiMenuAdapter and as a relay that passes
 * video clicks to the listener given to setVideoListener.
 */
public class AllNewHomeFragment extends BaseFragment implements OnTabSelectListener,
        ChoosePoiInterface, HomeVideoPlayInterface {


    /**
     * Background behind the category row. showSearchingBar sets its alpha to 1 and
     * dismissSearchingBar sets it to 0.
     */
    @Bind(R.id.new_home_poi_menu_bg)
    ImageView newHomePoiMenuBg;

    /**
     * Handed to NewHomeMenuAdapter when initView runs, so setCallBack has to be called before the
     * view is created; a later call does not reach the adapter.
     */
    private Main2LiveCallback callBack;
    public void setCallBack(Main2LiveCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Index of the selected category, 0 to 5. The tab clicks and chose write it; every feed
     * request reads it, onNext uses it to discard stale results, and the count updates in
     * onEventMainThread read it.
     */
    int seletPoiMenu = 0;

    /**
     * True while the pinned search bar is shown or fading in. It is set at the start of the show
     * and dismiss calls, not when their animations end, so onStateChanged sees the new state at
     * once.
     */
    boolean isSearchingBarShow = false;

    @Bind(R.id.widget_carousel_view)
    Banner widgetCarouselView;
    @Bind(R.id.fragment_home_menu_xrv)
    RecyclerView fragmentHomeMenuXrv;
    @Bind(R.id.fragment_home_menu_rl)
    RelativeLayout fragmentHomeMenuRl;
    @Bind(R.id.dotView)
    HomeBannerDotView dotView;
    @Bind(R.id.fragment_home_poi_menu_xrv)
    RecyclerView fragmentHomePoiMenuXrv;
    @Bind(R.id.textView10)
    TextView textView10;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.imageView5)
    ImageView imageView5;
    @Bind(R.id.loading)
    SimpleDraweeView loading;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.home_poi_menu_all_tv)
    TextView homePoiMenuAllTv;
    @Bind(R.id.home_poi_menu_all_line)
    View homePoiMenuAllLine;
    @Bind(R.id.home_poi_menu_all_rl)
    RelativeLayout homePoiMenuAllRl;
    @Bind(R.id.home_poi_menu_play_tv)
    TextView homePoiMenuPlayTv;
    @Bind(R.id.home_poi_menu_play_line)
    View homePoiMenuPlayLine;
    @Bind(R.id.home_poi_menu_play_rl)
    RelativeLayout homePoiMenuPlayRl;
    @Bind(R.id.home_poi_menu_hotel_tv)
    TextView homePoiMenuHotelTv;
    @Bind(R.id.home_poi_menu_hotel_line)
    View homePoiMenuHotelLine;
    @Bind(R.id.home_poi_menu_hotel_rl)
    RelativeLayout homePoiMenuHotelRl;
    @Bind(R.id.home_poi_menu_food_tv)
    TextView homePoiMenuFoodTv;
    @Bind(R.id.home_poi_menu_food_line)
    View homePoiMenuFoodLine;
    @Bind(R.id.home_poi_menu_food_rl)
    RelativeLayout homePoiMenuFoodRl;
    @Bind(R.id.home_poi_menu_video_tv)
    TextView homePoiMenuVideoTv;
    @Bind(R.id.home_poi_menu_video_line)
    View homePoiMenuVideoLine;
    @Bind(R.id.home_poi_menu_video_rl)
    RelativeLayout homePoiMenuVideoRl;
    @Bind(R.id.home_poi_menu_note_tv)
    TextView homePoiMenuNoteTv;
    @Bind(R.id.home_poi_menu_note_line)
    View homePoiMenuNoteLine;
    @Bind(R.id.home_poi_menu_note_rl)
    RelativeLayout homePoiMenuNoteRl;
    @Bind(R.id.title_layout)
    ConstraintLayout titleLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.no_network_tv)
    TextView noNetworkTv;
    @Bind(R.id.no_network_iv)
    ImageView noNetworkIv;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;
    @Bind(R.id.fragment_home_poi_xrv)
    RecyclerView fragmentHomePoiXrv;
    @Bind(R.id.img_ad_icon)
    ImageView imgAdIcon;
    @Bind(R.id.top_iv)
    ImageView topIv;
    @Bind(R.id.banner_loading_bg)
    View bannerLoadingBg;


    /**
     * Feed adapter, created in initFragment. The tab handlers, the pull refresh and
     * onEventMainThread use it without a null check, so initFragment must run before any of them.
     */
    private NewHomeAdapter adapter;
    /**
     * Vertical layout manager of the feed, kept so scroll2Position can read the visible item
     * range.
     */
    private LinearLayoutManager linearLayoutManager;
    private NewHomeApi newHomeApi;

    /**
     * Tracks whether the carousel is auto-playing. This lets the pull listener call stopAutoPlay
     * and startAutoPlay only when the state changes, not on every progress update.
     */
    boolean isAuto = true;
    NewHomePoiMenuAdapter newHomePoiMenuAdapter;

    /**
     * Pixels scrolled in the feed since the last refresh or jump to top, summed from onScrolled's
     * dy. showTopIm compares it with 3000.
     */
    int scrollY = 0;

    /**
     * Identifier sent with every feed request; built once per instance in initView.
     */
    private String myUUID = "";

    /**
     * Until the first non-empty result for the selected category arrives, results replace the
     * adapter content through setData. After that they go through addData together with the
     * refresh flag.
     */
    private boolean isFirstLoad = true;
    /**
     * Paging guard. It is set when a load-more starts and cleared in onCompleted, in onError and
     * in the offline branch of getHomeData.
     */
    private boolean isLoadingMore = false;
    /**
     * Collects each feed request subscription created in getHomeData; initView creates it.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Receives video plays from carousel clicks and from onVideoItemInfo. It is null until
     * setVideoListener is called, and calls made before that are dropped.
     */
    private HomeVideoPlayInterface mInterface;
    /**
     * Current carousel items in banner order. The click and page listeners index this list by
     * banner position, so it is replaced together with each setImages call.
     */
    private List<AdBean> adBeen;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are passed in.
     */
    public static AllNewHomeFragment newInstance() {

        Bundle args = new Bundle();

        AllNewHomeFragment fragment = new AllNewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_new_home, container, false);
        // bind must come first because every init step touches bound views. initView and
        // initFragment must both run before getData: getHomeData uses the api and subscription
        // container from initView, and onNext feeds the adapter from initFragment. Location starts
        // last, so its first fix can trigger the weather request.
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView and lets onEventMainThread receive feed count
        // updates.
        EventBus.getDefault().register(this);
        initStatus();
        initListener();
        initView();
        initADView();
        initFragment();
        initPoiChange();
        getData();
        initLocation();
        return view;
    }

    /**
     * Client and option are kept in fields so the listener can stop the client after a usable fix.
     */
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClientOption option;

    /**
     * Starts repeating location requests that deliver fixes to myListener. The listener stops the
     * client after the first fix that carries a city.
     */
    private void initLocation(){
        //声明LocationClient类
        mLocClient = new LocationClient(mContext);
        //注册监听函数
        mLocClient.registerLocationListener( myListener );
        option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates arrive in the bd09ll system, and the listener writes them to Cfg.myLatitude
        // and Cfg.myLongitude.
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms until mLocClient.stop is called.
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Address data is requested because the listener reads province, city, district and
        // country from each fix.
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Sets up the feed list: vertical layout and adapter, paging on scroll, releasing a playing
     * video when its row leaves the screen, and retrying from the offline panel.
     */
    private void initFragment() {
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentHomePoiXrv.setLayoutManager(linearLayoutManager);
        adapter = new NewHomeAdapter();
        fragmentHomePoiXrv.setAdapter(adapter);
        fragmentHomePoiXrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                                // dy is positive when scrolling down and negative when scrolling
                                // up, so scrollY follows the net distance. Example: scrolling down
                                // 4000 and then up 1500 leaves 2500, which is below the 3000
                                // threshold.
                                scrollY += dy;
                                showTopIm();
                                // Paging starts when the list reports it is at the bottom and
                                // holds more than one item. A further non-refresh request waits
                                // until the running one completes or fails.
                                if (isSlideToBottom(recyclerView)&&adapter!=null&&adapter.getItemCount()>1&&!isLoadingMore){
                                    isLoadingMore = true;
                                    getHomeData(false, seletPoiMenu);
                                }
            }
        });
        fragmentHomePoiXrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows holding a home_viedeo_pic_jvv player are checked. Playback is released
                // only when that player's URL is the one JZMediaManager is playing and the player
                // reports itself current, so other video rows scrolling away do not stop playback.
                if(view.findViewById(R.id.home_viedeo_pic_jvv)!=null){
                    JZVideoPlayer jzvd = (JZVideoPlayer)view.findViewById(R.id.home_viedeo_pic_jvv);
                    if (jzvd != null && jzvd.getCurrentUrl().equals(JZMediaManager.CURRENT_PLAYING_URL) && jzvd.isCurrentPlay()) {
                        // releaseAllVideos stops every player, and then the detached row's
                        // home_video_rl view is made visible again before the row can be reused.
                        JZVideoPlayer.releaseAllVideos();
                        if(view.findViewById(R.id.home_video_rl)!=null){
                            view.findViewById(R.id.home_video_rl).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Tapping the offline panel reruns getData, which checks the network again and hides the
        // panel when the device is back online.
        noNetworkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }


    /**
     * 控制右下角置顶按钮显示隐藏
     */
    private void showTopIm() {
        // The button changes only when needed: it is shown once scrollY exceeds 3000 px while
        // hidden, and hidden once scrollY falls to 3000 or below while shown. Example: scrollY
        // 3001 with the button GONE makes it VISIBLE.
        if(scrollY > 3000 && topIv.getVisibility() == View.GONE){
            topIv.setVisibility(View.VISIBLE);
        }else if(scrollY<= 3000 && topIv.getVisibility() == View.VISIBLE){
            topIv.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the feed api and subscription container used by getHomeData. It then sets up the
     * 4-column menu grid, the horizontal category list, the loading animation, and the search and
     * back-to-top buttons.
     */
    private void initView() {
        newHomeApi=new NewHomeApi();
        mCompositeSubscription=new CompositeSubscription();
        // The random int is appended as text and may be negative, for example ending in -12345, so
        // myUUID differs between instances.
        myUUID = StringUtils.getMyUUID(getContext())+new Random().nextInt();
        // Nested scrolling is turned off for both menu lists, so their scroll events are not
        // dispatched to a nested-scrolling parent.
        fragmentHomeMenuXrv.setNestedScrollingEnabled(false);
        fragmentHomeMenuXrv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fragmentHomeMenuXrv.setAdapter(new NewHomeMenuAdapter(getContext(),callBack));
        fragmentHomePoiMenuXrv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        fragmentHomePoiMenuXrv.setLayoutManager(linearLayoutManager);
        // Passing this lets the category list report taps through chose.
        newHomePoiMenuAdapter = new NewHomePoiMenuAdapter(getContext(), this);
        fragmentHomePoiMenuXrv.setAdapter(newHomePoiMenuAdapter);
        // 加载动画 gif
        Uri uri = Uri.parse("res://" + mContext.getPackageName()
                + "/2130838006");
        // The animation autoplays once loaded. The view's alpha follows the pull progress set in
        // initListener and is reset to 0 by loaded and cancleloaded.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        loading.setController(controller);

        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });
        // textView4 opens the same search screen as the icon. dismissSearchingBar turns its
        // clickability off, and showSearchingBar turns it back on.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });
        topIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps the feed to position 0 and resets scrollY to match.
                scroll2Position(0);
                scrollY=0;
            }
        });



    }

    /**
     * 判断recyclerview是否滑动到了底部
     * @param recyclerView
     * @return
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // Bottom means the visible extent plus the scroll offset reaches the total range. Example:
        // range 5000, extent 1200 and offset 3800 give 5000 ≥ 5000, which is true, while offset
        // 3700 gives false. A null list never counts as at the bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density and adds 0.5 before truncating, which
        // rounds to the nearest pixel. Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Configures the carousel loader, the click routing and the page listener. It then shows the
     * ads that getADData cached under "home_fragment_ad", so the carousel has content before the
     * network answers.
     */
    private void initADView() {
        widgetCarouselView.setBannerStyle(0) //不显示圆点指示器
                .setDelayTime(2000)  //每轮播一次的时间
                .setImageLoader(new ImageLoaderInterface() {
                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        // Items passed to setImages are AdBean objects, so path is cast back. An
                        // item with an empty adCode loads no image.
                        AdBean carouseBean = (AdBean) path;
                        if (carouseBean != null && !TextUtils.isEmpty(carouseBean.adCode)) {
                            GlideUtils.getInstance(getActivity()).
                                    load(ImageUrlUtil.getOriginalFormatUrl(getContext(),carouseBean.adCode), ((ImageView) imageView));
                        }
                    }

                    @Override
                    public View createImageView(Context context) {
                        return null;
                    }
                })
                .setOnBannerListener(new OnBannerListener() {//设置图片点击事件

                    @Override
                    public void OnBannerClick(int position) {
                        // Routing depends on mediaType. 1 opens a page from the link, 2 plays a
                        // video, 3 opens the HzSDK activity for a logged-in user, and 4 opens a
                        // live room. Any other value opens a non-empty adLink in FootMarkActivity.
                        AdBean carouseBean=adBeen.get(position);
                        if(carouseBean.mediaType==1){//文章
                            if(!StringUtils.isEmpty(carouseBean.adLink)){
                                // For mediaType 1, the FLIGHT_URL_RE constant goes to
                                // FlightWebAcitvity and an http or https link goes to
                                // FootMarkActivity. Any other value is passed to
                                // ExperienceDetailActivity as detailId. An empty adLink does
                                // nothing.
                                if(carouseBean.adLink.equals(Constant.FLIGHT_URL_RE)){
                                    Intent intent=new Intent(getContext(), FlightWebAcitvity.class);
                                    intent.putExtra("url",Constant.FLIGHT_URL_RE);
                                    startActivity(intent);
                                }else {
                                    if(carouseBean.adLink.startsWith("http://")||carouseBean.adLink.startsWith("https://")){
                                        Intent intent=new Intent(getContext(), FootMarkActivity.class);
                                        intent.putExtra(FootMarkActivity.FOOTMARKURL,carouseBean.adLink);
                                        intent.putExtra(FootMarkActivity.TITLE,carouseBean.adName);
                                        intent.putExtra(FootMarkActivity.VIEWTYPE, 1);
                                        startActivity(intent);
                                    }else {
                                        Intent intent=new Intent(getContext(), ExperienceDetailActivity.class);
                                        intent.putExtra("detailId",carouseBean.adLink);
                                        startActivity(intent);
                                    }

                                }

                            }
                        }else if(carouseBean.mediaType==2){//视频

                            // Forwards adLink with position -1 to the listener set through
                            // setVideoListener; without a listener the click does nothing.
                            if (mInterface!=null) mInterface.onVideoItemInfo(carouseBean.adLink, -1);

                        }else if(carouseBean.mediaType==3){//好集


                            // Requires login; when the user is not logged in, LoginActivity is
                            // started instead.
                            if(GlobalVariable.isLogined()){
                                final HzSDKBean hzSDKBeans = new HzSDKBean();
                                // productId becomes the event. The user's nickname and id are
                                // passed in, and an OS entry is added to the reserve parameters.
                                hzSDKBeans.setEvent(carouseBean.productId);
                                // 额外的自定义参数
                                HashMap<String, String> customeer = new HashMap<>();
                                customeer.put("OS", "Android");
                                hzSDKBeans.setReserveParams(customeer);
                                hzSDKBeans.setHzBarBackground(getResources().getColor(R.color.home_first_star_color_click));
                                hzSDKBeans.setUserName(GlobalVariable.getUserInfo().getNickname());
                                hzSDKBeans.setMobile(GlobalVariable.getUserInfo().getUserId());
                                // A share request from the opened page is shown in ShareDialog,
                                // with a toast for completion, error or cancel. onWebViewOpen
                                // always returns true and dismissWithTrigger always returns false.
                                hzSDKBeans.setHzSDKListener(new HzSDKListener() {
                                    @Override
                                    public void onWebViewShareClick(final Context context, String linkUrl, String title, String content, String imgUrl, String callBackUrl) {

                                        ShareDialog.builder(context)
                                                .setContent(content)
                                                .setLogo(imgUrl)
                                                .setTitle(title)
                                                .setWebUrl(linkUrl)
                                                .setCallBack(new ShareDialog.ShareCallBack() {
                                                    @Override
                                                    public void onComplete() {
                                                        Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        Toast.makeText(context,"分享失败",Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        Toast.makeText(context,"取消分享",Toast.LENGTH_SHORT).show();
                                                    }
                                                })
                                                .showDialog();
                                    }

                                    @Override
                                    public void onWebViewFinish() {
                                    }

                                    @Override
                                    public boolean onWebViewOpen(Context context, String url) {
                                        return true;
                                    }

                                    @Override
                                    public boolean dismissWithTrigger(boolean shouldLogin, HzSDKTriggerView hzSDKTriggerView) {
                                        return false;
                                    }
                                });

                                HzSDK.getInstance().openActivityWithToken(getContext(), hzSDKBeans);
                            }else{
                                startActivity(new Intent(getContext(),LoginActivity.class));
                            }


                        }else if(carouseBean.mediaType==4){//直播
                            // Live items carry the room id in adLink; getLivingData does its own
                            // login check.
                            getLivingData(carouseBean.adLink);
                        }else{
                            if(!StringUtils.isEmpty(carouseBean.adLink)){
                                Intent intent=new Intent(getContext(), FootMarkActivity.class);
                                intent.putExtra(FootMarkActivity.FOOTMARKURL,carouseBean.adLink);
                                intent.putExtra(FootMarkActivity.TITLE,carouseBean.adName);
                                intent.putExtra(FootMarkActivity.VIEWTYPE, 1);
                                startActivity(intent);
                            }
                        }

                    }
                })
                .setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {//设置指示器选中的监听
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int pos) {
                        // A page change moves the dot indicator and sets the badges. Video pages
                        // show only imgAdIcon, live pages show imgAdIcon and textView11, and all
                        // other pages hide both. The null checks cover callbacks that arrive after
                        // the views are unbound.
                        if (dotView != null) {
                            dotView.setChecked(pos);
                        }

                        // When adBeen is null or has no item at pos, the badges keep their
                        // previous state.
                        if(adBeen!=null&&adBeen.size()>pos){
                            if( adBeen.get(pos).mediaType==2){//视频
                                if (textView11!=null) textView11.setVisibility(View.GONE);
                                if (imgAdIcon!=null) imgAdIcon.setVisibility(View.VISIBLE);
                            }else if(adBeen.get(pos).mediaType==4){//直播
                                if (textView11!=null) textView11.setVisibility(View.VISIBLE);
                                if (imgAdIcon!=null) imgAdIcon.setVisibility(View.VISIBLE);
                            }else{
                                if (textView11!=null) textView11.setVisibility(View.GONE);
                                if (imgAdIcon!=null) imgAdIcon.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
       // The cached JSON is parsed the same way as a fresh response. An empty list leaves the
       // carousel without images and autoplay off.
       if(!StringUtils.isEmpty(ShareprefUtils.getString(getContext(),"home_fragment_ad"))){
           adBeen = AdBean.arrayAdBeanFromData(ShareprefUtils.getString(getContext(),"home_fragment_ad"));
           if (adBeen.size() > 0) {
               widgetCarouselView.setImages(adBeen);
               widgetCarouselView.isAutoPlay(true);
               widgetCarouselView.start();

               if (dotView!=null) dotView.setDotNum(adBeen.size());
           }
       }


    }
    /**
     * Defaults for the weather query. The location listener replaces each one when a fix supplies
     * a non-empty value.
     */
    private String country = "中国";
    private String province = "北京";
    private String city = "北京";
    public void getWeatherData() {
        // Called after a location fix and on pull refresh. Text is shown only for a "200" code;
        // other codes, JSON errors and onError leave textView10 unchanged.
        OkHttpUtils.getInstance().get(Http.getWeather(country,province,city), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String responseBody) {
                try {
                    JSONObject root = new JSONObject(responseBody.toString());
                    String code = root.getString("code");
                    boolean isOk = "200".equals(code);
                    if (isOk) {
                        WeatherBean weatherBean = new Gson().fromJson(root.get("data").toString(), WeatherBean.class);
                        if(weatherBean!=null){
                            if(textView10!=null){
                                textView10.setVisibility(View.VISIBLE);
                                // The shown city comes from Cfg.positionCity, not from the city
                                // sent in the request. Example: temperature 21 and weather Sunny
                                // give "21℃ <positionCity> Sunny".
                                textView10.setText(weatherBean.getTemperature()+"℃ "+Cfg.positionCity+" "+weatherBean.getWeather());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorStr) {

            }
        });
    }


    public void getLivingData(String roomId) {
        // Requires login. A progress dialog covers the request and is dismissed on every path:
        // success, missing data, a non-200 code, a JSON error and onError. Every failure shows the
        // same toast.
        if(GlobalVariable.isLogined()) {
            DialogUtil.showProgess(getContext());
            OkHttpUtils.getInstance().get(Http.getHomeLiving(roomId), new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String responseBody) {
                    try {
                        JSONObject root = new JSONObject(responseBody.toString());
                        String code = root.getString("code");
                        boolean isOk = "200".equals(code);
                        if (isOk) {
                            HomeLivingBean homeLivingBean = new Gson().fromJson(root.get("data").toString(), HomeLivingBean.class);
                            if (homeLivingBean != null) {

                                // Opens the live room with the ids and stream URLs from the
                                // response and the logged-in user's id; the live name is passed
                                // twice.
                                LookingActivity.actionStart(getContext(), "1", String.valueOf(homeLivingBean.getId()), homeLivingBean.getRmtpPullUrl(), homeLivingBean.getLiveName(), homeLivingBean.getShotPlayUrl(), homeLivingBean.getRoomId(), GlobalVariable.getUserInfo().getUserId(), String.valueOf(homeLivingBean.getIsFocus()),homeLivingBean.getLiveName(),homeLivingBean.getHlsPullUrl());

                            }else{
                                ToastUtil.getInstance(getContext()).shortToast("直播活动已经结束");
                            }
                        }else{
                            ToastUtil.getInstance(getContext()).shortToast("直播活动已经结束");
                        }
                        DialogUtil.dismissProgess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        DialogUtil.dismissProgess();
                        ToastUtil.getInstance(getContext()).shortToast("直播活动已经结束");
                    }
                }

                @Override
                public void onError(String errorStr) {
                    DialogUtil.dismissProgess();
                    ToastUtil.getInstance(getContext()).shortToast("直播活动已经结束");
                }
            });
        }else{
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // Leaving the screen stops playback, using the same call that runs when a playing row
        // scrolls away.
        super.onPause();
        JZVideoPlayer.releaseAllVideos(); //释放所有
    }

    /**
     * When offline, shows the retry panel and requests nothing. When online, hides the panel and
     * starts the ad request and a refreshing feed request for the current category.
     */
    private void getData() {
        if(!NetWorkUtils.isNetworkConnected(getActivity())){
            noNetworkRl.setVisibility(View.VISIBLE);
        }else{
            noNetworkRl.setVisibility(View.GONE);
            getADData();
            getHomeData(true, seletPoiMenu);

        }
    }


    private boolean isNeedReloadAD = true; //是否需要重新请求广告
    /**
     * A non-200 code or a JSON error triggers one retry. isNeedReloadAD is never set back to true,
     * so this fragment retries at most once in its life, and onError does not retry at all.
     */
    public void getADData() {
        OkHttpUtils.getInstance().get(Http.getAds("1"), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String responseBody) {
                try {
                    JSONObject root = new JSONObject(responseBody.toString());
                    String code = root.getString("code");
                    boolean isOk = "200".equals(code);
                    if (isOk) {
                        // The raw data array is saved before parsing, so initADView can show it
                        // the next time the view is created.
                        ShareprefUtils.saveString(getContext(),"home_fragment_ad",root.getJSONArray("data").toString());
                        adBeen = AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                        // An empty list leaves the carousel and the dots as they were.
                        if (adBeen.size() > 0) {
                            widgetCarouselView.setImages(adBeen);
                            widgetCarouselView.start();

                            if (dotView!=null) dotView.setDotNum(adBeen.size());
                        }
                    } else  {
                        if ( isNeedReloadAD){
                            getADData();
                            isNeedReloadAD = false;
                        }
                    }
                } catch (JSONException e) {
                    if ( isNeedReloadAD){
                        getADData();
                        isNeedReloadAD  = false;
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorStr) {

            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    private void initStatus() {
        // On API 19 and above the status bar is made transparent. mContext must be an Activity for
        // this cast to succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setTransparentForImageView((Activity) mContext, null);
        }
    }

    /**
     * 获取状态栏的高度
     *
     * @return 高度，像素单位
     */
    private int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Last app-bar state seen, so that onStateChanged runs only when the state actually changes.
     */
    private PoiDetailActivity.State mCurrentState = PoiDetailActivity.State.IDLE;

    private void initListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded. An offset whose size reaches getTotalScrollRange
                // means collapsed, and anything in between is IDLE. Example: with a range of 600,
                // -600 is COLLAPSED and -300 is IDLE.
                if (verticalOffset == 0) {
                    if (mCurrentState != PoiDetailActivity.State.EXPANDED) {
                        onStateChanged(appBarLayout, PoiDetailActivity.State.EXPANDED);
                    }
                    mCurrentState = PoiDetailActivity.State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != PoiDetailActivity.State.COLLAPSED) {
                        onStateChanged(appBarLayout, PoiDetailActivity.State.COLLAPSED);
                    }
                    mCurrentState = PoiDetailActivity.State.COLLAPSED;
                } else {
                    if (mCurrentState != PoiDetailActivity.State.IDLE) {
                        onStateChanged(appBarLayout, PoiDetailActivity.State.IDLE);
                    }
                    mCurrentState = PoiDetailActivity.State.IDLE;
                }
            }
        });


        // The app bar's behavior must be AppBarLayoutOverScrollViewBehavior, or this cast throws.
        AppBarLayoutOverScrollViewBehavior myAppBarLayoutBehavoir = (AppBarLayoutOverScrollViewBehavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        myAppBarLayoutBehavoir.setOnProgressChangeListener(new AppBarLayoutOverScrollViewBehavior.onProgressChangeListener() {
            @Override
            public void onProgressChange(float dy, boolean isRelease) {
                // dy is the pull progress. Reaching 1 and releasing starts one refresh: the
                // adapter is reset, the feed and weather are fetched, and the indicators become
                // opaque. isLoading then blocks repeats until loaded or cancleloaded clears it 800
                // ms later.
                if (dy == 1 && isRelease&&!isLoading) {
                    adapter.refreshData();
                    getHomeData(true,seletPoiMenu);
                    getWeatherData();
                    loading.setAlpha(1);
                    bannerLoadingBg.setAlpha(1);
                    isLoading = true;
                }
                // Below a full pull, the indicators fade with the pull; for example, dy 0.4 sets
                // alpha 0.4. During a refresh the alpha stays at 1.
                if (dy<=1&&!isLoading) {
                    loading.setAlpha(dy);
                    bannerLoadingBg.setAlpha(dy);
                }

                // Any pull stops carousel autoplay, and returning to 0 resumes it. This is skipped
                // while there are no ads.
                if(ListUtils.NotEmpty(adBeen)){
                    if(dy>0&&isAuto){
                        widgetCarouselView.stopAutoPlay();
                        isAuto=false;
                    }else if(dy<=0&&!isAuto){
                        widgetCarouselView.startAutoPlay();
                        isAuto=true;
                    }
                }
            }
        });

    }


    /**
     * True from the start of a pull refresh until the delayed reset in loaded or cancleloaded.
     */
    boolean isLoading = false;

    private void onStateChanged(AppBarLayout appBarLayout, PoiDetailActivity.State idle) {
        // EXPANDED hides the title bar unless the search bar is shown. COLLAPSED shows the search
        // bar, and IDLE hides the top button and dismisses the search bar. EXPANDED and COLLAPSED
        // also re-evaluate the top button from scrollY.
        if (idle == PoiDetailActivity.State.EXPANDED) {
            showTopIm();
            if (!isSearchingBarShow) {
                titleLayout.setVisibility(View.GONE);
            }
        } else if (idle == PoiDetailActivity.State.COLLAPSED) {
            showTopIm();
            if (!isSearchingBarShow) {
                showSearchingBar();
            }
        } else {
            topIv.setVisibility(View.GONE);
            if (isSearchingBarShow) {
                dismissSearchingBar();
            }
        }

    }

    private void showSearchingBar() {
        // Fades titleLayout in over 200 ms and keeps the final alpha. textView4 and the six tabs
        // become clickable when the animation starts.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                titleLayout.setVisibility(View.VISIBLE);
                textView4.setClickable(true);
                homePoiMenuAllRl.setClickable(true);
                homePoiMenuPlayRl.setClickable(true);
                homePoiMenuHotelRl.setClickable(true);
                homePoiMenuFoodRl.setClickable(true);
                homePoiMenuVideoRl.setClickable(true);
                homePoiMenuNoteRl.setClickable(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        titleLayout.startAnimation(alphaAnimation);
        newHomePoiMenuBg.setAlpha(1);
        isSearchingBarShow = true;
    }

    private void dismissSearchingBar() {
        // Fades titleLayout out over 200 ms. It stays visible during the fade and only becomes
        // GONE, with its tabs unclickable, at the end, so taps during the fade still register.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                titleLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleLayout.setVisibility(View.GONE);
                textView4.setClickable(false);
                homePoiMenuAllRl.setClickable(false);
                homePoiMenuPlayRl.setClickable(false);
                homePoiMenuHotelRl.setClickable(false);
                homePoiMenuFoodRl.setClickable(false);
                homePoiMenuVideoRl.setClickable(false);
                homePoiMenuNoteRl.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        titleLayout.startAnimation(alphaAnimation);
        newHomePoiMenuBg.setAlpha(0);
        isSearchingBarShow = false;
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, which is why the delayed runnables and the carousel page
        // listener check views for null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private void loaded() {
        // Acts only after a pull refresh. 800 ms later it collapses the app bar with animation and
        // hides both indicators. onCompleted and onError both call it, so a failed refresh ends
        // the same way as a successful one.
        if (isLoading) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (appBar!=null){
                        appBar.setExpanded(false, true);
                    }
                    isLoading = false;
                    if (loading!=null) loading.setAlpha(0);
                    if (bannerLoadingBg!=null) bannerLoadingBg.setAlpha(0);

                }
            },800);

        }
    }

    @Override
    public void chose(int position) {
        // Callback from the category list. It stores the index, clears the feed, requests fresh
        // data, and syncs both the list highlight and the tab row; unlike the tab handlers, it
        // does not scroll the list.
        seletPoiMenu=position;
        if(adapter!=null){
            adapter.cleanData();
        }
        getHomeData(true,seletPoiMenu);
        if(newHomePoiMenuAdapter!=null){
            newHomePoiMenuAdapter.setChoseCount(position);
        }
        changePoiList(seletPoiMenu);
    }

    /**
     * 初始化分类菜单的点击
     */
    private void initPoiChange() {
        // Each tab sets its fixed index, clears the feed, refreshes it, and scrolls the category
        // list to the same position. These indices must match the mapping in getHomeData.
        homePoiMenuAllRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletPoiMenu=0;
                adapter.cleanData();
                getHomeData(true,seletPoiMenu);
                newHomePoiMenuAdapter.setChoseCount(seletPoiMenu);
                fragmentHomePoiMenuXrv.smoothScrollToPosition(seletPoiMenu);
                changePoiList(seletPoiMenu);
            }
        });
        // 0: 全部 1: 景点 2: 酒店 3: 美食 4: 视频 5: 笔记
        homePoiMenuPlayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletPoiMenu=1;
                adapter.cleanData();
                getHomeData(true,seletPoiMenu);
                newHomePoiMenuAdapter.setChoseCount(seletPoiMenu);
                fragmentHomePoiMenuXrv.smoothScrollToPosition(seletPoiMenu);

                changePoiList(seletPoiMenu);
            }
        });
        homePoiMenuHotelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletPoiMenu=2;
                adapter.cleanData();
                getHomeData(true,seletPoiMenu);
                newHomePoiMenuAdapter.setChoseCount(seletPoiMenu);
                fragmentHomePoiMenuXrv.smoothScrollToPosition(seletPoiMenu);

                changePoiList(seletPoiMenu);
            }
        });
        homePoiMenuFoodRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletPoiMenu=3;
                adapter.cleanData();
                getHomeData(true,seletPoiMenu);
                newHomePoiMenuAdapter.setChoseCount(seletPoiMenu);
                fragmentHomePoiMenuXrv.smoothScrollToPosition(seletPoiMenu);

                changePoiList(seletPoiMenu);
            }
        });
        homePoiMenuVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletPoiMenu=4;
                adapter.cleanData();
                getHomeData(true,seletPoiMenu);
                newHomePoiMenuAdapter.setChoseCount(seletPoiMenu);
                fragmentHomePoiMenuXrv.smoothScrollToPosition(seletPoiMenu);

                changePoiList(seletPoiMenu);

            }
        });
        homePoiMenuNoteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletPoiMenu=5;
                adapter.cleanData();
                getHomeData(true,seletPoiMenu);
                newHomePoiMenuAdapter.setChoseCount(seletPoiMenu);
                fragmentHomePoiMenuXrv.smoothScrollToPosition(seletPoiMenu);

                changePoiList(seletPoiMenu);
            }
        });

    }

    /*
     * 更新选择的按钮
     */
    private void changePoiList(int pos) {
        // All six tabs are reset first, then only the tab at pos is highlighted; a value outside 0
        // to 5 leaves none highlighted. INVISIBLE keeps each underline's space, so the tabs do not
        // shift.
        homePoiMenuAllTv.setTextColor(Color.parseColor("#999999"));
        homePoiMenuPlayTv.setTextColor(Color.parseColor("#999999"));
        homePoiMenuHotelTv.setTextColor(Color.parseColor("#999999"));
        homePoiMenuFoodTv.setTextColor(Color.parseColor("#999999"));
        homePoiMenuVideoTv.setTextColor(Color.parseColor("#999999"));
        homePoiMenuNoteTv.setTextColor(Color.parseColor("#999999"));
        homePoiMenuAllLine.setVisibility(View.INVISIBLE);
        homePoiMenuPlayLine.setVisibility(View.INVISIBLE);
        homePoiMenuHotelLine.setVisibility(View.INVISIBLE);
        homePoiMenuFoodLine.setVisibility(View.INVISIBLE);
        homePoiMenuVideoLine.setVisibility(View.INVISIBLE);
        homePoiMenuNoteLine.setVisibility(View.INVISIBLE);
        switch (pos){
            case 0 :
                homePoiMenuAllTv.setTextColor(Color.parseColor("#333333"));
                homePoiMenuAllLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                homePoiMenuPlayTv.setTextColor(Color.parseColor("#333333"));
                homePoiMenuPlayLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                homePoiMenuHotelTv.setTextColor(Color.parseColor("#333333"));
                homePoiMenuHotelLine.setVisibility(View.VISIBLE);
                break;
            case 3:
                homePoiMenuFoodTv.setTextColor(Color.parseColor("#333333"));
                homePoiMenuFoodLine.setVisibility(View.VISIBLE);
                break;
            case 4:
                homePoiMenuVideoTv.setTextColor(Color.parseColor("#333333"));
                homePoiMenuVideoLine.setVisibility(View.VISIBLE);
                break;
            case 5:
                homePoiMenuNoteTv.setTextColor(Color.parseColor("#333333"));
                homePoiMenuNoteLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void cancleloaded() {
        // Used on the offline path. After 800 ms it clears isLoading and the loading alpha without
        // collapsing the app bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
                if (loading!=null) loading.setAlpha(0);
            }
        },800);
    }


    /**
     * 请求首页内容 poi包括
     *
     * @param refreshFlag 是否刷新
     * @param type 菜单位置，对应 poiType 0: 全部 14: 景点 16: 酒店 15: 美食 17: 视频 6: 笔记
     */
    public void getHomeData(final boolean refreshFlag, final int type) {
        // Offline: shows a toast, releases the paging guard and ends any pull refresh; nothing is
        // requested.
        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            ToastUtils.ShowInShort(getActivity(), getResources().getString(R.string.network_fail));
            isLoadingMore = false;
            cancleloaded();
        } else {
            // A refresh resets the scroll distance that drives the top button.
            if(refreshFlag){
                showTopIm();
                scrollY=0;
            }
            int poiType = 0;
            // Maps the menu index to the server's poiType. Example: type 3 gives 15; an index
            // outside 0 to 5 matches no case and stays 0.
            switch (type){
                case 0:
                    poiType = 0;
                    break;
                case 1:
                    poiType = 14;
                    break;
                case 2:
                    poiType = 16;
                    break;
                case 3:
                    poiType = 15;
                    break;
                case 4:
                    poiType = 17;
                    break;
                case 5:
                    poiType = 6;
                    break;
            }

            final int finalPoiType = poiType;
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callbacks can touch views.
            Subscription subscribe = newHomeApi.getNewHomeDatas(myUUID, finalPoiType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<List<NewHomeItemBean>>(){
                        @Override
                        public void onCompleted() {
                            // Completion and error both release the paging guard, end a pull
                            // refresh and close any progress dialog.
                            isLoadingMore = false;
                            loaded();
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            isLoadingMore = false;
                            loaded();
                            DialogUtil.dismissProgess();
                            ToastUtil.getInstance(mContext).shortToast("网络错误，请稍后再试");
                        }

                        @Override
                        public void onNext(List<NewHomeItemBean> data) {
                            // Results apply only if their category is still selected when they
                            // arrive. A null or empty list for the current category shows a toast
                            // instead, and stale results are dropped without a message.
                            if(data!=null&&data.size()>0&&type==seletPoiMenu) {
                                if(isFirstLoad){
                                    if(adapter!=null){
                                        adapter.setData(data);
                                    }
                                    isFirstLoad = false;
                                }else{
                                    if(adapter!=null){
                                        adapter.addData(data,refreshFlag);
                                    }
                                }
                            }else{
                                if(type==seletPoiMenu){
                                    ToastUtils.ShowInShort(getActivity(),"无法获取数据，请稍后再试！");
                                }
                            }
                        }
                    });
            mCompositeSubscription.add(subscribe);
        }
    }
    /**
     * 更新浏览量
     * @param id id
     * @param type 菜单位置
     */
    public void updateViewNum(String id,int type){
        // Uses the same index-to-poiType mapping as getHomeData and sends the id with it. The
        // request is fire-and-forget and returns nothing to the caller.
        int poiType = 0;
        switch (type){
            case 0:
                poiType = 0;
                break;
            case 1:
                poiType = 14;
                break;
            case 2:
                poiType = 16;
                break;
            case 3:
                poiType = 15;
                break;
            case 4:
                poiType = 17;
                break;
            case 5:
                poiType = 6;
                break;
        }
        OkHttpUtils.getInstance().get(Http.updataViewNum(poiType,id), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String responseBody) {
                try {
                    JSONObject root = new JSONObject(responseBody.toString());
                    String code = root.getString("code");
                    boolean isOk = "200".equals(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorStr) {

            }
        });
    }

    public void onEventMainThread(Object object) {
        // EventBus calls this on the main thread for every posted event, and only
        // NewHomeListBackBean is handled. A view-count event updates the adapter; if the adapter
        // then sets isViewNum, the server is told once and the flag is cleared.
        if (object != null && object instanceof NewHomeListBackBean) {
            NewHomeListBackBean mNewHomeListBackBean = ((NewHomeListBackBean) object);
            if (mNewHomeListBackBean.isViewNumFlag()){
                adapter.updateViewNum(mNewHomeListBackBean.getId(),seletPoiMenu);
                if(adapter.isViewNum){
                    updateViewNum(mNewHomeListBackBean.getId(),seletPoiMenu);
                    adapter.isViewNum=false;
                }
            }
            if (mNewHomeListBackBean.isCommentFlag()){
                // Comment-count events update only the local list.
                adapter.updateCommentNum(mNewHomeListBackBean.getId(),seletPoiMenu);
            }
        }

    }

    @Override
    public void onVideoItemInfo(String uuid, int pos) {//点击视频播放

        // Relays feed video clicks to the listener set through setVideoListener.
        if (mInterface!=null) mInterface.onVideoItemInfo(uuid, pos);
    }

    public void setVideoListener(HomeVideoPlayInterface mInterface) {
        this.mInterface = mInterface;

    }

    private void scroll2Position(final int index) {
        // An index before or after the visible range uses scrollToPosition. An index inside the
        // range scrolls by that child's top, so the item lands at the top edge. Example: with
        // positions 3 to 7 visible, index 5 scrolls by child 2's top.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (index <= firstPosition) {
            fragmentHomePoiXrv.scrollToPosition(index);
        } else if (index <= lastPosition) {
            int top = fragmentHomePoiXrv.getChildAt(index - firstPosition).getTop();
            fragmentHomePoiXrv.scrollBy(0, top);
        } else {
            fragmentHomePoiXrv.scrollToPosition(index);
        }

    }


    /**
     * 百度监听
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Copies each fix into the shared Cfg fields, ignoring a null fix. Once a fix has a city,
         * it stops the client, updates the weather query and requests weather.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            else {
                Cfg.myLatitude = location.getLatitude();
                Cfg.myLongitude = location.getLongitude();

                Cfg.positionProvince = location.getProvince();
                // positionCity keeps its last value when the fix has no city, while province,
                // district and country are overwritten even when empty.
                if(!StringUtils.isEmpty(location.getCity())){
                      Cfg.positionCity = location.getCity();
                }
                Cfg.positionArea = location.getDistrict();
                Cfg.localCountryName = location.getCountry();
                Cfg.localCountryCode = location.getCountryCode();

                String locateCity = location.getCity();
                if (!TextUtils.isEmpty(locateCity)) {
                    // A trailing character equal to 0x5e02 is removed from the city name before it
                    // is stored.
                    if (locateCity.charAt(locateCity.length() - 1) == 0x5e02) {
                        locateCity = locateCity.substring(0, locateCity.length() - 1);
                    }

                    Cfg.localityCityName = locateCity;

                    // Stopping here ends the 1000 ms updates after the first fix that has a city.
                    mLocClient.stop();

                    if(!TextUtils.isEmpty(Cfg.localCountryName)){
                        country = Cfg.localCountryName;
                    }

                    if(!TextUtils.isEmpty(Cfg.positionProvince)){
                        // The last character of the province is always dropped. Example: a
                        // three-character name keeps its first two characters.
                        province = Cfg.positionProvince.substring(0, Cfg.positionProvince.length()-1);
                    }

                    if(!TextUtils.isEmpty(Cfg.localityCityName)){
                        city = Cfg.localityCityName;
                    }

                    getWeatherData();
                }
            }

        }
    }

}
