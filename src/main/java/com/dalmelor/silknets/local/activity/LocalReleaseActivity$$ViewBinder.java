/*
 * Wires the views of LocalReleaseActivity's layout into its fields and clears them again. bind
 * looks up each of nineteen ids in source through the Finder, casts the view to the field's
 * declared type and stores it on target. unbind sets those same nineteen fields back to null. The
 * activity reads these fields in its setup and click handling, so bind must run before any of that
 * code touches them, and the fields must not be used after unbind.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.InnerGridView;

/**
 * T is bounded by LocalReleaseActivity so the binder can write that activity's package-private
 * view fields directly, as well as those of any subclass.
 */
public class LocalReleaseActivity$$ViewBinder<T extends LocalReleaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup-then-cast pair per field, in a fixed order, reusing the single local view. The
   * quoted "field '…'" text only names the field in the error raised when a view is absent or of
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in source. A layout
    // lacking any of these ids therefore stops the whole bind.
    view = finder.findRequiredView(source, R.id.grid_add_image, "field 'gridAddImage'");
    // castView checks the found view against the field type, so a layout that declares this id
    // with another widget class fails here rather than at a later use.
    target.gridAddImage = (InnerGridView) finder.castView(view, R.id.grid_add_image, "field 'gridAddImage'");
    view = finder.findRequiredView(source, R.id.grid_add_trip_planning, "field 'gridAddTripPlanning'");
    target.gridAddTripPlanning = (InnerGridView) finder.castView(view, R.id.grid_add_trip_planning, "field 'gridAddTripPlanning'");
    view = finder.findRequiredView(source, R.id.eidt_service_title, "field 'eidtServiceTitle'");
    target.eidtServiceTitle = (EditText) finder.castView(view, R.id.eidt_service_title, "field 'eidtServiceTitle'");
    view = finder.findRequiredView(source, R.id.txt_service_content, "field 'txtServiceContent'");
    target.txtServiceContent = (EditText) finder.castView(view, R.id.txt_service_content, "field 'txtServiceContent'");
    view = finder.findRequiredView(source, R.id.eidt_service_price, "field 'eidtServicePrice'");
    target.eidtServicePrice = (EditText) finder.castView(view, R.id.eidt_service_price, "field 'eidtServicePrice'");
    view = finder.findRequiredView(source, R.id.eidt_service_time, "field 'eidtServiceTime'");
    target.eidtServiceTime = (EditText) finder.castView(view, R.id.eidt_service_time, "field 'eidtServiceTime'");
    view = finder.findRequiredView(source, R.id.txt_service_textnumber, "field 'txtServiceTextnumber'");
    target.txtServiceTextnumber = (TextView) finder.castView(view, R.id.txt_service_textnumber, "field 'txtServiceTextnumber'");
    view = finder.findRequiredView(source, R.id.txt_service_content_number, "field 'txtServiceContentNumber'");
    target.txtServiceContentNumber = (TextView) finder.castView(view, R.id.txt_service_content_number, "field 'txtServiceContentNumber'");
    view = finder.findRequiredView(source, R.id.txt_service_plan_setting_iscomplete, "field 'txtServicePlanSettingIscomplete'");
    target.txtServicePlanSettingIscomplete = (TextView) finder.castView(view, R.id.txt_service_plan_setting_iscomplete, "field 'txtServicePlanSettingIscomplete'");
    view = finder.findRequiredView(source, R.id.relative_service_plan_setting, "field 'relativeServicePlanSetting'");
    target.relativeServicePlanSetting = (RelativeLayout) finder.castView(view, R.id.relative_service_plan_setting, "field 'relativeServicePlanSetting'");
    view = finder.findRequiredView(source, R.id.btn_trip_back, "field 'btnTripBack'");
    target.btnTripBack = (ImageView) finder.castView(view, R.id.btn_trip_back, "field 'btnTripBack'");
    // The field name does not follow the id here: the view with id release_local_trip is stored in
    // btnRelease.
    view = finder.findRequiredView(source, R.id.release_local_trip, "field 'btnRelease'");
    target.btnRelease = (Button) finder.castView(view, R.id.release_local_trip, "field 'btnRelease'");
    view = finder.findRequiredView(source, R.id.img_trip_type_localtravel, "field 'imgTripTypeLocaltravel'");
    target.imgTripTypeLocaltravel = (ImageView) finder.castView(view, R.id.img_trip_type_localtravel, "field 'imgTripTypeLocaltravel'");
    view = finder.findRequiredView(source, R.id.img_trip_type_car, "field 'imgTripTypeCar'");
    target.imgTripTypeCar = (ImageView) finder.castView(view, R.id.img_trip_type_car, "field 'imgTripTypeCar'");
    view = finder.findRequiredView(source, R.id.img_trip_type_homestay, "field 'imgTripTypeHomestay'");
    target.imgTripTypeHomestay = (ImageView) finder.castView(view, R.id.img_trip_type_homestay, "field 'imgTripTypeHomestay'");
    view = finder.findRequiredView(source, R.id.img_trip_type_food, "field 'imgTripTypeFood'");
    target.imgTripTypeFood = (ImageView) finder.castView(view, R.id.img_trip_type_food, "field 'imgTripTypeFood'");
    view = finder.findRequiredView(source, R.id.realtivie_trip_planning, "field 'realtivieTripPlanning'");
    target.realtivieTripPlanning = (RelativeLayout) finder.castView(view, R.id.realtivie_trip_planning, "field 'realtivieTripPlanning'");
    view = finder.findRequiredView(source, R.id.publish_notice_tv, "field 'publishNoticeTv'");
    target.publishNoticeTv = (TextView) finder.castView(view, R.id.publish_notice_tv, "field 'publishNoticeTv'");
    view = finder.findRequiredView(source, R.id.txt_agree_rule_detail, "field 'txtAgreeRuleDetail'");
    target.txtAgreeRuleDetail = (TextView) finder.castView(view, R.id.txt_agree_rule_detail, "field 'txtAgreeRuleDetail'");
  }

  /**
   * Clears exactly the fields that bind set, leaving no reference from the activity to views of a
   * discarded layout. Nothing is looked up here, so calling it twice only writes null again.
   */
  @Override public void unbind(final T target) {
    target.gridAddImage = null;
    target.gridAddTripPlanning = null;
    target.eidtServiceTitle = null;
    target.txtServiceContent = null;
    target.eidtServicePrice = null;
    target.eidtServiceTime = null;
    target.txtServiceTextnumber = null;
    target.txtServiceContentNumber = null;
    target.txtServicePlanSettingIscomplete = null;
    target.relativeServicePlanSetting = null;
    target.btnTripBack = null;
    target.btnRelease = null;
    target.imgTripTypeLocaltravel = null;
    target.imgTripTypeCar = null;
    target.imgTripTypeHomestay = null;
    target.imgTripTypeFood = null;
    target.realtivieTripPlanning = null;
    target.publishNoticeTv = null;
    target.txtAgreeRuleDetail = null;
  }
}
