package com.dalmelor.silknets.local.callback;

import com.dalmelor.silknets.local.bean.GuideSiftBean;

/**
 * From a guide list or map page (child) to the screen holding it (parent): the guide type or the
 * filter changed, the loading dialog, and the city.
 */
public interface C2PGuideGhangeCallBack {

    void C2PUpdateGuideType(int guideType);

    void C2PUpdateGuideSift(GuideSiftBean guideSiftBean);

    /**
     * Match each showDialog with a dissmisDialog so the parent's loading dialog closes.
     */
    void showDialog();

    void dissmisDialog();

    void changeCity(String city);

    /**
     * Returns the parent's current city, so children load for the same place.
     */
    String getCity();
}
