/*
 * Holds a room ID, a content type string and image locations, with no accessors.
 */
package com.dalmelor.silknets.ticket.bean;

import java.util.List;

public class DetailsImage {

    /**
     * 房间ID
     */
    private String roomId;
    /**
     * 内容类型枚举:[HOTEL|火车类型|飞机仓位类型]
     */
    private String type;
    private List<DetailsLocationsImage> locations;

}
