/*
 * Looks up each view of the recharge rule screen by resource id and stores it in the matching
 * field of the activity, then routes taps on the back layout to the activity's onClick. It runs
 * from ButterKnife.bind, so the layout holding these ids must already be set as the content view.
 * unbind undoes the field assignments and is the counterpart to bind.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class RechargeRuleActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.mine.activitys.RechargeRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure, so a renamed or removed view id breaks binding rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'backLl' and method 'onClick'");
    target.backLl = finder.castView(view, R.id.back_Ll, "field 'backLl'");
    // The debouncing listener ignores rapid repeat taps, so the activity's onClick, which finishes
    // the screen, is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    target.acBarTitleTv = finder.castView(view, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    view = finder.findRequiredView(source, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    target.acBarRightTv = finder.castView(view, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    view = finder.findRequiredView(source, R.id.acBar_bg, "field 'acBarBg'");
    target.acBarBg = finder.castView(view, R.id.acBar_bg, "field 'acBarBg'");
    view = finder.findRequiredView(source, R.id.ruleContent_tv, "field 'ruleContentTv'");
    target.ruleContentTv = finder.castView(view, R.id.ruleContent_tv, "field 'ruleContentTv'");
    view = finder.findRequiredView(source, R.id.wb_recharge, "field 'wbRecharge'");
    target.wbRecharge = finder.castView(view, R.id.wb_recharge, "field 'wbRecharge'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views; none of these
    // fields may be used after unbind.
    target.topBarLl = null;
    target.backLl = null;
    target.acBarTitleTv = null;
    target.acBarRightTv = null;
    target.acBarBg = null;
    target.ruleContentTv = null;
    target.wbRecharge = null;
  }
}
