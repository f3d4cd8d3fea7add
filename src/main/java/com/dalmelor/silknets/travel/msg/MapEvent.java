/*
 * Event holding a Poi list and an int map type, which is one of the two declared constants, 0 or
 * 1.
 */
package com.dalmelor.silknets.travel.msg;

import com.dalmelor.silknets.travel.bean.Poi;

import java.util.List;

public class MapEvent {

    public static final int Baidu = 0;
    public static final int Google = 1;

    public int type;

    public List<Poi> poiList;
}
