/*
 * Serializable record of one place: titles, detail, location and coordinates, website, opening and
 * ticket text, rating, review count, image URLs, path array and bookmark flag. Strings default to
 * empty and numbers to zero, while image_urls and paths start null.
 */
package com.dalmelor.silknets.poi.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class PoiBean implements Serializable {

    public String id = "";
    public String detail = "";
    public String en_title = "";
    public String cn_title = "";
    public int num_reviews = 0;
    public double longitude = 0;
    public double latitude = 0;
    public String location = "";
    public String location_id = "";
    public String type = "";
    public String website = "";
    public String open_time = "";
    public String ticket_info = "";
    public List<String> image_urls;
    public String address = "";
    public double star_rating = 0;
    public String[] paths;
    public int bookmarked = 0;

    @Override
    public String toString() {
        // Builds a one-line dump of every field; paths goes through Arrays.toString so its
        // elements print instead of the array identity, and a null image_urls or paths prints as
        // null.
        return "PoiBean{" +
                "id='" + id + '\'' +
                ", detail='" + detail + '\'' +
                ", en_title='" + en_title + '\'' +
                ", cn_title='" + cn_title + '\'' +
                ", num_reviews=" + num_reviews +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", location='" + location + '\'' +
                ", location_id='" + location_id + '\'' +
                ", type='" + type + '\'' +
                ", website='" + website + '\'' +
                ", open_time='" + open_time + '\'' +
                ", ticket_info='" + ticket_info + '\'' +
                ", address='" + address + '\'' +
                ", star_rating=" + star_rating +
                ", paths=" + Arrays.toString(paths) +
                ", image_urls=" + image_urls  +
                ", bookmarked=" + bookmarked +
                '}';
    }
}
