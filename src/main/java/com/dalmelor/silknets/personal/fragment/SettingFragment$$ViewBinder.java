/*
 * Connects SettingFragment's annotated fields and click methods to the views in an inflated
 * hierarchy. bind looks up each view by resource id through the Finder. Where a field exists, it
 * casts the view into it, and where a method exists, it attaches a click listener that calls back
 * into the target. unbind clears the same six fields that bind filled. Eight views receive click
 * handlers; three of them, the nickname, about and reset-password rows, are also stored as fields.
 * bind must run on an inflated layout before any of these fields is read.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.Switch;
import com.dalmelor.silknets.personal.ui.SettingClickView;

public class SettingFragment$$ViewBinder<T extends com.dalmelor.silknets.personal.fragment.SettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, and the
   * quoted text names the field or method involved. The single view variable is reused for each id
   * in turn, so each listener has to be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc_modify_nick, "field 'nickName' and method 'userInfo'");
    target.nickName = finder.castView(view, R.id.sc_modify_nick, "field 'nickName'");
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // handled, so a quick double tap calls userInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.sc_about, "field 'about' and method 'goAbout'");
    target.about = finder.castView(view, R.id.sc_about, "field 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.sc_reset_pwd, "field 'retsetPwd' and method 'resetPwd'");
    target.retsetPwd = finder.castView(view, R.id.sc_reset_pwd, "field 'retsetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetPwd();
      }
    });
    // These three views are only stored in fields; no click handler is attached to them.
    view = finder.findRequiredView(source, R.id.switchView, "field 'switchView'");
    target.switchView = finder.castView(view, R.id.switchView, "field 'switchView'");
    view = finder.findRequiredView(source, R.id.guide_certify, "field 'guide_certify'");
    target.guide_certify = finder.castView(view, R.id.guide_certify, "field 'guide_certify'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    // The remaining ids are bound only for their click methods and are not kept in any field.
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'goback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_log_out, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.sc_evaluate, "method 'evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.evaluate();
      }
    });
    view = finder.findRequiredView(source, R.id.sc_feedback, "method 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feedback();
      }
    });
    view = finder.findRequiredView(source, R.id.sc_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views, and the fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.nickName = null;
    target.about = null;
    target.retsetPwd = null;
    target.switchView = null;
    target.guide_certify = null;
    target.txtTitleContent = null;
  }
}
