/*
 * Lets the user mark hotel star ratings and amenities for a trip passed in through the fragment
 * arguments, then asks an actions creator to create that trip and reacts to the result. Each star
 * image and amenity chip toggles an entry in a list held by the fragment, recolours its view, and
 * at once hands the list to the trip, so the trip carries the latest selection after every tap.
 * Tapping the create control picks the user or guest creation path. A ResultStore owned by the
 * fragment later reports back through onStoreChange, which drives the creating prompt and error
 * toasts, or opens EditDayActivity with the stored trip and closes this screen. The store, the
 * actions creator and the RxBus registration keyed by the class's simple name are started in
 * onCreate and stopped in onDestroy.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.ui.PromptedView;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.ticket.bean.SearchHotel;
import com.dalmelor.silknets.travel.actions.ResultActionsCreator;
import com.dalmelor.silknets.travel.activity.EditDayActivity;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.OperateMode;
import com.dalmelor.silknets.travel.interfaces.TravelStatus;
import com.dalmelor.silknets.travel.stores.ResultStore;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加酒店偏好
 */
public class SelectHotelPreferences extends FluxFragment implements View.OnClickListener {
    /**
     * The bound view fields are package-private because the view binder assigns them directly; all
     * of them are null after unbind.
     */
    @Bind(R.id.img_hotel_preferences_star_two)
    ImageView imgHotelPreferencesStarTwo;
    @Bind(R.id.img_hotel_preferences_star_three)
    ImageView imgHotelPreferencesStarThree;
    @Bind(R.id.img_hotel_preferences_star_four)
    ImageView imgHotelPreferencesStarFour;
    @Bind(R.id.img_hotel_preferences_star_five)
    ImageView imgHotelPreferencesStarFive;
    @Bind(R.id.btn_book_hotel_back)
    ImageView imgBack;
    /**
     * The eleven amenity chips each map in onClick to a code from 1 to 11 for
     * chooseHotelFacilities.
     */
    @Bind(R.id.txt_hotel_preference_SPA)
    TextView TxtPreferenceSPA;
    @Bind(R.id.txt_hotel_preference_air_conditioning)
    TextView TxtPreferenceAirConditioning;
    @Bind(R.id.txt_hotel_preference_breakfast)
    TextView TxtPreferenceBreakfast;
    @Bind(R.id.txt_hotel_preference_hotspring)
    TextView TxtPreferenceHotspring;
    @Bind(R.id.txt_hotel_preference_meetingroom)
    TextView TxtPreferenceMeetingroom;
    @Bind(R.id.txt_hotel_preference_gym)
    TextView TxtPreferenceGym;
    @Bind(R.id.txt_hotel_preference_swimming_pool)
    TextView TxtPreferenceSwimmingPool;
    @Bind(R.id.txt_hotel_preference_park)
    TextView TxtPreferencePark;
    @Bind(R.id.txt_hotel_preference_wifi)
    TextView TxtPreferenceWifi;
    @Bind(R.id.txt_hotel_preference_broadband)
    TextView TxtPreferenceBroadband;
    @Bind(R.id.txt_hotel_preference_airport_pickup)
    TextView TxtPreferenceAirportPickup;

    @Bind(R.id.txt_creat_trip)
    TextView creatTrip;

