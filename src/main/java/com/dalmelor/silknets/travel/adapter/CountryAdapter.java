/*
 * Binds Country items to rows that show the country's Chinese title over a background from the
 * first entry of its image URL array. Rows are inflated once with LayoutInflater and then reused
 * through the holder stored in the row tag.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.utils.ArrayUtils;
import com.dalmelor.silknets.travel.bean.Country;

import java.util.List;

public class CountryAdapter extends SiluBaseAdapter<Country> {

    public CountryAdapter(Context context, List<Country> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderCountry viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolderCountry();
            // Inflated with a null parent, so the layout params on the XML root are not applied by
            // the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_travel_module_list_selected_country, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.txt_country_name);
            viewHolder.imgBg = (SimpleDraweeView) convertView.findViewById(R.id.img_selected_country_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderCountry) convertView.getTag();
        }

        final Country country = mList.get(position);
        // When the array is empty, the background is not touched.
        if (ArrayUtils.NotEmpty(country.image_urls)) {
            viewHolder.imgBg.setImageURI(Uri.parse(country.image_urls[0]));
        }

        // The Chinese title is set on every bind, even when it is null or empty.
        viewHolder.name.setText(country.cn_title);
        return convertView;
    }

    private static class ViewHolderCountry {
        public TextView name;
        public SimpleDraweeView imgBg;
    }
}
