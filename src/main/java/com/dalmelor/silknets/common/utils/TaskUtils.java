/*
 * Runs one fire-and-forget background job chosen by an integer type in a Bundle: it either saves a
 * trip to the server through TripApis, or uploads a picture with UpLoad2QiniuUtils and stores its
 * address as the logged-in user's icon. Results are only logged, except that a successful icon
 * upload updates and saves the global user info, and nothing is reported back to the caller.
 */
package com.dalmelor.silknets.common.utils;

import android.app.Activity;
import android.os.Bundle;

import com.dalmelor.silknets.common.apis.TripApis;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.travel.bean.Trip;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 后台任务: bundle的"type"选择任务。1 保存行程("trip"), 2 上传用户头像("picPath")
 */
public class TaskUtils {

    private static final String TAG = "TaskUtils";

    public static void launchTask(Activity activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // getInt gives 0 for a missing type, which falls to the default branch and is only logged.
        switch (bundle.getInt("type")) {
            case 1:
                saveTrip((Trip) bundle.getSerializable("trip"));
                break;
            case 2:
                uploadUserIcon(activity, bundle.getString("picPath"));
                break;
            default:
                LogUtils.w(TAG, "unknown task type " + bundle.getInt("type"));
                break;
        }
    }

    private static void saveTrip(Trip trip) {
        // Without a logged-in user there is no token, so the save is skipped silently.
        if (trip == null || !GlobalVariable.isLogined()) {
            return;
        }
        // subscribeOn(Schedulers.io()) runs the request on an IO thread, and with no observeOn the
        // callbacks below run there as well, so they must not touch views.
        new TripApis().putTrip(GlobalVariable.getUserInfo().token, trip)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Trip>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "save trip failed: " + e);
                    }

                    @Override
                    public void onNext(Trip trip) {
                        // The trip returned by the server is not used.
                        LogUtils.d(TAG, "trip saved");
                    }
                });
    }

    private static void uploadUserIcon(final Activity activity, String picPath) {
        if (picPath == null) {
            return;
        }
        // The activity serves as the upload context and is used again later to save the user info.
        new UpLoad2QiniuUtils.Builder(activity)
                .setImage(new ArrayList<String>(Collections.singletonList(picPath)))
                .setListener(new UpLoad2QiniuUtils.FullListener() {
                    @Override
                    public void onPreUpload() {
                    }

                    @Override
                    public void onUpload(String qiniuUrl) {
                    }

                    @Override
                    public void onSuccess(ArrayList<String> urlList) {
                        // UpLoad2QiniuUtils posts this call on the main thread; the list holds one
                        // address for the one picture, and the icon is only changed while a user
                        // is logged in.
                        UserInfo userInfo = GlobalVariable.getUserInfo();
                        if (userInfo != null && !urlList.isEmpty()) {
                            userInfo.iconUrl = urlList.get(0);
                            GlobalVariable.saveUserInfo(activity, userInfo);
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        LogUtils.e(TAG, "upload user icon failed: " + errorStr);
                    }
                })
                .buildAndUpload();
    }
}
