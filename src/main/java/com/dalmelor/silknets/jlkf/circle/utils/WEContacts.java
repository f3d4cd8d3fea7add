/*
 * Shared constants for the circle screens: string keys for parameters and extras, click-type
 * codes, and response code values.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

/**
 * 参数使用的Key或者Value
 */
public class WEContacts {
    public static final int CLICK_ITEM = 0;
    public static final int CLICK_MORE = 1;

    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String MSG = "msg";
    public static final String TITLE = "title";
    public static final String COMMENT = "comment";
    public static final String LAB = "lab";
    public static final String TYPE = "type";
    public static final String MVID = "mvId";
    public static final String COMMENTNUM = "commenrnum";
    public static final String PRIZENO = "prizeNo";
    public static final String PLACE = "place";
    public static final String MONEY = "money";
    public static final String TIME = "time";
    public static final String LOOKNUM = "looknum";
    public static final String PIC = "pic";
    public static final String ROOMID = "roomId";
    public static final String LIVEID="liveId";
    public static final String LIVEHEAD="liveHead";
    public static final String LIVENAME="liveName";
    public static final String LIVEURL="liveUrl";


    public static final String SUCCESS = "0";
    /**
     * PublishDetPresenter compares each response's getCode() against this value and treats any
     * other code as a failure.
     */
    public static final int SUCCESS_CODE = 200;
    public static final String PERSON = "person";
    /**
     * The four picture click codes run from 1001 to 1004. They are consecutive and stay clear of
     * the 0 and 1 used by CLICK_ITEM and CLICK_MORE, so all six can be told apart in one dispatch.
     */
    public static final int CLICK_PIC1 = 1001;
    public static final int CLICK_PIC2 = 1002;
    public static final int CLICK_PIC3 = 1003;
    public static final int CLICK_PIC4 = 1004;
    public static final String DATA = "data";
    public static final String USERID = "userId";

}
