/*
 * Contract a screen implements so that presenters can get its Context, show toasts, report lost
 * network, navigate, set a result and close it.
 */
package com.dalmelor.silknets.jlkf.other.base;

import android.content.Context;

/**
 * 界面相关的全局方法，强制让具体UI界面必须继承该接口（相当于Java里的多态）
 */

public interface IView {

    Context getMyContext();

    // 没有网络
    void noNet();

    // 吐司
    void showToask(String str);

    /**
     * Overload taking a string resource id instead of literal text.
     */
    void showToask(int resId);

    // 跳到其他的activity
    void toOtherActivity(Class<?> clazz);

    //结束值
    void toResult(int result);

    //销毁当前界面
    void toFinishActivity();

}
