/*
 * Holds one bookmark, with its own id, type and owning user, plus an ObjectEntity describing the
 * bookmarked item, all as Java-serialisable objects.
 */
package com.dalmelor.silknets.personal.bean;

import com.dalmelor.silknets.travel.bean.ChatUser;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.DayInTrip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookMark implements Serializable {

    /**
     * Strings start as empty rather than null, so a new bookmark can be read without null checks
     * until something assigns null.
     */
    public String id = "";
    public String type = "";
    public String userId = "";
    /**
     * Has no default, so it stays null until assigned.
     */
    public ObjectEntity object;

    /**
     * Static nested, so it can be created without a BookMark. Serialising it also needs City,
     * ChatUser and DayInTrip to be Serializable, since fields of those types are part of it.
     */
    public static class ObjectEntity implements Serializable {
        public String id = "";                              //唯一标识
        public String category = "";                        //归属类别（trip，service，product）
        public String en_title = "";                        //英文标题
        public String cn_title = "";                        //中文标题
        public String location = "";                        //目的地
        public String type = "";                            //行程类型或者服务类型
        public String nation = "";                          //国家
        public int image_count = 0;                         //图片、视频总数
        /**
         * Unlike the other lists in this class, image_urls and paths start as null, so callers
         * must check them before iterating.
         */
        public List<String> image_urls;                     //图片列表
        public String start_time = "";                      //开始时间
        public String end_time = "";                        //结束时间
        public City start_city;                             //出发城市
        public City end_city;                               //到达城市
        public List<City> cities = new ArrayList<>();       //途径城市列表
        public List<ChatUser> participants = new ArrayList<>();        //参与人员列表
        public String conversation_id = "";                 //会话id
        public List<DayInTrip> dayintrips = new ArrayList<>();          //行程安排
        public String user_id = "";                         //创建人id
        public List<String> paths;

    }
}
