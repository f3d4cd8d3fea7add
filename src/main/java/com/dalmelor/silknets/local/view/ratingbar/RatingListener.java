/*
 * Callback contract whose single method receives the ProperRatingBar it concerns.
 */
package com.dalmelor.silknets.local.view.ratingbar;

public interface RatingListener {
    public void onRatePicked(ProperRatingBar ratingBar);

}
