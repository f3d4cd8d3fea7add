/*
 * Delays a callback by one second with debouncing. Each getInstance call cancels any pending
 * runnable and installs a fresh one, and gotoflow posts it after 1000 ms. Callers call
 * getInstance, setOnTimeAfterListener, then gotoflow; calling getInstance().gotoflow() at 0 ms and
 * again at 500 ms fires the listener once, at 1500 ms. The listener is static and read only when
 * the runnable runs, so the most recently set listener receives the call.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.os.Handler;

public class TimeManager {
        static TimeManager timeManager;
        static Handler handler;
        static Runnable runnable;
        static OnTimeAfterListener onTimeAfterListener;
        public static TimeManager getInstance(){
            synchronized (ToastUtil.class) {
                if (timeManager==null){
                    timeManager=new TimeManager();
                }
                if (handler==null){
                    handler=new Handler();
                }
            }
            if (runnable==null){
                runnable=new Runnable() {
                    @Override
                    public void run() {
                        onTimeAfterListener.setAfter();
                    }
                };
            }else {
                handler.removeCallbacks(runnable);
            runnable=new Runnable() {
                @Override
                public void run() {
                    onTimeAfterListener.setAfter();
                }
            };
            }
            return timeManager;
        }
        public void gotoflow(){
            handler.postDelayed(runnable,1000);
        }
        public void setOnTimeAfterListener(OnTimeAfterListener onTimeAfterListener){
            TimeManager.onTimeAfterListener=onTimeAfterListener;
        }
        public interface OnTimeAfterListener{
            void setAfter();
        }
}
