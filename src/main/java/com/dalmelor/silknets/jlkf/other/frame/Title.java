package com.dalmelor.silknets.jlkf.other.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.frame.design.OnTitleEvent;
import com.dalmelor.silknets.R;

/**
 * Wraps the title bar view of a screen (the view with id R.id.title): a back image on the left
 * and a text in the centre. Clicks on them go to the OnTitleEvent.
 */
public class Title {
    private ImageView leftImage;
    private TextView centerText;

    /**
     * Either child may be absent from the layout. An absent one gets no listener, and its setter
     * does nothing.
     */
    public Title(View view, final OnTitleEvent event) {
        leftImage = (ImageView) view.findViewById(R.id.image_view_left);
        centerText = (TextView) view.findViewById(R.id.text_view_center);
        if (leftImage != null) {
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks go straight to the event, so for a BaseActivity the back image
                    // finishes the screen by default.
                    event.onLeftClick(v);
                }
            });
        }
        if (centerText != null) {
            centerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    event.onCenterClick(v);
                }
            });
        }
    }

    public void setLeftImage(int resId) {
        if (leftImage != null) {
            // Setting a value also makes the view visible, so it shows even if the layout hides
            // it.
            leftImage.setVisibility(View.VISIBLE);
            leftImage.setImageResource(resId);
        }
    }

    public void setTitleText(String text) {
        if (centerText != null) {
            centerText.setVisibility(View.VISIBLE);
            centerText.setText(text);
        }
    }
}
