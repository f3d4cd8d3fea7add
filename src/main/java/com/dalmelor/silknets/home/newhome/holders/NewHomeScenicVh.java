/*
 * Shows a scenic spot row with a cover image, a title, path text and a combined text line, and
 * opens POIDetailsActivity on tap. The constructor inflates the layout, binds the views and keeps
 * the context. bindData fills the views from a NewHomeItemBean and sets a fresh click listener
 * that holds that bean.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;

public class NewHomeScenicVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_new_home_scenic_cover_sdv)
    SimpleDraweeView itemNewHomeScenicCoverSdv;
    @Bind(R.id.item_new_home_scenic_title_home)
    TextView itemNewHomeScenicTitleHome;
    @Bind(R.id.item_new_home_scenic_address_tv)
    TextView itemNewHomeScenicAddressTv;
    @Bind(R.id.item_new_home_travel_content_tv)
    TextView itemNewHomeTravelContentTv;

    private Context mContext;

    public NewHomeScenicVh(Context context) {
        // Inflated without a parent, so the root's layout_ attributes are not applied as layout
        // params.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_scenic, null));
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            itemNewHomeScenicTitleHome.setText(data.getTitle());
            itemNewHomeScenicAddressTv.setText(data.getPath());
            // Title and description are joined with no separator: for example, title "Lake" and
            // desc " view" give "Lake view".
            itemNewHomeTravelContentTv.setText(data.getTitle() + data.getDesc());

            // With no images the cover from an earlier bind is cleared on a recycled holder.
            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeScenicCoverSdv.setImageURI(Uri.parse(data.getImages().get(0)));
            } else {
                itemNewHomeScenicCoverSdv.setImageURI((Uri) null);
            }

            // Replaced on each bind, so a recycled row opens the bean it now shows; the id goes
            // under the extra key Id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, POIDetailsActivity.class);
                    intent.putExtra("Id", data.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
