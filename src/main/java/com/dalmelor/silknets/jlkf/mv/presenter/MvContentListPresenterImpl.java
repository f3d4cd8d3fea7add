/*
 * Loads one page of entries for an MV and adds them to a content-list view. addContentList
 * forwards the id and paging strings to a model created in the constructor, passing this object as
 * the callback. The model answers through onNewData with a JSON reply or through onError with a
 * code. A reply whose code is "200" is unpacked from data.params.videocomment into beans; any
 * other code shows the server's message instead.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.MvContentListModel;
import com.dalmelor.silknets.jlkf.mv.model.MvContentListModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.ContentListView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.MvContentBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MvContentListPresenterImpl implements MvContentListPresenter,OnBaseDataListener {

    private final ContentListView contentListView;
    private final MvContentListModel mvContentListModel;

    public MvContentListPresenterImpl(ContentListView contentListView) {
            this.contentListView = contentListView;
        this.mvContentListModel = new MvContentListModelImpl();
    }

    @Override
    public void addContentList(String mvId,String pageNo,String pageSize) {
            mvContentListModel.getMvContentList(mvId,pageNo,pageSize,this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            // A missing key or malformed text throws JSONException, which is only printed, so the
            // view then gets neither a list nor an error message.
            JSONObject jo = new JSONObject(data.toString());
            String code = jo.getString("code");
            String msg = jo.getString("message");
            if("200".equals(code)){
                JSONObject dataObj = jo.getJSONObject("data");
                JSONObject paramsObj = dataObj.getJSONObject("params");
                JSONArray videocomment = paramsObj.getJSONArray("videocomment");
                List<MvContentBean> mvContentBeen = MvContentBean.arrayMvContentBeanFromData(videocomment.toString());
                // A null result from the parser leaves the view untouched rather than passing null
                // on.
                if (mvContentBeen !=null){
                    contentListView.addContentList(mvContentBeen);
                }
            }else{
                contentListView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Only "0x000" reaches the view, as a no-network message; any other error code is dropped
        // silently.
        if("0x000".equals(code)){
            contentListView.showLoadFailMsg("无网络");
        }
    }
}
