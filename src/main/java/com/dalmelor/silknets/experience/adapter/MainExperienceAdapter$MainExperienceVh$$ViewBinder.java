/*
 * Connects a MainExperienceVh to its layout. bind finds each of the four required ids in source
 * and casts the view into the matching field; a missing id fails there rather than leaving a null
 * field. unbind clears the same four fields so the holder no longer refers to the views.
 */
package com.dalmelor.silknets.experience.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.experience.weight.LabelSDV;

public class MainExperienceAdapter$MainExperienceVh$$ViewBinder<T extends MainExperienceAdapter.MainExperienceVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast to the field's declared type. The quoted field name is
    // used only in the error raised when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.item_experience_sdv, "field 'itemExperienceSdv'");
    target.itemExperienceSdv = finder.castView(view, R.id.item_experience_sdv, "field 'itemExperienceSdv'");
    view = finder.findRequiredView(source, R.id.item_experience_location_tv, "field 'itemExperienceLocationTv'");
    target.itemExperienceLocationTv = finder.castView(view, R.id.item_experience_location_tv, "field 'itemExperienceLocationTv'");
    view = finder.findRequiredView(source, R.id.item_experience_pv_tv, "field 'itemExperiencePvTv'");
    target.itemExperiencePvTv = finder.castView(view, R.id.item_experience_pv_tv, "field 'itemExperiencePvTv'");
    view = finder.findRequiredView(source, R.id.item_experience_titile_tv, "field 'itemExperienceTitileTv'");
    target.itemExperienceTitileTv = finder.castView(view, R.id.item_experience_titile_tv, "field 'itemExperienceTitileTv'");
  }

  /**
   * Must clear exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.itemExperienceSdv = null;
    target.itemExperienceLocationTv = null;
    target.itemExperiencePvTv = null;
    target.itemExperienceTitileTv = null;
  }
}
