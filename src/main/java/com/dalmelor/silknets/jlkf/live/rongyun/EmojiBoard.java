/*
 * Panel with a seven-column grid that lists every emoji in EmojiManager.EMOJIS, followed by one
 * delete key. A tap passes the item's code, or DELETE for that key, to the listener; InputPanel
 * inserts these codes into its field.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表情面板: a grid of the emoji EmojiManager knows, with a delete key ("/DEL") at the end.
 */
public class EmojiBoard extends LinearLayout {

    public interface OnEmojiItemClickListener {
        void onClick(String code);
    }

    /**
     * Code of the delete key; listeners compare against this value, not against the glyph shown on
     * the key.
     */
    public static final String DELETE = "/DEL";

    private OnEmojiItemClickListener itemClickListener;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The entries are copied into a new list because Arrays.asList is fixed-size and add would
        // throw.
        final List<String> items = new ArrayList<>(Arrays.asList(EmojiManager.EMOJIS));
        items.add(DELETE);
        GridView grid = new GridView(context);
        // With 24 emoji plus delete, the 25 cells fill four rows of seven, the last row partly.
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                // The delete key shows a symbol instead of its code, while emoji cells show the
                // code itself.
                tv.setText(DELETE.equals(items.get(position)) ? "\u232B" : items.get(position));
                return tv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are dropped while no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onClick(items.get(position));
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
