/*
 * Holds one hot search word and its id, both defaulting to empty.
 */
package com.dalmelor.silknets.search.bean;

/**
 * 热词实体类
 */
public class HotWordBean {
    public String id = "";
    public String word = "";
}
