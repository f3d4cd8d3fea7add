/*
 * Assigns the title text, back image and to-do list view of EditTodoActivity's layout to its
 * fields by required id lookups and casts, and unbind sets all three back to null. Unlike the
 * other binders it attaches no click listener, so the activity wires the back image itself.
 */
package com.dalmelor.silknets.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class EditTodoActivity$$ViewBinder<T extends EditTodoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_edit_todo_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.txt_edit_todo_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_edit_todo_back, "field 'back'");
    target.back = finder.castView(view, R.id.btn_edit_todo_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.list_todo_item, "field 'listToDo'");
    target.listToDo = finder.castView(view, R.id.list_todo_item, "field 'listToDo'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.listToDo = null;
  }
}
