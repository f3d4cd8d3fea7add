/*
 * Builds the whole screen in code as a single ImageView that fills the window, then has Glide load
 * the picture into it from the url extra.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

/**
 * Shows one picture (the "url" extra) on a black screen; a tap closes it.
 */
public class BigPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the picture's proportions, so any strip it leaves shows the black
        // background.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        // The load starts only after the view is the content view, and Glide.with(this) ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(imageView);
    }
}
