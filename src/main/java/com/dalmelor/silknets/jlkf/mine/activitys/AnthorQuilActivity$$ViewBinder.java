/*
 * Wires the activity's layout views into its fields and click handlers, and later clears those
 * fields. bind finds each view by resource id in source, fails with the quoted description if one
 * is missing, casts it to the field's type and stores it on target. Five of the views also get a
 * debouncing click listener that forwards to the target's onClick methods. unbind nulls every
 * field that bind set.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

/**
 * Generic over T so the same binder works for the activity class and any subclass of it.
 */
public class AnthorQuilActivity$$ViewBinder<T extends AnthorQuilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener is attached right after its own
    // lookup and before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // The description names onClick twice because both the no-argument onClick and onClick(View)
    // are bound to this id.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'backLl', method 'onClick', and method 'onClick'");
    target.backLl = finder.castView(view, R.id.back_Ll, "field 'backLl'");
    // The debouncing base class calls doClick instead of onClick and drops clicks that arrive too
    // soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run in order on one tap: the first finishes the activity, then
        // onClick(View) takes its back_Ll branch, which hides the keyboard, cancels the countdown
        // and finishes again.
        target.onClick();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    target.acBarTitleTv = finder.castView(view, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    view = finder.findRequiredView(source, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    target.acBarRightTv = finder.castView(view, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    view = finder.findRequiredView(source, R.id.acBar_bg, "field 'acBarBg'");
    target.acBarBg = finder.castView(view, R.id.acBar_bg, "field 'acBarBg'");
    view = finder.findRequiredView(source, R.id.trueName_edt, "field 'trueNameEdt'");
    target.trueNameEdt = finder.castView(view, R.id.trueName_edt, "field 'trueNameEdt'");
    view = finder.findRequiredView(source, R.id.id_edt, "field 'idEdt'");
    target.idEdt = finder.castView(view, R.id.id_edt, "field 'idEdt'");
    view = finder.findRequiredView(source, R.id.phoneNum_tv, "field 'phoneNumTv'");
    target.phoneNumTv = finder.castView(view, R.id.phoneNum_tv, "field 'phoneNumTv'");
    view = finder.findRequiredView(source, R.id.bankCard_num_edt, "field 'bankCardNumEdt'");
    target.bankCardNumEdt = finder.castView(view, R.id.bankCard_num_edt, "field 'bankCardNumEdt'");
    view = finder.findRequiredView(source, R.id.card_phoneNum_edt, "field 'cardPhoneNumEdt'");
    target.cardPhoneNumEdt = finder.castView(view, R.id.card_phoneNum_edt, "field 'cardPhoneNumEdt'");
    view = finder.findRequiredView(source, R.id.quiCode_tv, "field 'quiCodeTv'");
    target.quiCodeTv = finder.castView(view, R.id.quiCode_tv, "field 'quiCodeTv'");
    view = finder.findRequiredView(source, R.id.quiCode_edt, "field 'quiCodeEdt'");
    target.quiCodeEdt = finder.castView(view, R.id.quiCode_edt, "field 'quiCodeEdt'");
    view = finder.findRequiredView(source, R.id.line_v, "field 'lineV'");
    // lineV is declared as a plain View, so it is stored without castView.
    target.lineV = view;
    view = finder.findRequiredView(source, R.id.getQuiCode_tv, "field 'getQuiCodeTv' and method 'onClick'");
    target.getQuiCodeTv = finder.castView(view, R.id.getQuiCode_tv, "field 'getQuiCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // quilCodeRl is only bound; it gets no listener and is hidden or shown by the activity itself.
    view = finder.findRequiredView(source, R.id.quilCode_rl, "field 'quilCodeRl'");
    target.quilCodeRl = finder.castView(view, R.id.quilCode_rl, "field 'quilCodeRl'");
    view = finder.findRequiredView(source, R.id.positive_pid_iv, "field 'positivePidIv' and method 'onClick'");
    target.positivePidIv = finder.castView(view, R.id.positive_pid_iv, "field 'positivePidIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderSide_id_iv, "field 'orderSideIdIv' and method 'onClick'");
    target.orderSideIdIv = finder.castView(view, R.id.orderSide_id_iv, "field 'orderSideIdIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_anthor_btn, "field 'commitAnthorBtn' and method 'onClick'");
    target.commitAnthorBtn = finder.castView(view, R.id.commit_anthor_btn, "field 'commitAnthorBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this runs, every bound field is null, so the activity must not touch its views once it
    // has been unbound.
    target.topBarLl = null;
    target.backLl = null;
    target.acBarTitleTv = null;
    target.acBarRightTv = null;
    target.acBarBg = null;
    target.trueNameEdt = null;
    target.idEdt = null;
    target.phoneNumTv = null;
    target.bankCardNumEdt = null;
    target.cardPhoneNumEdt = null;
    target.quiCodeTv = null;
    target.quiCodeEdt = null;
    target.lineV = null;
    target.getQuiCodeTv = null;
    target.quilCodeRl = null;
    target.positivePidIv = null;
    target.orderSideIdIv = null;
    target.commitAnthorBtn = null;
  }
}
