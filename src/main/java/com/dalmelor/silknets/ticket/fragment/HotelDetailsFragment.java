/*
 * Shows one hotel's details. onCreate builds the store and action creator, registers for
 * SearchChangeEvent on the bus, and turns a hotel ID from the fragment arguments into a
 * SearchHotelDetails request. refreshView passes that request to the action creator. onStoreChange
 * then reads the HotelDetails held by the store and fills the header picture, name, rating icons,
 * labels, dates and an expandable room list. The store and request fields are the state these
 * steps share, and the request exists only when the arguments carry the ID.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.base.ui.HotelDetailExpandableListView;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.ticket.bean.HotelDetails;
import com.dalmelor.silknets.ticket.bean.SearchHotelDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HotelDetailsFragment extends FluxFragment{
    @Bind(R.id.img_hotel_detail_head_picture)
    SimpleDraweeView imgHotelDetailHeadPicture;
    /**
     * Read from the "hotelId" argument; stays null when the arguments lack it.
     */
    private String hotelId;
    @Bind(R.id.txt_hotel_detail_hotelname) TextView txtHotelDetailHotelName;
    @Bind(R.id.img_level_light_one) ImageView imgLevelLightOne;
    @Bind(R.id.img_level_light_two) ImageView imgLevelLightTwo;
    @Bind(R.id.img_level_light_three) ImageView imgLevelLightThree;
    @Bind(R.id.img_level_light_four) ImageView imgLevelLightFour;
    @Bind(R.id.img_level_light_five) ImageView imgLevelLightFive;
    @Bind(R.id.text_hotel_starRate) TextView textHotelStarRate;
    @Bind(R.id.text_hotel_commentPoint) TextView textHotelCommentPoint;
    @Bind(R.id.txt_hotel_detail_picture_number) TextView txtHotelDetailPictureNumber;
    @Bind(R.id.txt_hotel_detail_adress) TextView txtHotelDetailAdress;
    @Bind(R.id.txt_hotel_detail_date_start) TextView txtHotelDetailDateStart;
    @Bind(R.id.txt_hotel_detail_date_end) TextView txtHotelDetailDateEnd;
    @Bind(R.id.txt_hotel_detail_date_all) TextView txtHotelDetailDateAll;
    @Bind(R.id.explistview) HotelDetailExpandableListView explistview;

    private BookHotelStore mStore; //状态管理
    private BookActionCreator mActionCreater; //事件产生
    /**
     * The request handed to getHotelDetails; null unless initData found a hotel ID.
     */
    private SearchHotelDetails searchHotelDetails;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and action creator are created together, and only when no store is set yet; an
        // instance that already has them keeps them.
        if (mStore ==null) {
            mStore =   new BookHotelStore(mContext,getClass().getSimpleName());
            mActionCreater = new BookActionCreator();
        }
        // The bus registration and the store both use the simple class name as their tag.
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreater.onCreate();
        // Fed from the fragment arguments rather than the saved state, so the hotel ID comes from
        // whoever created the fragment.
        initData(getArguments());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only a non-null "hotelId" entry builds the request; otherwise searchHotelDetails keeps
        // its earlier value.
        if(savedInstanceState.getSerializable("hotelId")!=null){
            hotelId=(String)savedInstanceState.getSerializable("hotelId");
            searchHotelDetails = new SearchHotelDetails();
            searchHotelDetails.setHotelId(hotelId);
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_hotel_details,container,false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // Only sends the request built in initData; the views are filled in onStoreChange from
        // what the store holds.
        mActionCreater.getHotelDetails(searchHotelDetails);

    }

    @Override
    protected void onStoreChange(Object event) {
        // A null event or no details yet leaves the views as they are.
        HotelDetails hotelDetails = mStore.getHotelDetails();
        if (event == null || hotelDetails == null) {
            return;
        }
        // An empty image URL skips setImageURI and leaves the head picture as it was.
        if (!hotelDetails.getImgUrl().isEmpty()) {
            imgHotelDetailHeadPicture.setImageURI(Uri.parse(hotelDetails.getImgUrl()));
        }
        txtHotelDetailHotelName.setText(hotelDetails.getHotelName());
        // Lights one graded icon per point of the rating, as the hotel list does.
        ImageView[] levels = {imgLevelLightOne, imgLevelLightTwo, imgLevelLightThree, imgLevelLightFour, imgLevelLightFive};
        // Icon i lights when i + 1 is at most the comment point. With a point of 3, icons one to
        // three light, and four and five keep whatever image they already had.
        for (int i = 0; i < levels.length; i++) {
            if (i + 1 <= hotelDetails.getCommentPoint()) {
                levels[i].setImageResource(R.mipmap.ic_trip_hotel_graded_light);
            }
        }
        textHotelCommentPoint.setText(hotelDetails.getCommentPoint() + "分");
        int starRate = hotelDetails.getStarRate();
        // Star rates map to four labels by upper bound: 2 or less (including negatives) gives the
        // first, 3 the second, 4 the third, and 5 or higher the fourth.
        if (starRate <= 2) {
            textHotelStarRate.setText("经济型");
        } else if (starRate <= 3) {
            textHotelStarRate.setText("舒适性");
        } else if (starRate <= 4) {
            textHotelStarRate.setText("高档型");
        } else {
            textHotelStarRate.setText("豪华型");
        }
        // Shows the number of image entries in the details, followed by a unit character.
        txtHotelDetailPictureNumber.setText(hotelDetails.getImages().size() + "张");
        txtHotelDetailAdress.setText(hotelDetails.getAddress());
        txtHotelDetailDateStart.setText(hotelDetails.getCheckInDate());
        txtHotelDetailDateEnd.setText(hotelDetails.getCheckOutDate());
        txtHotelDetailDateAll.setText("共" + hotelDetails.getDayNum() + "晚");
        // One group a room, its price as the child.
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // Each room adds one group row with its name and a child list of exactly one row with its
        // price. This keeps groups and children the same length and index-aligned, as the adapter
        // requires.
        for (HotelDetails.Room room : hotelDetails.getRooms()) {
            groups.add(Collections.singletonMap("text", room.getRoomName()));
            children.add(Collections.singletonList(Collections.singletonMap("text", room.getPrice())));
        }
        // Group and child rows both use the single "text" key, mapped to android.R.id.text1 in the
        // built-in layouts.
        String[] from = {"text"};
        int[] to = {android.R.id.text1};
        // A new adapter replaces the previous one on every store change, so the list shows the
        // rooms from the latest details.
        explistview.setAdapter(new SimpleExpandableListAdapter(mContext, groups, android.R.layout.simple_expandable_list_item_1, from, to,
                children, android.R.layout.simple_list_item_1, from, to));
    }

}
