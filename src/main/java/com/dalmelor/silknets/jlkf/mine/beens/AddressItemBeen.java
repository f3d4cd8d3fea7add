/*
 * Server answer holding the user's address list. DataBean declares no fields, so each entry
 * carries nothing readable.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * The user's shipping addresses (shopAddress/address).
 */
public class AddressItemBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
