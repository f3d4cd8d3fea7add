/*
 * Screen that searches points of interest for a city and date and keeps a strip of the POIs
 * selected so far. onCreate builds a SearchPoiStore and a SearchPoiActionsCreator and subscribes
 * to TravelChangeEvent on RxBus. It then reads the intent, shows AddPoiFragment and starts a
 * search. When the base activity reports a store change, onStoreChange syncs the progress dialog,
 * forwards any fragment list over RxBus and copies the store's selected POIs into mSelectList for
 * the bottom strip. Deleting an item in that strip dispatches removePoiFromSearch and also posts
 * the removed POI on RxBus.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.FluxFragmentActivityV4;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.interfaces.PromptedStatus;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;
import com.dalmelor.silknets.common.ui.HorizontalListView;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.actions.SearchPoiActionsCreator;
import com.dalmelor.silknets.travel.actions.TravelAction;
import com.dalmelor.silknets.travel.actions.TravelActionType;
import com.dalmelor.silknets.travel.adapter.SearchPoiPagerAdapter;
import com.dalmelor.silknets.travel.bean.SearchPoiFragmentBean;
import com.dalmelor.silknets.travel.fragment.AddPoiFragment;
import com.dalmelor.silknets.travel.stores.SearchPoiStore;
import com.dalmelor.silknets.travel.stores.TravelChangeEvent;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends FluxFragmentActivityV4 implements View.OnClickListener{
    public final static String TAG = "SearchPoiActivity";
    /**
     * Source of the prompt status, fragments and selected POIs that onStoreChange reads.
     */
    public SearchPoiStore mStore;
    private SearchPoiActionsCreator mActionsCreator;
    private SearchPoiPagerAdapter mAdapter;
    private FragmentManager mFragmenMana;
    /**
     * Hosts fragments in select_poi_view. It is created in onCreate before initData, which
     * immediately switches to AddPoiFragment through it.
     */
    public PageManager mPageManager;
    //ButterKnife view
    @Bind(R.id.hlist_poi_number_tv)
    TextView hlistPoiNumberTv;
    @Bind(R.id.hlist_poi_bottom)
    HorizontalListView hlistPoiBottom;
    @Bind(R.id.hlist_poi_rl)
    RelativeLayout hlistPoiRl;
    @Bind(R.id.select_poi_view)
    RelativeLayout selectPoiView;
    private BottomPoiAdapter bottomPoiAdapter;

    /**
     * Backing list for bottomPoiAdapter. onStoreChange clears and refills it rather than
     * reassigning it, so the list handed to the adapter at creation is the one that changes.
     */
    List<SearchSimple> mSelectList = new ArrayList<>();

    /**
     * Row views cached in each bottom-strip row's tag so getView does not look them up again when
     * a row is reused.
     */
    private static class ViewHolderPoi {
        public TextView txtCityName;
        public ImageView imgDelete;
    }
    /**
     * Both are read from the intent in initData and passed on to AddPoiFragment; they are false
     * and 0 when the extras are absent.
     */
    private boolean isNewAction = false;
    private int defAddPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The store and the RxBus registration below both receive this class's simple name.
        mStore = new SearchPoiStore(getApplicationContext(), this.getClass().getSimpleName());
        mActionsCreator = new SearchPoiActionsCreator();

        //注册订阅
        registerRxBus(getClass().getSimpleName(), TravelChangeEvent.class);

        // The store and actions creator are started here and stopped in onDestroy. The page
        // manager and actions creator must exist before initData, which uses both.
        mStore.onCreate();
        mActionsCreator.onCreate();
        mPageManager = new PageManager(this, R.id.select_poi_view);
        initData(getIntent());
        // The dialog stays up until a store change arrives whose prompt status is anything other
        // than Loading.
        showLoading(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStore.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionsCreator.onDestroy();
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        mFragmenMana = getSupportFragmentManager();
        DialogUtil.showProgess(this);
    }

    @Override
    protected void recoveryData(Intent intent) {

    }

    @Override
    protected void refreshView(Intent intent) {

    }

    @Override
    protected void onStoreChange(Object o) {
        // The dialog is dismissed first, and renderPrompt then shows it again only while the store
        // reports Loading.
        DialogUtil.dismissProgess();
        renderPrompt();

        // Fragment lists are forwarded only once the store reports its initial data; updateAdapter
        // also ignores empty lists.
        if (mStore.isInitDate()) {
            updateAdapter(mStore.getFragments(), mStore.getFragmentNames());
        }
        // The bottom strip is visible only while at least one POI is selected.
        if (ListUtils.NotEmpty(mStore.getSelectPois())){
            hlistPoiRl.setVisibility(View.VISIBLE);
        } else {
            hlistPoiRl.setVisibility(View.GONE);
        }

        // The adapter is created on the first change and only notified after that, because it
        // keeps working on mSelectList.
        mSelectList.clear();
        mSelectList.addAll(mStore.getSelectPois());
        if (bottomPoiAdapter == null) {
            bottomPoiAdapter = new BottomPoiAdapter(this, mSelectList);
            hlistPoiBottom.setAdapter(bottomPoiAdapter);
        } else {
            bottomPoiAdapter.notifyDataSetChanged();
        }
    }


    private void renderPrompt() {
        // Loading shows the dialog. Every other value hides it.
        switch(mStore.getPromptStatus()) {
            case PromptedStatus.Loading:
                showLoading(true);
                break;
            default:
                showLoading(false);
                break;
        }
    }


    @Override
    protected void initData(Intent intent) {
        // The extras are copied into a Bundle for AddPoiFragment, and isNewAction and addPosition
        // are also kept in fields.
        if (intent != null) {
            String city = ""+intent.getStringExtra("city");
            String date = intent.getStringExtra("date");
            isNewAction = intent.getBooleanExtra("isNewAction", false);
            defAddPosition = intent.getIntExtra("addPosition" , 0);
            Bundle data = new Bundle();
            data.putString("city" , city);
            data.putString("date", date);
            data.putBoolean("isNewAction" , isNewAction);
            data.putInt("addPosition" , defAddPosition);
            mPageManager.switchFragment(AddPoiFragment.class , data , 2);

            //进行搜索
            DialogUtil.showProgess(this);
            // Date and city are stored on the actions creator before search() is called.
            mActionsCreator.saveDate(date);
            mActionsCreator.saveCityName(city);
            mActionsCreator.search();

        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks on any other id are ignored.
        switch(v.getId()) {
            case R.id.btn_search_poi_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the store's fragments and their names in a SearchPoiFragmentBean and posts it on the
     * default RxBus instead of touching mAdapter. Nothing is posted if either list is empty.
     */
    private void updateAdapter(List<Fragment> fragmentList, List<String> names) {
        if (ListUtils.isEmpty(fragmentList) || ListUtils.isEmpty(names)) {
            return;
        }
        SearchPoiFragmentBean searchPoiFragmentBean = new SearchPoiFragmentBean();
        searchPoiFragmentBean.setFragmentList(fragmentList);
        searchPoiFragmentBean.setNames(names);
        RxBus.getDefault().post(searchPoiFragmentBean);

    }

    /**
     * 显示或隐藏进度对话框
     * @param show boolean
     */
    public void showLoading(boolean show) {
        if (show) {
            DialogUtil.showProgess(this);
        } else {
            DialogUtil.dismissProgess();
        }
    }

    /**
     * 返回上一页，没有可返回的页面时关闭界面
     */
    public void goBack() {

        boolean isBack = mPageManager.goBack(null);
        if (!isBack) {
            mPageManager.clearStack();
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Back presses step back through the page manager's fragments before the screen is left.
        goBack();
    }
    /**
     * Adapter for the horizontal strip of selected POIs; each row shows the POI's cn_title and a
     * delete icon.
     */
    class BottomPoiAdapter extends SiluBaseAdapter<SearchSimple> {

        public BottomPoiAdapter(Context context, List<SearchSimple> mList) {
            super(context, mList);
        }

        private void setPoi() {
            bottomPoiAdapter.notifyDataSetChanged();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderPoi viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolderPoi();
                // A new row gets its holder and a single delete listener. Reused rows only get a
                // new position tag below.
                convertView = View.inflate(mContext, R.layout.item_travel_module_bottom_city, null);
                viewHolder.txtCityName = (TextView) convertView.findViewById(R.id.txt_bottom_city_name);
                viewHolder.imgDelete = (ImageView) convertView.findViewById(R.id.img_bottom_delete_city);
                //当imgDelete被点击的时候，就会触发响应事件
                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The POI at the tagged position is matched by id. Only the first entry
                        // with that id is removed, because the loop breaks after it.
                        int pos = (int)v.getTag();
                        if(!(mList.isEmpty())){

                            SearchSimple simple = mList.get(pos);
                            for(int i = 0 ; i<mList.size(); i++){
                                SearchSimple poi = mList.get(i);
                                if(poi.getId().equals(simple.getId())){
                                    mList.remove(poi);
                                    if(mList.size() == 0){
                                        // The strip is hidden as soon as the last POI is removed.
                                        hlistPoiRl.setVisibility(View.GONE);
                                    }
                                    // The removal is both dispatched as removePoiFromSearch and
                                    // posted on RxBus with the POI itself, so listeners on either
                                    // path learn of it.
                                    Dispatcher.dispatch(new TravelAction(TravelActionType.removePoiFromSearch, poi));
                                    RxBus.getDefault().post(poi);
                                    break;
                                }
                            }
                        }
                        bottomPoiAdapter.notifyDataSetChanged();
                    }
                });
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderPoi) convertView.getTag();
            }
            // The position is set on every bind, so a reused row deletes its current POI.
            viewHolder.imgDelete.setTag(Integer.valueOf(position));
            SearchSimple searchSimple = mList.get(position);
            viewHolder.txtCityName.setText(searchSimple.getCn_title());

            return convertView;
        }
    }
}
