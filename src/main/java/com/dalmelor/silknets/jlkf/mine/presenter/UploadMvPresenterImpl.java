/*
 * Uploads a video's details through UploadMvModelImpl, acting as the model's own result listener.
 * It tells the view either that the upload worked or what the server's message was. The reply is
 * parsed as JSON with an integer code, where 200 means success. No Handler is used, so the view is
 * called on the thread the model reports on.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import com.dalmelor.silknets.jlkf.mine.activitys.SendMvActivity;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.UploadMvModel;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.UploadMvModelImpl;
import com.dalmelor.silknets.jlkf.mine.views.UploadMvModelView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadMvPresenterImpl implements UploadMvPresenter, OnBaseDataListener {
    private final UploadMvModel uploadMvModel;
    private final UploadMvModelView uploadMvModelView;

    /**
     * The constructor takes a SendMvActivity and stores it as an UploadMvModelView, so only that
     * activity type can create this presenter.
     */
    public UploadMvPresenterImpl(SendMvActivity uploadMvModelView) {
        this.uploadMvModelView = uploadMvModelView;
        this.uploadMvModel = new UploadMvModelImpl();
    }

    @Override
    public void upLoadMv(String name, String videoType, String videoUrl, String picture, String note, String videoTime) {
        uploadMvModel.uploadMv(name, videoType, videoUrl, picture, note, videoTime, this);
    }

    @Override
    public void onNewData(Object data) {
        try {
            JSONObject json = new JSONObject(data.toString());
            int code = json.getInt("code");
            // This field is read before the code is checked, so a reply without message throws, is
            // only printed, and reaches no view method.
            String msg = json.getString("message");
            if (200 == code) {
                uploadMvModelView.uploadSuccess();
            } else {
                uploadMvModelView.showLoadFailMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code) {
        uploadMvModelView.showLoadFailMsg(code);
    }
}
