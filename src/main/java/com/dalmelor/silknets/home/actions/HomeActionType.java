/*
 * Integer action codes for the home recommendation flow; 100 and 101 match HomeAction's first
 * codes.
 */
package com.dalmelor.silknets.home.actions;

public interface HomeActionType {

    /** 从网络获取首页推荐数据 */
    public static final int GetRecommenFromNetwork = 100;

    /** 获取首页推荐数据 */
    public static final int GetRecommen = 101;

    /** 获取首页推荐数据失败 */
    public static final int GetRecommenErr = 150;
    

}
