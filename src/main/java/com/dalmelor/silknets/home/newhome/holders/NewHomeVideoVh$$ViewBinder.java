/*
 * Connects the eight view fields of a NewHomeVideoVh to the views in its inflated item layout, and
 * later releases them. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same eight fields back to
 * null. NewHomeVideoVh's constructor calls ButterKnife.bind(this, itemView), so itemView is the
 * source searched here.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class NewHomeVideoVh$$ViewBinder<T extends NewHomeVideoVh> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup. Each pair of lines finds a view, then casts it and
        // assigns it to the field.
        View view;
        view = finder.findRequiredView(source, R.id.item_new_home_video_sdv, "field 'itemNewHomeVideoSdv'");
        target.itemNewHomeVideoSdv = finder.castView(view, R.id.item_new_home_video_sdv, "field 'itemNewHomeVideoSdv'");
        view = finder.findRequiredView(source, R.id.item_new_home_video_time_tv, "field 'itemNewHomeVideoTimeTv'");
        target.itemNewHomeVideoTimeTv = finder.castView(view, R.id.item_new_home_video_time_tv, "field 'itemNewHomeVideoTimeTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_video_view_num_tv, "field 'itemNewHomeVideoViewNumTv'");
        target.itemNewHomeVideoViewNumTv = finder.castView(view, R.id.item_new_home_video_view_num_tv, "field 'itemNewHomeVideoViewNumTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_iv, "field 'itemNewHomeCateTagIv'");
        target.itemNewHomeCateTagIv = finder.castView(view, R.id.item_new_home_cate_tag_iv, "field 'itemNewHomeCateTagIv'");
        view = finder.findRequiredView(source, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        target.itemNewHomeCateTagTv = finder.castView(view, R.id.item_new_home_cate_tag_tv, "field 'itemNewHomeCateTagTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_rl, "field 'itemNewHomeRl'");
        target.itemNewHomeRl = finder.castView(view, R.id.item_new_home_rl, "field 'itemNewHomeRl'");
        view = finder.findRequiredView(source, R.id.item_new_home_video_title_tv, "field 'itemNewHomeVideoTitleTv'");
        target.itemNewHomeVideoTitleTv = finder.castView(view, R.id.item_new_home_video_title_tv, "field 'itemNewHomeVideoTitleTv'");
        view = finder.findRequiredView(source, R.id.item_new_home_video_content_tv, "field 'itemNewHomeVideoContentTv'");
        target.itemNewHomeVideoContentTv = finder.castView(view, R.id.item_new_home_video_content_tv, "field 'itemNewHomeVideoContentTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the views be released while the holder object lives on.
        // The fields stay null afterwards, so the holder must not touch them until it is bound
        // again.
        target.itemNewHomeVideoSdv = null;
        target.itemNewHomeVideoTimeTv = null;
        target.itemNewHomeVideoViewNumTv = null;
        target.itemNewHomeCateTagIv = null;
        target.itemNewHomeCateTagTv = null;
        target.itemNewHomeRl = null;
        target.itemNewHomeVideoTitleTv = null;
        target.itemNewHomeVideoContentTv = null;
    }
}
