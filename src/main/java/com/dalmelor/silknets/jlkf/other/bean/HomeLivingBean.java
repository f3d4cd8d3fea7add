/*
 * Plain holder of a live-room record whose private fields are each exposed through a getter and
 * setter pair. Unlike the Gson-backed beans, it has no parse helpers. Setters store values without
 * checks, and getters return them unchanged. Its fields mirror CloseLiveBean, but it uses int for
 * isComment, isFocus and attentionNum, where CloseLiveBean uses Object.
 */
package com.dalmelor.silknets.jlkf.other.bean;

public class HomeLivingBean {

    private int id;
    private String liveName;
    private int liveType;
    private int liveStatus;
    private int clickNum;
    /**
     * bigShot has no counterpart in CloseLiveBean; its accessors sit near the end of the class.
     */
    private int bigShot;
    private int sign;
    private int isComment;
    /**
     * An int that reads 0 until setIsFocus stores another value, so callers cannot tell an unset
     * value from an explicit 0.
     */
    private int isFocus;
    private int attentionNum;
    /**
     * The URL fields default to null, so callers should null-check getPushUrl and the pull-URL
     * getters before using them.
     */
    private String pushUrl;
    private String hdlPullUrl;
    private String hlsPullUrl;
    private String rmtpPullUrl;
    private String shotPlayUrl;
    /**
     * createTime and updateTime are longs, so values beyond the int limit of 2147483647 are kept
     * intact.
     */
    private long createTime;
    private long updateTime;
    private String liveKey;
    /**
     * roomId is a String, while hostId is an int.
     */
    private String roomId;
    private int hostId;
    /**
     * playStart and playEnd are set independently, and nothing links one value to the other.
     */
    private long playStart;
    private long playEnd;
    private int isDeleted;

    public int getId() {
        return id;
    }

    /**
     * Overwrites the id without any range check; negative values are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getHlsPullUrl() {
        return hlsPullUrl;
    }

    public void setHlsPullUrl(String hlsPullUrl) {
        this.hlsPullUrl = hlsPullUrl;
    }

    public String getRmtpPullUrl() {
        return rmtpPullUrl;
    }

    public void setRmtpPullUrl(String rmtpPullUrl) {
        this.rmtpPullUrl = rmtpPullUrl;
    }

    public String getShotPlayUrl() {
        return shotPlayUrl;
    }

    public void setShotPlayUrl(String shotPlayUrl) {
        this.shotPlayUrl = shotPlayUrl;
    }

    public String getHdlPullUrl() {
        return hdlPullUrl;
    }

    public void setHdlPullUrl(String hdlPullUrl) {
        this.hdlPullUrl = hdlPullUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Stores the reference as given, including null or an empty string.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    /**
     * Returns 0 when setAttentionNum has never been called.
     */
    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }

    public long getPlayStart() {
        return playStart;
    }

    public void setPlayStart(long playStart) {
        this.playStart = playStart;
    }

    public long getPlayEnd() {
        return playEnd;
    }

    public void setPlayEnd(long playEnd) {
        this.playEnd = playEnd;
    }

    public int getBigShot() {
        return bigShot;
    }

    public void setBigShot(int bigShot) {
        this.bigShot = bigShot;
    }

    /**
     * Returns 0 until setSign stores a value.
     */
    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    /**
     * Returns 0 until setIsComment stores a value.
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }
}
