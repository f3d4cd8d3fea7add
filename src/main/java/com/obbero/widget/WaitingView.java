/*
 * Animates a waiting indicator on a SurfaceView from its own thread. surfaceCreated starts a
 * thread running run(). run() locks the canvas about every stepTime ms, hands it to the current
 * drawer with size and the counter now, then posts it. surfaceDestroyed clears isRunning to end
 * the loop. setDrawer replaces the drawer, which starts as DEFAULT_DRAWER and rotates a spoke
 * image built once.
 */
package com.obbero.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class WaitingView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	
	/**
	 * Receives the locked canvas, the counter's wrap value (all) and its current value (now).
	 */
	public static interface IWaitingDrawer {
		public void onDraw(Canvas canvas, int all, int now);
	}
	
	public static class DefaultDrawer implements IWaitingDrawer {
		
		private Bitmap bitmap;
		
        public DefaultDrawer(int radius, int strokSize, int[] color) {
        	bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_4444);
		}
		
		@Override
		public void onDraw(Canvas canvas, int all, int now) {
			
		}
		
	}
	
	private SurfaceHolder holder;
	private Paint paint;
	private Thread thread;
	
	private int width, height;
	/**
	 * stepTime is the target frame length in ms. stepAngle is added to now on each frame, and now
	 * wraps at size.
	 */
	private int stepTime = 50;
	private int stepAngle = 20;
	private final int size = 3600;
	private boolean isRunning;
	private int now = 0;
	
	private IWaitingDrawer drawer;
	/**
	 * Builds the spoke image lazily on the first frame, sized to the canvas. The outer radius r1
	 * is 0.8 of half the shorter side and the inner radius r2 is 0.6 of r1: a 200x100 canvas gives
	 * r1 = 40 and r2 = 24. There are 18 spokes 20° apart, with alpha rising from 0 at 0° to 255 at
	 * 340°.
	 */
	private final IWaitingDrawer DEFAULT_DRAWER = new IWaitingDrawer() {
		
		private Bitmap bitmap;
		private Paint paint = new Paint();
		private Matrix matrix = new Matrix();
		
		@Override
		public void onDraw(Canvas canvas, int all, int now) {
			if (bitmap == null) {
				paint.setColor(Color.BLACK);
				paint.setStrokeWidth(5);
				paint.setAntiAlias(true);
				
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				
				float r1 = 0;
				if (width > height) {
					r1 = height / 2f;
				} else {
					r1 = width / 2f;
				}
				r1 *= 0.8f;
				float r2 = r1 * 0.6f;
				
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
				Canvas c = new Canvas(bitmap);
				
				canvas.drawColor(Color.WHITE);
				for(int i = 0; i < 360; i += 20) {
					double q = i * Math.PI / 180;
					paint.setAlpha((int)(i / 340f * 255));
					c.drawLine(
							width / 2 + (float)(r1 * Math.cos(q)),
							height / 2 + (float)(r1 * Math.sin(q)),
							width / 2 + (float)(r2 * Math.cos(q)),
							height / 2 + (float)(r2 * Math.sin(q)),
							paint);
				}
				c.setBitmap(bitmap);
			}
			
			canvas.drawColor(Color.WHITE);
			// The matrix keeps its state across frames, so each frame turns the image a further
			// 18° about the centre, regardless of now.
			matrix.postRotate(360 / 20, canvas.getWidth() * 0.5f, canvas.getHeight() * 0.5f);
			canvas.drawBitmap(bitmap, matrix, paint);
		}
		
	};
	
	public WaitingView(Context context) {
		this(context, null);
	}
	
	public WaitingView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public WaitingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		drawer = DEFAULT_DRAWER;
		
		holder = getHolder();
		holder.addCallback(this);
		
		paint = new Paint();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		width = getWidth();
		height = getHeight();
		isRunning = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The draw loop checks isRunning, so the thread stops after its current frame.
		isRunning = false;
	}
	
	public void setDrawer(IWaitingDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public void run() {
		Canvas canvas = null;
		while(isRunning) {
			long start = System.currentTimeMillis();
			try {
				canvas = holder.lockCanvas();
				drawer.onDraw(canvas, size, now);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Only a canvas that was actually locked is unlocked and posted.
				if(canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// At 20 per frame, now returns to 0 after 180 frames.
			now += stepAngle;
			now %= size;
			long end = System.currentTimeMillis();
			// Sleeps out the rest of the frame: a frame that took 12 ms sleeps 38 ms, so frames
			// run about 50 ms apart.
			if (end - start < stepTime) {
				try {
					Thread.sleep(stepTime - (end - start));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
