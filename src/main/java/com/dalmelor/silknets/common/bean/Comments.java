/*
 * Serializable comment record from a review, with author name and avatar, score, date, text and
 * attached image URLs.
 */
package com.dalmelor.silknets.common.bean;

import java.io.Serializable;
import java.util.List;

public class Comments implements Serializable {


    /**
     * id : 23
     * typeId : 29
     * type : G
     * score : 5
     * date : 2018-01-09
     * content : 导服的很专业。
     */

    public String id;
    public String typeId;
    public String type;
    public String score;
    public String date;
    public String uName;
    public String uImg;
    public String content;
    /**
     * Image addresses attached to the comment.
     */
    public List<String> image_urls;
}
