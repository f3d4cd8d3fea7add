/*
 * An AsyncTask with no input, progress or result whose background step does no work and returns
 * null.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Void,Void,Void> {
    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
