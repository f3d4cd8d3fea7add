/*
 * Stand-in for org.litepal.crud.DataSupport (LitePal ORM), which no registry here serves. As in
 * LitePal, each model class that extends it is a table of the app's SQLite database (named after
 * the class, one column per stored field, found by reflection over the model's fields, plus the
 * "id" key) and each saved object a row; tables and new columns are made on first use, where
 * LitePal reads them from litepal.xml. Only the members the app calls.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;
import org.litepal.exceptions.DataSupportException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    /**
     * The file name and the version are fixed here, where LitePal reads the database name and
     * version from litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context sDbContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sReadyTables = new HashSet<>();

    /** The row id of this object; 0 while it is not saved. */
    long baseObjId;

    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void saveThrows() {
        try {
            synchronized (DataSupport.class) {
                SQLiteDatabase db = database(getClass());
                ContentValues values = new ContentValues();
                for (Field field : storedFields(getClass())) {
                    putValue(values, field.getName(), field.get(this));
                }
                if (baseObjId > 0) {
                    db.update(tableName(getClass()), values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
                } else {
                    long id = db.insertOrThrow(tableName(getClass()), null, values);
                    assignId(this, id);
                }
            }
        } catch (Exception e) {
            throw new DataSupportException(e.getMessage(), e);
        }
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.mColumns = columns;
        return query;
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String[] conditions = null;
        if (ids != null && ids.length > 0) {
            StringBuilder where = new StringBuilder(ID + " in (");
            for (int i = 0; i < ids.length; i++) {
                where.append(i == 0 ? "" : ",").append(ids[i]);
            }
            conditions = new String[]{where.append(")").toString()};
        }
        return query(modelClass, null, conditions, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(modelClass);
            return db.delete(tableName(modelClass), selection(conditions), selectionArgs(conditions));
        }
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(modelClass);
            return db.update(tableName(modelClass), values, selection(conditions), selectionArgs(conditions));
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(modelClass);
            String[] queryColumns = columns;
            if (columns != null) {
                for (String column : columns) {
                    if ("*".equals(column.trim())) {
                        queryColumns = null;
                    }
                }
            }
            if (queryColumns != null) {
                // The id always comes along, so that a found object can be saved back in place.
                String[] withId = new String[queryColumns.length + 1];
                System.arraycopy(queryColumns, 0, withId, 0, queryColumns.length);
                withId[queryColumns.length] = ID;
                queryColumns = withId;
            }
            Cursor cursor = db.query(tableName(modelClass), queryColumns, selection(conditions),
                    selectionArgs(conditions), null, null, orderBy, limit);
            try {
                List<Field> fields = storedFields(modelClass);
                while (cursor.moveToNext()) {
                    T object = newInstance(modelClass);
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String name = cursor.getColumnName(i);
                        if (ID.equalsIgnoreCase(name)) {
                            assignId((DataSupport) object, cursor.getLong(i));
                            continue;
                        }
                        for (Field field : fields) {
                            if (field.getName().equalsIgnoreCase(name)) {
                                readValue(cursor, i, field, object);
                                break;
                            }
                        }
                    }
                    result.add(object);
                }
            } catch (Exception e) {
                throw new DataSupportException(e.getMessage(), e);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    // ---- the table of a model class -------------------------------------------------------

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (sHelper == null || sDbContext != context) {
            if (sHelper != null) {
                sHelper.close();
            }
            sDbContext = context;
            // This helper's onCreate and onUpgrade do nothing. A schema change only ever adds
            // missing columns, in createOrUpgradeTable. It never drops or retypes one, whereas
            // LitePal rebuilds the tables when the version in litepal.xml rises.
            sHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            sReadyTables.clear();
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (!sReadyTables.contains(modelClass)) {
            createOrUpgradeTable(db, modelClass);
            sReadyTables.add(modelClass);
        }
        return db;
    }

    private static void createOrUpgradeTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        List<Field> fields = storedFields(modelClass);
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("create table " + table + " (" + ID
                    + " integer primary key autoincrement");
            for (Field field : fields) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
            db.execSQL(sql.append(")").toString());
        } else {
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("alter table " + table + " add column " + field.getName() + " "
                            + columnType(field.getType()));
                }
            }
        }
    }

    /** The fields LitePal stores: non-static, non-transient fields of supported types below DataSupport. */
    private static List<Field> storedFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                // Fields whose type columnType does not map are skipped, such as another model or
                // a list of them. This stub therefore stores no associations, where LitePal keeps
                // them as foreign keys or join tables. The @Column options that LitePal honours,
                // such as ignore, unique, nullable and default value, are not read here either.
                if (columnType(field.getType()) == null || ID.equalsIgnoreCase(field.getName())
                        || "_id".equalsIgnoreCase(field.getName())) {
                    continue;
                }
                if (names.add(field.getName().toLowerCase())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static void putValue(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof Character) {
            values.put(name, value.toString());
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).doubleValue());
        } else {
            values.put(name, value.toString());
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object object) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(object, null);
            }
            return;
        }
        if (type == int.class || type == Integer.class) {
            field.set(object, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(object, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(object, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(object, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(object, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(object, cursor.getDouble(index));
        } else if (type == Date.class) {
            field.set(object, new Date(cursor.getLong(index)));
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            if (s != null && s.length() > 0) {
                field.set(object, s.charAt(0));
            }
        } else if (type == byte[].class) {
            field.set(object, cursor.getBlob(index));
        } else {
            field.set(object, cursor.getString(index));
        }
    }

    /** Sets the row id, and an "id" field of the model where it has one, as LitePal does. */
    private static void assignId(DataSupport object, long id) throws IllegalAccessException {
        object.baseObjId = id;
        for (Class<?> c = object.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ID.equalsIgnoreCase(field.getName())) {
                    field.setAccessible(true);
                    if (field.getType() == long.class || field.getType() == Long.class) {
                        field.set(object, id);
                    } else if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(object, (int) id);
                    }
                    return;
                }
            }
        }
    }

    private static <T> T newInstance(Class<T> modelClass) throws Exception {
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] selectionArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
