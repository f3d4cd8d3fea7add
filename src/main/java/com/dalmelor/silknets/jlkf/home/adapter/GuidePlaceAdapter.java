/*
 * Lists LocalGuider items as cards with cover image, title, reply count and price, and marks one
 * row as selected. The selected index is kept in selectedPosition, written by setAnInt and read by
 * getAnInt. onBindViewHolder compares each position with it to show or hide the highlight
 * background. Each holder attaches the base holder's click listener once, and the row position is
 * passed to ClickUtils again on every bind.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.obbero.v7widget.recycler.RecyclerHolder;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.bean.LocalGuider;

import java.util.List;

public class GuidePlaceAdapter extends RecyclerAdapter<LocalGuider,GuidePlaceAdapter.GuidePlaceHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setAnInt is called. setAnInt only stores
     * the value, so rows already on screen keep their old highlight until they are bound again.
     */
    private int selectedPosition;

    public GuidePlaceAdapter(Context context, List<LocalGuider> data) {
        super(context, data);
    }

    @Override
    public GuidePlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.adapter_guide_place,parent,false);
        return new GuidePlaceHolder(v);
    }

    @Override
    public void onBindViewHolder(GuidePlaceHolder holder, int position) {

        if (position==selectedPosition){
            holder.bgView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the background's space in the layout, so a row's
            // layout does not change when the selection moves.
            holder.bgView.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(data.get(position).getCoverImage()).into(holder.guideIv);
        holder.titleTv.setText(data.get(position).getTitle());

        // A count of zero or less hides the comment view. Any other count is shown as plain
        // digits, so 7 becomes "7".
        if (data.get(position).getReplyConut()<=0) {
            holder.commentTv.setVisibility(View.INVISIBLE);
        }else {
            holder.commentTv.setVisibility(View.VISIBLE);
            holder.commentTv.setText(""+data.get(position).getReplyConut());

        }
        // Only an exact 0 shows the no-money string. Every other value, negatives included, is
        // formatted into the float_money_text pattern.
        if (data.get(position).getPrice()==0f) {
            holder.priceTv.setText(context.getString(R.string.float_money_text_jlkf_no_money));
        }else {
            holder.priceTv.setText(String.format(holder.itemView.getContext().getString(R.string.float_money_text),data.get(position).getPrice()));
        }
        // This is set on each bind rather than once in the holder, because a recycled holder is
        // bound again at other positions.
        ClickUtils.setPos(holder.itemView,position);
    }

    class GuidePlaceHolder extends RecyclerHolder{
        @Bind(R.id.place_guide_bg)View bgView;
        @Bind(R.id.place_guide_comment)TextView commentTv;
        @Bind(R.id.place_guide_title)TextView titleTv;
        @Bind(R.id.place_guide_iv)ImageView guideIv;
        @Bind(R.id.place_guide_price)TextView priceTv;

        public GuidePlaceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ClickUtils.addClickTo(itemView,getOnClickListener(),0);

        }
    }

    public int getAnInt() {
        return selectedPosition;
    }

    public void setAnInt(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
