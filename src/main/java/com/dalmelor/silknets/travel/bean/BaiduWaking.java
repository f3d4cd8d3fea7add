package com.dalmelor.silknets.travel.bean;

import java.util.List;

/**
 * Mirrors a walking route response where each route carries distance and duration directly, not
 * through a scheme list as in the bus response.
 */
public class BaiduWaking {
    /**
     * //{
     * 	<!--"message":"Success",-->
     * 	<!--"result":{-->
     * 		<!--//distance 米-->
     * 		<!--//duration 秒-->
     * 		<!--"routes":[{"distance":2181,"duration":3092}],-->
     * 		<!--"origin":{-->
     * <!--"area_id":"北京",-->
     * <!--"cname":"北京市",-->
     * <!--"originPt":"39.926282,116.372144",-->
     * <!--"uid":"24655908464c57b6a1706eaf",-->
     * 			<!--"wd":"北京"-->
     * 		<!--}，-->
     * 		<!--"destination"：{-->
     * 			<!--"area_id":"北京",-->
     * <!--"cname":"北京市",-->
     * <!--"uid":"24655908464c57b6a1706eaf",-->
     * <!--"wd":"北京",-->
     * 			<!--"destinationPt":"39.926282,116.372144"-->
     * 		<!--}-->
     * 	<!--},-->
     * 	<!--"status":0,-->
     * 	<!--"type":1-->
     * <!--}-->
     */
    private class BaiduOrigin {
        public String area_id;//北京,
        public String cname;//北京市,
        public String originPt;//39.926282,116.372144,
        public String uid;//24655908464c57b6a1706eaf,
        public String wd;//北京,
    }

    private class BaiduDest {
        public String area_id;//北京,
        public String cname;//北京市,
        public String destinationPt;//39.926282,116.372144,
        public String uid;//24655908464c57b6a1706eaf,
        public String wd;//北京,
    }

    public class BaiduRoute {
        /**
         * Metres; the sample shows a walk of 2181 m taking 3092 s.
         */
        public long distance;//2181,
        public long duration;//3092
    }

    public class BaiduResult {
        public List<BaiduRoute> routes;//[{"distance":2181,"duration":3092}]
    }

    /**
     * Sample responses show status 0 alongside message "Success".
     */
    public String message;//Success,
    public BaiduResult result;//{…},
    public int status;//0,
    public int type;//1
}
