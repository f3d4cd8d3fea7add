/*
 * An AsyncTask typed Void for parameters, progress and result; doInBackground returns null.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Void, Void, Void> {





    @Override
    protected Void doInBackground(Void... arg0) {

        return null;
    }
}
