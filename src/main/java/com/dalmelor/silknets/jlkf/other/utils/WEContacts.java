/*
 * Holds shared constants: JSON and bundle key names for codes, data, videos, live streams, users
 * and comments, and int codes for click events. Readers and writers of the same data must use the
 * same constant so the keys match.
 */
package com.dalmelor.silknets.jlkf.other.utils;

public class WEContacts {


    public static final String CODE="code";
    /**
     * The success code is given both as text and as an int, so it can be compared with a code read
     * as a string or as a number.
     */
    public static final String SUCCESS="200";
    public static final int SUCCESS_CODE=200;
    public static final String DATA="data";
    public static final String PARAMS="params";

    /**
     * 分类id 判断获取分类信息
     */
    public static final String TYPE="type";
    /**
     * 标签
     */
    public static final String LAB="lab";
    /**
     * 标题
     */
    public static final String TITLE="title";

    /**图片*/
    public  static  final  String  PIC="pic";

    /**视频*/
    public static final String VIDEOS="videos";
    /**
     * 内容
     */
    public static final String VIDEO_CONTENT="video_content";
    /**
     * 标题
     */
    public  static final String VIDEO_TITLE="video_title";

    /**点击量*/
    public  static final  String VIDEO_CLICK_NUM="video_click_num";
    /**评论量*/
    public static final String COMMENTNUM="commenrnum";
    /**
     * 视屏实时播放链接名字
     **/
    public static final String LIVENAME = "liveName";
    /**
     * 视屏实时播放链接
     **/
    public static final String LIVEHEAD = "liveHead";
    /**
     * 视屏实时播放链接
     **/
    public static final String LIVEID = "liveId";
    /**
     * 视屏实时播放链接
     **/
    public static final String LIVEBROAD = "liveBroad";

    /**
     * MV视频ID
     * */
    public static  final  String MVID="mvId";

    /**
     * 判断是否关注
     * **/
    public static final  String ISFOCUS="isFocus";

    /**
     * MESSAGE and MSG both hold "message", so either one reads or writes the same key.
     */
    public static final String MESSAGE="message";

    public static final String MONEY="money";


    public static final String HLSLIVE="hlslive";

    public static final String LIVEURL="liveUrl";

    /**观看数量**/
    public static final String LOOKNUM = "looknum";

    /**
     * 跳转视频名称
     */
    public static final String SHARENAME = "sharename";

    public static  final  String ROOMID="roomId";
    /**
     * 场次id
     */
    public static final String PRIZENO="prizeNo";

    /**
     * 用户id
     */
    public static final String USERID = "userId";

    public static final String MSG = "message";
    /** 点击回复、评论 **/
    public static final String COMMENT = "comment";
    /*视频点击*/
    /**点击Item 条目事件状态*/
    public static final int CLICK_ITEM=0;

    /**点击更多条目事件状态*/
    public static final int CLICK_MORE=1;

    /**点击图片1事件状态*/
    public static final int CLICK_PIC1=1001;
    /**点击图片2事件状态*/
    public static final int CLICK_PIC2=1002;
    /**点击图片3事件状态*/
    public static final int CLICK_PIC3=1003;
    /**点击图片4事件状态*/
    public static final int CLICK_PIC4=1004;

    public static final String TIME = "time";
    /**
     * 点位
     **/
    public static final String PLACE = "place";

    /** person **/
    public static final String PERSON = "person";
}
