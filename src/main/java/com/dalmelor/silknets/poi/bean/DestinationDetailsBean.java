/*
 * Serializable holder of a destination's id, titles, image URLs, type and path list; id, titles
 * and image list start non-null.
 */
package com.dalmelor.silknets.poi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DestinationDetailsBean implements Serializable {

    public String id = "";
    public String en_title = "";
    public String cn_title = "";
    public List<String> image_urls = new ArrayList<String>();
    public String type;
    public List<String> path;

}
