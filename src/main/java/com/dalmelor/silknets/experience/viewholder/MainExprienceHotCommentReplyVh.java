/*
 * Shows one reply under a hot comment: avatar, a name line, time and content, and forwards taps on
 * the whole row to MainExperienceThumbUpListener.onReplyClick. bindData stores the replier's
 * nickname and user id plus the parent comment id in fields. The click listener set up in the
 * constructor reads those fields later, so a tap sends whatever the most recent bind supplied.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.beans.ExprienceReplie;

public class MainExprienceHotCommentReplyVh extends RecyclerView.ViewHolder {

    private MainExperienceThumbUpListener mListener;
    private Context mContext;

    @Bind(R.id.item_main_exprience_share_avator_sdv)
    SimpleDraweeView itemMainExprienceShareAvatorSdv;
    @Bind(R.id.item_main_exprience_share_uname_tv)
    TextView itemMainExprienceShareUnameTv;
    @Bind(R.id.item_main_exprience_share_time_tv)
    TextView itemMainExprienceShareTimeTv;
    @Bind(R.id.item_main_exprience_share_content_tv)
    TextView itemMainExprienceShareContentTv;

    /**
     * These start empty, so a tap on a holder that was never bound, or was bound with blank
     * values, is ignored by the click guard.
     */
    private String mFromNickname="";
    private String mCommentId="";
    private String mFromId="";

    public MainExprienceHotCommentReplyVh(Context context ,MainExperienceThumbUpListener listener) {
        // The layout is inflated without a parent, so its root layout params are not applied and
        // the RecyclerView assigns default ones.
        super(LayoutInflater.from(context).inflate(R.layout.item_main_exprience_comment_reply, null));
        ButterKnife.bind(this, itemView);
        this.mListener = listener;
        this.mContext = context;
        itemMainExprienceShareAvatorSdv.setAspectRatio(1f);

        //设置回复点击事件。
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when all three values are non-empty; any blank value
                // drops the tap silently.
                if (mListener != null
                        && !TextUtils.isEmpty(mFromNickname)
                        && !TextUtils.isEmpty(mCommentId)
                        && !TextUtils.isEmpty(mFromId)){
                    mListener.onReplyClick(mCommentId,mFromNickname,mFromId);
                }
            }
        });
    }

    public void bindData(ExprienceReplie dataInfo, String commentId) {
        itemMainExprienceShareAvatorSdv.setImageURI(Uri.parse(dataInfo.getFromAvatar()));

        this.mFromNickname = dataInfo.getFromNickname();
        this.mFromId = dataInfo.getFromUserId();
        this.mCommentId = commentId;
        //存在回复人并且不同时和发送人
        if (!TextUtils.isEmpty(dataInfo.getToNickname())
                && !TextUtils.isEmpty(dataInfo.getToUserId())
                && (TextUtils.isEmpty(dataInfo.getFromUserId())
                || TextUtils.isEmpty(dataInfo.getToUserId())
                || !dataInfo.getFromUserId().equals(dataInfo.getToUserId()))) {
            // Reaching here means a target nickname and id both exist and the sender id is blank
            // or differs from the target id; a self-reply falls to the else branch and shows only
            // the sender.
            SpannableString ss = new SpannableString(String.format("%s 回复: %s", dataInfo.getFromNickname(), dataInfo.getToNickname()));
            // The span starts right after the sender's name and covers five characters: space, 回,
            // 复, colon, space. For "Ann" and "Bob" the text is "Ann 回复: Bob", start is 3, and
            // characters 3 to 8 are tinted.
            int start = (dataInfo.getFromNickname()).length();
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_experience_title_ffd333)), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemMainExprienceShareUnameTv.setText(ss);
        } else {
            itemMainExprienceShareUnameTv.setText(dataInfo.getFromNickname());
        }

        itemMainExprienceShareTimeTv.setText(dataInfo.getDate());
        itemMainExprienceShareContentTv.setText(dataInfo.getContent());
    }

}
