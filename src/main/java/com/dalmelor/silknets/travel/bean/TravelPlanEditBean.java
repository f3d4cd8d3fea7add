/*
 * Serializable editable trip plan: product id, meeting spot and time, remarks, destination, title,
 * day count, departure time and the planned days. getAllPoiListFromTrip flattens the days into a
 * cached display list, padding with empty days from departureTime when fewer days are saved than
 * mTravelDays; setAllPoiListFromTrip takes an edited list and rebuilds daytrips from it. The list
 * shares Poi objects with daytrips, and allPoiCount caches its size until the list is cleared,
 * replaced or inserted into.
 */
package com.dalmelor.silknets.travel.bean;

import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发包车需求编辑bean，直接发布需求的bean
 */
public class TravelPlanEditBean implements Serializable{
    private String productId;//	产品 id M	7bceab2205d54d65abacca21158270b4
    private String meetSpot;//	接机地点 O	浦东机场
    private String meetTime;//	接机时间 O	2015-01-11T23:00:00+0000
    private String remarks;//	备注	注意低糖
    private List<DayInTrip> daytrips;
    /**
     * Flat list of type 1 day headers, type 2 POIs and type 3 add entries; an empty list means not
     * built yet.
     */
    private List<Poi> allList = new ArrayList<>();
    private int allPoiCount = 0;
    /**
     * 43200000 ms is 12 hours, the span over which one day's POIs are spread.
     */
    private static final long defTimeDuration = 43200000L;
    /**
     * 9 hours in ms, added to a saved day's date to give its first POI's default time.
     */
    private static final long defStartTime = 9 * 60 * 60 * 1000L;
    /**
     * Starts as an empty City so title lookups have an object to read before a destination is set.
     */
    private City mDesitination = new City();
    private String mTravelTitle = "";
    private int mTravelDays = 0;
    /**
     * Parsed with the pattern yyyy-MM-dd'T'HH:mm:ssZ when filler days are dated.
     */
    private String departureTime = "";

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getMeetSpot() {
        return meetSpot;
    }

