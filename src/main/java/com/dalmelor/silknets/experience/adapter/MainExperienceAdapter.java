/*
 * Shows experience cards in a RecyclerView, and tapping a card opens its detail screen. Each
 * holder stores its bound item id and position. A tap copies that position into the adapter's
 * currentPosition, starts ExperienceDetailActivity with the id as "detailId", and then raises the
 * card's view count locally through updateNum. Later, updateSignStatus marks the item at that same
 * currentPosition as joined. updateData appends a page to the list, while setData replaces the
 * whole list.
 */
package com.dalmelor.silknets.experience.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.beans.MainExperienceListBean;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.experience.weight.LabelSDV;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class MainExperienceAdapter extends RecyclerView.Adapter {
    /**
     * Index of the most recently tapped card; it stays 0 until a tap. updateSignStatus and
     * updateNum act on this index, and both check it against the current size first.
     */
    private int currentPosition = 0;
    private List<MainExperienceListBean> dataList;
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainExperienceVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_experience_cardview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MainExperienceVh) holder).bindData(dataList.get(position));
        ((MainExperienceVh) holder).setPosition(position);
    }

    /**
     * Appends a page to the list and redraws everything, creating the backing list the first time
     * this is called.
     */
    public void updateData(List<MainExperienceListBean> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so a later updateData adds its items into that same list
     * object.
     */
    public void setData(List<MainExperienceListBean> list) {
        dataList = null;
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Sets isJoin to 1 on the last tapped item and redraws, so its card shows the label.
     */
    public void updateSignStatus() {
        if (dataList != null && currentPosition < dataList.size()) {
            dataList.get(currentPosition).setIsJoin(1);
            notifyDataSetChanged();
        }
    }
    /**
     * Raises the tapped item's pv count by one. A null or empty pv counts as 0, so "41" becomes
     * "42" and "" becomes "1". A pv that is not a number makes Integer.valueOf throw.
     */
    public void updateNum() {
        if (dataList != null && currentPosition < dataList.size()) {
            int num = 0;
            String numString = dataList.get(currentPosition).getPv();
            if (!TextUtils.isEmpty(numString)) {
                num = Integer.valueOf(numString);
            }
            num = num + 1;
            dataList.get(currentPosition).setPv(String.valueOf(num));
            notifyDataSetChanged();
        }
    }

    class MainExperienceVh extends RecyclerView.ViewHolder {
        @Bind(R.id.item_experience_sdv)
        LabelSDV itemExperienceSdv;
        @Bind(R.id.item_experience_location_tv)
        TextView itemExperienceLocationTv;
        @Bind(R.id.item_experience_pv_tv)
        TextView itemExperiencePvTv;
        @Bind(R.id.item_experience_titile_tv)
        TextView itemExperienceTitileTv;
        /**
         * Set by onBindViewHolder right after bindData, so the value is current whenever the card
         * is tapped.
         */
        private int mPosition = 0;
        /**
         * Stays empty until bindData runs, and taps are ignored while it is empty.
         */
        private String mExperienceId = "";

        public MainExperienceVh(View itemViews) {
            super(itemViews);
            ButterKnife.bind(this, itemViews);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mExperienceId)) {
                        // currentPosition has to be set before updateNum runs, so the count goes
                        // up on this card and not on the one tapped before it.
                        currentPosition = mPosition;
                        Intent intent = new Intent(itemView.getContext(), ExperienceDetailActivity.class);
                        intent.putExtra("detailId", mExperienceId);
                        itemView.getContext().startActivity(intent);
                        updateNum();
                    }

                }
            });
        }

        public void setPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        /**
         * Binds one item to the card. The image is set only when img is non-empty, and the
         * location only when city paths exist. Otherwise these views keep what they showed for the
         * item this holder displayed before.
         */
        public void bindData(MainExperienceListBean info) {
            mExperienceId = info.getId();
            if (info != null && !TextUtils.isEmpty(info.getImg())) {
                itemExperienceSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(itemView.getContext(), info.getImg()));
            }
            itemExperiencePvTv.setText(String.valueOf(info.getPv()));
            itemExperienceTitileTv.setText(info.getTitle());
            // Joins the city paths with commas and no spaces, so ["A","B","C"] becomes "A,B,C" and
            // an empty list becomes "".
            if (info != null && info.getCity() != null && info.getCity().getPaths() != null) {
                List<String> pathsS = info.getCity().getPaths();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < pathsS.size(); i++) {
                    sb.append(pathsS.get(i));
                    if (i != pathsS.size() - 1) {
                        sb.append(",");
                    }
                }
                itemExperienceLocationTv.setText(sb);
            }
            // The "已报名" label appears only when isJoin is exactly 1; any other value hides it.
            if (info.getIsJoin() == 1) {
                itemExperienceSdv.setLabelVisual(true);
                itemExperienceSdv.setLabelText("已报名");
            } else {
                itemExperienceSdv.setLabelVisual(false);
            }
        }
    }

}
