/*
 * Holds the values an app passes for one promotion request; userParams turns its event, user name,
 * mobile and extra parameters into form fields, and openWithToken reads the bar look and the
 * listener.
 */
package com.pelnovik.hezisdk.bean;

import com.pelnovik.hezisdk.listener.HzSDKListener;

import java.util.HashMap;

/**
 * What the app tells the SDK about a promotion request: the activity (event), the user, extra
 * parameters, the look of the promotion page and the floating icon's behaviour.
 */
public class HzSDKBean {
    /**
     * Null event, user name and mobile are sent as empty strings.
     */
    private String event;
    private String userName;
    private String mobile;
    /**
     * Extra form fields; userParams copies them first, so a key such as event or mobile set here
     * is overridden by the bean's own value.
     */
    private HashMap<String, String> reserveParams;
    private HzSDKListener listener;
    /**
     * Resource ids or colours for the promotion page's bar; openWithToken copies only non-zero
     * values into DeviceInfo, so 0 keeps the current look.
     */
    private int hzBackIcon;
    private int hzBarBackground;
    private int hzRightIcon;
    private int hzBarTitleColor;
    private boolean iconAutoPullOver = true;
    private boolean iconAutoTransparent = true;
    private boolean iconAutoHidden;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public HashMap<String, String> getReserveParams() {
        return reserveParams;
    }

    public void setReserveParams(HashMap<String, String> reserveParams) {
        this.reserveParams = reserveParams;
    }

    public HzSDKListener getListener() {
        return listener;
    }

    public void setHzSDKListener(HzSDKListener listener) {
        this.listener = listener;
    }

    public int getHzBackIcon() {
        return hzBackIcon;
    }

    public int getHzBarBackground() {
        return hzBarBackground;
    }

    public void setHzBarBackground(int hzBarBackground) {
        this.hzBarBackground = hzBarBackground;
    }

    public int getHzRightIcon() {
        return hzRightIcon;
    }

    public int getHzBarTitleColor() {
        return hzBarTitleColor;
    }

    public boolean isIconAutoPullOver() {
        return iconAutoPullOver;
    }

    public boolean isIconAutoTransparent() {
        return iconAutoTransparent;
    }

    public boolean isIconAutoHidden() {
        return iconAutoHidden;
    }
}
