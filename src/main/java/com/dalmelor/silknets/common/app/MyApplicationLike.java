/*
 * Runs the app's process-wide startup as a Tinker application delegate. onBaseContextAttached
 * installs MultiDex and Tinker first. onCreate then sets up, in order: Fresco, GalleryFinal,
 * LitePal, analytics, push, chat, maps, Bugly upgrades, OkGo, streaming, LiveKit, HzSDK and the X5
 * web core. Anything that needs the real Application goes through getApplication(), because this
 * class only wraps it. The delegate stores itself in a static field so other code can reach it
 * once onCreate has run.
 */
package com.dalmelor.silknets.common.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.pelnovik.hezisdk.HzSDK;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.meituan.android.walle.WalleChannelReader;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.loader.FresCoImageLoader;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.dalmelor.silknets.im.chatkit.CustomUserProvider;
import com.dalmelor.silknets.im.handlers.CustomMessageHandler;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.jlkf.live.rongyun.FakeServer;
import com.dalmelor.silknets.jlkf.live.rongyun.LiveKit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.litepal.LitePalApplication;

public class MyApplicationLike extends DefaultApplicationLike {

    private static final String TAG = "MyApplicationLike";

    public static final int MAX_DISK_CACHE_SIZE = 100 * ByteConstants.MB;
    /**
     * Sizes use Fresco's ByteConstants.MB of 1,048,576 bytes, so 30 MB is 31,457,280 bytes.
     */
    public static final int MAX_DISK_CACHE_LOW_SIZE = 30 * ByteConstants.MB;
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10 * ByteConstants.MB;

    /**
     * Read once when the class loads and narrowed to int.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * In Fresco's argument order: 30 MB total cache, 50 entries, 20 MB and 15 entries for the
     * eviction queue, 2 MB per entry.
     */
    private final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(MAX_DISK_CACHE_LOW_SIZE,
            50,
            20 * ByteConstants.MB,
            15,
            2 * ByteConstants.MB);

