package com.dalmelor.silknets.personal.bean;

import com.dalmelor.silknets.personal.activity.TrackAdressPeopleActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 去过某个国家的人，一页
 */
public class TrackApBean implements Serializable {
    private int totalNum;       //总人数
    /**
     * Its element type is a class nested in TrackAdressPeopleActivity, so this bean depends on
     * that activity class.
     */
    private List<TrackAdressPeopleActivity.TrackAdressPeopleBean> list;     //本页的人

    public int getTotalNum() {
        return totalNum;
    }

    public List<TrackAdressPeopleActivity.TrackAdressPeopleBean> getList() {
        return list;
    }
}
