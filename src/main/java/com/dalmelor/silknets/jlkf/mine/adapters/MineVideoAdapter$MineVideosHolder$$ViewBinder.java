/*
 * Wires each view field of a MineVideosHolder to its view in the item layout, and releases them
 * again. bind looks up each id in source through the finder, which fails when a required view is
 * missing, then casts the view to the field's declared type. unbind sets the same nine fields back
 * to null so that a released holder keeps no view references. bind must run before the holder's
 * fields are read.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class MineVideoAdapter$MineVideosHolder$$ViewBinder<T extends MineVideoAdapter.MineVideosHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field and appears in the failure message when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.huati_title, "field 'huatiTitle'");
    target.huatiTitle = finder.castView(view, R.id.huati_title, "field 'huatiTitle'");
    view = finder.findRequiredView(source, R.id.video_title_tack, "field 'videoTitleTack'");
    target.videoTitleTack = finder.castView(view, R.id.video_title_tack, "field 'videoTitleTack'");
    // videoTopView and videoLin are declared as plain View, so the found view is assigned without
    // a cast.
    view = finder.findRequiredView(source, R.id.video_topView_v, "field 'videoTopView'");
    target.videoTopView = view;
    view = finder.findRequiredView(source, R.id.colle_vd_roundImg, "field 'colleVdRoundImg'");
    target.colleVdRoundImg = finder.castView(view, R.id.colle_vd_roundImg, "field 'colleVdRoundImg'");
    view = finder.findRequiredView(source, R.id.coloe_vd_title, "field 'coloeVdTitle'");
    target.coloeVdTitle = finder.castView(view, R.id.coloe_vd_title, "field 'coloeVdTitle'");
    view = finder.findRequiredView(source, R.id.colle_vd_playCount, "field 'colleVdPlayCount'");
    target.colleVdPlayCount = finder.castView(view, R.id.colle_vd_playCount, "field 'colleVdPlayCount'");
    view = finder.findRequiredView(source, R.id.fouces_log_iv, "field 'foucesLogIv'");
    target.foucesLogIv = finder.castView(view, R.id.fouces_log_iv, "field 'foucesLogIv'");
    view = finder.findRequiredView(source, R.id.colle_vd_itemClick, "field 'colleVdItemClick'");
    target.colleVdItemClick = finder.castView(view, R.id.colle_vd_itemClick, "field 'colleVdItemClick'");
    view = finder.findRequiredView(source, R.id.video_lin, "field 'videoLin'");
    target.videoLin = view;
  }

  /**
   * Clears exactly the fields that bind sets, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.huatiTitle = null;
    target.videoTitleTack = null;
    target.videoTopView = null;
    target.colleVdRoundImg = null;
    target.coloeVdTitle = null;
    target.colleVdPlayCount = null;
    target.foucesLogIv = null;
    target.colleVdItemClick = null;
    target.videoLin = null;
  }
}
