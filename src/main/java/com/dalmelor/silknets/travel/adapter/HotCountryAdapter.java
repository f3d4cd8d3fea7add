/*
 * Binds City items into hot-city rows with an image, the Chinese title and a selected marker.
 * Tapping an unselected city posts that City on the default RxBus, marks it selected and redraws.
 * After the redraw its marker shows and its tap listener is gone, so a city already marked is not
 * posted again from its row. An extra image view is shown only on the last row.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.travel.bean.City;

import java.util.List;

public class HotCountryAdapter extends SiluBaseAdapter<City> {

    public HotCountryAdapter(Context context, List<City> mList) {
        super(context, mList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderHotCity viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolderHotCity();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_travel_module_hot_city, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.hot_city_name_tv);
            viewHolder.imgBg = (SimpleDraweeView) convertView.findViewById(R.id.img_hot_city_bg);
            viewHolder.img= (ImageView) convertView.findViewById(R.id.hot_city_blank);
            viewHolder.isSelectCityiV= (ImageView) convertView.findViewById(R.id.hot_city_selected_iv);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderHotCity) convertView.getTag();
        }
        City city=mList.get(position);
        // Null entries skip the content binding; the last-row check below still runs.
        if(city!=null){

            if (city.getImageUrls()!=null&&city.getImageUrls().size() > 0) {
                viewHolder.imgBg.setImageURI(Uri.parse(city.getImageUrls().get(0)));
            } else {
                // Clears the image explicitly so a recycled row does not show the previous city's
                // picture.
                viewHolder.imgBg.setImageURI((Uri) null);
            }
            viewHolder.name.setText(city.getCnTitle());

            if(city.isSeletable()){
                viewHolder.isSelectCityiV.setVisibility(View.VISIBLE);
                // Selected rows get no click listener, which also drops any listener a recycled
                // row carried.
                convertView.setOnClickListener(null);
            }
            else {
                viewHolder.isSelectCityiV.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is rebuilt on every bind, so the captured position matches
                        // this row's current item.
                        RxBus.getDefault().post(mList.get(position));
                        mList.get(position).setSeletable(true);
                        // The redraw rebinds this row as selected, which shows the marker and
                        // removes the listener.
                        notifyDataSetChanged();
                    }
                });
            }



        }


        // With 6 cities only position 5 shows the extra image; every other row hides it.
        if(position==this.mList.size()-1){
            viewHolder.img.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.img.setVisibility(View.GONE);
        }




        return convertView;
    }

    private static class ViewHolderHotCity {
        public TextView name;
        public SimpleDraweeView imgBg;
        public ImageView img;
        public ImageView isSelectCityiV;
    }
}
