/*
 * Stand-in for master.flame.danmaku.controller.DrawHandler (Bilibili DanmakuFlameMaster), which no
 * registry here serves. Only its Callback, through which a DanmakuView reports to the app.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        /** The parser's danmakus are loaded; the view may start. */
        void prepared();

        /** Each frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku came on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** No more danmakus to draw. */
        void drawingFinished();
    }
}
