/*
 * Fills an AdapterCommentCricle.ViewHolder from a comment row's views. bind finds eight views by
 * resource id in the source and assigns each one, cast to its field type, to the holder; unbind
 * sets those eight fields back to null. The holder's dianzan and pinglun_pic fields are not
 * touched here, because its constructor looks them up itself after bind.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class AdapterCommentCricle$ViewHolder$$ViewBinder<T extends AdapterCommentCricle.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A view id missing from the source makes findRequiredView fail, and the quoted text names the
     * field in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_user_icon, "field 'itemUserIcon'");
        target.itemUserIcon = finder.castView(view, R.id.item_user_icon, "field 'itemUserIcon'");
        view = finder.findRequiredView(source, R.id.item_user_name, "field 'itemUserName'");
        target.itemUserName = finder.castView(view, R.id.item_user_name, "field 'itemUserName'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.item_del, "field 'item_del'");
        target.item_del = finder.castView(view, R.id.item_del, "field 'item_del'");
        view = finder.findRequiredView(source, R.id.dianzhanNum, "field 'dianzhanNum'");
        target.dianzhanNum = finder.castView(view, R.id.dianzhanNum, "field 'dianzhanNum'");
        view = finder.findRequiredView(source, R.id.toBa, "field 'toBa'");
        target.toBa = finder.castView(view, R.id.toBa, "field 'toBa'");
        view = finder.findRequiredView(source, R.id.item_content_text, "field 'itemContentText'");
        target.itemContentText = finder.castView(view, R.id.item_content_text, "field 'itemContentText'");
        view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
        target.commentTv = finder.castView(view, R.id.comment_tv, "field 'commentTv'");
    }

    /**
     * Clears only the eight fields that bind assigned, so the two views looked up in the holder's
     * constructor keep their references.
     */
    @Override
    public void unbind(T target) {
        target.itemUserIcon = null;
        target.itemUserName = null;
        target.timeTv = null;
        target.item_del = null;
        target.dianzhanNum = null;
        target.toBa = null;
        target.itemContentText = null;
        target.commentTv = null;
    }
}
