/*
 * Shows a list of label strings as a RecyclerView, one TextView per row, with one row drawn as
 * selected. onBindViewHolder compares each position with the selectPos field: the matching row
 * gets white text on a teal colour, and every other row gets black text on the shape_rv_label
 * drawable. Each holder registers the base adapter's click listener on its row view when it is
 * created. Each bind then tags the row with its current position through ClickUtils, so the click
 * handler can tell which label was tapped.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;

import java.util.List;

public class LabelAdapter extends RecyclerAdapter<String, LabelAdapter.LabelHolder> {

    /**
     * Starts at 0, so the first row is drawn as selected until setSelectPos is called.
     */
    private int selectPos;

    public LabelAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_rv_label,
                parent, false);
        return new LabelHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(LabelHolder holder, int position) {
        // The tag is refreshed on every bind because a recycled row view may still carry the
        // position of the item it showed before.
        ClickUtils.setPos(holder.itemView, position);

        // For example, with selectPos 2, rows 0, 1 and 3 get the default style and only row 2 is
        // highlighted.
        if(position==selectPos){
            holder.labTv.setTextColor(Color.WHITE);
            holder.labTv.setBackgroundColor(Color.parseColor("#05afaf"));
        }else{
            holder.labTv.setTextColor(Color.BLACK);
            holder.labTv.setBackground(context.getResources().getDrawable(R.drawable.shape_rv_label));
        }
        holder.labTv.setText(data.get(position));
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index and does not notify the adapter, so rows already on screen keep their
     * old styling until they are bound again.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    class LabelHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_label_tv) TextView labTv;

        public LabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, not on each bind, and the position it
            // needs comes from the tag set in onBindViewHolder.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
