/*
 * Stand-in for master.flame.danmaku.danmaku.model.android.BaseCacheStuffer (DanmakuFlameMaster),
 * which no registry here serves: measures a danmaku and draws it - background, stroke, text.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    /** Told before a danmaku is drawn the first time and when it is done with. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    public Proxy getProxy() {
        return mProxy;
    }

    /** Sets danmaku.paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint);

    public abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    public abstract void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint);

    /** Draws the whole danmaku with its top left corner at left, top. */
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        drawBackground(danmaku, canvas, left, top);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(danmaku.textShadowColor);
        drawStroke(danmaku, text, canvas, left, top, stroke);
        drawText(danmaku, text, canvas, left, top, paint);
    }
}
