/*
 * Defines the integer codes that tag each TravelAction posted by the travel action creators, so a
 * receiver can switch on the type and read the payload. The values are plain constants with no
 * behaviour, and each value in the interface appears once, so codes can be compared with ==.
 * Normal actions sit below 100, server fetches use 1 and 1101, and failures use 300 to 309.
 */
package com.dalmelor.silknets.travel.actions;

public interface TravelActionType {
    /**专用于ClearStatus*/
    int Invalide = -1;

    /**行程列表*/
    int GetTrips                = 2;
    int ClearStatus             = 10 ;
    int  AddDays                = 7 ;
    int  SubDays                = 8 ;
    int  DelDayInTrip           = 9 ;

    /**生成行程*/
    int GenerateTrip            = 3 ;       //生成行程

    /**编辑行程*/
    int EditTrip                = 11 ;
    int ModifyDate              = 12 ;
    /**添加城市*/
    int SaveStartCity           = 5 ;        //出发城市
    int SaveEndCity             = 6 ;        //终点城市
    int SaveCountryId           = 24;        //出发或终点城市
    int GetCities               = 25;
    int GetCitiesFromNetwork    = 26;
    int RemoveCity              = 27;
    int AddCity                 = 28;
    int SaveTitle               = 29;
    int AddNewCityToTrip        = 30;

    /**游客模式新建行程*/
    int GuestCreateTrip         =21;
    int SaveTrip                =23;
    int SetSelectedCities       =22;

    /**添加行程*/
    int UserCreateTrip          =4 ;    //用户点击创建
    int GuestPutTrip            = 33;   //游客转换为用户
    int UserPutTrip             = 32;   //用户点击转换为正式行程账户
    int SaveHasSelectedCity     =34;
    int SavePoi                 = 41;
    int SaveCity                = 42;
    int SaveStatus              = 43;
    /**已有行程添加城市与景点*/
    int AddCity2Trip            = 38;
    int AddPoi2Trip             = 37;
    int AddCity2NewTrip         = 40;
    int AddPoi2NewTrip          = 39;
    /**交换行程日期*/
    int SwapDayInTrip           = 35;

    /**离开行程(因为是多人行程，删除指的是离开自己的行程)*/
    int LeaveTrip               = 36;

    /**删除模板交换行程*/
    int GuestDelTrip            =53;
    /**删除行程*/
    int UserDelTrip             = 52;
    int DelExampleTrip          = 54;
    /**切换当前天数*/
    int SaveDayIndex            = 55;
    int SwitchPreDay            = 56;
    int SwitchNextDay           = 57;
    int ChangeDayIndex          = 59;
    int PutTrip                 = 60;
    /**试用后删除模板行程*/
    int putExampleTrip          = 61;
    /**保存当前搜索Poi*/
    int SaveCityName            = 64;
    int AddPoiFromSearch        = 65;

    /**加载更多衍生POI*/
    int LoadMoreSearchPoi       = 66;
    int removePoiFromSearch     = 67;
    int ReturnSearchPoi         = 68;

    int CopyTrip                = 69;
    int CheckFavorite           = 70;
    int CollectFavorite         = 71;

    int GetHots                 = 72;
    int SavePoiDate             = 74;

    /**从服务器获取个人行程*/
    int GetTripsInServer=1;
    /**
     * fetchTripsInServer picks this code only when it is passed in by value; every other type it
     * receives falls back to GetTripsInServer.
     */
    int GetMoreTripsInServer=1101;

    /**错误事件定义*/
    int GetTripsError = 300;
    int CreateTripError = 301;
    int PostTripError = 302;
    int PutTripError = 303;
    int ModifyTripErr = 304;
    int TitleIsEmpty = 305;
    int DelTripErr = 306;
    int LeaveTripErr = 307;
    int CheckFavoriteErr = 308;
    int CollectFavoriteErr =309;
}
