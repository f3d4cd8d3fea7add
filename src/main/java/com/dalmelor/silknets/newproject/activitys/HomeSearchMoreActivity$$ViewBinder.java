/*
 * Looks up the four views HomeSearchMoreActivity needs by resource id and stores them in its
 * fields: the back icon, the title text, the title bar layout and the load-more list. bind uses
 * findRequiredView, so a layout that lacks any of these ids fails at bind time, and the quoted
 * field name appears in the message.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;

public class HomeSearchMoreActivity$$ViewBinder<T extends HomeSearchMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_back_iv, "field 'searchBackIv'");
    target.searchBackIv = finder.castView(view, R.id.search_back_iv, "field 'searchBackIv'");
    view = finder.findRequiredView(source, R.id.search_title_tv, "field 'searchTitleTv'");
    target.searchTitleTv = finder.castView(view, R.id.search_title_tv, "field 'searchTitleTv'");
    view = finder.findRequiredView(source, R.id.personal_order_bought_title_rl, "field 'personalOrderBoughtTitleRl'");
    target.personalOrderBoughtTitleRl = finder.castView(view, R.id.personal_order_bought_title_rl, "field 'personalOrderBoughtTitleRl'");
    view = finder.findRequiredView(source, R.id.home_search_more_xrv, "field 'homeSearchMoreXrv'");
    target.homeSearchMoreXrv = finder.castView(view, R.id.home_search_more_xrv, "field 'homeSearchMoreXrv'");
  }

  /**
   * Must mirror bind: each field assigned there is set to null here, so the activity no longer
   * holds those views.
   */
  @Override public void unbind(T target) {
    target.searchBackIv = null;
    target.searchTitleTv = null;
    target.personalOrderBoughtTitleRl = null;
    target.homeSearchMoreXrv = null;
  }
}
