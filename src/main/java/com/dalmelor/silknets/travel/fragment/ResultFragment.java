/*
 * Shows a trip's cities in a drag-reorderable list and lets the user create or save the trip.
 * refreshView reads an operate-mode status from the arguments and gives ResultActionsCreator
 * either the selected cities, to generate a trip, or an existing trip. onStoreChange then reads
 * flags, status and trip back from ResultStore to dismiss progress, show toasts, redraw the list,
 * or leave for TravelDetailActivity once the store reports finished. The store and action creator
 * follow the fragment's lifecycle calls. The RxBus registration, its removal and the store are all
 * keyed by the class's simple name.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.actions.ResultActionsCreator;
import com.dalmelor.silknets.travel.activity.EditDayActivity;
import com.dalmelor.silknets.travel.activity.TravelDetailActivity;
import com.dalmelor.silknets.travel.activity.TravelResultActivity;
import com.dalmelor.silknets.travel.activity.TravelSelectCityActivity;
import com.dalmelor.silknets.travel.adapter.ModifyTripAdapter;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.ModifyTripAdapterCallBack;
import com.dalmelor.silknets.travel.interfaces.OperateMode;
import com.dalmelor.silknets.travel.interfaces.TravelStatus;
import com.dalmelor.silknets.travel.stores.ResultStore;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.ui.helper.SimpleItemTouchHelperCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Implements OnStartDragListener so adapter rows can start a drag through mItemTouchHelper.
 */
