package com.dalmelor.silknets.jlkf.circle.utils;

import com.dalmelor.silknets.jlkf.circle.beans.MyPerPageInfo;

import java.util.Comparator;

public class PerPageComparator implements Comparator<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> {
    @Override
    public int compare(MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean o1, MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean o2) {

        // Sorts newest homePageDate first. The long difference is cast to int, so gaps beyond the
        // int range can overflow and flip the order.
        return -(int) (o1.getHomePageDate()- o2.getHomePageDate());
    }
}
