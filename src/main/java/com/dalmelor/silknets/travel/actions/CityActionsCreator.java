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


    /**
     * Each method posts a TravelAction whose numeric type must match the handling store; a type
     * shared between methods means one handler sees both payload kinds.
     */
    public void saveSelectedCities(List<City> cities) {
        postAction(new TravelAction(22, cities));
    }

    public void saveTrip(Trip trip) {
        postAction(new TravelAction(23, trip));
    }

    public void fetchCities() {
        postAction(new TravelAction(25, null));
    }

    public void saveCountryId(String countryId) {
        postAction(new TravelAction(24, countryId));
    }

    public void removeCity(City city) {
        postAction(new TravelAction(27, city));
    }

    /**
     * Shares type 27 with removeCity(City), so the handler receives either a City or an Integer
     * position and must check which.
     */
    public void removeCity(int pos) {
        postAction(new TravelAction(27, pos));
    }

    public void addCity(City city) {
        postAction(new TravelAction(28, city));
    }

    public void saveTitle(String title) {
        postAction(new TravelAction(29, title));
    }

    /**
     * Type 26 is kept apart from fetchCities (25) so the store can tell a network load from its
     * own fetch.
     */
    public void fetchCitiesFromNetwork() {
        postAction(new TravelAction(26, null));
    }

}
