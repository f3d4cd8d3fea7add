/*
 * Binds the four views of a Join_adapter.MyTypeHolder for ButterKnife. bind finds each id in
 * source through the finder and casts the view to the field's type before assigning it; the quoted
 * field name is the description the finder uses when a view is missing. unbind clears the same
 * four fields so the holder stops referencing the views.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class Join_adapter$MyTypeHolder$$ViewBinder<T extends Join_adapter.MyTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content1_cricle, "field 'ivContent1Cricle'");
    target.ivContent1Cricle = finder.castView(view, R.id.iv_content1_cricle, "field 'ivContent1Cricle'");
    view = finder.findRequiredView(source, R.id.tv_content1_cricle, "field 'tvContent1Cricle'");
    target.tvContent1Cricle = finder.castView(view, R.id.tv_content1_cricle, "field 'tvContent1Cricle'");
    view = finder.findRequiredView(source, R.id.tv_change_cricle1, "field 'tvChangeCricle1'");
    target.tvChangeCricle1 = finder.castView(view, R.id.tv_change_cricle1, "field 'tvChangeCricle1'");
    view = finder.findRequiredView(source, R.id.li_item, "field 'liItem'");
    target.liItem = finder.castView(view, R.id.li_item, "field 'liItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivContent1Cricle = null;
    target.tvContent1Cricle = null;
    target.tvChangeCricle1 = null;
    target.liItem = null;
  }
}
