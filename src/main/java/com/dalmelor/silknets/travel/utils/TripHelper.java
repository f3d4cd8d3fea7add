/*
 * Builds and fills travel itineraries: a Trip holds an ordered list of CityTripBean, each with its
 * City and a list of DayInTrip days, and each day holds a list of Poi. createTrip makes the
 * skeleton with two empty days per city. setDayInTripTime then gives every day a date and updates
 * the end time. addPoisToTripforCreated or addPoi2City match PoisList entries to cities by city id
 * and spread each day's POIs over that day with getPoiUTCTime, so POI times depend on the day
 * dates present when they run. The other methods read, write and delete TripStatus rows keyed by
 * conversation id through LitePal's DataSupport, and convert search results into Poi objects.
 */
package com.dalmelor.silknets.travel.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.PoisList;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.bean.TripStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 旅程的业务逻辑类
 */
public class TripHelper {
    /**
     * Log tag, used only by setDayInTripTime.
     */
    private static final String TAG = "TripHelper";
    /**
     * Span over which getPoiUTCTime spreads one day's POIs, starting at 08:00: 13 hours is
     * 46,800,000 ms, computed in int arithmetic, which fits before it widens to long.
     */
    public static final long dayPlayTime = 1000*3600*13;//城市展示自认为版一天浏览时间为13小时
    /**获取旅程所经过的城市列表
     * @param trip
     * @return
     */
    public static List<City> getTripCity(@NonNull Trip trip) {
        // A new list on each call, in citytrip order, so adding to or removing from it leaves the
        // trip unchanged; duplicate cities stay and a bean without a city adds null.
        List<City> citys = new ArrayList<City>();
        for (CityTripBean cityTripBean : trip.getCitytrips()) {
            citys.add(cityTripBean.getCity());
        }
        return citys;
    }

