/*
 * Backs a ListView of CityInfoBean entries, showing each Chinese title with a letter header above
 * the first item of each run of equal first pinyin letters. initPYMap walks the list once and
 * records, for each letter, the position where its run starts; getLetterPosition serves those
 * positions to an index bar. getView makes the same header decision row by row by comparing a
 * row's letter with its predecessor's. Headers and index entries assume same-letter items sit next
 * to each other, so an unsorted list yields one header per run. onNotyfyNewData swaps the list and
 * rebuilds the index before notifyDataSetChanged so lookups and rows agree.
 */
package com.dalmelor.silknets.common.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.citypicker.model.LocateState;
import com.dalmelor.silknets.citypicker.utils.PinyinUtils;
import com.dalmelor.silknets.common.picker.model.CityInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市组件
 *
 */
public class GlobalCountryAdapter extends BaseAdapter {

    private List<CityInfoBean> mCities;
    private Context mContext;
    // 定位状态
    private String locatedCity;
    private int locateState = LocateState.LOCATING;
    private LayoutInflater inflater;
    /**
     * Maps a first letter to the position of the first item of its run. If a letter appears in two
     * separate runs, the later start wins because put overwrites.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Sized to the item count, this holds the letter only at positions that start a run and null
     * everywhere else.
     */
    private String[] sections;

    private static final int VIEW_TYPE_COUNT = 2;
    private OnCityClickListener onCityClickListener;
    // 字母表顺序的容器
    private ArrayList<String> sectionList = new ArrayList<>();

    public GlobalCountryAdapter(Context mContext, List<CityInfoBean> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        this.inflater = LayoutInflater.from(mContext);
        if(mCities == null){
            new ArrayList<>();
        }
        initPYMap();
    }

    /**
     * 初始化字母表
     */
    private void initPYMap() {
        // A null list yields an empty map, array and sectionList, so getLetterPosition returns -1
        // for every letter.
        int count;
        if (mCities == null) {
            count = 0;
        } else {
            count = mCities.size();
        }
        letterIndexes = new HashMap<>();
        sections = new String[count];
        sectionList.clear();
        for (int i = 0; i < count; i++) {
            String currentLetter = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());
            sectionList.add(currentLetter);
            // Example: pinyins "beijing", "baoding", "chengdu" give B, B, C. At i=0, B differs
            // from "" and maps to 0; i=1 matches its predecessor and is skipped; at i=2, C maps to
            // 2.
            String previousLetter = i >= 1 ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, i);
                sections[i] = currentLetter;
            }
        }
    }

    public ArrayList<String> getSectionList() {
        return sectionList;
    }

    /**
     * Returns -1 for a letter with no items, so a caller can tell a missing letter from position
     * 0.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    /**
     * Passing null leaves the adapter empty, because initPYMap and getCount both treat a null list
     * as zero items.
     */
    public void onNotyfyNewData(List<CityInfoBean> data) {
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        mCities.clear();
        this.mCities = data;

        initPYMap();
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every later row gets type 1, which matches VIEW_TYPE_COUNT of
        // 2; both types inflate the same layout.
        return position >= 1 ? 1 : position;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
            holder = new CityViewHolder();

            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);

            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        // Indexes mCities directly, which holds because ListView only asks for positions below
        // getCount.
        final CityInfoBean cityInfoBean = mCities.get(position);
        holder.name.setText(cityInfoBean.getCn_title());

        String currentLetter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
        String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
        // Visibility is set explicitly in both branches because a recycled view may still show the
        // header from the row it last displayed.
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentLetter);
        } else {
            holder.letter.setVisibility(View.GONE);
        }

        //handle specially

        if (position == 0) {
            // Forces the header on the first row whatever the comparison above decided.
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentLetter);
        }

        // A new listener is attached on every bind and captures this row's bean, so a recycled
        // view reports the item it currently shows.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    String pStr = "";
                    // The path passed on is the first entry of getPaths, or "" when the paths are
                    // null or empty.
                    if (cityInfoBean.getPaths() != null && !cityInfoBean.getPaths().isEmpty()) {
                        pStr = cityInfoBean.getPaths().get(0);
                    }
                    onCityClickListener.onCityClick(cityInfoBean.getId(), pStr, cityInfoBean.getCn_title());
                }
            }
        });

        return convertView;
    }

    public static class CityViewHolder {
        TextView name;
        TextView letter;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * This adapter calls only onCityClick; onLocateClick is declared for implementers.
     */
    public interface OnCityClickListener {
        void onCityClick(String id, String path, String name);

        void onLocateClick();
    }
}
