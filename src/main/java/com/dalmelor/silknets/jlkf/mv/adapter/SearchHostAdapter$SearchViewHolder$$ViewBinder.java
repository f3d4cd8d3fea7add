/*
 * Binds the four views of a host search row: adapter_host_fans_tv into fansTv,
 * adapter_host_focus_tv into focusTv, adapter_host_head_iv into headIv and adapter_host_name_tv
 * into nameTv. The head view is cast to RoundImageView and the others to TextView. Each lookup is
 * required and names its field when it fails. unbind sets all four fields back to null, which
 * releases the views held by the holder.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class SearchHostAdapter$SearchViewHolder$$ViewBinder<T extends SearchHostAdapter.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_host_fans_tv, "field 'fansTv'");
    target.fansTv = finder.castView(view, R.id.adapter_host_fans_tv, "field 'fansTv'");
    view = finder.findRequiredView(source, R.id.adapter_host_focus_tv, "field 'focusTv'");
    target.focusTv = finder.castView(view, R.id.adapter_host_focus_tv, "field 'focusTv'");
    view = finder.findRequiredView(source, R.id.adapter_host_head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.adapter_host_head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.adapter_host_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.adapter_host_name_tv, "field 'nameTv'");
  }

  @Override public void unbind(T target) {
    target.fansTv = null;
    target.focusTv = null;
    target.headIv = null;
    target.nameTv = null;
  }
}
