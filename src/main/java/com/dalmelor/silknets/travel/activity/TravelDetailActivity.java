/*
 * Shows one trip as a pager with one tab per city and handles the title bar and arrow actions.
 * initData takes a Trip from the intent's "data" bundle or, failing that, loads it by "tripId"
 * through TripApis. Either path ends in onBindingData, which wraps mTrip in a TripModelImp,
 * attaches the pager adapter and links the tabs so that choosing a tab records
 * currentIndexFragment and swaps the header image. Edits arrive through onUpdateTripInfo, which
 * uploads the trip, or through onActivityResult with request code 153; both paths end in
 * onUpdateData. Most handlers return early until modelInterface exists.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.im.utils.NotificationsUtils;
import com.dalmelor.silknets.travel.adapter.TripCityPagerAdatper;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.bean.TripModelImp;
import com.dalmelor.silknets.travel.bean.TripStatus;
import com.dalmelor.silknets.travel.interfaces.OperateMode;
import com.dalmelor.silknets.travel.interfaces.TripDetailCtrlInterface;
import com.dalmelor.silknets.travel.utils.TripHelper;

import java.io.Serializable;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TravelDetailActivity extends BaseActivity implements TripDetailCtrlInterface {
    @Bind(R.id.trip_modify_sdv)
    SimpleDraweeView tripModifySdv;

    @Bind(R.id.trip_detail_titlebar_back_iv)
    ImageView tripDetailTitlebarBackIv;
    @Bind(R.id.trip_detail_titlebar_share_iv)
    ImageView tripDetailTitlebarShareIv;
    @Bind(R.id.trip_detail_titlebar_location_iv)
    ImageView tripDetailTitlebarLocationIv;
    @Bind(R.id.trip_detail_titlebar_chatroom_iv)
    ImageView tripDetailTitlebarChatroomIv;
    @Bind(R.id.trip_detail_titlebar_menu_iv)
    ImageView tripDetailTitlebarMenuIv;

    @Bind(R.id.trip_arrange_tl)
    TabLayout tripArrangeTl;
    @Bind(R.id.trip_arrange_ll)
    LinearLayout tripArrangeLl;

    @Bind(R.id.trip_detail_fl)
    ViewPager tripDetailVp;
    @Bind(R.id.trip_arrange_left_arrow_iv)
    ImageView tripArrangeLeftArrowIv;
    @Bind(R.id.trip_arrange_right_arrow_iv)
    ImageView tripArrangeRightArrowIv;

    /**
     * Index of the selected city page. Tab selection and the arrow handlers set it, the map screen
     * receives it, and onActivityResult uses it to pick the fragment for forwarded results.
     */
    private int currentIndexFragment = 0;

    /**
     * Created on the first bind only and reused on every later bind.
     */
    TripCityPagerAdatper tripCityPagerAdatper;

    /**
     * Stays null until onBindingData runs; the click handlers check it before use.
     */
    TripModelImp modelInterface;
    Trip mTrip;
    /**
     * Created in initData, so saveTripInfo and getTripInfo depend on initData having run first.
     */
    private CompositeSubscription mComposi;
    private TripApis mTripApis;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_travel_detail;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Passes the launch intent straight to initData.
        initData(getIntent());
    }

    @Override
    protected void initData(Intent intent) {
        mComposi = new CompositeSubscription();
        mTripApis = new TripApis();
        Bundle bundle;
        bundle = intent.getBundleExtra("data");
        // Without a "data" bundle nothing is bound, so modelInterface stays null and the click
        // handlers do nothing.
        if (null != bundle) {
            mTrip = (Trip) bundle.getSerializable("trip");
            if (null != mTrip) {
                onBindingData();
            } else {
                // Example: a bundle holding only "tripId" starts a network load, and onBindingData
                // runs later on the main thread from onNext.
                getTripInfo(bundle.getString("tripId"));
            }
        }

    }

    public void onBindingData() {
        // A new model is built around the current mTrip on every bind and registers this activity,
        // a TripDetailCtrlInterface, as its callback.
        modelInterface = null;

        modelInterface = new TripModelImp(mTrip);
        modelInterface.setActivityCallback(this);
        ((TextView) findViewById(R.id.trip_detail_titlebar_title_tv)).setText(mTrip.title);

        if (null == tripCityPagerAdatper) {
            tripCityPagerAdatper = new TripCityPagerAdatper(getSupportFragmentManager(), modelInterface);
        }

        tripDetailVp.setAdapter(tripCityPagerAdatper);
        tripArrangeTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores tab events when the views are unbound or no trip is held.
                if (null == tripModifySdv || null == mTrip) return;
                currentIndexFragment = tab.getPosition();
                // Example: choosing the third tab sets the index to 2 and loads the image the
                // model gives for city index 2.
                tripModifySdv.setImageURI(Uri.parse(modelInterface.getCityImageUrl(currentIndexFragment)));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // pager position in step.
        tripArrangeTl.setupWithViewPager(tripDetailVp);
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.trip_detail_titlebar_chatroom_iv,
            R.id.trip_arrange_left_arrow_iv, R.id.trip_arrange_right_arrow_iv})
    public void onViewClick(View view) {
        // The three ids bound to this method are told apart here by the clicked view's id.
        switch (view.getId()) {
            case R.id.trip_detail_titlebar_chatroom_iv:
                toChatRoomView();
                break;
            case R.id.trip_arrange_left_arrow_iv:
                // The left arrow stops at the first page, index 0.
                if (currentIndexFragment > 0) {
                    currentIndexFragment--;
                    tripDetailVp.setCurrentItem(currentIndexFragment);
                }
                break;
            case R.id.trip_arrange_right_arrow_iv:
                // This reads mTrip directly, so it does nothing until a trip has been loaded.
                if (null != mTrip && currentIndexFragment < mTrip.getCitytrips().size() - 1) {
                    // Example: with three city trips the upper bound is 2, so from index 2 a right
                    // click changes nothing.
                    currentIndexFragment++;
                    tripDetailVp.setCurrentItem(currentIndexFragment);
                }
                break;
        }
    }

    private void toChatRoomView() {
        // Does nothing until a trip has been bound.
        if (null == modelInterface) return;
        // The trip with id "trip_example_id" opens the chat with only the isExampleTrip flag and
        // no conversation data.
        if ("trip_example_id".equals(modelInterface.getTrip().getId())) {
            Intent intent = new Intent(this, ActivityIM.class);
            intent.putExtra("isExampleTrip", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ActivityIM.class);
            Bundle bundle = new Bundle();
            // These extras carry the trip's title, ids, owner and participants into the chat
            // screen.
            bundle.putInt("type", -1);
            bundle.putString("Title", modelInterface.getTrip().title);
            bundle.putString("TripId", modelInterface.getTrip().id);
            bundle.putString("conversation_id", modelInterface.getTrip().conversationId);
            bundle.putString("owner_id", modelInterface.getTrip().userId);
            bundle.putSerializable("member", (Serializable) modelInterface.getTrip().getParticipants());
            // The image extra is the first image of the first city. With no city trips a fixed
            // address is used, and if the first city has no images the extra is left out.
            if (ListUtils.NotEmpty(modelInterface.getTrip().getCitytrips())) {
                CityTripBean fCity = modelInterface.getTrip().getCitytrips().get(0);
                if (ListUtils.NotEmpty(fCity.getCity().getImageUrls())) {
                    bundle.putString("trip_img", fCity.getCity().getImageUrls().get(0));
                }
            } else {
                bundle.putString("trip_img", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
            }

            // Before the chat opens, the stored status for this conversation has its count reset
            // to 0 and is saved, and notifications are cancelled.
            TripStatus tripStatus = TripHelper.getTripStatus(modelInterface.getTrip().conversationId);
            if (null != tripStatus) {
                tripStatus.setCount(0);
                tripStatus.setLocal_status(1);
                tripStatus.save();
            }
            NotificationsUtils.cancelNotification(this);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onUpdateTripInfo(Trip trip) {
        // Reached through the model callback registered in onBindingData; the trip is uploaded and
        // the screen refreshes only once the server answers.
        saveTripInfo(trip);
    }

    private void saveTripInfo(Trip trip) {
        DialogUtil.showProgess(this);
        // The request uses the current user's token. It runs on a new thread and delivers results
        // on the main thread, so the callbacks can touch views and show toasts.
        Subscription subscription = mTripApis.putTrip(GlobalVariable.getUserInfo().getToken(), trip).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Trip>() {
                    @Override
                    public void onCompleted() {
                        // On success onNext runs before onCompleted, so the progress dialog is
                        // closed here after the data has been refreshed.
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtil.dismissProgess();
                        Toast.makeText(TravelDetailActivity.this, "修改行程时出错！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Trip tripResult) {
                        // A null result leaves mTrip unchanged and only shows a toast.
                        if (tripResult != null) {
                            mTrip = tripResult;
                            onUpdateData();
                        } else {
                            Toast.makeText(TravelDetailActivity.this, "修改行程时出错！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Kept in mComposi together with the other network subscriptions.
        mComposi.add(subscription);
    }

    /**
     * Loads the trip by id off the main thread and binds it on the main thread. A null result or
     * a thrown error closes the activity after a toast.
     */
    public void getTripInfo(String tripID) {
        DialogUtil.showProgess(this);
        Subscription subscription = mTripApis.getTripInfoById(tripID).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Trip>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtil.dismissProgess();
                        LogUtils.e("//", "onError: " + throwable);
                        Toast.makeText(TravelDetailActivity.this, "获取行程失败，请检查网络！", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onNext(Trip trip) {
                        if (null != trip) {
                            // The loaded trip replaces mTrip, and onBindingData then builds the
                            // model and the pager around it.
                            mTrip = null;
                            mTrip = trip;
                            onBindingData();
                        } else {
                            // The progress dialog is closed here as well because finish follows
                            // straight away.
                            DialogUtil.dismissProgess();
                            Toast.makeText(TravelDetailActivity.this, "获取行程失败，请检查网络！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });

        mComposi.add(subscription);
    }

    @OnClick(R.id.trip_detail_titlebar_location_iv)
    public void onShowPoiMap(View view) {
        if (null == modelInterface) return;
        Intent intent = new Intent(this, ShowPoiAtMapActivity.class);
        // Sends the trip and the current city index. Request code 153 makes the result go through
        // the trip branch of onActivityResult.
        intent.putExtra("mTrip", modelInterface.getTrip());
        intent.putExtra("city", currentIndexFragment);
        startActivityForResult(intent, 153);
    }

    @OnClick(R.id.trip_detail_titlebar_menu_iv)
    public void onEditTrip(View view) {
        if (null == modelInterface) return;
        Bundle bundle = new Bundle();
        // ModifiedTrip and comeFromType 1 are values passed on to TravelResultActivity.
        bundle.putInt("status", OperateMode.ModifiedTrip);
        // The model's trip is sent, not mTrip, so the editor receives the copy the model currently
        // holds.
        bundle.putSerializable("trip", modelInterface.getTrip());
        bundle.putInt("comeFromType", 1);
        Intent intent = new Intent(this, TravelResultActivity.class);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, 153);
    }

    @OnClick(R.id.trip_detail_titlebar_back_iv)
    public void onTitleBackClick(View view) {
        // Closes the screen with no result and no save.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 153 is the request code used by both onShowPoiMap and onEditTrip. The result code is not
        // checked: any returned "data" bundle with a "trip" key replaces mTrip and refreshes the
        // pages.
        if (requestCode == 153) {
            if (null != data && null != data.getBundleExtra("data")) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle.containsKey("trip")) {
                    mTrip = (Trip) bundle.getSerializable("trip");
                    onUpdateData();
                }
            }
        } else {
            // Any other request code goes to the fragment at the current page index, if the
            // adapter returns one for that index.
            if (tripCityPagerAdatper.getIndexFragment(currentIndexFragment) != null) {
                Fragment fragment = tripCityPagerAdatper.getIndexFragment(currentIndexFragment);
                if (null != fragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void onUpdateData() {
        // Puts mTrip into the existing model, asks the adapter to refresh its pages and goes back
        // to the first page. This needs onBindingData to have created the model and the adapter.
        modelInterface.setTrip(mTrip);
        tripCityPagerAdatper.onUpdateData();
        tripDetailVp.setCurrentItem(0);
    }

    /**
     * writeToParcel writes nothing and the Parcel constructor reads nothing, so an instance
     * rebuilt through CREATOR carries none of this activity's state.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<TravelDetailActivity> CREATOR = new Parcelable.Creator<TravelDetailActivity>() {
        @Override
        public TravelDetailActivity createFromParcel(Parcel source) {
            return new TravelDetailActivity(source);
        }

        @Override
        public TravelDetailActivity[] newArray(int size) {
            return new TravelDetailActivity[size];
        }
    };

    public TravelDetailActivity() {
    }

    protected TravelDetailActivity(Parcel in) {
    }
}
