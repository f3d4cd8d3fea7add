/*
 * Stand-in for master.flame.danmaku.danmaku.model.BaseDanmaku (DanmakuFlameMaster), which no
 * registry here serves: one comment to fly over the video - its text, style, type and the time
 * (on the view's clock) it appears. Only the members the app uses, and the ones the view fills in.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays at the top. */
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public boolean isLive;
    /** Size on screen, set by the cache stuffer's measure. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
