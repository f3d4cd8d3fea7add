/*
 * Holds the data for one home feed item: text fields, a rating, counters, an author and an image
 * URL list. NewHomeAdapter reads newType to choose the row layout. It matches items by id and
 * increments commentNum and viewNum in place. NewHomeImageAdapter shows the images list and passes
 * id to the detail screen. Every field is reached through a plain getter and setter pair.
 */
package com.dalmelor.silknets.home.newhome;

import java.util.List;

public class NewHomeItemBean {

    private String id;
    /**
     * Kept apart from newType; the home adapter picks layouts only from newType and never reads
     * this field.
     */
    private int type;
    private String title;
    private String desc;
    private String url;
    private String priceDesc;
    private float star;
    /**
     * Incremented by one in place by NewHomeAdapter.updateCommentNum when the id matches, or
     * overwritten with an exact value by position.
     */
    private int commentNum;
    private String avator;
    private String rankingDesc;
    /**
     * Stored as a String, unlike commentNum and viewNum, so the adapter's increment methods never
     * touch it.
     */
    private String clickNum;
    private String playTime;
    private String author;
    private int poiNum;
    private String path;
    /**
     * The getter returns this same list object, and NewHomeImageAdapter sizes and indexes its rows
     * directly from it; null means no images.
     */
    private List<String> images;
    private String fileSize;

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Incremented by one in place by NewHomeAdapter.updateViewNum when the id matches.
     */
    private int viewNum;
    /**
     * Layout selector: 0 to 4 pick fixed holders in NewHomeAdapter and any other value picks the
     * video holder.
     */
    private int newType;

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getRankingDesc() {
        return rankingDesc;
    }

    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPoiNum() {
        return poiNum;
    }

    public void setPoiNum(int poiNum) {
        this.poiNum = poiNum;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        // Leaves out fileSize, viewNum and newType, so log output does not show the values that
        // choose the layout or count views.
        return "NewHomeItemBean{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", priceDesc='" + priceDesc + '\'' +
                ", star=" + star +
                ", commentNum=" + commentNum +
                ", avator='" + avator + '\'' +
                ", rankingDesc='" + rankingDesc + '\'' +
                ", clickNum='" + clickNum + '\'' +
                ", playTime='" + playTime + '\'' +
                ", author='" + author + '\'' +
                ", poiNum=" + poiNum +
                ", path='" + path + '\'' +
                ", images=" + images +
                '}';
    }
}
