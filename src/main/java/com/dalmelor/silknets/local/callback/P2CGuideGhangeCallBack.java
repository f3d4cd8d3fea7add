package com.dalmelor.silknets.local.callback;

import com.dalmelor.silknets.local.bean.GuideSiftBean;

/**
 * From the screen (parent) to its guide pages (children): the guide type or the filter changed.
 */
public interface P2CGuideGhangeCallBack {

    void P2CUpdateGuideType(int guideType);

    /**
     * Children get the filter object itself, and its fields can be changed.
     */
    void P2CUpdateGuideSift(GuideSiftBean guideSiftBean);
}
