package com.pelnovik.hezisdk.utils;

/**
 * The promotion server's addresses; %s in a domain is filled by HzSDKHttpRequest.formatDomain.
 */
public class ApiConfig {

    public static String baseUrl = "http://emma%s.promo-service.example";

    public static final String BASE_URL = "http://emma.promo-service.example";

    public static final String TRIGGER = "/api/sdk/trigger";
    public static final String BANNER = "/api/sdk/banners";
    public static final String ATTEND = "/activities/attend/";
    public static final String SHARE_CALLBACK = "/api/sdk/share_callback";
    public static final String PUSH_REGISTER = "/api/sdk/push_register";
    public static final String TRACK = "/api/sdk/track";
    public static final String SHARE_MATCH_INFO = "/api/share/match_info";
    public static final String SET_DEEP_LINK_USER = "/api/share/set_user";
}
