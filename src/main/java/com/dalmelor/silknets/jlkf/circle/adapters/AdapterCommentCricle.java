/*
 * Drives a list whose row 0 uses a topic header layout and whose other rows are comments, all
 * taken from one List<Object> supplied through setmList. getView picks the row type by position
 * and reuses a recycled row through the holder stored in its tag. It fills the header inline and
 * fills comment rows through initView. Header taps go to the CallBackListener as numeric action
 * codes, and comment-row taps go to the OnItemClickListener. Both listeners must be set before the
 * user can tap, since no click handler checks them for null.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.activity.BigPicActivity;
import com.dalmelor.silknets.jlkf.circle.beans.CircleCommentBeen;
import com.dalmelor.silknets.jlkf.circle.beans.CircleDetialBeen;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.ChangeStringUtils;
import com.dalmelor.silknets.jlkf.other.base.BaseJlkfAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterCommentCricle extends BaseJlkfAdapter<CircleDetialBeen.DataBean.CircleTopicBean.TopicCommentListBean> {
    private static final String TAG = "AdapterCommentCricle";
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_NORMAL = 1;
    OnItemClickListener onItemClickListener;
    /**
     * Backing data for every row. Index 0 is expected to hold a CircleDetialBeen.DataBean and
     * later indexes CircleCommentBeen TopicCommentListBean items. An entry of any other type
     * leaves its row's views as the layout or a recycled row had them.
     */
    private List<Object> mList = new ArrayList<>();
    private CallBackListener mListener;
    /**
     * Guards the one-time filling of the header's subGv container. Content views are appended
     * there, not replaced, so without this flag each rebind of row 0 would add another copy of
     * every image and text.
     */
    private boolean firstVisi = true;

    public AdapterCommentCricle(Context context) {
        super(context);
    }

    public AdapterCommentCricle(List<CircleDetialBeen.DataBean.CircleTopicBean.TopicCommentListBean> beanList, Context context) {
        super(beanList, context);
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place.
     */
    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    /**
     * Setting this to true makes the next header bind append the content views again. subGv is not
     * cleared here, so the new views go after any children it already holds.
     */
    public void setFirstVisi(boolean firstVisi) {
        this.firstVisi = firstVisi;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until this is called again. A null list keeps the current rows but still refreshes
     * the view.
     */
    public void setmList(List<Object> list) {

        if (list != null) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
        Log.d(TAG, "setmList: ");
    }
    //将两种item的布局及其对象的初始化放在getView方法中进行

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView: ----------------");
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEAD:
                HeadHolder headHolder;
                // A new header view gets its holder stored as the tag. Because getViewTypeCount
                // reports two types, a recycled convertView here came from a header row, so the
                // cast back to HeadHolder matches.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.head_cricle_comment, null);
                    headHolder = new HeadHolder(convertView);
                    convertView.setTag(headHolder);
                } else {
                    headHolder = (HeadHolder) convertView.getTag();
                }
                if (mList.get(position) instanceof CircleDetialBeen.DataBean) {
                    final CircleDetialBeen.DataBean mBeen = (CircleDetialBeen.DataBean) mList.get(position);
                    Log.d(TAG, "getView:---------------------------------------- ");
                    if (firstVisi) {
                        firstVisi = false;
                        for (final CircleDetialBeen.DataBean.ContentBean.DataListsBean mListBeen : mBeen.getContent().getDataLists()) {
                            // An entry with an image shows only the image, even if it also has a
                            // title. An entry with neither adds nothing.
                            if (!TextUtils.isEmpty(mListBeen.getImage())) {
                                ImageView imageView = new ImageView(context);
                                // Each image spans the container's width at a fixed height of 450
                                // pixels, with 10 pixels above it. Tapping it opens BigPicActivity
                                // with the image address in the "url" extra.
                                LinearLayout.LayoutParams layparams = new LinearLayout.LayoutParams(LinearLayout
                                        .LayoutParams.MATCH_PARENT, 450);
                                layparams.setMargins(0, 10, 0, 0);
                                imageView.setLayoutParams(layparams);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, BigPicActivity.class);
                                        intent.putExtra("url", mListBeen.getImage());
                                        context.startActivity(intent);
                                    }
                                });


                                // Glide decodes the picture at 220 by 220 and center-crops it. It
                                // shows shape_default while loading or if the load fails.
                                Glide.with(context)
                                        .load(mListBeen.getImage())
                                        .apply(new RequestOptions()
                                                .override(220, 220)
                                                .centerCrop()
                                                .error(R.drawable.shape_default)
                                                .placeholder(R.drawable.shape_default))
                                        .into(imageView);
                                headHolder.subGv.addView(imageView);
                            } else if (!TextUtils.isEmpty(mListBeen.getTitle())) {
                                TextView textView = new TextView(context);
                                textView.setTextColor(context.getResources().getColor(R.color.color2b2b2b));
                                textView.setTextSize(15);
                                LinearLayout.LayoutParams layparams = new LinearLayout.LayoutParams(LinearLayout
                                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layparams.setMargins(0, 10, 0, 0);
                                textView.setLayoutParams(layparams);
                                textView.setText(mListBeen.getTitle());
                                headHolder.subGv.addView(textView);
                            }
                        }
                    }
                    headHolder.tvNameDetail.setText(mBeen.getCircleTopic().getWeUser().getNickname());
                    //加载圆形头像
                    Glide.with(context)
                            .load(mBeen.getCircleTopic().getWeUser().getAvatar())
                            .apply(new RequestOptions()
                                    .transform(new GlideCircleTransform(context))
                                    .placeholder(R.drawable.bg_holder)
                                    .error(R.drawable.bg_holder))
                            .into(headHolder.ivIconDetial);
                    // Tapping the author's avatar sends action code 2, position 0 and the fixed
                    // text "intemClick" to the CallBackListener.
                    headHolder.ivIconDetial.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.callBackAct(2, 0, "intemClick");
                        }
                    });
                    headHolder.commentNumTv.setText("(" + mBeen.getCircleTopic().getCtComment() + ")");
                    // Praise is parsed as an int, so a non-numeric value throws
                    // NumberFormatException. Above 10000 it is shown in units of 万 using integer
                    // division: for example, 25000 gives 2 and shows "2万". Exactly 10000 is not
                    // above the limit, so it shows "10000" as received.
                    int num = Integer.parseInt(mBeen.getCircleTopic().getPraise());
                    if (num > 10000) {
                        num = num / 10000;
                        headHolder.tvNumDetial.setText(num + "万");
                    } else {
                        headHolder.tvNumDetial.setText(mBeen.getCircleTopic().getPraise());
                    }

                    // ctTime is parsed as a long before it is turned into a relative time string,
                    // so it must hold a decimal long value.
                    headHolder.tvTimeDetail.setText(ChangeStringUtils.getFriendlytime(Long
                            .parseLong(mBeen.getCircleTopic().getCtTime())));
                    headHolder.topTitleTv.setText(mBeen.getCircleTopic().getCtTitle());
                    //  删除按钮
                    if (AppState.getInstance().getUserId().equals(mBeen.getCircleTopic().getWeUser().getUid())) {
                        // The delete label shows only when the logged-in user's id equals the
                        // topic author's uid. Both branches set visibility because a recycled
                        // header may be in either state.
                        headHolder.tvDelTitleDetial.setVisibility(View.VISIBLE);
                    } else {
                        headHolder.tvDelTitleDetial.setVisibility(View.GONE);
                    }
                    //  点赞
                    if ("1".equals(mBeen.getCircleTopic().getLikeState())) {
                        // Here the like state is a string, and only "1" counts as liked. Any other
                        // value, null included, shows the unliked icon.
                        headHolder.ivCollectTitledetial.setImageResource(R.drawable.like_ac);
                    } else {
                        headHolder.ivCollectTitledetial.setImageResource(R.drawable.like_un);
                    }
                    // A like tap sends action code 0 with the row position and the current like
                    // state string. Toggling the state and refreshing the row are left to the
                    // listener.
                    headHolder.ivCollectTitledetial.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.callBackAct(0, position, mBeen.getCircleTopic().getLikeState());
                        }
                    });
                }
                //  删除
                headHolder.tvDelTitleDetial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends action code 1 with the fixed text "1". Unlike the other header
                        // handlers, this one is attached even when row 0 holds no DataBean.
                        mListener.callBackAct(1, position, "1");

                    }
                });
                break;
            case TYPE_NORMAL:
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_cricle_comment, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                initView(position, convertView, viewHolder);
                break;
        }

        return convertView;

    }

    // 初始化布局中的控件
    public void initView(final int position, View convertView, ViewHolder viewHolder) {
        // This handler is attached before the type check, so the name is clickable on every
        // comment row, even one whose item is not a comment bean. The listener receives only the
        // position.
        viewHolder.itemUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onNickClick(v, position);
            }
        });
        if (mList.get(position) instanceof CircleCommentBeen.DataBean.ParamsBean.TopicCommentListBean) {
            final CircleCommentBeen.DataBean.ParamsBean.TopicCommentListBean mBeen = (CircleCommentBeen.DataBean
                    .ParamsBean.TopicCommentListBean) mList.get(position);
            mBeen.getTcDate();
            String friendlytime = ChangeStringUtils.getFriendlytime(mBeen.getTcDate());
            viewHolder.timeTv.setText(friendlytime);
            viewHolder.dianzhanNum.setText("" + mBeen.getLikeNum());
            viewHolder.itemContentText.setText(mBeen.getTcContent());
            // A comment without a user shows the fallback name 未设置 in place of a nickname.
            if (mBeen.getComment() != null) {
                viewHolder.itemUserName.setText(mBeen.getComment().getNickname());
            } else
                viewHolder.itemUserName.setText("未设置");
            Log.d("down", "mBeen:" + mBeen);
            // commentUser is compared with the logged-in user's id, so a null commentUser throws
            // here. On the user's own comment the delete icon shows and the reply icon becomes
            // INVISIBLE, which hides it but keeps its space. On other users' comments the delete
            // icon is GONE and the reply icon shows.
            if (mBeen.getCommentUser().equals(AppState.getInstance().getUserId())) {
                viewHolder.item_del.setVisibility(View.VISIBLE);
                viewHolder.dianzhanNum.setVisibility(View.VISIBLE);
                viewHolder.dianzan.setVisibility(View.VISIBLE);
                viewHolder.pinglun_pic.setVisibility(View.INVISIBLE);
            } else {
                // The reply icon is set GONE and then VISIBLE, so only the later call takes
                // effect.
                viewHolder.pinglun_pic.setVisibility(View.GONE);
                viewHolder.item_del.setVisibility(View.GONE);
                viewHolder.dianzhanNum.setVisibility(View.VISIBLE);
                viewHolder.dianzan.setVisibility(View.VISIBLE);
                viewHolder.pinglun_pic.setVisibility(View.VISIBLE);
            }
            // The avatar is loaded at 40 by 40 and cropped to a circle, with bg_holder shown while
            // loading or on failure. Without a user, the placeholder is set directly so a recycled
            // row does not keep an older avatar.
            if (mBeen.getComment() != null) {
                Glide.with(context)
                        .load(mBeen.getComment().getAvatar())
                        .apply(new RequestOptions()
                                .transform(new GlideCircleTransform(context))
                                .override(40, 40)
                                .error(R.drawable.bg_holder)
                                .placeholder(R.drawable.bg_holder))
                        .into(viewHolder.itemUserIcon);
            } else {
                viewHolder.itemUserIcon.setImageResource(R.drawable.bg_holder);
            }

            // A reply shows its parent as "nickname:content"; for example, nickname A and content
            // B give "A:B". Rows with no parent hide this line.
            if (mBeen.getParentComment() != null) {
                viewHolder.commentTv.setVisibility(View.VISIBLE);
                // A parent comment with no commenting user shows the same fallback name as the row.
                viewHolder.commentTv.setText((mBeen.getParentComment().getComment() != null
                        ? mBeen.getParentComment().getComment().getNickname() : "未设置") + ":" +
                        mBeen.getParentComment().getTcContent());
            } else {
                viewHolder.commentTv.setVisibility(View.GONE);
            }

            Log.d(TAG, "initView: ");
            // A reply tap passes this comment's tcId, its author's id and its ctId, so the
            // listener can address the reply.
            viewHolder.pinglun_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onPingLunClick(v, position, mBeen.getTcId(), mBeen.getCommentUser(), mBeen.getCtId());
                }
            });
            // The delete icon is visible only on the user's own comments, but this listener is
            // attached on every comment row.
            viewHolder.item_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onDeleteClick(v, position, mBeen.getTcId());
                }
            });
            // A like tap passes the current int like state and the comment id. The icon is not
            // changed here, so it updates only when the list is rebound.
            viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onZanClick(v, position, mBeen.getLikeState(), mBeen.getTcId());
                }
            });
            viewHolder.itemUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when the comment has no user, as the avatar then shows a
                    // placeholder.
                    if (mBeen.getComment() != null) {
                        onItemClickListener.onHeadClick(v, position, mBeen.getComment().getUid());
                    }
                }
            });
            //点赞开始，默认0.没点赞，1为点赞
            if (mBeen.getLikeState() == 1) {
                // On comments the like state is an int: 1 shows like_ac, and any other value,
                // including the default 0, shows like_un.
                viewHolder.dianzan.setImageResource(R.drawable.like_ac);
            } else viewHolder.dianzan.setImageResource(R.drawable.like_un);

        }

    }


    @Override
    public int getCount() {
        // The count comes from mList, and getView reads mList too, so the rows shown follow
        // setmList rather than the constructor's list.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list keep separate recycled views for the header and for comments,
        // which the holder casts in getView depend on.
        return 2;
    }

    //用于识别是哪个视图的类型。如果是0，代表它是头部。
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_NORMAL;
    }

