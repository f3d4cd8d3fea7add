/*
 * Connects the settings screen's layout to its activity. Each required view is found in the
 * source, cast to its field's type and stored on the target. Seven of them (the back row, the
 * avatar, name, mail, cache and guide rows, and the logout text) also get a click listener that
 * forwards to the target's single onClick.
 */
package com.dalmelor.silknets.newproject.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class SetInfoActivity$$ViewBinder<T extends com.dalmelor.silknets.newproject.personal.SetInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each value it holds only matters between its
    // findRequiredView and the castView or setOnClickListener that follows.
    View view;
    // The description names both the field and the onClick method, so an error for a missing back
    // row reports both bindings.
    view = (View) finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = (LinearLayout) finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished the
    // pass that handled the previous one, so a fast double tap reaches onClick once. The view
    // passed through lets onClick branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = (TextView) finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
    view = (View) finder.findRequiredView(source, R.id.set_info_avatar_sdv, "field 'setInfoAvatarSdv'");
    // The avatar is bound as a plain ImageView, so castView accepts any ImageView subclass placed
    // under this id.
    target.setInfoAvatarSdv = (ImageView) finder.castView(view, R.id.set_info_avatar_sdv, "field 'setInfoAvatarSdv'");
    // Taps on the avatar row lead onClick to start the avatar editor with request code 3.
    view = (View) finder.findRequiredView(source, R.id.set_info_avatar_rl, "field 'setInfoAvatarRl' and method 'onClick'");
    target.setInfoAvatarRl = (RelativeLayout) finder.castView(view, R.id.set_info_avatar_rl, "field 'setInfoAvatarRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.set_info_name_subtitle_tv, "field 'setInfoNameSubtitleTv'");
    target.setInfoNameSubtitleTv = (TextView) finder.castView(view, R.id.set_info_name_subtitle_tv, "field 'setInfoNameSubtitleTv'");
    view = (View) finder.findRequiredView(source, R.id.set_info_name_tv, "field 'setInfoNameTv'");
    target.setInfoNameTv = (TextView) finder.castView(view, R.id.set_info_name_tv, "field 'setInfoNameTv'");
    // Taps on the name row are routed to onClick, which opens the shared editor with request code
    // 2.
    view = (View) finder.findRequiredView(source, R.id.set_info_name_rl, "field 'setInfoNameRl' and method 'onClick'");
    target.setInfoNameRl = (RelativeLayout) finder.castView(view, R.id.set_info_name_rl, "field 'setInfoNameRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.set_info_phone_subtitle_tv, "field 'setInfoPhoneSubtitleTv'");
    target.setInfoPhoneSubtitleTv = (TextView) finder.castView(view, R.id.set_info_phone_subtitle_tv, "field 'setInfoPhoneSubtitleTv'");
    view = (View) finder.findRequiredView(source, R.id.set_info_mail_subtitle_tv, "field 'setInfoMailSubtitleTv'");
    target.setInfoMailSubtitleTv = (TextView) finder.castView(view, R.id.set_info_mail_subtitle_tv, "field 'setInfoMailSubtitleTv'");
    view = (View) finder.findRequiredView(source, R.id.set_info_mail_tv, "field 'setInfoMailTv'");
    target.setInfoMailTv = (TextView) finder.castView(view, R.id.set_info_mail_tv, "field 'setInfoMailTv'");
    // Taps on the mail row open the same editor as the name row, but with request code 1.
    view = (View) finder.findRequiredView(source, R.id.set_info_mail_rl, "field 'setInfoMailRl' and method 'onClick'");
    target.setInfoMailRl = (RelativeLayout) finder.castView(view, R.id.set_info_mail_rl, "field 'setInfoMailRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.set_info_clean_tv, "field 'setInfoCleanTv'");
    target.setInfoCleanTv = (TextView) finder.castView(view, R.id.set_info_clean_tv, "field 'setInfoCleanTv'");
    // Taps on the cache row start the clear in onClick. The size label that the clear later
    // updates is set_info_clean_tv, bound just above.
    view = (View) finder.findRequiredView(source, R.id.set_info_clean_rl, "field 'setInfoCleanRl' and method 'onClick'");
    target.setInfoCleanRl = (RelativeLayout) finder.castView(view, R.id.set_info_clean_rl, "field 'setInfoCleanRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the guide row make onClick show the call dialog built in initComp.
    view = (View) finder.findRequiredView(source, R.id.set_info_guide_rl, "field 'setInfoGuideRl' and method 'onClick'");
    target.setInfoGuideRl = (RelativeLayout) finder.castView(view, R.id.set_info_guide_rl, "field 'setInfoGuideRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout is a TextView rather than a row, but it is wired to the same onClick handler as the
    // rows.
    view = (View) finder.findRequiredView(source, R.id.set_info_logout_tv, "field 'setInfoLogoutTv' and method 'onClick'");
    target.setInfoLogoutTv = (TextView) finder.castView(view, R.id.set_info_logout_tv, "field 'setInfoLogoutTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.set_info_version_tv, "field 'setInfoVersionTv'");
    target.setInfoVersionTv = (TextView) finder.castView(view, R.id.set_info_version_tv, "field 'setInfoVersionTv'");
    view = (View) finder.findRequiredView(source, R.id.set_info_phone_tv, "field 'setInfoPhoneTv'");
    target.setInfoPhoneTv = (TextView) finder.castView(view, R.id.set_info_phone_tv, "field 'setInfoPhoneTv'");
  }

  /**
   * Clears the same seventeen fields that bind assigned, which drops every reference the activity
   * holds to these views.
   */
  @Override
  public void unbind(T target) {
    target.llBackLayout = null;
    target.txtTitleContent = null;
    target.setInfoAvatarSdv = null;
    target.setInfoAvatarRl = null;
    target.setInfoNameSubtitleTv = null;
    target.setInfoNameTv = null;
    target.setInfoNameRl = null;
    target.setInfoPhoneSubtitleTv = null;
    target.setInfoMailSubtitleTv = null;
    target.setInfoMailTv = null;
    target.setInfoMailRl = null;
    target.setInfoCleanTv = null;
    target.setInfoCleanRl = null;
    target.setInfoGuideRl = null;
    target.setInfoLogoutTv = null;
    target.setInfoVersionTv = null;
    target.setInfoPhoneTv = null;
  }
}
