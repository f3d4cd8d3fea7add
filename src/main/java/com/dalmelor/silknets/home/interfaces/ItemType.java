/*
 * Shared int constants naming four item kinds, numbered 0 through 3.
 */
package com.dalmelor.silknets.home.interfaces;

/**
 * 接口定义资源目的地 游记 文件夹类型
 */

public interface ItemType {
    int DEST = 0;
    int NOTE = 1;
    int LABEL = 2;
    int TRIP = 3;
}
