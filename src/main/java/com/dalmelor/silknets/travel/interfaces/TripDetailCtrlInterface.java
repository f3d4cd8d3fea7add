/*
 * Callback that takes an updated Trip; extending Parcelable lets implementations be written into a
 * Parcel or Bundle.
 */
package com.dalmelor.silknets.travel.interfaces;

import android.os.Parcelable;

import com.dalmelor.silknets.travel.bean.Trip;

/**
 * 行程详情Activity 控制接口
 */
public interface TripDetailCtrlInterface extends Parcelable {

    void    onUpdateTripInfo(Trip trip);

}
