package com.dalmelor.silknets.travel.bean;

public class PoiRoute {
    public String start_id;
    public String end_id;

    public long walk_distance; //m
    public long walk_time; //s

    public long drive_distance; //m
    public long drive_time; //s

    public long bus_distance; //m
    public long bus_time; //s

    /*	start_id	起点 ID	M	String	5000000123
	end_id	终点 ID	M	String	5000000345
	getall	是否取出所有数据	O	Boolean	true
	walk_distance	步行距离（米）	M	Integer	122
	walk_time	步行花费时间（秒）	M	Integer	80
	drive_distance	行车距离（米）	M	Integer	222
	drive_time	行车花费时间（秒）	M	Integer	120
	bus_distance	公交距离（米）	M	Integer	222
	bus_time	公交花费时间（秒）	M	Integer	120
	t_public_route	如果公交可到达，则为线路。 O	List<t_public_route>

*/
}
