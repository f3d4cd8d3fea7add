/*
 * Result of the real-name certification call: a status code and a message.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 实名认证接口返回
 */
public class UserCertifyResponseBean implements Serializable {
    private int code;
    private String message;
}
