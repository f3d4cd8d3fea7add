package com.dalmelor.silknets.im.bean;

//成员变化的事件
public class MemberChangeEvent {
}
