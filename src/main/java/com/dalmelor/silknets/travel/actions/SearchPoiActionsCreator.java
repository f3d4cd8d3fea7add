/*
 * Turns POI-search screen events into TravelActions posted through postAction. The city name, the
 * chosen date and the result list are each sent as the payload of their own type. Nothing is
 * subscribed, so onCreate and onDestroy hold no state.
 */
package com.dalmelor.silknets.travel.actions;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.search.bean.SearchSimple;

import java.util.List;

public class SearchPoiActionsCreator extends ActionsCreator {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    public void search() {
        postAction(new TravelAction(63, null));
    }

    /**
     * 保存城市名称
     */
    public void saveCityName(String city) {
        postAction(new TravelAction(TravelActionType.SaveCityName, city));
    }

    /**
     * 保存选择的旅游日期
     */
    public void saveDate(String date) {
        postAction(new TravelAction(TravelActionType.SavePoiDate, date));
    }

    /**
     * 保存搜索结果列表
     *
     * @param pois SearchSimple列表
     */
    public void addSearchPois(List<SearchSimple> pois) {
        postAction(new TravelAction(TravelActionType.ReturnSearchPoi, pois));
    }
}
