/*
 * Feeds a list-backed widget with recommended travel-note rows, each showing a cover image, a
 * title and a "nation / N 图" info line. setData swaps the list and notifies the widget, and
 * getCount and getItem treat a null list as empty. getView inflates a row only once, keeps its
 * three views in a holder stored as the row's tag, and rebinds that holder on every call.
 */
package com.dalmelor.silknets.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.bean.Recomments;

import java.util.List;

/**
 * 推荐旅记适配
 */

public class TravelNoteAdapter extends BaseAdapter {
    private static final String TAG = TravelNoteAdapter.class.getSimpleName();

    /**
     * May be null; getCount then reports 0, so getView is not asked for any row.
     */
    private List<Recomments.RecommendedItemsEntity> list;
    private Context mContext;

    public TravelNoteAdapter(Context mContext, List<Recomments.RecommendedItemsEntity> list) {
        this.mContext = mContext;
        this.list = list;

    }

    /**
     * Keeps the given reference as it is and notifies, so the widget asks getCount and getView
     * again.
     */
    public void setData(List<Recomments.RecommendedItemsEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions rather than items, so after setData the same id can stand for a
        // different entry.
        return position;
    }

    //旅行推荐
    ViewHolderTravel mViewHolderTravel = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; its views are looked up once
        // and cached in the tag, so later calls skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_home_module_recommen_travel, null);
            mViewHolderTravel = new ViewHolderTravel();
            mViewHolderTravel.img_travel_bg = (SimpleDraweeView) convertView.findViewById(R.id.img_recommen_travel);
            mViewHolderTravel.txt_travel_name = (TextView) convertView.findViewById(R.id.txt_recommen_travel_name);
            mViewHolderTravel.txt_travel_info = (TextView) convertView.findViewById(R.id.txt_recommen_travel_info);
            convertView.setTag(mViewHolderTravel);
        } else {
            mViewHolderTravel = (ViewHolderTravel) convertView.getTag();
        }
        Recomments.RecommendedItemsEntity recommendEntity = list.get(position);
        if (recommendEntity != null && recommendEntity.object != null) {
            // With no images the cover and info line are cleared, so a recycled row does not keep
            // the previous item's picture and info.
            if (recommendEntity.object.image_urls.size() > 0) {//如果小于1不加载封面图片
                mViewHolderTravel.img_travel_bg.setImageURI(Uri.parse(recommendEntity.object.image_urls.get(0)));//封面图片
                mViewHolderTravel.txt_travel_name.setText(list.get(position).object.cn_title);//封面标题
                // Example: nation "Japan" with 3 image URLs gives the info text "Japan / 3 图".
                mViewHolderTravel.txt_travel_info.setText(list.get(position).object.nation + " / " + list.get(position).object.image_urls.size() + " 图");//封面信息
            } else {
                mViewHolderTravel.img_travel_bg.setImageURI((Uri) null);
                mViewHolderTravel.txt_travel_info.setText("");
            }

            // The title is set whichever branch ran, so an item without images still shows its
            // title.
            mViewHolderTravel.txt_travel_name.setText(list.get(position).object.cn_title);//封面标题
        }

        return convertView;
    }

    //旅行推荐
    private static class ViewHolderTravel {
        public SimpleDraweeView img_travel_bg;//背景
        public TextView txt_travel_name;//标题
        public TextView txt_travel_info;//图片信息
    }
}
