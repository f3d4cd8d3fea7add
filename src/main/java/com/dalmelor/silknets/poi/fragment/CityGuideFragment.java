/*
 * Loads the guide groups of one city and shows them in an expandable list, with a back button and
 * a title read from the fragment arguments "Id" and "title". getGuide sends an asynchronous GET,
 * parses the "guides" array into GuideData and posts a success or failure message. The Handler
 * then hides the host's loading window and either sets a new GuideAdapter or shows the no-result
 * window. The host must be a CityActivity, since every loading, result and back action is a cast
 * call on it.
 */
package com.dalmelor.silknets.poi.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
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
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.adapter.GuideAdapter;
import com.dalmelor.silknets.poi.bean.GuideBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityGuideFragment extends BaseFragment {
    private ExpandableListView listView;
    private LinearLayout imgBack;
    private TextView txtTitle;
    private static final String TAG = "CityGuideFragment";
    /**
     * Filled by the request callback and handed by reference to the adapter; a non-empty list at
     * view creation skips the reload.
     */
    private List<GuideBean> GuideData = new ArrayList<>();

    /**
     * These message codes only need to differ from each other; they select the branch in
     * handleMessage.
     */
    private static final int GUIDE_SUCCED = 8;
    private static final int GUIDE_FAILED = 9;
    /**
     * Built without a Looper argument, so messages run on the thread that created the fragment;
     * the network callback posts here rather than touching views itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            ((CityActivity)mContext).dismissLoadingWindow();

            switch (msg.what) {
                case GUIDE_SUCCED:
                    // A new adapter is built on each success, reading GuideData directly.
                    GuideAdapter adapter = new GuideAdapter(mContext, GuideData);
                    listView.setAdapter(adapter);
                    break;
                case GUIDE_FAILED:
                    ((CityActivity)mContext).showNoResultWindow();
                    break;
            }
            return true;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_poi_module_guide, null);
            listView = (ExpandableListView) mRootView.findViewById(R.id.expand_guide);
            imgBack = (LinearLayout) mRootView.findViewById(R.id.ll_back_layout);
            txtTitle = (TextView) mRootView.findViewById(R.id.txt_title_content);
            imgBack.setOnClickListener(this);
            txtTitle.setText(getArguments().getString("title"));
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @TargetApi(14)
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Handles expansion itself and returns true, which stops the list's default
                    // toggle; expandGroup with false opens the group without animation, an
                    // overload added in API 14.
                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                    } else {
                        parent.expandGroup(groupPosition, false);
                    }
                    return true;
                }
            });

        }
        // Coming back to a fragment that already holds guides reuses them; otherwise the loading
        // window is shown and the request sent.
        if (GuideData == null || GuideData.size() == 0) {
            ((CityActivity)mContext).showLoadingWindow();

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
        switch (v.getId()){
            case R.id.ll_back_layout:
                ((CityActivity)mContext).goBack();
                break;
            default:
                break;
        }
    }

    private void getGuide() {
        Bundle bundle = getArguments();
        // The URL is ServerAddr.CITY followed by the city id and "/guides", so the arguments must
        // carry "Id".
        OkHttpUtils.sendAsyncGet(ServerAddr.CITY + bundle.getString("Id") + "/guides", null, new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String obj) {
                Log.i(TAG, obj);
                try {
                    JSONArray array = JSONUtils.getJsonArray(obj, "guides");
                    // GuideData is cleared only when the reply has guides, so an empty reply
                    // leaves earlier data in place and reports failure.
                    if(array.length() != 0){
                        //有结果 更新UI
                        GuideData.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into JSON text and parsed by GsonUtils
                            // into a GuideBean.
                            JSONObject jsonObject = (JSONObject) array.get(i);
                            GuideData.add(GsonUtils.changeGsonToBean(jsonObject.toString(),
                                    GuideBean.class));
                        }
                        handler.sendEmptyMessage(GUIDE_SUCCED);
                    }else{
                        //结果为空 显示无结果提示
                        handler.sendEmptyMessage(GUIDE_FAILED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //解析错误
                    handler.sendEmptyMessage(GUIDE_FAILED);
                }catch (Exception e){
                    // Any other exception while parsing, such as an element that fails the cast to
                    // JSONObject, ends in the same failure message.
                    e.printStackTrace();
                    //解析错误
                    handler.sendEmptyMessage(GUIDE_FAILED);
                }
            }

            // Network failures post the same failure message, so the no-result window shows for a
            // bad reply or no reply alike.
            @Override
            public void onFailed(Request request, IOException e, ResponseMsg msg) {
                //网络错误
                handler.sendEmptyMessage(GUIDE_FAILED);
            }
        });
    }
}
