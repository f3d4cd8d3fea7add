/*
 * Binds CityTripBean items to rows that show the city name, a background from the city's first
 * image URL and the date span of the city's day trips. Rows are inflated once and then reused
 * through a holder kept in the row tag.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.travel.bean.CityTripBean;

import java.util.List;

public class CityBrowseAdapter extends SiluBaseAdapter<CityTripBean> {

    public CityBrowseAdapter(Context context, List<CityTripBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_travel_module_city_browse, null);
            viewHolder = new ViewHolder();
            viewHolder.txtCityName = (TextView) convertView.findViewById(R.id.txt_city_browse_city_name);
            viewHolder.txtStartTime = (TextView) convertView.findViewById(R.id.txt_city_browse_start_time);
            viewHolder.imgBg = (SimpleDraweeView) convertView.findViewById(R.id.img_city_browse_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        CityTripBean city = mList.get(position);
        // The name falls back from the Chinese title to the English title to a fixed placeholder,
        // so every bind writes some text into the row.
        if (StringUtils.NotEmpty(city.getCity().getCnTitle())) {
            viewHolder.txtCityName.setText(city.getCity().getCnTitle());
        } else if (StringUtils.NotEmpty(city.getCity().getEnTitle())) {
            viewHolder.txtCityName.setText(city.getCity().getEnTitle());
        } else {
            viewHolder.txtCityName.setText("暂无城市");
        }

        // With no image URLs the background is not touched.
        if (ListUtils.NotEmpty(city.getCity().getImageUrls())) {
            viewHolder.imgBg.setImageURI(Uri.parse(city.getCity().getImageUrls().get(0)));
        }
        // Each day trip date is a string parsed as a long and formatted as month-day. The first
        // and last day trips give the start and end, so trips from 03-05 to 03-08 show
        // "03-05-03-08".
        viewHolder.txtStartTime.setText(StringUtils.NotNull(TimeUtils.Long2String(Long.valueOf(city.getDaytrips().get(0).getDate()), "MM-dd"))
                + "-" + StringUtils.NotNull(TimeUtils.Long2String(Long.valueOf(city.getDaytrips().get(city.getDaytrips().size() - 1).getDate()), "MM-dd")));

        return convertView;
    }

    private static class ViewHolder {
        TextView txtCityName;
        TextView txtStartTime;
        SimpleDraweeView imgBg;
    }
}
