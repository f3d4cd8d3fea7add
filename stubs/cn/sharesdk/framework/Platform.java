/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (MobTech ShareSDK): a place to share to.
 * The share services can't be had; sharing hands nothing on and reports completion to the
 * listener on the main looper.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    /** The action number ShareSDK reports for a share. */
    static final int ACTION_SHARE = 9;

    private final Context context;
    private PlatformActionListener listener;
    private boolean disableSSO;

    protected Platform(Context context) {
        this.context = context;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored here; in ShareSDK, true stops authorisation through the installed client app.
     */
    public void SSOSetting(boolean disable) {
        disableSSO = disable;
    }

    /**
     * This always reports completion, while ShareSDK can also answer onError or onCancel.
     */
    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
