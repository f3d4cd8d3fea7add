/*
 * Serializable holder of one upgrade offer, filled through its setters and read through its
 * getters. Because it is Serializable, it can travel inside an Intent or a Bundle.
 */
package com.dalmelor.silknets.home.bean;

import java.io.Serializable;

/**
 * An available app upgrade as shown by UpdateAppDialog: version, title, release notes one line
 * per entry, download address and size, and the upgrade type.
 */
public class UpdateInfo implements Serializable {

    private String version;
    private int versionCode;
    private String infoTitle;
    /**
     * Release notes, one displayed line per array entry; the array is null until setInfos is
     * called.
     */
    private String[] infos;
    private String url;
    /**
     * Download size, kept as a long so that sizes beyond the int range fit.
     */
    private long fileSize;
    /**
     * Upgrade kind as a bare int; this class does not interpret its values.
     */
    private int updateType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String[] getInfos() {
        return infos;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
