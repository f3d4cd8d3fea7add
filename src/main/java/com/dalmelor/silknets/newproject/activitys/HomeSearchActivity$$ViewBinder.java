/*
 * Connects each @Bind field of HomeSearchActivity to its view by resource id, and disconnects them
 * again. bind looks up each id in the given source with findRequiredView, then casts the view to
 * the field's declared type and assigns it. unbind sets the same eleven fields back to null. bind
 * must run before any of those fields is read, and after unbind they all read as null.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.ui.TagSearchCloudView;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field, so when a required view is missing or has the
   * wrong type, the error says which field it was for.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each lookup is followed at once by the cast that stores it, so order
    // between pairs does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.edit_search_input, "field 'editSearchInput'");
    target.editSearchInput = finder.castView(view, R.id.edit_search_input, "field 'editSearchInput'");
    view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel'");
    target.imgSearchCancel = finder.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'");
    view = finder.findRequiredView(source, R.id.txt_cancel_search, "field 'txtCancelSearch'");
    target.txtCancelSearch = finder.castView(view, R.id.txt_cancel_search, "field 'txtCancelSearch'");
    view = finder.findRequiredView(source, R.id.linear_topbar_search, "field 'linearTopbarSearch'");
    target.linearTopbarSearch = finder.castView(view, R.id.linear_topbar_search, "field 'linearTopbarSearch'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.hot_search_name_tv, "field 'hotSearchNameTv'");
    target.hotSearchNameTv = finder.castView(view, R.id.hot_search_name_tv, "field 'hotSearchNameTv'");
    view = finder.findRequiredView(source, R.id.hot_search_tag, "field 'hotSearchTag'");
    target.hotSearchTag = finder.castView(view, R.id.hot_search_tag, "field 'hotSearchTag'");
    view = finder.findRequiredView(source, R.id.result_no_data_ll, "field 'resultNoDataLl'");
    target.resultNoDataLl = finder.castView(view, R.id.result_no_data_ll, "field 'resultNoDataLl'");
    view = finder.findRequiredView(source, R.id.search_result_rv, "field 'searchResultRv'");
    target.searchResultRv = finder.castView(view, R.id.search_result_rv, "field 'searchResultRv'");
    view = finder.findRequiredView(source, R.id.hot_search_ll, "field 'hotSearchLl'");
    target.hotSearchLl = finder.castView(view, R.id.hot_search_ll, "field 'hotSearchLl'");
    view = finder.findRequiredView(source, R.id.seach_layout, "field 'seachLayout'");
    target.seachLayout = finder.castView(view, R.id.seach_layout, "field 'seachLayout'");
  }

  /**
   * Clears exactly the fields bind assigns; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.editSearchInput = null;
    target.imgSearchCancel = null;
    target.txtCancelSearch = null;
    target.linearTopbarSearch = null;
    target.imgView = null;
    target.hotSearchNameTv = null;
    target.hotSearchTag = null;
    target.resultNoDataLl = null;
    target.searchResultRv = null;
    target.hotSearchLl = null;
    target.seachLayout = null;
  }
}
