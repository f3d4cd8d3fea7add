/*
 * A list row that shows a fixed title above a nested vertical list of sponsors, and serves as the
 * listener for its own BaseRVAdapter. bindData stores the sponsor list, caches its size and tells
 * the adapter to refresh. The adapter then calls back getItemCount, onCreateViewHolder and
 * onBindViewHolder here, which build and fill one MainExprienceSponsorVh per sponsor.
 * ButterKnife.bind must run in the constructor before any bound view is touched.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.adapter.BaseRVAdapter;
import com.dalmelor.silknets.experience.adapter.BaseRVAdapterListener;
import com.dalmelor.silknets.experience.beans.ExprienceSponsors;

import java.util.List;

public class MainExprienceSponsorPVh extends RecyclerView.ViewHolder implements BaseRVAdapterListener {
    private Context mContext;
    @Bind(R.id.include_title_tv)
    TextView includeTitleTv;
    @Bind(R.id.item_main_exprience_share_rv)
    RecyclerView itemMainExprienceShareRv;
    private List<ExprienceSponsors> sponsors;
    private  BaseRVAdapter  baseRVAdapter;
    /**
     * Cached item count for the nested adapter, 0 while the list is null, so the adapter never
     * reads a null list.
     */
    private int dataSize;

    public MainExprienceSponsorPVh(Context context) {
        // The row layout is inflated with no parent view.
        super(LayoutInflater.from(context).inflate(R.layout.item_main_experience_rootview, null));
        // The bound fields stay null until this runs, so the setText and adapter setup below
        // depend on it.
        ButterKnife.bind(this, itemView);
        mContext = context;
        includeTitleTv.setText("联合主办方");
        itemMainExprienceShareRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // The adapter delegates creation, binding and counting to this holder.
        baseRVAdapter = new BaseRVAdapter(this);
        itemMainExprienceShareRv.setAdapter(baseRVAdapter);
    }

    public void bindData(List<ExprienceSponsors> sponsors) {
        this.sponsors = sponsors;
        if(sponsors==null){
            dataSize =0;
        }else{
            dataSize = sponsors.size();
        }
        // Makes the adapter query getItemCount again and rebind every visible child.
        baseRVAdapter.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainExprienceSponsorVh(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainExprienceSponsorVh vh = (MainExprienceSponsorVh) holder;
        // The position is below dataSize, so sponsors is non-null here, and the cast holds because
        // onCreateViewHolder only builds MainExprienceSponsorVh.
        vh.bindData(sponsors.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSize;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every position.
        return 0;
    }
}
