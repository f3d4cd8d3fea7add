/*
 * Starts three screens with explicit intents: the city picker in trip-creation mode, the trip
 * detail screen, and login. The first two wrap their extras in one Bundle stored under the intent
 * key "data", so the receiving screen has to unwrap that Bundle rather than read the extras
 * directly.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.travel.activity.TravelDetailActivity;
import com.dalmelor.silknets.travel.activity.TravelSelectCityActivity;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.OperateMode;

/**
 * 打开常用页面
 */
public class LaunchActivityUtils {

    /**
     * 新建行程: 从选择城市开始
     */
    public static void launchCreatedTrip(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", OperateMode.CreatedTrip);
        Intent intent = new Intent(context, TravelSelectCityActivity.class);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * 打开行程详情
     */
    public static void launchEditDay(Context context, Trip trip) {
        Bundle bundle = new Bundle();
        // Trip is passed by Java serialization, so it and every field it holds must be
        // Serializable, and the opened screen gets a copy rather than the caller's object.
        bundle.putSerializable("trip", trip);
        Intent intent = new Intent(context, TravelDetailActivity.class);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    public static void launchLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