public class ResultFragment extends FluxFragment implements OnStartDragListener {
    private static final String TAG = "ResultFragment";
    /**
     * Created once in onCreate together with mActionsCreator. Each lifecycle callback forwards to
     * it.
     */
    private ResultStore mStore;
    private ResultActionsCreator mActionsCreator;
    /**
     * Taken from the host activity in onAttach and null for any other host. Every use checks for
     * null first.
     */
    private PageManager mPageManager;
    private InputMethodManager mInputManager;
    private ModifyTripAdapter modifyTripAdapter;
    /**
     * Built in initListView. onStartDrag needs it set before any row starts a drag.
     */
    ItemTouchHelper mItemTouchHelper;
    private PopupWindow mPopupWindow;
    @Bind(R.id.txt_result_create_trip)
    TextView txtCreateTrip;
    @Bind(R.id.relative_selected_result_topbar)
    RelativeLayout relativeTopbar;
    @Bind(R.id.result_fragment_city_rv)
    RecyclerView resultFragmentCityRv;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    private int comeFromType = 0;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only EditDayActivity and TravelResultActivity expose a PageManager. With other hosts,
        // page-stack clearing and adding a city are skipped.
        if (activity instanceof EditDayActivity) {
            mPageManager = ((EditDayActivity)activity).mPageManager;
        } else if (activity instanceof TravelResultActivity){
            mPageManager = ((TravelResultActivity)activity).mPageManager;
        } else {
            mPageManager = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are created only when no store exists yet, so a repeated onCreate reuses
        // them instead of making new ones.
        if (mStore == null) {
            mStore = new ResultStore(mContext.getApplicationContext(), getClass().getSimpleName());
            mActionsCreator = new ResultActionsCreator();
        }
        // Uses the same key as unregisterRxBus in onDestroy. The two must match or the
        // registration stays behind.
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);
        mActionsCreator.onCreate();
        mStore.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so Umeng times each visible
        // period of the screen.
        MobclickAgent.onPageStart("EditTrip");
        mStore.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EditTrip");
        // Dismissed and dropped on pause, so no popup outlives the visible screen.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mStore.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRxBus(getClass().getSimpleName());
        hidePrompt();
        // mInputManager is only set in iniComp, so it can still be null if the views were never
        // initialised.
        if (mInputManager != null) {
            mInputManager.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
        }
        mActionsCreator.onDestroy();
        mStore.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_module_seleted_result, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        txtTitleContent.setText(getActivity().getResources().getString(R.string.result_title_text));
        // Kept so createTrip and onDestroy can hide the soft keyboard using the root view's window
        // token.
        mInputManager = (InputMethodManager)mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        initPrompt();
    }

    private void initPrompt() {
        hidePrompt();
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 when "status" is absent. That value is still saved before the
            // branches below are tested.
            int status = bundle.getInt("status");
            mActionsCreator.saveStatus(status);
            // Exact values CreatedTrip and ModifiedTrip are checked before the bit tests.
            // ModifiedTrip would otherwise fall through to later branches, and CreatedTrip is
            // handled here instead of the AddCity2NewTrip group.
            if (status == OperateMode.CreatedTrip) {
                LogUtils.d(TAG, "refreshView()#switch at CreatedTrip");

                // The cities become the selected set, and generateTrip builds a new trip from
                // them.
                List<City> cities = (List<City>) bundle.getSerializable("city");
                mActionsCreator.setHasSelectedCity(cities);
                mActionsCreator.generateTrip();
                //设置button显示文字
                txtCreateTrip.setText("下一步");
            } else if (status == OperateMode.ModifiedTrip) {
                LogUtils.d(TAG, "refreshView()#switch at ModifiedTrip");

                Trip trip = (Trip) bundle.get("trip");
                mActionsCreator.saveTrip(trip);
                // Only ModifiedTrip carries comeFromType. A nonzero value later makes the fragment
                // return a result instead of opening the detail page.
                if (bundle.containsKey("comeFromType")) {
                    comeFromType = bundle.getInt("comeFromType");
                }
            } else if ((status&OperateMode.AddNewCity) == OperateMode.AddNewCity) {
                // This branch is tested before the add-to-trip group. A status that carries
                // AddNewCity, as onAddCity sends, therefore lands here even if other flags are
                // also set.
                Trip trip = (Trip) bundle.get("trip");
                mActionsCreator.saveTrip(trip);
            } else if (((status&OperateMode.AddCity2NewTrip) == OperateMode.AddCity2NewTrip)
                    || ((status&OperateMode.AddCity2Trip) == OperateMode.AddCity2Trip)
                    || ((status&OperateMode.AddPoi2NewTrip) == OperateMode.AddPoi2NewTrip)
                    || (status&OperateMode.AddPoi2Trip) == OperateMode.AddPoi2Trip) {
                LogUtils.d(TAG, "refreshView()#switch at AddCity2NewTrip,AddCity2Trip,AddCity2Trip,AddPoi2Trip");

                Trip trip = (Trip) bundle.get("trip");
                mActionsCreator.saveTrip(trip);
            } else {
                LogUtils.e(TAG, "refreshView()#status isn't match");
            }
        }
        // Runs after the action calls above. It builds a fresh adapter on whatever trip the store
        // holds at this point.
        initListView();
    }

    @Override
    protected void onStoreChange(Object event) {

        // The progress dialog is dismissed on every store change, not only on the one that answers
        // createTrip.
        DialogUtil.dismissProgess();
        if (mStore.isFinished()) {
            // Navigation does not end the method. The toasts and rendering below still run on the
            // same event.
            switchToEditTripPage(mStore.getTrip());
        }

        if (mStore.isDelfailed()){
            ToastUtils.ShowInShort(mContext, getString(R.string.result_del_dayintrip_failed));
        }

        if (mStore.isTitleEmpty()) {
            ToastUtils.ShowInShort(mContext, getString(R.string.result_title_not_empty));
        }

        showCreatedPrompt(mStore.isCreated());
        renderPrompt(mStore.getStatus());
        renderListView(mStore.getTrip());
    }

    /**
     * Each matching error status shows one toast. Any other status shows nothing.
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
     * Reads the titles of the store trip's start and end cities, so both cities must be non-null
     * here.
     */
    private void renderListView(Trip trip) {

        if (StringUtils.NotEmpty(mStore.getTrip().getStartCity().getCnTitle())) {
        } else if (StringUtils.NotEmpty(mStore.getTrip().getStartCity().getEnTitle())) {
        }
        if (StringUtils.NotEmpty(mStore.getTrip().getEndCity().getCnTitle())) {
        } else if (StringUtils.NotEmpty(mStore.getTrip().getEndCity().getEnTitle())) {
        }
        updateAdapter(trip);
    }

    private void switchToEditTripPage(@NonNull Trip trip) {
        Bundle bundle = new Bundle();
        // The trip goes inside a "data" bundle. TravelDetailActivity and onActivityResult both
        // read it from that key.
        bundle.putSerializable("trip", trip);
        // The detail page always receives ModifiedTrip, the edit-existing-trip mode.
        bundle.putInt("status", OperateMode.ModifiedTrip);
        Intent intent = new Intent(mContext, TravelDetailActivity.class);
        intent.putExtra("data", bundle);
        if (mPageManager != null) {
            // The page stack is cleared before leaving, whichever way the page is left.
            mPageManager.clearStack();
        }
        // With comeFromType left at 0, the detail page is opened and this activity closes. Any
        // other value returns the intent to the caller with result code 153.
        if (comeFromType == 0) {
            startActivity(intent);
            mActivity.finish();
        } else if (mActivity != null) {
            mActivity.setResult(153, intent);
            mActivity.finish();
        }
    }

    /**
     * Shows progress first, then checks the title and picks the create, modify or add-to-new-trip
     * request from the stored status. Each validation failure or missing network dismisses the
     * progress dialog before returning.
     */
    @OnClick(R.id.txt_result_create_trip)  void createTrip() {
        DialogUtil.showProgess(getActivity());
        mInputManager.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
        // The title is checked before any status branch, so an empty title blocks every mode.
        if (StringUtils.isEmpty(mStore.getTrip().getTitle())) {
            ToastUtils.ShowInShort(mContext, "请输入标题");
            DialogUtil.dismissProgess();
            return;
        }

        int status = mStore.getStatus();

        // CreatedTrip and AddCity2NewTrip both need a start city and an end city.
        if (((status&OperateMode.CreatedTrip) == OperateMode.CreatedTrip)
                || ((status&OperateMode.AddCity2NewTrip) == OperateMode.AddCity2NewTrip) ) {
            boolean check = checkTrip(mStore.getTrip());
            if (!check) {
                DialogUtil.dismissProgess();
                return;
            }

            // SerializationUtils.clone makes a deep copy by serialising and deserialising. The
            // request gets its own trip, separate from the store's.
            Trip trip = SerializationUtils.clone(mStore.getTrip());
            if (trip == null) {
                return;
            }

            showCreatedPrompt(true);
            if (GlobalVariable.isLogined()) {
                // For logged-in users, the user id is written onto the store's trip. The clone
                // sent with the request was taken before this line.
                mStore.getTrip().setUserId(GlobalVariable.getUserInfo().getUserId());
                mActionsCreator.createTripByUser(trip, mStore.getTrip().getTitle());
            } else {
                mActionsCreator.createTripByGuest(trip, mStore.getTrip().getTitle());
            }
        } else if (((status&OperateMode.ModifiedTrip) == OperateMode.ModifiedTrip)
                || ((status&OperateMode.AddCity2Trip) == OperateMode.AddCity2Trip)
                || (status&OperateMode.AddPoi2Trip) == OperateMode.AddPoi2Trip) {
            Trip trip = SerializationUtils.clone(mStore.getTrip());
            if (trip == null) {
                return;
            }

            showCreatedPrompt(true);
            if (GlobalVariable.isLogined()) {
                // Only the logged-in modify and add paths check the network first. The create path
                // and the guest paths send without this check.
                if (!NetWorkUtils.isAvailable(mContext)) {
                    ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
                    DialogUtil.dismissProgess();
                    return;
                }
                mActionsCreator.modifyTripByUser(trip, mStore.getTrip().getTitle());
            } else {
                mActionsCreator.modifyTripByGuest(trip, mStore.getTrip().getTitle());
            }
        } else if (((status&OperateMode.AddPoi2NewTrip) == OperateMode.AddPoi2NewTrip) ) {
            boolean check = checkTrip(mStore.getTrip());
            // As in the first branch, this early return dismisses the progress dialog itself.
            if (!check) {
                DialogUtil.dismissProgess();
                return;
            }

            Trip trip = SerializationUtils.clone(mStore.getTrip());
            if (trip == null) {
                return;
            }

            showCreatedPrompt(true);
            if (GlobalVariable.isLogined()) {
                if (!NetWorkUtils.isAvailable(mContext)) {
                    ToastUtils.ShowInShort(mContext, mContext.getString(R.string.common_hint_not_network));
                    DialogUtil.dismissProgess();
                    return;
                }
                mActionsCreator.addCity2NewTripByUser(trip, mStore.getTrip().getTitle());
            } else {
                mActionsCreator.addCity2NewTripByGuest(trip, mStore.getTrip().getTitle());
            }
        } else {
            LogUtils.e(TAG, "createTripForGuest()#status isn't match");
        }
    }

    /**
     * A city counts as set if either its Chinese or its English title is non-empty. The start city
     * is checked first, so only one toast appears. For example, a missing start and a missing end
     * show only the start-city hint.
     */
    private boolean checkTrip(Trip trip) {
        if (StringUtils.isEmpty(trip.getStartCity().getCnTitle()) && StringUtils.isEmpty(trip.getStartCity().getEnTitle())) {
            ToastUtils.ShowInShort(mContext, mContext.getString(R.string.result_select_start_city_hint));
            return false;
        } else if (StringUtils.isEmpty(trip.getEndCity().getCnTitle()) && StringUtils.isEmpty(trip.getEndCity().getEnTitle())) {
            ToastUtils.ShowInShort(mContext, mContext.getString(R.string.result_select_end_city_hint));
            return false;
        }
        return true;
    }

    /**
     * Clears the page stack if there is one, then closes the host activity without saving
     * anything.
     */
    @OnClick(R.id.ll_back_layout) void exit() {
        if (mPageManager != null) {
            mPageManager.clearStack();
        }
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    private void showCreatedPrompt(boolean show) {

    }

    private void hidePrompt() {

    }

    private void updateAdapter(Trip trip) {
        // With no city trips the adapter is neither created nor refreshed here.
        if (!ListUtils.isEmpty(trip.citytrips)) {
            if (modifyTripAdapter == null) {
                modifyTripAdapter = new ModifyTripAdapter(mContext, this, trip);
            }

            // The callback is attached only once and reused on later updates. All its handlers
            // read the store's current trip through mStore.
            if (modifyTripAdapter.getCallBack() == null) {
                modifyTripAdapter.setCallBack(new ModifyTripAdapterCallBack() {
                    @Override
                    public void onDeleted(final int pos) {
                        CityTripBean city = mStore.getTrip().getCitytrips().get(pos);
                        String cityName = "";
                        // The dialog title uses the Chinese title, falls back to the English one,
                        // and is empty if both are missing.
                        if (StringUtils.NotEmpty(city.getCity().getCnTitle())) {
                            cityName = city.getCity().getCnTitle();
                        } else if (StringUtils.NotEmpty(city.getCity().getEnTitle())) {
                            cityName = city.getCity().getEnTitle();
                        }
                        new AlertView(cityName, mContext.getString(R.string.result_delete_city), null, new String[]{"取消", "删除"},
                                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Only the button at index 1 of the two-button array deletes the
                                // day. Index 0 just closes the dialog.
                                if (1 == position) {
                                    mActionsCreator.delDayInTrip(pos);
                                }
                            }
                        }).show();
                    }

                    @Override
                    public void onAdded(int pos) {
                        mActionsCreator.addDays(pos);
                    }

                    @Override
                    public void onSubed(int pos) {
                        mActionsCreator.subDays(pos);
                    }

                    @Override
                    public void onEditTime(final int pos) {
                        // The picker opens on today's date. The chosen year, zero-based month as
                        // in Calendar and day go to modifyDate unchanged, along with the row
                        // position.
                        Calendar now = Calendar.getInstance();
                        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                mActionsCreator.modifyDate(year, monthOfYear, dayOfMonth, pos);
                            }
                        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
                        datePickerDialog.setCancelText("退出");
                        datePickerDialog.setOkText("确定");
                        datePickerDialog.vibrate(true);
                    }

                    @Override
                    public void onAddCity() {
                        if (mPageManager != null) {
                            // Setting AddNewCity makes the city picker hand back a trip that
                            // refreshView routes to the AddNewCity branch, for example
                            // ModifiedTrip | AddNewCity.
                            int status = mStore.getStatus() | OperateMode.AddNewCity;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("trip", mStore.getTrip());
                            bundle.putInt("status", status);
                            Intent intent = new Intent(mContext, TravelSelectCityActivity.class);
                            intent.putExtra("data", bundle);
                            // The returned trip comes back through onActivityResult under this
                            // request code.
                            startActivityForResult(intent, ADDTRIPCITYRESULT);
                        }
                    }
                });
            }
            modifyTripAdapter.changeDataSet(trip);
        }
    }
    /**
     * Request code that links the city-picker launch in onAddCity to its handling in
     * onActivityResult.
     */
    public static final int ADDTRIPCITYRESULT = 17;

    private void initListView() {
        resultFragmentCityRv.setHasFixedSize(true);
        resultFragmentCityRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces any adapter updateAdapter created earlier. The touch helper is tied to this new
        // instance.
        modifyTripAdapter = new ModifyTripAdapter(getActivity(), this, mStore.getTrip());
        resultFragmentCityRv.setAdapter(modifyTripAdapter);
        // The callback drives drags and swipes on the adapter. onStartDrag starts drags through
        // the helper built from it.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(modifyTripAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(resultFragmentCityRv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. View access after this point would hit null fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any returned intent carrying a "data" bundle has
        // its trip saved, whatever the result code.
        if(requestCode == ADDTRIPCITYRESULT){
            if(data != null){
                Bundle bundle = data.getBundleExtra("data");
                Trip trip = (Trip)bundle.get("trip");
                mActionsCreator.saveTrip(trip);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class creates the view, so the @Bind fields are set
        // before the base class's later setup hooks use them.
        ButterKnife.bind(this, view);
        return view;
    }
}
