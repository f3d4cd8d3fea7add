/*
 * Comment section of a point-of-interest page. setPoiCommentData either shows a CommentView with
 * the given Comments, or hides it and shows a no-comments label, and in both cases it relabels the
 * action text. switchPage reads that label at tap time to pick the destination: the comment list,
 * the write-comment screen, or the login screen when no user is logged in. The label text is the
 * only state linking the two methods.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.CommentActivity;
import com.dalmelor.silknets.common.activity.WriteCommentActivity;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.ui.CommentView;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.LoginActivity;

/**
 * 用来描述poi评论部分的view
 */
public class PoiCommentTabView extends RelativeLayout
{
    private CommentView commentView;
    private TextView txtCommentMore;
    private TextView txtNoComment;

    public PoiCommentTabView(Context context)
    {
        super(context);
        initComp(context);
    }

    public PoiCommentTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public PoiCommentTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_poi_comment_tab, this);
        commentView = (CommentView) view.findViewById(R.id.comment_view);
        txtCommentMore = (TextView) view.findViewById(R.id.txt_get_more_comment);
        txtNoComment = (TextView) view.findViewById(R.id.txt_no_result);
        return view;
    }

    /**
     * 设置poi数据
     * 
     * @param comments
     */
    public void setPoiCommentData(Comments comments)
    {
        // Non-null comments set the label to "查看更多", the exact text switchPage compares against.
        if (comments != null)
        {
            commentView.setVisibility(View.VISIBLE);
            commentView.setData(comments);
            txtCommentMore.setText("查看更多");
        } else
        {
            // Only this branch changes the no-comments label's visibility; the non-null branch
            // leaves it as it is.
            commentView.setVisibility(View.GONE);
            txtNoComment.setVisibility(View.VISIBLE);
            txtCommentMore.setText("写评论");
        }
    }

    /**
     * poi评论跳转,如果存在评论，跳转之查看更多评论；不存在评论，直接跳转写评论;
     * 
     * @param context
     * @param id
     * @param type
     */
    public void switchPage(final Context context, final String id, final String type)
    {
        txtCommentMore.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Any label other than the exact "查看更多" text, including whatever the layout shows
                // before data arrives, takes the write path.
                if (txtCommentMore.getText().equals("查看更多"))
                {
                    Intent intent = new Intent(context, CommentActivity.class);
                    Bundle bundle = new Bundle();
                    // The comment list and the write screen both get the same "Id" and "type"
                    // keys.
                    bundle.putString("Id", id);
                    bundle.putString("type", type);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else
                {
                    // Writing needs a logged-in user. Otherwise the tap only opens LoginActivity,
                    // and nothing brings up the write screen afterwards.
                    if (GlobalVariable.isLogined())
                    {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Id", id);
                        bundle1.putString("type", type);
                        Intent intentWrite = new Intent(context, WriteCommentActivity.class);
                        intentWrite.putExtras(bundle1);
                        context.startActivity(intentWrite);
                    } else
                    {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

}
