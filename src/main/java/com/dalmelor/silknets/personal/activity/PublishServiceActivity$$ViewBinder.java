/*
 * Connects the publish-service screen to its layout. bind looks up fourteen views by resource id
 * and stores each one in the matching package-visible field of the activity, and unbind clears
 * those same fields. Every lookup is required, so the layout must contain all fourteen ids, with
 * views of the declared field types. The two methods must stay in step: a field added to bind
 * needs a matching null assignment in unbind.
 */
package com.dalmelor.silknets.personal.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PublishServiceActivity$$ViewBinder<T extends com.dalmelor.silknets.personal.activity.PublishServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched. Each pair of lines first finds the view and
   * then casts it into the field type. The quoted text only names the field in the error raised
   * when an id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_personal_publish_service, "field 'viewpagerPersonalPublishService'");
    target.viewpagerPersonalPublishService = finder.castView(view, R.id.viewpager_personal_publish_service, "field 'viewpagerPersonalPublishService'");
    view = finder.findRequiredView(source, R.id.txt_tab_shelfing, "field 'txtTabShelfing'");
    target.txtTabShelfing = finder.castView(view, R.id.txt_tab_shelfing, "field 'txtTabShelfing'");
    view = finder.findRequiredView(source, R.id.txt_tab_shelving, "field 'txtTabShelving'");
    target.txtTabShelving = finder.castView(view, R.id.txt_tab_shelving, "field 'txtTabShelving'");
    view = finder.findRequiredView(source, R.id.txt_tab_draft, "field 'txtTabDraft'");
    target.txtTabDraft = finder.castView(view, R.id.txt_tab_draft, "field 'txtTabDraft'");
    view = finder.findRequiredView(source, R.id.img_tab_shelfing, "field 'imgTabShelfing'");
    target.imgTabShelfing = finder.castView(view, R.id.img_tab_shelfing, "field 'imgTabShelfing'");
    view = finder.findRequiredView(source, R.id.img_tab_shelving, "field 'imgTabShelving'");
    target.imgTabShelving = finder.castView(view, R.id.img_tab_shelving, "field 'imgTabShelving'");
    view = finder.findRequiredView(source, R.id.img_tab_draft, "field 'imgTabDraft'");
    target.imgTabDraft = finder.castView(view, R.id.img_tab_draft, "field 'imgTabDraft'");
    view = finder.findRequiredView(source, R.id.relative_tab_shelfing, "field 'relativeTabShelfing'");
    target.relativeTabShelfing = finder.castView(view, R.id.relative_tab_shelfing, "field 'relativeTabShelfing'");
    view = finder.findRequiredView(source, R.id.relative_tab_shelving, "field 'relativeTabShelving'");
    target.relativeTabShelving = finder.castView(view, R.id.relative_tab_shelving, "field 'relativeTabShelving'");
    view = finder.findRequiredView(source, R.id.relative_tab_draft, "field 'relativeTabDraft'");
    target.relativeTabDraft = finder.castView(view, R.id.relative_tab_draft, "field 'relativeTabDraft'");
    view = finder.findRequiredView(source, R.id.personal_publish_service_txt, "field 'personalPublishServiceTxt'");
    target.personalPublishServiceTxt = finder.castView(view, R.id.personal_publish_service_txt, "field 'personalPublishServiceTxt'");
    view = finder.findRequiredView(source, R.id.txt_toqualification, "field 'txtToqualification'");
    target.txtToqualification = finder.castView(view, R.id.txt_toqualification, "field 'txtToqualification'");
    view = finder.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout'");
    target.llBackLayout = finder.castView(view, R.id.ll_back_layout, "field 'llBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_title_content, "field 'txtTitleContent'");
    target.txtTitleContent = finder.castView(view, R.id.txt_title_content, "field 'txtTitleContent'");
  }

  /**
   * Clearing the references lets the activity drop its hold on the views. The activity object
   * itself stays usable, but each of these fields reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.viewpagerPersonalPublishService = null;
    target.txtTabShelfing = null;
    target.txtTabShelving = null;
    target.txtTabDraft = null;
    target.imgTabShelfing = null;
    target.imgTabShelving = null;
    target.imgTabDraft = null;
    target.relativeTabShelfing = null;
    target.relativeTabShelving = null;
    target.relativeTabDraft = null;
    target.personalPublishServiceTxt = null;
    target.txtToqualification = null;
    target.llBackLayout = null;
    target.txtTitleContent = null;
  }
}
