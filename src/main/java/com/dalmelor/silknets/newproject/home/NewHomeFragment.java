/*
 * Shows the home screen inside one nested scroll view: an ad carousel with a dot indicator, a
 * search bar, a four-column menu grid and a vertical feed. initComp inflates and binds the layout,
 * starts a location client whose listener writes the position into Cfg, wires the views, and calls
 * getData. getData either shows the no-network panel or loads the ads and the first feed page.
 * Feed pages arrive on the main thread; the first replaces the adapter data, and each later page,
 * requested when the outer scroll view reaches its bottom, is appended after every item gets a
 * newType. An Integer EventBus event sets currentPosition, which updateCommentNum uses to choose
 * the item whose comment count changes.
 */
package com.dalmelor.silknets.newproject.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.oblenex.venvy.param.JjVideoView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.views.HzSDKTriggerView;
import com.obbero.tools.ClickUtils;
import com.obbero.widget.CarouselView;
import com.obbero.widget.DotView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.home.newhome.NewHomeAdapter;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.home.newhome.apis.NewHomeApi;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.newproject.activitys.FlightWebAcitvity;
import com.dalmelor.silknets.newproject.activitys.HomeSearchActivity;
import com.dalmelor.silknets.newproject.adapter.NewHomeMenuAdapter;
import com.dalmelor.silknets.newproject.api.Main2LiveCallback;
import com.dalmelor.silknets.newproject.widget.ShareDialog;
import com.dalmelor.silknets.personal.activity.FootMarkActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.ui.LinearDecoration;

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

public class NewHomeFragment extends BaseFragment {

