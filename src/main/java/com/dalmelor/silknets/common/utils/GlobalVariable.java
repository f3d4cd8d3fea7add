/*
 * Keeps the logged-in user in a static field shared across the process. Saving also writes the
 * user to preferences as JSON, and logout clears both copies.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalmelor.silknets.personal.bean.UserInfo;

/**
 * 全局变量: 当前登录的用户
 */
public class GlobalVariable {

    private static UserInfo userInfo;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /**
     * 有用户且有token才算登录
     */
    public static boolean isLogined() {
        // A user object with a null or empty token counts as logged out.
        return userInfo != null && !TextUtils.isEmpty(userInfo.token);
    }

    /**
     * 保存用户信息,同时以json存到"userinfo"里以便下次启动恢复
     */
    public static void saveUserInfo(Context context, UserInfo info) {
        userInfo = info;
        ShareprefUtils.saveString(context, "userinfo", GsonUtils.createJsonStr(info));
    }

    /**
     * 退出登录: 清除内存和本地保存的用户信息
     */
    public static void Loginout(Context context) {
        userInfo = null;
        // Stores an empty string under the same key rather than removing the key.
        ShareprefUtils.saveString(context, "userinfo", "");
    }
}
