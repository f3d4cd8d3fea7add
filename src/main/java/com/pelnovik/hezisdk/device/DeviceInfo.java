package com.pelnovik.hezisdk.device;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.BannerBean;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.database.DatabaseHelper;
import com.pelnovik.hezisdk.floating.FloatViewManager;
import com.pelnovik.hezisdk.floating.IconConfig;
import com.pelnovik.hezisdk.httpClient.HzSDKHttpRequest;
import com.pelnovik.hezisdk.utils.ApiConfig;

import java.util.HashMap;
import java.util.List;

/**
 * The device's screen, the look of the promotion page, and the requests the SDK makes for the
 * app: the floating trigger, promotions opened by token, banners, push registration and share
 * results.
 */
public class DeviceInfo {

    /**
     * Static and filled by init; 0 until then, and sent to the server as width and height.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * The promotion page's title bar colour or drawable, back and share icons and title colour;
     * 0 keeps the defaults.
     */
    public static int titleBarBackground;
    /**
     * Process-wide. openWithToken overwrites them only with non-zero bean values, so a later bean
     * with 0 keeps the earlier value.
     */
    public static int backIconRes;
    public static int shareIconRes;
    public static int titleTextColor;

    private static final DeviceInfo instance = new DeviceInfo();

    private IconConfig iconConfig;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (context == null) return;
        screenWidth = getScreenWidth(context);
        screenHeight = getScreenHeight(context);
        // Saved only once an app key is set; it replaces any previously stored key and channel.
        if (!TextUtils.isEmpty(HzSDK.appkey)) {
            DatabaseHelper.getInstance(context).save(HzSDK.appkey, HzSDK.channelId);
        }
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Asks the server for the promotion of this activity and shows its icon, in the view group
     * when one is given, else over the window.
     */
    public void trigger(Activity activity, HzSDKBean bean, ViewGroup viewGroup, int width, int height) {
        // Dismisses the previous icon first, so only one shows at a time.
        stopShow();
        // A screen width of 0 means init has not run yet.
        if (screenWidth == 0) init(activity);
        boolean isFullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        iconConfig = new IconConfig();
        iconConfig.load(activity, viewGroup, width, height, isFullScreen, bean);
    }

    public void stopShow() {
        if (iconConfig != null) {
            iconConfig.dismiss();
            iconConfig = null;
        }
    }

    /**
     * Opens the promotion page of the bean's activity token for its user.
     */
    public void openWithToken(Context context, HzSDKBean bean) {
        if (bean.getHzBackIcon() != 0) backIconRes = bean.getHzBackIcon();
        if (bean.getHzBarBackground() != 0) titleBarBackground = bean.getHzBarBackground();
        if (bean.getHzRightIcon() != 0) shareIconRes = bean.getHzRightIcon();
        if (bean.getHzBarTitleColor() != 0) titleTextColor = bean.getHzBarTitleColor();
        HzSDKHttpRequest request = new HzSDKHttpRequest(context);
        // Base address, the ATTEND path and the event, then "?" and the encoded user parameters.
        String url = HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl) + ApiConfig.ATTEND + bean.getEvent()
                + "?" + request.buildParams(request.userParams(bean), true);
        FloatViewManager.getInstance().showWebView(context, url, bean.getListener());
    }

    /**
     * The banners of the bean's activity; call it off the main thread.
     */
    public List<BannerBean> getBanners(Context context, HzSDKBean bean) {
        HzSDKHttpRequest request = new HzSDKHttpRequest(context);
        return BannerBean.parseList(request.post(HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl) + ApiConfig.BANNER,
                request.buildParams(request.userParams(bean), true)));
    }

    /**
     * The app's banner list as the server answers it; call it off the main thread.
     */
    public String getBannerList(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", "" + HzSDK.getInstance().getAppkey(context));
        HzSDKHttpRequest request = new HzSDKHttpRequest(context);
        return request.post(HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl) + ApiConfig.BANNER, request.buildParams(params, true));
    }

    public void configPushRegister(String registerId, int type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("register_id", registerId);
        params.put("platform", "" + type);
        postInBackground(null, ApiConfig.PUSH_REGISTER, params);
    }

    public void shareCallback(Context context, String successIds, String type) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Null ids or type are sent as empty strings.
        params.put("ids", successIds == null ? "" : successIds);
        params.put("type", type == null ? "" : type);
        postInBackground(context, ApiConfig.SHARE_CALLBACK, params);
    }

    /**
     * The app key, which is also added to the given device tokens.
     */
    public String getAppkey(Context context, HashMap<String, String> deviceTokenMap) {
        String key = HzSDK.getInstance().getAppkey(context);
        // The key is added only when both the map and the key exist.
        if (deviceTokenMap != null && key != null) {
            deviceTokenMap.put("key", key);
        }
        return key;
    }

    private void postInBackground(final Context context, final String path, final HashMap<String, String> params) {
        // Writes into the caller's map before the thread starts, so each call needs its own map.
        params.put("key", "" + HzSDK.appkey);
        // The server answer is dropped; a failed post only logs and returns null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HzSDKHttpRequest request = new HzSDKHttpRequest(context);
                request.post(HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl) + path, request.buildParams(params, true));
            }
        }).start();
    }
}
