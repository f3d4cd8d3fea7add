package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * Price defaults to 0 and the airline stays null until it is set.
 */
public class Flight implements Serializable{
    public AirLine airline;
    public int price = 0;
    /**
     * Inner, non-static class, so each instance holds a reference to its enclosing flight.
     */
    public class AirLine implements Serializable{
        /**
         * Times are ISO strings with an offset, as in the sample 2014-01-22T05:10:00+08:00.
         */
        public String departure_time = "";//出发时间
        public String arriving_time ="";//到达时间
        public String departure_port = "";//出发机场
        public String arriving_port="";//到达机场
        public String company="";//航空公司
    }
/*	airline	机票信息 O	[20]{…}
	departure_time	出发时间 O	2014-01-22T05:10:00+08:00
	arriving_time	到达时间 O	2014-01-22T06:10:00+08:00
	departure_port	出发机场 O	上海浦东
	arriving_port	到达机场 O	深圳宝安
	company	航空公司 O	国际航空
	price	参考价格 O	100*/

}
