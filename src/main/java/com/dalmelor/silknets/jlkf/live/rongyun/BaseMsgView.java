/*
 * Base for RelativeLayout views that each display one chat message; subclasses render whatever
 * MessageContent setContent receives.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

/**
 * 消息视图基类
 */
public abstract class BaseMsgView extends RelativeLayout {
    public BaseMsgView(Context context) {
        super(context);
    }
    public abstract void setContent(MessageContent content);
}