    public void setMeetSpot(String meetSpot) {
        this.meetSpot = meetSpot;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public void setMeetTime(String meetTime) {
        this.meetTime = meetTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<DayInTrip> getDaytrips() {
        // Created on demand, so this getter never returns null even after setDaytrips(null).
        if (daytrips == null) {
            daytrips = new ArrayList<>();
        }
        return daytrips;
    }

    public void setDaytrips(List<DayInTrip> daytrips) {
        this.daytrips = daytrips;
    }

    public City getmDesitination() {
        return mDesitination;
    }

    public void setmDesitination(City mDesitination) {
        this.mDesitination = mDesitination;
    }

    /**
     * 得到POi list，每天前面加一个头部
     *
     * @param mIssuesType
     * @return
     */
    public List<Poi> getAllPoiListFromTrip(int mIssuesType) {
        // A non-empty list is returned as is, so mIssuesType and later changes to daytrips or
        // mTravelDays matter only after clearAllPoiList.
        if (allList != null && allList.size() > 0) {
            return allList;
        } else {
            allList = new ArrayList<>();
            long poiDuration = 0;
            long poiTime = 0;
            // Three cases: at least mTravelDays saved days lists every saved day; fewer saved days
            // than mTravelDays lists them and then pads with filler days; no saved days, null or
            // empty, lists mTravelDays filler days only.
            if (daytrips != null && daytrips.size() > 0 && daytrips.size() >= mTravelDays) {
                for (int i = 0; i < daytrips.size(); i++) {
                    List<Poi> poiss = daytrips.get(i).getPois();//得到poi
                    Poi headerPoi = new Poi();
                    headerPoi.poiType = 1;
                    headerPoi.setTime(daytrips.get(i).getDate());
                    headerPoi.setId(daytrips.get(i).getId());
                    if (!StringUtils.isEmpty(daytrips.get(i).getDate())) {
                        // If a day's date is empty, poiTime continues from where the previous
                        // day's schedule ended, or from 0 for the first day.
                        poiTime = DateUtils.getTimeStampUTC(daytrips.get(i).getDate()) + defStartTime;//得到开始时间
                    }
                    if (poiss.size() == 0) {
                        poiDuration = 30 * 60 * 1000L;
                    } else {
                        // Integer division: 4 POIs give 10800000 ms (3 hours), so times fall at
                        // date + 9h, 12h, 15h and 18h.
                        poiDuration = defTimeDuration / (poiss.size());//得到间隔
                    }
                    headerPoi.cnTitle = StringUtils.isEmpty(mDesitination.getCnTitle()) ? StringUtils.isEmpty(mDesitination.getEnTitle()) ? "" : mDesitination.getEnTitle() : mDesitination.getCnTitle();
                    headerPoi.dayOntrip = i + 1;
                    allList.add(headerPoi);
                    if (poiss.size() > 0) {
                        for (int j = 0, size = poiss.size(); j < size; j++) {
                            Poi realPoiInfo = poiss.get(j);
                            // This is the day's own Poi object, so the type, filled time and day
                            // number stay on it inside daytrips too.
                            realPoiInfo.poiType = 2;
                            if (StringUtils.isEmpty(realPoiInfo.getTime())) {
                                realPoiInfo.setTime(DateUtils.getYMDTime(poiTime, "yyyy-MM-dd'T'HH:mm:ssZ"));
                            }
                            poiTime += poiDuration;
                            realPoiInfo.dayOntrip = i + 1;
                            allList.add(realPoiInfo);
                        }
                    } else {
                        // With type 22 an add entry follows only a day without POIs; with 21 one
                        // follows every day; any other value adds none for saved days.
                        if (mIssuesType == 22) {
                            Poi footAddPoiButton = new Poi();//最后一个加POI的
                            footAddPoiButton.poiType = 3;
                            footAddPoiButton.dayOntrip = i + 1;
                            allList.add(footAddPoiButton);
                        }
                    }
                    if (mIssuesType == 21) {
                        Poi footAddPoiButton = new Poi();//最后一个加POI的
                        footAddPoiButton.poiType = 3;
                        footAddPoiButton.dayOntrip = i + 1;
                        allList.add(footAddPoiButton);
                    }
                }
            } else if (daytrips != null && daytrips.size() > 0 && daytrips.size() < mTravelDays) {
                for (int i = 0; i < daytrips.size(); i++) {
                    List<Poi> poiss = daytrips.get(i).getPois();//得到poi
                    Poi headerPoi = new Poi();
                    headerPoi.poiType = 1;
                    headerPoi.setTime(daytrips.get(i).getDate());
                    headerPoi.setId(daytrips.get(i).getId());
                    if (!StringUtils.isEmpty(daytrips.get(i).getDate())) {
                        poiTime = DateUtils.getTimeStampUTC(daytrips.get(i).getDate()) + defStartTime;//得到开始时间
                    }
                    if (poiss.size() == 0) {
                        poiDuration = 30 * 60 * 1000L;
                    } else {
                        poiDuration = defTimeDuration / (poiss.size());//得到间隔
                    }
                    headerPoi.cnTitle = StringUtils.isEmpty(mDesitination.getCnTitle()) ? StringUtils.isEmpty(mDesitination.getEnTitle()) ? "" : mDesitination.getEnTitle() : mDesitination.getCnTitle();
                    headerPoi.dayOntrip = i + 1;
                    allList.add(headerPoi);
                    if (poiss.size() > 0) {
                        for (int j = 0, size = poiss.size(); j < size; j++) {
                            Poi realPoiInfo = poiss.get(j);
                            realPoiInfo.poiType = 2;
                            if (StringUtils.isEmpty(realPoiInfo.getTime())) {
                                realPoiInfo.setTime(DateUtils.getYMDTime(poiTime, "yyyy-MM-dd'T'HH:mm:ssZ"));
                            }
                            poiTime += poiDuration;
                            realPoiInfo.dayOntrip = i + 1;
                            allList.add(realPoiInfo);
                        }
                    } else {
                        if (mIssuesType == 22) {
                            Poi footAddPoiButton = new Poi();//最后一个加POI的
                            footAddPoiButton.poiType = 3;
                            footAddPoiButton.dayOntrip = i + 1;
                            allList.add(footAddPoiButton);
                        }
                    }
                    if (mIssuesType == 21) {
                        Poi footAddPoiButton = new Poi();//最后一个加POI的
                        footAddPoiButton.poiType = 3;
                        footAddPoiButton.dayOntrip = i + 1;
                        allList.add(footAddPoiButton);
                    }
                }

                //此处补偿没天数的日期；注意这里的值是没有保存的

                int lowDays = mTravelDays - daytrips.size();
                // With mTravelDays 5 and 3 saved days, 2 filler days follow.
                if (lowDays > 0) {
                    for (int i = 0; i < lowDays; i++) {
                        // Filler headers get a date but no id, and are always followed by an add
                        // entry whatever mIssuesType is.
                        Poi headerPoi = new Poi();
                        headerPoi.poiType = 1;
                        // The filler dates and day numbers continue after the saved days.
                        long tempDate = DateUtils.getTimeStamp(departureTime, "yyyy-MM-dd'T'HH:mm:ssZ") + 24 * 60 * 60 * 1000L * (daytrips.size() + i);
                        headerPoi.setTime(DateUtils.getUTCTime(tempDate));
                        headerPoi.cnTitle = StringUtils.isEmpty(mDesitination.getCnTitle()) ? StringUtils.isEmpty(mDesitination.getEnTitle()) ? "" : mDesitination.getEnTitle() : mDesitination.getCnTitle();
                        // With 3 saved days the first filler is day 4, dated 3 × 86400000 ms after
                        // departureTime.
                        headerPoi.dayOntrip = daytrips.size() + i + 1;
                        allList.add(headerPoi);

                        Poi footAddPoiButton = new Poi();//最后一个加POI的
                        footAddPoiButton.poiType = 3;
                        footAddPoiButton.dayOntrip = daytrips.size() + i + 1;
                        allList.add(footAddPoiButton);
                    }
                }
            } else {
                //此处补偿没天数的日期；注意这里的值是没有保存的
                for (int i = 0; i < mTravelDays; i++) {
                    // Reached when daytrips is null or empty; with mTravelDays 0 the list stays
                    // empty and the next call builds again.
                    Poi headerPoi = new Poi();
                    headerPoi.poiType = 1;
                    // Day i is dated i × 86400000 ms after departureTime, so the third day (i = 2)
                    // falls 172800000 ms later.
                    long tempDate = DateUtils.getTimeStamp(departureTime, "yyyy-MM-dd'T'HH:mm:ssZ") + 24 * 60 * 60 * 1000L * i;
                    headerPoi.setTime(DateUtils.getUTCTime(tempDate));
                    headerPoi.cnTitle = StringUtils.isEmpty(mDesitination.getCnTitle()) ? StringUtils.isEmpty(mDesitination.getEnTitle()) ? "" : mDesitination.getEnTitle() : mDesitination.getCnTitle();
                    headerPoi.dayOntrip = i + 1;
                    allList.add(headerPoi);

                    Poi footAddPoiButton = new Poi();//最后一个加POI的
                    footAddPoiButton.poiType = 3;
                    footAddPoiButton.dayOntrip = i + 1;
                    allList.add(footAddPoiButton);
                }
            }

            return allList;
        }
    }

    public void setAllPoiListFromTrip(List<Poi> allPoiListFromTrip) {
        // Keeps the given list itself, not a copy, so later edits to either are shared.
        allList = allPoiListFromTrip;
        allPoiCount = 0;
        // Reads the field directly, so daytrips must be non-null here; getDaytrips would create
        // it.
        daytrips.clear();
        DayInTrip dayInTrip = null;
        // A header starts a new day with its id and time, each following POI joins it, and any
        // other entry closes the day and adds it; a day is added only if such an entry follows.
        // Filler days from getAllPoiListFromTrip end in an add entry, so this is where they become
        // saved days.
        for (int i = 0; i < allList.size(); i++) {
            Poi mPoi = allList.get(i);
            if (mPoi.poiType == 1) {
                dayInTrip = new DayInTrip();
                dayInTrip.setId(mPoi.getId());
                dayInTrip.setDate(mPoi.getTime());
            } else if (mPoi.poiType == 2) {
                // A POI with no time takes the previous entry's time, the header's date for the
                // first POI of a day.
                if (StringUtils.isEmpty(mPoi.getTime()) && i >= 1) {
                    mPoi.setTime(allList.get(i - 1).getTime());
                }
                // The list must start with a header, or dayInTrip is still null here.
                dayInTrip.getPois().add(mPoi);
            } else if (mPoi.poiType != 2) {
                if (dayInTrip != null) {
                    daytrips.add(dayInTrip);
                }
                dayInTrip = null;
            }
        }
    }

    public void clearAllPoiList() {
        // Clears the list object in place, so a list handed to setAllPoiListFromTrip is emptied
        // for its caller too.
        if (allList != null)
            allList.clear();
        allPoiCount = 0;
    }

    /**
     * Counts every entry, including headers and add slots. The count is cached after the first
     * non-zero read until the list is cleared, replaced or inserted into here.
     */
    public int getAllPoiCount() {
        // Zero also means not computed, so an empty list is measured again on every call.
        if (allPoiCount == 0) {
            allPoiCount = allList.size();
        }
        return allPoiCount;
    }

    public String getmTravelTitle() {
        return mTravelTitle;
    }

    public void setmTravelTitle(String mTravelTitle) {
        this.mTravelTitle = mTravelTitle;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public int getmTravelDays() {
        return mTravelDays;
    }

    public void setmTravelDays(int mTravelDays) {
        this.mTravelDays = mTravelDays;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void addPotInfo(int mIndex, ArrayList<Poi> data) {
        // mIndex must be between 0 and the list size; daytrips is not rebuilt here,
        // setAllPoiListFromTrip does that.
        allList.addAll(mIndex, data);
        allPoiCount = 0;
    }
}
