/*
 * Stand-in for master.flame.danmaku.danmaku.model.DanmakuTimer (DanmakuFlameMaster), which no
 * registry here serves: a DanmakuView's clock, in milliseconds since it started.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
