/*
 * Shows a list of followed users, one row each with a circular avatar, a nickname and a personal
 * signature. setmDataList replaces the adapter's own list and redraws everything. onBindViewHolder
 * fills each row and passes clicks to the CallBackListener set through setmListener, using an
 * action code and the row position. Blank nicknames and signatures get fixed placeholder text, and
 * a blank avatar URL shows the bg_holder drawable. The divider under a row is hidden on the last
 * row only.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;

import java.util.ArrayList;
import java.util.List;

public class MineFollowAdapter extends RecyclerView.Adapter<MineFollowAdapter.ViewHolder> {

    /**
     * The adapter owns this list. Incoming lists are copied into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<FouceItemBeen.DataBean.UserViewsBean> mDataList = new ArrayList<>();
    private CallBackListener mListener;
    private Context mContext;

    public MineFollowAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument keeps the current rows, but still triggers a full redraw.
     */
    public void setmDataList(List<FouceItemBeen.DataBean.UserViewsBean> mDataList) {
        if (mDataList != null) {
            this.mDataList.clear();
            this.mDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves any listener set earlier in place.
     */
    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    @Override
    public MineFollowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fouces, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The divider is hidden only on the final row. With three users, position 2 hides it and
        // positions 0 and 1 show it.
        if ((mDataList.size() - 1) == position) {
            holder.fouceLineV.setVisibility(View.GONE);
        } else {
            holder.fouceLineV.setVisibility(View.VISIBLE);
        }

        // Long press reports action code 0 with the position captured when the row was bound. The
        // handler returns true, so a plain click is not also fired.
        holder.fouceItemRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.callBackAct(0, position, "longClick");
                return true;
            }
        });

        // A normal tap reports action code 1.
        holder.fouceItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callBackAct(1, position, "itemClick");
            }
        });

        // A non-empty avatar URL loads through the circle transform, with bg_holder as both
        // placeholder and error image. Otherwise bg_holder is loaded directly and is not cropped
        // to a circle.
        if (!TextUtils.isEmpty(mDataList.get(position).getAvatar())) {
            Glide.with(mContext).load(mDataList.get(position).getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(mContext))
                            .error(R.drawable.bg_holder)
                            .placeholder(R.drawable.bg_holder)).into(holder.userHeadIv);
        } else {
            Glide.with(mContext).load(R.drawable.bg_holder).into(holder.userHeadIv);
        }

        if (!TextUtils.isEmpty(mDataList.get(position).getNickname())) {
            holder.userNameTv.setText(mDataList.get(position).getNickname());
        } else {
            // Placeholder text saying the user has not set a nickname.
            holder.userNameTv.setText("该用户未设置昵称");
        }

        if (!TextUtils.isEmpty(mDataList.get(position).getSelfhoodSign())) {
            holder.msgContentTv.setText(mDataList.get(position).getSelfhoodSign());
        } else {
            // Placeholder text saying the user has no personal signature yet.
            holder.msgContentTv.setText("该用户暂无个性签名");
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.userHead_iv)
        ImageView userHeadIv;
        @Bind(R.id.userName_tv)
        TextView userNameTv;
        @Bind(R.id.msg_content_tv)
        TextView msgContentTv;
        @Bind(R.id.fouceLine_v)
        View fouceLineV;
        @Bind(R.id.fouceItem_rl)
        RelativeLayout fouceItemRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
