/*
 * Turns a Trip into the flat, typed Poi list that the trip detail screen shows for one city, and
 * writes an edited list of that kind back into the Trip. getDailyPoiListFromTrip emits a type-0
 * transit header, then for each day a type-1 day header, the day's type-2 POIs and a type-3
 * footer, and finally a type-0 transit footer. savePoi2Trip reads the same type markers to rebuild
 * DayInTrip objects. saveDailyPoi then reports the changed trip through the callback set by
 * setActivityCallback. The trip and the callback are the state that is written to and read back
 * from a Parcel.
 */
package com.dalmelor.silknets.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.interfaces.TripDetailCtrlInterface;
import com.dalmelor.silknets.travel.interfaces.TripModelInterface;

import java.util.ArrayList;
import java.util.List;

public class TripModelImp implements TripModelInterface {
    public static final String TAG = "////";

    //带天数的行程模型
    private Trip trip = null;



    /**
     * 9 hours in milliseconds (32,400,000). It is added to a day's UTC midnight timestamp to give
     * that day's first POI time.
     */
    private static final long defStartTime = 3600000 * 9; //行程起始时间设置为当天的9点
    /**
     * 12 hours in milliseconds, shared evenly among a day's POIs when their times are generated.
     */
    private static final long defTimeDuration = 3600000 * 12L; //行程时长为12小时

    @Override
    public void setDailyPoiList2Trip(ArrayList arrayList, int dayIndex) {

    }

    public TripModelImp(Trip trip) {
        this.trip = trip;
    }

    public String getCityImageUrl(int position) {
        String defUrl = "";
        // Every guard must pass, otherwise the empty default is returned: a non-null trip, a
        // position inside the city list and a non-empty image list. Only the first image is used.
        if (null != trip && position > -1 && null != trip.getCitytrips() && position < trip.getCitytrips().size() && trip.getCitytrips().get(position).getCity().getImageUrls() != null && trip.getCitytrips().get(position).getCity().getImageUrls().size() > 0) {
            return trip.getCitytrips().get(position).getCity().getImageUrls().get(0);
        }

        return defUrl;
    }

