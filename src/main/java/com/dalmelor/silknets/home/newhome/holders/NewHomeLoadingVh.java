/*
 * Supplies a list row whose view is a loading-more footer built in code rather than inflated from
 * a layout.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obbero.v7widget.recycler.LoadingMoreFooter;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;

public class NewHomeLoadingVh extends RecyclerView.ViewHolder {

    public NewHomeLoadingVh(Context context) {
        super(new LoadingMoreFooter(context));
    }

    /**
     * Ignores its argument, so binding never changes the footer.
     */
    public void bindData(NewHomeItemBean data) {

    }

}
