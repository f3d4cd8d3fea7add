/*
 * An action with an integer type and an optional payload for the home recommendation flow; the
 * types mark a request, a read, a success and a failure.
 */
package com.dalmelor.silknets.home.actions;

import com.dalmelor.silknets.base.actions.Action;

public class HomeAction extends Action<Object> {

    /** 获得服务器端的首页推荐数据 */
    public static final int GetRecommenByServer = 100;
    
    /** 读取首页推荐数据 */
    public static final int ReadRecommen = 101;

    /** 获取网络端的首页数据成功 */
    public static final int ReceiveRecommen = 102;
    
    /** 获取网络端的首页数据失败 */
    public static final int GetRecommenByServerErr = 103;
    
    /**
     * data holds the Bundle for ReceiveRecommen and null for the other types.
     */
    public HomeAction(int type, Object data) {
        super(type, data);
    }
}
