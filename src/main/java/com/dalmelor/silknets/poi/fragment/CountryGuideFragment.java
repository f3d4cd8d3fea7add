/*
 * Shows a country's travel guides in an expandable list and fetches them from the server the first
 * time the view is built. initComp inflates the layout once, fills the title from the "title"
 * argument and calls getGuide while no guides are held. getGuide sends an async GET and parses the
 * "guides" array into GuideBean objects inside the callback. It then posts a success or failure
 * code to the handler, which closes the host's loading window and either attaches a GuideAdapter
 * or shows the no-result window. The host context must be a CountryActivity, and the arguments
 * must be set.
 */
package com.dalmelor.silknets.poi.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.poi.activity.CountryActivity;
import com.dalmelor.silknets.poi.adapter.GuideAdapter;
import com.dalmelor.silknets.poi.bean.GuideBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryGuideFragment extends BaseFragment {
    private static final String TAG = "CountryGuideFragment";
    private ExpandableListView listView;
    private ImageView imgBack;
    private TextView txtTitle;
    /**
     * Written only by the request callback and read by the adapter that the handler builds. It is
     * cleared before each refill, so a repeated request does not duplicate entries.
     */
    private List<GuideBean> GuideData = new ArrayList<>();
    /**
     * The handler only needs this code and GUIDE_FAILED to differ, to tell success from failure.
     */
    private final static int GUIDE_SUCCED = 8;
    private final static int GUIDE_FAILED = 9;

    /**
     * Results are posted here and not applied inside the callback. A Handler built without a
     * Looper runs on the looper of the thread that constructs the fragment. Returning true marks
     * each message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ((CountryActivity) mContext).dismissLoadingWindow();
            switch (msg.what) {
                case GUIDE_SUCCED:
                    // A fresh adapter wraps the shared GuideData list on each success.
                    GuideAdapter adapter = new GuideAdapter(mContext, GuideData);
                    listView.setAdapter(adapter);
                    break;
                case GUIDE_FAILED:
                    ((CountryActivity) mContext).showNoResultWindow();
                    break;
            }
            return true;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is kept across calls, so lookups and listeners are set up only on the first
        // call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_guide, null);
            listView = (ExpandableListView) mRootView.findViewById(R.id.expand_guide);
            imgBack = (ImageView) mRootView.findViewById(R.id.country_back);
            txtTitle = (TextView) mRootView.findViewById(R.id.txt_country_title);
            imgBack.setOnClickListener(this);
            Bundle bundle = getArguments();
            txtTitle.setText(bundle.getString("title"));
            // Toggles the tapped group itself, expanding without animation (false). Returning true
            // consumes the click, so the list does not also apply its default toggle.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                    } else {
                        parent.expandGroup(groupPosition, false);
                    }
                    return true;
                }
            });
        }
        // Requests only while no guides are loaded, so a rebuilt view reuses the data already
        // fetched.
        if (GuideData.size() == 0 || GuideData == null) {
            ((CountryActivity) mContext).showLoadingWindow();
            getGuide();
        }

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
        switch (v.getId()) {
            case R.id.country_back:
                ((CountryActivity) mContext).goBack();
                break;
        }
    }


    /**
     * 根据国家获取攻略数据
     */
    private void getGuide() {
        Bundle bundle = getArguments();
        // The URL is COUNTRY + "/" + Id + "/guides". For example, Id "12" requests
        // COUNTRY/12/guides. The null second argument is passed through as given.
        OkHttpUtils.sendAsyncGet(ServerAddr.COUNTRY + "/" + bundle.getString("Id") + "/guides",
                null, new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onSucced(String obj) {
                        Log.i(TAG, obj);
                        try {
                            JSONArray array = JSONUtils.getJsonArray(obj, "guides");
                            // An empty "guides" array is treated like a failure, so the user sees
                            // the no-result window and not an empty list.
                            if (array.length() == 0) {
                                handler.sendEmptyMessage(GUIDE_FAILED);
                            } else {
                                GuideData.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    // The cast expects every element to be a JSON object. Any
                                    // other element type throws and is caught below as a failure.
                                    JSONObject jsonObject = (JSONObject) array.get(i);
                                    GuideData.add(GsonUtils.changeGsonToBean(jsonObject.toString(),
                                            GuideBean.class));
                                }
                                handler.sendEmptyMessage(GUIDE_SUCCED);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(GUIDE_FAILED);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(GUIDE_FAILED);
                        }
                    }

                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg responseMsg) {
                        // A network failure takes the same path as a parse failure.
                        handler.sendEmptyMessage(GUIDE_FAILED);
                    }
                });
    }

}
