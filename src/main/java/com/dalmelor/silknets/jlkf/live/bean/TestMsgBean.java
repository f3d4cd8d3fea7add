/*
 * Holds one message as public avatar, content and username strings, with no checks or methods.
 */
package com.dalmelor.silknets.jlkf.live.bean;

public class TestMsgBean {
    public String avatar;
    public String content;
    public String username;

}
