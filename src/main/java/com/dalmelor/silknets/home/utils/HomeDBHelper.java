/*
 * Caches the home page's recommendation lists in a SnappyDB key-value store and reads them back as
 * a Bundle. saveRecommen writes each list as an array under the fixed keys "choices", "spots",
 * "notes" and "trips", and getRecommen reads the same four keys. Each method opens the store
 * itself and releases it through close in a finally block, so callers never hold a handle.
 */
package com.dalmelor.silknets.home.utils;

import android.content.Context;
import android.os.Bundle;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.home.bean.Choices;
import com.dalmelor.silknets.home.bean.Recomments;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class HomeDBHelper {
    public static void saveRecommen(Context mContext,List<Choices> choices,List<Recomments> spots,List<Recomments> notes,List<Recomments> trips){
        DB db=null;
        try {
             db= DBFactory.open(mContext);
            // A list that fails ListUtils.NotEmpty is not written, so any value stored earlier
            // under that key is kept.
            if(ListUtils.NotEmpty(choices))
                db.put("choices",choices.toArray());
            if(ListUtils.NotEmpty(spots))
                db.put("spots",spots.toArray());
            if(ListUtils.NotEmpty(notes))
                db.put("notes",notes.toArray());
            if(ListUtils.NotEmpty(trips))
                db.put("trips",trips.toArray());
        } catch (SnappydbException e) {
            // A write failure is only logged, and keys written before the failure stay in the
            // store.
            e.printStackTrace();
        }finally {
            close(db);
        }
    }
    /**
     * Returns null unless both spots and notes are stored and non-empty; for example, three spots
     * with no notes key gives null, while choices and trips may be null inside a returned bundle.
     */
    public static Bundle getRecommen(Context mContext){
        DB db=null;
        List<Choices> choices=null;
        List<Recomments> spots=null;
        List<Recomments> notes=null;
        List<Recomments> trips=null;
        try {
            db= DBFactory.open(mContext);
            if(db.exists("choices"))
                choices= Arrays.asList(db.getArray("choices", Choices.class));
            if(db.exists("spots"))
                spots=Arrays.asList(db.getArray("spots",Recomments.class));
            if(db.exists("notes"))
                notes=Arrays.asList(db.getArray("notes",Recomments.class));
            if(db.exists("trips"))
                trips=Arrays.asList(db.getArray("trips",Recomments.class));
            if(!ListUtils.NotEmpty(spots)||!ListUtils.NotEmpty(notes))
                return null;
            Bundle bundle=new Bundle();
            // Arrays.asList returns a Serializable list, so these casts hold for stored values,
            // and absent keys pass through as null.
            bundle.putSerializable("notes", (Serializable) notes);
            bundle.putSerializable("spots", (Serializable) spots);
            bundle.putSerializable("choices", (Serializable) choices);
            bundle.putSerializable("trips", (Serializable) trips);
            return bundle;
        } catch (SnappydbException e) {
            // A read failure is logged, then the handle is closed and the method falls through to
            // return null.
            e.printStackTrace();
        }finally {
            close(db);
        }
        return null;
    }
    /**
     * Does nothing for a null or already closed handle, and a close failure is only logged.
     */
    public static void close(DB db) {
        try {
            if(db!=null&&db.isOpen()){
                db.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }
}
