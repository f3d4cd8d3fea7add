/*
 * Fills the twenty-five view fields of PriceConsultationInfoTitleVH, the trip-details form row,
 * from its inflated layout. ButterKnife.bind(this, itemView) in the holder's constructor reaches
 * bind here, and bind has to finish before that constructor goes on, because every preset and
 * listener that follows dereferences these fields. unbind sets the same fields back to null, so
 * the holder must not touch its views after that. Lookups and casts run in field declaration
 * order, and the first failing id ends the whole bind.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * The type bound lets the binder serve the holder class or a subclass of it, writing straight into
 * its package-visible fields.
 */
public class CreateRewardRVAdapter$PriceConsultationInfoTitleVH$$ViewBinder<T extends CreateRewardRVAdapter.PriceConsultationInfoTitleVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first requires a view to exist under the id, then casts it to the field's declared
   * type. An id missing from the layout, or attached to another widget kind, fails at that pair
   * with a message quoting the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the assignment, so changing a field's type in the holder
    // changes what this cast expects, with no edit needed here.
    view = finder.findRequiredView(source, R.id.item_price_consultation_title_et, "field 'itemPriceConsultationTitleEt'");
    target.itemPriceConsultationTitleEt = finder.castView(view, R.id.item_price_consultation_title_et, "field 'itemPriceConsultationTitleEt'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_destination_tv, "field 'itemPriceConsultationDestinationTv'");
    target.itemPriceConsultationDestinationTv = finder.castView(view, R.id.item_price_consultation_destination_tv, "field 'itemPriceConsultationDestinationTv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_destination_ll, "field 'itemPriceConsultationDestinationLl'");
    target.itemPriceConsultationDestinationLl = finder.castView(view, R.id.item_price_consultation_destination_ll, "field 'itemPriceConsultationDestinationLl'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_date_tv, "field 'itemPriceConsultationDateTv'");
    target.itemPriceConsultationDateTv = finder.castView(view, R.id.item_price_consultation_date_tv, "field 'itemPriceConsultationDateTv'");
    // The cast target is the field type, LinearLayout, whatever the id's suffix says, so the view
    // under this id has to be a LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.item_price_consultation_date_rl, "field 'itemPriceConsultationDateRl'");
    target.itemPriceConsultationDateRl = finder.castView(view, R.id.item_price_consultation_date_rl, "field 'itemPriceConsultationDateRl'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_days_tv, "field 'itemPriceConsultationDaysTv'");
    target.itemPriceConsultationDaysTv = finder.castView(view, R.id.item_price_consultation_days_tv, "field 'itemPriceConsultationDaysTv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_days_hint_tv, "field 'itemPriceConsultationDaysHintTv'");
    target.itemPriceConsultationDaysHintTv = finder.castView(view, R.id.item_price_consultation_days_hint_tv, "field 'itemPriceConsultationDaysHintTv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_days_et, "field 'itemPriceConsultationDaysEt'");
    target.itemPriceConsultationDaysEt = finder.castView(view, R.id.item_price_consultation_days_et, "field 'itemPriceConsultationDaysEt'");
    // The holder declares this field as an EditText, and the cast follows that declared type
    // rather than the Tv suffix in the name.
    view = finder.findRequiredView(source, R.id.item_price_consultation_person_nums_tv, "field 'itemPriceConsultationPersonNumsTv'");
    target.itemPriceConsultationPersonNumsTv = finder.castView(view, R.id.item_price_consultation_person_nums_tv, "field 'itemPriceConsultationPersonNumsTv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
    target.itemPriceConsultationMettingPalceEt = finder.castView(view, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_phone_number_et, "field 'itemPriceConsultationPhoneNumberEt'");
    target.itemPriceConsultationPhoneNumberEt = finder.castView(view, R.id.item_price_consultation_phone_number_et, "field 'itemPriceConsultationPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
    target.itemPriceConsultationMettingTimeTv = finder.castView(view, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
    target.itemPriceConsultationMettingTimeLl = finder.castView(view, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_counts_ev, "field 'itemPriceConsultationCountsEv'");
    target.itemPriceConsultationCountsEv = finder.castView(view, R.id.item_price_consultation_counts_ev, "field 'itemPriceConsultationCountsEv'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_currency_tv, "field 'itemPriceConsultationCurrencyTv'");
    target.itemPriceConsultationCurrencyTv = finder.castView(view, R.id.item_price_consultation_currency_tv, "field 'itemPriceConsultationCurrencyTv'");
    // The dotted divider is held as a plain View, so it needs no cast and any widget kind under
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.item_price_consultation_dottedline_v, "field 'itemPriceConsultationDottedlineV'");
    target.itemPriceConsultationDottedlineV = view;
    // Both radio groups, and further down the four buttons inside them, are bound individually.
    // The holder reads group children by index for its include flags, and it checks single buttons
    // directly while presetting.
    view = finder.findRequiredView(source, R.id.item_price_hotel_charge_rgp, "field 'itemPriceHotelChargeRgp'");
    target.itemPriceHotelChargeRgp = finder.castView(view, R.id.item_price_hotel_charge_rgp, "field 'itemPriceHotelChargeRgp'");
    view = finder.findRequiredView(source, R.id.item_price_ticket_charge_rgp, "field 'itemPriceTicketChargeRgp'");
    target.itemPriceTicketChargeRgp = finder.castView(view, R.id.item_price_ticket_charge_rgp, "field 'itemPriceTicketChargeRgp'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_cost_inner_et, "field 'itemPriceConsultationCostInnerEt'");
    target.itemPriceConsultationCostInnerEt = finder.castView(view, R.id.item_price_consultation_cost_inner_et, "field 'itemPriceConsultationCostInnerEt'");
    view = finder.findRequiredView(source, R.id.item_price_consultation_cost_no_include_et, "field 'itemPriceConsultationCostNoIncludeEt'");
    target.itemPriceConsultationCostNoIncludeEt = finder.castView(view, R.id.item_price_consultation_cost_no_include_et, "field 'itemPriceConsultationCostNoIncludeEt'");
    view = finder.findRequiredView(source, R.id.item_price_hotel_not_include_rb, "field 'itemPriceHotelNotIncludeRb'");
    target.itemPriceHotelNotIncludeRb = finder.castView(view, R.id.item_price_hotel_not_include_rb, "field 'itemPriceHotelNotIncludeRb'");
    view = finder.findRequiredView(source, R.id.item_price_hotel_include_rb, "field 'itemPriceHotelIncludeRb'");
    target.itemPriceHotelIncludeRb = finder.castView(view, R.id.item_price_hotel_include_rb, "field 'itemPriceHotelIncludeRb'");
    view = finder.findRequiredView(source, R.id.item_price_ticket_not_include_rb, "field 'itemPriceTicketNotIncludeRb'");
    target.itemPriceTicketNotIncludeRb = finder.castView(view, R.id.item_price_ticket_not_include_rb, "field 'itemPriceTicketNotIncludeRb'");
    view = finder.findRequiredView(source, R.id.item_price_ticket_include_rb, "field 'itemPriceTicketIncludeRb'");
    target.itemPriceTicketIncludeRb = finder.castView(view, R.id.item_price_ticket_include_rb, "field 'itemPriceTicketIncludeRb'");
    // The description repeats the field name exactly as the holder spells it, so an error for this
    // id names itemPriceConsulationDaysArraowIv.
    view = finder.findRequiredView(source, R.id.item_price_consultation_days_arrow_iv, "field 'itemPriceConsulationDaysArraowIv'");
    target.itemPriceConsulationDaysArraowIv = finder.castView(view, R.id.item_price_consultation_days_arrow_iv, "field 'itemPriceConsulationDaysArraowIv'");
  }

  /**
   * Clears all twenty-five references in the same order bind set them, releasing the form views
   * held by the holder.
   */
  @Override public void unbind(T target) {
    target.itemPriceConsultationTitleEt = null;
    target.itemPriceConsultationDestinationTv = null;
    target.itemPriceConsultationDestinationLl = null;
    target.itemPriceConsultationDateTv = null;
    target.itemPriceConsultationDateRl = null;
    target.itemPriceConsultationDaysTv = null;
    target.itemPriceConsultationDaysHintTv = null;
    target.itemPriceConsultationDaysEt = null;
    target.itemPriceConsultationPersonNumsTv = null;
    target.itemPriceConsultationMettingPalceEt = null;
    target.itemPriceConsultationPhoneNumberEt = null;
    target.itemPriceConsultationMettingTimeTv = null;
    target.itemPriceConsultationMettingTimeLl = null;
    target.itemPriceConsultationCountsEv = null;
    target.itemPriceConsultationCurrencyTv = null;
    target.itemPriceConsultationDottedlineV = null;
    target.itemPriceHotelChargeRgp = null;
    target.itemPriceTicketChargeRgp = null;
    target.itemPriceConsultationCostInnerEt = null;
    target.itemPriceConsultationCostNoIncludeEt = null;
    target.itemPriceHotelNotIncludeRb = null;
    target.itemPriceHotelIncludeRb = null;
    target.itemPriceTicketNotIncludeRb = null;
    target.itemPriceTicketIncludeRb = null;
    target.itemPriceConsulationDaysArraowIv = null;
  }
}
