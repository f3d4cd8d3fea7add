/*
 * A RecyclerView holder for one hot comment that also supplies the adapter logic for its own
 * nested list of replies. The constructor binds the views and creates a BaseRVAdapter that calls
 * back into this holder to create, bind and count rows. It also registers this holder as the click
 * listener on the thumb and reply icons. bindData stores the comment's id and author, fills the
 * views, sets the thumb state and refreshes the nested list from the replies it just saved.
 * onClick uses those stored fields to forward thumb-up and reply requests to the
 * MainExperienceThumbUpListener.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.adapter.BaseRVAdapter;
import com.dalmelor.silknets.experience.adapter.BaseRVAdapterListener;
import com.dalmelor.silknets.experience.beans.ExperienceHotComment;
import com.dalmelor.silknets.experience.beans.ExprienceReplie;

import java.util.List;

/**
 * 体验热门评论及评论的评论布局
 */

public class MainExprienceHotCommentItemVh extends RecyclerView.ViewHolder implements BaseRVAdapterListener, View.OnClickListener {


    @Bind(R.id.item_main_exprience_share_avator_sdv)
    SimpleDraweeView itemMainExprienceShareAvatorSdv;
    @Bind(R.id.item_main_exprience_share_uname_tv)
    TextView itemMainExprienceShareUnameTv;
    @Bind(R.id.item_main_exprience_share_time_tv)
    TextView itemMainExprienceShareTimeTv;
    @Bind(R.id.item_main_exprience_comment_thumb_iv)
    ImageView itemMainExprienceCommentThumbIv;
    @Bind(R.id.item_main_exprience_comment_thumb_tv)
    TextView itemMainExprienceCommentThumbTv;
    @Bind(R.id.item_main_exprience_share_content_tv)
    TextView itemMainExprienceShareContentTv;
    @Bind(R.id.item_main_exprience_comments_rv)
    RecyclerView itemMainExprienceCommentsRv;
    @Bind(R.id.item_main_exprience_comment_iv)
    ImageView itemMainExprienceCommentIv;


    private BaseRVAdapter baseRVAdapter;
    private Context mContext;
    private List<ExprienceReplie> replies;

    private MainExperienceThumbUpListener mListener;
    private String mCommentId; // 当前这个评论的id
    private String mFromeNickName; // 当前这个评论的留言人的昵称
    private String mFromeId; // 当前这个评论的留言人的id
    private boolean canThumbUp = true;


    public MainExprienceHotCommentItemVh(Context context, MainExperienceThumbUpListener thumbUpListener) {
        // Inflated without a parent, so the row root's layout attributes are not resolved against
        // the RecyclerView that later holds it.
        super(LayoutInflater.from(context).inflate(R.layout.item_main_exprience_comment_item, null));
        ButterKnife.bind(this, itemView);
        mListener = thumbUpListener;
        mContext = context;
        // The adapter takes this holder as its listener, so the replies list reads its rows and
        // count from the replies field here. That field must be set before notifyDataSetChanged is
        // called.
        baseRVAdapter = new BaseRVAdapter(this);
        itemMainExprienceCommentsRv.setNestedScrollingEnabled(false);
        itemMainExprienceCommentsRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        itemMainExprienceCommentsRv.setAdapter(baseRVAdapter);
        itemMainExprienceCommentThumbIv.setOnClickListener(this);
        itemMainExprienceCommentIv.setOnClickListener(this);
    }

    public void bindData(ExperienceHotComment experienceHotComment) {
        if (experienceHotComment == null) {
            return;
        }

        // The id, nickname and user id are kept because onClick runs later and needs them for the
        // listener calls.
        mCommentId = experienceHotComment.getId();
        mFromeNickName = experienceHotComment.getNickname();
        mFromeId = experienceHotComment.getUserId();
        itemMainExprienceShareAvatorSdv.setImageURI(Uri.parse(experienceHotComment.getAvatar()));
        itemMainExprienceShareTimeTv.setText(experienceHotComment.getDate());
        itemMainExprienceShareUnameTv.setText(experienceHotComment.getNickname());
        itemMainExprienceShareContentTv.setText(experienceHotComment.getContent());
        itemMainExprienceCommentThumbTv.setText(String.valueOf(experienceHotComment.getThumbUpNum()));

        // Only an isThumbUp of 0 counts as not yet liked. Any other value shows the selected icon
        // and sets canThumbUp to false, which blocks further thumb clicks.
        if (experienceHotComment.getIsThumbUp() == 0) {
            canThumbUp = true;
            itemMainExprienceCommentThumbIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_experience_like_unsel));
        } else {
            canThumbUp = false;
            itemMainExprienceCommentThumbIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_experience_like_sel));
        }

        // replies is replaced before the refresh so getItemCount and onBindViewHolder see the new
        // list. A null or empty list hides the nested view and skips the refresh.
        replies = experienceHotComment.getReplies();
        if (replies != null && replies.size() > 0) {
            itemMainExprienceCommentsRv.setVisibility(View.VISIBLE);
            baseRVAdapter.notifyDataSetChanged();
        } else {
            itemMainExprienceCommentsRv.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every reply row is a MainExprienceHotCommentReplyVh sharing this holder's listener,
        // whatever its view type.
        return new MainExprienceHotCommentReplyVh(parent.getContext(), mListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainExprienceHotCommentReplyVh vh = (MainExprienceHotCommentReplyVh) holder;
        // Each reply is bound together with the parent comment's id.
        vh.bindData(replies.get(position), mCommentId);
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 report type 0 and position 4 onward type 1, but onCreateViewHolder
        // ignores the type, so both get the same holder class.
        if (position >= 4) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing without a listener, or before bindData has stored a non-empty comment
        // id.
        if (mListener == null || TextUtils.isEmpty(mCommentId)) {
            return;
        }
        if (v.getId() == R.id.item_main_exprience_comment_thumb_iv) {
            // An already liked comment ignores thumb clicks. canThumbUp changes only in the next
            // bindData, not after the listener call here.
            if (!canThumbUp) return;
            mListener.onThumbUpClick(mCommentId);
        } else if (v.getId() == R.id.item_main_exprience_comment_iv) {
            // A reply needs both the comment author's nickname and id; if either is empty the
            // click is dropped.
            if (TextUtils.isEmpty(mFromeNickName) || TextUtils.isEmpty(mFromeId)) return;
            mListener.onReplyClick(mCommentId, mFromeNickName, mFromeId);
        }
    }
}
