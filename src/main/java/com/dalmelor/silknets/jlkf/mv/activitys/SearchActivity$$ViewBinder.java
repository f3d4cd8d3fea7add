/*
 * Connects SearchActivity to its layout. bind finds each of thirteen views by resource id, casts
 * it to the field's type and stores it on the target, and unbind later sets those same fields back
 * to null. Five of the views also get a click listener that forwards to target.click, so that one
 * method handles cancel, clear-text and the three "more" rows. bind also resolves one color
 * resource into an int field, and it can only succeed after the layout has been set.
 */
package com.dalmelor.silknets.jlkf.mv.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

/**
 * The type bound lets this binder serve SearchActivity or any subclass, since it touches only
 * fields and the click method declared there.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, instead of leaving the field null. castView then checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.noresult_rl, "field 'noresultRl'");
    target.noresultRl = finder.castView(view, R.id.noresult_rl, "field 'noresultRl'");
    view = finder.findRequiredView(source, R.id.search_title_ll, "field 'titleLl'");
    target.titleLl = finder.castView(view, R.id.search_title_ll, "field 'titleLl'");
    view = finder.findRequiredView(source, R.id.search_title_ll2, "field 'titleLl2'");
    target.titleLl2 = finder.castView(view, R.id.search_title_ll2, "field 'titleLl2'");
    view = finder.findRequiredView(source, R.id.search_title_ll3, "field 'titleLl3'");
    target.titleLl3 = finder.castView(view, R.id.search_title_ll3, "field 'titleLl3'");
    view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancleTv' and method 'click'");
    target.cancleTv = finder.castView(view, R.id.cancle_tv, "field 'cancleTv'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs click once. The same pattern repeats for the delete icon and the three "more" rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_del_iv, "field 'delIv' and method 'click'");
    target.delIv = finder.castView(view, R.id.search_del_iv, "field 'delIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_rv, "field 'searchRv'");
    target.searchRv = finder.castView(view, R.id.search_rv, "field 'searchRv'");
    view = finder.findRequiredView(source, R.id.search_rv2, "field 'searchRv2'");
    target.searchRv2 = finder.castView(view, R.id.search_rv2, "field 'searchRv2'");
    view = finder.findRequiredView(source, R.id.search_rv3, "field 'searchRv3'");
    target.searchRv3 = finder.castView(view, R.id.search_rv3, "field 'searchRv3'");
    view = finder.findRequiredView(source, R.id.search_more_rl, "field 'moreRl1' and method 'click'");
    target.moreRl1 = finder.castView(view, R.id.search_more_rl, "field 'moreRl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_more_rl2, "field 'moreRl2' and method 'click'");
    target.moreRl2 = finder.castView(view, R.id.search_more_rl2, "field 'moreRl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_more_rl3, "field 'moreRl3' and method 'click'");
    target.moreRl3 = finder.castView(view, R.id.search_more_rl3, "field 'moreRl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The color is not a view, so it is read once from the context's resources and is not reset in
    // unbind.
    target.themeFocusCor = finder.getContext(source).getResources().getColor(R.color.theme_focus);
  }

  @Override
  public void unbind(T target) {
    // Only the thirteen view fields are cleared, which releases the references into the layout.
    // The color int and the listeners already set on the views are left unchanged.
    target.noresultRl = null;
    target.titleLl = null;
    target.titleLl2 = null;
    target.titleLl3 = null;
    target.cancleTv = null;
    target.searchEt = null;
    target.delIv = null;
    target.searchRv = null;
    target.searchRv2 = null;
    target.searchRv3 = null;
    target.moreRl1 = null;
    target.moreRl2 = null;
    target.moreRl3 = null;
  }
}
