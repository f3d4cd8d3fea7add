/*
 * Holds the base addresses of the backend services, plus endpoint addresses built by joining a
 * base to a path. Every field is a static final String built only from literals, so each one is a
 * compile-time constant copied into the classes that use it, and changing a value means
 * recompiling those classes.
 */
package com.dalmelor.silknets.common.utils;

/**
 * 服务器地址
 */
public class ServerAddr {

    /**
     * 行程、城市、poi、点评、收藏等数据服务
     */
    public static final String DATA_SERVER_ROOT_PATH = "http://api.example";

    /**
     * trip服务(首页、poi详情、行程规划等)
     */
    public static final String DATA_ROOT_PATH = "http://service.api.example/trip";

    /**
     * 订单服务
     */
    public static final String DATA_SERVER_ROOT_PATH_TEST = "http://order.api.example";

    /**
     * 用户服务
     */
    public static final String LOGIN_SERVER_ROOT_PATH = "http://user.api.example";

    /**
     * 本地向导服务
     */
    public static final String LOGIN_SERVER_ROOT_PATH_PYTHON = "http://guide.api.example";

    /**
     * 登录、个人资料服务
     */
    public static final String LOGIN_PATH = "http://service.api.example";

    /**
     * 旅迹服务
     */
    public static final String FOOTMARK_SERVER_ROOT_PATH = "http://footmark.api.example";

    /**
     * 体验服务
     */
    public static final String EXPERIENCE_PATH = "http://experience.api.example";

    public static final String BOOKMARKS = DATA_SERVER_ROOT_PATH + "/bookmarks";
    public static final String COMMENT = DATA_SERVER_ROOT_PATH + "/comments";
    /**
     * This address ends with a slash, as IM and REGISTER_AUTHOR_CODE_ROOT do, so the caller
     * appends the next path segment directly.
     */
    public static final String CITY = DATA_SERVER_ROOT_PATH + "/cities/";
    public static final String COUNTRY = DATA_SERVER_ROOT_PATH + "/countries";
    /**
     * 游记详情,后接 "/" + 游记id
     */
    public static final String SEARCH_APPOINTED_ID = DATA_SERVER_ROOT_PATH + "/notes";
    /**
     * 行程群聊,后接 行程id + "/leave" 或 "/kickout"
     */
    public static final String IM = DATA_SERVER_ROOT_PATH + "/trips/";
    /**
     * 七牛上传token
     */
    public static final String SEVEN_COW_TOKEN = DATA_SERVER_ROOT_PATH + "/qiniu/token";

    public static final String USERIFO = LOGIN_SERVER_ROOT_PATH + "/users";
    public static final String RESET_NAME = LOGIN_SERVER_ROOT_PATH + "/user/name";
    public static final String RESET_PWD = LOGIN_SERVER_ROOT_PATH + "/user/password";
    public static final String EDIT_DESPLACE = LOGIN_SERVER_ROOT_PATH + "/travel/desplace";
    public static final String THIRD_LOGIN_BINDPHONE = LOGIN_SERVER_ROOT_PATH + "/user/third/bindphone";
    /**
     * 图形验证码图片,后接 手机号
     */
    public static final String REGISTER_AUTHOR_CODE_ROOT = LOGIN_SERVER_ROOT_PATH + "/captcha/";
    /**
     * 校验图形验证码并发送短信验证码
     */
    public static final String LOGIN_AUTH_CODE = LOGIN_SERVER_ROOT_PATH + "/authcode";

    /**
     * 预订须知,后接 "0/bookTip"
     */
    public static final String LOCAL_PUBLISH_NOTICE = LOGIN_SERVER_ROOT_PATH_PYTHON + "/guide/";
    /**
     * All the guide endpoints share one base, so moving that service only requires changing
     * LOGIN_SERVER_ROOT_PATH_PYTHON.
     */
    public static final String LOCAL_TRIP_DETAIL = LOGIN_SERVER_ROOT_PATH_PYTHON + "/guide/detail";
    public static final String LOCAL_TRIP_MODIFY = LOGIN_SERVER_ROOT_PATH_PYTHON + "/guide/modify";
    public static final String LOCAL_TRIP_SERVICE_DATE = LOGIN_SERVER_ROOT_PATH_PYTHON + "/guide/serviceDate";
}
