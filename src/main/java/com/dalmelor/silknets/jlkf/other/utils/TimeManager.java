/*
 * Runs a listener callback one second after gotoflow is called, through a shared Handler.
 * getInstance creates the instance and Handler once; on later calls it removes any pending
 * runnable and makes a new one, so calling getInstance again cancels a delay that has not fired
 * yet. Callers should call getInstance, then setOnTimeAfterListener, then gotoflow.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.os.Handler;

public class TimeManager {
    static Runnable runnable;
    static Handler handler;
    static OnTimeAfterListener onTimeAfterListener;

    static TimeManager timeManager;

    public static TimeManager getInstance(){

        synchronized (ToastUtil.class) {
            if(timeManager==null){
                timeManager = new TimeManager();
              }
            if (handler==null){
                // new Handler() binds to the Looper of the thread that first calls getInstance,
                // and the delayed runnable runs on that thread.
                handler=new Handler();
            }
        }
        if (runnable==null){
            runnable=new Runnable() {
                @Override
                public void run() {

                    // The listener is read when the runnable fires, so the last listener set
                    // before then is the one that runs.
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
    public interface OnTimeAfterListener{
        void setAfter();
    }
    public void setOnTimeAfterListener(OnTimeAfterListener onTimeAfterListener){

        // The field is static, so setting a listener on any instance replaces it for all callers.
        this.onTimeAfterListener=onTimeAfterListener;
    }
}
