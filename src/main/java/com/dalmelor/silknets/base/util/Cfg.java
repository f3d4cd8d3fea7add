/*
 * Public static mutable fields hold the last location fix, the chosen city, the located country
 * and a device identifier for the whole process. Nothing here synchronizes access or resets
 * values, so each field keeps its default until it is assigned.
 */
package com.dalmelor.silknets.base.util;

public class Cfg {
    // 上次定位的城市id
    public static String sLocalProvinceCode = "44";
    public static String sLocalCityCode = "SZX";

    // 上传设备唯一标识 设备，IMEI
    public static String uploaddevice;

    //上次定位纬度
    public static double myLatitude = 0;
    //上次定位经度
    public static double myLongitude = 0;
    //第一次定位所在城市
    public static String localityCityName = "北京";
    public static String chooseCityName = ""; // 当前选择城市对象(ID+城市名)
    public static String positionProvince = "";//当前定位省
    public static String positionCity = "北京";//当前定位市
    public static String positionArea = "";//当前定位区
    public static String strCurrentCity = "";//当前定位城市
    /**
     * Unlike myLatitude and myLongitude, these two have no initializer, so they start at 0.0 by
     * Java's default until assigned.
     */
    public static double cityLatitude;//当前定位纬度
    public static double cityLongitude;//当前定位经度
    public static String localityAddress = "";//当前定位地点
    public static boolean isLocalSuccess = false;//定位成功
    public static boolean isCitySuccess = false;//选中成功
    public static String localCountryName = "";//定位国家
    public static String localCountryCode = "";//当前定位国家编码


}
