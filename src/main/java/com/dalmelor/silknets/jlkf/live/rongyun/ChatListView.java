/*
 * ListView that can be inflated from XML attributes, adding no behaviour of its own.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChatListView extends ListView {
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
