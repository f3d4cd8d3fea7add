/*
 * Holds one hotel's detail answer in private fields that are exposed only through getters. There
 * is no setter or constructor, so values are set only by filling the fields directly. The
 * capitalised names HotelName, CommentPoint and StarRate are kept as the field names.
 */
package com.dalmelor.silknets.ticket.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * First entry of data.hotelDetail of /hotel/detail; names as in the list answer (HotelListResult)
 * where the field is the same.
 */
public class HotelDetails {

    /**
     * 酒店ID
     */
    private String hotelId;
    private String HotelName;
    /**
     * An empty-string default makes a missing image read as blank rather than null.
     */
    private String imgUrl = "";
    private String address;
    /**
     * 评分 0..5
     */
    private double CommentPoint;
    /**
     * 星级
     */
    private int StarRate;
    /**
     * 入住、离店日期和晚数
     */
    private String checkInDate;
    private String checkOutDate;
    private int dayNum;
    /**
     * 图片, grouped by room
     */
    private List<DetailsImage> images = new ArrayList<>();
    /**
     * Images and rooms start as empty lists, so callers can loop over them without a null check
     * unless the answer sets them to null.
     */
    private List<Room> rooms = new ArrayList<>();

    public String getHotelName() {
        return HotelName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAddress() {
        return address;
    }

    public double getCommentPoint() {
        return CommentPoint;
    }

    public int getStarRate() {
        return StarRate;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public int getDayNum() {
        return dayNum;
    }

    public List<DetailsImage> getImages() {
        return images;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    /**
     * 房型
     */
    public static class Room {
        /**
         * roomId has no getter; only the room name and the price, which is kept as text, are
         * exposed.
         */
        private String roomId;
        private String roomName;
        private String price;

        public String getRoomName() {
            return roomName;
        }

        public String getPrice() {
            return price;
        }
    }
}
