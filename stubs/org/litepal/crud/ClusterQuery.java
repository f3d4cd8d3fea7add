/*
 * Stand-in for org.litepal.crud.ClusterQuery (LitePal ORM), which no registry here serves: the
 * chained query DataSupport.where(...)/select(...) builds, run against the SQLite table of the
 * model class. Only the members the app calls.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] mColumns;
    String[] mConditions;
    String mOrderBy;
    String mLimit;
    String mOffset;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public ClusterQuery offset(int value) {
        mOffset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limit = mLimit;
        if (mOffset != null) {
            // SQLite's "LIMIT offset,count"; LitePal ignores an offset without a limit.
            limit = mLimit == null ? null : mOffset + "," + mLimit;
        }
        return DataSupport.query(modelClass, mColumns, mConditions, mOrderBy, limit);
    }
}
