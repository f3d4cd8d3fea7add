/*
 * Callbacks from a POI list item: collect it, or open its detail at an index.
 */
package com.dalmelor.silknets.newproject.poi.contact;

import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;

public interface PoiListInterface {
    void poiCollect(PoiMapItemBean item);

    void poiToDetail(PoiMapItemBean item, int index);
}
