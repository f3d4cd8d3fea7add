/*
 * A RecyclerView row holder that shows one line of text. The constructor inflates the row against
 * the given parent without attaching it and binds its TextView, and bindData replaces that text on
 * each reuse.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class MainExprienceHeaderRecruitVh extends RecyclerView.ViewHolder {


    @Bind(R.id.item_detail_tv)
    TextView itemDetailTv;
    private Context mContext;

    public MainExprienceHeaderRecruitVh(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_main_experience_headerview_recruit, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void bindData(String strings) {
        itemDetailTv.setText(strings);

    }
}
