/*
 * Immutable holder for one share-panel entry: a display name, an icon resource id and a platform
 * string, all set once in the constructor.
 */
package com.dalmelor.silknets.common.bean;

/**
 * 分享面板上的一个平台: 名称、图标和ShareSDK平台名
 */
public class ShareIconBean {

    private String name;

    private int iconId;

    private String platform;

    public ShareIconBean(String name, int iconId, String platform) {
        this.name = name;
        this.iconId = iconId;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
