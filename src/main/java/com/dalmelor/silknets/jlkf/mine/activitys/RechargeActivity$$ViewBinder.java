/*
 * Connects the recharge screen's layout to RechargeActivity. bind looks up each of fourteen views
 * by resource id through the ButterKnife finder, casts it to the field's type and stores it on the
 * target. For the back row, the recharge button and the agreement text it also installs a
 * debouncing click listener that forwards to target.onClick. unbind clears the same fourteen
 * fields, so the activity keeps no view references afterwards. bind must run after the content
 * view is set, because every lookup is required and throws when its id is absent from source.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.utils.view.SubGridView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field, and any method, for the error message
   * raised when a view is missing. The single view variable is reused for every id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // backLl both fills a field and gets a click handler, so the found view stays in view for the
    // setOnClickListener call below.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'backLl' and method 'onClick'");
    target.backLl = finder.castView(view, R.id.back_Ll, "field 'backLl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    target.acBarTitleTv = finder.castView(view, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    view = finder.findRequiredView(source, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    target.acBarRightTv = finder.castView(view, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    view = finder.findRequiredView(source, R.id.acBar_bg, "field 'acBarBg'");
    target.acBarBg = finder.castView(view, R.id.acBar_bg, "field 'acBarBg'");
    view = finder.findRequiredView(source, R.id.weMoneyCount_tv, "field 'weMoneyCountTv'");
    target.weMoneyCountTv = finder.castView(view, R.id.weMoneyCount_tv, "field 'weMoneyCountTv'");
    view = finder.findRequiredView(source, R.id.recharge_gv, "field 'rechargeGv'");
    target.rechargeGv = finder.castView(view, R.id.recharge_gv, "field 'rechargeGv'");
    view = finder.findRequiredView(source, R.id.weChatTag, "field 'weChatTag'");
    target.weChatTag = finder.castView(view, R.id.weChatTag, "field 'weChatTag'");
    view = finder.findRequiredView(source, R.id.weChatPay_cbx, "field 'weChatPayCbx'");
    target.weChatPayCbx = finder.castView(view, R.id.weChatPay_cbx, "field 'weChatPayCbx'");
    view = finder.findRequiredView(source, R.id.aliPayTag, "field 'aliPayTag'");
    target.aliPayTag = finder.castView(view, R.id.aliPayTag, "field 'aliPayTag'");
    view = finder.findRequiredView(source, R.id.aliPay_cbx, "field 'aliPayCbx'");
    target.aliPayCbx = finder.castView(view, R.id.aliPay_cbx, "field 'aliPayCbx'");
    // The recharge button shares target.onClick with the back row and the agreement text; onClick
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onClick'");
    target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agree_cbx, "field 'agreeCbx'");
    target.agreeCbx = finder.castView(view, R.id.agree_cbx, "field 'agreeCbx'");
    view = finder.findRequiredView(source, R.id.recharge_agreement_tv, "field 'rechargeAgreementTv' and method 'onClick'");
    target.rechargeAgreementTv = finder.castView(view, R.id.recharge_agreement_tv, "field 'rechargeAgreementTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field filled by bind back to null; the click listeners installed on the views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.topBarLl = null;
    target.backLl = null;
    target.acBarTitleTv = null;
    target.acBarRightTv = null;
    target.acBarBg = null;
    target.weMoneyCountTv = null;
    target.rechargeGv = null;
    target.weChatTag = null;
    target.weChatPayCbx = null;
    target.aliPayTag = null;
    target.aliPayCbx = null;
    target.rechargeBtn = null;
    target.agreeCbx = null;
    target.rechargeAgreementTv = null;
  }
}
