/*
 * Turns a list of message-detail records into rows of a RecyclerView message list, picking one of
 * four row layouts per record from its mdType and mdState. getItemViewType classifies a position,
 * and onCreateViewHolder inflates the matching layout into a holder whose views ButterKnife binds.
 * onBindViewHolder then fills text, friendly dates and Glide images and attaches click handlers.
 * Every user action goes to the single CallBackListener as an action code plus the row position,
 * so setmListener needs a listener before any row is tapped. setmList replaces the adapter's own
 * copy of the records and rebinds all rows.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.mine.beens.MineMsgBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.ChangeStringUtils;

import java.util.ArrayList;
import java.util.List;

public class MineMsgAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct, since each selects a different layout and holder class.
     */
    private static final int TYPEONE_NORMAL = 0; //正常推送消息
    private static final int TYPETWO_JOSINMSG = 1; //加入圈消息
    private static final int TYPETHREE_VIDEO = 2; //取消主播认证
    private static final int TYPEFOUR_AGREE = 3;//加入圈申请回复

    /**
     * Adapter-owned copy of the records: setmList copies into it, so later changes to the caller's
     * list show only after another setmList. It starts empty, so getItemCount is 0 before any data
     * arrives.
     */
    private List<MineMsgBeen.DataBean.ParamsBean.MessageDetailsBean> mList = new ArrayList<>();

    /**
     * Receives every row action as callBackAct(code, position, tag): -1 for a long press, 2 for a
     * tap, 0 for agree and 1 for disagree. It stays unset until setmListener gets a non-null
     * value.
     */
    private CallBackListener mListener;//回调监听

    /**
     * Used for Glide requests, for GlideCircleTransform and for inflating the agree-reply layout.
     */
    private Context mContext;

    public MineMsgAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 给rv设置数据集合的方法
     *
     * @param list
     */
    public void setmList(List<MineMsgBeen.DataBean.ParamsBean.MessageDetailsBean> list) {
        // A null list leaves the current rows in place but still triggers a full rebind; an empty
        // list clears all rows.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
        }
        // Rebinds every row, which also refreshes the positions captured by the click handlers.
        notifyDataSetChanged();
    }

    /**
     * 给监听赋值的方法
     *
     * @param s
     */
    public void setmListener(CallBackListener s) {
        // A null argument is ignored, so a listener that is already set cannot be cleared through
        // this method.
        if (s != null) {
            mListener = s;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these four codes, so one case always matches and holder is
        // not returned null.
        RecyclerView.ViewHolder holder = null;
        View rootView = null;
        switch (viewType) {
            case TYPEONE_NORMAL:
                // With a null root, the layout's root width and height attributes are not turned
                // into layout params at inflation; RecyclerView attaches the item view itself.
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_type1, null, false);
                holder = new ViewHolderTypeOne(rootView);
                break;
            case TYPETWO_JOSINMSG:
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type2, null, false);
                holder = new ViewHolderTypeTwo(rootView);
                break;
            case TYPETHREE_VIDEO:
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type3, null, false);
                holder = new ViewHolderTypeThree(rootView);
                break;
            case TYPEFOUR_AGREE:
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_type_agrssordisagree, null, false);
                holder = new AgreeViewHolder(rootView);
                break;
        }
        return holder;
    }

    /**
     * 绑定对应数据到具体布局的方法
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //根据position来设置图片和文本内容并添加监听
        if (holder instanceof ViewHolderTypeOne) {
            // Hides the divider under the final row only; e.g. with 5 records, position 4 gets
            // GONE. The VISIBLE branch is needed because a recycled holder may last have shown the
            // final row.
            if (position == mList.size() - 1) {
                ((ViewHolderTypeOne) holder).underLineType.setVisibility(View.GONE);
            } else {
                ((ViewHolderTypeOne) holder).underLineType.setVisibility(View.VISIBLE);
            }
            //长摁点击事件
            ((ViewHolderTypeOne) holder).typeOneItemLl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener receives the position from this bind call. Returning true
                    // consumes the long press, so the tap handler below does not also fire.
                    mListener.callBackAct(-1, position, "longClick");
                    return true;
                }
            });
            ((ViewHolderTypeOne) holder).typeOneItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 2 marks a tap; type-three rows report the same code.
                    mListener.callBackAct(2, position, "click");
                }
            });
            // mdType 0 and 10 reach this row type but match no branch. Their icon and text are
            // reset to the layout's defaults so a recycled view does not show the previous row's
            // content.
            if (mList.get(position).getMdType() == 1) {//1圈子状态变更——圈子审核失败
                ((ViewHolderTypeOne) holder).typeLogoIv.setImageResource(R.drawable.circle_qui);
                ((ViewHolderTypeOne) holder).typeTitleTv.setText("圈子审核失败");
                ((ViewHolderTypeOne) holder).typeContextTv.setText("");//之后消息下发需要改话术，驳回原因
            } else if (mList.get(position).getMdType() == 2) {//2主播通知-主播认证被驳回
                ((ViewHolderTypeOne) holder).typeLogoIv.setImageResource(R.drawable.anthor_qui_faile);
                ((ViewHolderTypeOne) holder).typeContextTv.setText("");//之后消息下发需要改话术，驳回原因
                ((ViewHolderTypeOne) holder).typeTitleTv.setText("主播认证");
            } else if (mList.get(position).getMdType() == 8) {//8订单退款申请成功通知
                ((ViewHolderTypeOne) holder).typeContextTv.setText("订单退款请求发起成功。请等待审核");
                ((ViewHolderTypeOne) holder).typeLogoIv.setImageResource(R.drawable.order_transation);
                ((ViewHolderTypeOne) holder).typeTitleTv.setText("订单退款申请");
            } else if (mList.get(position).getMdType() == 9) {//9提现申请成功通知
                ((ViewHolderTypeOne) holder).typeContextTv.setText("提现请求发起成功。请等待审核");
                ((ViewHolderTypeOne) holder).typeLogoIv.setImageResource(R.drawable.cash);
                ((ViewHolderTypeOne) holder).typeTitleTv.setText("提现申请");
            } else if (mList.get(position).getMdType() == 11) {//11 欢迎使用马踏飞燕
                ((ViewHolderTypeOne) holder).typeLogoIv.setImageResource(R.mipmap.ic_image_load_error);
                ((ViewHolderTypeOne) holder).typeTitleTv.setText("马踏飞燕");
                ((ViewHolderTypeOne) holder).typeContextTv.setText("欢迎使用马踏飞燕");
            } else {
                ((ViewHolderTypeOne) holder).typeLogoIv.setImageResource(R.drawable.placeholder_image);
                ((ViewHolderTypeOne) holder).typeTitleTv.setText("");
                ((ViewHolderTypeOne) holder).typeContextTv.setText("");
            }
            ((ViewHolderTypeOne) holder).dateTv.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(mList.get(position).getMdTime())));//获取格式化的时间差
        }
        // Join requests still awaiting a decision (mdType 4 with mdState 3) land here, with agree
        // and disagree buttons.
        if (holder instanceof ViewHolderTypeTwo) {
            if (position == mList.size() - 1) {
                ((ViewHolderTypeTwo) holder).msgLine.setVisibility(View.GONE);
            } else {
                ((ViewHolderTypeTwo) holder).msgLine.setVisibility(View.VISIBLE);
            }
            //监听设置
            ((ViewHolderTypeTwo) holder).agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 and 1 tell the listener which decision was tapped for this position. The
                    // adapter never changes a record itself, so the row's new state appears only
                    // after a later setmList.
                    mListener.callBackAct(0, position, "agree");
                }
            });
            ((ViewHolderTypeTwo) holder).disagreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.callBackAct(1, position, "disagree");
                }
            });

            //长摁点击事件
            ((ViewHolderTypeTwo) holder).typeTwoItemRl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mListener.callBackAct(-1, position, "longClick");
                    return true;
                }
            });
            ((ViewHolderTypeTwo) holder).userNameTv.setText(mList.get(position).getFromWeUser().getNickname());
            ((ViewHolderTypeTwo) holder).dateTv.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(mList.get(position).getMdTime())));//获取格式化的时间差
            // Glide replaces any earlier request into headUser, so a recycled row does not finish
            // loading the previous sender's avatar.
            Glide.with(mContext)
                    .load(mList.get(position).getFromWeUser().getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(mContext)))
                    .into(((ViewHolderTypeTwo) holder).headUser);
        }
        if (holder instanceof ViewHolderTypeThree) {
            if (position == mList.size() - 1) {
                ((ViewHolderTypeThree) holder).videoLineV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTypeThree) holder).videoLineV.setVisibility(View.VISIBLE);
            }
            ((ViewHolderTypeThree) holder).msgVideoItemLl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mListener.callBackAct(-1, position, "longClick");
                    return true;
                }
            });
            ((ViewHolderTypeThree) holder).msgVideoItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.callBackAct(2, position, "click");
                }
            });
            // The picture and videoTack are shown only when mdPicture has text. Otherwise both are
            // set to GONE, which also undoes a recycled row's visibility.
            if (!TextUtils.isEmpty(mList.get(position).getMdPicture())) {
                ((ViewHolderTypeThree) holder).videoLogoIv.setVisibility(View.VISIBLE);
                ((ViewHolderTypeThree) holder).videoTack.setVisibility(View.VISIBLE);
                // mdPicture can hold several comma-separated entries and only the first is loaded;
                // e.g. "a.jpg,b.jpg" loads "a.jpg".
                if (mList.get(position).getMdPicture().contains(",")) {
                    String[] strings = mList.get(position).getMdPicture().split(",");
                    Glide.with(mContext).load(strings[0]).into(((ViewHolderTypeThree) holder).videoLogoIv);
                } else {
                    Glide.with(mContext).load(mList.get(position).getMdPicture()).into(((ViewHolderTypeThree) holder).videoLogoIv);
                }
            } else {
                ((ViewHolderTypeThree) holder).videoLogoIv.setVisibility(View.GONE);
                ((ViewHolderTypeThree) holder).videoTack.setVisibility(View.GONE);
            }
            ((ViewHolderTypeThree) holder).userNameAnthor.setText(mList.get(position).getMdSurvey());//客服人员名字
            ((ViewHolderTypeThree) holder).contextTvAnthor.setText(mList.get(position).getMdContent());//回复内容
            ((ViewHolderTypeThree) holder).videoTitle.setText(mList.get(position).getMdDescr());//认证描述
            // Records without a sender show the bg_holder drawable instead of an avatar, and it is
            // loaded without the transform.
            if (mList.get(position).getFromWeUser() != null) {
                Glide.with(mContext)
                        .load(mList.get(position).getFromWeUser().getAvatar())
                        .apply(new RequestOptions().transform(new GlideCircleTransform(mContext)))
                        .into(((ViewHolderTypeThree) holder).msgResponseHeadIv);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.bg_holder)
                        .into(((ViewHolderTypeThree) holder).msgResponseHeadIv);
            }
            ((ViewHolderTypeThree) holder).dateVideoTv.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(mList.get(position).getMdTime())));//获取格式化的时间差
        }
        // Only mdType 4 records with mdState 1 or 2 reach this holder, so one of the two status
        // texts below is always written.
        if (holder instanceof AgreeViewHolder) {
            //日期
            ((AgreeViewHolder) holder).agreeDateTv.setText(ChangeStringUtils.getFriendlytime(Long.valueOf(mList.get(position).getMdTime())));//获取格式化的时间差
            //申请加入圈子
            ((AgreeViewHolder) holder).agreeMsgContentTv.setText("申请加入圈子");
            //用户名
            ((AgreeViewHolder) holder).agreeUserNameTv.setText(mList.get(position).getFromWeUser().getNickname());
            //头像
            Glide.with(mContext)
                    .load(mList.get(position).getFromWeUser().getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(mContext)))
                    .into(((AgreeViewHolder) holder).headUser);
            //已同意或者已拒绝
            if (mList.get(position).getMdState() == 1) {//1代表同意 2代表拒绝
                ((AgreeViewHolder) holder).agreeOrDisagreeTv.setText("已同意");
            } else if (mList.get(position).getMdState() == 2) {
                ((AgreeViewHolder) holder).agreeOrDisagreeTv.setText("已拒绝");
            }
            //item长摁
            ((AgreeViewHolder) holder).agreeItemRl.setOnLongClickListener(new View.OnLongClickListener() {
                // Reply rows react to long press only; they have no tap handler.
                @Override
                public boolean onLongClick(View v) {
                    mListener.callBackAct(-1, position, "longClick");
                    return true;
                }
            });
            if (position == mList.size() - 1) {
                ((AgreeViewHolder) holder).msgLine.setVisibility(View.GONE);
            } else {
                ((AgreeViewHolder) holder).msgLine.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 获取数据集合的长度
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The row count equals the stored list, so each position given to the other methods
        // indexes mList directly.
        return mList.size();
    }

    /**
     * 根据位置来获取item类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Branches are tried in order and the first match wins. mdType 4 goes to different layouts
        // by mdState: e.g. mdType 4 with mdState 3 gives TYPETWO_JOSINMSG, and with mdState 2
        // gives TYPEFOUR_AGREE.
        if (mList.get(position).getMdType() == 0 || mList.get(position).getMdType() == 2 || mList.get(position).getMdType() == 8 || mList.get(position).getMdType() == 9 || mList.get(position).getMdType() == 10 || mList.get(position).getMdType() == 11) {//0，2，8，9，10，11状态为同一个布局
            return TYPEONE_NORMAL;
        } else if (mList.get(position).getMdType() == 4 && mList.get(position).getMdState() == 3) {//4加入圈子消息
            return TYPETWO_JOSINMSG;
        } else if (mList.get(position).getMdType() == 3 || mList.get(position).getMdType() == 5 || mList.get(position).getMdType() == 6 || mList.get(position).getMdType() == 7) {//3，5，6，7状态为同一个布局
            return TYPETHREE_VIDEO;
        } else if (mList.get(position).getMdType() == 4 && mList.get(position).getMdState() == 1) {//1代表同意 2代表拒绝
            return TYPEFOUR_AGREE;

        } else if (mList.get(position).getMdType() == 4 && mList.get(position).getMdState() == 2) {//1代表同意 2代表拒绝
            return TYPEFOUR_AGREE;
        }
        // Any other combination falls back to the plain layout, e.g. mdType 1, or mdType 4 with
        // mdState 0. onBindViewHolder then picks that row's icon and text by mdType alone.
        return TYPEONE_NORMAL;
    }

    /**
     * 普通推送消息View的缓存类
     */
    static class ViewHolderTypeOne extends RecyclerView.ViewHolder {
        /**
         * These package-private fields are assigned directly by
         * MineMsgAdapter$ViewHolderTypeOne$$ViewBinder, so their names and types must match that
         * binder.
         */
        @Bind(R.id.type_logo_iv)
        ImageView typeLogoIv;
        @Bind(R.id.type_title_tv)
        TextView typeTitleTv;
        @Bind(R.id.type_context_tv)
        TextView typeContextTv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.type_one_item_ll)
        RelativeLayout typeOneItemLl;
        @Bind(R.id.underLine_type)
        View underLineType;

        public ViewHolderTypeOne(View view) {
            super(view);
            // Binding in the constructor sets every field before onBindViewHolder reads it, and a
            // missing id fails when the holder is created rather than when it is filled.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加入圈子消息View缓存类
     */
    static class ViewHolderTypeTwo extends RecyclerView.ViewHolder {
        /**
         * head_user, date_tv and msg_line ids also appear in other holders; each holder looks them
         * up only within its own item view.
         */
        @Bind(R.id.head_user)
        ImageView headUser;
        @Bind(R.id.userName_tv)
        TextView userNameTv;
        @Bind(R.id.msgContent_tv)
        TextView msgContentTv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.agree_btn)
        Button agreeBtn;
        @Bind(R.id.disagree_btn)
        Button disagreeBtn;
        @Bind(R.id.msg_line)
        View msgLine;
        @Bind(R.id.type_two_item_rl)
        RelativeLayout typeTwoItemRl;

        public ViewHolderTypeTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 取消主播认证View缓存类
     */
    static class ViewHolderTypeThree extends RecyclerView.ViewHolder {
        /**
         * Filled by MineMsgAdapter$ViewHolderTypeThree$$ViewBinder. videoTack is shown and hidden
         * together with videoLogoIv.
         */
        @Bind(R.id.msg_response_head_iv)
        ImageView msgResponseHeadIv;
        @Bind(R.id.userName_anthor)
        TextView userNameAnthor;
        @Bind(R.id.context_tv_anthor)
        TextView contextTvAnthor;
        @Bind(R.id.date_video_tv)
        TextView dateVideoTv;
        @Bind(R.id.video_logo_iv)
        ImageView videoLogoIv;
        @Bind(R.id.video_title)
        TextView videoTitle;
        @Bind(R.id.video_tack)
        RelativeLayout videoTack;
        @Bind(R.id.video_line_v)
        View videoLineV;
        @Bind(R.id.msg_video_item_ll)
        LinearLayout msgVideoItemLl;

        public ViewHolderTypeThree(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加入圈子申请的View缓存类
     */
    static class AgreeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by MineMsgAdapter$AgreeViewHolder$$ViewBinder. This row carries no buttons, only
         * the status text that agreeOrDisagreeTv shows.
         */
        @Bind(R.id.head_user)
        ImageView headUser;
        @Bind(R.id.agree_userName_tv)
        TextView agreeUserNameTv;
        @Bind(R.id.agree_msgContent_tv)
        TextView agreeMsgContentTv;
        @Bind(R.id.agree_date_tv)
        TextView agreeDateTv;
        @Bind(R.id.agreeOrDisagree_tv)
        TextView agreeOrDisagreeTv;
        @Bind(R.id.msg_line)
        View msgLine;
        @Bind(R.id.agree_item_rl)
        RelativeLayout agreeItemRl;

        public AgreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
