/*
 * Connects a PlayActivity to its inflated layout. bind looks up each required view by id and
 * stores it in the matching package-visible field. On six of those views it attaches a debounced
 * click listener that forwards to itemClick, and it reads two theme colors from resources. unbind
 * clears the sixteen view fields again, but leaves the two color ints and the listeners in place.
 * bind therefore has to run after the layout has been set on the target.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;

import com.dalmelor.silknets.R;

public class PlayActivity$$ViewBinder<T extends PlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When reached through ButterKnife.bind(this) in onCreate, source is the activity itself: views
   * are searched in its content, and finder.getContext(source) supplies the resources read at the
   * end.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id listed here must exist in the layout that was set. castView fails the
    // same way when the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.play_vp, "field 'playVp'");
    target.playVp = finder.castView(view, R.id.play_vp, "field 'playVp'");
    view = finder.findRequiredView(source, R.id.view1, "field 'firstView'");
    // Plain View fields need no cast, so the found view is assigned as is.
    target.firstView = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'secondView'");
    target.secondView = view;
    view = finder.findRequiredView(source, R.id.play_commment_tv, "field 'commentTv' and method 'itemClick'");
    target.commentTv = finder.castView(view, R.id.play_commment_tv, "field 'commentTv'");
    // The debounced listener passes the clicked view to itemClick, which switches on its id; the
    // same pattern repeats for the other five clickable ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.play_content_tv, "field 'contentTv' and method 'itemClick'");
    target.contentTv = finder.castView(view, R.id.play_content_tv, "field 'contentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.splideview, "field 'spView'");
    target.spView = view;
    view = finder.findRequiredView(source, R.id.play_back_iv, "field 'backIV' and method 'itemClick'");
    target.backIV = finder.castView(view, R.id.play_back_iv, "field 'backIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.play_collect_iv, "field 'collectIv' and method 'itemClick'");
    target.collectIv = finder.castView(view, R.id.play_collect_iv, "field 'collectIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.play_share_iv, "field 'shareIv' and method 'itemClick'");
    target.shareIv = finder.castView(view, R.id.play_share_iv, "field 'shareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.play_mv_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.play_mv_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.play_looknum_tv, "field 'lookNumTv'");
    target.lookNumTv = finder.castView(view, R.id.play_looknum_tv, "field 'lookNumTv'");
    view = finder.findRequiredView(source, R.id.play_commentnum_tv, "field 'commentNumTv' and method 'itemClick'");
    target.commentNumTv = finder.castView(view, R.id.play_commentnum_tv, "field 'commentNumTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.jjlayout, "field 'movLy'");
    target.movLy = finder.castView(view, R.id.jjlayout, "field 'movLy'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar_pinglun, "field 'llBottomBarPinglun'");
    target.llBottomBarPinglun = finder.castView(view, R.id.ll_bottom_bar_pinglun, "field 'llBottomBarPinglun'");
    view = finder.findRequiredView(source, R.id.play_send_et, "field 'sendEt'");
    target.sendEt = finder.castView(view, R.id.play_send_et, "field 'sendEt'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'sendIv'");
    target.sendIv = finder.castView(view, R.id.iv_send, "field 'sendIv'");
    // Colors are resolved once at bind time and stored as plain ints, which is why unbind has
    // nothing to clear for them.
    Resources res = finder.getContext(source).getResources();
    target.focusCor = res.getColor(R.color.theme_mv_focus);
    target.norCor = res.getColor(R.color.theme_text);
  }

  /**
   * Only the reference fields are nulled here; the click listeners attached in bind are not
   * removed from their views.
   */
  @Override public void unbind(T target) {
    target.playVp = null;
    target.firstView = null;
    target.secondView = null;
    target.commentTv = null;
    target.contentTv = null;
    target.spView = null;
    target.backIV = null;
    target.collectIv = null;
    target.shareIv = null;
    target.titleTv = null;
    target.lookNumTv = null;
    target.commentNumTv = null;
    target.movLy = null;
    target.llBottomBarPinglun = null;
    target.sendEt = null;
    target.sendIv = null;
  }
}
