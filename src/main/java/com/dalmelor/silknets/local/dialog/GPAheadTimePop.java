/*
 * Build it with a Context, set the listener, then call showPop: a titled list of 1 to 30 days
 * opens, and the picked count goes to the GPSelectedListener. A pick made while no listener is set
 * is dropped.
 */
package com.dalmelor.silknets.local.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提前预定时间: a list of day counts (1 to 30 days); the picked one goes to the
 * GPSelectedListener.
 */
public class GPAheadTimePop {

    private static final int MAXDAY = 30;

    private Context mContext;
    private GPSelectedListener selectedListener;

    public GPAheadTimePop(Context context) {
        mContext = context;
    }

    public void setSelectedListener(GPSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void showPop() {
        // Row i is labelled i + 1, so the 30 rows run from 1天 to 30天.
        String[] days = new String[MAXDAY];
        for (int i = 0; i < MAXDAY; i++) {
            days[i] = (i + 1) + "天";
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提前预定时间")
                .setItems(days, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectedListener != null) {
                            // which is 0-based: tapping the third row (which 2) reports 3 days.
                            selectedListener.onGPAheadTimeSeletced(which + 1);
                        }
                    }
                })
                .show();
    }
}
