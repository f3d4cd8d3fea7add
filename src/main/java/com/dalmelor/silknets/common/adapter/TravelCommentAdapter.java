package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.bean.Comments;

import java.util.List;

/**
 * 游记点评列表: 游记点评没有评分和图片
 */
public class TravelCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Comments> mList;

    public TravelCommentAdapter(Context context, List<Comments> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<Comments> list) {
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
        AllCommentAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_module_comment, parent, false);
            holder = new AllCommentAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AllCommentAdapter.ViewHolder) convertView.getTag();
        }
        holder.bind(mContext, mList.get(position), false);
        return convertView;
    }
}
