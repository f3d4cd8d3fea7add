package com.pelnovik.hezisdk.listener;

import com.pelnovik.hezisdk.bean.HzSDKAppLinksBean;

/**
 * Receives the deep link the app was opened with, or the one matched on first launch.
 */
public interface HzSDKAppLinksListener {

    void getHzSDKAppLinksInfo(HzSDKAppLinksBean bean);
}
