/*
 * Header row holder for a RecyclerView; it binds nothing and keeps only the given view.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyScoreViewHeaderHolder extends RecyclerView.ViewHolder {

    public MyScoreViewHeaderHolder(View itemView) {
        super(itemView);
    }
}
