/*
 * Connects the hotel-preferences fragment to its layout. bind finds each required view by id in
 * the given source, casts it to the field's declared type and stores it in the fragment's
 * package-visible fields, and unbind drops those references again. The two methods must stay in
 * step: every field assigned in bind is set back to null in unbind, so a field added to one also
 * needs adding to the other. The quoted descriptions are only the text for the error ButterKnife
 * raises when a view is absent or has the wrong type.
 */
package com.dalmelor.silknets.travel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.PromptedView;

/**
 * T is bounded to the fragment type so the binder can write its fields directly, which is why
 * those fields cannot be private.
 */
public class SelectHotelPreferences$$ViewBinder<T extends com.dalmelor.silknets.travel.fragment.SelectHotelPreferences> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for each id; the local view is reused for every
   * lookup and only lives until the cast that follows it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // without any of these ids fails here at bind time rather than later in a click handler.
    view = finder.findRequiredView(source, R.id.img_hotel_preferences_star_two, "field 'imgHotelPreferencesStarTwo'");
    // castView takes its target type from the field being assigned, ImageView here, and throws if
    // the view found under the id is of another type.
    target.imgHotelPreferencesStarTwo = finder.castView(view, R.id.img_hotel_preferences_star_two, "field 'imgHotelPreferencesStarTwo'");
    view = finder.findRequiredView(source, R.id.img_hotel_preferences_star_three, "field 'imgHotelPreferencesStarThree'");
    target.imgHotelPreferencesStarThree = finder.castView(view, R.id.img_hotel_preferences_star_three, "field 'imgHotelPreferencesStarThree'");
    view = finder.findRequiredView(source, R.id.img_hotel_preferences_star_four, "field 'imgHotelPreferencesStarFour'");
    target.imgHotelPreferencesStarFour = finder.castView(view, R.id.img_hotel_preferences_star_four, "field 'imgHotelPreferencesStarFour'");
    view = finder.findRequiredView(source, R.id.img_hotel_preferences_star_five, "field 'imgHotelPreferencesStarFive'");
    target.imgHotelPreferencesStarFive = finder.castView(view, R.id.img_hotel_preferences_star_five, "field 'imgHotelPreferencesStarFive'");
    view = finder.findRequiredView(source, R.id.btn_book_hotel_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.btn_book_hotel_back, "field 'imgBack'");
    // From here on the eleven amenity TextViews are bound in the same order as the fragment
    // declares them; the order does not matter to ButterKnife, only that each id exists.
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_SPA, "field 'TxtPreferenceSPA'");
    target.TxtPreferenceSPA = finder.castView(view, R.id.txt_hotel_preference_SPA, "field 'TxtPreferenceSPA'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_air_conditioning, "field 'TxtPreferenceAirConditioning'");
    target.TxtPreferenceAirConditioning = finder.castView(view, R.id.txt_hotel_preference_air_conditioning, "field 'TxtPreferenceAirConditioning'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_breakfast, "field 'TxtPreferenceBreakfast'");
    target.TxtPreferenceBreakfast = finder.castView(view, R.id.txt_hotel_preference_breakfast, "field 'TxtPreferenceBreakfast'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_hotspring, "field 'TxtPreferenceHotspring'");
    target.TxtPreferenceHotspring = finder.castView(view, R.id.txt_hotel_preference_hotspring, "field 'TxtPreferenceHotspring'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_meetingroom, "field 'TxtPreferenceMeetingroom'");
    target.TxtPreferenceMeetingroom = finder.castView(view, R.id.txt_hotel_preference_meetingroom, "field 'TxtPreferenceMeetingroom'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_gym, "field 'TxtPreferenceGym'");
    target.TxtPreferenceGym = finder.castView(view, R.id.txt_hotel_preference_gym, "field 'TxtPreferenceGym'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_swimming_pool, "field 'TxtPreferenceSwimmingPool'");
    target.TxtPreferenceSwimmingPool = finder.castView(view, R.id.txt_hotel_preference_swimming_pool, "field 'TxtPreferenceSwimmingPool'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_park, "field 'TxtPreferencePark'");
    target.TxtPreferencePark = finder.castView(view, R.id.txt_hotel_preference_park, "field 'TxtPreferencePark'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_wifi, "field 'TxtPreferenceWifi'");
    target.TxtPreferenceWifi = finder.castView(view, R.id.txt_hotel_preference_wifi, "field 'TxtPreferenceWifi'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_broadband, "field 'TxtPreferenceBroadband'");
    target.TxtPreferenceBroadband = finder.castView(view, R.id.txt_hotel_preference_broadband, "field 'TxtPreferenceBroadband'");
    view = finder.findRequiredView(source, R.id.txt_hotel_preference_airport_pickup, "field 'TxtPreferenceAirportPickup'");
    target.TxtPreferenceAirportPickup = finder.castView(view, R.id.txt_hotel_preference_airport_pickup, "field 'TxtPreferenceAirportPickup'");
    // txt_creat_trip is the control whose tap starts trip creation in the fragment's onClick.
    view = finder.findRequiredView(source, R.id.txt_creat_trip, "field 'creatTrip'");
    target.creatTrip = finder.castView(view, R.id.txt_creat_trip, "field 'creatTrip'");
    // PromptedView is the one custom view type here, so the cast checks the found view against
    // that class.
    view = finder.findRequiredView(source, R.id.prompt_view, "field 'promptedView'");
    target.promptedView = finder.castView(view, R.id.prompt_view, "field 'promptedView'");
  }

  /**
   * Clears all eighteen references that bind set, so the fragment no longer holds views of a
   * torn-down layout; any code reading these fields afterwards sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imgHotelPreferencesStarTwo = null;
    target.imgHotelPreferencesStarThree = null;
    target.imgHotelPreferencesStarFour = null;
    target.imgHotelPreferencesStarFive = null;
    target.imgBack = null;
    target.TxtPreferenceSPA = null;
    target.TxtPreferenceAirConditioning = null;
    target.TxtPreferenceBreakfast = null;
    target.TxtPreferenceHotspring = null;
    target.TxtPreferenceMeetingroom = null;
    target.TxtPreferenceGym = null;
    target.TxtPreferenceSwimmingPool = null;
    target.TxtPreferencePark = null;
    target.TxtPreferenceWifi = null;
    target.TxtPreferenceBroadband = null;
    target.TxtPreferenceAirportPickup = null;
    target.creatTrip = null;
    target.promptedView = null;
  }
}
