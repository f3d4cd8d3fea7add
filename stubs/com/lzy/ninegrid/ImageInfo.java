/*
 * Stand-in for com.lzy.ninegrid.ImageInfo (lzy NineGridView), which no registry here serves: one
 * picture of a NineGridView, its thumbnail and its full-size URL.
 */
package com.lzy.ninegrid;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
