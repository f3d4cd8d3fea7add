/*
 * Fills every view field of the price-detail head holder from its row layout. For each id,
 * findRequiredView finds the view and fails with the quoted field name when the layout lacks that
 * id; castView then casts the view to the field's declared type. Fields declared as plain View are
 * assigned without a cast. unbind sets all the same fields back to null, so the two methods must
 * stay in step whenever a field is added or renamed.
 */
package com.dalmelor.silknets.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PriceConsultationDetailRvAdapter$PriceConsultationDetailInfoHeadVH$$ViewBinder<T extends PriceConsultationDetailRvAdapter.PriceConsultationDetailInfoHeadVH> implements ButterKnife.ViewBinder<T> {
    /**
     * The holder's constructor calls ButterKnife.bind, which lands here; once it returns,
     * onBindData in the adapter can use every field without null checks.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title view receives the inquiry title from IssuePriceInfo.getTitle in onBindData.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_title_tv, "field 'itemIssuePriceDetialTitleTv'");
        target.itemIssuePriceDetialTitleTv = finder.castView(view, R.id.item_issue_price_detial_title_tv, "field 'itemIssuePriceDetialTitleTv'");
        // text1 and image1 use generic ids that the remark row also binds; each holder looks them
        // up only inside its own row, so the shared ids do not clash.
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        // The guide list container is a click target that opens RewardGuideActivity, and it is
        // hidden for issue types other than 17 and 18.
        view = finder.findRequiredView(source, R.id.issue_price_detial_guide_list, "field 'issuePriceDetialGuideList'");
        target.issuePriceDetialGuideList = finder.castView(view, R.id.issue_price_detial_guide_list, "field 'issuePriceDetialGuideList'");
        // The grid inside the container gets an ItemIssuePriceDetialGuideListGvAdapter only when
        // the inquiry has responders.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_guide_list_gv, "field 'itemIssuePriceDetialGuideListGv'");
        target.itemIssuePriceDetialGuideListGv = finder.castView(view, R.id.item_issue_price_detial_guide_list_gv, "field 'itemIssuePriceDetialGuideListGv'");
        // These four text views show the destination, departure date, trip length and traveller
        // count. onBindData writes the first three only when their source data is present, so
        // otherwise they keep whatever they showed before.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_destination_tv, "field 'itemIssuePriceDetialDestinationTv'");
        target.itemIssuePriceDetialDestinationTv = finder.castView(view, R.id.item_issue_price_detial_destination_tv, "field 'itemIssuePriceDetialDestinationTv'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_date_tv, "field 'itemIssuePriceDetialDateTv'");
        target.itemIssuePriceDetialDateTv = finder.castView(view, R.id.item_issue_price_detial_date_tv, "field 'itemIssuePriceDetialDateTv'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_days_tv, "field 'itemIssuePriceDetialDaysTv'");
        target.itemIssuePriceDetialDaysTv = finder.castView(view, R.id.item_issue_price_detial_days_tv, "field 'itemIssuePriceDetialDaysTv'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_person_nums_tv, "field 'itemIssuePriceDetialPersonNumsTv'");
        target.itemIssuePriceDetialPersonNumsTv = finder.castView(view, R.id.item_issue_price_detial_person_nums_tv, "field 'itemIssuePriceDetialPersonNumsTv'");
        // The meeting place and time text views sit inside the row containers bound below; both
        // are written only when the issue type is neither 18 nor 20.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_metting_palce_tv, "field 'itemIssuePriceDetialMettingPalceTv'");
        target.itemIssuePriceDetialMettingPalceTv = finder.castView(view, R.id.item_issue_price_detial_metting_palce_tv, "field 'itemIssuePriceDetialMettingPalceTv'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_metting_time_tv, "field 'itemIssuePriceDetialMettingTimeTv'");
        target.itemIssuePriceDetialMettingTimeTv = finder.castView(view, R.id.item_issue_price_detial_metting_time_tv, "field 'itemIssuePriceDetialMettingTimeTv'");
        // Receives the total cost divided by 100, with a currency sign before it and a unit word
        // after it.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_price_tv, "field 'itemIssuePriceDetialPriceTv'");
        target.itemIssuePriceDetialPriceTv = finder.castView(view, R.id.item_issue_price_detial_price_tv, "field 'itemIssuePriceDetialPriceTv'");
        // For this hotel pair and its group, onBindData checks the no-include button when
        // getIncludeHotelCharge is 0 and the include button for any other value.
        view = finder.findRequiredView(source, R.id.item_price_hotel_charge_no_include_rb, "field 'itemPriceHotelChargeNoIncludeRb'");
        target.itemPriceHotelChargeNoIncludeRb = finder.castView(view, R.id.item_price_hotel_charge_no_include_rb, "field 'itemPriceHotelChargeNoIncludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_hotel_charge_include_rb, "field 'itemPriceHotelChargeIncludeRb'");
        target.itemPriceHotelChargeIncludeRb = finder.castView(view, R.id.item_price_hotel_charge_include_rb, "field 'itemPriceHotelChargeIncludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_hotel_charge_rgp, "field 'itemPriceHotelChargeRgp'");
        target.itemPriceHotelChargeRgp = finder.castView(view, R.id.item_price_hotel_charge_rgp, "field 'itemPriceHotelChargeRgp'");
        // The ticket charge follows the same scheme, driven by getIncludeTicketCharge; the field
        // spelled Nclude is the include button.
        view = finder.findRequiredView(source, R.id.item_price_ticket_charge_no_include_rb, "field 'itemPriceTicketChargeNoIncludeRb'");
        target.itemPriceTicketChargeNoIncludeRb = finder.castView(view, R.id.item_price_ticket_charge_no_include_rb, "field 'itemPriceTicketChargeNoIncludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_ticket_charge_nclude_rb, "field 'itemPriceTicketChargeNcludeRb'");
        target.itemPriceTicketChargeNcludeRb = finder.castView(view, R.id.item_price_ticket_charge_nclude_rb, "field 'itemPriceTicketChargeNcludeRb'");
        view = finder.findRequiredView(source, R.id.item_price_ticket_charge_rgp, "field 'itemPriceTicketChargeRgp'");
        target.itemPriceTicketChargeRgp = finder.castView(view, R.id.item_price_ticket_charge_rgp, "field 'itemPriceTicketChargeRgp'");
        // The fee-included and fee-excluded texts are replaced only when the matching string is
        // non-empty.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_price_include_tv, "field 'itemIssuePriceDetialPriceIncludeTv'");
        target.itemIssuePriceDetialPriceIncludeTv = finder.castView(view, R.id.item_issue_price_detial_price_include_tv, "field 'itemIssuePriceDetialPriceIncludeTv'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_price_uninclude_tv, "field 'itemIssuePriceDetialPriceUnincludeTv'");
        target.itemIssuePriceDetialPriceUnincludeTv = finder.castView(view, R.id.item_issue_price_detial_price_uninclude_tv, "field 'itemIssuePriceDetialPriceUnincludeTv'");
        // The empty-state image is a second click target that starts the same RewardGuideActivity
        // intent as the guide list.
        view = finder.findRequiredView(source, R.id.item_issue_price_detail_empty_view, "field 'itemIssuePriceDetailEmptyView'");
        target.itemIssuePriceDetailEmptyView = finder.castView(view, R.id.item_issue_price_detail_empty_view, "field 'itemIssuePriceDetailEmptyView'");
        // Hidden together with the guide list when the issue type is not 17 or 18.
        view = finder.findRequiredView(source, R.id.line_guide_iv, "field 'lineGuideIv'");
        target.lineGuideIv = finder.castView(view, R.id.line_guide_iv, "field 'lineGuideIv'");
        // The meeting separator lines are declared as plain View, so they are assigned directly
        // with no cast.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_metting_palce_line, "field 'itemIssuePriceDetialMettingPalceLine'");
        target.itemIssuePriceDetialMettingPalceLine = view;
        // Each meeting row container is shown or hidden together with its separator line.
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_metting_palce_ll, "field 'itemIssuePriceDetialMettingPalceLl'");
        target.itemIssuePriceDetialMettingPalceLl = finder.castView(view, R.id.item_issue_price_detial_metting_palce_ll, "field 'itemIssuePriceDetialMettingPalceLl'");
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_metting_time_line, "field 'itemIssuePriceDetialMettingTimeLine'");
        target.itemIssuePriceDetialMettingTimeLine = view;
        view = finder.findRequiredView(source, R.id.item_issue_price_detial_metting_time_ll, "field 'itemIssuePriceDetialMettingTimeLl'");
        target.itemIssuePriceDetialMettingTimeLl = finder.castView(view, R.id.item_issue_price_detial_metting_time_ll, "field 'itemIssuePriceDetialMettingTimeLl'");
    }

    /**
     * Clears every field set in bind so the holder no longer refers to the row's views; any field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.itemIssuePriceDetialTitleTv = null;
        target.text1 = null;
        target.image1 = null;
        target.issuePriceDetialGuideList = null;
        target.itemIssuePriceDetialGuideListGv = null;
        target.itemIssuePriceDetialDestinationTv = null;
        target.itemIssuePriceDetialDateTv = null;
        target.itemIssuePriceDetialDaysTv = null;
        target.itemIssuePriceDetialPersonNumsTv = null;
        target.itemIssuePriceDetialMettingPalceTv = null;
        target.itemIssuePriceDetialMettingTimeTv = null;
        target.itemIssuePriceDetialPriceTv = null;
        target.itemPriceHotelChargeNoIncludeRb = null;
        target.itemPriceHotelChargeIncludeRb = null;
        target.itemPriceHotelChargeRgp = null;
        target.itemPriceTicketChargeNoIncludeRb = null;
        target.itemPriceTicketChargeNcludeRb = null;
        target.itemPriceTicketChargeRgp = null;
        target.itemIssuePriceDetialPriceIncludeTv = null;
        target.itemIssuePriceDetialPriceUnincludeTv = null;
        target.itemIssuePriceDetailEmptyView = null;
        target.lineGuideIv = null;
        target.itemIssuePriceDetialMettingPalceLine = null;
        target.itemIssuePriceDetialMettingPalceLl = null;
        target.itemIssuePriceDetialMettingTimeLine = null;
        target.itemIssuePriceDetialMettingTimeLl = null;
    }
}
