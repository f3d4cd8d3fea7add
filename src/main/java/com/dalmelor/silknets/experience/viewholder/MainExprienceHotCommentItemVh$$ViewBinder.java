/*
 * Copies the eight views of a hot-comment row from the ButterKnife Finder into the holder's
 * fields: avatar, name, time, thumb icon and count, content, replies list and reply icon. unbind
 * sets all eight back to null. The holder's constructor calls bind first, because its later setup
 * of the replies list and click listeners uses these fields.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class MainExprienceHotCommentItemVh$$ViewBinder<T extends com.dalmelor.silknets.experience.viewholder.MainExprienceHotCommentItemVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is required. findRequiredView fails binding for an id absent from the
        // inflated layout, and castView fails if the found view is not the field's type, such as a
        // SimpleDraweeView for the avatar.
        view = finder.findRequiredView(source, R.id.item_main_exprience_share_avator_sdv, "field 'itemMainExprienceShareAvatorSdv'");
        target.itemMainExprienceShareAvatorSdv = finder.castView(view, R.id.item_main_exprience_share_avator_sdv, "field 'itemMainExprienceShareAvatorSdv'");
        view = finder.findRequiredView(source, R.id.item_main_exprience_share_uname_tv, "field 'itemMainExprienceShareUnameTv'");
        target.itemMainExprienceShareUnameTv = finder.castView(view, R.id.item_main_exprience_share_uname_tv, "field 'itemMainExprienceShareUnameTv'");
        view = finder.findRequiredView(source, R.id.item_main_exprience_share_time_tv, "field 'itemMainExprienceShareTimeTv'");
        target.itemMainExprienceShareTimeTv = finder.castView(view, R.id.item_main_exprience_share_time_tv, "field 'itemMainExprienceShareTimeTv'");
        view = finder.findRequiredView(source, R.id.item_main_exprience_comment_thumb_iv, "field 'itemMainExprienceCommentThumbIv'");
        target.itemMainExprienceCommentThumbIv = finder.castView(view, R.id.item_main_exprience_comment_thumb_iv, "field 'itemMainExprienceCommentThumbIv'");
        view = finder.findRequiredView(source, R.id.item_main_exprience_comment_thumb_tv, "field 'itemMainExprienceCommentThumbTv'");
        target.itemMainExprienceCommentThumbTv = finder.castView(view, R.id.item_main_exprience_comment_thumb_tv, "field 'itemMainExprienceCommentThumbTv'");
        view = finder.findRequiredView(source, R.id.item_main_exprience_share_content_tv, "field 'itemMainExprienceShareContentTv'");
        target.itemMainExprienceShareContentTv = finder.castView(view, R.id.item_main_exprience_share_content_tv, "field 'itemMainExprienceShareContentTv'");
        // The nested replies RecyclerView is bound like any other field; the holder attaches its
        // layout manager and adapter afterwards, not here.
        view = finder.findRequiredView(source, R.id.item_main_exprience_comments_rv, "field 'itemMainExprienceCommentsRv'");
        target.itemMainExprienceCommentsRv = finder.castView(view, R.id.item_main_exprience_comments_rv, "field 'itemMainExprienceCommentsRv'");
        // The reply icon and the thumb icon are the two views the holder listens to for clicks, so
        // their ids must match the ones its onClick compares.
        view = finder.findRequiredView(source, R.id.item_main_exprience_comment_iv, "field 'itemMainExprienceCommentIv'");
        target.itemMainExprienceCommentIv = finder.castView(view, R.id.item_main_exprience_comment_iv, "field 'itemMainExprienceCommentIv'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding only clears the field references; it does not touch the click listeners or
        // adapter set on these views.
        target.itemMainExprienceShareAvatorSdv = null;
        target.itemMainExprienceShareUnameTv = null;
        target.itemMainExprienceShareTimeTv = null;
        target.itemMainExprienceCommentThumbIv = null;
        target.itemMainExprienceCommentThumbTv = null;
        target.itemMainExprienceShareContentTv = null;
        target.itemMainExprienceCommentsRv = null;
        target.itemMainExprienceCommentIv = null;
    }
}
