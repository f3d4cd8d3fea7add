/*
 * Shows the video list of the user whose id arrives in the "hisId" argument. onCreateRootView
 * inflates and binds the layout, then initViews reads the id and loadData starts the request. The
 * response callback parses the reply and, for code 200 with videos, puts a new AdapterDynamic on
 * the list. Unbinding in onDestroyView nulls the list field, which the callback checks before
 * touching it.
 */
package com.dalmelor.silknets.jlkf.travel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.travel.adapters.AdapterDynamic;
import com.dalmelor.silknets.jlkf.travel.beans.PersonalBean;
import com.dalmelor.silknets.jlkf.travel.controller.TravelController;

import java.util.List;

public class DynamicFragment extends BaseFragment {

    private String hisId;
    @Bind(R.id.lv_item_per)
    ListView lvItemPer;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_fragment_travel, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void loadData() {

        TravelController.getInstance().getPersonalInfor(AppState.getInstance().getUserId(), hisId, "1", new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                PersonalBean personalBean = GsonUtils.GsonToBean(s, PersonalBean.class);
                // A code of 200 requires data, params and videos to be present, since none of them
                // is checked for null.
                if (personalBean.code == 200) {
                    PersonalBean.DataEntity data = personalBean.data;
                    List<PersonalBean.DataEntity.ParamsEntity.VideosEntity> videosEntityList = data.getParams().videos;
                    // An empty list leaves whatever adapter the list already had. The null and
                    // activity checks cover a reply that arrives after the view is unbound or the
                    // fragment is detached.
                    if (videosEntityList.size() != 0 && lvItemPer != null && getActivity() != null) {

                        AdapterDynamic adapterDynamic = new AdapterDynamic(getActivity(), videosEntityList);
                        lvItemPer.setAdapter(adapterDynamic);
                        adapterDynamic.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments must hold a "hisId" entry. The id is read before the request starts because
        // loadData uses this field.
        hisId = getArguments().getString("hisId");
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding again to the view the base class returns reassigns lvItemPer from that view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls lvItemPer, so a response arriving after the view is gone must skip the
        // null list.
        ButterKnife.unbind(this);
    }
}
