/*
 * Backs the search-result list: each CityInfoBean row shows its Chinese title and an arrow image
 * whose visibility depends on whether the item has a non-empty first path. The list is replaced
 * wholesale through onNotyfyNewData followed by notifyDataSetChanged, and rows are recycled
 * through a view holder kept in each view's tag.
 */
package com.dalmelor.silknets.common.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.picker.model.CityInfoBean;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市组件
 *
 */
public class GlobalSearchAdapter extends BaseAdapter {

    private List<CityInfoBean> mCities;
    private Context mContext;
    private LayoutInflater inflater;
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;

    private static final int VIEW_TYPE_COUNT = 2;
    private OnCityClickListener onCityClickListener;

    public GlobalSearchAdapter(Context mContext, List<CityInfoBean> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        this.inflater = LayoutInflater.from(mContext);
        // A null list becomes an empty one so getCount starts at 0; the else branch reassigns the
        // same reference.
        if(this.mCities == null){
            this.mCities =  new ArrayList<>();
        }else {
            this.mCities = mCities;
        }
    }


    /**
     * Null data is accepted: getCount then reports 0 and getItem returns null.
     */
    public void onNotyfyNewData(List<CityInfoBean> data) {
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        mCities.clear();
        this.mCities = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityInfoBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CityViewHolder holder;
        // A holder is built only with a fresh inflation; recycled views take it back from the tag,
        // so both view ids must exist in item_search_city_listview.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_city_listview, parent, false);
            holder = new CityViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_search_city_tv);
            holder.arraw = (ImageView) convertView.findViewById(R.id.item_search_city_iv);

            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        final CityInfoBean cityInfoBean = mCities.get(position);
        holder.name.setText(cityInfoBean.getCn_title());

        // The arrow is hidden when the first path is a non-empty string and shown when paths are
        // null, empty, start with null or start with an empty string. Example: paths ["x"] gives
        // INVISIBLE and [] gives VISIBLE. INVISIBLE still reserves the image's space in the row.
        if (cityInfoBean.getPaths() != null && cityInfoBean.getPaths().size() > 0 && cityInfoBean.getPaths().get(0) != null && !StringUtils.isEmpty(cityInfoBean.getPaths().get(0))) {
            holder.arraw.setVisibility(View.INVISIBLE);
        } else {
            holder.arraw.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    public static class CityViewHolder {
        TextView name;
        ImageView arraw;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String id, String path, String name);

        void onLocateClick();
    }

}
