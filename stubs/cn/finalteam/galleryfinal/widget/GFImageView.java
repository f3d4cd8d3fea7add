/*
 * Stand-in for cn.finalteam.galleryfinal.widget.GFImageView (GalleryFinal 1.4.x), which no
 * registry here serves: the image view GalleryFinal hands its ImageLoader, telling an
 * OnImageViewListener (e.g. a Fresco DraweeHolder) when it is attached, detached and drawn.
 */
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Passes attach, detach, temporary detach and draw on to the listener after ImageView's own
 * handling, and treats a drawable as its own if either the listener or ImageView accepts it.
 */
public class GFImageView extends ImageView {

    public interface OnImageViewListener {
        void onDetach();

        void onAttach();

        boolean verifyDrawable(Drawable dr);

        void onDraw(Canvas canvas);
    }

    private OnImageViewListener mOnImageViewListener;

    public GFImageView(Context context) {
        super(context);
    }

    public void setOnImageViewListener(OnImageViewListener listener) {
        mOnImageViewListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onDetach();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onAttach();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        if (mOnImageViewListener != null && mOnImageViewListener.verifyDrawable(dr)) {
            return true;
        }
        return super.verifyDrawable(dr);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onDetach();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onAttach();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onDraw(canvas);
        }
    }
}
