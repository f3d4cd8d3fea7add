/*
 * List adapter that shows each Province's name in a row inflated from item_book_module_hotel_city.
 * Rows are recycled through a ViewHolder kept in the view tag. setData swaps in the whole list and
 * refreshes the view, and a null list counts as empty.
 */
package com.dalmelor.silknets.booking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.booking.bean.Province;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    private List<Province> provinceList;

    private Context context;

    public ProvinceAdapter(Context context, List<Province> provinces) {
        provinceList = provinces;
        this.context = context;
    }

    public void setData(List<Province> list) {
        provinceList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return provinceList == null ? 0 : provinceList.size();
    }

    @Override
    public Object getItem(int position) {
        return provinceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the current list order and change after
        // setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row's root are not applied.
            convertView = View.inflate(context, R.layout.item_book_module_hotel_city, null);
            viewHolder = new ViewHolder();
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_province);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null name leaves a recycled row showing its previous text.
        if (provinceList.get(position).getName() != null) {
            viewHolder.txtName.setText(provinceList.get(position).getName());
        }

        return convertView;
    }

    class ViewHolder {
        public TextView txtName;
    }

}
