/*
 * Connects a TrackPublishActivity's annotated view fields to its inflated layout. bind looks up
 * each required view by id in the source, casts it to the field's declared type and stores it on
 * the target, so a missing id or a mismatched type fails here with the quoted field description in
 * the error. The meeting-point row also gets a debounced click listener that passes the clicked
 * view to the target's selectedAddress. unbind clears the same twelve fields, so the activity
 * keeps no view references afterwards.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.InnerGridView;

public class TrackPublishActivity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.TrackPublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each pair of lines finds a view, then casts that
        // same view for its field.
        View view;
        view = finder.findRequiredView(source, R.id.btn_track_back, "field 'btnTrackBack'");
        target.btnTrackBack = finder.castView(view, R.id.btn_track_back, "field 'btnTrackBack'");
        view = finder.findRequiredView(source, R.id.txt_track_mytrip, "field 'txtTrackMytrip'");
        target.txtTrackMytrip = finder.castView(view, R.id.txt_track_mytrip, "field 'txtTrackMytrip'");
        view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
        target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
        view = finder.findRequiredView(source, R.id.track_title_rl, "field 'trackTitleRl'");
        target.trackTitleRl = finder.castView(view, R.id.track_title_rl, "field 'trackTitleRl'");
        view = finder.findRequiredView(source, R.id.track_metting_point_iv, "field 'trackMettingPointIv'");
        target.trackMettingPointIv = finder.castView(view, R.id.track_metting_point_iv, "field 'trackMettingPointIv'");
        view = finder.findRequiredView(source, R.id.track_metting_point_hint_tv, "field 'trackMettingPointHintTv'");
        target.trackMettingPointHintTv = finder.castView(view, R.id.track_metting_point_hint_tv, "field 'trackMettingPointHintTv'");
        view = finder.findRequiredView(source, R.id.track_metting_point_right_iv, "field 'trackMettingPointRightIv'");
        target.trackMettingPointRightIv = finder.castView(view, R.id.track_metting_point_right_iv, "field 'trackMettingPointRightIv'");
        view = finder.findRequiredView(source, R.id.track_metting_point_tv, "field 'trackMettingPointTv'");
        target.trackMettingPointTv = finder.castView(view, R.id.track_metting_point_tv, "field 'trackMettingPointTv'");
        // The description names both the field and the click method because this one view serves
        // both, and the listener below is attached to the found view rather than through the cast
        // field.
        view = finder.findRequiredView(source, R.id.track_metting_point_rl, "field 'trackMettingPointRl' and method 'selectedAddress'");
        target.trackMettingPointRl = finder.castView(view, R.id.track_metting_point_rl, "field 'trackMettingPointRl'");
        // ButterKnife's debouncing listener ignores a further click that arrives before its
        // re-enable runs on the main thread, so a rapid double tap calls selectedAddress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectedAddress(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.grid_add_image, "field 'gridAddImage'");
        target.gridAddImage = finder.castView(view, R.id.grid_add_image, "field 'gridAddImage'");
        view = finder.findRequiredView(source, R.id.track_share_et, "field 'trackShareEt'");
        target.trackShareEt = finder.castView(view, R.id.track_share_et, "field 'trackShareEt'");
        view = finder.findRequiredView(source, R.id.txt_track_mytrip_publish, "field 'txtTrackMytripPublish'");
        target.txtTrackMytripPublish = finder.castView(view, R.id.txt_track_mytrip_publish, "field 'txtTrackMytripPublish'");
    }

    @Override
    public void unbind(T target) {
        // This must null exactly the fields that bind sets, so any field added to bind needs a
        // matching line here.
        target.btnTrackBack = null;
        target.txtTrackMytrip = null;
        target.imgView = null;
        target.trackTitleRl = null;
        target.trackMettingPointIv = null;
        target.trackMettingPointHintTv = null;
        target.trackMettingPointRightIv = null;
        target.trackMettingPointTv = null;
        target.trackMettingPointRl = null;
        target.gridAddImage = null;
        target.trackShareEt = null;
        target.txtTrackMytripPublish = null;
    }
}