    //从trip中抽取某个城市对应的所有poi信息
    //为了后续做复用，需要构建一些合适自己的标识信息
    @Override
    public ArrayList getDailyPoiListFromTrip(int position) {
        //  CityTripBean.DayTripBean的信息将自动转换到Poi中
        ArrayList allList;

        // Carries over between days. If a day's date is empty it keeps the previous day's end
        // value, or 0 on the first day.
        long poiTimeStart = 0; //以毫秒为单位,依次来指定trip中每个poi的出行时间
        final long poiTimeDuration = defTimeDuration; //每天的行程总时间为12个小时，单位毫秒,需要根据具体的poi的数量来动态的安排

        // Position indexes trip.getCitytrips(). A city with no days gives an empty list with no
        // headers or footers at all.
        CityTripBean cityTrip = trip.getCitytrips().get(position);
        if (cityTrip.getDaytrips() == null || cityTrip.getDaytrips().size() == 0) {
            allList = new ArrayList();
            return allList;
        }
        allList = new ArrayList();
        Poi blockHeader = new Poi();
        blockHeader.poiType = 0;
        //poi的town名称初始设定，
        if (position == 0) {
            blockHeader.startCityName = trip.startCity.getCnTitle(); //起始城市为起点城市，如肯尼亚内罗毕到英国伦敦
            blockHeader.startCityDate = trip.startTime;
            blockHeader.endCityName = cityTrip.getCity().getCnTitle();  //结束城市为每个行程的目标城市，如肯尼亚内罗毕到英国伦敦
            if (cityTrip.getDaytrips() != null && cityTrip.getDaytrips().size() > 0) {
                blockHeader.endCityDate = cityTrip.getDaytrips().get(0).getDate();  //如肯尼亚内罗毕到英国伦敦,结束的时间是在1-16
            }
        } else {
            blockHeader.startCityName = trip.getCitytrips().get(position - 1).getCity().getCnTitle(); //如肯尼亚内罗毕到英国伦敦,开始城市是肯尼亚内罗毕
            if (trip.getCitytrips().get(position - 1).getDaytrips() != null && trip.getCitytrips().get(position - 1).getDaytrips().size() > 0) {
                blockHeader.startCityDate = trip.getCitytrips().get(position - 1).getDaytrips().get(0).getDate();  //如肯尼亚内罗毕到英国伦敦,上一行车的开始时间1月1日
                blockHeader.endCityDate = cityTrip.getDaytrips().get(0).getDate();  //如肯尼亚内罗毕到英国伦敦,到达这一站，行车的结束时间1月16日
            }
            blockHeader.endCityName = cityTrip.getCity().getCnTitle();  //结束城市为每个行程的目标城市，如上一站前往下一站，从肯尼亚的内罗毕到英国的伦敦
        }
        LogUtils.e(TAG, "1    getDailyPoiListFromTrip: " + blockHeader.toString());
        allList.add(blockHeader);
        //遍历所有的日程
        for (int i = 0; i < cityTrip.getDaytrips().size(); i++) {
            List<Poi> poiss = cityTrip.getDaytrips().get(i).getPois();
            //加入标识符，标识第几天
            Poi poiHeaderTrip = new Poi();
            poiHeaderTrip.poiType = 1;
            poiHeaderTrip.setTime(cityTrip.getDaytrips().get(i).getDate()); //用以标识每天的行程，只是用到锚点
            poiHeaderTrip.setId(cityTrip.getDaytrips().get(i).getId());

            //获取设定每天行程的出发时间，单位毫秒
            if (!StringUtils.isEmpty(cityTrip.getDaytrips().get(i).getDate())) {
                // Example: a date that parses to UTC midnight T gives a first POI at T + 09:00.
                poiTimeStart = defStartTime + DateUtils.getTimeStampUTC(cityTrip.getDaytrips().get(i).getDate());  //以日期中的年月日来生成每天出发的时间
            }

            //poi的排版时间计算
            final long poiTimeDuring;
            // Example: 4 POIs get 12h / 4 = 3h each, giving 09:00, 12:00, 15:00 and 18:00, and the
            // footer lands at 21:00. With no POIs the loop below does not run, so the footer keeps
            // the 09:00 start.
            if (poiss.size() == 0) {
                poiTimeDuring = 1800000;//半小时
            } else {
                poiTimeDuring = poiTimeDuration / poiss.size();  //每个poi的出发时间按当天总时长平均分配
            }

            poiHeaderTrip.cnTitle = trip.getCitytrips().get(position).getCity().getCnTitle();
            poiHeaderTrip.dayOntrip = (i + 1); //按具体天数来定
            allList.add(poiHeaderTrip);
            //遍历某天的所有poi，并指定每个poi的出发时间
            if (poiss.size() > 0) {
                for (int j = 0; j < poiss.size(); j++) {
                    Poi mPoi = poiss.get(j);
                    mPoi.poiType = 2;
                    // A time the POI already has is kept, but the running start time still
                    // advances, so the slots of later POIs stay evenly spaced.
                    if (StringUtils.isEmpty(mPoi.getTime())) {
                        mPoi.setTime(DateUtils.getYMDTime(poiTimeStart, "yyyy-MM-dd'T'HH:mm:ssZ"));  //如果此时time为空，则采用动态生成时间，阐明每天的出发时间
                    }
                    poiTimeStart = poiTimeStart + poiTimeDuring;
                    mPoi.dayOntrip = (i + 1);
                    allList.add(mPoi);
                }
            }

            Poi lastTrdItem = new Poi();
            //在每天之后，再添加一个footer，用以添加poi
            lastTrdItem.poiType = 3;
            lastTrdItem.setLocation(trip.getCitytrips().get(position).getCity().getCnTitle());
            // The footer takes the time just after the last slot, which is where a newly added POI
            // would go.
            lastTrdItem.setTime(DateUtils.getUTCTime(poiTimeStart));
            lastTrdItem.dayOntrip = i + 1;
            allList.add(lastTrdItem);
        }

        LogUtils.e(TAG, "2     getDailyPoiListFromTrip: " + allList.toString());

        //结束前再添加一个Poi，标识从当前城市前往下一站
        Poi footItem = new Poi();
        footItem.poiType = 0;
        //poi的town名称初始设定，
        if (position == trip.getCitytrips().size() - 1) {
            footItem.startCityName = cityTrip.getCity().getCnTitle(); //起始城市为起点城市，如肯尼亚内罗毕到英国伦敦
            if (cityTrip.getDaytrips() != null && cityTrip.getDaytrips().size() > 0) {
                footItem.startCityDate = cityTrip.getDaytrips().get(0).getDate();
            }
            footItem.endCityName = trip.endCity.getCnTitle();  //结束城市为每个行程的目标城市，如肯尼亚内罗毕到英国伦敦
            footItem.endCityDate = trip.endTime;  //如肯尼亚内罗毕到英国伦敦,结束的时间是在1-16
        } else {
            footItem.startCityName = cityTrip.getCity().getCnTitle(); //如肯尼亚内罗毕到英国伦敦,开始城市是肯尼亚内罗毕
            if (cityTrip.getDaytrips() != null && cityTrip.getDaytrips().size() > 0) {
                footItem.startCityDate = cityTrip.getDaytrips().get(0).getDate();
            }
            footItem.endCityName = trip.getCitytrips().get(position + 1).getCity().getCnTitle();  //结束城市为每个行程的目标城市，如肯尼亚内罗毕到英国伦敦
            if (trip.getCitytrips().get(position + 1).getDaytrips() != null && trip.getCitytrips().get(position + 1).getDaytrips().size() > 0) {
                footItem.endCityDate = trip.getCitytrips().get(position + 1).getDaytrips().get(0).getDate();  //如肯尼亚内罗毕到英国伦敦
            }
        }
        allList.add(footItem);

        LogUtils.e(TAG, "3     getDailyPoiListFromTrip: " + allList.toString());
        return allList;
    }



