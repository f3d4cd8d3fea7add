/*
 * Shows the image URLs of one feed item as a list of rows, one image per row. Each row's tap opens
 * a detail screen, which the type passed at construction selects. The screen receives the item's
 * id under an extra key that belongs to that screen. The holder's views come from ButterKnife
 * binding on the inflated row layout.
 */
package com.dalmelor.silknets.home.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;

public class NewHomeImageAdapter extends RecyclerView.Adapter {
    private NewHomeItemBean data;
    private Context mContext;
    private int type;//1 POIDetailsActivity, otherwise LocalTripDetailActivity

    public NewHomeImageAdapter(NewHomeItemBean data, Context mContext,int type) {
        this.data = data;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewHomeImageVH(parent.getContext());
    }

    /**
     * The position indexes straight into the item's images list, whose size getItemCount reports.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewHomeImageVH) holder).onBindData(data.getImages().get(position), position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the images list, and a null list yields zero rows, so
        // onBindViewHolder is never called for it.
        return data.getImages() == null ? 0 : data.getImages().size();
    }

    class NewHomeImageVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_image_sdv)
        SimpleDraweeView itemImageSdv;
        @Bind(R.id.item_space_iv)
        View itemSpaceIv;

        public NewHomeImageVH(Context mContext) {
            super(LayoutInflater.from(mContext).inflate(R.layout.item_new_home_sdv_image, null));
            // Fills itemImageSdv and itemSpaceIv through the generated ViewBinder; it must run
            // before onBindData touches those fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The image URI is resolved through ImageUrlUtil.getAvatorUri; the spacer view is hidden
         * only for position 0 and shown for every later row.
         */
        public void onBindData(String imageUrl, int position) {
            itemImageSdv.setImageURI(ImageUrlUtil.getAvatorUri(itemView.getContext(), imageUrl));
            if (position == 0) {
                itemSpaceIv.setVisibility(View.GONE);
            } else {
                itemSpaceIv.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind, so a recycled row always opens the current
            // item; both branches send the same id but under different extra keys, "Id" or
            // "posttripid".
            if (type == 1){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext here is the adapter's field, not the holder constructor's
                        // parameter, so the activity starts from the context given to the adapter.
                        Intent intent=new Intent(mContext, POIDetailsActivity.class);
                        intent.putExtra("Id",data.getId());
                        mContext.startActivity(intent);
                    }
                });
            }else{
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, LocalTripDetailActivity.class);
                        intent.putExtra("posttripid",data.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }

    }
}
