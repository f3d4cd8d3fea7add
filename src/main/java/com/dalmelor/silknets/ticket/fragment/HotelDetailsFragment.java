package com.dalmelor.silknets.ticket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.base.ui.HotelDetailExpandableListView;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.ticket.bean.SearchHotelDetails;

/**
 * Hotel detail screen. Its arguments must carry a "hotelId" entry, which becomes the query sent
 * when the view is refreshed.
 */
public class HotelDetailsFragment extends FluxFragment{
    @Bind(R.id.img_hotel_detail_head_picture)
    SimpleDraweeView imgHotelDetailHeadPicture;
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
    private SearchHotelDetails searchHotelDetails;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store and the action creator are created together, and only once, so a repeated
        // onCreate on the same instance reuses both.
        if (mStore ==null) {
            mStore =   new BookHotelStore(mContext,getClass().getSimpleName());
            mActionCreater = new BookActionCreator();
        }
        // Listens for SearchChangeEvent under the simple class name, the same tag the store was
        // created with.
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreater.onCreate();
        // Reads the fragment arguments, not the saved state. Arguments must be set before
        // onCreate, because initData reads from the bundle without a null check.
        initData(getArguments());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a "hotelId" entry, searchHotelDetails stays null and refreshView passes null to
        // getHotelDetails.
        if(savedInstanceState.getSerializable("hotelId")!=null){
            hotelId=(String)savedInstanceState.getSerializable("hotelId");
            searchHotelDetails = new SearchHotelDetails();
            searchHotelDetails.setHotelId(hotelId);
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ticket_hotel_details,container,false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // Asks for the details of the hotel set in initData. The result is expected to come back
        // through the store.
        mActionCreater.getHotelDetails(searchHotelDetails);

    }

    @Override
    protected void onStoreChange(Object event) {

    }

}
