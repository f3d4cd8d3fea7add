package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地向导页标题下的地点选择弹窗
 */
public class LocalGuideSeletcedPopView extends PopupWindow {

    private final List<String> mData = new ArrayList<String>();
    private final ArrayAdapter<String> mAdapter;
    private LocalGuideSeletcedListener mListener;

    public LocalGuideSeletcedPopView(Context context, List<String> data) {
        super(context);
        if (data != null) {
            mData.addAll(data);
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mListener != null) {
                    mListener.onSeletced(position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (300 * context.getResources().getDisplayMetrics().density));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(LocalGuideSeletcedListener listener) {
        mListener = listener;
    }

    public void setLvData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void showPop(View anchor) {
        showAsDropDown(anchor);
    }

    public interface LocalGuideSeletcedListener {
        void onSeletced(int index);

        void onLoadMore();
    }
}
