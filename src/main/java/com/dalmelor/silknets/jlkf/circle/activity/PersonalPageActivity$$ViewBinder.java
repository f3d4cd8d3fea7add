/*
 * Connects each annotated field of PersonalPageActivity to its view in the inflated layout, and
 * forwards clicks on six of those views to the activity's single onClick method. bind runs the
 * same two steps for every field: it finds the view by resource id, then casts it into the field's
 * declared type. The clickable views also get a debounced listener. unbind clears every field that
 * bind set, so the activity keeps no view references after it is unbound.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.widget.AdaScrollView;

/**
 * The target's fields are package-private and this binder sits in the same package, which lets it
 * assign them directly; T extends PersonalPageActivity, so any subclass can be bound with the same
 * code.
 */
public class PersonalPageActivity$$ViewBinder<T extends PersonalPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener below captures target, not view.
    View view;
    // findRequiredView throws if the id is absent from source; the quoted description names the
    // field and the method so that error says which binding failed.
    view = finder.findRequiredView(source, R.id.iv_homeicon_perpage, "field 'ivHomeiconPerpage' and method 'onClick'");
    // castView casts the found view to the field's type, ImageView here, and reports a type
    // mismatch using the same description string.
    target.ivHomeiconPerpage = finder.castView(view, R.id.iv_homeicon_perpage, "field 'ivHomeiconPerpage'");
    // ButterKnife's DebouncingOnClickListener ignores a second click delivered before its posted
    // re-enable runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through unchanged, so onClick can tell the buttons apart by
        // switching on view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_perpage, "field 'ivIconPerpage' and method 'onClick'");
    target.ivIconPerpage = finder.castView(view, R.id.iv_icon_perpage, "field 'ivIconPerpage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views without "and method" in their description only get the field assignment and no
    // listener.
    view = finder.findRequiredView(source, R.id.re_icon_perpage, "field 'reIconPerpage'");
    target.reIconPerpage = finder.castView(view, R.id.re_icon_perpage, "field 'reIconPerpage'");
    view = finder.findRequiredView(source, R.id.tv_name_perpage, "field 'tvNamePerpage'");
    target.tvNamePerpage = finder.castView(view, R.id.tv_name_perpage, "field 'tvNamePerpage'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.re_name_perpage, "field 'reNamePerpage'");
    target.reNamePerpage = finder.castView(view, R.id.re_name_perpage, "field 'reNamePerpage'");
    view = finder.findRequiredView(source, R.id.tv_atten_perpage, "field 'tvAttenPerpage'");
    target.tvAttenPerpage = finder.castView(view, R.id.tv_atten_perpage, "field 'tvAttenPerpage'");
    view = finder.findRequiredView(source, R.id.tv_line_perpage, "field 'tvLinePerpage'");
    target.tvLinePerpage = finder.castView(view, R.id.tv_line_perpage, "field 'tvLinePerpage'");
    view = finder.findRequiredView(source, R.id.tv_fans_perpage, "field 'tvFansPerpage'");
    target.tvFansPerpage = finder.castView(view, R.id.tv_fans_perpage, "field 'tvFansPerpage'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_person_Sign, "field 'tvPersonSign'");
    target.tvPersonSign = finder.castView(view, R.id.tv_person_Sign, "field 'tvPersonSign'");
    view = finder.findRequiredView(source, R.id.tv_dyna_perpage, "field 'tvDynaPerpage'");
    target.tvDynaPerpage = finder.castView(view, R.id.tv_dyna_perpage, "field 'tvDynaPerpage'");
    view = finder.findRequiredView(source, R.id.lv_content_perpage, "field 'lvContentPerpage'");
    target.lvContentPerpage = finder.castView(view, R.id.lv_content_perpage, "field 'lvContentPerpage'");
    view = finder.findRequiredView(source, R.id.scrollview_perpage, "field 'scrollviewPerpage'");
    target.scrollviewPerpage = finder.castView(view, R.id.scrollview_perpage, "field 'scrollviewPerpage'");
    view = finder.findRequiredView(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    target.twinklingRefreshLayout = finder.castView(view, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    // The back arrow is the third of the six clickable views; each clickable view is wired with
    // the same find, cast and listener sequence.
    view = finder.findRequiredView(source, R.id.ic_back_perpage, "field 'icBackPerpage' and method 'onClick'");
    target.icBackPerpage = finder.castView(view, R.id.ic_back_perpage, "field 'icBackPerpage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_title_perpage, "field 'reTitlePerpage'");
    target.reTitlePerpage = finder.castView(view, R.id.re_title_perpage, "field 'reTitlePerpage'");
    view = finder.findRequiredView(source, R.id.tv_atten_page, "field 'tvAttenPage' and method 'onClick'");
    target.tvAttenPage = finder.castView(view, R.id.tv_atten_page, "field 'tvAttenPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_atten_perpage, "field 'reAttenPerpage'");
    target.reAttenPerpage = finder.castView(view, R.id.re_atten_perpage, "field 'reAttenPerpage'");
    view = finder.findRequiredView(source, R.id.tv_chat_page, "field 'tvChatPage' and method 'onClick'");
    target.tvChatPage = finder.castView(view, R.id.tv_chat_page, "field 'tvChatPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_chat_perpage, "field 'reChatPerpage'");
    target.reChatPerpage = finder.castView(view, R.id.re_chat_perpage, "field 'reChatPerpage'");
    view = finder.findRequiredView(source, R.id.tv_black_page, "field 'tvBlackPage' and method 'onClick'");
    target.tvBlackPage = finder.castView(view, R.id.tv_black_page, "field 'tvBlackPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_black_perpage, "field 'reBlackPerpage'");
    target.reBlackPerpage = finder.castView(view, R.id.re_black_perpage, "field 'reBlackPerpage'");
    view = finder.findRequiredView(source, R.id.li_buttom_perpage, "field 'liButtomPerpage'");
    target.liButtomPerpage = finder.castView(view, R.id.li_buttom_perpage, "field 'liButtomPerpage'");
    // The root layout of the page is bound last; nothing here depends on that order, because each
    // lookup is independent.
    view = finder.findRequiredView(source, R.id.activity_personal_page, "field 'activityPersonalPage'");
    target.activityPersonalPage = finder.castView(view, R.id.activity_personal_page, "field 'activityPersonalPage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views, and each still
    // holds target through its closure.
    target.ivHomeiconPerpage = null;
    target.ivIconPerpage = null;
    target.reIconPerpage = null;
    target.tvNamePerpage = null;
    target.ivSex = null;
    target.reNamePerpage = null;
    target.tvAttenPerpage = null;
    target.tvLinePerpage = null;
    target.tvFansPerpage = null;
    target.relativeLayout = null;
    target.tvPersonSign = null;
    target.tvDynaPerpage = null;
    target.lvContentPerpage = null;
    target.scrollviewPerpage = null;
    target.twinklingRefreshLayout = null;
    target.icBackPerpage = null;
    target.reTitlePerpage = null;
    target.tvAttenPage = null;
    target.reAttenPerpage = null;
    target.tvChatPage = null;
    target.reChatPerpage = null;
    target.tvBlackPage = null;
    target.reBlackPerpage = null;
    target.liButtomPerpage = null;
    target.activityPersonalPage = null;
  }
}
