/*
 * Shows the details page for one place: on first view creation it reads the "Id" argument and runs
 * three requests in parallel (place details, surrounding places, comments), joins them with zip,
 * and then builds the page by adding custom row views to linearPoi on the main thread. Scrolling
 * fades the title bar in over 185 dp and swaps gray and yellow icon sets once the bar is fully
 * opaque. The scroll and click handlers treat poiData.get(0) as the current place, so they expect
 * flashUI to have stored a non-empty list. Bookmarking posts to the server and reports its result
 * through mHandler, and a share popup built once leads to chat sharing or to login. New comments
 * arrive over EventBus, and the loading subscription is collected in mCompositeSubscription, which
 * initData must create before initComp starts the load.
 */
package com.dalmelor.silknets.poi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.activity.WebViewActivity;
import com.dalmelor.silknets.common.apis.CommentApis;
import com.dalmelor.silknets.common.apis.PoiApis;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.MyScrollView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;
import com.dalmelor.silknets.poi.bean.CommentEvent;
import com.dalmelor.silknets.poi.bean.PoiBean;
import com.dalmelor.silknets.poi.bean.SurroundPOIBean;
import com.dalmelor.silknets.poi.ui.PoiCommentTabView;
import com.dalmelor.silknets.poi.ui.PoiHeadView;
import com.dalmelor.silknets.poi.ui.PoiSurroundView;
import com.dalmelor.silknets.poi.ui.PoiTabView;
import com.dalmelor.silknets.travel.activity.Share2ChatActivity;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PoiFragment extends BaseFragment {
    private MyScrollView scrollView;
    /**
     * Message codes for mHandler. They are kept distinct (0, 1, 2) because all three share one
     * switch in handleMessage.
     */
    private final int SCROLL_TO_TOP = 0;
    private static final int COLLECT_SUCCED = 1;
    private static final int COLLECT_FAILED = 2;
    private ImageView imgBack;
    private TextView txtPoiTitle;
    private ImageView imgCollect, imgAddToTravel, imgShare;
    private RelativeLayout relativeTitle;
    private ImageView imgLine;
    private PopupWindow mPopupWindow;
    /**
     * Replaced wholesale by the list from the details request. Only element 0 is ever read, and it
     * is the place this page shows.
     */
    public List<PoiBean> poiData = new ArrayList<>();
    private List<Comments> commentData = new ArrayList<>();
    private List<SurroundPOIBean> surroundPOIData = new ArrayList<>();
    private LinearLayout linearPoi;
    private PoiApis mPoiApis = new PoiApis();
    private CommentApis commentApis = new CommentApis();
    /**
     * Place id taken from the "Id" argument. It is passed to all three requests and to the comment
     * tab.
     */
    private String id;
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque. The 400 is
     * overwritten in initComp with 185 dp converted to pixels.
     */
    private float height = 400;
    /**
     * Last title opacity computed by changeTitle. collectPOI reads it to pick the gray or yellow
     * bookmark icon that matches the current bar state.
     */
    private float alphaValue;
    private PoiCommentTabView poiCommentTabView;
    private static final String TAG = "PoiFragment";
    private PopupWindow mSharePop;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards against registering the same subscriber twice when initComp runs again for a new
        // view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The root view is cached. Views, listeners and the network load are set up only on the
        // first call; later calls return the same root without refetching.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_poi_details, null);
            scrollView = (MyScrollView) mRootView.findViewById(R.id.scroll_poi_details);
            imgBack = (ImageView) mRootView.findViewById(R.id.btn_poi_back);
            txtPoiTitle = (TextView) mRootView.findViewById(R.id.txt_poi_title);
            imgCollect = (ImageView) mRootView.findViewById(R.id.img_collect_poi);
            imgAddToTravel = (ImageView) mRootView.findViewById(R.id.img_poi_add_poi_2_travel);
            relativeTitle = (RelativeLayout) mRootView.findViewById(R.id.relative_poi_title);
            imgShare = (ImageView) mRootView.findViewById(R.id.img_poi_share);
            imgLine = (ImageView) mRootView.findViewById(R.id.img_title_line);
            linearPoi = (LinearLayout) mRootView.findViewById(R.id.linear_poi_detail);
            imgBack.setOnClickListener(this);
            imgAddToTravel.setOnClickListener(this);
            imgCollect.setOnClickListener(this);
            imgShare.setOnClickListener(this);
            // At a density of 3, 185 dp gives 555 px, so the bar reaches full opacity after
            // scrolling 555 px.
            height = DensityUtil.dip2px(mContext, 185);
            scrollView.setOnScrollViewListener(new MyScrollView.ScrollViewListener() {
                @Override
                public void onScrollChange(int x, int y, int oldX, int oldY) {
                    changeTitle(y);
                }
            });
            initSharePop();
            // The arguments must carry a String under "Id"; the cast and the getArguments() call
            // assume it is present.
            id = (String) getArguments().get("Id");
            getPoiDeatails();
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle bundle) {
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Opacity is the scroll offset divided by height. With height 555, y = 277 gives about 0.5,
     * and y = 555 gives 1.0, which switches to the yellow icons. The title text doubles as a flag
     * for which icon set is showing, so each swap happens once per crossing instead of on every
     * scroll event.
     */
    private void changeTitle(int currentY) {
        alphaValue = currentY / height;
        txtPoiTitle.setAlpha(alphaValue);
        imgLine.setAlpha(alphaValue);
        relativeTitle.setAlpha(alphaValue);
        if (alphaValue < 1) {
            if (!TextUtils.isEmpty(txtPoiTitle.getText())) {
                txtPoiTitle.setText("");
                imgBack.setImageResource(R.drawable.ic_back_grey);
                imgShare.setImageResource(R.mipmap.ic_gray_cycle_share);
                imgAddToTravel.setImageResource(R.drawable.ic_gray_add);
                // Reads poiData.get(0), so this needs the details to have loaded before the first
                // scroll event.
                if (poiData.get(0).bookmarked == 1) {
                    imgCollect.setImageResource(R.drawable.ic_gray_yellow_collect);
                } else {
                    imgCollect.setImageResource(R.mipmap.ic_gray_cycle_uncollcet);
                }
            }
        } else {
            // An empty title means the gray set is on. Restoring the title text marks the yellow
            // set as active.
            if (TextUtils.isEmpty(txtPoiTitle.getText())) {
                txtPoiTitle.setText(poiData.get(0).cn_title);
                imgBack.setImageResource(R.drawable.ic_back_yellow);
                imgShare.setImageResource(R.drawable.ic_yellow_share);
                imgAddToTravel.setImageResource(R.drawable.ic_yellow_add);
                if (poiData.get(0).bookmarked == 1) {
                    imgCollect.setImageResource(R.drawable.ic_collect);
                } else {
                    imgCollect.setImageResource(R.drawable.ic_uncollect);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the guide popup so it does not outlive the visible fragment.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_poi_back:
                ((POIDetailsActivity) mContext).goBack();
                break;
            case R.id.img_collect_poi:
                MobclickAgent.onEvent(mContext, "Bookmark");
                collectPOI();
                break;
            case R.id.img_poi_share:
                // The share popup fills the screen; txtPoiTitle only supplies the window token.
                mSharePop.showAtLocation(txtPoiTitle, Gravity.FILL, 0, 0);
                break;
        }
    }

    /**
     * 获取POI详情
     */
    private void getPoiDeatails() {
        // Each request subscribes on its own new thread, so all three run concurrently rather than
        // one after another.
        Observable<List<PoiBean>> listObservablePois = mPoiApis.getPoiDeatails(id).subscribeOn(Schedulers.newThread());
        Observable<List<SurroundPOIBean>> listObservableSurround = mPoiApis.getSurroundPois(id).subscribeOn(Schedulers.newThread());
        Observable<List<Comments>> listObservableComment = commentApis.getComments(1,1,id).subscribeOn(Schedulers.newThread());
        // zip waits for one list from each request. The combiner only stores the three lists in
        // fields and returns null, so onNext carries nothing and the UI is built in onCompleted.
        // An error from any of the three requests ends in onError instead.
        Subscription subscription = Observable.zip(listObservablePois, listObservableSurround, listObservableComment, new Func3<List<PoiBean>, List<SurroundPOIBean>, List<Comments>, Object>() {
            @Override
            public Object call(List<PoiBean> poiBeen, List<SurroundPOIBean> surroundPOIBeen, List<Comments> comments) {
                poiData = poiBeen;
                surroundPOIData = surroundPOIBeen;
                commentData = comments;
                return null;
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Runs on the main thread because of observeOn, so flashUI can add views directly.
                LogUtils.i(TAG, "数据获取完成");
                flashUI();
            }

            @Override
            public void onError(Throwable e) {
                ((POIDetailsActivity) mContext).dismissLoadingWindow();
                ((POIDetailsActivity) mContext).showErrorWindow();
                LogUtils.e(TAG, "数据获取失败");
            }

            @Override
            public void onNext(Object o) {

            }
        });
        // Kept so that onDestroy can cancel a load that is still running.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds the page top to bottom: header, address, details, website, tickets, opening hours,
     * comment tab, then surrounding places. Text rows are added only for non-empty fields. An
     * empty or null details list shows the error window instead.
     */
    private void flashUI() {
        if (poiData != null && poiData.size() > 0) {
            txtPoiTitle.setText(poiData.get(0).cn_title);
            PoiHeadView poiHeadView = new PoiHeadView(mContext);
            poiHeadView.setData(mContext, poiData.get(0).image_urls, poiData.get(0).cn_title);
            linearPoi.addView(poiHeadView);
            if (!TextUtils.isEmpty(poiData.get(0).address)) {
                PoiTabView poiAddress = new PoiTabView(mContext);
                poiAddress.setData("地址", poiData.get(0).address);
                poiAddress.setArrow(true);
                linearPoi.addView(poiAddress);
                switch2Map(poiAddress);
            } else if (!TextUtils.isEmpty(poiData.get(0).location)) {
                PoiTabView poiAddress = new PoiTabView(mContext);
                poiAddress.setData("地址", poiData.get(0).address);
                poiAddress.setArrow(true);
                linearPoi.addView(poiAddress);
                switch2Map(poiAddress);
            }
            if (!TextUtils.isEmpty(poiData.get(0).detail)) {
                PoiTabView poiDetails = new PoiTabView(mContext);
                poiDetails.setData("详情", poiData.get(0).detail);
                linearPoi.addView(poiDetails);
            }
            if (!TextUtils.isEmpty(poiData.get(0).website)) {
                PoiTabView poiWebSite = new PoiTabView(mContext);
                poiWebSite.setData("网址", poiData.get(0).website);
                poiWebSite.setArrow(true);
                linearPoi.addView(poiWebSite);
                switch2Web(poiWebSite);
            }
            if (!TextUtils.isEmpty(poiData.get(0).ticket_info)) {
                PoiTabView poiTicket = new PoiTabView(mContext);
                poiTicket.setData("门票", poiData.get(0).ticket_info);
                linearPoi.addView(poiTicket);
            }
            if (!TextUtils.isEmpty(poiData.get(0).open_time)) {
                PoiTabView poiOpenTime = new PoiTabView(mContext);
                poiOpenTime.setData("开放时间", poiData.get(0).open_time);
                linearPoi.addView(poiOpenTime);
            }

            // A place that is already bookmarked gets the yellow icon, and the bookmark button
            // stops taking clicks.
            if (poiData.get(0).bookmarked == 1) {
                imgCollect.setClickable(false);
                imgCollect.setImageResource(R.drawable.ic_collect);
            }
            poiCommentTabView = new PoiCommentTabView(mContext);
            poiCommentTabView.switchPage(mContext, id, poiData.get(0).type);
            linearPoi.addView(poiCommentTabView);
            // Only the first comment is shown; null is passed when there are none.
            if (commentData != null && commentData.size() > 0) {
                poiCommentTabView.setPoiCommentData(commentData.get(0));
            } else {
                poiCommentTabView.setPoiCommentData(null);
            }
            if (surroundPOIData != null && surroundPOIData.size() > 0) {
                PoiSurroundView poiSurroundView = new PoiSurroundView(mContext);
                poiSurroundView.setSurroundData(mContext, surroundPOIData);
                poiSurroundView.setSurroundData(mContext, surroundPOIData);
                linearPoi.addView(poiSurroundView);
            }
            ((POIDetailsActivity) mContext).dismissLoadingWindow();
            // Posts the scroll to the top through mHandler 30 ms later, after the new rows have
            // been added, rather than scrolling right away.
            mHandler.sendEmptyMessageDelayed(SCROLL_TO_TOP, 30);
        } else {
            ((POIDetailsActivity) mContext).dismissLoadingWindow();
            ((POIDetailsActivity) mContext).showErrorWindow();
        }

    }

    /**
     * Converts the place into a travel Poi with only its first image path, the titles, the
     * coordinates and the id, then switches the activity to MapFragment with that Poi under "poi".
     * paths must hold at least one entry.
     */
    private void switch2Map(PoiTabView poiTabView) {
        poiTabView.setOnPoiClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poiData != null) {
                    Poi poi = new Poi();
                    poi.paths = new String[1];
                    poi.paths[0] = poiData.get(0).paths[0];
                    poi.cnTitle = poiData.get(0).cn_title;
                    poi.enTitle = poiData.get(0).en_title;
                    poi.latitude = poiData.get(0).latitude;
                    poi.longitude = poiData.get(0).longitude;
                    poi.poiId = poiData.get(0).id;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("poi", poi);
                    ((POIDetailsActivity) mContext).mPageManager.switchFragment(MapFragment.class, bundle, 2);
                }
            }
        });
    }

    /**
     * Opens the website in WebViewActivity under the place title. It is attached only when website
     * is non-empty, so "url" is set in that path.
     */
    private void switch2Web(PoiTabView poiTabView) {
        poiTabView.setOnPoiClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(poiData.get(0).website)) {
                    bundle.putString("url", poiData.get(0).website);
                }
                bundle.putString("title", poiData.get(0).cn_title);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the full-screen share popup once. Tapping the backdrop or cancel closes it. The touch
     * interceptor returns false, so touches reach the popup's views normally.
     */
    private void initSharePop() {
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.layout_share_to_chatgroup,null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharePop.dismiss();
            }
        });
        mSharePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mSharePop.setTouchable(true);
        mSharePop.setFocusable(false);
        mSharePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mSharePop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));
        ImageView imgShare= (ImageView) contentView.findViewById(R.id.img_share_to_chatgrounp);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user with at least one trip is sent to Share2ChatActivity with type
                // 1 and the PoiBean. With no trips, a toast asks them to create one first. A guest
                // gets a dialog whose second button (position 1) opens login.
                if (GlobalVariable.isLogined()) {
                    List<Trip> userTripList = TravelDBHelper.getUserTrips(mContext);
                    if(userTripList==null||userTripList.isEmpty()){
                        ToastUtils.ShowInShort(mContext,"请先创建行程");
                    }else {
                        if (poiData != null && poiData.size()>0) {
                            Intent intent=new Intent(mContext, Share2ChatActivity.class);
                            PoiBean detailsBean=poiData.get(0);
                            intent.putExtra("type",1);
                            intent.putExtra("poi",detailsBean);
                            startActivity(intent);
                        }

                    }
                } else {
                    AlertView dialog = new AlertView("注意", "请先登陆", null, new String[]{"取消", "登陆"}, null, mContext,
                            AlertView.Style.Alert, new OnItemClickListener() {

                        @Override
                        public void onItemClick(Object o, int position) {
                            if (1 == position) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            }

                        }
                    });
                    dialog.show();
                }
                // Runs after every branch, so the popup closes whatever the outcome.
                mSharePop.dismiss();
            }
        });
        TextView txtShareCancel= (TextView) contentView.findViewById(R.id.txt_share_cancel);
        txtShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharePop.dismiss();
            }
        });
    }

    /**
     * Does nothing before the details have loaded. bookmarked 0 means not yet bookmarked; any
     * other value shows the already-bookmarked toast.
     */
    private void collectPOI() {
        if (poiData == null || poiData.isEmpty()) {
            return;
        }
        if (poiData.get(0).bookmarked == 0) {
            if (GlobalVariable.isLogined()) {
                // The icon changes before the request is sent. It uses the gray or yellow variant
                // to match the title bar, as chosen through alphaValue.
                if (alphaValue < 1) {
                    imgCollect.setImageResource(R.drawable.ic_gray_yellow_collect);
                } else {
                    imgCollect.setImageResource(R.drawable.ic_collect);
                }
                // Request body: the place type and id, sent with the logged-in user's token.
                Map<String, Object> map = new HashMap<>();
                map.put("type", poiData.get(0).type);
                map.put("typeId", poiData.get(0).id);

                OkHttpUtils.sendAsyncPostWithToken(ServerAddr.BOOKMARKS, map, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onSucced(String obj) {
                        Log.i(TAG, obj);
                        // Both outcomes are posted to mHandler, so the state change and the toast
                        // run on the handler's thread rather than in the HTTP callback.
                        mHandler.sendEmptyMessageDelayed(COLLECT_SUCCED, 20);
                    }

                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg msg) {
                        mHandler.sendEmptyMessageDelayed(COLLECT_FAILED, 20);
                    }
                });
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        } else {
            ToastUtils.ShowInShort(mContext, "您已经收藏过了");
        }

    }


    /**
     * Has no explicit Looper, so it handles messages on the thread that constructed the fragment.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCROLL_TO_TOP:
                    scrollView.smoothScrollTo(0, 0);
                    break;
                case COLLECT_SUCCED:
                    // Marks the place as bookmarked. Later taps then show the already-bookmarked
                    // toast, and changeTitle picks the bookmarked icons.
                    poiData.get(0).bookmarked = 1;
                    ToastUtils.ShowInShort(mContext, "收藏成功");
                    break;
                case COLLECT_FAILED:
                    // On failure bookmarked stays 0, so another tap sends the request again.
                    imgCollect.setBackgroundResource(R.drawable.ic_uncollect);
                    ToastUtils.ShowInShort(mContext, "收藏失败");
                    break;
            }
            return true;
        }
    });

    /**
     * Walks through up to three hints (share, add to trip, bookmark) in that order, starting at
     * the first whose preference flag is still false. Each tap on the popup saves the flag of the
     * visible hint and moves on to the next one not yet seen, or closes the popup. For example,
     * with share_guide already true, the add-to-trip hint shows first, then the bookmark hint,
     * then the popup closes. If all three flags are set, no hint shows and taps change nothing.
     */
    public void initGuideWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_poi, null);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        final ImageView imgShare = (ImageView) contentView.findViewById(R.id.img_share);
        final ImageView imgAdd2Trip = (ImageView) contentView.findViewById(R.id.img_add2trip);
        final ImageView imgCollect = (ImageView) contentView.findViewById(R.id.img_collect);
        if (!ShareprefUtils.getBoolean(mContext, "share_guide")) {
            imgShare.setVisibility(View.VISIBLE);
        } else if (!ShareprefUtils.getBoolean(mContext, "add2trip_guide")) {
            imgAdd2Trip.setVisibility(View.VISIBLE);
        } else if (!ShareprefUtils.getBoolean(mContext, "collectBookMark")) {
            imgCollect.setVisibility(View.VISIBLE);
        }
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_wd2));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgShare.getVisibility() == View.VISIBLE) {
                    ShareprefUtils.saveBoolea(mContext, "share_guide", true);
                    if (!ShareprefUtils.getBoolean(mContext, "add2trip_guide")) {
                        imgShare.setVisibility(View.GONE);
                        imgAdd2Trip.setVisibility(View.VISIBLE);
                    } else if (!ShareprefUtils.getBoolean(mContext, "collectBookMark")) {
                        imgShare.setVisibility(View.GONE);
                        imgCollect.setVisibility(View.VISIBLE);
                    } else
                        mPopupWindow.dismiss();

                } else if (imgAdd2Trip.getVisibility() == View.VISIBLE) {
                    ShareprefUtils.saveBoolea(mContext, "add2trip_guide", true);
                    if (!ShareprefUtils.getBoolean(mContext, "collectBookMark")) {
                        imgAdd2Trip.setVisibility(View.GONE);
                        imgCollect.setVisibility(View.VISIBLE);
                    } else
                        mPopupWindow.dismiss();
                } else if (imgCollect.getVisibility() == View.VISIBLE) {
                    ShareprefUtils.saveBoolea(mContext, "collectBookMark", true);
                    mPopupWindow.dismiss();
                }

            }
        });
        // Shown over the title bar. Showing it also records that the user has opened a place page.
        mPopupWindow.showAtLocation(relativeTitle, Gravity.FILL_HORIZONTAL, 0, 0);
        ShareprefUtils.saveBoolea(mContext, "isEverInPoi", true);

    }

    /**
     * By EventBus's method naming this runs on the main thread. Only type 0 events with a comment
     * replace the comment shown in the comment tab.
     */
    public void onEventMainThread(CommentEvent event) {
        if (event.type == 0) {
            if (event.comment != null) {
                poiCommentTabView.setPoiCommentData(event.comment);
            }
        }
    }


    /**
     * Unregistering stops comment events, and unsubscribing stops a pending load from reaching
     * flashUI after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
