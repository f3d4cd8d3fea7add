/*
 * List adapter for chat comments, where each row shows the sender's name, the message text and a
 * round avatar. getView either reuses a recycled row together with the ViewHolder kept in its tag,
 * or inflates a new row. initView then fills the row from the bean at that position. addMessage
 * appends to the shared list without notifying, so the new row appears only after the caller calls
 * notifyDataSetChanged.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.live.bean.TestMsgBean;
import com.dalmelor.silknets.jlkf.live.rongyun.EmojiManager;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.other.base.BaseJlkfAdapter;

import java.util.List;

public class CommentListAdapter extends BaseJlkfAdapter<TestMsgBean> {
    public CommentListAdapter(List<TestMsgBean> list, Context context) {
        super(list, context);
    }

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle. The holder is stored as the view's
        // tag so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_comment_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initView(position, convertView, viewHolder);
        return convertView;
    }

    public void initView(final int position, View convertView, ViewHolder viewHolder) {
        viewHolder.itemUserName.setText(list.get(position).username);
        // The content goes through EmojiManager.parse together with the text view's current size
        // in pixels.
        viewHolder.itemContentText.setText(EmojiManager.parse(list.get(position).content, viewHolder.itemContentText.getTextSize()));
        // Glide loads the avatar, crops it with GlideCircleTransform and shows the default head
        // image if loading fails. Loading into the same ImageView replaces any pending request
        // left from the row's previous use.
        Glide.with(context).load(list.get(position).avatar).apply(new RequestOptions().transform(new GlideCircleTransform(context)).error(R.mipmap.head_defult)).into(viewHolder.itemUserIcon);
    }

    public void addMessage(TestMsgBean message) {
        list.add(message);
    }

    static class ViewHolder {
        @Bind(R.id.item_user_icon)
        ImageView itemUserIcon;
        @Bind(R.id.item_user_name)
        TextView itemUserName;
        @Bind(R.id.toBa)
        RelativeLayout toBa;
        @Bind(R.id.item_content_text)
        TextView itemContentText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onHeadClick(View v, int position);
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
