package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.FrescoUtils;

import java.util.List;

/**
 * 所有图片的宫格适配器
 */
public class AllPictureAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public AllPictureAdapter(Context context, List<String> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_module_comment_picture, parent, false);
        }
        SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.img_comment_picture);
        String url = mList.get(position);
        if (!TextUtils.isEmpty(url)) {
            img.setController(FrescoUtils.getDraweeCountrollerByDp(mContext, url, img, 110, 110));
        }
        return convertView;
    }
}
