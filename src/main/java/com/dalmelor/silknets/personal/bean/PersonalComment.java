/*
 * Holds one comment with its author, text, score, date and images, plus an ObjectEntity naming the
 * item commented on. Every field is null until assigned.
 */
package com.dalmelor.silknets.personal.bean;

import java.util.List;

public class PersonalComment {
    public String id;
    public String userId;
    public String uName;
    public String uImg;
    public List<String> image_urls;
    public String type;
    public String typeId;
    public String date;
    public String content;
    public String score;
    public ObjectEntity object;

    /**
     * An inner, non-static class, so each instance needs an enclosing PersonalComment to be
     * created. Unlike the outer bean's use elsewhere, it does not implement Serializable.
     */
    public class ObjectEntity {
        public String id;                            //产品id
        public String en_title;                      //英文标题
        public String cn_title;                      //中文标题
        public String location;                      //城市信息
        public List<String> path;
        public List<String> image_urls;                      //产品图片信息
    }
}
