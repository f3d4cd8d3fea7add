package com.dalmelor.silknets.jlkf.live.bean;

import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

/**
 * Response wrapper for one page of the more-live list: code and msg carry the result status, data
 * the lives of the page.
 */
public class MoreLiveBeen {

    /**
     * The entries in data are the LiveBroadBean type of LiveSignBean.
     */
    public int code;
    public String msg;
    public List<LiveSignBean.LiveBroadBean> data;
}