    /**为旅程添加城市(首次创建Trip时)
     * @param trip
     * @param cities
     */
    public static void addCity2NewTrip(@NonNull Trip trip,@NonNull List<CityTripBean> cities){
        // Appends to whatever the trip already holds and adds the same bean objects, so later
        // edits to a bean show in the trip.
        trip.getCitytrips().addAll(cities);
    }
    /**创建Trip时填充成POI的内容
     * @param cities
     * @param poisLists
     */
    public static void addPoi2NewCity(List<CityTripBean> cities,List<PoisList> poisLists) {

        // Null or empty input on either side makes this a no-op; unlike addPoi2City, no POI times
        // are set here.
        if(ListUtils.NotEmpty(cities)&&ListUtils.NotEmpty(poisLists)){
            for (CityTripBean city : cities) {
                if (ListUtils.NotEmpty(city.getDaytrips())){
                    for(int i=0;i<city.getDaytrips().size();i++) {
                        for (PoisList poisList : poisLists) {
                            // Matches on the bean's own id, while addPoi2City matches on its
                            // City's id. Only the first PoisList with that id is used for a day,
                            // since the break stops the scan.
                            if (city != null && city.getId() != null
                                    && poisList != null && city.getId().equals(poisList.getCity_id())) {
                                // Day i takes the i-th POI list only when it is non-empty, so an
                                // empty entry keeps the day's current POIs. For example, lists
                                // [[a],[],[b,c]] give day 0 [a], leave day 1 unchanged and give
                                // day 2 [b,c].
                                if(ListUtils.NotEmpty(poisList.getPois().get(i))) {
                                    city.getDaytrips().get(i).setPois(poisList.getPois().get(i));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

    }
    /**将替换的PoiList添加到Poi
     * @param cities
     * @param poisLists
     */
    public static void addPoi2City(List<CityTripBean> cities,List<PoisList> poisLists) {
        if(ListUtils.NotEmpty(cities)&&ListUtils.NotEmpty(poisLists)) {
            for (PoisList poisList : poisLists) {
                for (int city_index = 0; city_index < cities.size(); city_index++) {
                    // Every city whose City id equals the list's city id is filled, and a later
                    // PoisList with the same id overwrites an earlier one.
                    if (cities.get(city_index) != null && poisList != null && poisList.getCity_id() != null &&
                            cities.get(city_index).getCity().getId().equals(poisList.getCity_id())) {

                        // The nested t_day loop only picks t_day == day_index, so a POI day is
                        // used only if the city has that many days; extra POI days are ignored and
                        // days without a POI list keep theirs.
                        for (int day_index = 0; day_index < poisList.getPois().size(); day_index++) {
                            for (int t_day = 0; t_day < cities.get(city_index).getDaytrips().size(); t_day++) {
                                if (t_day == day_index) {
                                    for (int j = 0; j < poisList.getPois().get(day_index).size(); j++) {
                                        poisList.getPois().get(day_index).get(j).setTime(getPoiUTCTime(
                                                poisList.getPois().get(day_index).size(),
                                                j, cities.get(city_index).getDaytrips().get(day_index).getDate()));
                                    }
                                    cities.get(city_index).getDaytrips().get(day_index).setPois(poisList.getPois().get(day_index));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 设置旅程中每一天的日期，并更新结束时间
     * @param trip
     */
    public static void setDayInTripTime(@NonNull Trip trip){
        LogUtils.d(TAG,"setDayInTripTime()");
        // With no start time, the start becomes TimeUtils.getMorningTime() plus one day.
        if(StringUtils.isEmpty(trip.getStartTime())){
            trip.setStartTime(DateUtils.getUTCTime(TimeUtils.getMorningTime()+86400000L));
        }
        if(ListUtils.NotEmpty(trip.getCitytrips())){
            // Cities and days are walked in order and each date is built from the one before it,
            // which is already fixed, so one pass carries a shift through the rest of the trip.
            for(int city_index=0;city_index<trip.getCitytrips().size();city_index++){
                for(int day_index=0;day_index<trip.getCitytrips().get(city_index).getDaytrips().size();day_index++){
                    if(StringUtils.isEmpty(trip.getCitytrips().get(city_index).getDaytrips().get(day_index).getDate())){//为空的时候设置时间
                        // An empty date becomes its predecessor plus one day: the start for the
                        // first day, the previous city's last day for a city's first day, or else
                        // the day before. For a start S, empty days become S+1, S+2, and so on.
                        if(city_index==0 && day_index ==0 ){//第一天
                            trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setDate(DateUtils.getUTCTime(
                                    DateUtils.getTimeStampUTC(trip.getStartTime())+DAY2MSEC));
                        }
                        else if(day_index==0){
                                trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setDate(DateUtils.getUTCTime(
                                        DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index-1).getDaytrips()
                                                .get(trip.getCitytrips().get(city_index-1).getDaytrips().size()-1).getDate())+DAY2MSEC));
                        }
                        else{
                            trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setDate(DateUtils.getUTCTime(
                                    DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index).getDaytrips().get(day_index-1).getDate())+DAY2MSEC));
                        }
                    }
                    else {//不为空的时候检测日期是否有重复，并设置
                        // A set date is kept unless it comes too early. The first day moves to
                        // start plus one day only if it is strictly before the start, so a date
                        // equal to the start stays.
                        if(city_index==0 && day_index ==0 ){//第一天，并且id旅程已经被设置，只做开始时间检测
                            if(DateUtils.getTimeStampUTC(trip.getCitytrips().get(0).getDaytrips().get(0).getDate())<
                                    DateUtils.getTimeStampUTC(trip.getStartTime())){
                                trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setDate(DateUtils.getUTCTime(
                                        DateUtils.getTimeStampUTC(trip.getStartTime())+DAY2MSEC));
                            }
                        }
                        else if(day_index==0){
                            // Later days must be strictly after their predecessor; an equal or
                            // earlier date moves to predecessor plus one day. Dates D, D, D become
                            // D, D+1, D+2.
                            if(DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index-1).getDaytrips()
                                    .get(trip.getCitytrips().get(city_index-1).getDaytrips().size()-1).getDate())>=
                                    DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index).getDaytrips().get(day_index).getDate())){
                                trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setDate(DateUtils.getUTCTime(
                                        DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index-1).getDaytrips()
                                                .get(trip.getCitytrips().get(city_index-1).getDaytrips().size()-1).getDate())+DAY2MSEC));
                            }
                        }
                        else{
                            if(DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index).getDaytrips().get(day_index-1).getDate())>=
                                    DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index).getDaytrips().get(day_index).getDate())){
                                trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setDate(DateUtils.getUTCTime(
                                        DateUtils.getTimeStampUTC(trip.getCitytrips().get(city_index).getDaytrips().get(day_index-1).getDate())+DAY2MSEC));
                            }
                        }

                    }
                }
            }
        }
        // The start time was filled in above, so this branch can only run if setStartTime ignored
        // the value. A trip with no city keeps its end time; both branches assume that the last
        // city has at least one day.
        if(ListUtils.isEmpty(trip.getCitytrips())){
            return;
        }
        if(StringUtils.isEmpty(trip.getStartTime())){
            trip.setEndTime(trip.getCitytrips().get(trip.getCitytrips().size()-1).getDaytrips().get
                    (trip.getCitytrips().get(trip.getCitytrips().size()-1).getDaytrips().size()-1).getDate());
        }
        else if(DateUtils.getTimeStampUTC(trip.getCitytrips().get(trip.getCitytrips().size()-1).getDaytrips().get
                (trip.getCitytrips().get(trip.getCitytrips().size()-1).getDaytrips().size()-1).getDate())>
                DateUtils.getTimeStampUTC(trip.getStartTime())){
            trip.setEndTime(trip.getCitytrips().get(trip.getCitytrips().size()-1).getDaytrips().get
                    (trip.getCitytrips().get(trip.getCitytrips().size()-1).getDaytrips().size()-1).getDate());
        }

    }
    /**
     * One day in ms, 86,400,000, which fits in an int and widens to long when added to a
     * timestamp.
     */
    private static int DAY2MSEC=86400000;
    /**
     * 为生成的旅程添加时间和地点的对应关系
     * @param trip
     * @param pList
     */
    public static void addPoisToTripforCreated(@NonNull Trip trip,@NonNull List<PoisList> pList){
        // Same matching and timing as addPoi2City, applied to the trip's own city list; a null or
        // empty list on either side does nothing.
        if(ListUtils.NotEmpty(trip.getCitytrips())&&ListUtils.NotEmpty(pList)){

            for(PoisList poisList:pList){
                for (int city_index = 0; city_index < trip.getCitytrips().size(); city_index++) {
                    if ( trip.getCitytrips().get(city_index) != null && poisList != null && poisList.getCity_id() != null &&
                                trip.getCitytrips().get(city_index).getCity().getId().equals(poisList.getCity_id())) {

                        // As in addPoi2City, POI days past the city's day count are skipped, and
                        // each matched day's POIs get times before the list is assigned to the
                        // day.
                        for (int day_index = 0; day_index < poisList.getPois().size(); day_index++) {
                            for (int t_day = 0; t_day < trip.getCitytrips().get(city_index).getDaytrips().size(); t_day++) {
                                if (t_day == day_index) {
                                    for (int j = 0; j < poisList.getPois().get(day_index).size(); j++) {
                                        poisList.getPois().get(day_index).get(j).setTime(getPoiUTCTime(
                                                poisList.getPois().get(day_index).size(),
                                                j, trip.getCitytrips().get(city_index).getDaytrips().get(day_index).getDate()));
                                    }
                                    trip.getCitytrips().get(city_index).getDaytrips().get(day_index).setPois(poisList.getPois().get(day_index));
                                }
                            }
                        }
                    }
                }
            }

        }
    }
    public static String getPoiUTCTime(int Poisize,int position, String UTCTime){
        // Reads the UTC string into a local-zone Calendar and replaces only the hour with 8, so
        // minutes and seconds of the day's date carry over.
        Calendar calDate =  Calendar.getInstance();
        long time=DateUtils.getTimeStampUTC(UTCTime);
        calDate.setTimeInMillis(time);//时间由不同时区转换到本地
        calDate.set(Calendar.HOUR_OF_DAY, 8);
        // Slot length is dayPlayTime divided by the POI count, with 0 treated as 1 to avoid
        // dividing by zero. For 4 POIs the slot is 11,700,000 ms (3h15m), so position 2 lands at
        // 08:00 + 6h30 = 14:30.
        return DateUtils.getUTCTime(calDate.getTimeInMillis()+(dayPlayTime/(Poisize==0?1:Poisize))*position);
    }


    /**根据conversation_id获TripStatus
     * @param conversation_id
     * @return null if TripStatus isn't exist in local database.
     */
    public static TripStatus getTripStatus(@NonNull String conversation_id){
        TripStatus tripStatus = null;
        // An empty id returns null without a query; when several rows share the id, the first one
        // the query returns is used.
        if(!TextUtils.isEmpty(conversation_id)){
            List<TripStatus> ts = DataSupport.where("conversation_id = ?", conversation_id).find(TripStatus.class);
            tripStatus =  (ts != null &&ts.size()>0)?ts.get(0):null;
        }
        return tripStatus;
    }
    /**保存tripStatus到本地数据库
    * @param trip
    * @param currentState
    * @return TripStatus
    */
    public static TripStatus saveTripStatus(Trip trip,int currentState) {
        // Inserts or updates: an existing row only gets a new local_status, while a new row gets
        // the conversation id and local_status and leaves status at its default. save() persists
        // either case.
        List<TripStatus> ts = DataSupport.where("conversation_id = ?", trip.conversationId).find(TripStatus.class);
        TripStatus tripStatus = null;
        if(ts!= null&&ts.size()>0){//数据已经存在 则只更新
            tripStatus=ts.get(0);
            tripStatus.setLocal_status(currentState);
        }
        else{//不存在
            tripStatus=new TripStatus();
            tripStatus.setConversation_id(trip.conversationId);
            tripStatus.setLocal_status(currentState);
        }
        tripStatus.save();
        return tripStatus;
    }
    /**更新本地数据库中已存在的tripStatus
     * @param trip
     */
    public static void saveTripStatus(Trip trip,int tripStatus,int localStatus) {
        // Updates both status fields only when a row already exists; with no row nothing is
        // inserted and nothing signals it.
        List<TripStatus> ts = DataSupport.where("conversation_id = ?", trip.conversationId).find(TripStatus.class);
        if(ts!= null&&ts.size()>0){//数据已经存在 则只更新
            TripStatus status=ts.get(0);
            status.setStatus(tripStatus);
            status.setLocal_status(localStatus);
            status.save();
        }
    }
    public static List<TripStatus> getAllTripStaus(){
        // Every stored TripStatus row, without any filter.
        List<TripStatus> tripStatuses = DataSupport.findAll(TripStatus.class);
        return tripStatuses==null?null:tripStatuses;
    }
    /**删除tripStatus
     * @param conversationId
     */
    public static void delTripStatus(@NonNull String conversationId) {
        if(!TextUtils.isEmpty(conversationId)){
            // Removes every row with this conversation id, not just the first one that the read
            // and update methods use; an empty id deletes nothing.
            DataSupport.deleteAll(TripStatus.class, "conversation_id = ?", conversationId);
        }

    }
    /**删除所有TripStatus
     */
    public static void delAllTripStatus() {
        // Clears the whole TripStatus table with no condition.
        DataSupport.deleteAll(TripStatus.class);
    }

    /**
     * 创建一个 Trip
     */
    public static Trip createTrip(List<City> citys){

        // A null or empty city list yields null rather than an empty trip.
        if(ListUtils.isEmpty(citys)){
            return  null;
        }else {
            Trip mTrip = new Trip();
            List<CityTripBean> mCityTripBeenList = new ArrayList<CityTripBean>();
            for (City city : citys) {
                CityTripBean cityTripBean = new CityTripBean();
                cityTripBean.setCity(city);
                List<DayInTrip> mdata= new ArrayList<DayInTrip>();
                // Each city gets exactly two empty days, with no date and no POIs, so 3 cities
                // give 6 days until setDayInTripTime assigns dates; title and times stay unset.
                for(int i=0;i<2;i++){
                    DayInTrip d = new DayInTrip();
                    mdata.add(d);
                }
                cityTripBean.setDaytrips(mdata);
                mCityTripBeenList.add(cityTripBean);
            }
            mTrip.setCitytrips(mCityTripBeenList);
            return  mTrip;
        }
    }
    public static void setTripTitle(Trip trip,String title){
        // A null or empty title falls back to a fixed default title.
        if(!TextUtils.isEmpty(title)){
            trip.setTitle(title);
        }
        else {
            trip.setTitle("新建旅程");
        }
    }
    /**
     * 自定义旅程SearchSimpleToPoi
     * @param pois
     * @return newpois
     */
    public static List<Poi> SearchSimpleToPoi(List<SearchSimple> pois){
        // Always returns a non-null list; null or empty input gives an empty one.
        List<Poi> newPois=new ArrayList<Poi>();
        if(ListUtils.NotEmpty(pois)){
            for (int i=0;i< pois.size();i++ ) {
                SearchSimple searchSimple=pois.get(i);
                Poi poi=new Poi();
                // Copies only the id, both titles and the image URLs, in input order; the time and
                // other Poi fields stay unset until a helper such as addPoi2City assigns them.
                poi.setPoiId(searchSimple.getId());
                poi.setCnTitle(searchSimple.getCn_title());
                poi.setEnTitle(searchSimple.getEn_title());
                poi.setImageUrls(searchSimple.getImage_urls());
                newPois.add(poi);
            }
        }
        return newPois;
    }

}
