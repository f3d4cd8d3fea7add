/*
 * Shows one home-feed item with a title, a description, up to two pictures, a star rating, and
 * comment and view counts, and opens a detail screen when the item is tapped. The constructor
 * inflates the type-one layout and binds its seven views. bindData then fills those views from an
 * item and installs a click listener. The listener routes by the item's type number, with the same
 * type-to-screen mapping as NewHomeTypeFore.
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

public class NewHomeTypeOne extends RecyclerView.ViewHolder {


    /**
     * The view fields stay package-private because the generated binder in this package writes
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
    @Bind(R.id.img_2)
    ImageView img2;

    /**
     * Holds the constructing context. Image loading and most taps use it, and a type 9 tap
     * requires it to be a JlkfMainActivity.
     */
    private Context mContext;

    public NewHomeTypeOne(Context context) {
        // With a null parent, the inflater does not apply the layout parameters of the layout's
        // root element.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_type_one, null));
        // Runs after super so that itemView already holds the inflated layout the views are looked
        // up in.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    /**
     * A null item leaves every view and the previous click listener unchanged.
     */
    public void bindData(final NewHomeItemBean data) {
        if (data != null) {

            // The title and the description are each hidden when null or empty. Otherwise they are
            // shown again, so a reused holder does not keep an earlier item's hidden state.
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

            // Counts go through NumberUtils.formatNum and get a fixed suffix after a space.
            txvCommont.setText(NumberUtils.formatNum(data.getCommentNum()) + " 条评论");
            txvClick.setText(NumberUtils.formatNum(data.getViewNum()) + " 人看过");

            // Only the first two URLs are shown; the rest are skipped, and a missing URL
            // leaves its image view empty.
            img1.setImageDrawable(null);
            img2.setImageDrawable(null);
            // Because both views are cleared first, a holder reused from a two-picture item shows
            // no stale picture when the new item has one picture or none.
            if (data.getImages() != null && data.getImages().size() > 0) {
                // With three URLs, index 0 loads into img1, index 1 into img2, and index 2 matches
                // no case. Each URL passes through ImageUrlUtil before GlideUtils loads it.
                for (int i = 0; i < data.getImages().size(); i++) {
                    switch (i) {
                        case 0:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(this.itemView.getContext(), data.getImages().get(i)), img1);
                            break;

                        case 1:
                            GlideUtils.getInstance(mContext).load(ImageUrlUtil.getOriginalFormatUrl(this.itemView.getContext(), data.getImages().get(i)), img2);
                            break;

                    }
                }
            }

            // Five stars are set before the item's rating on every bind.
            rsView.setStarNum(5);
            rsView.setRating(data.getStar());


            // Each bind replaces the listener with one that holds this call's item, so a tap acts
            // on the current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types 1 to 4 and any unlisted type start PlayActivity with the item's id and
                    // URL. Types 10 through 13 all open LocalTripDetailActivity with the id as
                    // "posttripid".
                    switch (data.getType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
                            break;
                        // Types 5 and 8 both open POIDetailsActivity with the id under "Id".
                        case 5:
                            Intent poIntent = new Intent(mContext, POIDetailsActivity.class);
                            poIntent.putExtra("Id", data.getId());
                            mContext.startActivity(poIntent);
                            break;
                        // Types 6 and 7 start by action string, which the system resolves against
                        // declared intent filters. Type 7 also sends the title as "parent".
                        case 6:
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
                        // Needs mContext to be a JlkfMainActivity, because it is cast to start the
                        // experience detail screen for a result with request code 48. Any other
                        // context throws ClassCastException.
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
                        // Types 14, 15 and 16 map to NEW_POI_TYPE 1, 3 and 2, so type 16 sends 2.
                        // They start from the item view's context.
                        case 14:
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
                        default:
                            PlayActivity.actionStart(mContext, data.getId(), data.getUrl());
                            break;
                    }
                }
            });
        }
    }
}
