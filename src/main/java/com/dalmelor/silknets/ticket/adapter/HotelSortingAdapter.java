/*
 * Lists sort option labels and highlights the one currently chosen in a shared SearchHotel bean.
 * getView recycles rows through a ViewHolder stored as the view's tag. It reads the bean's sort
 * index on every call and passes it to fillValue, so changing the bean and refreshing the list
 * moves the highlight without rebuilding the adapter.
 */
package com.dalmelor.silknets.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.ticket.bean.SearchHotel;

import java.util.List;

public class HotelSortingAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private SearchHotel searchHotel;
    /**
     * Copy of the bean's sort index, refreshed in each getView call; -1 means no option is chosen.
     */
    int sortBy;

    public HotelSortingAdapter(Context context, List<String> list, SearchHotel searchHotel) {
        this.context = context;
        this.list = list;
        this.searchHotel = searchHotel;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled row reuses the holder stored on it; only new rows are inflated and have their
        // views looked up.
        if (convertView != null) {
            viewHolder = (ViewHolder)convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context)
                                        .inflate(R.layout.item_ticket_hotel_sorting, null);
            viewHolder = new ViewHolder();

            viewHolder.txtHotelSorting = (TextView)convertView.findViewById(R.id.txt_hotel_sorting);

            viewHolder.imgHotelSorting = (ImageView)convertView.findViewById(R.id.img_hotel_sorting);

            convertView.setTag(viewHolder);
        }

        sortBy = searchHotel.getSortBy();

        fillValue(position, viewHolder);

        return convertView;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        viewHolder.txtHotelSorting.setText(list.get(position));

        // When sortBy is -1, no colour or icon is set, so the row keeps whatever styling its view
        // already had.
        if (sortBy != -1) {
            // The index is compared with the row position, so for example sortBy 2 highlights the
            // third label and shows its icon, while every other row is reset to plain styling.
            if (sortBy == position) {
                viewHolder.txtHotelSorting.setTextColor(context.getResources()
                                                               .getColor(R.color.dominant));
                viewHolder.txtHotelSorting.setBackgroundResource(R.color.choosebackground);
                viewHolder.imgHotelSorting.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtHotelSorting.setTextColor(context.getResources()
                                                               .getColor(R.color.title));
                viewHolder.txtHotelSorting.setBackgroundResource(R.color.white);
                viewHolder.imgHotelSorting.setVisibility(View.GONE);
            }
        }
    }

    /* inner class ViewHolder */
    public static class ViewHolder {
        private TextView txtHotelSorting;
        //选择条件
        private ImageView imgHotelSorting;

    }
}
