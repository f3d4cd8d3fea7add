/*
 * Plain holder for a label's id, name and detailed description.
 */
package com.dalmelor.silknets.home.bean;

public class LabelInfo {

    /**
     * 标签id
     */
    public String id;

    /**
     * 标签名称
     */
    public String title;

    /**
     * 标签详细介绍
     */
    public String subTitle;
}
