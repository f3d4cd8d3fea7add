package com.dalmelor.silknets.jlkf.circle.utils;

import com.dalmelor.silknets.jlkf.circle.beans.MyPerPageInfo;

import java.util.Comparator;

public class PerPageComparator implements Comparator<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> {
    @Override
    public int compare(MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean o1, MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean o2) {

        // Sorts newest homePageDate first. The long values are compared directly, so gaps of any
        // size keep their order.
        return Long.compare(o2.getHomePageDate(), o1.getHomePageDate());
    }
}