    /**
     * Returns the same fixed instance on every call, so the pipeline's memory-cache limits never
     * change at runtime.
     */
    private Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
        @Override
        public MemoryCacheParams get() {
            return bitmapCacheParams;
        }
    };
    /**
     * Stays null until onCreate assigns it, so getInstance returns null if called earlier.
     */
    private static MyApplicationLike instance;

    /**
     * Created by TinkerApplication, which forwards the real Application and Tinker's load results.
     */
    public MyApplicationLike(Application application, int tinkerFlags,
                             boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                             long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    public static MyApplicationLike getInstance() {
        return instance;
    }

    /**
     * Holds strong references in the order callers add them; nothing in this class removes
     * entries.
     */
    private List<AppCompatActivity> mActivityList = new ArrayList<>();

    public void addActivityToList(AppCompatActivity act) {
        mActivityList.add(act);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        "debug".equals("release");

        // ARGB_4444 takes 2 bytes per pixel, so a 1000x1000 bitmap is 2,000,000 bytes, just under
        // the 2 MB (2,097,152) per-entry cap above.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(getApplication(), OkHttpUtils.getInstance())
                .setBitmapsConfig(Bitmap.Config.ARGB_4444)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .build();
        // Must run before any Fresco-backed view is inflated, or those views fail to find the
        // pipeline.
        Fresco.initialize(getApplication(), config);

        final ThemeConfig themeConfig = new ThemeConfig.Builder()
                .build();
        // Photo picker allows camera, editing, rotation and preview, and forces a square crop on
        // every pick.
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setForceCrop(true)
                .build();
        FresCoImageLoader imageLoader = new FresCoImageLoader(getApplication());
        CoreConfig coreConfig = new CoreConfig.Builder(getApplication(), imageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);

        // LitePal is given the real Application, because this delegate is not itself a Context.
        LitePalApplication.initialize(getApplication());

        // Analytics setup errors are caught and dropped so the rest of startup still runs.
        try {
            // Time is in milliseconds: a return to the foreground after more than 0.6 s starts a
            // new analytics session.
            MobclickAgent.setSessionContinueMillis(600L);
            // The channel comes from Walle, which reads it from the installed APK's signing block.
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplication(),
                    "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(getApplication())));
        } catch (Exception e) {
        }

        // The push alias is the value StringUtils.getIMEI returns, sent with sequence number 0.
        JPushInterface.setAlias(getApplication(), 0, StringUtils.getIMEI(getApplication()));

        // The profile provider is set before init so the chat kit can resolve user profiles from
        // the start.
        LCChatKit.getInstance().setProfileProvider(CustomUserProvider.getInstance());
        LCChatKit.getInstance().init(getApplication(), "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
        // Registering for AVIMTypedMessage routes every typed chat message to
        // CustomMessageHandler.
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new CustomMessageHandler(getApplication()));

        SDKInitializer.initialize(getApplication());

        LogUtils.e(TAG, "onCreate------finish: -------" + System.currentTimeMillis());
        LogUtils.e("///", "onCreate: release/// isDebugType==false");
        // Upgrade settings and Bugly come before OkGo; neither depends on the other here.
        initUpdate();
        initOkHttp();

        StreamingEnv.init(getApplication());
        LiveKit.init(getApplication(), FakeServer.getAppKey());

        initHZ();

        try {
            // Asks whether the X5 core still needs downloading; any exception is caught so startup
            // continues.
            TbsDownloader.needDownload(getApplication(), false);
        } catch (Exception e) {
        }
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Log.e("app", " onViewInitFinished is " + (isSuccess ? "true表示x5内核加载成功" : "x5内核加载失败，自动切换到系统内核"));//x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("app", "onCoreInitFinished: ");
            }
        };
        // Loads the X5 core asynchronously; the result arrives later through the callback above.
        QbSdk.initX5Environment(getApplication(), cb);
    }

    /**
     * Sets the app key, domain and mode flags before init, then turns on crash capture and
     * automatic statistics.
     */
    private void initHZ() {
        HzSDK.getInstance().setAppkey("YOUR_HEZI_APP_KEY");
        HzSDK.getInstance().configDomain("http://emma.huodonghezi.com");
        HzSDK.getInstance().useTencentX5(false);
        HzSDK.getInstance().useTestModel(false);
        HzSDK.getInstance().openDebug(false).init(getApplication());
        HzSDK.getInstance().crashException(getApplication());
        HzSDK.getInstance().setAutoStatistics(true);
        HzSDK.getInstance().initAnalysis(getApplication());
    }

    /**
     * Runs before onCreate, so MultiDex must be installed here for classes in secondary dex files
     * to load.
     */
    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        // Lets Bugly take over Tinker's patch loading; it needs MultiDex to be in place first.
        Beta.installTinker(this);
    }


    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }


    /**
     * Every Beta field is set before Bugly.init at the end, because Bugly reads them when it
     * initializes.
     */
    private void initUpdate() {
        Beta.autoInit = true;
        // No check at startup; upgrade checks happen only when triggered elsewhere.
        Beta.autoCheckUpgrade = false;
        Beta.initDelay = 0;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        // Downloaded upgrade packages go to the public Downloads directory on external storage.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        // Restricts the upgrade dialog to JlkfMainActivity.
        Beta.canShowUpgradeActs.add(JlkfMainActivity.class);
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.tipsDialogLayoutId = R.layout.tips_dialog;
        // Each callback only logs the dialog's lifecycle stage.
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onCreate");
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onDestory");
            }
        };
        // The third argument turns on Bugly's debug mode.
        Bugly.init(getApplication(), APP_ID, true);
    }

    private void initOkHttp() {
        // OkGo must be initialized before getInstance is configured below.
        OkGo.init(getApplication());
        try {
            // Timeouts are in milliseconds: 8 s to connect and 15 s to read or write. Cached data
            // is served first and then refreshed from the network, cache time -1 means entries
            // never expire, and each request is retried up to 3 times.
            OkGo.getInstance()
                    .debug("okGo---", Level.INFO, true)
                    .setConnectTimeout(8000)
                    .setReadTimeOut(15000)
                    .setWriteTimeOut(15000)
                    .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .setCacheTime(-1)
                    .setRetryCount(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
