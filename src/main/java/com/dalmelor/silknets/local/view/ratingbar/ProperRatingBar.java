package com.dalmelor.silknets.local.view.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of stars showing a whole-number rating (0..starNum, 5 stars by default). Once a
 * RatingListener is set the stars can be tapped: the tapped star becomes the rating and the
 * listener is told.
 */
public class ProperRatingBar extends LinearLayout {

    private static final int TICK_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#CCCCCC");

    private int starNum = 5;
    private int rating;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addStars();
    }

    private void addStars() {
        // Clears the old stars so a rebuild does not add a second row.
        removeAllViews();
        for (int i = 0; i < starNum; i++) {
            final int index = i;
            TextView star = new TextView(getContext());
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Star index 0 is rating 1, so tapping the third star rates 3.
                        setRating(index + 1);
                        listener.onRatePicked(ProperRatingBar.this);
                    }
                }
            });
            // setOnClickListener makes a view clickable, so this line must follow it. Stars stay
            // untappable until setListener gives a listener.
            star.setClickable(false);
            addView(star);
        }
        redraw();
    }

    /**
     * Stars before the rating are ticked: rating 3 colours stars 0 to 2, and the rest stay grey.
     */
    private void redraw() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? TICK_COLOR : EMPTY_COLOR);
        }
    }

    /**
     * Ratings above the number of stars show all stars ticked, below 0 none.
     */
    public void setRating(int rating) {
        // 7 with 5 stars gives 5, and -2 gives 0.
        this.rating = Math.max(0, Math.min(rating, starNum));
        redraw();
    }

    public int getRating() {
        return rating;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            // Passing null makes the stars untappable again.
            getChildAt(i).setClickable(listener != null);
        }
    }
}
