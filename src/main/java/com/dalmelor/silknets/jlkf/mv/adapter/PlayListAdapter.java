/*
 * Fills list rows from MvContentBean entries, each with the author's avatar and nickname, the
 * text, an optional quoted parent entry, and a like count and state. getView inflates a row only
 * when no convertView is given, and otherwise takes the cached ViewHolder from its tag. initView
 * then writes the bean at that position into the holder. Taps on four of the row's views are
 * passed, with the position, to the OnItemClickListener set through setOnItemClickListener.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.base.BaseJlkfAdapter;
import com.dalmelor.silknets.jlkf.other.bean.MvContentBean;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.util.List;

/**
 * 播放界面评论adapter
 */
public class PlayListAdapter extends BaseJlkfAdapter<MvContentBean> {

    /**
     * Every click handler set in initView calls this, so it must be set before any row is tapped.
     */
    OnItemClickListener onItemClickListener;

    public PlayListAdapter(List<MvContentBean> list, Context context) {
        super(list, context);
    }

    public PlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is none to recycle. Its holder is kept as the view's
        // tag, so later calls skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_play_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initView(position, convertView, viewHolder);
        return convertView;
    }

    public void initView(final int position, View convertView, ViewHolder viewHolder) {
        final MvContentBean mvContentBean = list.get(position);
        viewHolder.itemContentText.setText(mvContentBean.content);
        // When there is no user or no avatar, the pending load is cleared and the placeholder is
        // shown, so a reused row does not keep another user's picture.
        if (mvContentBean.weUser != null && !TextUtils.isEmpty(mvContentBean.weUser.avatar)) {
            Glide.with(context).load(mvContentBean.weUser.avatar).into(viewHolder.itemUserIcon);
        } else {
            Glide.with(context).clear(viewHolder.itemUserIcon);
            viewHolder.itemUserIcon.setImageResource(R.drawable.placeholder_image);
        }
        if (mvContentBean.weUser != null) {
            viewHolder.itemUserName.setText(mvContentBean.weUser.nickname);
        } else {
            viewHolder.itemUserName.setText("");
        }
        if (mvContentBean.parent != null && mvContentBean.parent.weUser != null) {
            // For example, nickname Ann and parent content hi give Ann:hi. The span runs from 0 to
            // length + 1 = 4, so Ann: is greyed and hi keeps the default color. The nickname must
            // not be null here, since its length sets the span end.
            SpannableString spanStr = new SpannableString(mvContentBean.parent.weUser.nickname + ":" + mvContentBean.parent.content);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#a5a5a5")), 0, mvContentBean.parent.weUser.nickname.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.commentTv.setText(spanStr);
            viewHolder.commentTv.setVisibility(View.VISIBLE);
        } else {
            // Hidden when there is no parent or the parent has no user, so a reused row does not
            // show an old quote.
            viewHolder.commentTv.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns praiseNum into text before it reaches setText.
        viewHolder.dianzanTv.setText("" + mvContentBean.praiseNum);
        // An isPrize of 0 shows the inactive like icon; any other value counts as liked.
        if (mvContentBean.isPrize == 0) {
            viewHolder.zhanIv.setImageResource(R.mipmap.sp_recommond2_inative);
        } else {
            viewHolder.zhanIv.setImageResource(R.mipmap.sp_recommond3_active);
        }
        // The listeners are replaced on each call so that the captured position matches the row's
        // current item, not the one it showed before recycling.
        viewHolder.itemUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeadClick(v, position);
            }
        });
        viewHolder.itemUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onNickClick(v, position);
            }
        });
        viewHolder.zhanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onZanClick(v, position);
            }
        });
        viewHolder.pinglunPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onPingLunClick(v,position);
            }
        });
    }

    /**
     * Callbacks for the four tappable views of a row; each one receives the tapped view and the
     * row's position in list.
     */
    public interface OnItemClickListener {
        void onHeadClick(View v, int position);

        void onNickClick(View v, int position);

        void onZanClick(View v, int position);

        void onPingLunClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the views of one row so they are looked up only once. ButterKnife.bind fills its
     * fields through the matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.item_user_icon)
        RoundImageView itemUserIcon;
        @Bind(R.id.item_user_name)
        TextView itemUserName;
        @Bind(R.id.toBa)
        RelativeLayout toBa;
        @Bind(R.id.item_content_text)
        TextView itemContentText;
        @Bind(R.id.pinglun_pic)
        ImageView pinglunPic;
        @Bind(R.id.dianzan)
        ImageView zhanIv;
        @Bind(R.id.comment_tv)
        TextView commentTv;
        @Bind(R.id.dianzhanNum)
        TextView dianzanTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
