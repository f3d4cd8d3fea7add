/*
 * Persists trips and cached cities in SnappyDB stores, opening a store at the start of each call
 * and closing it through close() in a finally block. User and guest trips live in the stores
 * "user_trip" and "guest_trip" under "trip_" plus the id. Example trips share the default store
 * under "extrip_" keys. All trips are saved as Gson JSON. Cities go into the "city" store under
 * the country id plus a padded index. Writes, deletes, and getCities are synchronized on the
 * class. Errors are printed and swallowed.
 */
package com.dalmelor.silknets.travel.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.dalmelor.silknets.common.utils.ArrayUtils;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.Trip;

import java.util.ArrayList;
import java.util.List;

public class TravelDBHelper {

    private static final String TAG = "TravelDBHelper";

    /******************************************
     * 添加Trip
     *****************************************/

    public static synchronized void addUserTrip(Context context, Trip trip) {
        // A null trip is ignored without opening the store.
        if (trip == null)
            return;
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(context, "user_trip");
            String jsonStr = GsonUtils.createJsonStr(trip);
            // A trip with id "42" lands at "trip_42". put replaces any earlier value under that
            // key, which is what the update methods rely on.
            String key = "trip_" + trip.getId();

            // add the key values
            snappydb.put(key, jsonStr);
        } catch (SnappydbException e) {
            // Failures are only printed; the caller gets no signal that the trip was not stored.
            e.printStackTrace();
        } finally {
            // Runs whether or not put threw, so the store is closed on both paths.
            close(snappydb);
        }
    }

    public synchronized static void addGuestTrip(@NonNull Context context, Trip trip) {
        if (trip == null)
            return;
        DB snappydb = null;
        try {
            // Uses a separate store from addUserTrip, so a guest trip and a user trip with the
            // same id do not overwrite each other.
            snappydb = DBFactory.open(context, "guest_trip");
            String jsonStr = GsonUtils.createJsonStr(trip);
            String key = "trip_" + trip.getId();

            // add the key values
            snappydb.put(key, jsonStr);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }
    }

    public static synchronized void addExampleTrips(Context context, Trip trip) {
        if (trip == null)
            return;
        DB snappydb = null;
        try {
            // Opens the default store, which getObject also reads. The "extrip_" prefix keeps
            // example trips apart from other keys there.
            snappydb = DBFactory.open(context);
            String jsonStr = GsonUtils.createJsonStr(trip);
            String key = "extrip_" + trip.getId();

            // add the key values
            snappydb.put(key, jsonStr);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }
    }

    /******************************************
     * 更新Trip
     *****************************************/

    public static synchronized void updateUserTrip(Context context, Trip trip) {
        // An update is a plain put under the same id key, replacing the stored JSON; a trip not
        // yet stored is simply added. The nested synchronized call re-enters the class monitor
        // already held.
        addUserTrip(context, trip);
    }

    public static synchronized void updateGuestTrip(Context context, Trip trip) {
        addGuestTrip(context, trip);
    }

    public static synchronized void updateExampleTrip(Context context, Trip trip) {
        addExampleTrips(context, trip);
    }

    /******************************************
     * 获取Trip
     *****************************************/

    public static List<Trip> getUserTrips(Context context) {
        DB snappydb = null;
        List<Trip> trips = null;
        try {
            snappydb = DBFactory.open(context, "user_trip");
            // Returns every key starting with "trip_"; trips are added in the order these keys
            // come back.
            String[] keys = snappydb.findKeys("trip_");
            // With no matching keys the method returns null rather than an empty list, so callers
            // must check for null.
            if (ArrayUtils.NotEmpty(keys)) {
                trips = new ArrayList<>();
                for (int i = 0; i < keys.length; i++) {
                    String gsonStr = snappydb.get(keys[i]);
                    Trip trip = GsonUtils.changeGsonToBean(gsonStr, Trip.class);
                    // Entries that decode to null are skipped, so the list can be shorter than
                    // keys, or even empty.
                    if (trip != null) {
                        trips.add(trip);
                    }
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            // A storage error also yields null, which looks the same as an empty store.
            return null;
        } finally {
            close(snappydb);
        }
        return trips;
    }

    public static List<Trip> getUserTripsSequence(Context context) {
        DB snappydb = null;
        List<Trip> trips = null;
        try {
            snappydb = DBFactory.open(context, "user_trip");
            String[] keys = snappydb.findKeys("trip_");
            if (ArrayUtils.NotEmpty(keys)) {
                trips = new ArrayList<>();
                // Walks the keys from last to first, so the result is the reverse of getUserTrips.
                // With keys k0, k1, k2, the list holds the trips for k2, k1, k0.
                for (int i = keys.length - 1; i >= 0; i--) {
                    String gsonStr = snappydb.get(keys[i]);
                    Trip trip = GsonUtils.changeGsonToBean(gsonStr, Trip.class);
                    if (trip != null) {
                        trips.add(trip);
                    }
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(snappydb);
        }
        return trips;
    }

    public static List<Trip> getGuestTrips(Context context) {
        DB snappydb = null;
        List<Trip> trips = null;
        try {
            // Same as getUserTrips, but against the "guest_trip" store; null on no keys or on
            // error.
            snappydb = DBFactory.open(context, "guest_trip");
            String[] keys = snappydb.findKeys("trip_");
            if (ArrayUtils.NotEmpty(keys)) {
                trips = new ArrayList<>();
                for (int i = 0; i < keys.length; i++) {
                    String gsonStr = snappydb.get(keys[i]);
                    Trip trip = GsonUtils.changeGsonToBean(gsonStr, Trip.class);
                    if (trip != null) {
                        trips.add(trip);
                    }
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(snappydb);
        }
        return trips;
    }

    public static List<Trip> getGuestTripsSequence(Context context) {
        DB snappydb = null;
        List<Trip> trips = null;
        try {
            snappydb = DBFactory.open(context, "guest_trip");
            String[] keys = snappydb.findKeys("trip_");
            if (ArrayUtils.NotEmpty(keys)) {
                trips = new ArrayList<>();
                // Reverse key order, as in getUserTripsSequence.
                for (int i = keys.length - 1; i >= 0; i--) {
                    String gsonStr = snappydb.get(keys[i]);
                    Trip trip = GsonUtils.changeGsonToBean(gsonStr, Trip.class);
                    if (trip != null) {
                        trips.add(trip);
                    }
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(snappydb);
        }
        return trips;
    }

    public static int getGuestTripCount(Context context) {
        int count = 0;
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(context, "guest_trip");
            String[] keys = snappydb.findKeys("trip_");
            if (ArrayUtils.NotEmpty(keys)) {
                // Counts keys without reading or decoding values, so entries that would fail to
                // decode still count. An empty store or an error leaves the result at 0.
                return keys.length;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }
        return count;
    }

    public static Trip getUserTripById(Context context, String id) {
        // A null or empty id returns null without opening the store.
        if (StringUtils.NotEmpty(id)) {
            DB snappydb = null;
            Trip trip = null;
            try {
                snappydb = DBFactory.open(context, "user_trip");
                // Checks existence first, so a missing id yields null instead of calling get on an
                // absent key.
                if (snappydb.exists("trip_" + id)) {
                    String gsonStr = snappydb.get("trip_" + id);
                    trip = GsonUtils.changeGsonToBean(gsonStr, Trip.class);
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
                return null;
            } finally {
                close(snappydb);
            }
            return trip;
        }
        return null;
    }

    public static List<Trip> getExampleTrips(Context context) {
        DB snappydb = null;
        List<Trip> trips = null;
        try {
            snappydb = DBFactory.open(context);
            // Reads example trips from the default store by their "extrip_" prefix. Returns null
            // when there are no keys or on error, as with user trips.
            String[] keys = snappydb.findKeys("extrip_");
            if (ArrayUtils.NotEmpty(keys)) {
                trips = new ArrayList<>();
                for (int i = 0; i < keys.length; i++) {
                    String gsonStr = snappydb.get(keys[i]);
                    Trip trip = GsonUtils.changeGsonToBean(gsonStr, Trip.class);
                    if (trip != null) {
                        trips.add(trip);
                    }
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(snappydb);
        }
        return trips;
    }

    /******************************************
     * 保存Trips
     *****************************************/

    public static synchronized void saveUserTrips(Context context, List<Trip> trips) {
        // The list must not be null, since the for-each would throw. Null elements are skipped by
        // addUserTrip. Each element reopens and closes the store.
        for (Trip trip : trips) {
            addUserTrip(context, trip);
        }
    }

    public static synchronized void saveGuestTrips(Context context, List<Trip> trips) {
        for (Trip trip : trips) {
            addGuestTrip(context, trip);
        }
    }

    public static synchronized void saveExampleTrips(Context context, List<Trip> trips) {
        for (Trip trip : trips) {
            addExampleTrips(context, trip);
        }
    }

    /******************************************
     * 删除Trip
     *****************************************/

    public static synchronized void delUserTrips(Context context) {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(context, "user_trip");
            // Deletes only "trip_" keys, one by one; anything else in the store stays. An error
            // mid-loop keeps the deletions already made.
            String[] keys = snappydb.findKeys("trip_");
            if (ArrayUtils.NotEmpty(keys)) {
                for (String key : keys) {
                    snappydb.del(key);
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }
    }

    public static synchronized void delGuestTrips(Context context) {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(context, "guest_trip");
            String[] keys = snappydb.findKeys("trip_");
            if (ArrayUtils.NotEmpty(keys)) {
                for (String key : keys) {
                    snappydb.del(key);
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }
    }

    public static synchronized void delExampleTrips(Context context) {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(context);
            // Only "extrip_" keys are removed from the default store, so other values there, such
            // as those read by getObject, are kept.
            String[] keys = snappydb.findKeys("extrip_");
            if (ArrayUtils.NotEmpty(keys)) {
                for (String key : keys) {
                    snappydb.del(key);
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }
    }

    public static synchronized void delUserTripById(Context context, String id) {
        if (StringUtils.NotEmpty(id)) {
            DB snappydb = null;
            try {
                snappydb = DBFactory.open(context, "user_trip");
                // del is called without checking exists first; any SnappydbException it raises is
                // printed and swallowed.
                snappydb.del("trip_" + id);
            } catch (SnappydbException e) {
                e.printStackTrace();
            } finally {
                close(snappydb);
            }
        }
    }

    public static synchronized void delGuestTripById(Context context, String id) {
        if (StringUtils.NotEmpty(id)) {
            DB snappydb = null;
            try {
                snappydb = DBFactory.open(context, "guest_trip");
                snappydb.del("trip_" + id);
            } catch (SnappydbException e) {
                e.printStackTrace();
            } finally {
                close(snappydb);
            }
        }
    }

    public static synchronized void delExampleTripById(Context context, String id) {
        if (StringUtils.NotEmpty(id)) {
            DB snappydb = null;
            try {
                snappydb = DBFactory.open(context);
                snappydb.del("extrip_" + id);
            } catch (SnappydbException e) {
                e.printStackTrace();
            } finally {
                close(snappydb);
            }
        }
    }

    /******************************************
     * 缓存城市
     *****************************************/

    public static synchronized void saveCities(Context context, String countryId,
                                               List<City> cities, int index) {
        // Nothing is written unless the country id is non-empty, the list has items, and the start
        // index is not negative.
        if (StringUtils.NotEmpty(countryId)
                && ListUtils.NotEmpty(cities) && index >= 0) {
            DB snappydb = null;
            try {
                snappydb = DBFactory.open(context, "city");

                for (City city : cities) {
                    String key;
                    // Indexes below 10 get a leading zero: country "X" at index 3 gives "X:03",
                    // and index 12 gives "X:12". getCities builds keys the same way, so the two
                    // must stay in step.
                    if (index < 10) {
                        key = countryId + ":0" + index;
                    } else {
                        key = countryId + ":" + index;
                    }
                    // Stores the City object itself rather than Gson JSON; getCities reads it back
                    // with get(key, City.class).
                    snappydb.put(key, city);
                    // The index advances once per city, so three cities saved at index 8 fill
                    // "X:08", "X:09" and "X:10".
                    index++;
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            } finally {
                close(snappydb);
            }
        }
    }

    public static synchronized List<City> getCities(Context context, String countryId,
                                                    int index, int count) {
        // Invalid arguments return null without opening the store.
        if (StringUtils.NotEmpty(countryId) && index >= 0 && count > 0) {
            List<City> cities = null;
            DB snappydb = null;
            try {
                snappydb = DBFactory.open(context, "city");

                cities = new ArrayList<>();
                // Reads keys from index to index + count - 1, skipping missing ones rather than
                // stopping. Index 8 with count 3 probes "X:08", "X:09" and "X:10" and returns only
                // those present.
                for (int i = index; i < index + count; i++) {

                    String key;
                    if (i < 10) {
                        key = countryId + ":0" + i;
                    } else {
                        key = countryId + ":" + i;
                    }
                    if (snappydb.exists(key)) {
                        LogUtils.d(TAG, "getCities()#key: " + key);
                        City city = snappydb.get(key, City.class);
                        if (city != null) {
                            cities.add(city);
                        }
                    }
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
                // Null on error, unlike the empty list returned when no key in the range exists.
                return null;
            } finally {
                close(snappydb);
            }
            return cities;
        }

        return null;
    }

    /******************************************
     * 缓存信息
     *****************************************/

    public static Object getObject(Context context, String key) {
        DB snappydb = null;
        try {
            // Reads from the default store, the same one that holds the example trips.
            snappydb = DBFactory.open(context);

            if (!snappydb.exists(key))
                return null;
            // The result is the String that get returns, typed as Object. An absent key or an
            // error gives null.
            return snappydb.get(key);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            close(snappydb);
        }

        return null;
    }

    /******************************************
     * 关闭数据库
     *****************************************/

    public static void close(DB db) {
        try {
            // A null store is tolerated, and one already closed is left alone.
            if (db != null && db.isOpen()) {
                db.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // After the first attempt, isOpen is checked again and close is tried once more. This
            // matters when the first close threw and left the store open.
            if (db != null) {
                try {
                    if (db.isOpen()) {
                        db.close();
                    }
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
