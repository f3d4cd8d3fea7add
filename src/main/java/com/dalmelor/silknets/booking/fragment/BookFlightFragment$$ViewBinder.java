/*
 * Looks up each view that the fragment needs by resource id in the given source and stores it,
 * cast to the field's declared type, into the matching field of the target; unbind later sets the
 * same fields back to null. The Finder does both the lookup and the cast, and the quoted text
 * names the field in any error it reports. bind has to run against an already inflated layout, and
 * the target's fields are only usable between bind and unbind.
 */
package com.dalmelor.silknets.booking.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.FlightFlipCityView;
import com.dalmelor.silknets.common.ui.FlightSubTitleView;

/**
 * T is bounded by BookFlightFragment, so the binder writes straight into that fragment's
 * package-visible fields and also accepts any subclass of it.
 */
public class BookFlightFragment$$ViewBinder<T extends com.dalmelor.silknets.booking.fragment.BookFlightFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps: findRequiredView resolves the id inside source, which may
   * be a View or another container that the Finder knows how to search, and castView checks the
   * result against the field's type. A missing id or a wrong type fails here instead of leaving a
   * null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each cast the field alone holds the reference.
    View view;
    view = finder.findRequiredView(source, R.id.btn_book_flight_back, "field 'btnBookFlightBack'");
    target.btnBookFlightBack = finder.castView(view, R.id.btn_book_flight_back, "field 'btnBookFlightBack'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    // The binding order does not follow the declaration order in the fragment; each lookup stands
    // alone, so reordering these pairs changes nothing.
    view = finder.findRequiredView(source, R.id.relative_search_result_title, "field 'relativeSearchResultTitle'");
    target.relativeSearchResultTitle = finder.castView(view, R.id.relative_search_result_title, "field 'relativeSearchResultTitle'");
    view = finder.findRequiredView(source, R.id.flight_subtitle, "field 'flightSubtitle'");
    target.flightSubtitle = finder.castView(view, R.id.flight_subtitle, "field 'flightSubtitle'");
    view = finder.findRequiredView(source, R.id.flight_flipcity, "field 'flightFlipcity'");
    target.flightFlipcity = finder.castView(view, R.id.flight_flipcity, "field 'flightFlipcity'");
    view = finder.findRequiredView(source, R.id.img_round_way_day_left, "field 'imgRoundWayDayLeft'");
    target.imgRoundWayDayLeft = finder.castView(view, R.id.img_round_way_day_left, "field 'imgRoundWayDayLeft'");
    view = finder.findRequiredView(source, R.id.txt_round_way_day, "field 'txtRoundWayDay'");
    target.txtRoundWayDay = finder.castView(view, R.id.txt_round_way_day, "field 'txtRoundWayDay'");
    view = finder.findRequiredView(source, R.id.txt_round_way_dayly, "field 'txtRoundWayDayly'");
    target.txtRoundWayDayly = finder.castView(view, R.id.txt_round_way_dayly, "field 'txtRoundWayDayly'");
    view = finder.findRequiredView(source, R.id.round_way_day_rl, "field 'roundWayDayRl'");
    target.roundWayDayRl = finder.castView(view, R.id.round_way_day_rl, "field 'roundWayDayRl'");
    view = finder.findRequiredView(source, R.id.txts_round_way_day_right, "field 'txtsRoundWayDayRight'");
    target.txtsRoundWayDayRight = finder.castView(view, R.id.txts_round_way_day_right, "field 'txtsRoundWayDayRight'");
    view = finder.findRequiredView(source, R.id.txt_round_way_day_right, "field 'txtRoundWayDayRight'");
    target.txtRoundWayDayRight = finder.castView(view, R.id.txt_round_way_day_right, "field 'txtRoundWayDayRight'");
    view = finder.findRequiredView(source, R.id.txt_round_way_dayly_right, "field 'txtRoundWayDaylyRight'");
    target.txtRoundWayDaylyRight = finder.castView(view, R.id.txt_round_way_dayly_right, "field 'txtRoundWayDaylyRight'");
    view = finder.findRequiredView(source, R.id.round_way_back_day_rl, "field 'roundWayBackDayRl'");
    target.roundWayBackDayRl = finder.castView(view, R.id.round_way_back_day_rl, "field 'roundWayBackDayRl'");
    view = finder.findRequiredView(source, R.id.flight_submit_tv, "field 'flightSubmitTv'");
    target.flightSubmitTv = finder.castView(view, R.id.flight_submit_tv, "field 'flightSubmitTv'");
    view = finder.findRequiredView(source, R.id.txts_hide_day_right, "field 'txtsHideDayRight'");
    target.txtsHideDayRight = finder.castView(view, R.id.txts_hide_day_right, "field 'txtsHideDayRight'");
    view = finder.findRequiredView(source, R.id.txt_hide_day_right, "field 'txtHideDayRight'");
    target.txtHideDayRight = finder.castView(view, R.id.txt_hide_day_right, "field 'txtHideDayRight'");
    view = finder.findRequiredView(source, R.id.txt_hide_dayly_right, "field 'txtHideDaylyRight'");
    target.txtHideDaylyRight = finder.castView(view, R.id.txt_hide_dayly_right, "field 'txtHideDaylyRight'");
    view = finder.findRequiredView(source, R.id.hide_back_day_rl, "field 'hideBackDayRl'");
    target.hideBackDayRl = finder.castView(view, R.id.hide_back_day_rl, "field 'hideBackDayRl'");
  }

  /**
   * Clears exactly the eighteen fields that bind assigns, so the fragment stops holding the view
   * tree. Code that runs later, such as a layout listener, sees null in these fields and has to
   * check for it.
   */
  @Override public void unbind(T target) {
    target.btnBookFlightBack = null;
    target.imgView = null;
    target.relativeSearchResultTitle = null;
    target.flightSubtitle = null;
    target.flightFlipcity = null;
    target.imgRoundWayDayLeft = null;
    target.txtRoundWayDay = null;
    target.txtRoundWayDayly = null;
    target.roundWayDayRl = null;
    target.txtsRoundWayDayRight = null;
    target.txtRoundWayDayRight = null;
    target.txtRoundWayDaylyRight = null;
    target.roundWayBackDayRl = null;
    target.flightSubmitTv = null;
    target.txtsHideDayRight = null;
    target.txtHideDayRight = null;
    target.txtHideDaylyRight = null;
    target.hideBackDayRl = null;
  }
}
