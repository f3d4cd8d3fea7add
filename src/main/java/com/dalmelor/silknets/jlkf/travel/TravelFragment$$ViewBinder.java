/*
 * Copies the fragment's layout views into its fields and wires one click handler. bind looks up
 * each view id in the source view, casts it to the field's type and stores it on the target; it
 * also attaches a debounced listener to the no-network panel that calls target.onClick. unbind
 * sets the same fields back to null, so it must follow bind and come after the fragment's view is
 * gone. Code that runs late can then test a field for null to see whether the views still exist.
 */
package com.dalmelor.silknets.jlkf.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class TravelFragment$$ViewBinder<T extends TravelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that quotes the description string if the id is
    // missing from the layout. castView fails in the same way if the view is not of the field's
    // declared type, so a layout change shows up here and not later as a null field.
    view = finder.findRequiredView(source, R.id.iv_big_travel, "field 'ivBigTravel'");
    target.ivBigTravel = finder.castView(view, R.id.iv_big_travel, "field 'ivBigTravel'");
    view = finder.findRequiredView(source, R.id.lv_fri_travel, "field 'lvFriTravel'");
    target.lvFriTravel = finder.castView(view, R.id.lv_fri_travel, "field 'lvFriTravel'");
    view = finder.findRequiredView(source, R.id.lv_fri_travel_title_rv, "field 'lvFriTravelTitleRv'");
    target.lvFriTravelTitleRv = finder.castView(view, R.id.lv_fri_travel_title_rv, "field 'lvFriTravelTitleRv'");
    view = finder.findRequiredView(source, R.id.tv_live_travel, "field 'tvLiveTravel'");
    target.tvLiveTravel = finder.castView(view, R.id.tv_live_travel, "field 'tvLiveTravel'");
    view = finder.findRequiredView(source, R.id.lv_sec_travel, "field 'lvSecTravel'");
    target.lvSecTravel = finder.castView(view, R.id.lv_sec_travel, "field 'lvSecTravel'");
    view = finder.findRequiredView(source, R.id.tv_adver_travel, "field 'tvAdverTravel'");
    target.tvAdverTravel = finder.castView(view, R.id.tv_adver_travel, "field 'tvAdverTravel'");
    view = finder.findRequiredView(source, R.id.iv_long_travel, "field 'ivLongTravel'");
    target.ivLongTravel = finder.castView(view, R.id.iv_long_travel, "field 'ivLongTravel'");
    view = finder.findRequiredView(source, R.id.iv_bhot_travel, "field 'ivBhotTravel'");
    target.ivBhotTravel = finder.castView(view, R.id.iv_bhot_travel, "field 'ivBhotTravel'");
    view = finder.findRequiredView(source, R.id.iv_bicon_travel, "field 'ivBiconTravel'");
    target.ivBiconTravel = finder.castView(view, R.id.iv_bicon_travel, "field 'ivBiconTravel'");
    view = finder.findRequiredView(source, R.id.tv_bseries_travel, "field 'tvBseriesTravel'");
    target.tvBseriesTravel = finder.castView(view, R.id.tv_bseries_travel, "field 'tvBseriesTravel'");
    view = finder.findRequiredView(source, R.id.tv_bname_travel, "field 'tvBnameTravel'");
    target.tvBnameTravel = finder.castView(view, R.id.tv_bname_travel, "field 'tvBnameTravel'");
    view = finder.findRequiredView(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    target.twinklingRefreshLayout = finder.castView(view, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'");
    // The description names both the field and the method, because this one lookup serves the
    // @Bind field and the @OnClick handler together.
    view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl' and method 'onClick'");
    target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
    // DebouncingOnClickListener drops repeated taps that come in quick succession, so a double tap
    // on the retry panel starts getData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_collect_empty_rv, "field 'fragmentCollectEmptyRv'");
    target.fragmentCollectEmptyRv = finder.castView(view, R.id.fragment_collect_empty_rv, "field 'fragmentCollectEmptyRv'");
    view = finder.findRequiredView(source, R.id.fragment_empty_tv, "field 'fragmentEmptyTv'");
    target.fragmentEmptyTv = finder.castView(view, R.id.fragment_empty_tv, "field 'fragmentEmptyTv'");
  }

  /**
   * The listener set in bind stays on the view. Only the fragment's references are cleared, so
   * async callbacks that find these fields null can skip their UI work.
   */
  @Override public void unbind(T target) {
    target.ivBigTravel = null;
    target.lvFriTravel = null;
    target.lvFriTravelTitleRv = null;
    target.tvLiveTravel = null;
    target.lvSecTravel = null;
    target.tvAdverTravel = null;
    target.ivLongTravel = null;
    target.ivBhotTravel = null;
    target.ivBiconTravel = null;
    target.tvBseriesTravel = null;
    target.tvBnameTravel = null;
    target.twinklingRefreshLayout = null;
    target.noNetworkRl = null;
    target.fragmentCollectEmptyRv = null;
    target.fragmentEmptyTv = null;
  }
}
