/*
 * Draws one entry of a CharSequence array at a time as a line of text. next() moves the index
 * forward, wrapping to the start, and starts a Scroller animation. computeScroll applies that
 * animation to the view's scroll offset frame by frame until it finishes.
 */
package com.obbero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.dalmelor.silknets.common.utils.DensityUtil;
import com.obbero.tools.ViewUtils;

public class TextBannerView extends View {
	
	private Scroller mScroller;
	private Paint paint;
	private CharSequence[] text;
	
	private boolean isShow = false;
	private int nowPos = 0;
	
	private float textSize = 16;
	private int textColor = Color.BLACK;
	
	private int baseline;
	
	public TextBannerView(Context context) {
		this(context, null);
	}
	
	public TextBannerView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public TextBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		mScroller = new Scroller(context);
		
		paint = new Paint();
		paint.setTextSize(DensityUtil.dp2px(context, textSize));
		paint.setColor(textColor);
	}
	
	public void setText(CharSequence[] text) {
		this.text = text;
		invalidate();
	}
	
	public CharSequence[] getText() {
		return text;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The baseline is computed once, on the first draw, from the paint and the height at that
		// moment.
		if (!isShow) { 
			baseline = ViewUtils.getBaseLine(paint, 0, getHeight());
			isShow = true;
		}
		if (text != null) {
			canvas.drawText(text[nowPos], 0, text[nowPos].length(), getPaddingLeft(), baseline, paint);
		}
		
	}
	
	public void next() {
		// Scrolls from y = nowPos*height up by one view height. The index then wraps, so with 3
		// texts, index 2 goes to 0. text must be set first.
		mScroller.startScroll(0, nowPos * getHeight(), 0, - getHeight());
		nowPos = nowPos < text.length - 1? nowPos + 1 : 0;
	}
	
	@Override
	public void computeScroll() {
		// While the scroller is still moving, copy its position into the view's scroll and ask for
		// another frame.
		if(mScroller.computeScrollOffset()){
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}
	
}
