/*
 * Runs a title search and tells the view which of three outcomes applies. loadMvList passes the
 * query to a model built in the constructor, with this object as the String-typed callback. A
 * "200" reply carries three arrays under "data": videos, livehosts and livebroad. All three are
 * parsed, but only the video list is shown; the other two only decide between "nothing at all" and
 * "no MVs but other hits". Non-200 codes show the server's message.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.SearchModel;
import com.dalmelor.silknets.jlkf.mv.model.SearchModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.SearchTitleView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveHostBean;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.bean.SearchBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SearchPresenterImpl implements SearchPresenter, OnBaseDataListener<String> {

    private SearchTitleView titleView;
    private SearchModel searchModel;
    public SearchPresenterImpl(SearchTitleView titleView) {
        this.titleView = titleView;
        this.searchModel = new SearchModelImpl();
    }

    @Override
    public void onNewData(String data) {

        try {
            // All three arrays must be present; a missing one throws JSONException, which is only
            // printed, leaving the view unchanged.
            JSONObject jo = new JSONObject(data.toString());
            String code = jo.getString("code");
            String msg = jo.getString("message");
            if("200".equals(code)){
                JSONObject datas = jo.getJSONObject("data");
                JSONArray videos = datas.getJSONArray("videos");  // mv
                JSONArray livehosts = datas.getJSONArray("livehosts");  // 主持人
                JSONArray livebroad = datas.getJSONArray("livebroad"); // 节目
                List<SearchBean> searchBeen = SearchBean.arraySearchBeanFromData(videos.toString());
                List<LiveHostBean> hostBeen = LiveHostBean.arrayLiveHostBeanFromData(livehosts.toString());
                List<LiveSignBean.LiveBroadBean> liveBroadBeen = LiveSignBean.LiveBroadBean.arrayLiveBroadBeanFromData(livebroad.toString());
                // Example: 0 videos, 2 hosts, 0 programs leads to noResultMvs. 3 videos leads to
                // addMvs whatever the other counts. All three empty leads to noResult.
                if(searchBeen.size() ==0 && hostBeen.size() ==0 && liveBroadBeen.size()==0){
                    titleView.noResult();
                }else if(searchBeen.size()>0){
                    titleView.addMvs(searchBeen);
                }else{
                    titleView.noResultMvs();
                }
            }else{
                titleView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String code) {
        // Only "0x000" produces a no-network message; other codes are ignored.
        if("0x000".equals(code)){
            titleView.showLoadFailMsg("无网络");
        }
    }

    @Override
    public void loadMvList(String title, String pageNo, String pageSize) {
           searchModel.loadMvList(title,pageNo,pageSize,this);
    }
}
