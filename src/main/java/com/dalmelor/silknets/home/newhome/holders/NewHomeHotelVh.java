/*
 * Shows a hotel or similar place row with a cover image, a category icon, a title and ranking
 * text, and opens PoiDetailActivity when tapped. The constructor inflates the row into the given
 * parent and attaches a single click listener. bindData then stores the POI type and id in fields
 * that the listener reads at click time. Because the listener is set only once, each rebind of a
 * recycled holder only has to overwrite those two fields.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;

public class NewHomeHotelVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_new_home_hotel_sdv)
    SimpleDraweeView itemNewHomeHotelSdv;
    @Bind(R.id.item_new_home_cate_tag_iv)
    ImageView itemNewHomeCateTagIv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_cate_rv)
    RelativeLayout itemNewHomeCateRv;
    @Bind(R.id.item_new_home_hotel_center_sp)
    Space itemNewHomeHotelCenterSp;
    @Bind(R.id.item_new_home_hotel_title_tv)
    TextView itemNewHomeHotelTitleTv;
    @Bind(R.id.item_new_home_hotel_content_tv)
    TextView itemNewHomeHotelContentTv;

    /**
     * -1 marks that no bean has been bound yet; while it holds, the click listener does nothing.
     */
    private int type = -1;
    private String mId = "";

    public NewHomeHotelVh(ViewGroup parent) {
        // Passing the parent with attach set to false gives the root the right layout params and
        // leaves attaching to the RecyclerView.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_home_hotel, parent, false));
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the screen only when a type has been bound and the id is not empty.
                if (type != -1 && !StringUtils.isEmpty(mId)) {
                    Intent oIntent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                    oIntent.putExtra("NEW_POI_TYPE", type);
                    oIntent.putExtra("NEW_POI_ID", mId);
                    itemView.getContext().startActivity(oIntent);
                }
            }
        });
    }

    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            // Item type 14 -> POI type 1, 15 -> 3, anything else -> 2
            type = data.getType() == 14 ? 1 : (data.getType() == 15 ? 3 : 2);
            // A null bean skips this block, so the type and id from an earlier bind stay in place.
            mId = data.getId();

            // Types other than 15 and 16 have no icon, so the icon is cleared for them.
            if (data.getType() == 15) {
                itemNewHomeCateTagIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ico_restaurant_rec));
            } else if (data.getType() == 16) {
                // For item type 16, type above becomes 2 and this hotel icon is shown.
                itemNewHomeCateTagIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ico_hotel_rec));
            } else {
                itemNewHomeCateTagIv.setImageDrawable(null);
            }
            itemNewHomeHotelTitleTv.setText(data.getTitle());
            itemNewHomeHotelContentTv.setText(data.getRankingDesc());
            // Only the first image is shown; with no images the cover is cleared.
            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeHotelSdv.setImageURI(Uri.parse(data.getImages().get(0)));
            } else {
                itemNewHomeHotelSdv.setImageURI((Uri) null);
            }
        }
    }
}
