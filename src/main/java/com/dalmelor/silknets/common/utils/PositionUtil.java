/*
 * Converts a point between the GCJ-02 and BD-09 coordinate systems with a closed-form polar
 * transform; both methods take latitude first.
 */
package com.dalmelor.silknets.common.utils;

import com.dalmelor.silknets.common.bean.Gps;

/**
 * 坐标系转换: GCJ-02(火星坐标,高德/腾讯) 与 BD-09(百度坐标)
 */
public class PositionUtil {

    private static final double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * GCJ-02 转 BD-09
     */
    public static Gps gcj02_To_Bd09(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // sin(theta) pairs with y, the latitude, and cos with x, the longitude, so Gps receives
        // latitude and then longitude.
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * BD-09 转 GCJ-02
     */
    public static Gps bd09_To_Gcj02(double bd_lat, double bd_lon) {
        // Takes off the offsets and flips the signs of the small correction terms; because those
        // terms are evaluated at shifted coordinates, a round trip is close but not exact.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }
}
