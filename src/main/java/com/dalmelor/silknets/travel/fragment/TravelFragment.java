/*
 * Lists the user's trips in a ListView fed by a TravelStore. The fragment sends requests through
 * TravelActionsCreator, and store changes arrive in onStoreChange, which updates the empty prompt,
 * runs the store's pending view action and refreshes the adapter. Trips are fetched from the
 * server on each resume when logged in, on pull-to-refresh, and with another code when an idle
 * list of ten or more rows shows its last row. Tapping a row opens that trip's day editor and a
 * long press asks to delete it. An invisible header row moves trip positions up by one, and the
 * handlers subtract it again.
 */
package com.dalmelor.silknets.travel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.base.fragment.FluxFragmentV4;
import com.dalmelor.silknets.common.interfaces.ViewActionType;
import com.dalmelor.silknets.common.ui.PromptedView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LaunchActivityUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.bean.NewMsgEvent;
import com.dalmelor.silknets.travel.actions.TravelActionsCreator;
import com.dalmelor.silknets.travel.adapter.TravelAdapter;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;
import com.dalmelor.silknets.travel.stores.TravelStore;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 * 我的旅行
 */
public class TravelFragment extends FluxFragmentV4 {

    private static final String TAG = "TravelFragment";

    @Bind(R.id.prompt_view_travel)
    PromptedView viewPrompt;

    @Bind(R.id.linear_no_created_travel)
    LinearLayout llCreatedPrompt;

    @Bind(R.id.list_user_trip)
    ListView listUserTrip;

    @Bind(R.id.frame_travel_ptr)
    PtrFrameLayout framePtrPullDown;

