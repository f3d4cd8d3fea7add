/*
 * TextView with one helper that sets its text as a spannable in which each non-overlapping
 * occurrence of a search word gets its own colour span.
 */
package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can colour every occurrence of a word in its text (search hits).
 */
public class SpanTextView extends TextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text with each occurrence of specified in the given colour.
     */
    public void setSpecifiedTextsColor(String text, String specified, int color) {
        // Null text is shown as empty, and an empty or null word leaves the text uncoloured.
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(specified)) {
            int start = text.indexOf(specified);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + specified.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after each match, so matches never overlap: the word "aa" in
                // "aaa" colours only the first two characters. Matching is case-sensitive.
                start = text.indexOf(specified, start + specified.length());
            }
        }
        setText(spannable);
    }
}
