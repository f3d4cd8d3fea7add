package com.dalmelor.silknets.experience.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Footer row under the hot comments: tapping it asks the screen for a new comment on the
 * experience itself, which the listener gets as a reply with no comment id.
 */
public class BottomVH extends RecyclerView.ViewHolder {

    /**
     * The row is a TextView built in code, so it takes no layout file.
     */
    public BottomVH(ViewGroup parent, final MainExperienceThumbUpListener listener) {
        super(new TextView(parent.getContext()));
        TextView textView = (TextView) itemView;
        // 12dp of padding in pixels, e.g. 36 at density 3.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        // Layout params are set here because a view created in code has none, and the row should
        // span the list's width.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("我要评论");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Empty id, nickname and user id mean a new comment on the experience itself.
                    listener.onReplyClick("", "", "");
                }
            }
        });
    }
}
