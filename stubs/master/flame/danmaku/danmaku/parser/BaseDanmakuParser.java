/*
 * Stand-in for master.flame.danmaku.danmaku.parser.BaseDanmakuParser (DanmakuFlameMaster), which
 * no registry here serves: gives a DanmakuView the danmakus known up front.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract Danmakus parse();

    public Danmakus getDanmakus() {
        // This parses again on each call; the library keeps the first result.
        Danmakus danmakus = parse();
        return danmakus != null ? danmakus : new Danmakus();
    }
}
