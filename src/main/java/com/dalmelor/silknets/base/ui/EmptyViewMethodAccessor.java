/*
 * Declares two setters for an empty view, a public variant and an internal variant.
 */
package com.dalmelor.silknets.base.ui;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public abstract void setEmptyView(View emptyView);

	public abstract void setEmptyViewInternal(View emptyView);

}
