/*
 * Adapter for a list of HotelListResult rows, each showing an image, name, price, address, a
 * five-icon score, the numeric score and a star-rate label. getView reuses recycled rows through a
 * ViewHolder kept as the view tag. A row click opens HotelDetailsFragment through the shared
 * PageManager, with the hotel's id. setData swaps in the caller's list reference and refreshes.
 */
package com.dalmelor.silknets.booking.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.ticket.bean.HotelListResult;
import com.dalmelor.silknets.ticket.fragment.HotelDetailsFragment;

import java.util.List;

// hotel 适配器类
public class HotelAdapter extends BaseAdapter {
    private Context context;
    private List<HotelListResult> hotelList;
    private PageManager mPageManager;


    public HotelAdapter(Context context, List<HotelListResult> list, PageManager mPageManager) {
        this.context = context;
        hotelList = list;
        this.mPageManager = mPageManager;
    }

    public void setData(List<HotelListResult> list) {
        hotelList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested; getItem itself has no such guard.
        return hotelList == null ? 0 : hotelList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its children are looked up once. A recycled row reuses the
        // holder from its tag, so each field below must be set again for every position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_book_module_searh_hotel, null);
            viewHolder = new ViewHolder();
            viewHolder.imgPOI = (SimpleDraweeView) convertView.findViewById(R.id.img_poi_select);
            viewHolder.textCnTitle = (TextView) convertView.findViewById(R.id.txt_cnTitle);
            viewHolder.textCnPrice = (TextView) convertView.findViewById(R.id.txt_cnprice);
            viewHolder.textAdress = (TextView) convertView.findViewById(R.id.txt_cnAdress);
            viewHolder.imgLevelLightOne = (ImageView) convertView.findViewById(R.id.img_level_light_one);
            viewHolder.imgLevelLightTwo = (ImageView) convertView.findViewById(R.id.img_level_light_two);
            viewHolder.imgLevelLightThree = (ImageView) convertView.findViewById(R.id.img_level_light_three);
            viewHolder.imgLevelLightFour = (ImageView) convertView.findViewById(R.id.img_level_light_four);
            viewHolder.imgLevelLightFive = (ImageView) convertView.findViewById(R.id.img_level_light_five);
            viewHolder.textcommentPoint = (TextView) convertView.findViewById(R.id.text_hotel_commentPoint);
            viewHolder.textStarRate = (TextView) convertView.findViewById(R.id.text_hotel_StarRate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HotelListResult hotel = hotelList.get(position);

        // Only a non-empty imgUrl is parsed into a Uri and handed to the drawee view.
        if (!hotel.imgUrl.isEmpty()) {
            viewHolder.imgPOI.setImageURI(Uri.parse(hotel.imgUrl));
        }
        viewHolder.textCnTitle.setText(hotel.HotelName);
        viewHolder.textCnPrice.setText(hotel.price);
        viewHolder.textAdress.setText(hotel.address);
        double commentPoint = hotel.CommentPoint;// 评分
        int StarRate = hotel.StarRate;// 星级


        // All five icons are reset to the placeholder first, because a recycled row may still show
        // lit icons from an earlier position.
        viewHolder.imgLevelLightOne.setImageResource(R.drawable.placeholder_image);
        viewHolder.imgLevelLightTwo.setImageResource(R.drawable.placeholder_image);
        viewHolder.imgLevelLightThree.setImageResource(R.drawable.placeholder_image);
        viewHolder.imgLevelLightFour.setImageResource(R.drawable.placeholder_image);
        viewHolder.imgLevelLightFive.setImageResource(R.drawable.placeholder_image);
        // Icon n lights when the score is at least n, so fractions round down. For example, 3.7
        // lights the first three icons, 0.5 lights none, and 5 or more lights all five; a negative
        // score leaves all placeholders.
        if (commentPoint >= 0) {
            if (1 <= commentPoint) {
                viewHolder.imgLevelLightOne.setImageResource(R.mipmap.ic_trip_hotel_graded_light);
            }
            if (2 <= commentPoint) {
                viewHolder.imgLevelLightTwo.setImageResource(R.mipmap.ic_trip_hotel_graded_light);
            }
            if (3 <= commentPoint) {
                viewHolder.imgLevelLightThree.setImageResource(R.mipmap.ic_trip_hotel_graded_light);
            }
            if (4 <= commentPoint) {
                viewHolder.imgLevelLightFour.setImageResource(R.mipmap.ic_trip_hotel_graded_light);
            }
            if (5 <= commentPoint) {
                viewHolder.imgLevelLightFive.setImageResource(R.mipmap.ic_trip_hotel_graded_light);
            }

        }
        // Shows the raw double followed by 分, so 3.7 shows as "3.7分" and 4 as "4.0分".
        viewHolder.textcommentPoint.setText(commentPoint + "分");


        // The first upper bound met picks the label: 0 to 2 gives 经济型, 3 gives 舒适性, 4 gives 高档型
        // and 5 gives 豪华型. A negative rate or one above 5 sets no text for the row.
        if (StarRate >= 0) {
            if (StarRate <= 2) {
                viewHolder.textStarRate.setText("经济型");
            } else if (StarRate <= 3) {
                viewHolder.textStarRate.setText("舒适性");
            } else if (StarRate <= 4) {
                viewHolder.textStarRate.setText("高档型");
            } else if (StarRate <= 5) {
                viewHolder.textStarRate.setText("豪华型");
            }

        }


        // A new listener is attached on each bind, so it captures this position's hotel and not
        // the one the recycled row showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle args = new Bundle();
                // The hotel id is put as a Serializable under "hotelId" in the Bundle passed to
                // switchFragment.
                args.putSerializable("hotelId", hotel.getHotelId());
                mPageManager.switchFragment(HotelDetailsFragment.class, args, 2);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public SimpleDraweeView imgPOI;
        public TextView textCnTitle, textCnPrice, textAdress;
        public ImageView imgLevelLightOne,
                imgLevelLightTwo,
                imgLevelLightThree,
                imgLevelLightFour,
                imgLevelLightFive;
        public TextView textcommentPoint, textStarRate;
    }

}
