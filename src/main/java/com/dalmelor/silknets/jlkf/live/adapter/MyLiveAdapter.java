/*
 * Shows LiveBroadBean items as rows with a cover picture, a view count and a title, and reports
 * row clicks to a CallBackListener set through setmListener. onBindViewHolder fills each row from
 * the item at that position in data. It also puts a click listener on the row's RelativeLayout
 * that calls callBackAct with 1, the bound position and "itemClick".
 */
package com.dalmelor.silknets.jlkf.live.adapter;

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
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

public class MyLiveAdapter extends RecyclerAdapter<LiveSignBean.LiveBroadBean, MyLiveAdapter.MyLiveHolder> {
    /**
     * This must be set before any row is clicked, because the click handler calls it directly.
     */
    private CallBackListener mListener;

    public void setmListener(CallBackListener mListener) {
        this.mListener = mListener;
    }

    public MyLiveAdapter(Context context, List<LiveSignBean.LiveBroadBean> data) {
        super(context, data);
    }

    @Override
    public MyLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_type, parent, false);
        return new MyLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(MyLiveHolder holder, final int position) {
        ClickUtils.setPos(holder.itemView, position);
        LiveSignBean.LiveBroadBean liveBroadBean = data.get(position);

        // An empty hostPicture puts back the placeholder over the image left from the recycled row.
        if (!TextUtils.isEmpty(liveBroadBean.hostPicture)) {
            Glide.with(context).load(liveBroadBean.hostPicture).into(holder.typeMvIv);
        } else {
            Glide.with(context).clear(holder.typeMvIv);
            holder.typeMvIv.setImageResource(R.drawable.placeholder_image);
        }
        // Counts above 10000 show the integer quotient by 10000 followed by the 万 suffix. For
        // example, 25300 gives 2, shown as "2万", while exactly 10000 is not above the limit and
        // shows "10000".
        if (liveBroadBean.clickNum > 10000) {
            int sortCount = liveBroadBean.clickNum / 10000;
            holder.typeLookTv.setText(sortCount + "万");
        } else {
            holder.typeLookTv.setText(liveBroadBean.clickNum + "");
        }
        holder.typeTitleTv.setText(liveBroadBean.liveName);
        // Each bind replaces the layout's previous listener, so a recycled row reports the
        // position it was last bound to.
        holder.moreViewItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callBackAct(1, position, "itemClick");

            }
        });
    }

    /**
     * Unlike the other holders, this one is static and attaches no listener in its constructor;
     * clicks are wired in onBindViewHolder instead.
     */
    static class MyLiveHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.type_mv_iv)
        ImageView typeMvIv;
        @Bind(R.id.type_look_tv)
        TextView typeLookTv;
        @Bind(R.id.type_comment_tv)
        TextView typeCommentTv;
        @Bind(R.id.type_title_tv)
        TextView typeTitleTv;
        @Bind(R.id.moreView_item_rl)
        RelativeLayout moreViewItemRl;

        public MyLiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
