/*
 * Holds a parsed transit route response: status, type and message at the top, and under result a
 * list of routes, each offering one or more schemes with a distance in meters and a duration in
 * seconds.
 */
package com.dalmelor.silknets.travel.bean;

import java.util.List;

public class BaiduBus {
    private class BaiduOrigin{
        public String area_id;//北京,
        public String cname;//北京市,
        public String originPt;//39.926282,116.372144,
        public String uid;//24655908464c57b6a1706eaf,
        public String wd;//北京,
    }

    /**
     *     <!--//type  1城市内公交 2 跨城公交-->
     * 	<!--//distance 米-->
     * 	<!--//duration 秒-->
     */
    public class BaiduScheme{
        public long distance;//3468,
        public long duration;//796,
    }

    public class BaiduRoute{
        public List<BaiduScheme> scheme;//[…],
    }
    public class BaiduResult{
        public List<BaiduRoute> routes;//[…],
    }

    public String message;//Success,
    public BaiduResult result;//{…},
    public int status;//0,
    public int type;//1

}
