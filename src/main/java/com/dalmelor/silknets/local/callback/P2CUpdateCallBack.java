package com.dalmelor.silknets.local.callback;

import com.dalmelor.silknets.common.bean.Location;
import com.dalmelor.silknets.common.bean.LocalGuider;

import java.util.List;

/**
 * From the screen (parent) to its guide pages (children): new guides, a new city or place.
 */
public interface P2CUpdateCallBack {

    void updateListview(List<LocalGuider> localGuiderList);

    void changeCity(String cityName);

    /**
     * Carries the place itself, while changeCity passes only the name.
     */
    void changeCityLocation(Location location);
}
