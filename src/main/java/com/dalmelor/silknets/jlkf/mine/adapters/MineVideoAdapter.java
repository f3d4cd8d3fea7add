/*
 * Shows a list of video entries in a RecyclerView and reports taps and long presses on each row to
 * a CallBackListener. Callers fill the backing list through setmList or loadMore. The listener
 * must be set before a row is tapped, because the click handlers call it directly.
 * onBindViewHolder reads the entry at the bound position for the cover, title and play count, and
 * the holder's views are bound by ButterKnife in its constructor.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecVideoBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的视频列表adaper
 */

public class MineVideoAdapter extends RecyclerView.Adapter<MineVideoAdapter.MineVideosHolder> {

    private Context mContext;
    /**
     * The adapter's own copy of the entries; callers' lists are copied in, so later changes to
     * them do not reach the adapter until they are passed again.
     */
    private List<MineCollecVideoBeen.DataEntity.ParamsEntity.VideoEntity> mList = new ArrayList<>();
    private CallBackListener mListener;

    public MineVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the contents; a null argument leaves the current entries in place but still
     * triggers a full refresh.
     */
    public void setmList(List<MineCollecVideoBeen.DataEntity.ParamsEntity.VideoEntity> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries, e.g. 10 shown plus 5 loaded gives 15 rows; the whole
     * list is refreshed rather than only the new range.
     */
    public void loadMore(List<MineCollecVideoBeen.DataEntity.ParamsEntity.VideoEntity> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();

    }

    /**
     * A null listener is ignored, so any previously set listener stays active.
     */
    public void setmListener(CallBackListener mListener) {

        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    @Override
    public MineVideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colle_video, null, false);
        return new MineVideosHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MineVideosHolder holder, final int position) {
        // The spacer above the row is hidden only for the first row; rows are recycled, so the
        // else branch is needed to show it again.
        if (position == 0) {
            holder.videoTopView.setVisibility(View.GONE);
        } else {
            holder.videoTopView.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time; a tap sends code 0 with "itemClick", and the long
        // press below sends code 1 with "longClick".
        holder.colleVdItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callBackAct(0, position, "itemClick");
            }
        });
        holder.colleVdItemClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.callBackAct(1, position, "longClick");

                // Returning true consumes the long press, so the regular click does not also fire.
                return true;
            }
        });
        GlideUtils.getInstance(mContext).load(mList.get(position).getPicture(), holder.colleVdRoundImg);
        holder.coloeVdTitle.setText(mList.get(position).getName());
        // The raw click count is formatted by NumberUtils.formatNum and followed by the "次播放"
        // suffix.
        holder.colleVdPlayCount.setText(NumberUtils.formatNum(mList.get(position).getClickNum()) + "次播放");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MineVideosHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.huati_title)
        TextView huatiTitle;
        @Bind(R.id.video_title_tack)
        LinearLayout videoTitleTack;
        @Bind(R.id.video_topView_v)
        View videoTopView;
        @Bind(R.id.colle_vd_roundImg)
        RoundImageView colleVdRoundImg;
        @Bind(R.id.coloe_vd_title)
        TextView coloeVdTitle;
        @Bind(R.id.colle_vd_playCount)
        TextView colleVdPlayCount;
        @Bind(R.id.fouces_log_iv)
        ImageView foucesLogIv;
        @Bind(R.id.colle_vd_itemClick)
        RelativeLayout colleVdItemClick;
        @Bind(R.id.video_lin)
        View videoLin;

        public MineVideosHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
