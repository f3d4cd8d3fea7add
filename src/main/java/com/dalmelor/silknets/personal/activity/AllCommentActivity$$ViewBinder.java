/*
 * Binds AllCommentActivity's four annotated view fields for ButterKnife. bind looks up each view
 * by id in source and casts it into the matching field on the target. unbind nulls the same
 * fields. Each lookup is required, so a layout without one of these ids fails at bind time, with
 * the quoted field name in the message.
 */
package com.dalmelor.silknets.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class AllCommentActivity$$ViewBinder<T extends AllCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          View view;
          // Every view is fetched and then cast against the field's declared type, so an id
          // pointing at a different view class also fails here.
          view = (View) finder.findRequiredView(source, R.id.btn_trip_back, "field 'btnTripBack'");
          target.btnTripBack = (ImageView)finder.castView(view, R.id.btn_trip_back, "field 'btnTripBack'");
          view = (View) finder.findRequiredView(source, R.id.txt_travel_mytrip, "field 'txtTravelMytrip'");
          target.txtTravelMytrip = (TextView)finder.castView(view, R.id.txt_travel_mytrip, "field 'txtTravelMytrip'");
          view = (View) finder.findRequiredView(source, R.id.localguide_title_rl, "field 'localguideTitleRl'");
          target.localguideTitleRl = (RelativeLayout)finder.castView(view, R.id.localguide_title_rl, "field 'localguideTitleRl'");
          view = (View) finder.findRequiredView(source, R.id.all_comment_rv, "field 'allCommentRv'");
          target.allCommentRv = (RecyclerView)finder.castView(view, R.id.all_comment_rv, "field 'allCommentRv'");
    }

    @Override
    public void unbind(T target) {

          // Clears exactly the four fields set in bind, so the target stops holding its views.
          target.btnTripBack = null;
          target.txtTravelMytrip = null;
          target.localguideTitleRl = null;
          target.allCommentRv = null;



    }
}
