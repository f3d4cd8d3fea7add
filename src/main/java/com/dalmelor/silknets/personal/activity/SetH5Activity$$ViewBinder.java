/*
 * Connects the H5-domain screen to its layout. bind stores the title text, the address field and
 * the save button in the activity, and sends clicks on the save button and on the back layout to
 * the activity's onClick. The back layout gets only a listener and no field, so unbind clears just
 * three fields.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class SetH5Activity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.SetH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = finder.findRequiredView(source, R.id.edt_ip, "field 'edtIp'");
    target.edtIp = finder.castView(view, R.id.edt_ip, "field 'edtIp'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // Repeat clicks are dropped until the main thread re-enables the listener's shared flag, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitleContent = null;
    target.edtIp = null;
    target.btnSave = null;
  }
}
