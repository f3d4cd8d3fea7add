package com.pelnovik.hezisdk.listener;

import android.content.Context;

import com.pelnovik.hezisdk.views.HzSDKTriggerView;

/**
 * Callbacks of the promotion pages and the floating icon.
 */
public interface HzSDKListener {

    /**
     * The share button of the promotion page was pressed.
     */
    void onWebViewShareClick(Context context, String linkUrl, String title, String content, String imgUrl, String callBackUrl);

    /**
     * The promotion page was closed.
     */
    void onWebViewFinish();

    /**
     * Asked before the promotion page opens; false keeps it closed.
     */
    boolean onWebViewOpen(Context context, String url);

    /**
     * The floating icon was tapped; true removes it.
     */
    boolean dismissWithTrigger(boolean shouldLogin, HzSDKTriggerView triggerView);
}
