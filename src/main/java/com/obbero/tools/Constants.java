package com.obbero.tools;

/**
 * <b>功能描述</b> 应用常量 <br>
 */
public class Constants {


    /**
     * Intent extra keys. Sender and receiver must use the same constant, or the extra reads back
     * as missing.
     */
    public static final String INTENT_TYPE = "intent_type";


    /**
     * intent 值
     */
    public static final String INTENT_DATA = "intent_data";

    /**
     * intent 位置
     */
    public static final String INTENT_POSITION = "intent_position";

    /**
     * intent 标题
     */
    public static final String INTENT_TITLE = "intent_title";
    /**
     * 默认传值
     */
    public static final String INTENT_OTHER = "intent_other";

}
