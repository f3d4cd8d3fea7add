/*
 * Registers empty handling for the IM client's connection paused, resumed and offline callbacks,
 * so those events, including the offline error code, are ignored.
 */
package com.dalmelor.silknets.im.handlers;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMClientEventHandler;

public class CustomNetworkHandler extends AVIMClientEventHandler {
    @Override
    public void onConnectionPaused(AVIMClient avimClient) {
    }

    @Override
    public void onConnectionResume(AVIMClient avimClient) {
    }

    @Override
    public void onClientOffline(AVIMClient avimClient, int errorCode) {
    }
}
