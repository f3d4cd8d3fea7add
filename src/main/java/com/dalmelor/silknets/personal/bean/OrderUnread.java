package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 未读订单数接口 data 数组中的一项
 */
public class OrderUnread implements Serializable {
}
