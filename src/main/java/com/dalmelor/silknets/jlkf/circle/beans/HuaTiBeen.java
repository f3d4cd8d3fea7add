/*
 * Holds a title string and a list of HuatiContentBeen items, exposed through getmList and setmList
 * and printed by toString.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.ArrayList;
import java.util.List;

public class HuaTiBeen {
    private String title;//话题标题
    /**
     * Starts as an empty ArrayList, so getmList returns an empty list, not null, until setmList
     * replaces it.
     */
    private List<HuatiContentBeen> dataList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HuatiContentBeen> getmList() {
        return dataList;
    }

    public void setmList(List<HuatiContentBeen> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "HuaTiBeen{" +
                "title='" + title + '\'' +
                ", mList=" + dataList +
                '}';
    }
}
