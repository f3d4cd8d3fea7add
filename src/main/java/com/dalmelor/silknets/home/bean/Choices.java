/*
 * Serializable banner entry: image URL, titles, status and the relative link a tap opens.
 */
package com.dalmelor.silknets.home.bean;

import java.io.Serializable;

public class Choices implements Serializable {
    public String id;
    public String image_url;
    public String subtitle;
    public String title;
    public int status;
    public String source_url;
}
