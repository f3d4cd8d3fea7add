/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMClientEventHandler: connection events.
 * The in-process chat service never loses its connection, so none is ever reported.
 */
package com.avos.avoscloud.im.v2;

public abstract class AVIMClientEventHandler {
    public abstract void onConnectionPaused(AVIMClient client);

    public abstract void onConnectionResume(AVIMClient client);

    public abstract void onClientOffline(AVIMClient client, int code);
}
