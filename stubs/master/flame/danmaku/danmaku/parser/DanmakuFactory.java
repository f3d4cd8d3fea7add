/*
 * Stand-in for master.flame.danmaku.danmaku.parser.DanmakuFactory (DanmakuFlameMaster), which no
 * registry here serves: makes empty danmakus of a type.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        // Other types give null here; the library also makes bottom, left-to-right and special
        // ones.
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) {
            return null;
        }
        return new BaseDanmaku(type);
    }
}
