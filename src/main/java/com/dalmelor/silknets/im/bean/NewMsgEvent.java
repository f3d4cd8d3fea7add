package com.dalmelor.silknets.im.bean;

//接收到新消息
public class NewMsgEvent {
}
