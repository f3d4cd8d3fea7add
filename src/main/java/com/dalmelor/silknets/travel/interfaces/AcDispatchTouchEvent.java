/*
 * Callback contract that receives a touch MotionEvent and answers with a boolean.
 */
package com.dalmelor.silknets.travel.interfaces;

import android.view.MotionEvent;

/**
 * 基础接口-对用户触屏事件监听接口
 */
public interface AcDispatchTouchEvent {
    boolean dispatchTouchEventListener(MotionEvent event);
}
