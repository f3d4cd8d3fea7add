package com.pelnovik.hezisdk.enums;

/**
 * The push platforms a notification may come from, with the code reported for each.
 */
public enum HzSDKPushType {
    /**
     * Each platform keeps its own stored code, so reordering the constants does not change what is
     * reported.
     */
    JPush(1), GeTui(2), LeanCloud(3);

    private final int type;

    HzSDKPushType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