//设置监听

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class HeadHolder {//头部item中的布局对象类。
        @Bind(R.id.topTitle_tv)
        TextView topTitleTv;
        @Bind(R.id.iv_icon_detial)
        ImageView ivIconDetial;
        @Bind(R.id.tv_name_detail)
        TextView tvNameDetail;
        @Bind(R.id.head_content_ll)
        LinearLayout headContentLl;
        @Bind(R.id.subGv)
        LinearLayout subGv;
        @Bind(R.id.tv_time_detail)
        TextView tvTimeDetail;
        @Bind(R.id.tv_del_title_detial)
        TextView tvDelTitleDetial;
        @Bind(R.id.tv_num_detial)
        TextView tvNumDetial;
        @Bind(R.id.iv_collect_titledetial)
        ImageView ivCollectTitledetial;
        @Bind(R.id.commentNum_tv)
        TextView commentNumTv;

        HeadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a comment row's views. Eight are bound by annotation; dianzan and pinglun_pic are
     * looked up with findViewById in the constructor, after bind.
     */
    public static class ViewHolder {
        @Bind(R.id.item_user_icon)
        ImageView itemUserIcon;
        @Bind(R.id.item_user_name)
        TextView itemUserName;
        @Bind(R.id.time_tv)
        TextView timeTv;
        @Bind(R.id.item_del)
        ImageView item_del;
        private ImageView dianzan;
        @Bind(R.id.dianzhanNum)
        TextView dianzhanNum;
        private ImageView pinglun_pic;
        @Bind(R.id.toBa)
        RelativeLayout toBa;
        @Bind(R.id.item_content_text)
        TextView itemContentText;
        @Bind(R.id.comment_tv)
        TextView commentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            dianzan = (ImageView) view.findViewById(R.id.dianzan);
            pinglun_pic = (ImageView) view.findViewById(R.id.pinglun_pic);
        }
    }

    /**
     * Receives taps on comment rows. Each method gets the tapped view and the row position, plus
     * the ids that action needs.
     */
    public interface OnItemClickListener {
        void onPingLunClick(View view, int position, int tcId, String commentuser, int ctId);

        void onDeleteClick(View view, int position, int tcId);

        void onZanClick(View view, int position, int likeState, int tcid);

        void onNickClick(View view, int position);

        void onHeadClick(View view, int position, String uid);
    }

}