    /**
     * Holds the trip list and the pending view action, and is made once per fragment instance.
     */
    private TravelStore mStore;
    private TravelActionsCreator mActionsCreator;
    /**
     * Made on the first store change and refreshed with new lists after that.
     */
    private SiluBaseAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check makes a repeated onCreate on the same instance keep the existing store
        // and actions creator, but both still get onCreate each time.
        if (mStore == null) {
            mStore = new TravelStore(mContext.getApplicationContext(), getClass().getSimpleName());
            mActionsCreator = new TravelActionsCreator();
        }
        // The bus key is the class's simple name, the same tag given to the store and the key
        // onDestroy unregisters.
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);
        mStore.onCreate();
        mActionsCreator.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user fetches from the server on resume; the second argument is 0 here
        // and 1101 for the scroll-to-end fetch.
        if (GlobalVariable.isLogined()) {
            mActionsCreator.fetchTripsInServer(
                    GlobalVariable.getUserInfo().getToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRxBus(getClass().getSimpleName());
        mActionsCreator.onDestroy();
        mStore.onDestroy();
        hideLoadingView();
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The list is set up first so its header and footer are added before updateAdapter calls
        // setAdapter.
        initListView();
        initPullToRefreshView();
        // The answer comes back through onStoreChange.
        mActionsCreator.getTrips();
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }



    @Override
    //store更新时，变更界面状态，如：更新adapter,view...
    protected void onStoreChange(Object event) {
        // A null event changes nothing; otherwise the empty prompt, the pending action and the
        // list are updated in that order.
        if (event != null) {
            showEmptyPage(ListUtils.isEmpty(mStore.getTrips()));
            excuteAction(mStore.getViewActionType());
            renderListView();
        }
    }

    /**
     * Action codes from the store: CreateTrip opens trip creation, and NotCreateTrip tells a guest
     * only one trip is allowed and offers login. LoadFailed hides loading and reports a load
     * failure, DeleteTripFailed reports a leave failure with loading left as is, and any other
     * code just hides loading.
     */
    private void excuteAction(int action) {
        switch (action) {
            case ViewActionType.CreateTrip:
                LaunchActivityUtils.launchCreatedTrip(mContext);
                break;
            case ViewActionType.NotCreateTrip:
                new AlertView(
                        "注意",
                        "游客只能创建一个行程",
                        null,
                        new String[]{"取消",
                                "登陆"}, null,
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Index 1 is the second button, so only that one opens login and the first
                        // just closes the alert.
                        if (1 == position)
                            LaunchActivityUtils.launchLogin(mContext);
                    }
                })
                        .show();
                break;
            case ViewActionType.LoadFailed:
                hideLoadingView();
                ToastUtils.ShowInShort(mContext, getString(R.string.travel_loading_failed));
                break;
            case ViewActionType.DeleteTripFailed:
                ToastUtils.ShowInShort(mContext, getString(R.string.travel_leave_failed));
                break;
            default:
                hideLoadingView();
                break;
        }
    }

    private void renderListView() {
        updateAdapter(mStore.getTrips());
    }

    private void enterSelectCountry() {
        // Logged-in users open trip creation right away; guests go through createTripForGuest
        // instead. The CreateTravel event is logged in both cases, and guests also log one more
        // event first.
        if (GlobalVariable.isLogined()) {
            LaunchActivityUtils.launchCreatedTrip(mContext);
        } else {
            MobclickAgent.onEvent(mContext, "021");
            mActionsCreator.createTripForGuest();
        }
        MobclickAgent.onEvent(mContext, "CreateTravel");
    }

    /**
     * 下拉刷新
     */
    private void initPullToRefreshView() {
        // The library's pull settings: a pull resistance of 1.7, a refresh once the header is
        // pulled to 1.2 times its height, and a refresh on release rather than on reaching that
        // distance, since setPullToRefresh is false.
        framePtrPullDown.setResistance(1.7f);
        framePtrPullDown.setRatioOfHeaderHeightToRefresh(1.2f);
        // Both close durations are in milliseconds.
        framePtrPullDown.setDurationToClose(200);
        framePtrPullDown.setDurationToCloseHeader(1000);
        framePtrPullDown.setPullToRefresh(false);
        framePtrPullDown.setKeepHeaderWhenRefresh(true);
        framePtrPullDown.setPinContent(true);
        framePtrPullDown.setHeaderView(new MaterialHeader(mContext));

        // This header replaces the one set just above and is also added as a UI handler, so it
        // follows the pull as it moves.
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtrPullDown);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 15 dp of top and bottom padding, changed to pixels for this screen.
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtrPullDown.setHeaderView(header);
        framePtrPullDown.addPtrUIHandler(header);

        framePtrPullDown.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The branches that don't fetch call refreshComplete themselves, or the header
                // would stay open. After a fetch, hideLoadingView closes it when excuteAction gets
                // LoadFailed or an action it doesn't list.
                if (!NetWorkUtils.isAvailable(mContext)) {
                    ToastUtils.ShowInShort(mContext, getString(R.string.common_hint_not_network));
                    framePtrPullDown.refreshComplete();
                } else if (GlobalVariable.isLogined()) {
                    mActionsCreator.fetchTripsInServer(
                            GlobalVariable.getUserInfo()
                                    .getToken(), 0);
                } else {
                    framePtrPullDown.refreshComplete();
                }
            }
        });
    }

    private void showEmptyPage(boolean isShow) {
        if (isShow) {
            llCreatedPrompt.setVisibility(View.VISIBLE);
        } else {
            llCreatedPrompt.setVisibility(View.GONE);
        }
    }

    private void hideLoadingView() {
        viewPrompt.show(false);
        // Checked for null because this also runs from onDestroy.
        if (framePtrPullDown != null)
            framePtrPullDown.refreshComplete();
    }

    private void initListView() {
        //点击进入每日行程
        listUserTrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header is row 0, so trip i is at position i+1. For example, with 3 trips,
                // positions 1 to 3 open trips 0 to 2, and the footer at 4 is only logged.
                if (position - 1 < mStore.getTripCount()) {
                    LogUtils.d(TAG, "onclick item: " + position);
                    LaunchActivityUtils.launchEditDay(mContext, mStore.getTripItem(position - 1));
                } else {
                    LogUtils.w(TAG, "out of index, position-1: " + position);
                }
            }
        });

        //删除行程
        listUserTrip.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d(TAG, "onItemLongClick() del " + position);
                // header and footer views are not trips
                if (position - 1 < 0 || position - 1 >= mStore.getTripCount()) {
                    // Returning false leaves the long press unhandled for header and footer rows.
                    return false;
                }
                new AlertView(
                        "注意",
                        "是否删除该旅程?",
                        null,
                        new String[]{"取消",
                                "删除"}, null,
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int pos) {
                        if (1 == pos) {
                            showDelPrompt(true);
                            // position is captured from the long press, so the trip is looked up
                            // only once the user confirms, using the same one-row shift.
                            mActionsCreator.delTrip(mStore.getTrips().get(position - 1)
                                            , position - 1, GlobalVariable.isLogined()
                            );
                        }
                    }
                })
                        .show();
                return true;
            }
        });

        // 底部View
        RelativeLayout relativeFootView = new RelativeLayout(mContext);
        // The footer is an invisible, transparent spacer as tall as the bottom menu dimension, and
        // it adds one row after the trips.
        int bottomViewHeight = (int) mContext.getResources().getDimension(R.dimen.common_bottom_menu_height);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, bottomViewHeight);
        relativeFootView.setLayoutParams(params);
        relativeFootView.setBackgroundResource(R.color.transparent);
        relativeFootView.setVisibility(View.INVISIBLE);
        listUserTrip.addFooterView(relativeFootView);

        // 头部View
        RelativeLayout relativeHeader = new RelativeLayout(mContext);
        int spaceSmallPx = (int) mContext.getResources().getDimension(R.dimen.space_small);
        // The header is a 1-pixel invisible row, and it moves every trip's list position up by
        // one.
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
        relativeHeader.setLayoutParams(headerParams);
        relativeHeader.setBackgroundResource(R.color.transparent);
        relativeHeader.setVisibility(View.INVISIBLE);
        listUserTrip.addHeaderView(relativeHeader);

        // 列表滑动监听
        listUserTrip.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:      //当屏幕停止滚动时
                        // Header and footer count as rows. For example, 8 trips give 10 rows, so
                        // the fetch with code 1101 runs when a logged-in user stops scrolling with
                        // the footer in view.
                        if (absListView.getCount() >= 10
                                && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)
                                && GlobalVariable.isLogined()) {
                            mActionsCreator.fetchTripsInServer(
                                    GlobalVariable.getUserInfo().getToken(),
                                    1101);
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                }
            }
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
    private void showDelPrompt(boolean show){
        viewPrompt.setPromptedText("正在删除,请稍等...");
        viewPrompt.show(show);
    }

    private void updateAdapter(@NonNull List<Trip> trips) {
        // The first call makes the TravelAdapter and sets it on the list; later calls pass the new
        // list to refresh.
        if (mAdapter == null) {
            mAdapter = new TravelAdapter(mContext, trips);
            listUserTrip.setAdapter(mAdapter);

            ((TravelAdapter)mAdapter).setCallback(new TravelAdapter.AdapterCallback() {
                @Override
                public void leaveTrip(int pos) {
                    showDelPrompt(true);
                    // pos comes from the adapter, so it indexes the store's list directly with no
                    // header shift.
                    mActionsCreator.delTrip(mStore.getTrips().get(pos), pos, GlobalVariable.isLogined());
                }
            });

        } else {
            mAdapter.refresh(trips);
        }
    }

    /**
     * A NewMsgEvent only redraws the list from the store's current trips and doesn't fetch.
     */
    public void onEventMainThread(NewMsgEvent event) {
        renderListView();
    }
}
