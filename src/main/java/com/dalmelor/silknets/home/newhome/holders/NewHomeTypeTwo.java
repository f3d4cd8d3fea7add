/*
 * Fills a home-feed row from a NewHomeItemBean: it shows the title and description when present,
 * up to three images, a five-star rating, and comment and view counts. A tap starts a screen
 * picked by the bean's type. The constructor inflates the row layout and runs ButterKnife to set
 * the annotated fields. bindData writes the bean into them and registers a click listener holding
 * that bean. Before loading pictures, every bind blanks all three image views, so rows with fewer
 * images show empty slots.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;

public class NewHomeTypeTwo extends RecyclerView.ViewHolder{
    /**
     * The annotated fields are not private because the binder in this package assigns them
     * directly. They are null until ButterKnife.bind runs in the constructor.
     */
    @Bind(R.id.txv_title)
    TextView txvTitle;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.txv_content)
    TextView txvContent;
    @Bind(R.id.rs_view)
    RatingStarView rsView;
    @Bind(R.id.txv_commont)
    TextView txvCommont;
    @Bind(R.id.txv_click)
    TextView txvClick;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.img_3)
    ImageView img3;
    /**
     * The context saved at construction is used by most click routes to start activities. Type 9
     * needs it to be a JlkfMainActivity.
     */
    private Context mContext;

    public NewHomeTypeTwo(Context context){
        // Inflating with a null parent returns the unattached root view, which super stores as
        // itemView.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_type_two, null));
        // This must come after super, since itemView is only set there. It throws if any of the
        // eight ids is missing from the layout.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    /**
     * A null bean leaves every view and the existing click listener exactly as the previous call
     * set them.
     */
    public void bindData(final NewHomeItemBean data){
        if(data != null){
            // isEmpty is true for both null and an empty string. Either one hides the title with
            // GONE, and a non-empty title later restores VISIBLE.
            if(TextUtils.isEmpty(data.getTitle())){
                txvTitle.setVisibility(View.GONE);
            }else{
                txvTitle.setText(data.getTitle());
                txvTitle.setVisibility(View.VISIBLE);
            }
            // The description follows the same rule as the title, and its visibility is reset on
            // every bind.
            if(TextUtils.isEmpty(data.getDesc())){
                txvContent.setVisibility(View.GONE);
            }else{
                txvContent.setText(data.getDesc());
                txvContent.setVisibility(View.VISIBLE);
            }

            // The counts pass through NumberUtils.formatNum, and each gets its own fixed suffix.
            txvCommont.setText(NumberUtils.formatNum(data.getCommentNum()) + " 条评论");
            txvClick.setText(NumberUtils.formatNum(data.getViewNum()) + " 人看过");

            // Only the first three images are shown. ImageViews without a matching entry are
            // cleared.
            img1.setImageDrawable(null);
            // For example, a bean with two images leaves img3 blank instead of showing a picture
            // from an earlier bind.
            img2.setImageDrawable(null);
            img3.setImageDrawable(null);
            // The switch only matches indices 0 to 2. With four images, index 3 falls through
            // without loading anything.
            if(data.getImages() != null && data.getImages().size() > 0){
                for(int i = 0; i < data.getImages().size(); i++){
                    switch (i){
                        case 0:

                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(itemView.getContext(), data.getImages().get(i)), img1);
                            break;
                        case 1:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(itemView.getContext(), data.getImages().get(i)), img2);
                            break;

                        case 2:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(itemView.getContext(), data.getImages().get(i)), img3);
                            break;
                    }
                }
            }
            // Five stars are set each time, and then the bean's score is applied as the rating.
            rsView.setStarNum(5);
            rsView.setRating(data.getStar());

            // A fresh listener replaces the old one on every non-null bind. Because it captures
            // this bean, taps always act on the latest data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1 to 4 share the player route with the default branch, which takes
                    // every type outside 1 to 16.
                    switch (data.getType()){
                        case 1://集录旅行
                        case 2:
                        case 3:
                        case 4:
                            PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
                            break;
                        // Types 5 and 8 both start the POI details screen with the id under the
                        // key Id.
                        case 5:
                            Intent poiIntent1 = new Intent(mContext, POIDetailsActivity.class);
                            poiIntent1.putExtra("Id", data.getId());
                            mContext.startActivity(poiIntent1);
                            break;
                        // Types 6 and 7 resolve by action string, not by class. startActivity
                        // throws ActivityNotFoundException when nothing handles the action.
                        case 6:
                            Intent travelIntent = new Intent();
                            travelIntent.setAction("home.activity.TravelNoteActivity");
                            travelIntent.putExtra("Id", data.getId());
                            mContext.startActivity(travelIntent);
                            break;
                        case 7:
                            Intent searchIntent = new Intent();
                            searchIntent.setAction("search.activity.CityActivity");
                            searchIntent.putExtra("Id", data.getId());
                            searchIntent.putExtra("parent", data.getTitle());
                            mContext.startActivity(searchIntent);
                            break;
                        case 8:
                            Intent poiIntent2 = new Intent(mContext, POIDetailsActivity.class);
                            poiIntent2.putExtra("Id", data.getId());
                            mContext.startActivity(poiIntent2);
                            break;
                        // Started for a result with request code 48 through JlkfMainActivity, so a
                        // context of any other type makes the cast throw ClassCastException.
                        case 9://玩乐体验
                            Intent intentJoy = new Intent(mContext, ExperienceDetailActivity.class);
                            intentJoy.putExtra("detailId", data.getId());
                            ((JlkfMainActivity) mContext).startActivityForResult(intentJoy, 48);
                            break;
                        // Types 10 to 13 are identical, each passing the id under posttripid to
                        // the local trip screen.
                        case 10://私享接待
                            Intent intentLocalTripDetail = new Intent(mContext, LocalTripDetailActivity.class);
                            intentLocalTripDetail.putExtra("posttripid", data.getId());
                            mContext.startActivity(intentLocalTripDetail);
                            break;

                        case 11://私享接待
                            Intent intentLocal = new Intent(mContext, LocalTripDetailActivity.class);
                            intentLocal.putExtra("posttripid", data.getId());
                            mContext.startActivity(intentLocal);
                            break;

                        case 12://私享接待
                            Intent intentLocalprivate = new Intent(mContext, LocalTripDetailActivity.class);
                            intentLocalprivate.putExtra("posttripid", data.getId());
                            mContext.startActivity(intentLocalprivate);
                            break;

                        case 13://私享接待
                            Intent intentRecommend = new Intent(mContext, LocalTripDetailActivity.class);
                            intentRecommend.putExtra("posttripid", data.getId());
                            mContext.startActivity(intentRecommend);
                            break;

                        // Types 14, 15 and 16 open the new POI screen with NEW_POI_TYPE set to 1,
                        // 3 and 2 in that order. They launch from itemView's context instead of
                        // mContext.
                        case 14:
                            Intent intentPoiCity = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            intentPoiCity.putExtra("NEW_POI_TYPE", 1);
                            intentPoiCity.putExtra("NEW_POI_ID", data.getId());
                            itemView.getContext().startActivity(intentPoiCity);
                            break;

                        case 15:
                            Intent intentPoiHotel = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            intentPoiHotel.putExtra("NEW_POI_TYPE", 3);
                            intentPoiHotel.putExtra("NEW_POI_ID", data.getId());
                            itemView.getContext().startActivity(intentPoiHotel);
                            break;

                        case 16:
                            Intent intentPoiVenue = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            intentPoiVenue.putExtra("NEW_POI_TYPE", 2);
                            intentPoiVenue.putExtra("NEW_POI_ID", data.getId());
                            itemView.getContext().startActivity(intentPoiVenue);
                            break;
                        default:
                            PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
                            break;
                    }
                }
            });
        }
    }
}