    @Override
    public int getDailyPoiCountFromTrip() {
        // Counts city trips, not days, and returns 0 when the trip or its city list is null.
        if (null != trip && null != trip.getCitytrips()) {
            return trip.getCitytrips().size();
        }
        return 0;
    }

    @Override
    public String getDailyCityNameFromTrip(int dayIndex) {
        // Falls back to the English title when the Chinese title is empty.
        return StringUtils.isEmpty(trip.getCitytrips().get(dayIndex).getCity().getCnTitle()) ?
                trip.getCitytrips().get(dayIndex).getCity().getEnTitle()
                : trip.getCitytrips().get(dayIndex).getCity().getCnTitle();
    }

    @Override
    public void saveDailyPoi(ArrayList mPois, int dayIndex) {
        //将指定索引的poi存储起来
        savePoi2Trip(mPois, dayIndex);
        // The callback is optional. Without one the trip is still updated in place.
        if (null != callback) {
            callback.onUpdateTripInfo(trip);
        }
    }

    /**
     * Collects the day that savePoi2Trip is currently building. A type-1 item opens it and any
     * later item of type 0 or 3 closes it.
     */
    private DayInTrip dayInTrip;

    /**
     * Reverses getDailyPoiListFromTrip. Each day header starts a DayInTrip with the header's id
     * and date, the type-2 items that follow join it, and the next footer adds it to the result.
     * The rebuilt days replace the days of the city at dayIndex, so the list passed in must start
     * each day with a type-1 header.
     */
    private void savePoi2Trip(ArrayList<Poi> mPois, int dayIndex) {
        ArrayList<DayInTrip> allList = new ArrayList<>();
        for (int i = 0; i < mPois.size(); i++) {
            Poi mPoi = mPois.get(i);
            if (mPoi.poiType == 1) {
                dayInTrip = new DayInTrip();
                dayInTrip.setId(mPoi.getId());
                dayInTrip.setDate(mPoi.getTime());
            } else if (mPoi.poiType == 2) {
                // A POI without a time takes the time of the item just before it, for example a
                // POI dropped in right after a day header gets that day's date.
                if (StringUtils.isEmpty(mPoi.getTime()) && i >= 1) {
                    mPoi.setTime(mPois.get(i - 1).getTime());
                }
                dayInTrip.getPois().add(mPoi);
            } else if (mPoi.poiType != 2 && dayInTrip != null) {  //添加尾部内容，end
                if (dayInTrip != null) {
                    allList.add(dayInTrip);
                }
                dayInTrip = null;
            }
        }
        trip.getCitytrips().get(dayIndex).setDaytrips(allList);
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    TripDetailCtrlInterface callback; //传递过来的回调函数

    /**
     * 设置行程更新的回调
     *
     * @param callback
     */
    @Override
    public void setActivityCallback(TripDetailCtrlInterface callback) {
        this.callback = callback;
    }

    @Override
    public TripDetailCtrlInterface getActivityCallback() {
        return callback;
    }

    @Override
    public Trip getIssuesPriceInfo(int index) {
        Trip clone = null;
        try {
            // Returns a copy of the trip whose city list holds only the city at index. The result
            // is null if cloning throws.
            clone = trip.clone();
            ArrayList<CityTripBean> objects = new ArrayList<>();
            CityTripBean cityTripBean = trip.getCitytrips().get(index);
            objects.add(cityTripBean);
            clone.setCitytrips(objects);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the trip first and the callback second. The Parcel constructor below must read
        // them in the same order.
        dest.writeSerializable(this.trip);
        dest.writeParcelable(this.callback, flags);
    }

    protected TripModelImp(Parcel in) {
        this.trip = (Trip) in.readSerializable();
        // Uses the interface's class loader so the callback's Parcelable type can be resolved when
        // reading.
        this.callback = in.readParcelable(TripDetailCtrlInterface.class.getClassLoader());
    }

    public static final Parcelable.Creator<TripModelImp> CREATOR = new Parcelable.Creator<TripModelImp>() {
        @Override
        public TripModelImp createFromParcel(Parcel source) {
            return new TripModelImp(source);
        }

        @Override
        public TripModelImp[] newArray(int size) {
            return new TripModelImp[size];
        }
    };
}
