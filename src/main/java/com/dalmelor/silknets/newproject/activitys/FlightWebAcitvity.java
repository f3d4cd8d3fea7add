package com.dalmelor.silknets.newproject.activitys;

import android.os.Bundle;
import android.view.View;

/**
 * The flight, hotel and order web pages: the same page as TansferWebAcitvity for the "url" extra,
 * whose title bar is hidden when the caller puts "isTitleVisible" false.
 */
public class FlightWebAcitvity extends TansferWebAcitvity {

    @Override
    protected void initComp(Bundle savedInstanceState) {
        super.initComp(savedInstanceState);
        // Defaults to true, so the title bar stays unless a caller passes the extra as false.
        if (!getIntent().getBooleanExtra("isTitleVisible", true)) {
            rlTitleLayout.setVisibility(View.GONE);
        }
    }
}
