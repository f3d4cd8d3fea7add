/*
 * Int constants for the page's operate mode. Apart from InValiable, which is zero, each value is a
 * distinct single bit from 0x1 to 0x100, so values can be ORed together without colliding.
 */
package com.dalmelor.silknets.travel.interfaces;

/**
 * 对当前当前页面执行的动作的一个状态
 */
public interface OperateMode {
    /** 什么也没做 */
    int InValiable=0x00000000;
    /** 为创建的页面 */
    int CreatedTrip=0x00000001;
    /** 通过Search创建 */
    int AddNewCity=0x00000002;
    /** 点击修改后 */
    int ModifiedTrip=0x00000004;
    /** 未修改 */
    int Unmodifed=0x00000008;

    int AddPoi2Trip=0x00000010;

    int AddCity2Trip=0x00000020;

    int Share_ChatGroup=0x00000040;

    int AddCity2NewTrip=0x00000080;

    int AddPoi2NewTrip=0x00000100;
}