    /**
     * This overlay shows the creating-trip message; its visibility is set only through
     * showCreatedPrompt.
     */
    @Bind(R.id.prompt_view)
    PromptedView promptedView;
    /**
     * Set only when the host is EditDayActivity and null otherwise; switchToEditTripPage checks
     * for null before using it.
     */
    private PageManager mPageManager;
    /**
     * Read from the arguments in refreshView. It must be non-null before any star or amenity tap,
     * because both toggles write their list into it.
     */
    private Trip trip;
    /**
     * Also read from the arguments and passed unchanged, together with trip, to the create-trip
     * calls.
     */
    private String title;
    private SearchHotel searchHotel;
    /**
     * Created once in onCreate with the class's simple name as its key, then driven through the
     * fragment's resume, pause and destroy callbacks.
     */
    private ResultStore mStore;
    private ResultActionsCreator mActionsCreator;
    /**
     * Holds the selected star ratings in tap order, each value from 2 to 5 at most once. For
     * example, tapping 4 and then 2 gives [4, 2]; the list is not sorted.
     */
    private List<Integer> StarRate = new ArrayList<Integer>();
    /**
     * Holds the selected amenity labels in tap order, each at most once, because a label is added
     * only when contains reports it absent.
     */
    private List<String> amenities = new ArrayList<String>();


    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, which is the form a fragment's view must be
        // returned in.
        return inflater.inflate(R.layout.fragment_travel_selet_hotel_preferences, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check builds the store and actions creator only once per fragment instance. The
        // store is given the application context rather than the fragment's own context.
        if (mStore == null) {
            mStore = new ResultStore(mContext.getApplicationContext(), getClass().getSimpleName());
            mActionsCreator = new ResultActionsCreator();
        }
        // 注册RxBus
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);
        // Both objects are started after the RxBus registration; onDestroy stops them in the same
        // order, actions creator first.
        mActionsCreator.onCreate();
        mStore.onCreate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Takes the page manager from the host only when the host is EditDayActivity. Any other
        // host sets it to null, so a value from an earlier attach does not carry over.
        if (activity instanceof EditDayActivity) {
            mPageManager = ((EditDayActivity) activity).mPageManager;
        } else {
            mPageManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same simple-name key as the registration in onCreate, so the two keys must stay
        // identical.
        unregisterRxBus(getClass().getSimpleName());
        mActionsCreator.onDestroy();
        mStore.onDestroy();
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // Routes every star image, amenity chip and the create control to onClick. The views must
        // already be bound when this runs.
        imgHotelPreferencesStarTwo.setOnClickListener(this);
        imgHotelPreferencesStarThree.setOnClickListener(this);
        imgHotelPreferencesStarFour.setOnClickListener(this);
        imgHotelPreferencesStarFive.setOnClickListener(this);
        TxtPreferenceSPA.setOnClickListener(this);
        TxtPreferenceAirConditioning.setOnClickListener(this);
        TxtPreferenceBreakfast.setOnClickListener(this);
        TxtPreferenceHotspring.setOnClickListener(this);
        TxtPreferenceMeetingroom.setOnClickListener(this);
        TxtPreferenceGym.setOnClickListener(this);
        TxtPreferenceSwimmingPool.setOnClickListener(this);
        TxtPreferencePark.setOnClickListener(this);
        TxtPreferenceWifi.setOnClickListener(this);
        TxtPreferenceBroadband.setOnClickListener(this);
        TxtPreferenceAirportPickup.setOnClickListener(this);
        creatTrip.setOnClickListener(this);

    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // Requires the arguments to be set, with a Serializable Trip under "trip" and a String
        // under "title". A missing key leaves the field null, and a value of another type makes
        // the cast throw ClassCastException.
        Bundle bundle = this.getArguments();
        trip = (Trip) bundle.getSerializable("trip");
        title = (String) bundle.getSerializable("title");

    }

    @Override
    protected void onStoreChange(Object event) {
        // A finished store triggers navigation with the store's trip. The prompt and toast updates
        // below still run for the same event.
        if (mStore.isFinished()) {
            switchToEditTripPage(mStore.getTrip());
        }

        // Prompt visibility follows the store's isCreated flag on every event, which may hide the
        // overlay that the create tap showed.
        showCreatedPrompt(mStore.isCreated());
        renderPrompt(mStore.getStatus());
    }

    /**
     * Each status code maps to a failure toast: GetTripsError is fetching trips, CreateTripError is
     * creating a trip, 303 is modifying a trip. Any other status is silent.
     */
    private void renderPrompt(int status) {
        switch (status) {
            case TravelStatus.GetTripsError:
                ToastUtils.ShowInShort(mContext, mContext.getString(R.string.result_get_trips_failed));
                break;
            case TravelStatus.CreateTripError:
                ToastUtils.ShowInShort(mContext, mContext.getString(R.string.result_create_trip_failed));
                break;
            case 303:
                ToastUtils.ShowInShort(mContext, mContext.getString(R.string.result_modifed_trip_failed));
                break;
        }
    }


    /**
     * 切换至行程详情
     */
    private void switchToEditTripPage(@NonNull Trip trip) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("trip", trip);
        // ModifiedTrip tells EditDayActivity which mode to open in. The activity reads the bundle
        // under the "data" key.
        bundle.putInt("status", OperateMode.ModifiedTrip);
        Intent intent = new Intent(mContext, EditDayActivity.class);
        intent.putExtra("data", bundle);
        startActivity(intent);

        // Non-null only when onAttach found an EditDayActivity host.
        if (mPageManager != null) {
            mPageManager.clearStack();
        }

