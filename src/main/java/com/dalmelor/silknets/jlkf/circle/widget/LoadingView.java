/*
 * Serves as the refresh layout's bottom view by being a TextView that returns itself from getView
 * and changes its text as the pull goes on. It shows the pull prompt until the fraction reaches 1,
 * a release prompt from there, a loading text once loading starts, and the pull prompt again on
 * finish or reset.
 */
package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Load-more footer of the jlkf lists: a line of text telling the user what a pull up does.
 */
public class LoadingView extends TextView implements IBottomView {

    public LoadingView(Context context) {
        // Delegates to the two-argument constructor, so both constructors set the same centred
        // starting text.
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // A fraction below 1 keeps the pull prompt, and 1 or more shows the release prompt, so 0.6
        // gives the first text and 1.0 the second.
        setText(fraction < 1f ? "上拉加载更多" : "释放加载");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setText("正在加载...");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        // Uses the same threshold while the footer springs back, so the text follows the fraction
        // in both directions.
        setText(fraction < 1f ? "上拉加载更多" : "释放加载");
    }

    @Override
    public void onFinish() {
        setText("上拉加载更多");
    }

    @Override
    public void reset() {
        setText("上拉加载更多");
    }
}
