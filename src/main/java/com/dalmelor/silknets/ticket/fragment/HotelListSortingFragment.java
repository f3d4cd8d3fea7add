/*
 * Builds a plain white ListView of the five sort options at runtime and binds it through
 * HotelSortingAdapter together with the shared SearchHotel. A tap stores the tapped position as
 * sortBy, redraws the list from that new value, and then reports to the callback. The next step
 * after that is left to the owner.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalmelor.silknets.ticket.adapter.HotelSortingAdapter;
import com.dalmelor.silknets.ticket.bean.SearchHotel;

import java.util.Arrays;
import java.util.List;

/**
 * 酒店列表排序: the first drop-down menu of the hotel result list. A tap on an option writes its
 * index into the shared SearchHotel as sortBy and reports true.
 */
public class HotelListSortingFragment extends Fragment {

    /**
     * Option order matches the sortBy codes 0..4.
     */
    private List<String> sortList = Arrays.asList("综合排序", "好评优先", "距离优先", "价格从低到高", "价格从高到低");
    private SearchHotel searchHotel;
    private Context context;
    private HotelListSorting hotelListSorting;
    private HotelSortingAdapter adapter;

    public HotelListSortingFragment() {
    }

    /**
     * The context, the shared SearchHotel and the callback are handed in here; the no-argument
     * constructor leaves all three null.
     */
    public HotelListSortingFragment(Context context, SearchHotel searchHotel, HotelListSorting hotelListSorting) {
        this.context = context;
        this.searchHotel = searchHotel;
        this.hotelListSorting = hotelListSorting;
    }

    /**
     * Called with true after an option has been written into searchHotel.
     */
    public interface HotelListSorting {
        void isOk(boolean isScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the host activity when no context was passed in.
        if (context == null) {
            context = getActivity();
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new HotelSortingAdapter(context, sortList, searchHotel);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps straight to the sortBy code, so reordering sortList
                // changes what each code means; for example, a tap on the fourth row writes 3,
                // which is 价格从低到高.
                searchHotel.setSortBy(position);
                adapter.notifyDataSetChanged();
                // The callback is optional; without it, the choice is still stored in searchHotel.
                if (hotelListSorting != null) {
                    hotelListSorting.isOk(true);
                }
            }
        });
        return listView;
    }
}
