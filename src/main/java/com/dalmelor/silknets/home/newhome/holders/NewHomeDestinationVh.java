/*
 * Shows one destination card with a cover picture, a title and a point count, and starts a city
 * screen by intent action on tap. The constructor inflates the layout and binds the views, and
 * bindData then fills them from a NewHomeItemBean. A null item leaves the holder unchanged.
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

public class NewHomeDestinationVh extends RecyclerView.ViewHolder  {
    @Bind(R.id.item_new_home_destination_cover_sdv)
    SimpleDraweeView itemNewHomeDestinationCoverSdv;
    @Bind(R.id.item_new_home_destination_title_tv)
    TextView itemNewHomeDestinationTitleTv;
    @Bind(R.id.item_new_home_destination_content_tv)
    TextView itemNewHomeDestinationContentTv;
    private Context mContext;

    public NewHomeDestinationVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_destination, null));
        // The view fields stay null until this bind runs, so bindData works only on a holder built
        // by this constructor.
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            itemNewHomeDestinationTitleTv.setText(data.getTitle());
            // The number from getPoiNum is concatenated with a fixed Chinese suffix, so a count of
            // 12 shows as 12 followed by that text.
            itemNewHomeDestinationContentTv.setText(data.getPoiNum()+"个景点玩乐");

            // Only the first image is used as the cover; without images the cover is cleared.
            if(data.getImages()!=null&&data.getImages().size()>0){
              itemNewHomeDestinationCoverSdv.setImageURI(Uri.parse(data.getImages().get(0)));
            } else {
              itemNewHomeDestinationCoverSdv.setImageURI((Uri) null);
            }
            // The intent names only an action string, so the system picks the target from
            // activities that declare that action; the id and the title go along as the Id and
            // parent extras. Android's startActivity throws ActivityNotFoundException if nothing
            // handles the action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("search.activity.CityActivity");
                    intent.putExtra("Id", data.getId());
                    intent.putExtra("parent", data.getTitle());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
