/*
 * Parcelable contract for per-day trip data of type T, addressed by an int day index. It sets,
 * saves and reads a day's list and city name, counts items, looks up a Trip by issues id, and
 * holds a TripDetailCtrlInterface callback.
 */
package com.dalmelor.silknets.travel.interfaces;

import android.os.Parcelable;

import com.dalmelor.silknets.travel.bean.Trip;

import java.util.ArrayList;

/**
 *   行程详情数据管理接口 1. setter 2. getter
 */
public interface TripModelInterface<T> extends Parcelable {

    void            setActivityCallback(TripDetailCtrlInterface activityCallback);

    TripDetailCtrlInterface getActivityCallback();

    void            setDailyPoiList2Trip(ArrayList<T> poiDatas, int dayPos);

    void             saveDailyPoi(ArrayList<T> poiDatas, int dayPos);

    ArrayList<T> getDailyPoiListFromTrip(int dayPos);

    String           getDailyCityNameFromTrip(int dayPos);

    int              getDailyPoiCountFromTrip();

    Trip getIssuesPriceInfo(int issuesId);

}
