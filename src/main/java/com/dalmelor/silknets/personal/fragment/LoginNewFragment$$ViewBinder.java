/*
 * Connects the login fragment's fields to the views in its inflated layout and routes five of
 * those views' clicks to the fragment's single onClick handler. bind looks up each id in the
 * source, casts it to the field's type and stores it, then attaches a click listener where one is
 * needed. unbind later clears the same eighteen fields. bind must therefore run before the
 * fragment touches any field, and unbind only after the fragment's own view callbacks are stopped.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.widget.SoftKeyboardSizeWatchLayout;

/**
 * Typed on the fragment so every assignment below can reach its package-private view fields
 * without reflection.
 */
public class LoginNewFragment$$ViewBinder<T extends com.dalmelor.silknets.personal.fragment.LoginNewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for each lookup, so each listener below is attached to the view
   * found just before it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id breaks binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before its reset is
    // posted back, so a double tap on close or start reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_china, "field 'rbChina' and method 'onClick'");
    target.rbChina = finder.castView(view, R.id.rb_china, "field 'rbChina'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_en, "field 'rbEn' and method 'onClick'");
    target.rbEn = finder.castView(view, R.id.rb_en, "field 'rbEn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Container and display views get a field but no listener; only close, the two language
    // buttons, the country prefix and the start button are wired to onClick.
    view = finder.findRequiredView(source, R.id.rg_layout, "field 'rgLayout'");
    target.rgLayout = finder.castView(view, R.id.rg_layout, "field 'rgLayout'");
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = finder.findRequiredView(source, R.id.login_logo_iv, "field 'loginLogoIv'");
    target.loginLogoIv = finder.castView(view, R.id.login_logo_iv, "field 'loginLogoIv'");
    view = finder.findRequiredView(source, R.id.txv_number, "field 'txvNumber' and method 'onClick'");
    target.txvNumber = finder.castView(view, R.id.txv_number, "field 'txvNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_mobil_line, "field 'loginMobilLine'");
    // Stored without castView because the field is declared as a plain View.
    target.loginMobilLine = view;
    view = finder.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.text_clean_iv, "field 'textCleanIv'");
    target.textCleanIv = finder.castView(view, R.id.text_clean_iv, "field 'textCleanIv'");
    view = finder.findRequiredView(source, R.id.login_mobil_ll, "field 'loginMobilLl'");
    target.loginMobilLl = finder.castView(view, R.id.login_mobil_ll, "field 'loginMobilLl'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view = finder.findRequiredView(source, R.id.login_code_ll, "field 'loginCodeLl'");
    target.loginCodeLl = finder.castView(view, R.id.login_code_ll, "field 'loginCodeLl'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_editview_layout, "field 'llEditviewLayout'");
    target.llEditviewLayout = finder.castView(view, R.id.ll_editview_layout, "field 'llEditviewLayout'");
    view = finder.findRequiredView(source, R.id.login_sloan, "field 'loginSloan'");
    target.loginSloan = finder.castView(view, R.id.login_sloan, "field 'loginSloan'");
    view = finder.findRequiredView(source, R.id.rl_top_layout, "field 'rlTopLayout'");
    target.rlTopLayout = finder.castView(view, R.id.rl_top_layout, "field 'rlTopLayout'");
  }

  /**
   * Nulls each of the eighteen fields set in bind so the fragment drops its view references;
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgClose = null;
    target.rbChina = null;
    target.rbEn = null;
    target.rgLayout = null;
    target.topBarLl = null;
    target.loginLogoIv = null;
    target.txvNumber = null;
    target.loginMobilLine = null;
    target.edtMobile = null;
    target.textCleanIv = null;
    target.loginMobilLl = null;
    target.edtCode = null;
    target.btnGetCode = null;
    target.loginCodeLl = null;
    target.btnStart = null;
    target.llEditviewLayout = null;
    target.loginSloan = null;
    target.rlTopLayout = null;
  }
}
