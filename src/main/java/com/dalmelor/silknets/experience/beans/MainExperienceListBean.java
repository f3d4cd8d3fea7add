package com.dalmelor.silknets.experience.beans;

import java.util.List;

/**
 * One experience card of the experience list: cover, title, city path, view count (pv) and
 * whether the user has signed up (isJoin 1).
 */
public class MainExperienceListBean {

    private String id;
    private String title;
    private String img;
    /**
     * The view count is kept as a String, as received, not parsed to a number.
     */
    private String pv;
    /**
     * 1 means the user has signed up. Other values mean they have not.
     */
    private int isJoin;
    /**
     * Null when never set.
     */
    private CityBean city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public static class CityBean {
        /**
         * Country, province and city names, from the widest down.
         */
        private List<String> paths;

        public List<String> getPaths() {
            return paths;
        }

        public void setPaths(List<String> paths) {
            this.paths = paths;
        }
    }
}
