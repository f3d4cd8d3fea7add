/*
 * Binds the thirty-three views of the single header row of the trip detail list to the header
 * holder's fields, and clears them again on unbind. bind runs when the header holder's constructor
 * calls ButterKnife.bind; for each field it finds the view with the listed id inside source,
 * throwing if the layout lacks it, and casts it to the field's type. The fields fall into groups
 * that onBindViewHolder fills: cover picture and title, the score row, the guide's profile, the
 * meeting point, group size and days rows, the cost texts, the service description and the product
 * type.
 */
package com.dalmelor.silknets.local.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class LocalTripDetailAdapter$LGHeadViewHolder$$ViewBinder<T extends com.dalmelor.silknets.local.adapter.LocalTripDetailAdapter.LGHeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Cover picture: onBindViewHolder shows the first trip image here and opens the full picture
    // list when it is tapped.
    view = finder.findRequiredView(source, R.id.img_local_trip_detail_head_picture, "field 'imgLocalTripDetailHeadPicture'");
    target.imgLocalTripDetailHeadPicture = finder.castView(view, R.id.img_local_trip_detail_head_picture, "field 'imgLocalTripDetailHeadPicture'");
    view = finder.findRequiredView(source, R.id.txt_local_trip_detail_tripname, "field 'txtLocalTripDetailTripname'");
    target.txtLocalTripDetailTripname = finder.castView(view, R.id.txt_local_trip_detail_tripname, "field 'txtLocalTripDetailTripname'");
    // Rating bar, score text and review-count text, plus the row that holds them; onBindViewHolder
    // hides the bar and score text when the score is zero or less, the count text when there are
    // no reviews, and the whole row when both hold.
    view = finder.findRequiredView(source, R.id.item_localtrip_title_suggest_prb, "field 'itemLocaltripTitleSuggestPrb'");
    target.itemLocaltripTitleSuggestPrb = finder.castView(view, R.id.item_localtrip_title_suggest_prb, "field 'itemLocaltripTitleSuggestPrb'");
    view = finder.findRequiredView(source, R.id.text_local_trip_commentPoint, "field 'textLocalTripCommentPoint'");
    target.textLocalTripCommentPoint = finder.castView(view, R.id.text_local_trip_commentPoint, "field 'textLocalTripCommentPoint'");
    // The id and field names differ here: the view with id text_local_trip_evaluate is stored in
    // textLocalTripCommentEvaluate, and the error text names that field.
    view = finder.findRequiredView(source, R.id.text_local_trip_evaluate, "field 'textLocalTripCommentEvaluate'");
    target.textLocalTripCommentEvaluate = finder.castView(view, R.id.text_local_trip_evaluate, "field 'textLocalTripCommentEvaluate'");
    view = finder.findRequiredView(source, R.id.linear_local_trip_detail_score, "field 'linearLocalTripDetailScore'");
    target.linearLocalTripDetailScore = finder.castView(view, R.id.linear_local_trip_detail_score, "field 'linearLocalTripDetailScore'");
    // Receives the image count followed by a unit suffix, taken from the size of the trip's image
    // list.
    view = finder.findRequiredView(source, R.id.txt_local_trip_detail_picture_number, "field 'txtLocalTripDetailPictureNumber'");
    target.txtLocalTripDetailPictureNumber = finder.castView(view, R.id.txt_local_trip_detail_picture_number, "field 'txtLocalTripDetailPictureNumber'");
    // Guide profile block: avatar, gender icon, name, age and certification text; the block's
    // outer container is bound last, under realtivie_personal_head.
    view = finder.findRequiredView(source, R.id.img_personal_head_picture, "field 'imgPersonalHeadPicture'");
    target.imgPersonalHeadPicture = finder.castView(view, R.id.img_personal_head_picture, "field 'imgPersonalHeadPicture'");
    // Gets one of two gender icons, chosen by comparing the guide's gender with a fixed literal.
    view = finder.findRequiredView(source, R.id.img_personal_head_sex, "field 'imgPersonalHeadSex'");
    target.imgPersonalHeadSex = finder.castView(view, R.id.img_personal_head_sex, "field 'imgPersonalHeadSex'");
    view = finder.findRequiredView(source, R.id.relative_personal_head_picture, "field 'relativePersonalHeadPicture'");
    target.relativePersonalHeadPicture = finder.castView(view, R.id.relative_personal_head_picture, "field 'relativePersonalHeadPicture'");
    view = finder.findRequiredView(source, R.id.txt_personal_head_name, "field 'txtPersonalHeadName'");
    target.txtPersonalHeadName = finder.castView(view, R.id.txt_personal_head_name, "field 'txtPersonalHeadName'");
    view = finder.findRequiredView(source, R.id.txt_personal_head_age, "field 'txtPersonalHeadAge'");
    target.txtPersonalHeadAge = finder.castView(view, R.id.txt_personal_head_age, "field 'txtPersonalHeadAge'");
    view = finder.findRequiredView(source, R.id.txt_personal_head_certification, "field 'txtPersonalHeadCertification'");
    target.txtPersonalHeadCertification = finder.castView(view, R.id.txt_personal_head_certification, "field 'txtPersonalHeadCertification'");
    // Meeting point row: icon, hint, arrow, place text and the row container. Of these, the
    // adapter's head binding writes only the place text.
    view = finder.findRequiredView(source, R.id.local_detail_metting_point_iv, "field 'localDetailMettingPointIv'");
    target.localDetailMettingPointIv = finder.castView(view, R.id.local_detail_metting_point_iv, "field 'localDetailMettingPointIv'");
    view = finder.findRequiredView(source, R.id.local_detail_metting_point_hint_tv, "field 'localDetailMettingPointHintTv'");
    target.localDetailMettingPointHintTv = finder.castView(view, R.id.local_detail_metting_point_hint_tv, "field 'localDetailMettingPointHintTv'");
    view = finder.findRequiredView(source, R.id.local_detail_metting_point_right_iv, "field 'localDetailMettingPointRightIv'");
    target.localDetailMettingPointRightIv = finder.castView(view, R.id.local_detail_metting_point_right_iv, "field 'localDetailMettingPointRightIv'");
    view = finder.findRequiredView(source, R.id.local_detail_metting_point_tv, "field 'localDetailMettingPointTv'");
    target.localDetailMettingPointTv = finder.castView(view, R.id.local_detail_metting_point_tv, "field 'localDetailMettingPointTv'");
    view = finder.findRequiredView(source, R.id.local_detail_metting_point_rl, "field 'localDetailMettingPointRl'");
    target.localDetailMettingPointRl = finder.castView(view, R.id.local_detail_metting_point_rl, "field 'localDetailMettingPointRl'");
    // Group size row: an icon, the count text and the container around them, all required in the
    // header layout.
    view = finder.findRequiredView(source, R.id.local_detail_number_iv, "field 'localDetailNumberIv'");
    target.localDetailNumberIv = finder.castView(view, R.id.local_detail_number_iv, "field 'localDetailNumberIv'");
    view = finder.findRequiredView(source, R.id.local_detail_person_number_tv, "field 'localDetailPersonNumberTv'");
    target.localDetailPersonNumberTv = finder.castView(view, R.id.local_detail_person_number_tv, "field 'localDetailPersonNumberTv'");
    view = finder.findRequiredView(source, R.id.local_detail_person_number_rl, "field 'localDetailPersonNumberRl'");
    target.localDetailPersonNumberRl = finder.castView(view, R.id.local_detail_person_number_rl, "field 'localDetailPersonNumberRl'");
    // Days row icon and container; the days text itself, local_detail_person_preDays_tv, is bound
    // further down and receives the getPreDays value.
    view = finder.findRequiredView(source, R.id.local_detail_days_iv, "field 'localDetailDaysIv'");
    target.localDetailDaysIv = finder.castView(view, R.id.local_detail_days_iv, "field 'localDetailDaysIv'");
    view = finder.findRequiredView(source, R.id.local_detail_person_days_rl, "field 'localDetailPersonDaysRl'");
    target.localDetailPersonDaysRl = finder.castView(view, R.id.local_detail_person_days_rl, "field 'localDetailPersonDaysRl'");
    // Cost section: a heading and text for what the fee contains, then a heading and text for what
    // it excludes; the two texts take getFeeContain and getFeeNotContain.
    view = finder.findRequiredView(source, R.id.local_cost_details_head, "field 'localCostDetailsHead'");
    target.localCostDetailsHead = finder.castView(view, R.id.local_cost_details_head, "field 'localCostDetailsHead'");
    view = finder.findRequiredView(source, R.id.local_cost_details, "field 'localCostDetails'");
    target.localCostDetails = finder.castView(view, R.id.local_cost_details, "field 'localCostDetails'");
    view = finder.findRequiredView(source, R.id.local_cost_undetails_head, "field 'localCostUndetailsHead'");
    target.localCostUndetailsHead = finder.castView(view, R.id.local_cost_undetails_head, "field 'localCostUndetailsHead'");
    view = finder.findRequiredView(source, R.id.local_cost_undetails, "field 'localCostUndetails'");
    target.localCostUndetails = finder.castView(view, R.id.local_cost_undetails, "field 'localCostUndetails'");
    // Long-form service description, filled from getDescription.
    view = finder.findRequiredView(source, R.id.txt_service_detail, "field 'txtServiceDetail'");
    target.txtServiceDetail = finder.castView(view, R.id.txt_service_detail, "field 'txtServiceDetail'");
    // Product type icon and label, set by onBindViewHolder for product types 1 to 4.
    view = finder.findRequiredView(source, R.id.local_detail_type_img, "field 'localDetailTypeImg'");
    target.localDetailTypeImg = finder.castView(view, R.id.local_detail_type_img, "field 'localDetailTypeImg'");
    view = finder.findRequiredView(source, R.id.local_detail_type_tv, "field 'localDetailTypeTv'");
    target.localDetailTypeTv = finder.castView(view, R.id.local_detail_type_tv, "field 'localDetailTypeTv'");
    // Bound after the type views although the holder declares it before the days container; each
    // lookup stands alone, so this order has no effect.
    view = finder.findRequiredView(source, R.id.local_detail_person_preDays_tv, "field 'localDetailPersonalPredaysTv'");
    target.localDetailPersonalPredaysTv = finder.castView(view, R.id.local_detail_person_preDays_tv, "field 'localDetailPersonalPredaysTv'");
    // Trip-detail container, made visible for product type 1 and hidden for types 2 to 4.
    view = finder.findRequiredView(source, R.id.relative_local_service_detail_trip_detail, "field 'relativeLocalServiceDetailTripDetail'");
    target.relativeLocalServiceDetailTripDetail = finder.castView(view, R.id.relative_local_service_detail_trip_detail, "field 'relativeLocalServiceDetailTripDetail'");
    // Tapping this container opens the guide's detail screen with the trip's user id.
    view = finder.findRequiredView(source, R.id.realtivie_personal_head, "field 'realtiviePersonalHead'");
    target.realtiviePersonalHead = finder.castView(view, R.id.realtivie_personal_head, "field 'realtiviePersonalHead'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all thirty-three fields set in bind, in the same order, so an unbound holder keeps no
    // view references.
    target.imgLocalTripDetailHeadPicture = null;
    target.txtLocalTripDetailTripname = null;
    target.itemLocaltripTitleSuggestPrb = null;
    target.textLocalTripCommentPoint = null;
    target.textLocalTripCommentEvaluate = null;
    target.linearLocalTripDetailScore = null;
    target.txtLocalTripDetailPictureNumber = null;
    target.imgPersonalHeadPicture = null;
    target.imgPersonalHeadSex = null;
    target.relativePersonalHeadPicture = null;
    target.txtPersonalHeadName = null;
    target.txtPersonalHeadAge = null;
    target.txtPersonalHeadCertification = null;
    target.localDetailMettingPointIv = null;
    target.localDetailMettingPointHintTv = null;
    target.localDetailMettingPointRightIv = null;
    target.localDetailMettingPointTv = null;
    target.localDetailMettingPointRl = null;
    target.localDetailNumberIv = null;
    target.localDetailPersonNumberTv = null;
    target.localDetailPersonNumberRl = null;
    target.localDetailDaysIv = null;
    target.localDetailPersonDaysRl = null;
    target.localCostDetailsHead = null;
    target.localCostDetails = null;
    target.localCostUndetailsHead = null;
    target.localCostUndetails = null;
    target.txtServiceDetail = null;
    target.localDetailTypeImg = null;
    target.localDetailTypeTv = null;
    target.localDetailPersonalPredaysTv = null;
    target.relativeLocalServiceDetailTripDetail = null;
    target.realtiviePersonalHead = null;
  }
}
