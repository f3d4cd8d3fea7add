/*
 * Lists the user's videos in a RecyclerView, showing a cover image, title and play count on each
 * row and reporting row taps to a CallBackListener. setmDataList copies the entries into the
 * adapter's own list and refreshes it. onBindViewHolder then reads the entry at each position. The
 * listener must be set before a row is tapped, because the click handler calls it directly. Holder
 * views are looked up with findViewById in the holder constructor.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.beens.MineVideosBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MineVideosAdapter extends RecyclerView.Adapter<MineVideosAdapter.MineVideoHolder> {

    private List<MineVideosBeen.DataEntity.ParamsEntity.VideoEntity> mDataList = new ArrayList<>();
    private CallBackListener mListener;
    private Context mContext;

    public MineVideosAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument keeps the current entries but still refreshes the list.
     */
    public void setmDataList(List<MineVideosBeen.DataEntity.ParamsEntity.VideoEntity> mDataList) {
        if (mDataList != null) {
            this.mDataList.clear();
            this.mDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Null is ignored, leaving any earlier listener in place.
     */
    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }

    }

    @Override
    public MineVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_minevideo, null, false);
        return new MineVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final MineVideoHolder holder, final int position) {
        // The divider under a row is hidden only for the last row: with 4 entries, position 3
        // hides it and positions 0 to 2 show it. Rows are recycled, so both branches are needed.
        if (position == mDataList.size() - 1) holder.line.setVisibility(View.GONE);
        else holder.line.setVisibility(View.VISIBLE);
        holder.itemClick_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reports code -1, the position captured at bind time and an empty string.
                mListener.callBackAct(-1, position, "");
            }
        });

        // The cover is center-cropped, and p_id_bg is shown while loading and again if the load
        // fails.
        Glide.with(mContext).load(mDataList.get(position).picture).apply(new RequestOptions().centerCrop().placeholder(R.drawable.p_id_bg).error(R.drawable.p_id_bg)).into(holder.roundImageView);
        holder.videoTitle.setText(mDataList.get(position).name);
        String clickNum = mDataList.get(position).getClickNum() + "";
        if (TextUtils.isEmpty(clickNum)) {
            holder.playCount.setText("0次播放");
        } else {
            holder.playCount.setText(mDataList.get(position).clickNum + "次播放");
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MineVideoHolder extends RecyclerView.ViewHolder {
        RoundImageView roundImageView;
        TextView videoTitle;
        TextView playCount;
        View line;
        RelativeLayout itemClick_rl;

        /**
         * Each id is looked up in the inflated item_minevideo view and cast to its field's type.
         */
        public MineVideoHolder(View itemView) {
            super(itemView);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.video_logo);
            videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            playCount = (TextView) itemView.findViewById(R.id.playCount);
            line = itemView.findViewById(R.id.underLine_video);
            itemClick_rl = (RelativeLayout) itemView.findViewById(R.id.itemClick_rl);

        }
    }
}
