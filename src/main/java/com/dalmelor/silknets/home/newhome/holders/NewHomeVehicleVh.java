/*
 * Shows one feed item as a row with a styled price and title line, a Fresco image, a category
 * icon, stars and a reply count. It also handles the row click. The constructor inflates and binds
 * the row. bindData writes each widget and sets a listener that acts on types 9, 11 and 12 only.
 * For type 9, the click first posts the position set by setPositon on the default EventBus, then
 * opens the detail screen for a result.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

import de.greenrobot.event.EventBus;

public class NewHomeVehicleVh extends RecyclerView.ViewHolder {
    @Bind(R.id.item_new_home_vehicle_sdv)
    SimpleDraweeView itemNewHomeVehicleSdv;
    @Bind(R.id.item_new_home_cate_tag_iv)
    ImageView itemNewHomeCateTagIv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_vehicle_content_tv)
    TextView itemNewHomeVehicleContentTv;
    @Bind(R.id.item_new_home_vehicle_score_prb)
    RatingStarView itemNewHomeVehicleScorePrb;
    @Bind(R.id.item_new_home_vehicle_reply_count_tv)
    TextView itemNewHomeVehicleReplyCountTv;
    @Bind(R.id.item_new_home_vehicle_ll)
    LinearLayout itemNewHomeVehicleLl;

    private int  positon=0;//点击时通过EventBus发送的位置

    /**
     * This must be called before the row can be clicked, or the post sends the default 0 or the
     * value left by the row's previous item.
     */
    public void setPositon(int positon) {
        this.positon = positon;
    }

    private Context mContext;

    /**
     * The row is inflated without a parent. The context must be a JlkfMainActivity for type-9
     * clicks to work.
     */
    public NewHomeVehicleVh(Context mContext) {
        super(LayoutInflater.from(mContext).inflate(R.layout.item_new_home_vehicle, null));
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
    }

    /**
     * A null item leaves the row unchanged.
     */
    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            // The text is the price, four spaces, then the title. The three spans cover only [0,
            // priceDesc length). For example, with a price of "¥200" the span covers characters 0
            // to 3, which are drawn 1.2 times larger, bold and in #333333. The spaces and the
            // title keep the default style.
            SpannableString msp = new SpannableString(data.getPriceDesc() + "    " + data.getTitle());
            //价格部分加粗且放大
            msp.setSpan(new RelativeSizeSpan(1.2f), 0, data.getPriceDesc().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, data.getPriceDesc().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            msp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, data.getPriceDesc().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            itemNewHomeVehicleContentTv.getPaint().setAntiAlias(true);
            itemNewHomeVehicleContentTv.setText(msp);
            itemNewHomeVehicleScorePrb.setStarNum(5);
            itemNewHomeVehicleScorePrb.setRating(data.getStar());
            // The comment count is put into the txt_new_home_reply_count format string.
            itemNewHomeVehicleReplyCountTv.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_reply_count), data.getCommentNum()));
            // With no images the image is cleared, so a recycled row does not keep the old image.
            if (data.getImages() != null && data.getImages().size() > 0) {
                // Only the first image is shown, as a full-format URI passed to the Fresco view.
                itemNewHomeVehicleSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(itemView.getContext(), data.getImages().get(0)));
            } else {
                itemNewHomeVehicleSdv.setImageURI((Uri) null);
            }
            // Types other than 9, 11 and 12 have no tag icon, so the icon is cleared for them.
            if (data.getType() == 9) {
                itemNewHomeCateTagIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ico_experience_rec));
            } else if (data.getType() == 11) {//本地向导
                itemNewHomeCateTagIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ico_guid_hom));
            } else if (data.getType() == 12) {//用车推荐
                itemNewHomeCateTagIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ico_car_rec));
            } else {
                itemNewHomeCateTagIv.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (data.getType()) {
                        // Type 9 posts the boxed position before starting the screen. This lets
                        // subscribers know which row was opened before the result comes back with
                        // request code 0x30, the same code NewHomeTypeZero uses.
                        case 9:
                            // 通过EventBus发送所点击item的位置
                            EventBus.getDefault().post(positon);

                            Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                            intent.putExtra("detailId", data.getId());
                            ((JlkfMainActivity) mContext).startActivityForResult(intent, 0x30);

                            break;

                        // Types 11 and 12 open the same LocalTripDetailActivity with "posttripid".
                        // Only the icon chosen in bindData tells them apart.
                        case 11://本地向导
                            Intent intent11 = new Intent(mContext, LocalTripDetailActivity.class);
                            intent11.putExtra("posttripid", data.getId());
                            mContext.startActivity(intent11);
                            break;
                        case 12://用车推荐
                            Intent intent12 = new Intent(mContext, LocalTripDetailActivity.class);
                            intent12.putExtra("posttripid", data.getId());
                            mContext.startActivity(intent12);
                            break;

                        // Every other type, including 10 and 13, does nothing when clicked.
                        default:

                            break;
                    }
                }
            });
        }
    }

}
