/*
 * Binds the ten view fields of MemberActivity to views found in a layout source, and releases them
 * again. bind looks up each id through the finder and casts the view to the field's declared type.
 * unbind sets every one of those fields back to null, so the fields can only be used between a
 * bind and an unbind.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ttTt is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.tt_tt, "field 'ttTt'");
    target.ttTt = view;
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft'");
    // castView converts the found view to the field's declared type. The quoted field description
    // is what ButterKnife puts in its error when the id is missing or the type does not match.
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    view = finder.findRequiredView(source, R.id.text_view_center, "field 'textViewCenter'");
    target.textViewCenter = finder.castView(view, R.id.text_view_center, "field 'textViewCenter'");
    view = finder.findRequiredView(source, R.id.et_search_member, "field 'etSearchMember'");
    target.etSearchMember = finder.castView(view, R.id.et_search_member, "field 'etSearchMember'");
    view = finder.findRequiredView(source, R.id.iv_del_member, "field 'ivDelMember'");
    target.ivDelMember = finder.castView(view, R.id.iv_del_member, "field 'ivDelMember'");
    view = finder.findRequiredView(source, R.id.lv_content_member, "field 'lvContentMember'");
    target.lvContentMember = finder.castView(view, R.id.lv_content_member, "field 'lvContentMember'");
    view = finder.findRequiredView(source, R.id.refresh_header, "field 'refreshHeader'");
    target.refreshHeader = finder.castView(view, R.id.refresh_header, "field 'refreshHeader'");
    view = finder.findRequiredView(source, R.id.iv_noresult, "field 'ivNoresult'");
    target.ivNoresult = finder.castView(view, R.id.iv_noresult, "field 'ivNoresult'");
    view = finder.findRequiredView(source, R.id.re_noresult, "field 'reNoresult'");
    target.reNoresult = finder.castView(view, R.id.re_noresult, "field 'reNoresult'");
    view = finder.findRequiredView(source, R.id.activity_member, "field 'activityMember'");
    target.activityMember = finder.castView(view, R.id.activity_member, "field 'activityMember'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ttTt = null;
    target.imageViewLeft = null;
    target.textViewCenter = null;
    target.etSearchMember = null;
    target.ivDelMember = null;
    target.lvContentMember = null;
    target.refreshHeader = null;
    target.ivNoresult = null;
    target.reNoresult = null;
    target.activityMember = null;
  }
}
