/*
 * Lists the stored notification records from the LitePal table, with status "1" rows first, then a
 * "diver" marker row, then status "0" rows. The marker row is added only when status "0" rows
 * exist, and the list opens scrolled to the first row after the status "1" block. On pause, every
 * status "0" row is rewritten to status "1", so on the next load those rows sit above the marker.
 * The adapter is built once per load, and incoming NotificationEvent records are appended to the
 * end of the same backing list.
 */
package com.dalmelor.silknets.personal.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.personal.activity.NotifiPushActivity;
import com.dalmelor.silknets.personal.adapter.NotificationAdapter;
import com.dalmelor.silknets.personal.bean.NotificationEvent;
import com.dalmelor.silknets.personal.bean.Notifications;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 通知内容
 */
public class NotificationContentFragment extends BaseFragment{

    private ListView listNotification;
    /**
     * Backing list handed to the adapter. initData and onEventMainThread both change this same
     * instance, so notifyDataSetChanged is enough to show changes.
     */
    private List<Notifications> mlist = new ArrayList<>();
    private NotificationAdapter adapter;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused later, so initData reads the database only when the
        // view is first built.
        if(mRootView == null){
            mRootView = inflater.inflate(R.layout.fragment_personal_module_notificaiton_content,null);
            listNotification = (ListView) mRootView.findViewById(R.id.list_notification);

            initData();
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        ((NotifiPushActivity) mContext).setTitle(false);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onPause() {
        super.onPause();
        ContentValues values = new ContentValues();
        values.put("status","1");
        // Runs on every pause, so rows shown as status "0" this time will load among the status
        // "1" rows, above any marker, next time.
        DataSupport.updateAll(Notifications.class,values,"status = ? ","0");
    }

    private void initData(){
        // Cleared first so a second call does not duplicate rows.
        mlist.clear();
        List<Notifications> newList = DataSupport.where("status = ?","0").find(Notifications.class);
        List<Notifications> oldList = DataSupport.where("status = ?","1").find(Notifications.class);
        mlist.addAll(oldList);
        // Example: 3 status "1" rows and 2 status "0" rows give [old, old, old, diver, new, new].
        // With no status "0" rows there is no marker at all.
        if( newList.size() != 0){
            Notifications notifications = new Notifications();
            notifications.setType("diver");
            mlist.add(notifications);
        }

        mlist.addAll(newList);

        adapter = new NotificationAdapter(mContext,mlist);
        listNotification.setAdapter(adapter);

        // Scrolls so the row at index oldList.size() is at the top, which is the marker when one
        // exists; in the example that is index 3.
        listNotification.setSelection(oldList != null ? oldList.size() : 0);
    }

    public void onEventMainThread(NotificationEvent notificationEvent){
        if(notificationEvent != null){
            // Appends after every loaded row. It needs adapter, which is set only once initComp
            // has run initData.
            mlist.add(notificationEvent.getNotifications());
            adapter.notifyDataSetChanged();
        }
    }
}
