/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. The real client asks
 * Baidu's location service; this one reports, once on start() and once on each
 * requestLocation(), a fix for the place that system properties name, on the main looper:
 *   silknets.location.lat, silknets.location.lng   (default: Hangzhou, 30.274085, 120.155070)
 *   silknets.location.city                          (default: 杭州市)
 *   silknets.location.province, .district, .country, .countryCode, .address
 *       (defaults for the default place: 浙江省, 西湖区, 中国, 0, 中国浙江省杭州市西湖区;
 *        for another city, the province and district are empty unless set)
 * The address fields come only when the option asked for the address.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static final String DEFAULT_CITY = "杭州市";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener == null) throw new IllegalStateException("please set a non-null listener");
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        started = true;
        // One fix only: scanSpan is ignored, while the real client repeats every scanSpan ms when
        // it is 1000 or more.
        report();
    }

    public void stop() {
        started = false;
    }

    /** 0 when a fix will be reported, 1 when the client is not started (as the real SDK). */
    public int requestLocation() {
        if (!started) return 1;
        report();
        return 0;
    }

    private void report() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = currentPlace(option.isNeedAddress);
                List<BDLocationListener> copy;
                synchronized (listeners) {
                    copy = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : copy) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    static BDLocation currentPlace(boolean withAddress) {
        double lat = doubleProperty("silknets.location.lat", 30.274085);
        double lng = doubleProperty("silknets.location.lng", 120.155070);
        Address address = null;
        if (withAddress) {
            String city = System.getProperty("silknets.location.city", DEFAULT_CITY);
            boolean defaultPlace = DEFAULT_CITY.equals(city);
            String province = System.getProperty("silknets.location.province", defaultPlace ? "浙江省" : "");
            String district = System.getProperty("silknets.location.district", defaultPlace ? "西湖区" : "");
            String country = System.getProperty("silknets.location.country", "中国");
            String countryCode = System.getProperty("silknets.location.countryCode", "0");
            String addr = System.getProperty("silknets.location.address", country + province + city + district);
            address = new Address(addr, country, countryCode, province, city, district);
        }
        // Always a network fix with a 40 m radius; the real client's type and radius vary with the
        // source.
        return new BDLocation(lat, lng, 40f, BDLocation.TYPE_NETWORK_LOCATION, address);
    }

    private static double doubleProperty(String name, double fallback) {
        String value = System.getProperty(name);
        if (value == null || value.trim().isEmpty()) return fallback;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
