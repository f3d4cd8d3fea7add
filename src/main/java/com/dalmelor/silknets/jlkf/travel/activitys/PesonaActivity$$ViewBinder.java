/*
 * Binds the views of PesonaActivity's layout to the activity's fields and sends clicks from four
 * of them to the activity's onClick, and unbind clears the same fields again. For each id, bind
 * asks the Finder for a required view in source and then casts it to the field's type. The quoted
 * description names the field, and the method where a listener is also attached, so a failed
 * lookup or cast can report which binding broke. bind must run before the activity reads these
 * fields, and unbind pairs with it so the activity stops holding its views.
 */
package com.dalmelor.silknets.jlkf.travel.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

/**
 * The bound fields are package-private, and this class writes them directly; it can do so because
 * it sits in the same package, and the type bound lets it accept PesonaActivity or a subclass.
 */
public class PesonaActivity$$ViewBinder<T extends PesonaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each castView call checks it against the
    // field's declared type before the field is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.topBar_ll, "field 'topBarLl'");
    target.topBarLl = finder.castView(view, R.id.topBar_ll, "field 'topBarLl'");
    // The description names both the field and onClick because this view also gets a click
    // listener right after its field is set.
    view = finder.findRequiredView(source, R.id.image_view_left, "field 'imageViewLeft' and method 'onClick'");
    target.imageViewLeft = finder.castView(view, R.id.image_view_left, "field 'imageViewLeft'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.li_bac, "field 'liBac'");
    target.liBac = finder.castView(view, R.id.li_bac, "field 'liBac'");
    view = finder.findRequiredView(source, R.id.iv_vip_travel, "field 'ivVipTravel'");
    target.ivVipTravel = finder.castView(view, R.id.iv_vip_travel, "field 'ivVipTravel'");
    view = finder.findRequiredView(source, R.id.re_icon_travel, "field 'reIconTravel'");
    target.reIconTravel = finder.castView(view, R.id.re_icon_travel, "field 'reIconTravel'");
    view = finder.findRequiredView(source, R.id.image_view_right, "field 'imageViewRight'");
    target.imageViewRight = finder.castView(view, R.id.image_view_right, "field 'imageViewRight'");
    view = finder.findRequiredView(source, R.id.re_location_travel, "field 'reLocationTravel'");
    target.reLocationTravel = finder.castView(view, R.id.re_location_travel, "field 'reLocationTravel'");
    view = finder.findRequiredView(source, R.id.li_item_travel, "field 'liItemTravel'");
    target.liItemTravel = finder.castView(view, R.id.li_item_travel, "field 'liItemTravel'");
    view = finder.findRequiredView(source, R.id.taylayout, "field 'taylayout'");
    target.taylayout = finder.castView(view, R.id.taylayout, "field 'taylayout'");
    view = finder.findRequiredView(source, R.id.home_vp, "field 'homeVp'");
    target.homeVp = finder.castView(view, R.id.home_vp, "field 'homeVp'");
    view = finder.findRequiredView(source, R.id.activity_pesona, "field 'activityPesona'");
    target.activityPesona = finder.castView(view, R.id.activity_pesona, "field 'activityPesona'");
    // viewLine is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    // Like the back arrow, this follow button gets a listener as well as a field.
    view = finder.findRequiredView(source, R.id.rb_conern_person, "field 'rbConernPerson' and method 'onClick'");
    target.rbConernPerson = finder.castView(view, R.id.rb_conern_person, "field 'rbConernPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chat button is wired the same way and goes to the same onClick.
    view = finder.findRequiredView(source, R.id.rb_chat_person, "field 'rbChatPerson' and method 'onClick'");
    target.rbChatPerson = finder.castView(view, R.id.rb_chat_person, "field 'rbChatPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button also gets a listener, even though onClick has no case for its id.
    view = finder.findRequiredView(source, R.id.rb_rese_person, "field 'rbResePerson' and method 'onClick'");
    target.rbResePerson = finder.castView(view, R.id.rb_rese_person, "field 'rbResePerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_perpage, "field 'ivIconPerpage'");
    target.ivIconPerpage = finder.castView(view, R.id.iv_icon_perpage, "field 'ivIconPerpage'");
    view = finder.findRequiredView(source, R.id.tv_name_perpage, "field 'tvNamePerpage'");
    target.tvNamePerpage = finder.castView(view, R.id.tv_name_perpage, "field 'tvNamePerpage'");
    view = finder.findRequiredView(source, R.id.iv_geder_perpage, "field 'ivGederPerpage'");
    target.ivGederPerpage = finder.castView(view, R.id.iv_geder_perpage, "field 'ivGederPerpage'");
  }

  /**
   * Sets to null each of the 19 fields that bind assigned, including the four clickable views.
   */
  @Override
  public void unbind(T target) {
    target.topBarLl = null;
    target.imageViewLeft = null;
    target.bar = null;
    target.liBac = null;
    target.ivVipTravel = null;
    target.reIconTravel = null;
    target.imageViewRight = null;
    target.reLocationTravel = null;
    target.liItemTravel = null;
    target.taylayout = null;
    target.homeVp = null;
    target.activityPesona = null;
    target.viewLine = null;
    target.rbConernPerson = null;
    target.rbChatPerson = null;
    target.rbResePerson = null;
    target.ivIconPerpage = null;
    target.tvNamePerpage = null;
    target.ivGederPerpage = null;
  }
}
