/*
 * Holds the travel screen's trip list, recommended items and a view-state code, and changes them
 * only in response to actions routed through onAction. Each action updates the in-memory list,
 * mirrors the change into the local database through TravelDBHelper, and calls emitStoreChange so
 * views reread state through the getters. Server requests run as RxJava subscriptions kept in
 * mComposi. onCreate builds mComposi and onDestroy unsubscribes it, so onCreate must run before
 * any request is made. Server paging relies on indexPageNum and isListHasMore together. A locally
 * stored example trip, when one exists, is put at index 0 of the list.
 */
package com.dalmelor.silknets.travel.stores;

import android.content.Context;
import android.support.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.common.interfaces.ViewActionType;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.RxJavaUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.bean.Hot;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.bean.TripStatus;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelStore extends Store {
    private static final String TAG = "TravelStore";
    private Context mContext;
    /**
     * One API client per store; each network call in this class goes through it.
     */
    private TripApis mTripApis = new TripApis();
    private List<Trip> mTrips;// 要显示的数据
    /**
     * Last trip removed by a delete action; only its id is used afterwards.
     */
    private Trip mTrip;  //用于处理的trip
    /**
     * Set by checkExTrip to the first stored example trip, or null when none exists.
     * addExTrip2Trips inserts it at index 0, and removeExTrip2Trips clears it.
     */
    private Trip mExTrip;// 示例行程
    private int mPosition; // 要处理的trip在list里面的位置
    /**
     * Reset to 1 by GetTripsInServer and advanced only when a server page returns at least 10
     * trips; page 1 replaces mTrips, later pages append.
     */
    private int indexPageNum = 1; //首页拉取用户行程数据的页码，默认为1
    private boolean isListHasMore = true; //是否还有更多
    private List<Hot> mHots; //首页推荐的内容
    /**
     * View state read through getViewActionType; onPause resets it to Hiden so a resumed view does
     * not replay the last state.
     */
    private int mActionType;
    private CompositeSubscription mComposi;//用于管理取消多次请求
    /**
     * Login flag taken from the GetTrips action data; it decides whether user or guest trips are
     * loaded.
     */
    private boolean isLogin;

     /**
      * The context is kept for the analytics event sent after a guest trip is uploaded.
      */
     public TravelStore(Context context, String id) {
        super(context, id);
        mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mComposi = new CompositeSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActionType = ViewActionType.Hiden;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request, so their callbacks stop updating the store after it is
        // destroyed.
        RxJavaUtils.unsubscribe(mComposi);
    }

    @Override
    public StoreChangeEvent getChangeEvent() {
        return new TravelChangeEvent();
    }

    @Override
    public void onAction(Action action) {
        String token;
        switch (action.getType()) {
            case TravelActionType.GetTripsInServer: // 首次加载用户行程
                token = (String) action.getData();
                indexPageNum = 1;  //刚开始默认为page=1
                isListHasMore = true; //默认状态为还有更多
                // With an empty token nothing is fetched, but listeners still get a change with
                // mActionType Hiden so they can stop any loading state.
                if (StringUtils.NotEmpty(token)) {
                    fetchTripsInServer(token); // 从服务端获取用户行程
                } else {
                    mActionType = ViewActionType.Hiden;
                    emitStoreChange();
                }
                break;
            case TravelActionType.GetTrips: // 从本地加载行程
                // checkExTrip must run before fetchTrips, because fetchTrips prepends mExTrip and
                // needs it already loaded.
                checkExTrip(); // 确认是否存在示例行程
                isLogin = (boolean) action.getData();
                if (isLogin) {
                    // The upload is asynchronous. mTrips is replaced again, and a change emitted,
                    // only when the upload succeeds.
                    checkGuestTrip(); // 登录后上传游客行程
                }
                fetchTrips(isLogin); // 从本地获取行程
                if (!ShareprefUtils.getBoolean(getContext(), "exTrip") && !isLogin) {// 没登陆且没有示例行程，添加示例
                    if (mTrips == null) { // mTrips为空时才获取示例行程
                        getExampleTrip(); // 行程示例
                    } else if (mTrips.size() < 1)  { // mTrips为空时才获取示例行程
                        getExampleTrip(); // 行程示例
                    }
                }
                // removeExTrip2Trips drops whatever trip sits at index 0, which is where
                // fetchTrips put mExTrip if one existed.
                if (isLogin && ShareprefUtils.getBoolean(getContext(), "exTrip")) {// 登录后要去掉示例行程
                    ShareprefUtils.saveBoolea(getContext(), "exTrip", false);
                    removeExTrip2Trips(mTrips);
                }
                emitStoreChange();
                break;
            case TravelActionType.GuestCreateTrip: //刷新列表的显示状态
                // Any listed trip yields NotCreateTrip; otherwise CreateTrip is set.
                if (ListUtils.NotEmpty(mTrips)) {
                    mActionType = ViewActionType.NotCreateTrip;
                } else {
                    mActionType = ViewActionType.CreateTrip;
                }
                emitStoreChange();
                break;
            case TravelActionType.UserDelTrip: // 删除用户行程成功
                mActionType = ViewActionType.Hiden;
                // The action data is the list position, so it must be a valid index into a
                // non-null mTrips. The database row is then deleted by the removed trip's id.
                mPosition = (int) action.getData();
                mTrip = mTrips.remove(mPosition);
                TravelDBHelper.delUserTripById(getContext(), mTrip.getId());
                emitStoreChange();
                break;
            case TravelActionType.GuestDelTrip: // 删除游客行程成功
                mActionType = ViewActionType.Hiden;
                // Same steps as UserDelTrip, but the row is deleted through delGuestTripById.
                mPosition = (int) action.getData();
                mTrip = mTrips.remove(mPosition);
                TravelDBHelper.delGuestTripById(getContext(), mTrip.getId());
                emitStoreChange();
                break;
            case TravelActionType.DelExampleTrip: // 删除示例行程成功
                mActionType = ViewActionType.Hiden;
                mPosition = (int) action.getData();
                // Only the list entry at the given position is removed, while delExampleTrips
                // clears every stored example trip.
                mTrips.remove(mPosition);
                TravelDBHelper.delExampleTrips(getContext());
                emitStoreChange();
                break;
            case TravelActionType.GetMoreTripsInServer: //加载下一页用户行程
                // Unlike GetTripsInServer, the page number and more-flag are kept, so this loads
                // page indexPageNum. Once isListHasMore is false, fetchTripsInServer does nothing
                // and no change is emitted.
                token = (String) action.getData();
                if (StringUtils.NotEmpty(token)) {
                        fetchTripsInServer(token); //获取用户的行程
                } else {
                    mActionType = ViewActionType.Hiden;
                    emitStoreChange();
                }
                break;
            case TravelActionType.GetHots: //获取首页推荐数据
                // Results arrive asynchronously, and the subscriber emits the change.
                fetchHotsInServer();
                break;
            default:
                break;
        }
    }

     /**
      * 查看是否存在示例行程，并且保存
      */
     private void checkExTrip() {
         List<Trip> exTrips = TravelDBHelper.getExampleTrips(getContext());
         // mExTrip is reset to null when no example trip is stored, so an earlier example is not
         // prepended again.
         if (ListUtils.NotEmpty(exTrips)) {
             mExTrip = exTrips.get(0);
         } else {
             mExTrip = null;
         }
     }

     /**
      * 添加示例行程
      * @param trips
      * @param exTrip
      */
     private void addExTrip2Trips(List<Trip> trips, Trip exTrip) {
         // A non-empty list gets the example at index 0. An empty list is replaced by a new list
         // assigned to mTrips, not to the argument, so callers must pass mTrips. A null example
         // changes nothing.
         if (ListUtils.NotEmpty(trips) && exTrip != null) {
                trips.add(0, exTrip);
          } else if (ListUtils.isEmpty(trips) && exTrip != null) {
             mTrips = new ArrayList<>();
             mTrips.add(exTrip);
        }
     }

     /**
      * 删除示例行程
      * @param trips
      */
     private void removeExTrip2Trips(List<Trip> trips) {
            // Removes index 0 and every stored example trip. An empty or null list leaves both the
            // database and mExTrip untouched.
            if (ListUtils.NotEmpty(trips)) {
                TravelDBHelper.delExampleTrips(getContext());
                 trips.remove(0);
                 mExTrip = null; //删除后要及时清空mExTrip
             }
     }

     /**
     * 如果存在游客行程且已经登陆就要先发到服务端
     */
    private void checkGuestTrip() {
        List<Trip> trips = TravelDBHelper.getGuestTrips(getContext());  //从本地库中获取游客行程
        if (ListUtils.NotEmpty(trips)) {
            // Only the first guest trip is posted, but on success postTrip deletes all guest trips
            // locally.
            postTrip(trips.get(0)); //将第一个trip发送到服务端
        }
    }

    /**
     * 将行程提交到服务端，成功后保存为用户行程并删除游客行程
     */
    public void postTrip(@NonNull Trip trip) {
        // The token comes from the global user info, so a logged-in user is needed. There is
        // subscribeOn but no observeOn, so onNext and its emitStoreChange run on the new
        // background thread.
        Subscription subscribe = mTripApis.createTrip(GlobalVariable.getUserInfo().getToken(), trip)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Trip>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. No change is emitted and the guest trip stays
                        // stored.
                        LogUtils.e(TAG, "postTrip()#onError");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Trip data) {
                        LogUtils.e(TAG, "onNext: " + data);
                        if (data != null) {
                            TravelDBHelper.addUserTrip(getContext(), data); //将得到的数据保存到本地
                            TravelDBHelper.delGuestTrips(getContext());//删除游客行程
                            // The list is reloaded from the database, so it holds every stored
                            // user trip and no example trip.
                            mTrips = TravelDBHelper.getUserTrips(getContext()); //拿到完整的trips
                            MobclickAgent.onEvent(mContext, "022");
                        }
                        emitStoreChange();
                    }
                });
        mComposi.add(subscribe);
    }

    /**
      * 从本地加载行程
     */
    private void fetchTrips(boolean isLogin) {
         if (isLogin) {
             mTrips = TravelDBHelper.getUserTripsSequence(getContext());
         } else {
             mTrips = TravelDBHelper.getGuestTripsSequence(getContext());
         }
         emitStoreChange(); //从数据库中获取数据后，立即发送一次数据更新
         // The example is prepended after the emit above, so that first event carries the list
         // without it; the GetTrips branch emits again afterwards.
         addExTrip2Trips(mTrips, mExTrip); //添加示例行程
     }

    /**
     * 从服务端分页获取用户行程
     * 1. 获取服务端保存的行程
     * 2. 清空本地用户行程后保存新的行程
     * 3. 发送更新
     * @param token
     */
    private void fetchTripsInServer(String token) {
        // When the previous page had fewer than 10 trips, nothing is requested and no change is
        // emitted.
        if (isListHasMore) {
        Subscription subscribe = mTripApis.getTrips(token, indexPageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<List<Trip>>() {
                    @Override
                    public void onCompleted() {
                        mActionType = ViewActionType.Hiden;
                        //更新整个列表
                        emitStoreChange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors take the same path as completion, so listeners always get a
                        // change and mActionType Hiden.
                        onCompleted();
                    }

                    @Override
                    public void onNext(List<Trip> trips) {
                        LogUtils.i(TAG, "fetching trip list from server is succeed.");
                        // Example: page 1 with 10 trips replaces mTrips and moves on to page 2.
                        // Page 2 with 4 trips is appended (14 in total) and sets isListHasMore to
                        // false.
                        if (indexPageNum <= 1) {
                            mTrips = trips;
                       } else {
                            mTrips.addAll(trips);
                        }
                        if(trips.size() >= 10) {
                            indexPageNum ++; //有更多就递增
                            isListHasMore = true; //还有更多标志
                        } else {
                            isListHasMore = false; //不足10条情况，就没有更多的了
                        }
                       // Local user trips are cleared, then the whole current mTrips, not only
                       // this page, is saved back. The database therefore matches the list loaded
                       // so far.
                       TravelDBHelper.delUserTrips(getContext());//清空该用户所有行程
                        if (ListUtils.NotEmpty(mTrips)) {
                            //保存服务端状态信息到本地
                            saveTripStatus(mTrips);
                            TravelDBHelper.saveUserTrips(getContext(), mTrips);
                        }
                        // The example is prepended after the save, so this call does not store it
                        // as a user trip.
                        addExTrip2Trips(mTrips, mExTrip); //添加示例行程
                    }
                });
        mComposi.add(subscribe);
        }
    }

    private void fetchHotsInServer() {
        Subscription subscribe = mTripApis.getRecommended()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Hot>>() {
                    @Override
                    public void onCompleted() {
                        //更新整个列表
                        emitStoreChange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "getExampleTrip()#onError");
                        if (e != null) {
                            e.printStackTrace();
                        }
                        onCompleted();
                    }

                    @Override
                    public void onNext(List<Hot> hot) {
                        // An empty or null result keeps the previous mHots.
                        if (ListUtils.NotEmpty(hot)) {
                            mHots = hot;
                        }
                    }
                });
        mComposi.add(subscribe);
    }

    /**
     * 保存行程状态
     */
    private void saveTripStatus(@NonNull List<Trip> tripList) {
        // LitePal loads every stored status. Each server trip then updates the entry with the same
        // conversation id, or adds a new entry.
        List<TripStatus> tripStatusList = DataSupport.findAll(TripStatus.class);
        // With no stored statuses, every trip is inserted directly and the matching loop is
        // skipped.
        if (tripStatusList == null || tripStatusList.size() <= 0) {
            for (Trip trip : tripList) {
                TripStatus tripStatus = new TripStatus();
                tripStatus.setConversation_id(trip.conversationId);
                tripStatus.setStatus(trip.status);
                tripStatus.save();
            }
        } else {
            //已有的状态就覆盖，本地没有找到匹配的就加入
            for (int i = 0; i < tripList.size(); i++) {
                Trip trip = tripList.get(i);
                boolean isHas = false;
                // Linear scan for each trip, so the cost grows with the number of trips times the
                // number of stored statuses. The first match wins.
                for (int j = 0; j < tripStatusList.size(); j++) {
                    TripStatus tripStatus = tripStatusList.get(j);
                    // A stored status must have a non-null conversation id for this equals call.
                    if (tripStatus.getConversation_id().equals(trip.conversationId)) {
                        tripStatus.setStatus(trip.status);
                        tripStatus.save();
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    TripStatus tripStatus = new TripStatus();
                    tripStatus.setStatus(trip.status);
                    tripStatus.setConversation_id(trip.conversationId);
                    tripStatus.save();
                }
            }
        }
    }

    /**
     * 获取trip列表
     *
     * @return List<Trip>
     */
    public List<Trip> getTrips() {
        return mTrips;
    }

    public List<Hot> getmHots() {
        return mHots;
    }

    /**
     * 获取行程示例，目前不做任何处理
     */
    private void getExampleTrip() {
    }

    public int getViewActionType() {
        return mActionType;
    }

    /**
     * 获取trip从LIST
     * @param pos
     * @return
     */
    public Serializable getTrip(int pos) {
        // Returns null when ListUtils.GreaterTo rejects pos for the current list.
        if (ListUtils.GreaterTo(mTrips, pos)) {
            return mTrips.get(pos);
        }
        return null;
    }

    /**
     * 获取列表中行程数据条数
     * @return
     */
    public int getTripCount() {
        // A null list counts as zero.
        return mTrips != null ? mTrips.size() : 0;
    }

    /**
     * 获取trip从LIST
     *
     * @param position
     * @return
     */
    public Trip getTripItem(int position) {
        // Only emptiness is checked, so position must still be within range.
        if (ListUtils.NotEmpty(mTrips)) {
            return mTrips.get(position);
        } else {
            return null;
        }
    }
}
