/*
 * Stand-in for master.flame.danmaku.danmaku.model.android.Danmakus (DanmakuFlameMaster), which no
 * registry here serves: a set of danmakus, as a parser returns them, in time order.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.ArrayList;
import java.util.List;

public class Danmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    public List<BaseDanmaku> getItems() {
        return items;
    }
}
