/*
 * Binds CityTripBean items into editable itinerary rows that show the city name, arrival date and
 * day count, with controls to add or remove a day, edit the time or delete the city. The four
 * click listeners are attached once, when a row is inflated. Each one forwards the clicked row's
 * position, read from the view's tag, to an optional ResultCallBack. Every bind rewrites those
 * tags so recycled rows report their current position. The drag handle is tagged too but gets no
 * listener here.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.interfaces.ResultCallBack;

import java.util.List;

public class ResultAdapter extends SiluBaseAdapter<CityTripBean> {
    /**
     * While this is null, all four taps do nothing.
     */
    private ResultCallBack callBack;

    public void setResultCallBack(ResultCallBack callback) {
        this.callBack = callback;
    }

    public ResultAdapter(Context context, List<CityTripBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_travel_module_dayintrip, null);
            viewHolder = new ViewHolder();
            viewHolder.txtCityName = (TextView) convertView.findViewById(R.id.txt_dayintrip_city_name);
            viewHolder.imgDrag = (ImageView) convertView.findViewById(R.id.img_dayintrip_drag_city);
            viewHolder.txtArrivedTime = (TextView) convertView.findViewById(R.id.txt_dayintrip_arrived_time);
            viewHolder.txtDays = (TextView) convertView.findViewById(R.id.txt_dayintrip_city_current_days);
            viewHolder.imgAddDays = (ImageView) convertView.findViewById(R.id.img_dayintrip_add_city_days);
            viewHolder.imgSubDays = (ImageView) convertView.findViewById(R.id.img_dayintrip_sub_city_days);
            viewHolder.imgRubbish = (ImageView) convertView.findViewById(R.id.img_dayintrip_rubbish);

            viewHolder.imgAddDays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // The position comes from the tag written in the binding section below;
                        // the callback decides what adding a day means.
                        int pos = (Integer) v.getTag();
                        callBack.onAdded(pos);
                    }
                }
            });

            viewHolder.imgSubDays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        int pos = (Integer) v.getTag();
                        // Same pattern: the callback receives only a position, never the
                        // CityTripBean itself.
                        callBack.onSubed(pos);
                    }
                }
            });

            viewHolder.txtArrivedTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        int pos = (Integer) v.getTag();
                        callBack.onEditTime(pos);
                    }
                }
            });

            viewHolder.imgRubbish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        int pos = (Integer) v.getTag();
                        callBack.onDeleted(pos);
                    }
                }
            });

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every tagged view must be retagged here before it can be tapped, or listeners from a
        // reused row would report the old position.
        viewHolder.imgDrag.setTag(position);
        viewHolder.imgAddDays.setTag(position);
        viewHolder.imgSubDays.setTag(position);
        viewHolder.imgRubbish.setTag(position);
        viewHolder.txtArrivedTime.setTag(position);

        // The name falls back from the Chinese title to the English title to a fixed placeholder.
        CityTripBean itemData = getItemData(position);
        if (StringUtils.NotEmpty(itemData.getCity().getCnTitle())) {
            viewHolder.txtCityName.setText(StringUtils.NotNull(itemData.getCity().getCnTitle()));
        } else if (StringUtils.NotEmpty(itemData.getCity().getEnTitle())) {
            viewHolder.txtCityName.setText(StringUtils.NotNull(itemData.getCity().getEnTitle()));
        } else {
            viewHolder.txtCityName.setText("暂无");
        }
        // Only the first day trip's date is used as the arrival time; it is a string that is
        // parsed as a long before formatting.
        if (StringUtils.NotEmpty(itemData.getDaytrips().get(0).getDate())) {
            String time = TimeUtils.Long2String(Long.valueOf(itemData.getDaytrips().get(0).getDate()),"yyyy-MM-dd");
            SpannableString spannableString = new SpannableString(time+"  到达");
            // Characters 0 to 10 cover the date, because the pattern yyyy-MM-dd always formats to
            // exactly 10 characters. The two spaces and the arrival label after it stay uncolored.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dominant)),0,10,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.txtArrivedTime.setText(spannableString);
        } else {
            viewHolder.txtArrivedTime.setText("未知");
        }

        // The day count equals the number of day trips, so 3 entries show "3" followed by the day
        // suffix.
        viewHolder.txtDays.setText(String.valueOf(itemData.getDaytrips().size()) + "天");
        return convertView;
    }

    private static class ViewHolder {
        public TextView txtCityName;
        public TextView txtArrivedTime;
        public ImageView imgDrag;
        public TextView txtDays;
        public ImageView imgSubDays;
        public ImageView imgAddDays;
        public ImageView imgRubbish;
    }
}
