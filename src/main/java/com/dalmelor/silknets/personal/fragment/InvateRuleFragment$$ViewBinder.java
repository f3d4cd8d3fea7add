/*
 * Binds InvateRuleFragment's back button and its three rule text views from the given source into
 * the target's fields by resource id, and wires the back button to onBackView through a debouncing
 * listener; unbind nulls the same four fields.
 */
package com.dalmelor.silknets.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class InvateRuleFragment$$ViewBinder<T extends InvateRuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not found, so the
    // layout must contain all four views.
    view = finder.findRequiredView(source, R.id.localguide_title_back, "field 'localguideTitleBack' and method 'onBackView'");
    target.localguideTitleBack = finder.castView(view, R.id.localguide_title_back, "field 'localguideTitleBack'");
    // The debouncing listener drops clicks that arrive right after one has been handled, so a
    // quick double tap calls onBackView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_rule_action_time, "field 'inviteRuleActionTime'");
    target.inviteRuleActionTime = finder.castView(view, R.id.invite_rule_action_time, "field 'inviteRuleActionTime'");
    view = finder.findRequiredView(source, R.id.invite_rule_action_name, "field 'inviteRuleActionName'");
    target.inviteRuleActionName = finder.castView(view, R.id.invite_rule_action_name, "field 'inviteRuleActionName'");
    view = finder.findRequiredView(source, R.id.invite_rule_action_description, "field 'inviteRuleActionDescription'");
    target.inviteRuleActionDescription = finder.castView(view, R.id.invite_rule_action_description, "field 'inviteRuleActionDescription'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment stop holding the views once its view is gone.
    target.localguideTitleBack = null;
    target.inviteRuleActionTime = null;
    target.inviteRuleActionName = null;
    target.inviteRuleActionDescription = null;
  }
}
