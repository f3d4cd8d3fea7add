/*
 * Shows local guide offers in a RecyclerView, with a single placeholder row when there is nothing
 * to show. getItemCount and getItemViewType together decide the rows: a null or empty list gives
 * one row of type -1, which onCreateViewHolder turns into the placeholder holder. Every index
 * inside the list is type 0 and gets an item holder filled by onBindData. notifyData swaps in a
 * new list and redraws all rows. Taps on a row open either a trip detail screen or a guide detail
 * screen through the adapter's context.
 */
package com.dalmelor.silknets.local.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.local.activity.LocalGuideDetailActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;

import java.util.List;

public class LocalGuideListAdapter extends RecyclerView.Adapter {

    private List<LocalGuider> localGuiderList;
    private LayoutInflater     inflater;
    private Context            mContext;

    public LocalGuideListAdapter(Context mContext, List<LocalGuider> localGuiderList) {
        this.localGuiderList = localGuiderList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows are inflated with a null parent, so the row root's layout params are not
        // resolved against the RecyclerView; the placeholder inflates against parent instead.
        return viewType == -1 ? new LGNullViewHolder(parent) : new LocalGuideItemViewHolder(inflater.inflate(R.layout.item_local_guide_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows carry data, so the placeholder row of an empty or null list never
        // reaches get.
        if (getItemViewType(position) == 0)
            ((LocalGuideItemViewHolder) holder).onBindData(localGuiderList.get(position));
    }

    @Override
    public int getItemCount() {
        // Never returns less than 1: an empty or null list gives 1 for the placeholder, and a list
        // of 5 gives 5.
        return localGuiderList == null || localGuiderList.size() == 0 ? 1 : localGuiderList.size();
    }

    public void notifyData(List<LocalGuider> localGuiderList) {
        this.localGuiderList = localGuiderList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list makes every position -1, and a non-empty list makes every valid position 0,
        // so -1 only meets a real position when the list is empty and the count has fallen back to
        // 1.
        return localGuiderList == null || position >= localGuiderList.size() ? -1 : 0;
    }

    class LocalGuideItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_local_guide_info_avatar_sdv)
        SimpleDraweeView itemLocalGuideInfoAvatarSdv;
        @Bind(R.id.item_local_guide_info_username_tv)
        TextView         itemLocalGuideInfoUsernameTv;
        @Bind(R.id.img_local_guide_item)
        SimpleDraweeView imgLocalGuideItem;
        @Bind(R.id.local_guide_item_name_tv)
        TextView         localGuideItemNameTv;
        @Bind(R.id.local_guide_item_price_tv)
        TextView         localGuideItemPriceTv;
        @Bind(R.id.item_local_guide_info_time_tv)
        TextView         itemLocalGuideInfoTimeTv;

        /**
         * Set by onBindData and read by onClick, so a row must be bound before it can be clicked.
         */
        LocalGuider localGuider;

        public LocalGuideItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void onBindData(LocalGuider localGuider) {
            this.localGuider = localGuider;
            String imageStr;
            // Icon URLs starting with that host prefix get a query asking for a 120 by 120 WebP
            // thumbnail; any other URL is used unchanged. getIconurl must not be null, since
            // startsWith is called on it.
            if (localGuider.getIconurl().startsWith("http://img.example")){
                imageStr = localGuider.getIconurl() + "?imageView2/1/w/120/h/120/interlace/1/format/webp";
            }else {
                imageStr = localGuider.getIconurl();
            }
            itemLocalGuideInfoAvatarSdv.setImageURI(Uri.parse(imageStr));          //向导头像
            imgLocalGuideItem.setImageURI(Uri.parse(localGuider.getCoverImage())); //覆盖图
            // Keeps the cover at a width-to-height ratio of 1.618, so a 324 px wide view gets a
            // height of about 200 px.
            imgLocalGuideItem.setAspectRatio(1.618f);
            itemLocalGuideInfoUsernameTv.setText( localGuider.getName());          //名称
            localGuideItemNameTv.setText(localGuider.getTitle());//覆盖图说明
            // A price of exactly 0 shows the no-charge text; any other value is formatted into
            // float_money_text, which must hold a specifier matching the price's type.
            if (localGuider.getPrice() == 0)
                localGuideItemPriceTv.setText(itemView.getContext().getString(R.string.float_money_text_jlkf_no_money));
            else
                localGuideItemPriceTv.setText(String.format(itemView.getContext().getString(R.string.float_money_text),localGuider.getPrice()));           //价格
            itemLocalGuideInfoTimeTv.setText(localGuider.getPublishTime());//上线时间

            // Avatar, name and time all lead to the guide's profile, and the cover leads to the
            // trip. Listeners are set again on every bind because holders are reused across rows.
            itemLocalGuideInfoAvatarSdv.setOnClickListener(this);
            itemLocalGuideInfoUsernameTv.setOnClickListener(this);
            itemLocalGuideInfoTimeTv.setOnClickListener(this);

            imgLocalGuideItem.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Dispatch is by view id: only the cover image opens the trip screen. Every other view
            // with this listener logs an analytics event and then opens the guide screen with the
            // guider's profile fields as extras.
            if (view.getId() == R.id.img_local_guide_item) {
                Intent intent = new Intent(mContext, LocalTripDetailActivity.class);
                intent.putExtra("posttripid", localGuider.getProductId());
                mContext.startActivity(intent);
            } else {
                MobclickAgent.onEvent(mContext,"030");
                Intent intent = new Intent(mContext, LocalGuideDetailActivity.class);
                intent.putExtra("localGuideId", localGuider.getUserid());
                intent.putExtra("localGuideAge", localGuider.getAge());
                intent.putExtra("localGuideComment", localGuider.getComment());
                intent.putExtra("localGuideGender", localGuider.getGender());
                intent.putExtra("localGuideName", localGuider.getName());
                intent.putExtra("localGuideSuggest", localGuider.getReplyConut());
                intent.putExtra("localGuideURL", localGuider.getIconurl());
                mContext.startActivity(intent);
            }
        }
    }

    class LGNullViewHolder extends RecyclerView.ViewHolder {
        public LGNullViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_localguide_null_view, parent, false));
        }
    }


}
