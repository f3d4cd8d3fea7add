/*
 * Shows one saved point of interest in a RecyclerView row: the constructor inflates
 * item_poi_collect and lets ButterKnife fill the view fields, then bindData writes the title,
 * image, rating, ranking text and comment count from a CollectItemBean. The secondary line depends
 * on the type: today's opening hours for 1, a starting price for 2, a restaurant tag otherwise. A
 * click goes to the supplied callback or, without one, opens PoiDetailActivity.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.bean.CollectItemBean;
import com.dalmelor.silknets.newproject.personal.List2ItemDetailCallBack;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The view fields stay non-private so the ButterKnife binder in this package can assign them.
 */
public class CollectPoiItemVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_poi_map_sdv)
    SimpleDraweeView itemPoiMapSdv;
    @Bind(R.id.item_poi_map_name_tv)
    TextView itemPoiMapNameTv;
    @Bind(R.id.item_poi_map_rankdesc_tv)
    TextView itemPoiMapRankdescTv;
    @Bind(R.id.item_poi_map_price_tv)
    TextView itemPoiMapPriceTv;
    @Bind(R.id.item_poi_map_score_tv)
    TextView itemPoiMapScoreTv;
    @Bind(R.id.item_poi_map_score_rsv)
    RatingStarView itemPoiMapScoreRsv;
    @Bind(R.id.item_poi_map_comment_count_tv)
    TextView itemPoiMapCommentCountTv;
    @Bind(R.id.item_poi_map_collect_iv)
    ImageView itemPoiMapCollectIv;
    /**
     * Optional; when null, a click starts PoiDetailActivity itself instead of delegating.
     */
    private List2ItemDetailCallBack callBack;

    public CollectPoiItemVh(ViewGroup parent, List2ItemDetailCallBack callBack) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the root's layout params are resolved.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_collect, parent, false));
        // Must run before the next two lines, which dereference bound fields.
        ButterKnife.bind(this, itemView);
        // The bar always draws five stars; bindData only sets the rating.
        itemPoiMapScoreRsv.setStarNum(5);
        // Made visible once here and never hidden by bindData, so every row shows the collect
        // icon.
        itemPoiMapCollectIv.setVisibility(View.VISIBLE);
        this.callBack = callBack;
    }

    /**
     * A null data leaves the row showing whatever the recycled holder last displayed, including
     * its old click listener.
     */
    public void bindData(final CollectItemBean data, final int position) {
        if (data != null) {
            itemPoiMapNameTv.setText(data.getTitle());
            // Requests a 120 dp wide WebP; getImg must be non-null because ImageUrlUtil calls
            // startsWith on it.
            itemPoiMapSdv.setImageURI(ImageUrlUtil.getImgFormatUri(itemView.getContext(), data.getImg(), 120));
            // A negative star count is drawn as 0 while the score text below prints the raw value,
            // so a star of -1 shows an empty bar beside the text -1.
            itemPoiMapScoreRsv.setRating(data.getStar() < 0 ? 0 : data.getStar());
            itemPoiMapRankdescTv.setText(data.getRankingDesc());
            itemPoiMapScoreTv.setText(String.valueOf(data.getStar()));
            // A count of 12 appears as '(12)'.
            itemPoiMapCommentCountTv.setText("(" + data.getCommentNum() + ")");
            // Each branch sets visibility explicitly because a recycled holder may still carry
            // INVISIBLE from a previous item.
            if (data.getType() == 1) {
                if (!StringUtils.isEmpty(data.getBusinessHours())) {
                    itemPoiMapPriceTv.setVisibility(View.VISIBLE);
                    // Hours text containing '周' is shown whole in the else branch; any other text
                    // is parsed into per-day entries and only today's entry is shown.
                    if(data.getBusinessHours().indexOf("周") < 0){
                        Calendar c = Calendar.getInstance();
                        // The weekday is taken in GMT+8 whatever the device's zone, so near
                        // midnight it can differ from the local calendar day.
                        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                        // Calendar starts the week on Sunday; map to "1" = Monday ... "7" = Sunday
                        String mWay = String.valueOf((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
                        // Each case below looks for the day name that matches mWay. If no target
                        // matches, the view stays VISIBLE with empty text.
                        itemPoiMapPriceTv.setText("");
                        // StringUtils.getOfficeHours splits the hours text into entries read
                        // through getDay and getFirst.
                        List<StringUtils.Target> targets = StringUtils.getOfficeHours(data.getBusinessHours());
                        // On a Wednesday DAY_OF_WEEK is 4, so mWay is (4 + 5) % 7 + 1 = 3 and case
                        // "3" looks for 星期三; the formula only yields 1 to 7.
                        switch (mWay){
                            case "1":
                                // The loop does not stop at a match, so with several entries for
                                // the same day the last one sets the text, while an empty first
                                // period in any of them leaves the view INVISIBLE.
                                for(StringUtils.Target target:targets){
                                    if("星期一".equals(target.getDay())){
                                        // An empty first period hides the line with INVISIBLE,
                                        // which keeps its space in the layout.
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            // Only the first period is shown, after the
                                            // business-hours label.
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                            case "2":
                                for(StringUtils.Target target:targets){
                                    if("星期二".equals(target.getDay())){
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                            case "3":
                                for(StringUtils.Target target:targets){
                                    if("星期三".equals(target.getDay())){
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                            case "4":
                                for(StringUtils.Target target:targets){
                                    if("星期四".equals(target.getDay())){
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                            case "5":
                                for(StringUtils.Target target:targets){
                                    if("星期五".equals(target.getDay())){
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                            case "6":
                                for(StringUtils.Target target:targets){
                                    if("星期六".equals(target.getDay())){
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                            case "7":
                                for(StringUtils.Target target:targets){
                                    if("星期日".equals(target.getDay())){
                                        if(TextUtils.isEmpty(target.getFirst())){
                                            itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                                        }else {
                                            itemPoiMapPriceTv.setText("营业时间:"+target.getFirst());
                                        }
                                    }
                                }
                                break;
                        }
                    }else {
                        // The view was made VISIBLE above, so the whole hours text is shown after
                        // the same label.
                        itemPoiMapPriceTv.setText("营业时间:" + data.getBusinessHours());
                    }
                } else {
                    itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                }
            } else if (data.getType() == 2) {
                if (!StringUtils.isEmpty(data.getPriceDesc())) {
                    // The suffix '起' is appended, e.g. a price description of 100 shows as '100起'.
                    itemPoiMapPriceTv.setText(data.getPriceDesc() + "起");
                    itemPoiMapPriceTv.setVisibility(View.VISIBLE);
                } else {
                    itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                }
            } else {
                // Any type other than 1 or 2, including 0, ends up here and shows the restaurant
                // tag.
                if (!StringUtils.isEmpty(data.getRestaurantTag())) {
                    itemPoiMapPriceTv.setText(data.getRestaurantTag());
                    itemPoiMapPriceTv.setVisibility(View.VISIBLE);
                } else {
                    itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
                }
            }

            // A new listener is set on each bind, replacing the one from the row's previous item,
            // and captures this item's data and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // The callback gets the id, type and bind-time position and handles
                        // navigation itself.
                        callBack.jump2Detail(data.getPoiId(), data.getType(), position);
                    } else {
                        // Started from the item view's context with the id, type and position as
                        // extras under these three keys.
                        Intent intent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                        intent.putExtra("NEW_POI_ID", data.getPoiId());
                        intent.putExtra("NEW_POI_TYPE", data.getType());
                        intent.putExtra("NEW_POI_INDEX", position);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
