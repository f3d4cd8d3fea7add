/*
 * Shows one home-feed item with a title, a description, up to four pictures, a star rating, and
 * comment and view counts, and opens a detail screen when the item is tapped. The constructor
 * inflates the four-picture layout and has the generated binder fill the view fields. bindData is
 * then called with each item the holder displays. It sets the text, images and rating from that
 * item and installs a click listener that chooses the screen to start from the item's type number.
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

public class NewHomeTypeFore extends RecyclerView.ViewHolder {


    /**
     * The view fields are package-private because the generated binder in this package assigns
     * them directly.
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
    @Bind(R.id.img_4)
    ImageView img4;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.img_3)
    ImageView img3;

    /**
     * Context given at construction. Image loading and most taps use it, and a type 9 tap needs it
     * to be a JlkfMainActivity.
     */
    private Context mContext;

    public NewHomeTypeFore(Context context) {
        // The layout is inflated with no parent, so layout parameters on its root element are not
        // applied here.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_type_four, null));
        // Binding has to come after super, because itemView only holds the inflated layout once
        // the super constructor has stored it.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    /**
     * A null item changes nothing, so the views and listener keep whatever an earlier call set.
     */
    public void bindData(final NewHomeItemBean data) {
        if (data != null) {

            // A null or empty title hides the view. The other branch sets VISIBLE again because a
            // reused holder may have hidden it for an earlier item.
            if (TextUtils.isEmpty(data.getTitle())) {
                txvTitle.setVisibility(View.GONE);
            } else {
                txvTitle.setText(data.getTitle());
                txvTitle.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.getDesc())) {
                txvContent.setVisibility(View.GONE);
            } else {
                txvContent.setText(data.getDesc());
                txvContent.setVisibility(View.VISIBLE);
            }

            // Both counts go through NumberUtils.formatNum and are followed by a space and a fixed
            // suffix.
            txvCommont.setText(NumberUtils.formatNum(data.getCommentNum()) + " 条评论");
            txvClick.setText(NumberUtils.formatNum(data.getViewNum()) + " 人看过");

            if (data.getImages() != null && data.getImages().size() > 0) {
                // The index picks the view: 0 goes to img1, 1 to img2, 2 to img3 and 3 to img4.
                // With six URLs, indices 4 and 5 match no case and load nothing. ImageUrlUtil
                // rewrites each URL to its original-format form before GlideUtils loads it.
                for (int i = 0; i < data.getImages().size(); i++) {
                    switch (i) {
                        case 0:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(this.itemView.getContext(), data.getImages().get(i)), img1);
                            break;

                        case 1:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(this.itemView.getContext(), data.getImages().get(i)), img2);
                            break;

                        case 2:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(this.itemView.getContext(), data.getImages().get(i)), img3);
                            break;

                        case 3:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(this.itemView.getContext(), data.getImages().get(i)), img4);
                            break;
                    }

                    // This break leaves only the loop, so the rating and click listener below
                    // are still set however many images there are.
                    if (i == 5) break;
                }
            }

            rsView.setStarNum(5);
            // The star count is set to five on every bind, before the item's rating is applied.
            rsView.setRating(data.getStar());


            // Each bind replaces the previous listener with one that captures this call's item, so
            // a tap always acts on the item bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: type 3 starts PlayActivity with the item's id and URL, while type
                    // 12 opens LocalTripDetailActivity with the id under "posttripid", exactly as
                    // types 10, 11 and 13 do.
                    switch (data.getType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
                            break;
                        // Types 5 and 8 build the same intent: POIDetailsActivity with the id
                        // under "Id".
                        case 5:
                            Intent poIntent = new Intent(mContext, POIDetailsActivity.class);
                            poIntent.putExtra("Id", data.getId());
                            mContext.startActivity(poIntent);
                            break;
                        case 6:
                            // Types 6 and 7 start a screen by action string rather than by class,
                            // so the system resolves the target from declared intent filters. Type
                            // 7 also passes the title as "parent".
                            Intent intent = new Intent();
                            intent.setAction("home.activity.TravelNoteActivity");
                            intent.putExtra("Id", data.getId());
                            mContext.startActivity(intent);
                            break;
                        case 7:
                            Intent mIntent = new Intent();
                            mIntent.setAction("search.activity.CityActivity");
                            mIntent.putExtra("Id", data.getId());
                            mIntent.putExtra("parent", data.getTitle());
                            mContext.startActivity(mIntent);
                            break;
                        case 8:
                            Intent spotIntent = new Intent(mContext, POIDetailsActivity.class);
                            spotIntent.putExtra("Id", data.getId());
                            mContext.startActivity(spotIntent);
                            break;
                        // The context is cast to JlkfMainActivity to start the experience screen
                        // for a result with request code 48. A holder built with any other context
                        // throws ClassCastException on this tap.
                        case 9:
                            Intent exIntent = new Intent(mContext, ExperienceDetailActivity.class);
                            exIntent.putExtra("detailId", data.getId());
                            ((JlkfMainActivity) mContext).startActivityForResult(exIntent, 48);
                            break;
                        case 10:
                            Intent jintent = new Intent(mContext, LocalTripDetailActivity.class);
                            jintent.putExtra("posttripid", data.getId());
                            mContext.startActivity(jintent);
                            break;
                        case 11:
                            Intent mintent = new Intent(mContext, LocalTripDetailActivity.class);
                            mintent.putExtra("posttripid", data.getId());
                            mContext.startActivity(mintent);
                            break;
                        case 12:
                            Intent pintent = new Intent(mContext, LocalTripDetailActivity.class);
                            pintent.putExtra("posttripid", data.getId());
                            mContext.startActivity(pintent);
                            break;
                        case 13:
                            Intent tintent = new Intent(mContext, LocalTripDetailActivity.class);
                            tintent.putExtra("posttripid", data.getId());
                            mContext.startActivity(tintent);
                            break;
                        case 14:
                            // Types 14, 15 and 16 open PoiDetailActivity with NEW_POI_TYPE 1, 3
                            // and 2 respectively, so type 15 passes 3. These three start from the
                            // item view's context rather than mContext.
                            Intent cintent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            cintent.putExtra("NEW_POI_TYPE", 1);
                            cintent.putExtra("NEW_POI_ID", data.getId());
                            itemView.getContext().startActivity(cintent);
                            break;
                        case 15:
                            Intent fintent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            fintent.putExtra("NEW_POI_TYPE", 3);
                            fintent.putExtra("NEW_POI_ID", data.getId());
                            itemView.getContext().startActivity(fintent);
                            break;
                        case 16:
                            Intent sintent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                            sintent.putExtra("NEW_POI_TYPE", 2);
                            sintent.putExtra("NEW_POI_ID", data.getId());
                            itemView.getContext().startActivity(sintent);
                            break;
                        // Any unlisted type, such as 0 or a negative number, falls back to the
                        // same PlayActivity start as types 1 to 4.
                        default:
                            PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
                            break;
                    }
                }
            });
        }
    }
}
