/*
 * Loads the recommended MV list into a view. loadMvs hands this object to a model built in the
 * constructor, and the model replies through onNewData or onError. For code "200" the top-level
 * "data" array becomes RecommendListBean objects. Any other code shows the server's message.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

import com.dalmelor.silknets.jlkf.mv.model.RecommendModel;
import com.dalmelor.silknets.jlkf.mv.model.RecommendModelImpl;
import com.dalmelor.silknets.jlkf.mv.view.RecommendView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendPresenterImpl implements RecommendPresenter,OnBaseDataListener {

    private final RecommendView recommendView;
    private final RecommendModel recommendModel;

    public RecommendPresenterImpl(RecommendView recommendView) {
            this.recommendView = recommendView;
            this.recommendModel = new RecommendModelImpl();
    }

    @Override
    public void loadMvs() {
            recommendModel.loadVideos(this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            // Missing keys or malformed text end in a printed JSONException only, with no message
            // on the view.
            JSONObject jo = new JSONObject(data.toString());
            String code = jo.getString("code");
            String msg = jo.getString("message");
            if("200".equals(code)){
                JSONArray datas = jo.getJSONArray("data");
                List<RecommendListBean> recommendListBeen = RecommendListBean.arrayRecommendListBeanFromData(datas.toString());
                // No null check is made here, so the view receives the parser's result as is.
                recommendView.addRecommedMvs(recommendListBeen);
            }else{
                recommendView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        // Other error codes are ignored; only "0x000" shows a no-network message.
        if("0x000".equals(code)){
            recommendView.showLoadFailMsg("无网络");
        }
    }
}