    @Bind(R.id.item_new_home_buttons_rv)
    RecyclerView itemNewHomeButtonsRv;
    @Bind(R.id.item_new_home_carousel_rl)
    RelativeLayout itemNewHomeCarouselRl;
    @Bind(R.id.item_new_home_search_rl)
    RelativeLayout itemNewHomeSearchRl;
    @Bind(R.id.fragment_new_home_xrv)
    RecyclerView fragmentNewHomeXrv;
    @Bind(R.id.fragment_new_home_nsv)
    NestedScrollView fragmentNewHomeNrv;
    @Bind(R.id.no_network_tv)
    TextView noNetworkTv;
    @Bind(R.id.no_network_iv)
    ImageView noNetworkIv;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.widget_carousel_view)
    CarouselView widgetCarouselView;
    @Bind(R.id.dotView)
    DotView dotView;

    /**
     * Handed to the menu adapter in initRootView, so setCallBack has to run before the view is
     * created or the menu receives null.
     */
    private Main2LiveCallback callBack;
    private View rootViews;
    private LinearLayoutManager linearLayoutManager;
    private CompositeSubscription mCompositeSubscription;
    NewHomeAdapter adapter;
    private NewHomeApi newHomeApi;
    /**
     * Stays true until the first non-empty feed page arrives. It decides whether a page replaces
     * the adapter data or is appended to it.
     */
    private boolean isFirstLoad = true;
    LocationClient mLocClient;
    /**
     * Registered with mLocClient in initComp and unregistered in onDestroyView. It stops the
     * client itself after the first fix that names a city.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClientOption option;
    /**
     * Set on each view creation to the device id from StringUtils with a random int appended. It
     * is sent with every feed request.
     */
    private String myUUID = "";
    private View headerView;
    /**
     * Adapter position last received through onEventMainThread; updateCommentNum reads it.
     */
    public int currentPosition = 0;


    /**
     * 第一个可见Item
     */
    private int pastVisiblesItems;
    /**
     * 可见Item数量
     */
    private int visibleItemCount;
    /**
     * 总Item数量
     */
    private int totalItemCount;

    private int ramdIndex = -1;
    private boolean isGetCitySuccess = false;

    /**
     * Attaches an empty Bundle as the arguments, so getArguments returns a bundle rather than
     * null.
     */
    public static NewHomeFragment newInstance() {
        final Bundle args = new Bundle();
        final NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void setCallBack(Main2LiveCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Needs the views bound and rootViews inflated, which is why initComp calls it after
     * ButterKnife.bind.
     */
    private void initRootView() {
        // Nested scrolling is turned off on both recycler views, so the outer NestedScrollView
        // handles the scroll gestures and its listener sees them.
        itemNewHomeButtonsRv.setNestedScrollingEnabled(false);
        itemNewHomeButtonsRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        itemNewHomeButtonsRv.setAdapter(new NewHomeMenuAdapter(getContext(), callBack));
        fragmentNewHomeXrv.setNestedScrollingEnabled(false);
        fragmentNewHomeXrv.addItemDecoration(
                new LinearDecoration(getContext(), LinearLayoutManager.VERTICAL, 0, R.drawable.linear_decoration_new_home_shadow, false));
        // Kept in a field because the scroll listener reads visible and total counts from this
        // same manager.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentNewHomeXrv.setLayoutManager(linearLayoutManager);
        adapter = new NewHomeAdapter();
        fragmentNewHomeXrv.setAdapter(adapter);
        fragmentNewHomeXrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
               @Override
               public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                   super.onScrollStateChanged(recyclerView, newState);
                   switch (newState) {
                       //空闲状态
                       case RecyclerView.SCROLL_STATE_IDLE:
                           // Once scrolling stops, the child count, item count and first visible
                           // position are recorded before autoPlayVideo runs, because it loops
                           // over visibleItemCount.
                           Log.e("videoTest", "SCROLL_STATE_IDLE");
                           visibleItemCount = linearLayoutManager.getChildCount();
                           totalItemCount = linearLayoutManager.getItemCount();
                           pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                           autoPlayVideo(recyclerView);
                           break;
                       //拖动状态
                       case RecyclerView.SCROLL_STATE_DRAGGING:
                           Log.e("videoTest", "SCROLL_STATE_FLING");
                           break;
                       //惯性滑动状态
                       case RecyclerView.SCROLL_STATE_SETTLING:
                           Log.e("videoTest", "SCROLL_STATE_TOUCH_SCROLL");
                           break;

                       default:

                           break;
                   }
               }

               @Override
               public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                   super.onScrolled(recyclerView, dx, dy);
               }
           });
        fragmentNewHomeNrv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The button is shown when the previous scroll offset is above 3000 pixels and
                // hidden at or below it.
                if (oldScrollY > 3000) {
                    fab.show();
                } else {
                    fab.hide();
                }
                // The child's measured height minus the viewport height is the largest reachable
                // scrollY, so this fires only at the very bottom. For example, content of 5000 and
                // a viewport of 1800 load another feed page when scrollY reaches 3200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - (v.getMeasuredHeight()))){
                    getHomeData();
                }
            }
        });
        // Starts hidden until the user scrolls past the threshold.
        fab.hide();
        itemNewHomeSearchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab.hide();
                // Scrolls the outer scroll view to the top, not the feed. The button is hidden
                // first, and the scroll listener keeps it hidden once the offset drops below the
                // threshold.
                fragmentNewHomeNrv.smoothScrollTo(0, 0);

            }
        });

        noNetworkRl = (RelativeLayout) rootViews.findViewById(R.id.no_network_rl);
        // Tapping the no-network panel retries the whole load through getData and restarts
        // location updates if the client exists.
        noNetworkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                if (mLocClient != null) {
                    mLocClient.start();
                }
            }
        });
    }

    private void autoPlayVideo(RecyclerView view) {
        for (int i = 0; i < visibleItemCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.home_viedeo_pic_jvv) != null) {
                JjVideoView videoPlayer = (JjVideoView) view.getChildAt(i).findViewById(R.id.home_viedeo_pic_jvv);

                Rect rect = new Rect();
                videoPlayer.getLocalVisibleRect(rect);
                int videoHeight = videoPlayer.getHeight();
                Log.e("videoTest", "i=" + i + "===videoheight3:" + videoHeight + "===rect.top:" + rect.top
                        + "===rect.bottom:" + rect.bottom);
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    Log.e("videoTest", "autoPlayVideo: in");
                    break;
                }
            }
        }
    }

    /**
     * Restarts the location updates that onPause stopped, so the position refreshes each time the
     * fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLocClient != null) {
            mLocClient.start();
        }
    }

    /**
     * Only sets the carousel's page layout and how each page is bound. The ads themselves are
     * added later by getADData.
     */
    private void initADView() {
        widgetCarouselView.setResourceId(R.layout.image);
        widgetCarouselView.setCarouselPlan(new CarouselView.CarouselPlan() {
            @Override
            public void onBindViewHolder(View v, final Object bean) {
                final AdBean carouseBean = (AdBean) bean;
                ImageView iv = (ImageView) v.findViewById(R.id.image);
                // An empty adCode leaves the image unset; otherwise Glide loads adCode as the
                // image source.
                if (!TextUtils.isEmpty(carouseBean.adCode)) {
                    Glide.with(getContext()).load(carouseBean.adCode).into(iv);
                }
                iv.setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick(View v, int type, int pos, int child) {
                        if (carouseBean.mediaType == 1) {
                            if (StringUtils.isEmpty(carouseBean.adLink)) {
                                return;
                            } else if (carouseBean.adLink.equals(Constant.FLIGHT_URL_RE)) {
                                Intent intent = new Intent(getContext(), FlightWebAcitvity.class);
                                intent.putExtra("url", Constant.FLIGHT_URL_RE);
                                startActivity(intent);
                            } else if (carouseBean.adLink.startsWith("http://")) {
                                Intent intent = new Intent(getContext(), FootMarkActivity.class);
                                intent.putExtra(FootMarkActivity.FOOTMARKURL, carouseBean.adLink);
                                intent.putExtra(FootMarkActivity.TITLE, carouseBean.adName);
                                intent.putExtra(FootMarkActivity.VIEWTYPE, 1);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), ExperienceDetailActivity.class);
                                intent.putExtra("detailId", carouseBean.adLink);
                                startActivity(intent);
                            }
                        } else if (carouseBean.mediaType == 2) {
                            // With mediaType 2 the click does something only when the host
                            // activity is a JlkfMainActivity.
                            if (getActivity() != null && getActivity() instanceof JlkfMainActivity) {
                                ((JlkfMainActivity) getActivity()).jump2Live();
                            }
                        } else if (carouseBean.mediaType == 3) {
                            // With mediaType 3 a logged-in user is required; without one the login
                            // screen opens instead.
                            if (GlobalVariable.isLogined()) {
                                // The SDK request is built from the ad's productId as the event,
                                // an OS entry in the reserve params, the bar colour, and the
                                // user's nickname and userId. The SDK screen then opens with a
                                // token.
                                HzSDKBean hzSDKBeans = new HzSDKBean();
                                hzSDKBeans.setEvent(carouseBean.productId);
                                HashMap<String, String> customeer = new HashMap<>();
                                customeer.put("OS", "Android");
                                hzSDKBeans.setReserveParams(customeer);
                                hzSDKBeans.setHzBarBackground(getResources().getColor(R.color.home_first_star_color_click));
                                hzSDKBeans.setUserName(GlobalVariable.getUserInfo().getNickname());
                                hzSDKBeans.setMobile(GlobalVariable.getUserInfo().getUserId());
                                hzSDKBeans.setHzSDKListener(new HzSDKListener() {
                                    @Override
                                    public void onWebViewFinish() {

                                    }

                                    @Override
                                    public boolean onWebViewOpen(Context context, String s) {
                                        return true;
                                    }

                                    @Override
                                    public void onWebViewShareClick(final Context context, String linkUrl, String title, String content, String imgUrl, String callBackUrl) {

                                        // Share requests from the SDK page open the app's share
                                        // dialog, and a toast reports whether sharing completed,
                                        // failed or was cancelled.
                                        ShareDialog.builder(context)
                                                .setContent(content)
                                                .setLogo(imgUrl)
                                                .setTitle(title)
                                                .setWebUrl(linkUrl)
                                                .setCallBack(new ShareDialog.ShareCallBack() {
                                                    @Override
                                                    public void onComplete() {
                                                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
                                                    }
                                                })
                                                .showDialog();
                                    }

                                    @Override
                                    public boolean dismissWithTrigger(boolean isDismiss, HzSDKTriggerView triggerView) {
                                        return false;
                                    }
                                });

                                HzSDK.getInstance().openActivityWithToken(getContext(), hzSDKBeans);
                            } else {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }

                        } else {
                            if (StringUtils.isEmpty(carouseBean.adLink)) {
                                return;
                            } else {
                                Intent intent = new Intent(getContext(), FootMarkActivity.class);
                                intent.putExtra(FootMarkActivity.FOOTMARKURL, carouseBean.adLink);
                                intent.putExtra(FootMarkActivity.TITLE, carouseBean.adName);
                                intent.putExtra(FootMarkActivity.VIEWTYPE, 1);
                                startActivity(intent);
                            }
                        }

                    }
                });
            }

            @Override
            public void onStateChange(int position) {
                // Keeps the checked dot in step with the carousel page. The null check covers
                // callbacks that arrive after the views are unbound.
                if (dotView != null) {
                    dotView.setChecked(position);
                }
            }
        });
    }

    /**
     * Picks between the no-network panel and the feed by checking connectivity at call time. Ads
     * and the feed are requested only when a network is connected.
     */
    private void getData() {
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            noNetworkRl.setVisibility(View.VISIBLE);
            fragmentNewHomeXrv.setVisibility(View.GONE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            fragmentNewHomeXrv.setVisibility(View.VISIBLE);
            getADData();
            getHomeData();
        }
    }

    /**
     * Location is stopped and the listener removed before unbinding. After ButterKnife.unbind the
     * bound view fields are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myListener);
        }
        ButterKnife.unbind(this);

    }

    /**
     * 请求广告数据
     */
    public void getADData() {
        //加载广告数据
        OkHttpUtils.getInstance().get(Http.getAds("1"), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    // Parses the reply as a JSON object. Ads are used only when the code string
                    // equals "200", and they are read from the data array. Any other code is
                    // ignored, and malformed JSON is only logged.
                    JSONObject root = new JSONObject(data.toString());
                    String code = root.getString("code");
                    if ("200".equals(code)) {
                        List<AdBean> adBeen = AdBean.arrayAdBeanFromData(root.getJSONArray("data").toString());
                        // The carousel null check skips replies that arrive after unbind. The dot
                        // count is set to the number of ads before playback starts.
                        if (adBeen.size() > 0 && widgetCarouselView != null) {
                            widgetCarouselView.addAll(adBeen);
                            dotView.setDotNum(adBeen.size());
                            widgetCarouselView.startPlay();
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

    /**
     * Offline, this only shows a toast. Otherwise the feed request runs on a new thread, its
     * result is delivered on the main thread, and the subscription is added to
     * mCompositeSubscription.
     */
    private void getHomeData() {
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.ShowInShort(getActivity(), getResources().getString(R.string.network_fail));
        } else {
            Subscription subscribe = newHomeApi.getNewHomeDatas(myUUID, 0)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<NewHomeItemBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<NewHomeItemBean> newHomeItemBeen) {
                            // A null or empty page shows a toast and leaves the adapter unchanged.
                            if (newHomeItemBeen != null && newHomeItemBeen.size() > 0) {
                                addNewType(newHomeItemBeen);
                                // The first page replaces the adapter data. Later pages, requested
                                // by the bottom-of-scroll listener, are appended.
                                if (isFirstLoad) {
                                    adapter.setData(newHomeItemBeen);
                                    isFirstLoad = false;
                                } else {
                                    adapter.addData(newHomeItemBeen);
                                }
                            } else {
                                ToastUtils.ShowInShort(getActivity(), "无法获取数据，请稍后再试！");
                            }
                        }
                    });
            mCompositeSubscription.add(subscribe);
        }

    }

    /**
     * Sets newType on each item. Items of type 1 to 4 all get 5. Other items are chosen by image
     * count: 0 for no images or one image, a random 0 or 1 for two, 0 to 3 for three, and 0 to 4
     * for four or more. For example, an item of type 6 with three images gets one of 0, 1, 2 or 3.
     * A null or empty list is left untouched.
     */
    private void addNewType(List<NewHomeItemBean> newHomeItemBeen) {
        if (newHomeItemBeen != null && newHomeItemBeen.size() > 0) {
            for (NewHomeItemBean item : newHomeItemBeen) {
                int type = item.getType();
                int newType = 0;
                if (type == 1 || type == 2 || type == 3 || type == 4) {
                    newType = 5;
                } else {
                    if (item.getImages() != null && item.getImages().size() > 0) {
                        int num = item.getImages().size();
                        switch (num) {
                            case 1:
                                newType = 0;
                                break;
                            case 2:
                                Random random2 = new Random();
                                newType = random2.nextInt(2);
                                break;
                            case 3:
                                Random random3 = new Random();
                                newType = random3.nextInt(4);
                                break;
                            default:
                                Random random = new Random();
                                newType = random.nextInt(5);
                                break;
                        }
                    } else {
                        newType = 0;
                    }
                }
                item.setNewType(newType);
            }
        }
    }

    private void scroll2Position(int index) {
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (index <= firstPosition) {
            fragmentNewHomeXrv.scrollToPosition(index);

        } else if (index <= lastPosition) {
            int top = fragmentNewHomeXrv.getChildAt(index - firstPosition).getTop();
            fragmentNewHomeXrv.scrollBy(0, top);
        } else {
            fragmentNewHomeXrv.scrollToPosition(index);
        }
    }


    /**
     * Order matters here. The views are bound first, then the API and subscription holder are
     * created, then location starts. Only after that do initRootView, initADView and getData run,
     * because they use the bound views, and getData's feed request needs newHomeApi and
     * mCompositeSubscription.
     */
    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // Because a random int is appended, each view creation sends a different id with its feed
        // requests.
        myUUID = StringUtils.getMyUUID(getContext()) + new Random().nextInt();
        rootViews = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, rootViews);
        newHomeApi = new NewHomeApi();
        mCompositeSubscription = new CompositeSubscription();

        // The client repeats location requests at the 1000 ms scan span set below until the
        // listener stops it after a city is found.
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(myListener);
        option = new LocationClientOption();
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要位置描述信息，默认为不需要，即参数为false
        //如果设置需要，则可以在BDLocation.getLocationDescribe里得到结果
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要周边POI信息，默认为不需要，即参数为false
        //如果设置需要，则可以在BDLocation.getPoiList里得到结果
        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mLocClient.setLocOption(option);
        mLocClient.start();
        initRootView();
        initADView();
        getData();
        return rootViews;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registers for EventBus events when data is initialised; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    /**
     * Pairs with onResume, so location requests run only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Object parameter means every posted event reaches this method. Only Integer values
     * change currentPosition; all others are ignored.
     */
    public void onEventMainThread(Object object) {
        if (object != null && object instanceof Integer) {
            currentPosition = (int) object;
        }
    }

    /**
     * Copies each fix into the Cfg fields. Province, district and country are overwritten even
     * when the new value is empty, while positionCity keeps its old value when the new city is
     * empty.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;
            Cfg.myLatitude = location.getLatitude();
            Cfg.myLongitude = location.getLongitude();
            Cfg.positionProvince = location.getProvince();
            if (!StringUtils.isEmpty(location.getCity())) {
                Cfg.positionCity = location.getCity();
            }
            Cfg.positionArea = location.getDistrict();
            Cfg.localCountryName = location.getCountry();
            Cfg.localCountryCode = location.getCountryCode();

            String locateCity = location.getCity();
            if (!TextUtils.isEmpty(locateCity)) {
                // A trailing 市 is removed, so 上海市 becomes 上海. The client is stopped after the
                // first fix that names a city, and onResume or the no-network retry starts it
                // again.
                if (locateCity.charAt(locateCity.length() - 1) == '市') {

                    locateCity = locateCity.substring(0, locateCity.length() - 1);
                }
                Cfg.localityCityName = locateCity;
                mLocClient.stop();
            }
        }
    }

    /**
     * Can be called from any thread, because the update is posted to the UI thread. It applies num
     * to the item at currentPosition, which the last Integer event set.
     */
    public void updateCommentNum(final int num) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateCommentNum(currentPosition, num);
            }
        });
    }
}
