package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.common.bean.ShareIconBean;

import java.util.List;

/**
 * 分享面板的平台宫格: 图标在上,名称在下
 */
public class ShareToPlatformAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShareIconBean> mList;

    public ShareToPlatformAdapter(Context context, List<ShareIconBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setCompoundDrawablePadding(padding / 2);
            textView.setTextSize(12);
        }
        ShareIconBean bean = mList.get(position);
        textView.setText(bean.getName());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, bean.getIconId(), 0, 0);
        return textView;
    }
}
