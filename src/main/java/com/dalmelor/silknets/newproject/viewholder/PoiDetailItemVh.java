/*
 * Shows the descriptive details of a place as up to seven rows: address, phone, advise text,
 * open-time tags, hotel star rating, restaurant tag and reference price. The constructor inflates
 * the description layout against the RecyclerView parent and binds the fields through the
 * companion ViewBinder. onBindData then fills each row from a PoiDetailBean and sets its
 * container's visibility. A row shows when the bean's text is non-empty, and for the open-time and
 * hotel rows also by getType, with 1 and 2 selecting each.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.beans.PoiDetailBean;

public class PoiDetailItemVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_new_poi_location_iv)
    ImageView itemNewPoiLocationIv;

    @Bind(R.id.item_new_poi_location_tv)
    TextView itemNewPoiLocationTv;

    @Bind(R.id.item_new_poi_tell_iv)
    ImageView itemNewPoiTellIv;

    @Bind(R.id.item_new_poi_tell_tv)
    TextView itemNewPoiTellTv;

    @Bind(R.id.item_new_poi_business_iv)
    ImageView itemNewPoiBusinessIv;

    @Bind(R.id.item_new_poi_business_tv)
    TextView itemNewPoiBusinessTv;

    @Bind(R.id.item_new_poi_opentime_iv)
    ImageView itemNewPoiOpentimeIv;

    @Bind(R.id.item_new_poi_opentime_tv)
    TextView itemNewPoiOpentimeTv;

    @Bind(R.id.item_new_poi_cate_iv)
    ImageView itemNewPoiCateIv;

    @Bind(R.id.item_new_poi_cate_tv)
    TextView itemNewPoiCateTv;

    @Bind(R.id.item_new_poi_hotel_iv)
    ImageView itemNewPoiHotelIv;

    @Bind(R.id.item_new_poi_hotel_tv)
    TextView itemNewPoiHotelTv;

    @Bind(R.id.item_new_poi_pay_iv)
    ImageView itemNewPoiPayIv;

    @Bind(R.id.item_new_poi_pay_tv)
    TextView itemNewPoiPayTv;

    @Bind(R.id.item_new_poi_location_rl)
    RelativeLayout itemNewPoiLocationRl;

    @Bind(R.id.item_new_poi_tell_rl)
    RelativeLayout itemNewPoiTellRl;

    @Bind(R.id.item_new_poi_cate_rl)
    RelativeLayout itemNewPoiCateRl;

    @Bind(R.id.item_new_poi_hotel_rl)
    RelativeLayout itemNewPoiHotelRl;

    @Bind(R.id.item_new_poi_pay_rl)
    RelativeLayout itemNewPoiPayRl;

    @Bind(R.id.item_new_poi_business_rl)
    RelativeLayout itemNewPoiBusinessRl;

    @Bind(R.id.item_new_poi_opentime_rl)
    RelativeLayout itemNewPoiOpentimeRl;

    public PoiDetailItemVh(ViewGroup parent) {
        // Passing parent with attachToRoot false applies the parent's layout parameters to the row
        // but leaves RecyclerView to attach it itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_poi_detail_desc, parent, false));

        ButterKnife.bind(this, itemView);
    }

    /**
     * Each row is set VISIBLE when its data is present and GONE when it is missing, so a recycled
     * holder shows only the rows for the current bind.
     */
    public void onBindData(PoiDetailBean data) {
        // A null bean changes nothing, so the holder keeps whatever the previous bind showed.
        if (data != null) {
            if (!StringUtils.isEmpty(data.getAddress())) {
                itemNewPoiLocationTv.setText(data.getAddress());
                itemNewPoiLocationRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiLocationRl.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(data.getPhone())) {
                itemNewPoiTellTv.setText(data.getPhone());
                itemNewPoiTellRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiTellRl.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(data.getAdvise())) {
                itemNewPoiBusinessTv.setText(data.getAdvise());
                itemNewPoiBusinessRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiBusinessRl.setVisibility(View.GONE);
            }
            // The open-time row shows the tags string, and only for type 1; any other type hides
            // the row even when tags are present.
            if (data.getType() == 1 && !StringUtils.isEmpty(data.getTags())) {
                itemNewPoiOpentimeTv.setText(data.getTags());
                itemNewPoiOpentimeRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiOpentimeRl.setVisibility(View.GONE);
            }

            if (data.getType() == 2) {
                // the five placeholder characters after the label are replaced by star images
                SpannableString msp = new SpannableString("酒店星级 。。。。。");
                // ImageSpan draws a drawable within its bounds, so each one is given its intrinsic
                // size here; without setBounds it would draw with empty bounds.
                Drawable star = itemView.getResources().getDrawable(R.drawable.ic_new_poi_orange_star);
                Drawable starHalf = itemView.getResources().getDrawable(R.drawable.ic_new_poi_orange_half_star);
                Drawable starGrey = itemView.getResources().getDrawable(R.drawable.ic_new_poi_star_grey);
                star.setBounds(0, 0, star.getIntrinsicWidth(), star.getIntrinsicHeight());
                starHalf.setBounds(0, 0, starHalf.getIntrinsicWidth(), starHalf.getIntrinsicHeight());
                starGrey.setBounds(0, 0, starGrey.getIntrinsicWidth(), starGrey.getIntrinsicHeight());
                float starNum = data.getHotelStar();
                // Each of the five positions picks full (1), half (2) or grey (0): full while the
                // rating reaches i + 1, half when any fraction remains, grey otherwise. For a
                // rating of 3.5, positions 0 to 2 are full, position 3 has 0.5 left and is half,
                // and position 4 is grey. A rating of 4.2 gives four full stars and one half, so
                // any fraction shows as a half star.
                for (int i = 0; i < 5; i++) {
                    int starState = starNum >= i + 1 ? 1 : ((starNum - i) > 0 ? 2 : 0);
                    ImageSpan span = new ImageSpan(starState == 0 ? starGrey : (starState == 1 ? star : starHalf), ImageSpan.ALIGN_BASELINE);
                    // Position i covers character i + 5, which skips the label and its trailing
                    // space at indices 0 to 4 and walks the five placeholders at 5 to 9.
                    msp.setSpan(span, i + 5, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                itemNewPoiHotelTv.getPaint().setAntiAlias(true);
                itemNewPoiHotelTv.setText(msp);
                itemNewPoiHotelRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiHotelRl.setVisibility(View.GONE);
            }
            // The restaurant tag fills the category row's text.
            if (!StringUtils.isEmpty(data.getRestaurantTag())) {
                itemNewPoiCateTv.setText(data.getRestaurantTag());
                itemNewPoiCateRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiCateRl.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(data.getRefPrice())) {
                SpannableString ss = new SpannableString("参考价格：" + data.getRefPrice());
                // The colour span covers the whole string, prefix included, so the label and the
                // price both use the price colour.
                ss.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.poi_detail_price_color)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemNewPoiPayTv.getPaint().setAntiAlias(true);
                itemNewPoiPayTv.setText(ss);
                itemNewPoiPayRl.setVisibility(View.VISIBLE);
            } else {
                itemNewPoiPayRl.setVisibility(View.GONE);
            }

        }
    }
}
