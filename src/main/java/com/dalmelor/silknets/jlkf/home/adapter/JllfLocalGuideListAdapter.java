/*
 * Shows LocalGuider entries in a RecyclerView and opens detail screens from them. The adapter
 * keeps the list it is given, and notifyData swaps in a new list and redraws every row. Each
 * holder keeps the LocalGuider it last bound so its click handler can read it. Tapping the cover
 * image opens the trip detail screen with the product id. Tapping the publish-time text logs an
 * analytics event and opens the guide detail screen with the guide's profile fields as extras.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.local.activity.LocalGuideDetailActivity;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;

import java.util.List;

public class JllfLocalGuideListAdapter extends RecyclerView.Adapter{
    private List<LocalGuider> localGuiderList;
    private Context mContext;
    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private final LayoutInflater inflater;

    public JllfLocalGuideListAdapter(Context mContext, List<LocalGuider> localGuiderList) {
        this.localGuiderList = localGuiderList;
        this.mContext=mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.e("//","onCreateViewHolder: ");
        return new LocalGuideItemViewHolder(inflater.inflate(R.layout.jlkf_item_local_guide_list,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtils.e("//","onBindViewHolder: "+position);
        LocalGuideItemViewHolder viewHolder= (LocalGuideItemViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        viewHolder.onBindData(localGuiderList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return localGuiderList==null?0:localGuiderList.size();
    }

    /**
     * The caller's list reference is stored, not copied. Because no per-item change is reported,
     * every visible row is rebound.
     */
    public void notifyData(List<LocalGuider> localGuiderList){
        this.localGuiderList=localGuiderList;
        notifyDataSetChanged();
    }


    class LocalGuideItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.img_local_guide_item)
        SimpleDraweeView imgLocalGuideItem;
        @Bind(R.id.local_guide_item_name_tv)
        TextView localGuideItemNameTv;
        @Bind(R.id.local_guide_item_price_tv)
        TextView localGuideItemPriceTv;
        @Bind(R.id.item_local_guide_info_time_tv)
        TextView itemLocalGuideInfoTimeTv;
        /**
         * Set on each bind and read in onClick, so a click always uses the item this holder
         * currently shows.
         */
        LocalGuider localGuider;

        public LocalGuideItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void onBindData(LocalGuider guide) {
            localGuider=guide;
            // Without a cover URL the image view is cleared.
            if(guide!=null&& !TextUtils.isEmpty(guide.getCoverImage())){
                imgLocalGuideItem.setImageURI(Uri.parse(guide.getCoverImage()));
            }else {
                imgLocalGuideItem.setImageURI((Uri) null);
            }
            // Fixes the width-to-height ratio at 1.618, so an image 320 pixels wide is drawn about
            // 198 pixels tall.
            imgLocalGuideItem.setAspectRatio(1.618f);
            localGuideItemNameTv.setText(guide.getTitle());
            // Only an exact 0 shows the no-money string. Other prices go through the
            // float_money_text_jlkf pattern.
            if (guide.getPrice()==0.f){
                localGuideItemPriceTv.setText(itemView.getContext().getString(R.string.float_money_text_jlkf_no_money));
            }else {
                localGuideItemPriceTv.setText(String.format(itemView.getContext().getString(R.string.float_money_text_jlkf),guide.getPrice()));
            }

            itemLocalGuideInfoTimeTv.setText(guide.getPublishTime());
            // The holder itself is the listener, so setting it again on every bind replaces it
            // with the same object.
            itemLocalGuideInfoTimeTv.setOnClickListener(this);
            imgLocalGuideItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any click on a view other than the image opens the guide detail, and the time text
            // is the only other view given this listener.
            if(view.getId()==R.id.img_local_guide_item){
                Intent intent=new Intent(mContext, LocalTripDetailActivity.class);
                intent.putExtra("posttripid", localGuider.getProductId());
                mContext.startActivity(intent);
            }else{
                MobclickAgent.onEvent(mContext, "030");//玩家详情页访问量
                Intent intent=new Intent(mContext,LocalGuideDetailActivity.class);
                intent.putExtra("localGuideId",localGuider.getUserid());
                intent.putExtra("localGuideAge",localGuider.getAge());
                intent.putExtra("localGuideComment",localGuider.getComment());
                intent.putExtra("localGuideGender",localGuider.getGender());
                intent.putExtra("localGuideName",localGuider.getName());
                intent.putExtra("localGuideSuggest",localGuider.getReplyConut());
                intent.putExtra("localGuideURL",localGuider.getIconurl());
                mContext.startActivity(intent);
            }

        }
    }
}
