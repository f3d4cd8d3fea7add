/*
 * Shows a message-centre entry with a badge holding the number of notification records whose
 * status is "0". Tapping the entry asks NotifiPushActivity's page manager to switch to
 * NotificationContentFragment. The fragment registers with EventBus when its view is first built
 * and unregisters in onDestroy. A NotificationEvent and restoreData each recount the rows from the
 * database, and restoreData also calls the activity's setTitle(true).
 */
package com.dalmelor.silknets.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.personal.activity.NotifiPushActivity;
import com.dalmelor.silknets.personal.bean.NotificationEvent;
import com.dalmelor.silknets.personal.bean.Notifications;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 消息中心
 */
public class NotificationFragment extends BaseFragment{

    private RelativeLayout relativeNotification;
    private TextView txtNotificationNum;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mRootView == null){
            // Registered only on the first inflate, so a reused view never registers the same
            // instance twice; onDestroy undoes it.
            EventBus.getDefault().register(this);
            mRootView = inflater.inflate(R.layout.fragment_personal_module_notification,null);
            relativeNotification = (RelativeLayout) mRootView.findViewById(R.id.relative_notification);
            txtNotificationNum = (TextView) mRootView.findViewById(R.id.txt_notification_num);

            // The arguments null and 1 are passed to switchFragment unchanged.
            relativeNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NotifiPushActivity) mContext).mPageManager.switchFragment(NotificationContentFragment.class,null,1);
                }
            });
        }

        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        ((NotifiPushActivity) mContext).setTitle(true);

        checkNum();
    }

    @Override
    public void onClick(View v) {

    }

    private void checkNum(){
        List<Notifications> newList = DataSupport.where("status = ?","0").find(Notifications.class);
        // Zero rows hide the badge. Four rows show it with the text "4", since the size is written
        // as its decimal string.
        if(newList == null || newList.size() == 0){
            txtNotificationNum.setVisibility(View.GONE);
        } else {
            txtNotificationNum.setVisibility(View.VISIBLE);

            txtNotificationNum.setText(String.valueOf(newList.size()));
        }
    }

    /**
     * 接收到推送
     */
    public void onEventMainThread(NotificationEvent notificationEvent){
        List<Notifications> newList = new ArrayList<>();
        // The count is read fresh from the database, so the event's own payload is not needed
        // here.
        checkNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the base class's onDestroy, matching the register call in initComp.
        EventBus.getDefault().unregister(this);
    }
}
