package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 第三方登录平台
 */
public class ThirtPlatform implements Serializable {
}
