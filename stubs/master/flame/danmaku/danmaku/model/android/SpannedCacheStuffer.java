/*
 * Stand-in for master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
 * (DanmakuFlameMaster), which no registry here serves: measures and draws a danmaku's text on one
 * line, with its padding, an outline in its shadow colour and no background.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
        danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (danmaku.textShadowColor != 0) {
            canvas.drawText(lineText, left + danmaku.padding, top + danmaku.padding - paint.getFontMetrics().ascent, paint);
        }
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    @Override
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint) {
        canvas.drawText(lineText, left + danmaku.padding, top + danmaku.padding - paint.getFontMetrics().ascent, paint);
    }
}