        // mActivity may be null once the fragment is detached; in that case finishing the host is
        // skipped, but the new activity has already been started.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Star ids pass the star value itself (2 to 5), while amenity ids pass the codes 1 to 11
        // that are listed above chooseHotelFacilities. Any other id, including the back image,
        // falls through unhandled.
        switch (view.getId()) {
            case R.id.img_hotel_preferences_star_two:
                chooseHotelStar(2);
                break;
            case R.id.img_hotel_preferences_star_three:
                chooseHotelStar(3);
                break;
            case R.id.img_hotel_preferences_star_four:
                chooseHotelStar(4);
                break;
            case R.id.img_hotel_preferences_star_five:
                chooseHotelStar(5);
                break;
            case R.id.txt_hotel_preference_SPA:
                chooseHotelFacilities(1);
                break;
            case R.id.txt_hotel_preference_air_conditioning:
                chooseHotelFacilities(2);
                break;
            case R.id.txt_hotel_preference_breakfast:
                chooseHotelFacilities(3);
                break;
            case R.id.txt_hotel_preference_hotspring:
                chooseHotelFacilities(4);
                break;
            case R.id.txt_hotel_preference_meetingroom:
                chooseHotelFacilities(5);
                break;
            case R.id.txt_hotel_preference_gym:
                chooseHotelFacilities(6);
                break;
            case R.id.txt_hotel_preference_swimming_pool:
                chooseHotelFacilities(7);
                break;
            case R.id.txt_hotel_preference_park:
                chooseHotelFacilities(8);
                break;
            case R.id.txt_hotel_preference_wifi:
                chooseHotelFacilities(9);
                break;
            case R.id.txt_hotel_preference_broadband:
                chooseHotelFacilities(10);
                break;
            case R.id.txt_hotel_preference_airport_pickup:
                chooseHotelFacilities(11);
                break;
            case R.id.txt_creat_trip:
                // The overlay is shown before any check, so it appears on both the user and the
                // guest path.
                showCreatedPrompt(true);
                // Only logged-in users are checked for a network connection. When offline they get
                // a toast and no creation call is made, while guests go straight to
                // createTripByGuest without the check.
                if (GlobalVariable.isLogined()) {
                    if (!NetWorkUtils.isAvailable(mContext)) {
                        ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
                        return;
                    }
                    mActionsCreator.createTripByUser(trip, title);
                } else {
                    mActionsCreator.createTripByGuest(trip, title);
                }

                break;
        }
    }

    /**
     * 显示生成行程提示
     *
     * @param show 是否显示
     */
    private void showCreatedPrompt(boolean show) {
        // The text is set again on every call, including calls that hide the prompt.
        promptedView.setPromptedText(mContext.getString(R.string.result_create_trip));
        promptedView.show(show);
    }

    // 1:SPA,2:空调 3:早餐 4:温泉 5:会议室 6:健身房 7:游泳池 8:停车场 9:免费WIFI 10:免费宽带 11:接机服务
    private void chooseHotelFacilities(int facilities) {
        // Each case toggles one label. If the label is present, it is deselected: grey text, grey
        // border, and removal from the list. If it is absent, it is selected: item text colour,
        // yellow border, and appending to the list. For example, tapping SPA, then 早餐, then SPA
        // again leaves [早餐].
        switch (facilities) {
            case 1:
                if (amenities.contains("SPA")) {
                    TxtPreferenceSPA.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceSPA.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    // A label is added only when it is absent, so it appears once at most and this
                    // loop removes exactly that one entry.
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("SPA".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceSPA.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceSPA.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("SPA");
                }
                break;
            case 2:
                if (amenities.contains("空调")) {
                    TxtPreferenceAirConditioning.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceAirConditioning.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("空调".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceAirConditioning.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceAirConditioning.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("空调");
                }
                break;
            case 3:
                if (amenities.contains("早餐")) {
                    TxtPreferenceBreakfast.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceBreakfast.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("早餐".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceBreakfast.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceBreakfast.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("早餐");
                }
                break;
            case 4:
                if (amenities.contains("温泉")) {
                    TxtPreferenceHotspring.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceHotspring.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("温泉".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceHotspring.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceHotspring.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("温泉");
                }
                break;
            case 5:
                if (amenities.contains("会议室")) {
                    TxtPreferenceMeetingroom.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceMeetingroom.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("会议室".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceMeetingroom.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceMeetingroom.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("会议室");
                }
                break;
            case 6:
                if (amenities.contains("健身房")) {
                    TxtPreferenceGym.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceGym.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("健身房".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceGym.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceGym.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("健身房");
                }
                break;
            case 7:
                if (amenities.contains("游泳池")) {
                    TxtPreferenceSwimmingPool.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceSwimmingPool.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("游泳池".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceSwimmingPool.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceSwimmingPool.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("游泳池");
                }
                break;
            case 8:
                if (amenities.contains("停车场")) {
                    TxtPreferencePark.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferencePark.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("停车场".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferencePark.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferencePark.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("停车场");
                }
                break;
            case 9:
                if (amenities.contains("免费WIFI")) {
                    TxtPreferenceWifi.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceWifi.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("免费WIFI".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceWifi.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceWifi.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("免费WIFI");
                }
                break;
            case 10:
                if (amenities.contains("免费宽带")) {
                    TxtPreferenceBroadband.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceBroadband.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("免费宽带".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceBroadband.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceBroadband.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("免费宽带");
                }
                break;
            case 11:
                if (amenities.contains("接机服务")) {
                    TxtPreferenceAirportPickup.setTextColor(mContext.getResources().getColor(R.color.graytext));
                    TxtPreferenceAirportPickup.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    for (int i = 0; i < amenities.size(); i++) {
                        if ("接机服务".equals(amenities.get(i))) {
                            amenities.remove(i);
                        }
                    }
                } else {
                    TxtPreferenceAirportPickup.setTextColor(mContext.getResources().getColor(R.color.itemtext));
                    TxtPreferenceAirportPickup.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    amenities.add("接机服务");
                }
                break;
        }
        // Runs after every call, even for a code outside 1 to 11, so the trip is handed the
        // current list each time; trip must be non-null here.
        trip.setAmenities(amenities);
    }

    // 2  3  4  5
    private void chooseHotelStar(int star) {
        // Works the same way as the amenity toggle. A present value switches its image to the
        // plain drawable and is removed, while an absent one switches to the _light drawable and
        // is appended.
        switch (star) {
            case 2:
                if (StarRate.contains(2)) {
                    imgHotelPreferencesStarTwo.setImageResource(R.mipmap.ic_trip_hotel_two);
                    // i is an int, so StarRate.remove(i) removes by position, not by Integer
                    // value; passing a boxed Integer would remove by value instead.
                    for (int i = 0; i < StarRate.size(); i++) {
                        // get(i) == 2 unboxes the Integer, so this compares numeric values rather
                        // than object references.
                        if (StarRate.get(i) == 2) {
                            StarRate.remove(i);
                        }
                    }
                } else {
                    imgHotelPreferencesStarTwo.setImageResource(R.mipmap.ic_trip_hotel_two_light);
                    StarRate.add(2);
                }
                break;
            case 3:
                if (StarRate.contains(3)) {
                    imgHotelPreferencesStarThree.setImageResource(R.mipmap.ic_trip_hotel_three);
                    for (int i = 0; i < StarRate.size(); i++) {
                        if (StarRate.get(i) == 3) {
                            StarRate.remove(i);
                        }
                    }
                } else {
                    imgHotelPreferencesStarThree.setImageResource(R.mipmap.ic_trip_hotel_three_light);
                    StarRate.add(3);
                }
                break;
            case 4:
                if (StarRate.contains(4)) {
                    imgHotelPreferencesStarFour.setImageResource(R.mipmap.ic_trip_hotel_four);
                    for (int i = 0; i < StarRate.size(); i++) {
                        if (StarRate.get(i) == 4) {
                            StarRate.remove(i);
                        }
                    }
                } else {
                    imgHotelPreferencesStarFour.setImageResource(R.mipmap.ic_trip_hotel_four_light);
                    StarRate.add(4);
                }
                break;
            case 5:
                if (StarRate.contains(5)) {
                    imgHotelPreferencesStarFive.setImageResource(R.mipmap.ic_trip_hotel_five);
                    for (int i = 0; i < StarRate.size(); i++) {
                        if (StarRate.get(i) == 5) {
                            StarRate.remove(i);
                        }
                    }
                } else {
                    imgHotelPreferencesStarFive.setImageResource(R.mipmap.ic_trip_hotel_five_light);
                    StarRate.add(5);
                }
                break;
        }
        // As with amenities, the trip receives the list after every tap. For example, tapping 3,
        // then 5, then 3 again leaves [5].
        trip.setStarRates(StarRate);
    }
}
