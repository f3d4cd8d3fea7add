/*
 * Adapter that shows one city name per row from a list of HotelCity, caching the row's TextView in
 * a ViewHolder tag. setData replaces the list reference and refreshes, and a null list counts as
 * zero rows.
 */
package com.dalmelor.silknets.booking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.booking.bean.HotelCity;

import java.util.List;

public class HotelCityAdapter extends BaseAdapter {
    private List<HotelCity> hotelCityList;

    private Context context;

    public HotelCityAdapter(Context context, List<HotelCity> provinces) {
        hotelCityList = provinces;
        this.context = context;
    }

    public void setData(List<HotelCity> list) {
        hotelCityList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotelCityList == null ? 0 : hotelCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelCityList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are only positions, so they shift whenever setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_book_module_hotel_city, null);
            viewHolder = new ViewHolder();
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_province);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Text is set only for a non-null name; for a recycled row with a null name, the text from
        // its earlier position stays.
        if (hotelCityList.get(position).getName() != null) {
            viewHolder.txtName.setText(hotelCityList.get(position).getName());
        }

        return convertView;
    }


    /**
     * Caches the name view so that recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView txtName;
    }

}
