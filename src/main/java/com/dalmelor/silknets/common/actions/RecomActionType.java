/*
 * Integer codes telling which recommendation request a RecomAction carries.
 */
package com.dalmelor.silknets.common.actions;

public interface RecomActionType {

    public static final int getMoreRecom = 1;

    public static final int getMoreTripRecom = 2;

    public static final int getMoreRecomment = 3;

}
