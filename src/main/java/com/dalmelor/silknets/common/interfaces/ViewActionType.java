/*
 * Action codes a view uses to choose its effect, such as showing a loading state, creating or
 * deleting a trip, or reporting a failure.
 */
package com.dalmelor.silknets.common.interfaces;

/**
 * V层会根据相应的操作动作展现不同的效果（dialog or new fragment）
 */
public interface ViewActionType {
    int Hiden = 0;
    int Loading = 1;
    int CreateTrip = 2;
    int NotCreateTrip = 3;
    int DelTrip = 4;
    int LoadFailed = 20;
    int DeleteTripFailed = 21;

}
