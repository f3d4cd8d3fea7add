/*
 * Hosts the hot comments section as a titled, vertically stacked inner RecyclerView. The holder
 * hands itself to BaseRVAdapter as its BaseRVAdapterListener, so the overridden callbacks here
 * decide the item count, the view types and which holder each row gets. bindData swaps in the
 * comment list and notifies the adapter. Each comment row is a MainExprienceHotCommentItemVh, and
 * one BottomVH footer follows the last comment; both share the same thumb-up listener.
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
import com.dalmelor.silknets.experience.beans.ExperienceHotComment;

import java.util.List;

public class MainExprienceHotCommentsVh extends RecyclerView.ViewHolder implements BaseRVAdapterListener {

    private Context mContext;
    private BaseRVAdapter baseRVAdapter;
    private MainExperienceThumbUpListener mainExperienceThumbUpListener;
    private List<ExperienceHotComment> dataInfo;

    @Bind(R.id.include_title_tv)
    TextView includeTitleTv;
    @Bind(R.id.item_main_exprience_share_rv)
    RecyclerView itemMainExprienceShareRv;

    /**
     * 用于评论回复
     */
    private String mCommentId = "";//用于存储父评论id

    public MainExprienceHotCommentsVh(Context context,MainExperienceThumbUpListener mainExperienceThumbUpListener) {
        super(LayoutInflater.from(context).inflate(R.layout.item_main_experience_rootview, null));
        ButterKnife.bind(this, itemView);

        this.mContext = context;
        this.mainExperienceThumbUpListener=mainExperienceThumbUpListener;
        includeTitleTv.setText("热门评论");
        itemMainExprienceShareRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        itemMainExprienceShareRv.setNestedScrollingEnabled(false);
        baseRVAdapter = new BaseRVAdapter(this);

        itemMainExprienceShareRv.setAdapter(baseRVAdapter);
    }

    public void bindData(List<ExperienceHotComment> data){
        this.dataInfo=data;

        baseRVAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the footer position reported by getItemViewType; every other type becomes a
        // comment row.
        if (viewType==1)
            return new BottomVH(parent,mainExperienceThumbUpListener);
        else
        return new MainExprienceHotCommentItemVh(parent.getContext(),mainExperienceThumbUpListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind, so only type-0 rows receive a comment.
        if (getItemViewType(position)==0)
            ((MainExprienceHotCommentItemVh)holder).bindData(dataInfo.get(position));
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer, so 3 comments give 4 items. A null list gives 0,
        // which keeps getItemViewType from being asked about positions with no data.
        return dataInfo==null?0:dataInfo.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position==dataInfo.size()?1:0;
    }
}
