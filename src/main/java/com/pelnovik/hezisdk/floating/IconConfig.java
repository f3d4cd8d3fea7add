/*
 * Describes one floating-entry configuration sent by the server, and also fetches and shows it.
 * load, called on an instance, builds a Handler on the calling thread. A background thread then
 * requests the config for the bean, parses it into the private config field, resolves the three
 * auto-behaviour flags against the bean's defaults, downloads the icon and posts a coded message.
 * The handler routes that message to FloatViewManager: codes 1 and 3 show an icon, 4 opens the web
 * page, and anything else shows a toast. parse returns a fresh object, so the loader and the
 * loaded data are separate instances of this class.
 */
package com.pelnovik.hezisdk.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.httpClient.HzSDKHttpRequest;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.utils.HzSDKFileUtils;
import com.pelnovik.hezisdk.utils.ImageLoader;
import com.pelnovik.hezisdk.utils.Logger;
import com.pelnovik.hezisdk.utils.PrefsUtils;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class IconConfig {

    /**
     * 弹出网页的链接
     */
    public String action;
    /**
     * 图片的地址
     */
    public String icon;
    /**
     * 图片停留时间
     */
    public int iconStay;
    /**
     * 图标距顶部的位置（按屏幕高度的86等分计）
     */
    public int iconTop;
    /**
     * 图标距右侧的位置（按84等分计）
     */
    public int iconRight;
    public String screen;
    /**
     * 展示的方式 0：小图标，1：大图，2：网页
     */
    public int iconSize;

    /**
     * 图片的宽
     */
    public int width;
    /**
     * 图片的高
     */
    public int height;

    /**
     * 是否自动贴边
     */
    public boolean autoPullOver;
    /**
     * 是否自动透明
     */
    public boolean autoTransparent;
    /**
     * 是否自动隐藏
     */
    public boolean autoHidden;
    /**
     * icon type
     */
    public String iconType;

    /**
     * 属性设置优先级：0 关，1 开，其他取 HzSDKBean 的设置
     * 自动贴边
     */
    public int besideMode=2;
    /**
     * 自动透明
     */
    public int transparentMode=2;
    /**
     * 自动隐藏
     */
    public int hiddenMode=2;


    /**
     * Taken from the bean in load and passed to every FloatViewManager call made by the handler.
     */
    public HzSDKListener listener;

    private HzSDKHttpRequest httpRequest;

    /**
     * Written by the background thread and read in handleMessage; every message is sent only after
     * it is assigned, so the handler sees the parsed value.
     */
    private IconConfig config = null;

    private final int maxCount=4;
    private final int defaultFlag=1;
    private final int defaultMode=1;


    /**
     * Missing keys fall back to 0 or an empty string, except the three mode keys, which default to
     * 2 (defer to the bean). Empty input or malformed JSON returns null after logging.
     */
    public IconConfig parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject data = new JSONObject(json);
                IconConfig config = new IconConfig();
                config.action = data.optString("action");
                config.icon = data.optString("icon");
                config.iconStay = data.optInt("icon_stay");
                config.iconTop = data.optInt("icon_top");
                config.iconRight = data.optInt("icon_right");
                config.screen = data.optString("screen");
                config.iconSize = data.optInt("icon_size");
                config.width = data.optInt("width");
                config.height = data.optInt("height");
                config.besideMode = data.optInt("beside",2);
                config.transparentMode = data.optInt("transparent",2);
                config.hiddenMode = data.optInt("hidden",2);
                if (!TextUtils.isEmpty(config.icon)) {
                    if (config.icon.contains(".")) {
                        // iconType is the text after the last dot, e.g. "img/a.gif" gives "gif".
                        // With no dot it stays null, which every later check treats as non-gif.
                        config.iconType = config.icon.substring(config.icon.lastIndexOf(".") + 1, config.icon.length());
                    }
                }
                // The content field is only logged, never stored.
                String triggerMatch= data.optString("content");
                if (!TextUtils.isEmpty(triggerMatch)) {
                    Logger.log("HdhzSDK_trigger match rules==>", triggerMatch);
                }
                return config;
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.log("HdhzSDK_trigger parseError", " " + e);
            }
        }
        return null;
    }

    /**
     * bean must be non-null. new Handler() binds to the calling thread's Looper, so load must run
     * on a thread that has one, and handleMessage runs there.
     */
    public void load(final Context context, final ViewGroup view, final int top, final int bottom,final boolean isFullScreen, final HzSDKBean bean) {
        if (context == null) {
            Logger.log("hdhzSdk", "activity is destroy!");
        }
        listener = bean.getListener();
        httpRequest = new HzSDKHttpRequest(context);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 1 means a static bitmap and 3 a gif. With no ViewGroup, or for a non-zero
                // size, the window-level icon is used; only size 0 with a view is placed inside
                // the view.
                if (msg.what == 1 || msg.what == 3) {
                    if (view == null || config.iconSize != 0) {
                        FloatViewManager.getInstance().showFloatIcon(context, (Bitmap) msg.obj, config, listener);
                    } else {
                        FloatViewManager.getInstance().showFloatView(context, (Bitmap) msg.obj, view, top, bottom,isFullScreen, config, listener);
                    }
                } else if (msg.what == 4) {
                    // Code 4 is sent only when the icon is empty and the size is 2.
                    FloatViewManager.getInstance().showWebView(context, config.action, listener);
                } else {
                    // Code 2 is sent when the image stream or bitmap could not be obtained.
                    if (context != null) {
                        Toast.makeText(context, "can not resolve the icon", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String triggerResponse = httpRequest.request(bean);
                    config = parse(triggerResponse);
                    if (config != null) {
                        // The user name and mobile are saved only after a successful parse.
                        PrefsUtils.save(context, "uid", bean.getUserName());
                        PrefsUtils.save(context, "mobile", bean.getMobile());

                        // Each mode works the same way: 0 forces the flag off, 1 forces it on, and
                        // any other value takes the bean's setting. For example, beside 2 with the
                        // bean's auto pull-over true gives true.
                        if (config.besideMode == 0) {
                            config.autoPullOver = false;
                        } else if (config.besideMode == 1) {
                            config.autoPullOver = true;
                        } else {
                            config.autoPullOver = bean.isIconAutoPullOver();
                        }

                        if (config.transparentMode == 0) {
                            config.autoTransparent = false;
                        } else if (config.transparentMode == 1) {
                            config.autoTransparent = true;
                        } else {
                            config.autoTransparent = bean.isIconAutoTransparent();
                        }

                        if (config.hiddenMode == 0) {
                            config.autoHidden = false;
                        } else if (config.hiddenMode == 1) {
                            config.autoHidden = true;
                        } else {
                            config.autoHidden = bean.isIconAutoHidden();
                        }



                        if (!TextUtils.isEmpty(config.icon)) {
                            // For a gif the raw stream is saved through saveIcon and a bitmap is
                            // decoded only for size 1. Success depends on the stream, so a small
                            // gif sends code 3 with a null obj.
                            if (!TextUtils.isEmpty(config.iconType) && config.iconType.equals("gif")) {
                                InputStream inputStream = ImageLoader.getInstance(context).getInputStream(config.icon);
                                new HzSDKFileUtils(context).saveIcon(inputStream, config);
                                Bitmap bitmap = null;
                                if (config.iconSize == 1) {
                                    bitmap = ImageLoader.getInstance(context).getBitmap(config.icon, 0, 0);
                                }
                                Message message = new Message();
                                if (inputStream != null) {
                                    message.obj = bitmap;
                                    message.what = 3;
                                } else {
                                    message.what = 2;
                                }
                                handler.sendMessage(message);
                            } else {
                                Bitmap bitmap = null;

                                // Static images are decoded with 0, 0 for size 1 and with 100, 100
                                // for size 0. Any other size leaves bitmap null, so code 2 and the
                                // toast follow.
                                if (config.iconSize == 1) {
                                    bitmap = ImageLoader.getInstance(context).getBitmap(config.icon, 0, 0);
                                } else if (config.iconSize == 0) {
                                    bitmap = ImageLoader.getInstance(context).getBitmap(config.icon, 100, 100);
                                }
                                Message message = new Message();
                                if (bitmap != null) {

                                    message.obj = bitmap;
                                    message.what = 1;
                                } else {

                                    message.what = 2;
                                }
                                handler.sendMessage(message);
                            }
                        } else if (config.iconSize == 2) {
                            handler.obtainMessage(4).sendToTarget();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * dismiss(0) removes the small icon as well as the large layout and the in-view floats.
     */
    public void dismiss() {
        FloatViewManager.getInstance().dismiss(0);
    }
}
