/*
 * Copies the 24 view references of the trip details form from its layout into the holder, and
 * clears the same 24 on unbind. Each lookup uses findRequiredView, which throws with the quoted
 * field name when the id is missing, and castView, which throws with the same name when the view
 * is not of the field's declared type. A layout edit that drops an id or changes the widget type
 * behind it therefore fails as soon as the form row is created, not later when the holder first
 * touches the field.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import com.dalmelor.silknets.R;

public class PriceConsultationRvAdapter$PriceConsultationInfoTitleVH$$ViewBinder<T extends com.dalmelor.silknets.travel.adapter.PriceConsultationRvAdapter.PriceConsultationInfoTitleVH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title field is declared as an EditText in the holder, so this cast succeeds only
        // while the layout uses an editable text view for this id; the holder attaches a text
        // watcher to it that stores the title.
        view = finder.findRequiredView(source, R.id.item_price_consultation_title_et, "field 'itemPriceConsultationTitleEt'");
        target.itemPriceConsultationTitleEt = finder.castView(view, R.id.item_price_consultation_title_et, "field 'itemPriceConsultationTitleEt'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_destination_tv, "field 'itemPriceConsultationDestinationTv'");
        target.itemPriceConsultationDestinationTv = finder.castView(view, R.id.item_price_consultation_destination_tv, "field 'itemPriceConsultationDestinationTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_date_tv, "field 'itemPriceConsultationDateTv'");
        target.itemPriceConsultationDateTv = finder.castView(view, R.id.item_price_consultation_date_tv, "field 'itemPriceConsultationDateTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_date_rl, "field 'itemPriceConsultationDateRl'");
        target.itemPriceConsultationDateRl = finder.castView(view, R.id.item_price_consultation_date_rl, "field 'itemPriceConsultationDateRl'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_days_tv, "field 'itemPriceConsultationDaysTv'");
        target.itemPriceConsultationDaysTv = finder.castView(view, R.id.item_price_consultation_days_tv, "field 'itemPriceConsultationDaysTv'");
        // Cast to EditText, the holder's declared type for this field, because the holder listens
        // to its text to store the traveller count.
        view = finder.findRequiredView(source, R.id.item_price_consultation_person_nums_tv, "field 'itemPriceConsultationPersonNumsTv'");
        target.itemPriceConsultationPersonNumsTv = finder.castView(view, R.id.item_price_consultation_person_nums_tv, "field 'itemPriceConsultationPersonNumsTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
        target.itemPriceConsultationMettingPalceEt = finder.castView(view, R.id.item_price_consultation_metting_palce_et, "field 'itemPriceConsultationMettingPalceEt'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
        target.itemPriceConsultationMettingTimeTv = finder.castView(view, R.id.item_price_consultation_metting_time_tv, "field 'itemPriceConsultationMettingTimeTv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_phone_number_et, "field 'itemPriceConsultationPhoneNumberEt'");
        target.itemPriceConsultationPhoneNumberEt = finder.castView(view, R.id.item_price_consultation_phone_number_et, "field 'itemPriceConsultationPhoneNumberEt'");
        // The total price box; the holder attaches its price watcher here, which stores the typed
        // amount in hundredths.
        view = finder.findRequiredView(source, R.id.item_price_consultation_counts_ev, "field 'itemPriceConsultationCountsEv'");
        target.itemPriceConsultationCountsEv = finder.castView(view, R.id.item_price_consultation_counts_ev, "field 'itemPriceConsultationCountsEv'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_currency_tv, "field 'itemPriceConsultationCurrencyTv'");
        target.itemPriceConsultationCurrencyTv = finder.castView(view, R.id.item_price_consultation_currency_tv, "field 'itemPriceConsultationCurrencyTv'");
        // The two radio groups carry the hotel and ticket charge choices; the holder treats the
        // group's child at index 0 as value 0 and any other child as 1, so the order of buttons
        // inside each group in the layout is significant.
        view = finder.findRequiredView(source, R.id.item_price_hotel_charge_rgp, "field 'itemPriceHotelChargeRgp'");
        target.itemPriceHotelChargeRgp = finder.castView(view, R.id.item_price_hotel_charge_rgp, "field 'itemPriceHotelChargeRgp'");
        view = finder.findRequiredView(source, R.id.item_price_ticket_charge_rgp, "field 'itemPriceTicketChargeRgp'");
        target.itemPriceTicketChargeRgp = finder.castView(view, R.id.item_price_ticket_charge_rgp, "field 'itemPriceTicketChargeRgp'");
        // Fields typed as plain View take the found view directly, since any view already is a
        // View; only the presence check applies.
        view = finder.findRequiredView(source, R.id.item_price_consultation_dottedline_v, "field 'itemDottedLineV'");
        target.itemDottedLineV = view;
        view = finder.findRequiredView(source, R.id.item_price_consultation_cost_inner_et, "field 'itemPriceConsultationCostInnerEt'");
        target.itemPriceConsultationCostInnerEt = finder.castView(view, R.id.item_price_consultation_cost_inner_et, "field 'itemPriceConsultationCostInnerEt'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_cost_no_include_et, "field 'itemPriceConsultationCostNoIncludeEt'");
        target.itemPriceConsultationCostNoIncludeEt = finder.castView(view, R.id.item_price_consultation_cost_no_include_et, "field 'itemPriceConsultationCostNoIncludeEt'");
        // The meeting time row is the click target for its date picker and is hidden together with
        // the meeting place rows for some issue types, so the id has to exist in the layout even
        // when the row is hidden.
        view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
        target.itemPriceConsultationMettingTimeLl = finder.castView(view, R.id.item_price_consultation_metting_time_ll, "field 'itemPriceConsultationMettingTimeLl'");
        // The four radio buttons are bound on their own, besides their groups, so the holder can
        // check one directly when it pre-fills the charge choices from existing data.
        view = finder.findRequiredView(source, R.id.item_price_hotel_not_include_rb, "field 'itemPriceHotelNotIncludeRb'");
        target.itemPriceHotelNotIncludeRb = finder.castView(view, R.id.item_price_hotel_not_include_rb, "field 'itemPriceHotelNotIncludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_hotel_include_rb, "field 'itemPriceHotelIncludeRb'");
        target.itemPriceHotelIncludeRb = finder.castView(view, R.id.item_price_hotel_include_rb, "field 'itemPriceHotelIncludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_ticket_not_include_rb, "field 'itemPriceTicketNotIncludeRb'");
        target.itemPriceTicketNotIncludeRb = finder.castView(view, R.id.item_price_ticket_not_include_rb, "field 'itemPriceTicketNotIncludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_ticket_include_rb, "field 'itemPriceTicketIncludeRb'");
        target.itemPriceTicketIncludeRb = finder.castView(view, R.id.item_price_ticket_include_rb, "field 'itemPriceTicketIncludeRb'");
        // The two separator lines and the meeting place row are only shown or hidden by the
        // holder, never read.
        view = finder.findRequiredView(source, R.id.item_price_consultation_metting_palce_line, "field 'itemPriceConsultationMettingPalceLine'");
        target.itemPriceConsultationMettingPalceLine = view;
        view = finder.findRequiredView(source, R.id.item_price_consultation_metting_palce_ll, "field 'itemPriceConsultationMettingPalceLl'");
        target.itemPriceConsultationMettingPalceLl = finder.castView(view, R.id.item_price_consultation_metting_palce_ll, "field 'itemPriceConsultationMettingPalceLl'");
        view = finder.findRequiredView(source, R.id.item_price_consultation_metting_time_line, "field 'itemPriceConsultationMettingTimeLine'");
        target.itemPriceConsultationMettingTimeLine = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views; holder code reaching these fields after unbind
        // would find null.
        target.itemPriceConsultationTitleEt = null;
        target.itemPriceConsultationDestinationTv = null;
        target.itemPriceConsultationDateTv = null;
        target.itemPriceConsultationDateRl = null;
        target.itemPriceConsultationDaysTv = null;
        target.itemPriceConsultationPersonNumsTv = null;
        target.itemPriceConsultationMettingPalceEt = null;
        target.itemPriceConsultationMettingTimeTv = null;
        target.itemPriceConsultationPhoneNumberEt = null;
        target.itemPriceConsultationCountsEv = null;
        target.itemPriceConsultationCurrencyTv = null;
        target.itemPriceHotelChargeRgp = null;
        target.itemPriceTicketChargeRgp = null;
        target.itemDottedLineV = null;
        target.itemPriceConsultationCostInnerEt = null;
        target.itemPriceConsultationCostNoIncludeEt = null;
        target.itemPriceConsultationMettingTimeLl = null;
        target.itemPriceHotelNotIncludeRb = null;
        target.itemPriceHotelIncludeRb = null;
        target.itemPriceTicketNotIncludeRb = null;
        target.itemPriceTicketIncludeRb = null;
        target.itemPriceConsultationMettingPalceLine = null;
        target.itemPriceConsultationMettingPalceLl = null;
        target.itemPriceConsultationMettingTimeLine = null;
    }
}
