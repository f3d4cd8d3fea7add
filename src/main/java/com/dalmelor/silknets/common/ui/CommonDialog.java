/*
 * Confirmation dialog assembled in code through a builder. The setters only record text and
 * listeners. create then builds a dialog with no title bar, whose content is a white vertical
 * layout holding the title, the message and a row of two equal-width buttons. Each button either
 * forwards the click to its listener with the matching DialogInterface button constant or, with no
 * listener, dismisses the dialog. A button whose text was never set is hidden.
 */
package com.dalmelor.silknets.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框: 标题、内容和左右两个按钮(左为PositiveButton, 右为NegativeButton)
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Setters can be called in any order and more than once; the last value wins. Nothing is built
     * until create.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            // Must come before setContentView. It removes the platform title bar, since the title
            // is drawn as a TextView below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16 dp in pixels, e.g. 32 px at density 2.0. The bottom edge gets half of it because
            // the buttons carry their own vertical padding.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, padding / 2);
            TextView titleView = new TextView(context);
            // A null title or message leaves its text view empty, but the view is still laid out.
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, padding, 0, padding);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Zero width with weight 1 on both buttons splits the row evenly. If one button is
            // GONE, the other fills the whole row.
            buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * which is the DialogInterface button constant handed back to the listener.
         */
        private TextView button(final CommonDialog dialog, String text, final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFF2FB8E3);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            button.setPadding(0, padding, 0, padding);
            // Null text hides the button, so setting only one side gives a one-button dialog.
            if (text == null) {
                button.setVisibility(View.GONE);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A supplied listener replaces the default dismiss, so it must close the
                    // dialog itself if the dialog should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }
    }
}
