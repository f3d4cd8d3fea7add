/*
 * Binds the main activity's views at runtime through ButterKnife. bind looks up each required view
 * in the source by resource id and stores it in the target's field. For the five tab buttons it
 * also attaches a click listener that forwards to target.rbClick. The radioButtons list is rebuilt
 * from the same five ids in its own order: home, live, square, travel, mine. unbind nulls every
 * field that bind set, so the activity stops holding the views, but it leaves the click listeners
 * attached.
 */
package com.dalmelor.silknets.jlkf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmelor.silknets.R;

public class JlkfMainActivity$$ViewBinder<T extends JlkfMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id. The same view
    // object then receives both the field and the listener.
    view = finder.findRequiredView(source, R.id.main_rb_home, "field 'mainRbHome' and method 'rbClick'");
    target.mainRbHome = finder.castView(view, R.id.main_rb_home, "field 'mainRbHome'");
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // on a tab reaches rbClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rb_mine, "field 'mainRbMine' and method 'rbClick'");
    target.mainRbMine = finder.castView(view, R.id.main_rb_mine, "field 'mainRbMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rb_live, "field 'mainRbLive' and method 'rbClick'");
    target.mainRbLive = finder.castView(view, R.id.main_rb_live, "field 'mainRbLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rb_square, "field 'mainRbSquare' and method 'rbClick'");
    target.mainRbSquare = finder.castView(view, R.id.main_rb_square, "field 'mainRbSquare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rb_travel, "field 'mainRbTravel' and method 'rbClick'");
    target.mainRbTravel = finder.castView(view, R.id.main_rb_travel, "field 'mainRbTravel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    // The group and the container only get fields, with no listener.
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    // Positions follow the id order given here, not the field order above, so get(1) is the live
    // button and get(2) the square button.
    target.radioButtons = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.main_rb_home, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.main_rb_live, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.main_rb_square, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.main_rb_travel, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.main_rb_mine, "field 'radioButtons'"));
  }

  @Override public void unbind(T target) {
    target.mainRbHome = null;
    target.mainRbMine = null;
    target.mainRbLive = null;
    target.mainRbSquare = null;
    target.mainRbTravel = null;
    target.rg = null;
    target.fragmentContainer = null;
    target.radioButtons = null;
  }
}
