/*
 * Builds one row for a list of travel note places. It inflates a layout into itself and exposes
 * the single text view: a setter puts in the place name, and a getter lets callers read or style
 * the view directly.
 */
package com.dalmelor.silknets.search.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

public class ItemTravelNotePosI extends LinearLayout {

    private View mRootView;
    private TextView txtTravelNotePos;

    public ItemTravelNotePosI(Context context) {
        super(context);
        initView(context);
    }

    public ItemTravelNotePosI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemTravelNotePosI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated content becomes children of this view and inflate
        // returns this view itself.
        mRootView = LayoutInflater.from(context)
                .inflate(R.layout.item_travel_note_position_search, this, true);

        txtTravelNotePos = (TextView) mRootView.findViewById(R.id.txt_travelnote_pos);
    }

    public void setTxtTravelNotePos(String name){
        txtTravelNotePos.setText(name);
    }

    public TextView getTextNote(){
        return txtTravelNotePos;
    }
}
