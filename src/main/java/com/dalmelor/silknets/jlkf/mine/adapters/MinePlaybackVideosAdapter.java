/*
 * Lists the user's playback videos, one row each with a thumbnail, a title and a visibility label.
 * setmDataList replaces the rows and addDataList appends more, and both trigger a full redraw.
 * Taps on the visibility label, long presses on the row and taps on the row report action codes 1,
 * 2 and 3 with the bound position to the CallBackListener. onRemoveData deletes one row with an
 * animation, re-binds the rows after it, and reports code 4 with position -1 once the list becomes
 * empty.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.beens.MinePlaybackVideoBean;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MinePlaybackVideosAdapter extends RecyclerView.Adapter<MinePlaybackVideosAdapter.MineVideoHolder>{

    private Context mContext;
    private CallBackListener mListener;
    /**
     * Created empty and only modified in place, so it is never null.
     */
    private List<MinePlaybackVideoBean.DataEntity.ParamsEntity.LivevideoEntity> mDataList = new ArrayList<>();

    public MinePlaybackVideosAdapter(Context context){
        this.mContext = context;
    }

    public void setmDataList(List<MinePlaybackVideoBean.DataEntity.ParamsEntity.LivevideoEntity> mList){
        if(mList != null){
            mDataList.clear();
            mDataList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, for example when the next page of results arrives. A null
     * argument changes nothing but still redraws.
     */
    public void addDataList(List<MinePlaybackVideoBean.DataEntity.ParamsEntity.LivevideoEntity> mDataLis){
        if(mDataLis != null){
            mDataList.addAll(mDataLis);
        }
        notifyDataSetChanged();
    }

    public void setmListener(CallBackListener listener){
        if(listener != null){
            mListener = listener;
        }
    }

    @Override
    public MineVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_playback_video,null,false);
        return new MineVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(MineVideoHolder holder, final int position) {
        // The thumbnail is loaded from the item's shot play URL.
        Glide.with(mContext).load(mDataList.get(position).getShotPlayUrl()).into(holder.roundImageView);
        holder.videoTitle.setText(mDataList.get(position).getLiveName());
        // The label shows visibility, not a count. 0 gives "visible only to me", and any other
        // value gives "public".
        if(mDataList.get(position).getIsPublic() == 0){
            holder.playCount.setText("仅自己可见");

        }else{
            holder.playCount.setText("公开");

        }
        // Code 1 comes from tapping the visibility label, code 2 from long-pressing the row and
        // code 3 from tapping it. All three use the position captured at bind time.
        holder.playCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.callBackAct(1,position,"msg");
            }
        });

        holder.itemClick_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.callBackAct(2,position,"msg");
                return true;
            }
        });

        holder.itemClick_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.callBackAct(3,position,"msg");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Positions at or beyond the current size are ignored.
     */
    public void onRemoveData(int position){
        if (position < mDataList.size() && mDataList.size() > 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one are re-bound so their click handlers pick up their new
            // positions. For example, removing position 1 from four rows re-binds from position 1
            // for the three that remain.
            notifyItemRangeChanged(position, mDataList.size());
            if(mDataList.size() == 0){
                if(mListener != null){
                    // Position -1 signals that nothing is left, so the caller can show an empty
                    // state.
                    mListener.callBackAct(4, -1,"empty");
                }
            }
        }

    }

    /**
     * Looks up its views with findViewById instead of annotation binding.
     */
    class MineVideoHolder extends RecyclerView.ViewHolder{

        RoundImageView roundImageView;
        TextView videoTitle,playCount;
        View line;
        RelativeLayout itemClick_rl;

        public MineVideoHolder(View itemView) {
            super(itemView);
            roundImageView = itemView.findViewById(R.id.video_logo);
            videoTitle = itemView.findViewById(R.id.video_title);
            playCount = itemView.findViewById(R.id.playCount);
            line = itemView.findViewById(R.id.underLine_video);

            itemClick_rl = itemView.findViewById(R.id.itemClick_rl);
        }
    }
}
