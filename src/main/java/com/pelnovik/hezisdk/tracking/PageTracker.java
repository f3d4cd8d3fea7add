/*
 * Keeps a per-process tracker that records page visits and posts events to the server's tracking
 * endpoint. startPage stores a start time per page name and endPage turns it into a finished
 * record; in auto mode, after start, each activity's resume and pause do this with the activity's
 * class name. flush empties the finished list into one JSON event, while push and share reports
 * post at once; every post runs on its own new thread with the app key added.
 */
package com.pelnovik.hezisdk.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.StatBean;
import com.pelnovik.hezisdk.httpClient.HzSDKHttpRequest;
import com.pelnovik.hezisdk.utils.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects page visits (by hand or, in auto mode, each activity's resume and pause) and reports
 * them, push arrivals and clicks and share events to the promotion server.
 */
public class PageTracker {

    /**
     * Set once the analysis has started.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private static PageTracker instance;

    /**
     * Application context from the first getInstance call that passes one; sending does nothing
     * until it is set.
     */
    private Context context;
    /**
     * Read on each lifecycle callback, so changing it after start takes effect at once.
     */
    private boolean autoTrackPages;
    /**
     * Page name to start time in milliseconds for pages not yet ended.
     */
    private final Map<String, Long> started = new HashMap<String, Long>();
    private final List<StatBean> pages = new ArrayList<StatBean>();

    private PageTracker() {
    }

    public static synchronized PageTracker getInstance(Context context) {
        if (instance == null) {
            instance = new PageTracker();
        }
        if (context != null && instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void setAutoTrackPages(boolean autoTrackPages) {
        this.autoTrackPages = autoTrackPages;
    }

    /**
     * Starts the analysis; in auto mode every activity counts as a page.
     */
    public void start() {
        // getAndSet marks the analysis started before the context check, so only the first call
        // can register the callbacks.
        if (initialized.getAndSet(true) || !(context instanceof Application)) return;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (autoTrackPages) startPage(activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (autoTrackPages) endPage(activity.getClass().getName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public synchronized void startPage(String pageName) {
        // Starting a page again before it ends overwrites the earlier start time.
        started.put(pageName, System.currentTimeMillis());
    }

    public synchronized void endPage(String pageName) {
        Long start = started.remove(pageName);
        // An end without a start, or a second end, records nothing.
        if (start == null) return;
        StatBean stat = new StatBean();
        stat.name = pageName;
        stat.startTime = start;
        stat.endTime = System.currentTimeMillis();
        // Example: a page started at 1000 ms and ended at 4000 ms records start 1000, end 4000 and
        // timestamp 4000.
        stat.timestamp = stat.endTime;
        pages.add(stat);
    }

    /**
     * Sends the pages collected so far.
     */
    public void flush() {
        final JSONArray list = new JSONArray();
        // The records are turned into JSON and cleared under the lock, then posted outside it, so
        // pages ended during the post go into the next flush.
        synchronized (this) {
            for (StatBean stat : pages) {
                JSONObject page = new JSONObject();
                try {
                    page.put("name", stat.name).put("start", stat.startTime).put("end", stat.endTime);
                } catch (Exception e) {
                    // A record that fails to convert is skipped and, with the clear below,
                    // dropped.
                    continue;
                }
                list.put(page);
            }
            pages.clear();
        }
        // An empty list sends nothing.
        if (list.length() == 0) return;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("event", "pages");
        params.put("pages", list.toString());
        send(params);
    }

    public void reportPush(String msgId, int type, String action) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Example: action "click" sends event push_click.
        params.put("event", "push_" + action);
        params.put("msg_id", msgId == null ? "" : msgId);
        params.put("push_type", "" + type);
        send(params);
    }

    public void reportShareEvent(String event, String url, String token) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("event", event);
        params.put("url", url == null ? "" : url);
        params.put("token", token == null ? "" : token);
        send(params);
    }

    private void send(final HashMap<String, String> params) {
        // Without a context the event is dropped.
        if (context == null) return;
        params.put("key", "" + HzSDK.getInstance().getAppkey(context));
        // Each call posts on a fresh thread and ignores the answer.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HzSDKHttpRequest request = new HzSDKHttpRequest(context);
                request.post(HzSDKHttpRequest.formatDomain(ApiConfig.baseUrl) + ApiConfig.TRACK, request.buildParams(params, true));
            }
        }).start();
    }
}
