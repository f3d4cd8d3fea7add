/*
 * Connects PlayLiveActivity to its layout: bind looks up each view by id, casts it to the field's
 * declared type and stores it on the activity, then resolves two theme colors into plain ints.
 * Eight of the views also get a click listener that forwards to the activity's single itemClick
 * handler, which tells them apart by view id. unbind clears every view field again but leaves the
 * two color ints, which hold no view reference. bind must run before any activity code reads these
 * fields, since they are null until then.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.live.rongyun.EmojiBoard;

/**
 * Typed on T so that any subclass of PlayLiveActivity can be bound with the same field
 * assignments.
 */
public class PlayLiveActivity$$ViewBinder<T extends PlayLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is what views are searched in, here the activity itself; the finder does both the
   * lookup and the cast, so all fields are filled in one pass in a fixed order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the inflated layout, so a layout without any one of these ids makes binding fail outright
    // rather than leave a field null.
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_bar_pinglun2, "field 'llBottomBarPinglun2'");
    target.llBottomBarPinglun2 = (LinearLayout) finder.castView(view, R.id.ll_bottom_bar_pinglun2, "field 'llBottomBarPinglun2'");
    view = (View) finder.findRequiredView(source, R.id.play_send_et2, "field 'sendEt2'");
    target.sendEt2 = (EditText) finder.castView(view, R.id.play_send_et2, "field 'sendEt2'");
    view = (View) finder.findRequiredView(source, R.id.iv_send2, "field 'sendIv2'");
    target.sendIv2 = (ImageView) finder.castView(view, R.id.iv_send2, "field 'sendIv2'");
    view = (View) finder.findRequiredView(source, R.id.input_emoji_board2, "field 'emojiBoard2'");
    target.emojiBoard2 = (EmojiBoard) finder.castView(view, R.id.input_emoji_board2, "field 'emojiBoard2'");
    view = (View) finder.findRequiredView(source, R.id.play_emojy_iv2, "field 'emojyIv2'");
    target.emojyIv2 = (ImageView) finder.castView(view, R.id.play_emojy_iv2, "field 'emojyIv2'");
    view = (View) finder.findRequiredView(source, R.id.play_send_et, "field 'sendEt'");
    target.sendEt = (EditText) finder.castView(view, R.id.play_send_et, "field 'sendEt'");
    // The description names both the field and itemClick because this one view serves as a field
    // and as a click source; the listener below is attached to the same view object that was just
    // cast.
    view = (View) finder.findRequiredView(source, R.id.iv_send, "field 'sendIv' and method 'itemClick'");
    target.sendIv = (ImageView) finder.castView(view, R.id.iv_send, "field 'sendIv'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap on send yields one itemClick call and not two messages.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.input_emoji_board, "field 'emojiBoard'");
    target.emojiBoard = (EmojiBoard) finder.castView(view, R.id.input_emoji_board, "field 'emojiBoard'");
    view = (View) finder.findRequiredView(source, R.id.play_emojy_iv, "field 'emojyIv' and method 'itemClick'");
    target.emojyIv = (ImageView) finder.castView(view, R.id.play_emojy_iv, "field 'emojyIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.play_vp, "field 'playVp'");
    target.playVp = (ViewPager) finder.castView(view, R.id.play_vp, "field 'playVp'");
    // No castView here: the field is declared as a plain View, so the found view is stored as it
    // is.
    view = (View) finder.findRequiredView(source, R.id.view1, "field 'firstView'");
    target.firstView = view;
    view = (View) finder.findRequiredView(source, R.id.view2, "field 'secondView'");
    target.secondView = view;
    // The id's spelling with three m's has to match the layout and the @Bind on commentTv exactly,
    // or the lookup fails.
    view = (View) finder.findRequiredView(source, R.id.play_commment_tv, "field 'commentTv' and method 'itemClick'");
    target.commentTv = (TextView) finder.castView(view, R.id.play_commment_tv, "field 'commentTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.play_content_tv, "field 'contentTv' and method 'itemClick'");
    target.contentTv = (TextView) finder.castView(view, R.id.play_content_tv, "field 'contentTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.play_back_iv, "field 'backIV' and method 'itemClick'");
    target.backIV = (ImageView) finder.castView(view, R.id.play_back_iv, "field 'backIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.play_fullscreen_iv, "field 'fullscreenIv' and method 'itemClick'");
    target.fullscreenIv = (ImageView) finder.castView(view, R.id.play_fullscreen_iv, "field 'fullscreenIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.play_danmu_iv, "field 'danmuIv' and method 'itemClick'");
    target.danmuIv = (ImageView) finder.castView(view, R.id.play_danmu_iv, "field 'danmuIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.play_input_iv, "field 'inputIv' and method 'itemClick'");
    target.inputIv = (ImageView) finder.castView(view, R.id.play_input_iv, "field 'inputIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itemClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_bar_pinglun, "field 'bottomLl'");
    target.bottomLl = (LinearLayout) finder.castView(view, R.id.ll_bottom_bar_pinglun, "field 'bottomLl'");
    view = (View) finder.findRequiredView(source, R.id.live_play_look_tv, "field 'lookTv'");
    target.lookTv = (TextView) finder.castView(view, R.id.live_play_look_tv, "field 'lookTv'");
    view = (View) finder.findRequiredView(source, R.id.live_play_title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.live_play_title_tv, "field 'titleTv'");
    // Colors come from the context's resources, not from the layout, so they are read once after
    // every view is bound.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Resources.getColor resolves to a packed ARGB int; itemClick and the page-change listener
    // switch the tab texts between these two values.
    target.focusCor = res.getColor(R.color.theme_focus);
    target.norCor = res.getColor(R.color.theme_text);
  }

  /**
   * Nulling the fields drops the activity's references to its views; after this, any code that
   * still reads them gets null.
   */
  @Override public void unbind(T target) {
    target.llBottomBarPinglun2 = null;
    target.sendEt2 = null;
    target.sendIv2 = null;
    target.emojiBoard2 = null;
    target.emojyIv2 = null;
    target.sendEt = null;
    target.sendIv = null;
    target.emojiBoard = null;
    target.emojyIv = null;
    target.playVp = null;
    target.firstView = null;
    target.secondView = null;
    target.commentTv = null;
    target.contentTv = null;
    target.backIV = null;
    target.fullscreenIv = null;
    target.danmuIv = null;
    target.inputIv = null;
    target.bottomLl = null;
    target.lookTv = null;
    target.titleTv = null;
  }
}
