package com.dalmelor.silknets.ticket.bean;

/**
 * One picture of a DetailsImage: where it is shown and its address.
 */
public class DetailsLocationsImage {

    /**
     * 图片尺寸/位置类型
     */
    private String type;
    /**
     * 图片地址
     */
    private String url;
}
