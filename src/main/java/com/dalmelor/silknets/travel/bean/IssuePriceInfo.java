/*
 * Serializable price inquiry for a trip: title, destination, timing, party size, fees, status,
 * responders, the asking user and the planned days. It also keeps a flat display list built from
 * the days: getAllPoisFromCityTrips fills it once, removeItem and addPOI2Index edit it, and
 * onRefreshDayTrips rebuilds daytrips from it. The list and daytrips share the same Poi objects,
 * so type, time and day-number changes made while building appear in both. getPoiCount reads
 * daytrips, so it reflects list edits only after a refresh.
 */
package com.dalmelor.silknets.travel.bean;

import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IssuePriceInfo implements Serializable{
    private String id;
    private String title;//	需求标题 M	广州2日美食之旅
    private City destination;//目的地
    private String departureTime;//	出发时间 M	2015-01-11T16:00:00+0000
    private int days;//	天数 M	3
    private int personNum;//	人数 M	4
    private String meetSpot;//	接机地点 O	浦东机场
    private String meetTime;//	接机时间 O	2015-01-11T23:00:00+0000
    private String currency;//	币种	CNY
    private int totalCost;//	总费用
    private int includeHotelCharge;//	酒店费	1:包含 0:不包含
    private int includeTicketCharge;//	门票费	1:包含 0:不包含
    private String feeInclude;//	额外包括费用 O	酒店、门票
    private String feeNotInclude;//	费用不包含 O	机票
    private String remarks;//	备注	注意低糖
    private int responseNum;//	报价数量
    /**
     * Starts at -1, outside the listed codes 1 to 7, until a value is set.
     */
    private int status = -1;//	需求价状态	1:发之前 2:已发布 3:规划中 4:已取消 5:人数已满 6:提前结束 7:结束
    private int currentSellerStatus = 0;
    private List<InquiryPriceGuider> responders;
    private UserInfo userInfo;//用户信息
    private String updateTime;//更新时间
    private String buyerMobile;//买家手机
    private List<DayInTrip> daytrips;
    /**
     * 43200000 ms is 12 hours, the span over which one day's POIs are spread.
     */
    private static final long defTimeDuration = 43200000L;
    /**
     * 9 hours in ms, added to a day's date to give the first POI's default time.
     */
    private static final long defStartTime = 9 * 60 * 60 * 1000L;
    /**
     * Flat list of entries: type 1 day headers, type 2 POIs and type 3 add entries; an empty list
     * means it is not built yet.
     */
    private ArrayList<Poi> allList = new ArrayList<>();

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

    public City getDestination() {
        return destination;
    }

    public void setDestination(City destination) {
        this.destination = destination;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    public int getIncludeHotelCharge() {
        return includeHotelCharge;
    }

    public void setIncludeHotelCharge(int includeHotelCharge) {
        this.includeHotelCharge = includeHotelCharge;
    }

    public int getIncludeTicketCharge() {
        return includeTicketCharge;
    }

    public void setIncludeTicketCharge(int includeTicketCharge) {
        this.includeTicketCharge = includeTicketCharge;
    }

    public String getFeeInclude() {
        return feeInclude;
    }

    public void setFeeInclude(String feeInclude) {
        this.feeInclude = feeInclude;
    }

    public String getFeeNotInclude() {
        return feeNotInclude;
    }

    public void setFeeNotInclude(String feeNotInclude) {
        this.feeNotInclude = feeNotInclude;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getResponseNum() {
        return responseNum;
    }

    public void setResponseNum(int responseNum) {
        this.responseNum = responseNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrentSellerStatus() {
        return currentSellerStatus;
    }

    public void setCurrentSellerStatus(int currentSellerStatus) {
        this.currentSellerStatus = currentSellerStatus;
    }

    public List<DayInTrip> getDaytrips() {
        return daytrips;
    }

    public void setDaytrips(List<DayInTrip> daytrips) {
        this.daytrips = daytrips;
    }

    public List<InquiryPriceGuider> getResponders() {
        return responders;
    }

    public void setResponders(List<InquiryPriceGuider> responders) {
        this.responders = responders;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    /**
     * Flattens the days into one list: per day a header with the day's date, id and destination
     * title, then its POIs with times filled in, then an optional add entry.
     */
    public ArrayList<Poi> getAllPoisFromCityTrips(boolean hasAddButton) {
        // Any non-empty list is returned as is, so later changes to daytrips or a different
        // hasAddButton take effect only after clearAllList.
        if (allList != null && allList.size() > 0) {
            return allList;
        } else {
            allList = new ArrayList<>();
            long poiDuration = 0;
            // poiTime carries across days: a day with an empty date continues from where the
            // previous day's schedule ended, or from 0 for the first day.
            long poiTime = 0;
            if (this.daytrips != null && daytrips.size() > 0) {
                for (int i = 0; i < daytrips.size(); i++) {
                    // getPois must not return null, since its size is read below.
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
                        // Integer division: 3 POIs give 14400000 ms (4 hours), so times fall at
                        // date + 9h, 13h and 17h; 7 POIs give 6171428 ms with the remainder
                        // dropped.
                        poiDuration = defTimeDuration / (poiss.size());//得到间隔
                    }
                    // Uses the Chinese title, else the English one, else an empty string;
                    // destination must be non-null whenever any day exists.
                    headerPoi.cnTitle = StringUtils.isEmpty(destination.getCnTitle())?StringUtils.isEmpty
                            (destination.getEnTitle())?"":destination.getEnTitle()
                            :destination.getCnTitle();
                    headerPoi.dayOntrip = i + 1;
                    allList.add(headerPoi);
                    if (poiss.size() > 0) {
                        for (int j = 0; j < poiss.size(); j++) {
                            Poi realPoiInfo = poiss.get(j);
                            // Marks the day's own Poi object, not a copy, so the type and any
                            // filled time stay on it inside daytrips too.
                            realPoiInfo.poiType = 2;
                            // Existing times are kept, but poiTime still advances, so later
                            // generated times keep their slot.
                            if (StringUtils.isEmpty(realPoiInfo.getTime())) {
                                realPoiInfo.setTime(DateUtils.getYMDTime(poiTime, "yyyy-MM-dd'T'HH:mm:ssZ"));
                            }
                            poiTime += poiDuration;
                            realPoiInfo.dayOntrip = i + 1;
                            allList.add(realPoiInfo);
                        }
                    }
                    // Added after every day, including days with no POIs, when requested.
                    if (hasAddButton) {
                        Poi footAddPoiButton = new Poi();//最后一个加POI的
                        footAddPoiButton.poiType = 3;
                        footAddPoiButton.dayOntrip = i + 1;
                        allList.add(footAddPoiButton);
                    }
                }
            }
            return allList;
        }

    }

    /**
     * 删除一个元素
     *
     * @param position
     */
    public void removeItem(int position) {
        // Only the upper bound is checked, so position must not be negative; daytrips is left
        // unchanged until onRefreshDayTrips runs.
        if (allList != null && position < allList.size()) {
            allList.remove(position);
        }
    }

    /**
     * Emptying the list makes the next getAllPoisFromCityTrips call rebuild it from daytrips.
     */
    public void clearAllList() {
        if (allList != null) {
            allList.clear();
        } else {
            allList = new ArrayList<>();
        }
    }

    /**
     * index must be between 0 and the list size; daytrips is rebuilt right after the insert.
     */
    public void addPOI2Index(int index, List<Poi> newPois) {
        allList.addAll(index, newPois);

        onRefreshDayTrips();
    }


    /**
     * 删除后刷新
     */
    public void onRefreshDayTrips() {
        // Rebuilds daytrips from the flat list: a header starts a new day with its id and time,
        // each following POI joins it, and any other entry closes it and adds it. A day is added
        // only when such a closing entry follows, as in a list built with hasAddButton true; the
        // list must start with a header, and daytrips must be non-null.
        daytrips.clear();
        DayInTrip dayInTrip = null;
        for (int i = 0; i < allList.size(); i++) {
            Poi mPoi = allList.get(i);
            if (mPoi.poiType == 1) {
                dayInTrip = new DayInTrip();
                dayInTrip.setId(mPoi.getId());
                dayInTrip.setDate(mPoi.getTime());
            } else if (mPoi.poiType == 2) {
                // A POI with no time takes the previous entry's time, which is the day header's
                // date for the first POI of a day.
                if (StringUtils.isEmpty(mPoi.getTime()) && i >= 1) {
                    mPoi.setTime(allList.get(i - 1).getTime());
                }
                dayInTrip.getPois().add(mPoi);
            } else if (mPoi.poiType != 2) {
                if (dayInTrip != null) {
                    daytrips.add(dayInTrip);
                }
                dayInTrip = null;
            }
        }
    }

    /**
     * Counts only POIs in daytrips, not headers or add entries; for days with 2 and 3 POIs it
     * returns 5.
     */
    public int getPoiCount() {
        int mCount = 0;
        if (daytrips != null && daytrips.size() > 0) {
            for (DayInTrip daytrip : daytrips) {
                mCount = mCount + daytrip.getPois().size();
            }
        }
        return mCount;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its IssuePriceInfo and
     * serializing it writes that outer object too.
     */
    public class UserInfo implements Serializable {
        private String userId;//	用户 id
        private String name;//	表示用户名
        private String iconUrl;//	头像 url
        private int gender;//性别0：男1：女
        private String mobile;//手机号

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
