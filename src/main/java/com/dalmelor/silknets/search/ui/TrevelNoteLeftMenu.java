/*
 * Builds a vertical list of place names inside a scroll view, with one ItemTravelNotePosI per
 * entry and a thin colored bar between neighbors. Each row's tag holds its index into the stored
 * array. A click uses that index to pass the entry's id to an activity started by action name.
 * setData fills the list and keeps the array for those clicks.
 */
package com.dalmelor.silknets.search.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.search.bean.TravelNoteInfo;

public class TrevelNoteLeftMenu extends LinearLayout {

    private static final String TAG = "TrevelNoteLeftMenu";
    private View mRootview;
    private ScrollView scrollTravelNoteList;
    private LinearLayout linearContainer;
    private Context mContext;

    /**
     * This array is read when a row is clicked, not when it is built, so it must still hold the
     * array whose indexes the tags refer to.
     */
    private TravelNoteInfo.Poi[] mData;

    public TrevelNoteLeftMenu(Context context) {
        super(context);
        initView(context);
    }

    public TrevelNoteLeftMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrevelNoteLeftMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRootview = LayoutInflater.from(context).inflate(R.layout.layout_travel_note_left_menu, this, true);
        scrollTravelNoteList = (ScrollView) mRootview.findViewById(R.id.scroll_travel_note_list);
        linearContainer = (LinearLayout) mRootview.findViewById(R.id.linearContainer);

        mContext = context;
    }

    /**
     * Children go into the inner container, not directly into this view.
     */
    public void addItem(View view) {
        linearContainer.addView(view);
    }

    /**
     * Earlier children are not removed, so a second call appends after the old rows. A null array
     * throws, and an empty one adds nothing.
     */
    public void setData(TravelNoteInfo.Poi[] Data) {
        mData = Data;

        for (int i = 0; i < mData.length; i++){
            ItemTravelNotePosI itemView = new ItemTravelNotePosI(mContext);
            itemView.setTxtTravelNotePos(mData[i].name);
            // The index tag is how the shared click code finds which entry was tapped.
            itemView.setTag(i);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d(TAG, "travel note item is clicked");
                    Intent intent = new Intent();
                    intent.setAction("common.activity.POIDetailsActivity");
                    // Starts the activity registered for this action, passing the entry's id as
                    // the "Id" extra.
                    intent.putExtra("Id", mData[(int)v.getTag()].id);
                    mContext.startActivity(intent);
                }
            });
            addItem(itemView);
            // No separator follows the last row: three entries give five children, in the order
            // row, bar, row, bar, row.
            if (i == mData.length - 1){
                break;
            }
            View viewLine = new View(mContext);
            // Each separator is 2 dp wide and 30 dp tall, with a 10 dp left margin and 5 dp of
            // margin above and below.
            LayoutParams params = new LayoutParams(DensityUtil.dip2px(mContext, 2), DensityUtil.dip2px(mContext, 30));
            params.leftMargin = DensityUtil.dip2px(mContext, 10);
            params.topMargin = DensityUtil.dip2px(mContext, 5);
            params.bottomMargin = DensityUtil.dip2px(mContext, 5);

            viewLine.setLayoutParams(params);
            viewLine.setBackgroundResource(R.color.dominant);
            addItem(viewLine);
        }
    }
}
