/*
 * Looks up each view of a TansferWebAcitvity by resource id in a source through ButterKnife's
 * Finder, casts it to the type of the matching field and stores it there. Three of the views also
 * get debounced click listeners that forward to the activity's single onClick. bind must run
 * before any of these fields is read, and unbind later clears the same fields, so the activity
 * stops holding the views.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tencent.smtt.sdk.WebView;
import com.dalmelor.silknets.R;

/**
 * T is bounded to the activity so the binder can assign its view fields directly, which requires
 * those fields to be visible from this package.
 */
public class TansferWebAcitvity$$ViewBinder<T extends TansferWebAcitvity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // view is found and before the local is reassigned.
        View view;
        // findRequiredView raises an error when the id is absent from the source, and the text
        // names the field in that message.
        view = finder.findRequiredView(source, R.id.flight_wv, "field 'flightWv'");
        // castView converts the found view to the field's declared type, so a layout using a
        // different view class fails here and names the field.
        target.flightWv = finder.castView(view, R.id.flight_wv, "field 'flightWv'");
        view = finder.findRequiredView(source, R.id.flight_pb, "field 'flightPb'");
        target.flightPb = finder.castView(view, R.id.flight_pb, "field 'flightPb'");
        view = finder.findRequiredView(source, R.id.web_error_rl, "field 'webErrorRl' and method 'onClick'");
        target.webErrorRl = finder.castView(view, R.id.web_error_rl, "field 'webErrorRl'");
        // The debouncing listener drops further taps that arrive before the previous click has
        // been handled, so a quick double tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this one handler, so onClick has to tell them
                // apart by the id of the view passed in.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
        target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
        target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
        view = finder.findRequiredView(source, R.id.flight_bottom_space, "field 'flightBottomSpace'");
        target.flightBottomSpace = finder.castView(view, R.id.flight_bottom_space, "field 'flightBottomSpace'");
        view = finder.findRequiredView(source, R.id.rl_title_layout, "field 'rlTitleLayout'");
        target.rlTitleLayout = finder.castView(view, R.id.rl_title_layout, "field 'rlTitleLayout'");
        view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
        target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
        view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack'");
        target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
        view = finder.findRequiredView(source, R.id.no_network_tv, "field 'noNetworkTv'");
        target.noNetworkTv = finder.castView(view, R.id.no_network_tv, "field 'noNetworkTv'");
        view = finder.findRequiredView(source, R.id.no_network_iv, "field 'noNetworkIv'");
        target.noNetworkIv = finder.castView(view, R.id.no_network_iv, "field 'noNetworkIv'");
        view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl'");
        target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
        view = finder.findRequiredView(source, R.id.ll_right_layout, "field 'llRightLayout' and method 'onClick'");
        target.llRightLayout = finder.castView(view, R.id.ll_right_layout, "field 'llRightLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flight_tool_bar, "field 'flightToolBar'");
        target.flightToolBar = finder.castView(view, R.id.flight_tool_bar, "field 'flightToolBar'");
    }

    /**
     * unbind clears only the fields and leaves the click listeners attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.flightWv = null;
        target.flightPb = null;
        target.webErrorRl = null;
        target.llBackLayout = null;
        target.txtTitleContent = null;
        target.flightBottomSpace = null;
        target.rlTitleLayout = null;
        target.topBarLl = null;
        target.imageBack = null;
        target.noNetworkTv = null;
        target.noNetworkIv = null;
        target.noNetworkRl = null;
        target.llRightLayout = null;
        target.flightToolBar = null;
    }
}
