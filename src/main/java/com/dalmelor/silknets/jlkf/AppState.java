/*
 * Holds the signed-in user's session values behind one lazily created, process-wide instance. Most
 * setters keep the value in a field and also write it to the ShareUtils cache under a fixed key.
 * The getters for has_password, sex, token and autonym state re-read that cache on every call.
 * Nickname, id, avatar and phone come from GlobalVariable's user info instead, and are an empty
 * string when none is loaded.
 */
package com.dalmelor.silknets.jlkf;

import com.obbero.tools.ShareUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;

public class AppState {
    String autonymState;
    /**
     * The single shared instance, created on the first getInstance call and returned by every
     * later one.
     */
    private static AppState appState;
    private String userToken;
    private String userHead, userNick, sex, userId, userPhone,has_password;
    private String userPwd, userName;

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both passed the outer test from each creating an instance.
     */
    public static AppState getInstance() {
        if (null == appState) {
            synchronized (AppState.class) {
                if (null == appState) {
                    appState = new AppState();
                }
            }
        }
        return appState;
    }

    public String getHas_password() {
        // Reloading from the cache on each call means a value written to the has_password key
        // elsewhere overrides the last argument given to setHas_password.
        has_password=ShareUtils.getInstance().getCache("has_password");
        return has_password;
    }

    public void setHas_password(String has_password) {
        this.has_password = has_password;
        ShareUtils.getInstance().setCache("has_password",has_password);
    }

    // the password stays in memory only, never in the preferences cache
    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getUserNick() {
        return GlobalVariable.getUserInfo() == null ? "" : GlobalVariable.getUserInfo().getNickname();
    }

    public void setUserNick(String userNick) {
        // getUserNick does not read this field or the nickname key; it reads GlobalVariable, so
        // this value is visible only through the cache.
        this.userNick = userNick;
        ShareUtils.getInstance().setCache("nickname", userNick);
    }


    public String getSex() {
        sex = ShareUtils.getInstance().getCache("sex");
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        ShareUtils.getInstance().setCache("sex", sex);
    }

    /**
     * Changed only by setLogin; isLogin() ignores it and asks GlobalVariable, but getIsLoginUserId
     * depends on it.
     */
    private boolean isLogin;//是否处于登录状态

    public boolean isLogin() {
        return GlobalVariable.isLogined();
    }

    public void setLogin(boolean login) {
        isLogin = login;
        ShareUtils.getInstance().setFlag("isLogin", login);
    }

    public String getUserId() {
        return GlobalVariable.getUserInfo() == null ? "" : GlobalVariable.getUserInfo().getUserId();
    }

    public String getIsLoginUserId() {
        // Gives the id only after setLogin(true) on this instance; otherwise it returns an empty
        // string even if GlobalVariable reports a login.
        return isLogin ? getUserId() : "";
    }

    public String getUserToken() {
        userToken = ShareUtils.getInstance().getCache("userToken");
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        ShareUtils.getInstance().setCache("userToken", userToken);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        ShareUtils.getInstance().setCache("userId", userId);
    }

    public String getAutonymState() {
        // The cache key is has_autonymState, not the field name, so both getter and setter must
        // keep using it.
        autonymState = ShareUtils.getInstance().getCache("has_autonymState");
        return autonymState;
    }

    public void setAutonymState(String autonymState) {
        this.autonymState = autonymState;
        ShareUtils.getInstance().setCache("has_autonymState", autonymState);
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        ShareUtils.getInstance().setCache("userPhone", userPhone);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        ShareUtils.getInstance().setCache("userName", userName);
    }

    public String getUserHead() {
        return GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getIconUrl() : "";
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
        ShareUtils.getInstance().setCache("userHead", userHead);
    }

    public String getUserPhone() {
        return GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getMobile() : "";
    }

    ///////////以下为三方登陆/////////////////////
    private String wbHead, wbNick, wbId;
    private long wbTime;
    private boolean wbLogin;

    private String wxHead, wxNick, wxId;
    private long wxTime;
    private boolean wxLogin;

    private String qqHead, qqNick, qqId;
    private long qqTime;
    private boolean qqLogin;

    private String wnId;

    ///////////以下为视频上传/////////////////////
    private int videoLength;
}
