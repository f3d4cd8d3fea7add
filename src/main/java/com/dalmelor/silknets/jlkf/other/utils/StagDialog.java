/*
 * Builds the message dialog through a fluent Builder. The setters only store the message, the
 * sizes and an optional text width, and create() assembles a new StagDialog with a single TextView
 * as its content. Sizes are given in dp and turned into pixels by dp(). Zero or unset sizes fall
 * back to wrap content. The builder keeps its values, so each create() call yields a separate
 * dialog with the same settings.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * A small message dialog: a centred text on a dark box of the given size (in dp). Tapping it or
 * outside it closes it.
 */
public class StagDialog extends Dialog {

    public StagDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private int width;
        private int height;
        /**
         * Upper bound in dp on the text's width; 0 leaves it unbounded.
         */
        private int textWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setTextWidth(int textWidth) {
            this.textWidth = textWidth;
            return this;
        }

        public StagDialog create() {
            final StagDialog dialog = new StagDialog(context, R.style.mCustomDialog);
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setText(message);
            // Black at about 80 percent opacity, behind white text.
            textView.setBackgroundColor(Color.parseColor("#CC000000"));
            if (textWidth > 0) {
                textView.setMaxWidth(dp(textWidth));
            }
            // Tapping the text itself dismisses the dialog it belongs to, which is captured as a
            // final local for the listener.
            textView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    dialog.dismiss();
                }
            });
            // With a width of 220 and a density of 2, for example, the box is 440 pixels wide; a
            // width of 0 gives WRAP_CONTENT instead.
            dialog.setContentView(textView, new ViewGroup.LayoutParams(
                    width > 0 ? dp(width) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? dp(height) : ViewGroup.LayoutParams.WRAP_CONTENT));
            if (dialog.getWindow() != null) {
                // Replaces the window's own background, so only the text's dark box is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private int dp(int value) {
            // applyDimension returns a float and the cast truncates it, so 75 dp at density 1.5
            // gives 112.5 and then 112 pixels.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
