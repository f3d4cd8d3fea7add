/*
 * Declares setters for a loading indicator's drawable and typeface, and for its last-updated,
 * pull, release and refreshing labels.
 */
package com.dalmelor.silknets.base.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setLastUpdatedLabel(CharSequence label);

	public void setLoadingDrawable(Drawable drawable);

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);
	
	public void setTextTypeface(Typeface tf);

}
