/*
 * Builds a read-only circle profile entirely in code: a back line, a 180dp picture, the title, the
 * description and a privacy label, stacked vertically inside a ScrollView so a long description
 * can scroll. Every text is read directly from the launching intent's extras. The only thing
 * loaded is the picture, which Glide fetches from the url extra after the layout is set.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

/**
 * A circle's information for a member who may not change it: its picture, title, description
 * and whether it is private ("validate" 1) or public. The extras are those HomePageActivity puts;
 * without them the fields stay empty.
 */
public class CheckCricleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 15dp to pixels with the screen density, so a density of 2.0 gives 30 pixels of
        // padding on each side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(this);
        back.setText("< 圈子资料");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content.addView(back);

        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is full width with a fixed height of 180dp, and CENTER_CROP fills that box
        // and cuts off whatever overflows it.
        content.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * getResources().getDisplayMetrics().density)));

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("cricletitle"));
        title.setTextSize(18);
        content.addView(title);

        TextView description = new TextView(this);
        description.setText(getIntent().getStringExtra("description"));
        content.addView(description);

        TextView validate = new TextView(this);
        // Only the exact string "1" means private. A missing extra, or any other value such as "0"
        // or "2", shows the public label, and the literal-first equals never throws on null.
        validate.setText("1".equals(getIntent().getStringExtra("validate")) ? "私有圈子" : "公开圈子");
        content.addView(validate);

        ScrollView scrollView = new ScrollView(this);
        // The LinearLayout is the ScrollView's single child, which is the one child a ScrollView
        // accepts.
        scrollView.addView(content);
        setContentView(scrollView);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(picture);
    }
}
