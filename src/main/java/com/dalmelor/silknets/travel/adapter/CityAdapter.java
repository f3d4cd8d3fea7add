/*
 * Binds a list of City items to rows that show the Chinese title and a selection icon, and reports
 * a tap on that icon to a registered CallBack. Each row's icon carries its current position as a
 * tag, so the one click listener made with a row still finds the right city after the row is
 * recycled for another position.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.travel.bean.City;

import java.util.List;

public class CityAdapter extends SiluBaseAdapter<City> {
    /**
     * Optional listener; while it is null, icon taps are ignored.
     */
    private CallBack callBack;

    public interface CallBack {
        void addCity(City city);
    }

    public CityAdapter(Context context, List<City> mList) {
        super(context, mList);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A row is inflated and wired only once; recycled rows reuse the holder stored in the
            // row's tag.
            convertView = View.inflate(mContext, R.layout.item_travel_module_list_selected_city_info, null);

            viewHolder.txtCityName = (TextView) convertView.findViewById(R.id.txt_bottom_city_name);
            viewHolder.imgSelectedIcon = (ImageView) convertView.findViewById(R.id.img_city_selected);
            viewHolder.imgSelectedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position stored by the latest bind, not the position the row had
                    // when this listener was created.
                    int pos = (Integer) v.getTag();
                    City city = getItemData(pos);
                    if (CityAdapter.this.callBack != null) {
                        CityAdapter.this.callBack.addCity(city);
                    }
                }
            });

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Refreshed on every bind so a recycled row reports its new position; a row moved from
        // position 2 to 7 then hands over city 7.
        viewHolder.imgSelectedIcon.setTag(position);
        final City cityInfo = mList.get(position);
        // Text is set only when the Chinese title is non-empty.
        if (!TextUtils.isEmpty(cityInfo.getCnTitle())) {
            viewHolder.txtCityName.setText(cityInfo.getCnTitle());
        }
        return convertView;
    }

    private static class ViewHolder {
        public TextView txtCityName;  //城市名
        public ImageView imgSelectedIcon;  //城市选择标志
    }
}
