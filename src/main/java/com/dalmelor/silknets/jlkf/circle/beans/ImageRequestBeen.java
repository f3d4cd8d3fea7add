package com.dalmelor.silknets.jlkf.circle.beans;

/**
 * Answer to a picture upload; data.purl is the picture's url.
 */
public class ImageRequestBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both data and purl can be null; check both before using the url.
         */
        private String purl;

        public String getPurl() {
            return purl;
        }
    }
}
