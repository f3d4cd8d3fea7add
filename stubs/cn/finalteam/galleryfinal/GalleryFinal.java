/*
 * Stand-in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal 1.4.x by pengjianbo), which no
 * registry here serves. As in GalleryFinal, init keeps the core config and each open call starts
 * the picker activity (PhotoSelectActivity) from the app's context, which answers the call's
 * OnHanlderResultCallback with the request code and the chosen photos; a call before init, or
 * without a function config, is answered with onHanlderFailure. Only the members the app calls.
 */
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig mCoreConfig;
    private static FunctionConfig mCurrentFunctionConfig;
    private static int mRequestCode;
    private static OnHanlderResultCallback mCallback;

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, PhotoSelectActivity.MODE_SINGLE);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, PhotoSelectActivity.MODE_MULTIPLE);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, PhotoSelectActivity.MODE_CAMERA);
    }

    private static void open(int requestCode, FunctionConfig config, OnHanlderResultCallback callback, int mode) {
        if (mCoreConfig == null || mCoreConfig.imageLoader == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised: call GalleryFinal.init first");
            }
            return;
        }
        if (config == null && mCoreConfig.functionConfig == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "FunctionConfig null");
            }
            return;
        }
        mRequestCode = requestCode;
        mCallback = callback;
        mCurrentFunctionConfig = config != null ? config : mCoreConfig.functionConfig;
        Intent intent = new Intent(mCoreConfig.context, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.EXTRA_MODE, mode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mCoreConfig.context.startActivity(intent);
    }

    static FunctionConfig getFunctionConfig() {
        return mCurrentFunctionConfig;
    }

    static int getRequestCode() {
        return mRequestCode;
    }

    static OnHanlderResultCallback getCallback() {
        return mCallback;
    }
}
