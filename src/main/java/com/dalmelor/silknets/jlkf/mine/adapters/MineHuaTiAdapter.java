/*
 * Lists the topics a user has collected. Each row shows the author's avatar and name, the topic
 * title and optional image, a friendly date and a comment count. setmList copies the given topics
 * into the adapter's own list and redraws. onBindViewHolder reads almost everything from each
 * item's getCircleTopic(), except the date, which comes from the collected item itself. Taps
 * report action code 0 and long presses code 1 to the CallBackListener, always with the row
 * position.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecHuaTiBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.ChangeStringUtils;

import java.util.ArrayList;
import java.util.List;

public class MineHuaTiAdapter extends RecyclerView.Adapter<MineHuaTiAdapter.MineHuaTiHolder> {

    /**
     * The adapter's own copy of the data, filled only by setmList.
     */
    private List<MineCollecHuaTiBeen.DataBean.ParamsBean.CollectTopicsBean> mList = new ArrayList<>();
    private Context mContext;
    private CallBackListener mListener;

    public MineHuaTiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is replaced only when the argument is non-null, but notifyDataSetChanged runs in
     * both cases.
     */
    public void setmList(List<MineCollecHuaTiBeen.DataBean.ParamsBean.CollectTopicsBean> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    @Override
    public MineHuaTiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root element are not applied,
        // so the row gets the RecyclerView's default layout params.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collec_huati_2, null, false);
        return new MineHuaTiHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MineHuaTiHolder holder, final int position) {
        // The spacer above a row is hidden only for the first row, which keeps a gap between rows
        // but none above the list.
        if (position == 0) {
            holder.topViewV.setVisibility(View.GONE);
        } else {
            holder.topViewV.setVisibility(View.VISIBLE);
        }
        // A tap reports code 0 and a long press code 1. This is the reverse of the codes used by
        // the follow list.
        holder.huatiItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callBackAct(0, position, "itemClick");
            }
        });

        holder.huatiItemLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.callBackAct(1, position, "itemLongClick");
                return true;
            }
        });
        // When the topic has an author, the avatar is loaded as a circle and the username is
        // shown. Otherwise only the name field changes, to text meaning "not set".
        if (mList.get(position).getCircleTopic().getWeUser() != null) {
            Glide.with(mContext).load(mList.get(position).getCircleTopic().getWeUser().getAvatar())
                    .apply(new RequestOptions()
                            .error(R.drawable.bg_holder)
                            .placeholder(R.drawable.bg_holder)
                            .transform(new GlideCircleTransform(mContext)))
                    .into(holder.userHeadIv);
            holder.userNameTv.setText(mList.get(position).getCircleTopic().getWeUser().getUsername());
        } else {

            holder.userNameTv.setText("未设置");
        }
        // The topic image is shown only when its URL is non-empty. Otherwise the view is set to
        // GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(mList.get(position).getCircleTopic().getCtPhoto())) {
            holder.huatiLogoIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mList.get(position).getCircleTopic().getCtPhoto())
                    .apply(new RequestOptions()
                            .error(R.drawable.shape_default)
                            .placeholder(R.drawable.shape_default))
                    .into(holder.huatiLogoIv);
        } else {
            holder.huatiLogoIv.setVisibility(View.GONE);
        }


        holder.huatiTitleTv.setText(mList.get(position).getCircleTopic().getCtTitle());
        // The collection date is converted with Long.valueOf and then turned into friendly text by
        // ChangeStringUtils.getFriendlytime.
        holder.dateTv.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(mList.get(position).getCtDate())));
        // Concatenating with "" passes the count as text, so a numeric count is never taken as a
        // string resource id by setText.
        holder.commentNumTv.setText("" + mList.get(position).getCircleTopic().getCtComment());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MineHuaTiHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.userHead_iv)
        ImageView userHeadIv;
        @Bind(R.id.userName_tv)
        TextView userNameTv;
        @Bind(R.id.huati_logo_iv)
        ImageView huatiLogoIv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.huati_title_tv)
        TextView huatiTitleTv;

        @Bind(R.id.right_ll)
        RelativeLayout rightLl;

        @Bind(R.id.huati_item_ll)
        LinearLayout huatiItemLl;

        @Bind(R.id.commentNum_tv)
        TextView commentNumTv;

        @Bind(R.id.topView_v)
        View topViewV;

        public MineHuaTiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
