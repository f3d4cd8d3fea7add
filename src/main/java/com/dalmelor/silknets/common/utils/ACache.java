/*
 * Stores string and JSONArray values, one file per key, in an "ACache" folder inside the app cache
 * directory, with an optional expiry. Each file holds the absolute deadline in milliseconds on its
 * first line (-1 for none), followed by the value. get returns one shared instance per directory
 * path. put writes the header and value; getAsString checks the deadline first and deletes an
 * expired file before returning null. The JSONArray variants convert through toString and the
 * JSONArray constructor.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存: 每个key一个文件,存在应用缓存目录的ACache下。
 * 带保存时间的值在第一行写入过期时间,过期后读取返回null并删除文件。
 */
public class ACache {

    private static final String TAG = "ACache";

    /**
     * Instances are keyed by absolute cache path, and the map is only accessed inside blocks
     * synchronized on the map itself.
     */
    private static Map<String, ACache> mInstanceMap = new HashMap<String, ACache>();

    private File mCacheDir;

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (mInstanceMap) {
            ACache cache = mInstanceMap.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                mInstanceMap.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime 保存时间,单位秒,小于0为永久
     */
    public void put(String key, String value, int saveTime) {
        // Multiplying by 1000L keeps the arithmetic in long. Example: saveTime 60 at now =
        // 1,000,000 ms gives a deadline of 1,060,000; saveTime 0 gives a deadline of now, so the
        // value expires after the next millisecond.
        long deadline = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        FileWriter writer = null;
        try {
            // FileWriter overwrites any existing file for the key.
            writer = new FileWriter(newFile(key));
            writer.write(deadline + "\n");
            writer.write(value);
        } catch (IOException e) {
            // Write failures are only logged; the caller is not told.
            LogUtils.e(TAG, "put " + key + ": " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    public void put(String key, JSONArray value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    /**
     * 读取缓存的字符串,没有或已过期时返回null
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            // An empty file makes readLine return null, and a non-numeric header fails to parse;
            // both cases are caught below and give null.
            long deadline = Long.parseLong(reader.readLine().trim());
            // A negative deadline means no expiry. A value read exactly at its deadline is still
            // returned.
            if (deadline >= 0 && System.currentTimeMillis() > deadline) {
                // The reader is closed before the delete and set to null so that finally does not
                // close it again.
                reader.close();
                reader = null;
                file.delete();
                return null;
            }
            StringBuilder builder = new StringBuilder();
            String line;
            boolean first = true;
            // Value lines are rejoined with '\n', so a value spanning several lines comes back
            // with its line breaks.
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    builder.append('\n');
                }
                builder.append(line);
                first = false;
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtils.e(TAG, "get " + key + ": " + e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    public JSONArray getAsJSONArray(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            // Unparseable text gives null, the same as a missing entry.
            return null;
        }
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key, so a negative hash gives a name
        // starting with '-'.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }
}
