/*
 * Stand-in for com.snappydb.DB (SnappyDB). The served snappydb-lib aar keeps its data with native
 * LevelDB code, which can't load on the JVM; this stand-in keeps the keys, in LevelDB's sorted
 * order, in a JSON file inside the database folder and writes it through on every change. Objects
 * are stored as JSON (Gson) where SnappyDB uses Kryo. Handles opened on the same folder share one
 * store, as they share one LevelDB. Only the members the app calls.
 */
package com.snappydb;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DB {
    private static final Map<String, TreeMap<String, String>> STORES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File mFile;
    private final TreeMap<String, String> mStore;
    private boolean mOpen;

    DB(File dir) throws SnappydbException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Can't create database folder " + dir);
        }
        mFile = new File(dir, "data.json");
        synchronized (STORES) {
            TreeMap<String, String> store = STORES.get(mFile.getAbsolutePath());
            if (store == null) {
                store = load(mFile);
                STORES.put(mFile.getAbsolutePath(), store);
            }
            mStore = store;
        }
        mOpen = true;
    }

    public void close() throws SnappydbException {
        mOpen = false;
    }

    public boolean isOpen() throws SnappydbException {
        return mOpen;
    }

    public void put(String key, String value) throws SnappydbException {
        checkArgs(key, value);
        write(key, value);
    }

    public void put(String key, Object value) throws SnappydbException {
        checkArgs(key, value);
        write(key, GSON.toJson(value));
    }

    public void put(String key, Object[] value) throws SnappydbException {
        checkArgs(key, value);
        write(key, GSON.toJson(value));
    }

    public String get(String key) throws SnappydbException {
        return read(key);
    }

    public <T> T get(String key, Class<T> className) throws SnappydbException {
        String json = read(key);
        try {
            return GSON.fromJson(json, className);
        } catch (RuntimeException e) {
            throw new SnappydbException("Failed to read the value of key " + key, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getArray(String key, Class<T> className) throws SnappydbException {
        String json = read(key);
        try {
            T[] empty = (T[]) Array.newInstance(className, 0);
            return (T[]) GSON.fromJson(json, empty.getClass());
        } catch (RuntimeException e) {
            throw new SnappydbException("Failed to read the array of key " + key, e);
        }
    }

    public boolean exists(String key) throws SnappydbException {
        checkOpen();
        // Only a null key is refused here, and an empty key is simply looked up and never found,
        // since put refuses empty keys; SnappyDB's exists refuses an empty key as well, with a
        // SnappydbException.
        if (key == null) {
            throw new SnappydbException("Key must not be null");
        }
        synchronized (mStore) {
            return mStore.containsKey(key);
        }
    }

    public void del(String key) throws SnappydbException {
        checkOpen();
        synchronized (mStore) {
            // A null key makes TreeMap.remove throw NullPointerException, and an empty key is
            // accepted and the file rewritten; SnappyDB's del rejects both with a
            // SnappydbException.
            mStore.remove(key);
            save();
        }
    }

    public String[] findKeys(String prefix) throws SnappydbException {
        checkOpen();
        if (prefix == null) {
            throw new SnappydbException("Prefix must not be null");
        }
        List<String> keys = new ArrayList<>();
        synchronized (mStore) {
            for (String key : mStore.tailMap(prefix, true).keySet()) {
                if (!key.startsWith(prefix)) {
                    break;
                }
                keys.add(key);
            }
        }
        return keys.toArray(new String[keys.size()]);
    }

    private void checkOpen() throws SnappydbException {
        if (!mOpen) {
            throw new SnappydbException("Database is not open");
        }
    }

    private void checkArgs(String key, Object value) throws SnappydbException {
        checkOpen();
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("Key must not be empty");
        }
        if (value == null) {
            throw new SnappydbException("Value must not be null");
        }
    }

    private void write(String key, String value) throws SnappydbException {
        synchronized (mStore) {
            mStore.put(key, value);
            save();
        }
    }

    private String read(String key) throws SnappydbException {
        checkOpen();
        // An empty key gets past this check and ends in the NotFound exception below, where
        // SnappyDB rejects it first as an empty key.
        if (key == null) {
            throw new SnappydbException("Key must not be null");
        }
        synchronized (mStore) {
            String value = mStore.get(key);
            if (value == null) {
                throw new SnappydbException("Failed to get a value for key " + key + ": NotFound");
            }
            return value;
        }
    }

    private void save() throws SnappydbException {
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(mFile), "UTF-8");
            try {
                GSON.toJson(mStore, writer);
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            throw new SnappydbException("Failed to write " + mFile, e);
        }
    }

    private static TreeMap<String, String> load(File file) throws SnappydbException {
        if (!file.isFile()) {
            return new TreeMap<>();
        }
        try {
            Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try {
                TreeMap<String, String> map = GSON.fromJson(reader, new TypeToken<TreeMap<String, String>>() {
                }.getType());
                return map == null ? new TreeMap<String, String>() : map;
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            throw new SnappydbException("Failed to read " + file, e);
        }
    }
}
