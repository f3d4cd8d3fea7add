/*
 * Header for the pull-to-refresh layout that shows one centred line of text and swaps it as the
 * layout reports each phase: the pull text, the release text, the refreshing text and the done
 * text, back to the pull text on reset.
 */
package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Pull-to-refresh header of the jlkf lists: a line of text telling the user what a pull does.
 */
public class RefreshView extends TextView implements IHeaderView {

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction of 1 means the header has reached its full refresh height, so 0.6 keeps the
        // pull text and 1.2 shows the release text; releasing uses the same rule.
        setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        setText("刷新完成");
        // The callback fires at once because this header plays no closing animation of its own.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
