/*
 * Hosts the past-experiencer shares section as a titled, vertical inner RecyclerView. Its
 * BaseRVAdapter is given this holder as its listener, so the overridden callbacks here supply the
 * rows. bindData stores the share list, caches its size in dataSize and notifies the adapter. Each
 * row is a MainExprienceShareVh bound to the share at its position.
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
import com.dalmelor.silknets.experience.beans.ExperiencerShare;

import java.util.List;

public class MainExprienceSharePVh extends RecyclerView.ViewHolder implements BaseRVAdapterListener {

    private Context mContext;
    private final BaseRVAdapter baseRVAdapter;
    private List<ExperiencerShare> shareList;
    /**
     * This is the item count reported to the adapter; it is updated only when bindData receives a
     * non-null list.
     */
    private int dataSize=0;
    @Bind(R.id.include_title_tv)
    TextView includeTitleTv;
    @Bind(R.id.item_main_exprience_share_rv)
    RecyclerView itemMainExprienceShareRv;

    public MainExprienceSharePVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_main_experience_rootview, null));
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        includeTitleTv.setText("往期体验者分享");
        itemMainExprienceShareRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        baseRVAdapter = new BaseRVAdapter(this);
        itemMainExprienceShareRv.setAdapter(baseRVAdapter);
    }

    public void bindData(List<ExperiencerShare> shares){
        this.shareList=shares;
        if (shareList!=null)
            dataSize=shareList.size();
        baseRVAdapter.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainExprienceShareVh(parent.getContext());
    }

    /**
     * The cast holds because onCreateViewHolder builds only MainExprienceShareVh. The position
     * indexes shareList directly, since the count is taken from the list's size.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MainExprienceShareVh)holder).bindData(shareList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSize;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row is a share card.
        return 0;
    }
}
