/*
 * Binds each view field of the home fragment from its layout by id, and clears those fields again.
 * bind looks up each id in the given source through the finder and casts the view to the field's
 * type. A missing view makes the finder fail, and the quoted field description names the field.
 * unbind sets the same eleven fields back to null, so the fragment keeps no view references once
 * its view is gone. The two methods are meant to be called as a pair around the life of one
 * inflated layout.
 */
package com.dalmelor.silknets.newproject.home;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.widget.CarouselView;
import com.obbero.widget.DotView;
import com.dalmelor.silknets.R;

public class NewHomeFragment$$ViewBinder<T extends com.dalmelor.silknets.newproject.home.NewHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each pair of lines first finds a view and
   * then casts it, so an id that maps to a different widget type fails at the cast rather than
   * later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_carousel_view, "field 'widgetCarouselView'");
    target.widgetCarouselView = finder.castView(view, R.id.widget_carousel_view, "field 'widgetCarouselView'");
    view = finder.findRequiredView(source, R.id.dotView, "field 'dotView'");
    target.dotView = finder.castView(view, R.id.dotView, "field 'dotView'");
    view = finder.findRequiredView(source, R.id.item_new_home_carousel_rl, "field 'itemNewHomeCarouselRl'");
    target.itemNewHomeCarouselRl = finder.castView(view, R.id.item_new_home_carousel_rl, "field 'itemNewHomeCarouselRl'");
    view = finder.findRequiredView(source, R.id.item_new_home_search_rl, "field 'itemNewHomeSearchRl'");
    target.itemNewHomeSearchRl = finder.castView(view, R.id.item_new_home_search_rl, "field 'itemNewHomeSearchRl'");
    view = finder.findRequiredView(source, R.id.item_new_home_buttons_rv, "field 'itemNewHomeButtonsRv'");
    target.itemNewHomeButtonsRv = finder.castView(view, R.id.item_new_home_buttons_rv, "field 'itemNewHomeButtonsRv'");
    view = finder.findRequiredView(source, R.id.fragment_new_home_xrv, "field 'fragmentNewHomeXrv'");
    target.fragmentNewHomeXrv = finder.castView(view, R.id.fragment_new_home_xrv, "field 'fragmentNewHomeXrv'");
    // The field named fragmentNewHomeNrv takes the view with id fragment_new_home_nsv. The
    // description string quotes the field name rather than the id, so a failure names the field.
    view = finder.findRequiredView(source, R.id.fragment_new_home_nsv, "field 'fragmentNewHomeNrv'");
    target.fragmentNewHomeNrv = finder.castView(view, R.id.fragment_new_home_nsv, "field 'fragmentNewHomeNrv'");
    view = finder.findRequiredView(source, R.id.no_network_tv, "field 'noNetworkTv'");
    target.noNetworkTv = finder.castView(view, R.id.no_network_tv, "field 'noNetworkTv'");
    view = finder.findRequiredView(source, R.id.no_network_iv, "field 'noNetworkIv'");
    target.noNetworkIv = finder.castView(view, R.id.no_network_iv, "field 'noNetworkIv'");
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  /**
   * Must clear exactly the fields that bind sets. A field left out here would keep its view
   * reachable from the fragment after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.widgetCarouselView = null;
    target.dotView = null;
    target.itemNewHomeCarouselRl = null;
    target.itemNewHomeSearchRl = null;
    target.itemNewHomeButtonsRv = null;
    target.fragmentNewHomeXrv = null;
    target.fragmentNewHomeNrv = null;
    target.noNetworkTv = null;
    target.noNetworkIv = null;
    target.noNetworkRl = null;
    target.fab = null;
  }
}
