/*
 * Shows one day of a trip as a vertical list of points of interest that can be dragged into a new
 * order, one fragment per pager page chosen by an index. newInstance puts the trip model and the
 * page index into the arguments. onAttach reads them and clones that day's list, and initComp
 * gives the adapter the clone, the model and the index. The adapter starts drags through
 * onStartDrag and reports cancel or save through the callback. Picked points come back in
 * onActivityResult, and setIsCanDrag reloads the list from the model and resets the adapter's
 * default list.
 */
package com.dalmelor.silknets.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.travel.adapter.TripDetailRVAdapter;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.interfaces.TripDetailCallBack;
import com.dalmelor.silknets.travel.interfaces.TripModelInterface;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.ui.helper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailRVFragment extends BaseFragmentV4 implements OnStartDragListener, TripDetailCallBack{
    public static final String DATA_KEY="city_key";
    public static final String INDEX_KEY="index_key";
    @Bind(R.id.fragment_travel_detail_rv)
    RecyclerView fragmentTravelDetailRv;
    private TripModelInterface mPoiModel;
    private ArrayList<Poi> mPois;
    TripDetailRVAdapter tripDetailRVAdapter;
    ItemTouchHelper mItemTouchHelper;
    /**
     * Day index of this page, which picks the daily list the model returns and the one it saves
     * into.
     */
    private int fragmentIndexInVP=0;

    public static TravelDetailRVFragment newInstance(TripModelInterface Pois, int fragmentInVp) {
        Bundle args = new Bundle();
        args.putParcelable(DATA_KEY, Pois);
        args.putInt(INDEX_KEY,fragmentInVp);
        TravelDetailRVFragment fragment = new TravelDetailRVFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() is null unless the arguments were set, as newInstance does, so this line
        // needs a fragment built that way.
        mPoiModel=getArguments().getParcelable(DATA_KEY);
        fragmentIndexInVP= getArguments().getInt(INDEX_KEY);
        if(mPoiModel!=null){
            // The clone makes mPois a separate list object from the model's daily list.
            mPois= (ArrayList<Poi>) mPoiModel.getDailyPoiListFromTrip(fragmentIndexInVP).clone();
        }else{
            mPois =new ArrayList<>();
        }
    }



    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(R.layout.fragment_travel_detail_rv, container, false);
        // The fragment is passed twice, once as the drag-start listener and once as the modify
        // callback.
        tripDetailRVAdapter = new TripDetailRVAdapter(getActivity(), mPois ,mPoiModel,fragmentIndexInVP,this,this);
        // Binding must come before the calls below, or fragmentTravelDetailRv is still null.
        ButterKnife.bind(this, mRootView);
        fragmentTravelDetailRv.setHasFixedSize(true);
        fragmentTravelDetailRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        fragmentTravelDetailRv.setAdapter(tripDetailRVAdapter);

        // onStartDrag uses the helper made here, so no drag can start before initComp has run.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(tripDetailRVAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(fragmentTravelDetailRv);
        return mRootView;
    }



    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Inserts the picked points after item position-1, in list order, and gives each type 2 and
     * that item's time. For example, position 3 with two points puts them at 3 and 4, both timed
     * like item 2. position must be at least 1. An empty list inserts nothing but still refreshes
     * item position-1 and the add row.
     */
    public void onAddPoi(List<Poi> list,int position){
        for(int i=0;i<list.size();i++){
            list.get(i).poiType= 2;
            list.get(i).setTime(mPois.get(position-1).getTime());  //add选择的景点，采用选择的前一天的默认时间
            tripDetailRVAdapter.addData(position+i,list.get(i));
        }
        //update  item(beg)  after add
        tripDetailRVAdapter.notifyItemChanged(position-1);
        tripDetailRVAdapter.onAddPoi();//始终显示“add POI” item
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 with data is handled: extra "mCountry" holds the points and
        // "addPosition" the insert point, which defaults to -1 and then skips the insert.
        if (resultCode == 3) {
            if (data != null) {
                ArrayList<Poi> poiArrayList = (ArrayList<Poi>) data.getSerializableExtra("mCountry");
                int mIndex = data.getIntExtra("addPosition", -1);
                //更新行程数据
                if (mIndex > -1) {
                    onAddPoi(poiArrayList,mIndex);
                }
            }
        }
    }

    @Override
    public void onCancelModify() {
        tripDetailRVAdapter.setDefPois();
    }

    // save positions and times
    @Override
    public void onSaveModify(ArrayList<Poi> adapterData) {
        // Saves the adapter's current list, in its current order and with its times, as this day's
        // list in the model.
        mPoiModel.saveDailyPoi(adapterData,fragmentIndexInVP);
    }

    public void setIsCanDrag(boolean isCanDrag) {
        // Reloads from the model before the adapter is reset, so the adapter's default list
        // matches the saved data; before initComp only mPois changes.
        mPois = (ArrayList<Poi>) mPoiModel.getDailyPoiListFromTrip(fragmentIndexInVP).clone();
        if(tripDetailRVAdapter!=null){
            tripDetailRVAdapter.isCanDrag=isCanDrag;
            tripDetailRVAdapter.initDefPois(mPois);
            tripDetailRVAdapter.notifyDataSetChanged();
        }
    }


}
