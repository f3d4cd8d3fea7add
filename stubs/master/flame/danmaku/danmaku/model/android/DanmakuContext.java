/*
 * Stand-in for master.flame.danmaku.danmaku.model.android.DanmakuContext (DanmakuFlameMaster),
 * which no registry here serves: a DanmakuView's settings - speed, text scale, drawing, most lines
 * and overlap per type - and the factory for new danmakus. Only the members the app calls.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public int danmakuStyle;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> overlappingPrevented = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * The values, such as a stroke width, are ignored, and the style changes no drawing here,
     * unlike the library.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        duplicateMergingEnabled = enable;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float p) {
        scrollSpeedFactor = p;
        return this;
    }

    public DanmakuContext setScaleTextSize(float p) {
        scaleTextSize = p;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheStufferAdapter) {
        this.cacheStuffer = cacheStuffer;
        this.cacheStuffer.setProxy(cacheStufferAdapter);
        return this;
    }

    /** Most lines per danmaku type; null or no entry means no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLines.clear();
        if (pairs != null) {
            maximumLines.putAll(pairs);
        }
        return this;
    }

    /** Per type, whether danmakus must not overlap (true) or may. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingPrevented.clear();
        if (pairs != null) {
            overlappingPrevented.putAll(pairs);
        }
        return this;
    }
}
