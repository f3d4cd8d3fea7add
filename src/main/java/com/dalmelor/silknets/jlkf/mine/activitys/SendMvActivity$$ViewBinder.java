/*
 * Binds the views of SendMvActivity's layout into the activity's fields and routes its clicks.
 * bind looks up each id in source, casts it to the field's widget type and stores it on target.
 * Five of the views (picTv, cancleIv, labTv, agreeTv and sendBtn) also get a debounced click
 * listener that forwards to target.itemClick. unbind sets all thirteen fields back to null, so the
 * activity holds no view references afterwards.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

/**
 * Typed on SendMvActivity so the generated code can write the activity's package-private fields
 * directly.
 */
public class SendMvActivity$$ViewBinder<T extends com.dalmelor.silknets.jlkf.mine.activitys.SendMvActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view lookups run in a fixed order, each writing one field, and a single local View is
   * reused across all of them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error, so a missing layout id stops binding at this point.
    view = (View) finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = (LinearLayout) finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    view = (View) finder.findRequiredView(source, R.id.mv_send_pic_iv, "field 'movPicIv'");
    target.movPicIv = (ImageView) finder.castView(view, R.id.mv_send_pic_iv, "field 'movPicIv'");
    view = (View) finder.findRequiredView(source, R.id.mv_send_pic_tv, "field 'picTv' and method 'itemClick'");
    target.picTv = (TextView) finder.castView(view, R.id.mv_send_pic_tv, "field 'picTv'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so a double
    // tap triggers itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mv_send_upload_pb, "field 'uploadPb'");
    target.uploadPb = (ProgressBar) finder.castView(view, R.id.mv_send_upload_pb, "field 'uploadPb'");
    view = (View) finder.findRequiredView(source, R.id.mv_send_cancle_iv, "field 'cancleIv' and method 'itemClick'");
    target.cancleIv = (ImageView) finder.castView(view, R.id.mv_send_cancle_iv, "field 'cancleIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mv_send_name_et, "field 'nameEt'");
    target.nameEt = (EditText) finder.castView(view, R.id.mv_send_name_et, "field 'nameEt'");
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as a plain View, so no castView step is needed.
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.mv_send_lab_tv, "field 'labTv' and method 'itemClick'");
    target.labTv = (TextView) finder.castView(view, R.id.mv_send_lab_tv, "field 'labTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mv_content_et, "field 'contentEt'");
    target.contentEt = (EditText) finder.castView(view, R.id.mv_content_et, "field 'contentEt'");
    view = (View) finder.findRequiredView(source, R.id.mv_send_word_tv, "field 'wordTv'");
    target.wordTv = (TextView) finder.castView(view, R.id.mv_send_word_tv, "field 'wordTv'");
    view = (View) finder.findRequiredView(source, R.id.agree_cbx, "field 'agreeCbx'");
    target.agreeCbx = (CheckBox) finder.castView(view, R.id.agree_cbx, "field 'agreeCbx'");
    view = (View) finder.findRequiredView(source, R.id.recharge_agreement_tv, "field 'agreeTv' and method 'itemClick'");
    target.agreeTv = (TextView) finder.castView(view, R.id.recharge_agreement_tv, "field 'agreeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recharge_btn, "field 'sendBtn' and method 'itemClick'");
    target.sendBtn = (Button) finder.castView(view, R.id.recharge_btn, "field 'sendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * Every field bound in bind is cleared here, which keeps the two methods in step when a binding
   * is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.topBarLl = null;
    target.movPicIv = null;
    target.picTv = null;
    target.uploadPb = null;
    target.cancleIv = null;
    target.nameEt = null;
    target.view = null;
    target.labTv = null;
    target.contentEt = null;
    target.wordTv = null;
    target.agreeCbx = null;
    target.agreeTv = null;
    target.sendBtn = null;
  }
}
