/*
 * Connects GuidePlanSettingActivity's view fields and its click handler to the inflated layout.
 * bind looks up each id in source through the finder, casts the view to the field's declared type
 * and stores it on the target. Four of those views (back button, finish text, lead-time row,
 * service-city row) also get a debounced listener that forwards to viewClick, so one method
 * handles every tap and branches on the view id. unbind clears the same thirteen fields.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class GuidePlanSettingActivity$$ViewBinder<T extends GuidePlanSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every view is stored on the target before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // renamed or removed id shows up here at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.btn_title_back, "field 'btnTitleBack' and method 'viewClick'");
    // castView casts to the field's declared type (ImageView here); a layout element of another
    // type fails at this point with the same description text.
    target.btnTitleBack = finder.castView(view, R.id.btn_title_back, "field 'btnTitleBack'");
    // DebouncingOnClickListener drops extra taps that arrive before the first one has been
    // handled, so a quick double tap cannot run viewClick twice, for example finishing the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.guide_plan_setting_finish, "field 'guidePlanSettingFinish' and method 'viewClick'");
    target.guidePlanSettingFinish = finder.castView(view, R.id.guide_plan_setting_finish, "field 'guidePlanSettingFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Display-only views get a field but no listener, and their description leaves out the method
    // part.
    view = finder.findRequiredView(source, R.id.ahead_time_day_number_tv, "field 'aheadTimeDayNumberTv'");
    target.aheadTimeDayNumberTv = finder.castView(view, R.id.ahead_time_day_number_tv, "field 'aheadTimeDayNumberTv'");
    view = finder.findRequiredView(source, R.id.ahead_time_rl, "field 'aheadTimeRl' and method 'viewClick'");
    target.aheadTimeRl = finder.castView(view, R.id.ahead_time_rl, "field 'aheadTimeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_metting_point_et, "field 'planMettingPointEt'");
    target.planMettingPointEt = finder.castView(view, R.id.plan_metting_point_et, "field 'planMettingPointEt'");
    // The meeting-point row is bound without a click handler, so tapping it never reaches
    // viewClick.
    view = finder.findRequiredView(source, R.id.plan_metting_point_rl, "field 'planMettingPointRl'");
    target.planMettingPointRl = finder.castView(view, R.id.plan_metting_point_rl, "field 'planMettingPointRl'");
    view = finder.findRequiredView(source, R.id.cost_details_et, "field 'costDetailsEt'");
    target.costDetailsEt = finder.castView(view, R.id.cost_details_et, "field 'costDetailsEt'");
    view = finder.findRequiredView(source, R.id.cost_numhint_tv, "field 'costNumhintTv'");
    target.costNumhintTv = finder.castView(view, R.id.cost_numhint_tv, "field 'costNumhintTv'");
    view = finder.findRequiredView(source, R.id.except_details_et, "field 'exceptDetailsEt'");
    target.exceptDetailsEt = finder.castView(view, R.id.except_details_et, "field 'exceptDetailsEt'");
    view = finder.findRequiredView(source, R.id.except_numhint_tv, "field 'exceptNumhintTv'");
    target.exceptNumhintTv = finder.castView(view, R.id.except_numhint_tv, "field 'exceptNumhintTv'");
    view = finder.findRequiredView(source, R.id.ahead_service_city_tv, "field 'aheadServiceCityTv'");
    target.aheadServiceCityTv = finder.castView(view, R.id.ahead_service_city_tv, "field 'aheadServiceCityTv'");
    // Service-city row: its taps reach viewClick, which opens the city picker.
    view = finder.findRequiredView(source, R.id.plan_person_service_city_rl, "field 'planPersonServiceCityRl' and method 'viewClick'");
    target.planPersonServiceCityRl = finder.castView(view, R.id.plan_person_service_city_rl, "field 'planPersonServiceCityRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_metting_point_hint_tv, "field 'planMettingPointHintTv'");
    target.planMettingPointHintTv = finder.castView(view, R.id.plan_metting_point_hint_tv, "field 'planMettingPointHintTv'");
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the references the target holds; the listeners attached in bind stay on
    // the views themselves.
    target.btnTitleBack = null;
    target.guidePlanSettingFinish = null;
    target.aheadTimeDayNumberTv = null;
    target.aheadTimeRl = null;
    target.planMettingPointEt = null;
    target.planMettingPointRl = null;
    target.costDetailsEt = null;
    target.costNumhintTv = null;
    target.exceptDetailsEt = null;
    target.exceptNumhintTv = null;
    target.aheadServiceCityTv = null;
    target.planPersonServiceCityRl = null;
    target.planMettingPointHintTv = null;
  }
}
