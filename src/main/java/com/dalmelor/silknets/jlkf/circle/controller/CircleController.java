package com.dalmelor.silknets.jlkf.circle.controller;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the circle pages: create a circle, search its members and load a user's page. Each
 * answer goes to the listener as the raw body.
 */
public class CircleController {
    private static CircleController instance;

    private CircleController() {
    }

    /**
     * A lazy singleton, synchronized so two threads cannot each create one. It holds no state, so
     * all pages share it.
     */
    public static synchronized CircleController getInstance() {
        if (instance == null) {
            instance = new CircleController();
        }
        return instance;
    }

    /**
     * Multipart post of the new circle's fields with its background image files.
     */
    public void createCircle(String userId, String title, String content, String validate, List<File> files,
                             OnBaseDataListener<String> listener) {
        // The keys are the request's field names; renaming one changes what is sent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("cTitle", title);
        map.put("cDescription", content);
        map.put("isValidate", validate);
        OkHttpUtils.getInstance().postFile(Http.CREATECIRCLE, map, files, listener);
    }

    /**
     * Members of circle wcId whose nickname matches the keyword (all members for an empty one).
     */
    public void searchCircleMenber(String keyWord, String wcId, String pageId, OnBaseDataListener<String> listener) {
        // Values are joined into the query as they are; a null keyWord is sent as the text "null".
        OkHttpUtils.getInstance().get(Http.CIRCLEMEMBER + "?wcId=" + wcId + "&nickName=" + keyWord
                + "&pageId=" + pageId, listener);
    }

    public void requestPersonDetail(String userId, String pageId, OnBaseDataListener<String> listener) {
        // pageId selects which page of the user's records is returned.
        OkHttpUtils.getInstance().get(Http.PERSONHOMEPAGE + "?userId=" + userId + "&pageId=" + pageId, listener);
    }
}
