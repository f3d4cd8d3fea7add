/*
 * Provides a single shared entry point that host apps use to configure and drive the promotion
 * SDK. Static fields hold the appkey, the channel id and the X5 switch, and ApiConfig.baseUrl
 * holds the request domain. Most calls hand off to the DeviceInfo singleton for triggering,
 * banners and token-based opening, or to PageTracker for page and push statistics. The tracking
 * methods pass the stored context field, which stays null until init or crashException sets it.
 * Notification intents go through dealWithNotifyMessage, which reports a click and then opens
 * either an H5 page or a token activity from the intent's JSON payload.
 */
package com.pelnovik.hezisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pelnovik.hezisdk.bean.BannerBean;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.database.DatabaseHelper;
import com.pelnovik.hezisdk.applinks.AppLinksHelper;
import com.pelnovik.hezisdk.enums.HzSDKPushType;
import com.pelnovik.hezisdk.httpClient.HzSDKHttpRequest;
import com.pelnovik.hezisdk.listener.HzSDKAppLinksListener;
import com.pelnovik.hezisdk.tracking.PageTracker;
import com.pelnovik.hezisdk.utils.ApiConfig;
import com.pelnovik.hezisdk.utils.CrashHandler2;
import com.pelnovik.hezisdk.utils.Logger;
import com.pelnovik.hezisdk.utils.ViewUtils2;
import com.pelnovik.hezisdk.web.H5;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HzSDK {

    /**
     * Used both as an intent action matched in dealWithNotifyMessage and as the extras key whose
     * string holds the JSON payload; it has the same value as HZSDK_EXTRAS_MSG_OPEN.
     */
    public static final String HZSDK_EXTRAS_MSG = "com.huodonghezi.GeTui.MESSAGE_OPEN";

    public final static String HZSDK_EXTRAS_MSG_OPEN = "com.huodonghezi.GeTui.MESSAGE_OPEN";
    /**
     * Used both as the action that selects the LeanCloud push type and as the extras key holding
     * the message id.
     */
    public final static String HZSDK_LEANCLOUD_EXTRAS_MSG_OPEN = "com.huodonghezi.LeanCloud.MESSAGE_OPEN";


    /**
     * Holds the same string as HZSDK_LEANCLOUD_EXTRAS_MSG_OPEN.
     */
    public final static String HZSDK_PUSH_MSG_ID = "com.huodonghezi.LeanCloud.MESSAGE_OPEN";

    /**
     * Created eagerly when the class loads, so the constructor's domain formatting runs once per
     * process.
     */
    private static final HzSDK hzDSKInstance = new HzSDK();

    /**
     * Static and read by init, so useTencentX5 must be called before init for X5 setup to happen.
     */
    public static boolean useX5 = false;

    /**
     * Static, so every holder of the instance shares it; setAppkey, configAppkey and getAppkey all
     * write it.
     */
    public static String appkey = null;

    public static String channelId = null ;

    /**
     * Application context used by the tracking calls; null until init or crashException runs.
     */
    private Context context;

    private HzSDK() {
        // Normalizes the default domain once; configDomain later stores its value raw, which is
        // formatted only if useTestModel runs afterwards.
        ApiConfig.baseUrl= HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl);
    }

    public static HzSDK getInstance() {
        return hzDSKInstance;
    }

    /**
     * 开启debug模式
     *
     * @param isDebugEnable
     * @return
     */
    public HzSDK openDebug(boolean isDebugEnable) {
        Logger.debugEnabled = isDebugEnable;
        return this;
    }

    /**
     * 配置api 请求域名
     *
     * @param newdomain
     * @return
     */
    public HzSDK configDomain(String newdomain) {
        // A null or empty domain is ignored and the previous base URL stays.
        if (!TextUtils.isEmpty(newdomain)) {
            ApiConfig.baseUrl = newdomain;
        }
        return this;
    }

    /**
     * 是否开启 crash 异常抓取
     *
     * @param context
     */
    public void crashException(Context context) {
        // Fills the context only when none is stored yet, while the handler itself receives the
        // caller's context as passed.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }

        CrashHandler2.getInstance().init(context);
    }

    public void setAppkey(String appkey) {
        // Null or empty keys are ignored; the assignment goes to the static field even though it
        // is written through this.
        if (!TextUtils.isEmpty(appkey))
            this.appkey = appkey;
    }

    /**
     * 配置channelID
     *
     * @param channelId
     */
    public void setChannelId(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            this.channelId = channelId;
        }
    }


    /**
     * 是否使用測試域名
     *
     * @param isUseTest
     */
    public void useTestModel(boolean isUseTest) {
        String test = "http://test-emma%s.promo-service.example";
        if (isUseTest)
            ApiConfig.baseUrl = test;
        // Runs whether or not isUseTest is true, so passing false still reformats whatever base
        // URL is current.
        ApiConfig.baseUrl = HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(final Context context) {
        // Delegates with the test domain turned off.
        init(context, false);
    }

    /**
     * 初始化 sdk
     *
     * @param context
     */
    public void init(final Context context, boolean isUseTest) {
        // Replaces any context stored earlier, such as the one from crashException.
        this.context = context.getApplicationContext();
        // Unlike useTestModel, this assigns the test template without passing it through
        // formatDomain.
        if (isUseTest)
            ApiConfig.baseUrl = "http://test-emma%s.promo-service.example";

        if (useX5) {
            try {
                QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                    @Override
                    public void onViewInitFinished(boolean b) {
                        Logger.log("tentxun tbs init==>", " onViewInitFinished is " + b);
                    }

                    @Override
                    public void onCoreInitFinished() {
                    }
                });
            } catch (Exception e ){
                e.printStackTrace();
                Logger.log("tentxun tbs init error==>", "" + e.getMessage());
            }catch (NoClassDefFoundError e ){
                Logger.log("tentxun tbs init error==>","are you sure had add TBS's library file to your project");
            }
        }
        // Called for its side effect of filling the appkey field from the manifest helper or the
        // database; the return value is ignored.
        getAppkey(context);
        DeviceInfo.getInstance().init(context);
    }

    /**
     * 初始化埋点收集
     */
    public void initAnalysis(Context context){
        PageTracker.getInstance(context).start();
    }

    /**
     * 是否使用 腾讯的x5 内核
     *
     * @param isUseX5
     */
    public void useTencentX5(Boolean isUseX5) {
        useX5 = isUseX5;
    }

    /**
     * 运营活动条入口
     *
     * @param mActivity
     * @param hzBean
     */
    public void trigger(Activity mActivity, HzSDKBean hzBean) {
        triggerWithViewGroup(mActivity,null,0,0,hzBean);
    }

    /**
     * 运营活动条入口
     *
     * @param mActivity
     * @param hzBean
     */
    public void triggerWithViewGroup(Activity mActivity, ViewGroup viewGroup,int width,int height, HzSDKBean hzBean) {
        if (hzBean == null)
            throw new NullPointerException("HzSDKBean is null");
        // A null group is allowed, which is how trigger calls this; any group that is not a
        // FrameLayout or RelativeLayout is rejected before delegation.
        if(viewGroup != null){
            if(!(viewGroup instanceof FrameLayout || viewGroup instanceof RelativeLayout)){
                throw new IllegalArgumentException("ViewGroup must be FrameLayout or RelativeLayout");
            }
        }
        DeviceInfo.getInstance().trigger(mActivity, hzBean,viewGroup,width,height);
    }

    /**
     * 配置推送注册id及平台
     *
     * @param result
     * @param type
     */
    public void configWithPushRegisterIdAndPlatform(String result, int type) {
        // An empty registration id is skipped silently.
        if (!TextUtils.isEmpty(result))
            DeviceInfo.getInstance().configPushRegister(result, type);
    }


    /**
     * 统计推送消息到达
     *
     * @param msgId
     * @param code
     */
    public void statisticPushMsg(String msgId,int code) {
        // Uses the stored context, so it depends on init having run first.
        PageTracker.getInstance(context).reportPush(msgId,code,"received");
    }

    /**
     * 推送消息处理
     * @param context
     * @param intent
     * @param bean
     * @return
     */
    public boolean dealWithNotifyMessage(Context context, Intent intent, HzSDKBean bean){
        String action;
        if (context == null)
            throw new NullPointerException("context is null");
        // The action is assigned inside the condition; a null intent or a missing action returns
        // false.
        if (intent != null && !TextUtils.isEmpty((action = intent.getAction()))) {
            boolean result = false;
            // The JPush branch reads both the message id and the JSON payload from JPush's own
            // extras keys.
            if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String push_msgid = bundle.getString("cn.jpush.android.MSG_ID");

                    PageTracker.getInstance(context).reportPush(push_msgid,HzSDKPushType.JPush.getType(),"click");

                    result = dealWithMsg(context, bundle.getString("cn.jpush.android.EXTRA"),bean);
                }
            } else {
                // 个推
                if (action.equals(HZSDK_EXTRAS_MSG) || action.equals(HZSDK_LEANCLOUD_EXTRAS_MSG_OPEN)) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String push_msgid = null;
                        // The message id is read only when the LeanCloud key is present; otherwise
                        // the click is reported with a null id.
                        if (bundle.containsKey(HZSDK_LEANCLOUD_EXTRAS_MSG_OPEN))
                            push_msgid = bundle.getString(HZSDK_LEANCLOUD_EXTRAS_MSG_OPEN);

                        // The -1 default cannot survive, because the enclosing condition already
                        // requires one of the two actions.
                        int push_type = -1;
                        if (action.equals(HZSDK_EXTRAS_MSG)) {
                            push_type = HzSDKPushType.GeTui.getType();
                        } else if (action.equals(HZSDK_LEANCLOUD_EXTRAS_MSG_OPEN)) {
                            push_type = HzSDKPushType.LeanCloud.getType();
                        }

                        PageTracker.getInstance(context).reportPush(push_msgid,push_type,"click");

                        // Both the GeTui and the LeanCloud actions read their payload from the
                        // HZSDK_EXTRAS_MSG key.
                        result = dealWithMsg(context, bundle.getString(HZSDK_EXTRAS_MSG),bean);
                    }
                }
            }
            return result;
        }
        return false;
    }

    /**
     * Parses the payload as JSON, and a custom link takes precedence over a token. It returns true
     * only when it starts the H5 page or opens by token; empty or malformed JSON returns false
     * after the stack trace is printed.
     */
    private boolean dealWithMsg(Context context, String pushMsg,HzSDKBean bean) {
        if (!TextUtils.isEmpty(pushMsg)) {
            try {
                JSONObject jsonObject = new JSONObject(pushMsg);
                // optString returns an empty string for missing keys, which is why the checks
                // below use isEmpty rather than null tests.
                String hzsdkToken = jsonObject.optString("hzsdk_activity_token");
                String hzsdkCustomLink = jsonObject.optString("hzsdk_iscustome_link");
                if (!TextUtils.isEmpty(hzsdkCustomLink)) {
                    if(bean != null){
                        // Zero means not set; each non-zero resource replaces the matching static
                        // style in DeviceInfo before the H5 page starts.
                        if(bean.getHzBackIcon() !=0) DeviceInfo.backIconRes = bean.getHzBackIcon();
                        if(bean.getHzBarBackground() !=0) DeviceInfo.titleBarBackground= bean.getHzBarBackground();
                        if(bean.getHzRightIcon() !=0) DeviceInfo.shareIconRes = bean.getHzRightIcon();
                        if(bean.getHzBarTitleColor() != 0 ) DeviceInfo.titleTextColor =bean.getHzBarTitleColor();
                    }
                    Intent intent = new Intent(context, H5.class);
                    // The push index is added only while PageTracker reports it has not been
                    // initialized yet.
                    if(!PageTracker.initialized.get()){
                        intent.putExtra("hzsdk_push_index", ViewUtils2.getPushIndex(context));
                    }
                    intent.putExtra("url",hzsdkCustomLink);
                    // NEW_TASK lets the activity start from a non-Activity context such as a
                    // receiver; CLEAR_TOP removes activities stacked above an existing H5
                    // instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return true;
                } else if(!TextUtils.isEmpty(hzsdkToken)){
                    // The token path needs a non-null bean with a non-empty user name and mobile;
                    // for example, a payload {"hzsdk_activity_token":"t1"} with a bean lacking a
                    // mobile returns false.
                    if( bean!= null && !TextUtils.isEmpty(bean.getUserName()) && !TextUtils.isEmpty(bean.getMobile())){
                        // Writes the token into the caller's bean as its event before opening.
                        bean.setEvent(hzsdkToken);
                        DeviceInfo.getInstance().openWithToken(context,bean);
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;

    }


    /**
     * 停止显示
     */
    public void stopShow() {
        DeviceInfo.getInstance().stopShow();
    }

    /**
     * 获取banner
     *
     * @param mActivity
     * @param hzBean
     * @return
     */
    public List<BannerBean> getBannerData(Context mActivity, HzSDKBean hzBean) {
        return DeviceInfo.getInstance().getBanners(mActivity, hzBean);
    }

    public void onActivityResume(Context activity) {

    }

    public void onActivityPause(Context activity) {

    }

    /**
     * sdk版本信息
     *
     * @return
     */
    public String getSDKVersion() {
        return "2.5.6";
    }

    /**
     * 注册 DeepLinks 服务
     *
     * @param mActivity
     * @param listener
     */
    public void initDeepLinks(Context mActivity,
                              HzSDKAppLinksListener listener) {
        new AppLinksHelper().init(mActivity, listener);
    }

    /**
     * 根据 token 打开活动
     *
     * @param mActivity
     * @param hzSDKBean
     */
    public void openActivityWithToken(Context mActivity, HzSDKBean hzSDKBean) {
        // Only the bean is checked for null here; its event is not checked at this point.
        if (hzSDKBean == null)
            throw new NullPointerException(
                    "hzSDKBean or event must not null");
        DeviceInfo.getInstance().openWithToken(mActivity, hzSDKBean);
    }

    /**
     * 上报 活动分享、分享回传数据 请求结果
     *
     * @param mActivity
     * @param successIds
     * @param type
     */

    public void requestShareCallBack(Context mActivity,String successIds, String type){
        DeviceInfo.getInstance().shareCallback(mActivity,successIds,type);
    }

    /**
     * 获取banner 列表
     *
     * @param mActivity
     */

    public String getBannerList(Context mActivity){
        return DeviceInfo.getInstance().getBannerList(mActivity);
    }


    /**
     * 获取appkey
     * @param context
     * @return
     */
    public String getAppkey(Context context) {
        // With a null context, the cached value is returned without any lookup.
        if (context == null)
            return appkey;

        // Lookup order is the cached field, then ViewUtils2.readAppkey, then the database row's
        // appKey entry, each tried only while the key is still empty.
        if (TextUtils.isEmpty(appkey)) {
            appkey = ViewUtils2.readAppkey(context);
        }
        // 读取 数据库
        if (TextUtils.isEmpty(appkey)) {
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            Map<String, String> keyAndChanID = helper.query(null, null);
            // The query result can be null, in which case appkey stays empty.
            if(keyAndChanID != null)
                appkey =keyAndChanID.get("appKey");
        }
        return appkey;
    }


    /**
     * 页面开始
     *
     * @param pageName
     */
    public void onPageStart(String pageName) {
        PageTracker.getInstance(context).startPage(pageName);
    }

    /**
     * 退出页面
     *
     * @param pageName
     */
    public void onPageEnd(String pageName) {
        PageTracker.getInstance(context).endPage(pageName);
    }

    /**
     * 直接退出应用
     */
    public void onAppExit() {
        // Flushes pending tracking data through the stored context.
        PageTracker.getInstance(context).flush();
    }

    /**
     * 设置统计模式
     *
     * @param isAutoTrack true 自动模式;false 手动模式
     */
    public void setAutoStatistics(boolean isAutoTrack) {
        PageTracker.getInstance(context).setAutoTrackPages(isAutoTrack);
    }

    public String getAppkey(Context context, HashMap<String, String> deviceTokenMap){
        // This overload skips the local lookup and delegates fully to DeviceInfo with the given
        // token map.
        return DeviceInfo.getInstance().getAppkey(context, deviceTokenMap);
    }

    /**
     * 配置appkey
     * @param appkey
     */
    public void configAppkey(String appkey){
        if (TextUtils.isEmpty(appkey)) {
            return;
        }

        this.appkey = appkey;

        // Re-runs DeviceInfo initialization after the key changes, using the stored application
        // context, which is null unless init or crashException ran earlier.
        DeviceInfo.getInstance().init(this.context);

    }
}
