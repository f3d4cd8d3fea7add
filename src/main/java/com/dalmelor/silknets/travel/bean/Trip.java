package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A trip: its cities in order (citytrips, each with its days), the start and end cities and times
 * (UTC strings; a new trip's start and end cities are blank until picked), the chat conversation
 * of its members and its status. clone() is shallow, so a clone shares its cities with the trip
 * until they are replaced.
 */
public class Trip implements Serializable, Cloneable {
    public String id;
    public String title;
    public String userId;
    public String conversationId;
    public String coverImage;
    public int status;
    public String startTime;
    public String endTime;
    /**
     * Empty City objects, not null, so fields can be read before a city is picked; their id is
     * null.
     */
    public City startCity = new City();
    public City endCity = new City();
    /**
     * citytrips starts empty; participants, amenities and starRates start null.
     */
    public List<CityTripBean> citytrips = new ArrayList<>();
    /**
     * No setter; filled through the public field or by a parser.
     */
    public List<ChatUser> participants;
    public List<String> amenities;
    public List<Integer> starRates;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public City getStartCity() {
        return startCity;
    }

    public void setStartCity(City startCity) {
        this.startCity = startCity;
    }

    public City getEndCity() {
        return endCity;
    }

    public void setEndCity(City endCity) {
        this.endCity = endCity;
    }

    public List<CityTripBean> getCitytrips() {
        return citytrips;
    }

    public void setCitytrips(List<CityTripBean> citytrips) {
        this.citytrips = citytrips;
    }

    public List<ChatUser> getParticipants() {
        return participants;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public void setStarRates(List<Integer> starRates) {
        this.starRates = starRates;
    }

    @Override
    public Trip clone() throws CloneNotSupportedException {
        return (Trip) super.clone();
    }

    @Override
    public String toString() {
        // Leaves out userId, conversationId, coverImage, participants, amenities and starRates.
        return "Trip{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", startCity=" + startCity +
                ", endCity=" + endCity +
                ", citytrips=" + citytrips +
                '}';
    }
}
