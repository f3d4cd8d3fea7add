package com.dalmelor.silknets.jlkf.live.rongyun;

/**
 * The live chat's account on the chat service. The app has no token server of its own: the chat
 * service takes the signed-in user's id as the token.
 */
public class FakeServer {

    /**
     * The chat service takes the user id itself as the token.
     */
    private static final String APP_KEY = "YOUR_RONGCLOUD_APP_KEY";

    public static String getAppKey() {
        return APP_KEY;
    }

    public static String getToken(String userId) {
        return userId;
    }
}
