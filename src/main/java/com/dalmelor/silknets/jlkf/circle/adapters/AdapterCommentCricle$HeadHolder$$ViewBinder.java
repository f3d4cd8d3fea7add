/*
 * Connects an AdapterCommentCricle.HeadHolder to the views of a header row. bind looks up ten
 * views by resource id inside the given source and stores each one, cast to the field's type, in
 * the matching holder field. unbind clears those same ten fields. bind must run before any of the
 * holder's fields are read, and after unbind every one of them is null.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class AdapterCommentCricle$HeadHolder$$ViewBinder<T extends AdapterCommentCricle.HeadHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is first fetched as a required view, so an id absent from the source fails at
     * once, with the quoted field name in the message. It is then cast to the field's declared
     * type. The local variable view is simply reused across all ten lookups.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topTitle_tv, "field 'topTitleTv'");
        target.topTitleTv = finder.castView(view, R.id.topTitle_tv, "field 'topTitleTv'");
        view = finder.findRequiredView(source, R.id.iv_icon_detial, "field 'ivIconDetial'");
        target.ivIconDetial = finder.castView(view, R.id.iv_icon_detial, "field 'ivIconDetial'");
        view = finder.findRequiredView(source, R.id.tv_name_detail, "field 'tvNameDetail'");
        target.tvNameDetail = finder.castView(view, R.id.tv_name_detail, "field 'tvNameDetail'");
        view = finder.findRequiredView(source, R.id.head_content_ll, "field 'headContentLl'");
        target.headContentLl = finder.castView(view, R.id.head_content_ll, "field 'headContentLl'");
        view = finder.findRequiredView(source, R.id.subGv, "field 'subGv'");
        target.subGv = finder.castView(view, R.id.subGv, "field 'subGv'");
        view = finder.findRequiredView(source, R.id.tv_time_detail, "field 'tvTimeDetail'");
        target.tvTimeDetail = finder.castView(view, R.id.tv_time_detail, "field 'tvTimeDetail'");
        view = finder.findRequiredView(source, R.id.tv_del_title_detial, "field 'tvDelTitleDetial'");
        target.tvDelTitleDetial = finder.castView(view, R.id.tv_del_title_detial, "field 'tvDelTitleDetial'");
        view = finder.findRequiredView(source, R.id.tv_num_detial, "field 'tvNumDetial'");
        target.tvNumDetial = finder.castView(view, R.id.tv_num_detial, "field 'tvNumDetial'");
        view = finder.findRequiredView(source, R.id.iv_collect_titledetial, "field 'ivCollectTitledetial'");
        target.ivCollectTitledetial = finder.castView(view, R.id.iv_collect_titledetial, "field 'ivCollectTitledetial'");
        view = finder.findRequiredView(source, R.id.commentNum_tv, "field 'commentNumTv'");
        target.commentNumTv = finder.castView(view, R.id.commentNum_tv, "field 'commentNumTv'");
    }

    /**
     * Clears the references in the same order bind set them, so the holder no longer points at the
     * row's views.
     */
    @Override
    public void unbind(T target) {
        target.topTitleTv = null;
        target.ivIconDetial = null;
        target.tvNameDetail = null;
        target.headContentLl = null;
        target.subGv = null;
        target.tvTimeDetail = null;
        target.tvDelTitleDetial = null;
        target.tvNumDetial = null;
        target.ivCollectTitledetial = null;
        target.commentNumTv = null;
    }
}
