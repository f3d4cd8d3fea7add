/*
 * Stand-in for cn.finalteam.galleryfinal.ThemeConfig (GalleryFinal 1.4.x), which no registry here
 * serves: the colours of GalleryFinal's screens; the app takes the default theme. Only the
 * members the app calls.
 */
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class ThemeConfig implements Serializable {
    private ThemeConfig() {
    }

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
