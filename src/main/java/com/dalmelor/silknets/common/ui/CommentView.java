/*
 * Shows a single comment using the same item layout and view holder as the comment list adapter,
 * so it looks like one row of that list.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.adapter.AllCommentAdapter;
import com.dalmelor.silknets.common.bean.Comments;

/**
 * 显示一条点评,与点评列表的一项相同
 */
public class CommentView extends LinearLayout {

    private final AllCommentAdapter.ViewHolder mHolder;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true, inflate returns this view, so the holder looks up the item's
        // children inside CommentView itself.
        mHolder = new AllCommentAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_module_comment, this, true));
    }

    public void setData(Comments comments) {
        // All binding is delegated to the adapter's holder.
        mHolder.bind(getContext(), comments, true);
    }
}
