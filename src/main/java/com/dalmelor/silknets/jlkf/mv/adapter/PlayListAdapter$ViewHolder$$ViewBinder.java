/*
 * Links the eight view fields of a PlayListAdapter.ViewHolder to the views of one comment row and
 * releases them again. bind looks up each view by its id in source and casts it to the field's
 * declared type. A missing id, or a view of another class, stops binding with an error that names
 * the field. unbind sets every field to null, so a holder that outlives its row no longer keeps
 * those views.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class PlayListAdapter$ViewHolder$$ViewBinder<T extends PlayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_user_icon, "field 'itemUserIcon'");
    target.itemUserIcon = finder.castView(view, R.id.item_user_icon, "field 'itemUserIcon'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'itemUserName'");
    target.itemUserName = finder.castView(view, R.id.item_user_name, "field 'itemUserName'");
    view = finder.findRequiredView(source, R.id.toBa, "field 'toBa'");
    target.toBa = finder.castView(view, R.id.toBa, "field 'toBa'");
    view = finder.findRequiredView(source, R.id.item_content_text, "field 'itemContentText'");
    target.itemContentText = finder.castView(view, R.id.item_content_text, "field 'itemContentText'");
    view = finder.findRequiredView(source, R.id.pinglun_pic, "field 'pinglunPic'");
    target.pinglunPic = finder.castView(view, R.id.pinglun_pic, "field 'pinglunPic'");
    // The field and id names differ here: zhanIv comes from the dianzan id, and dianzanTv comes
    // from dianzhanNum.
    view = finder.findRequiredView(source, R.id.dianzan, "field 'zhanIv'");
    target.zhanIv = finder.castView(view, R.id.dianzan, "field 'zhanIv'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.comment_tv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.dianzhanNum, "field 'dianzanTv'");
    target.dianzanTv = finder.castView(view, R.id.dianzhanNum, "field 'dianzanTv'");
  }

  @Override public void unbind(T target) {
    target.itemUserIcon = null;
    target.itemUserName = null;
    target.toBa = null;
    target.itemContentText = null;
    target.pinglunPic = null;
    target.zhanIv = null;
    target.commentTv = null;
    target.dianzanTv = null;
  }
}
