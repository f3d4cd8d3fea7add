/*
 * Immutable pair of an int type and a payload; the protected constructor limits creation to
 * subclasses and this package.
 */
package com.dalmelor.silknets.base.actions;

/**
 * Action基类: 一个int类型标识和一份数据
 */
public class Action<T> {

    private final int type;

    private final T data;

    protected Action(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
