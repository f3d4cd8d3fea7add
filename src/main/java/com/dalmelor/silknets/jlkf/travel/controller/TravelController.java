/*
 * Singleton facade that turns each travel call into a URL from Http and hands it, with the
 * caller's listener, to the shared OkHttpUtils. Reads use GET; deleting a video and changing its
 * public flag use form POSTs that carry the token header. The controller keeps no state of its
 * own, so results and errors reach the listener only through OkHttpUtils' main-thread callbacks.
 */
package com.dalmelor.silknets.jlkf.travel.controller;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the travel pages (recommended lives, hot videos, ads, a user's page) and of the
 * live playback list. Each answer goes to the listener as the raw body.
 */
public class TravelController {
    private static TravelController instance;

    private TravelController() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized TravelController getInstance() {
        if (instance == null) {
            instance = new TravelController();
        }
        return instance;
    }

    public void getTravelRecLivelist(OnBaseDataListener<String> listener) {
        OkHttpUtils.getInstance().get(Http.getTravelRecLivelist(), listener);
    }

    public void getTravelHotVideo(String pageNo, OnBaseDataListener<String> listener) {
        OkHttpUtils.getInstance().get(Http.getTravelHotVideo(pageNo), listener);
    }

    public void getAdaPic(String positionId, OnBaseDataListener<String> listener) {
        OkHttpUtils.getInstance().get(Http.getAdaPic(positionId), listener);
    }

    public void getPersonalInfor(String myUserId, String hisUserId, String pageNo, OnBaseDataListener<String> listener) {
        OkHttpUtils.getInstance().get(Http.getPersonal(myUserId, hisUserId, pageNo), listener);
    }

    public void getPlaybackList(String userId, int pageId, OnBaseDataListener<String> listener) {
        // The page number is turned into text by concatenation, so 3 becomes "3".
        OkHttpUtils.getInstance().get(Http.getPlaybackList(userId, pageId + ""), listener);
    }

    public void delVideo(String userId, String id, OnBaseDataListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        // Sent with post rather than postNoHead, so the user's token goes along with the userId
        // and id fields.
        OkHttpUtils.getInstance().post(Http.delVideo(), map, listener);
    }

    public void modiVideoPublish(String isPublic, String id, OnBaseDataListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("isPublic", isPublic);
        map.put("id", id);
        // isPublic is passed on exactly as given, as a string field beside the video id.
        OkHttpUtils.getInstance().post(Http.modiVideo(), map, listener);
    }
}
