/*
 * Holds a fixed placeholder row inflated without a parent from the empty-guide layout; it has no
 * fields and no bind step.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.dalmelor.silknets.R;

public class NewHomeEmptyVh extends RecyclerView.ViewHolder {

    public NewHomeEmptyVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_guide_empty, null));
    }

}
