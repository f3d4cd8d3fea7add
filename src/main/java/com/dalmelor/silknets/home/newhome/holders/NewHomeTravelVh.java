/*
 * Shows one travel card in a RecyclerView. The constructor inflates the travel layout and binds
 * its four views, and bindData sets the title, description, avatar and first cover image from a
 * NewHomeItemBean. bindData also installs a click listener that starts an activity through an
 * implicit intent carrying the item id.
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

public class NewHomeTravelVh extends RecyclerView.ViewHolder {
    @Bind(R.id.item_new_home_travel_cover_sdv)
    SimpleDraweeView itemNewHomeTravelCoverSdv;
    @Bind(R.id.item_new_home_travel_avatar_sdv)
    SimpleDraweeView itemNewHomeTravelAvatarSdv;
    @Bind(R.id.item_new_home_travel_title_tv)
    TextView itemNewHomeTravelTitleTv;
    @Bind(R.id.item_new_home_travel_content_tv)
    TextView itemNewHomeTravelContentTv;

    /**
     * Holds the context from the constructor, used only to start the travel note screen from the
     * click listener.
     */
    private Context mContext;

    public NewHomeTravelVh(Context mContext) {
        super(LayoutInflater.from(mContext).inflate(R.layout.item_new_home_travel, null));
        ButterKnife.bind(this, itemView);

        this.mContext = mContext;
    }

    /**
     * Null data leaves the views and the previous listener untouched.
     */
    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            itemNewHomeTravelTitleTv.setText(data.getTitle());
            itemNewHomeTravelContentTv.setText(data.getDesc());
            // Uri.parse is handed the raw avatar string only when one is present; otherwise the image is cleared.
            itemNewHomeTravelAvatarSdv.setImageURI(data.getAvator() != null ? Uri.parse(data.getAvator()) : null);
            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeTravelCoverSdv.setImageURI(Uri.parse(data.getImages().get(0)));
            } else {
                itemNewHomeTravelCoverSdv.setImageURI((Uri) null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No class is named here, so the intent is resolved by its action string
                    // alone. Some activity must declare a matching intent filter, or startActivity
                    // throws ActivityNotFoundException.
                    Intent intent = new Intent();
                    intent.setAction("home.activity.TravelNoteActivity");
                    intent.putExtra("Id", data.getId());
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
