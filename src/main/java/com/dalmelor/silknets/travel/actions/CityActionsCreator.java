/*
 * Turns city-page user operations into TravelAction objects posted through the inherited
 * postAction. Each method pairs one TravelActionType with its payload, and the fetch methods carry
 * a null payload. The lifecycle hooks do nothing because the class keeps no state.
 */
package com.dalmelor.silknets.travel.actions;

import com.dalmelor.silknets.base.actions.ActionsCreator;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.Trip;

import java.util.List;

/**
 * 城市添加页面的action creator
 */
public class CityActionsCreator extends ActionsCreator {

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }


    public void saveSelectedCities(List<City> cities) {
        postAction(new TravelAction(TravelActionType.SetSelectedCities, cities));
    }

    public void saveTrip(Trip trip) {
        postAction(new TravelAction(TravelActionType.SaveTrip, trip));
    }

    public void fetchCities() {
        postAction(new TravelAction(TravelActionType.GetCities, null));
    }

    public void saveCountryId(String countryId) {
        postAction(new TravelAction(TravelActionType.SaveCountryId, countryId));
    }

    public void removeCity(City city) {
        postAction(new TravelAction(TravelActionType.RemoveCity, city));
    }

    /**
     * Shares the RemoveCity type with the City overload but carries an Integer position, so the
     * handler of RemoveCity receives one of two payload kinds.
     */
    public void removeCity(int pos) {
        postAction(new TravelAction(TravelActionType.RemoveCity, pos));
    }

    public void addCity(City city) {
        postAction(new TravelAction(TravelActionType.AddCity, city));
    }

    public void saveTitle(String title) {
        postAction(new TravelAction(TravelActionType.SaveTitle, title));
    }

    /**
     * Differs from fetchCities only in its action type; both post a null payload.
     */
    public void fetchCitiesFromNetwork() {
        postAction(new TravelAction(TravelActionType.GetCitiesFromNetwork, null));
    }

}
