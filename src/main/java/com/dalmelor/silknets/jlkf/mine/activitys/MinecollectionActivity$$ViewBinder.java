/*
 * Looks up each of the activity's required views by resource id, casts it to the type of the
 * matching target field and stores it there, and attaches the back row's click handler. unbind
 * later sets the same nine fields back to null. bind must run after the layout is in place,
 * because each lookup goes through findRequiredView. The quoted description strings name the
 * field, and the method, for ButterKnife's error message when a view is missing or has the wrong
 * type.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class MinecollectionActivity$$ViewBinder<T extends MinecollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // One lookup serves two purposes here: the view is stored in backLl and also receives the
    // listener that calls onClick.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'backLl' and method 'onClick'");
    target.backLl = finder.castView(view, R.id.back_Ll, "field 'backLl'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a quick double tap reaches target.onClick, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    target.acBarTitleTv = finder.castView(view, R.id.acBarTitle_Tv, "field 'acBarTitleTv'");
    view = finder.findRequiredView(source, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    target.acBarRightTv = finder.castView(view, R.id.acBarRight_Tv, "field 'acBarRightTv'");
    view = finder.findRequiredView(source, R.id.acBar_bg, "field 'acBarBg'");
    target.acBarBg = finder.castView(view, R.id.acBar_bg, "field 'acBarBg'");
    view = finder.findRequiredView(source, R.id.collec_video_rbtn, "field 'collecVideoRbtn'");
    target.collecVideoRbtn = finder.castView(view, R.id.collec_video_rbtn, "field 'collecVideoRbtn'");
    view = finder.findRequiredView(source, R.id.colle_huaTi_rbtn, "field 'colleHuaTiRbtn'");
    target.colleHuaTiRbtn = finder.castView(view, R.id.colle_huaTi_rbtn, "field 'colleHuaTiRbtn'");
    view = finder.findRequiredView(source, R.id.collec_rg, "field 'collecRg'");
    target.collecRg = finder.castView(view, R.id.collec_rg, "field 'collecRg'");
    view = finder.findRequiredView(source, R.id.mineColloe_vp, "field 'mineColloeVp'");
    target.mineColloeVp = finder.castView(view, R.id.mineColloe_vp, "field 'mineColloeVp'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected once the activity releases its layout;
    // the click listener set in bind stays attached to the back view.
    target.topBarLl = null;
    target.backLl = null;
    target.acBarTitleTv = null;
    target.acBarRightTv = null;
    target.acBarBg = null;
    target.collecVideoRbtn = null;
    target.colleHuaTiRbtn = null;
    target.collecRg = null;
    target.mineColloeVp = null;
  }
}
