/*
 * Shows stored search history from a SQLite cursor, one row per record with its name and a delete
 * icon. The constructor opens a writable database from the given helper and keeps it for the
 * adapter's lifetime. bindView reads each record's _id and name and wires the delete icon to
 * delete. delete removes rows from the "records" table and requeries the adapter's current cursor
 * so the list redraws.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.activity.SearchSQLiteOpenHelper;

public class CursorAdapterHistory extends CursorAdapter {

    private SQLiteDatabase db1;

    private SearchSQLiteOpenHelper helper;

    public CursorAdapterHistory(Context context, Cursor c, SearchSQLiteOpenHelper helper, int flags) {
        super(context, c, flags);
        this.helper = helper;
        this.db1 = this.helper.getWritableDatabase();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return View.inflate(context, R.layout.history_search_adapter, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final TextView tv_title_search = (TextView) view.findViewById(R.id.tv_title_search);
        ImageView iv_del_search = (ImageView) view.findViewById(R.id.iv_del_search);
        // The id and name are copied out when the row is bound, so the click handler acts on the
        // record shown in that row even after the cursor has moved on.
        final int id = cursor.getInt(cursor.getColumnIndex("_id"));
        final String title = cursor.getString(cursor.getColumnIndex("name"));
        tv_title_search.setText(title);
        iv_del_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(id);
            }
        });
    }

    public void delete(Integer id) {
        db1.delete("records", "id=?", new String[]{String.valueOf(id)});
        // The delete only reaches the screen after requery re-runs the cursor's query;
        // CursorAdapter then sees the changed data and refreshes its rows.
        getCursor().requery();
    }

}
