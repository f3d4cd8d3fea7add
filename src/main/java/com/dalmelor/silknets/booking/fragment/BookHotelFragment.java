/*
 * Collects hotel search criteria (city, check-in and check-out dates, keyword, price range and
 * star rating) into one SearchHotel object and passes it to SearchHotelResultFragment through the
 * host BookActivity. City, dates and keyword come back from picker activities started with request
 * codes 2000, 153 and 2001. onActivityResult writes each one into both the screen labels and
 * searchHotel. Current location arrives through the handler, and the price and star popup works on
 * searchHotel and then triggers a label rebuild. The city is shared through the static
 * Cfg.chooseCityName and kept in searchHotel as pinyin. A BookHotelStore, a BookActionCreator and
 * an RxBus subscription keyed by the class name follow the fragment from onCreate to onDestroy.
 */
package com.dalmelor.silknets.booking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.base.util.SilknetsTool;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.activity.BookActivity;
import com.dalmelor.silknets.booking.bean.HotelCity;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.citypicker.CityPickerActivity;
import com.dalmelor.silknets.citypicker.utils.StartLocal;
import com.dalmelor.silknets.common.activity.DayPickerActivity;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;
import com.dalmelor.silknets.ticket.activity.SearchHotelActivity;
import com.dalmelor.silknets.ticket.bean.SearchHotel;
import com.dalmelor.silknets.ticket.fragment.SearchHotelResultFragment;
import com.dalmelor.silknets.ticket.popwindow.TicketHotelSearchPopwindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookHotelFragment extends FluxFragment implements View.OnClickListener {
    //===常量===
    private static final String TAG = "BookHotelFragment";
    //开始定位成功状态
    private static final int BAIDULOCATIONSUCCEED = 1;
    //===属性===
    private HotelCity city;

    /**
     * Holds star codes as the strings "2" to "5". search joins them into a comma list, and
     * setStarAndPrice turns them into labels.
     */
    private List<String> hotelStar = new ArrayList<>();
    /**
     * These are price indexes, not amounts: getPrice maps indexes 0 to 5 onto 0, 200, 300, 450,
     * 600 and 10000.
     */
    private int begin_price = 0;
    private int end_price = 0;
    //星级选择器
    private TicketHotelSearchPopwindow ticketHotelSearchPopwindow;
    /**
     * setStarAndPrice appends star labels to this text and then shows it; being a field, the text
     * persists between calls.
     */
    private String price = "";
    //传递的数据
    private SearchHotel searchHotel;
    private Calendar beginDate = Calendar.getInstance();
    /**
     * Check-in and check-out are yyyy-MM-dd strings. initData fills both, and search will not run
     * while either is empty.
     */
    private String beginTime = "";  //默认当前
    private String endTime = "";    //默认一天
    //注解控件
    @Bind(R.id.txt_hotel_city)
    TextView txtHotelKeyWord;
    @Bind(R.id.txt_hotel_price)
    TextView txtHotelPriceAndStar;
    @Bind(R.id.edit_hotel)
    TextView editHotelInfo;
    @Bind(R.id.img_search_cancel)
    ImageView imgSearchCancel;
    @Bind(R.id.relative_hotel_parameter)
    RelativeLayout relativeHotelParameter;
    @Bind(R.id.txt_time_in)
    TextView txtTimeIn;
    @Bind(R.id.txt_time_out)
    TextView txtTimeOut;
    @Bind(R.id.relative_my_location)
    RelativeLayout relativeMyLocation;
    @Bind(R.id.realtivie_select_city)
    RelativeLayout relativeSelectCity;
    @Bind(R.id.img_location) //选择城市的小图片
    ImageView imgLocation;
    private SilknetsTool silknetsTool;
    /**
     * A Handler built without a Looper attaches to the thread that constructs the fragment.
     * setLocation hands it to StartLocal to receive the location result.
     */
    private Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
        // Switches on arg1, not what. On success it copies Cfg.localityCityName into
        // Cfg.chooseCityName, so the located city also becomes the shared chosen city. It then
        // updates the label and the pinyin city in searchHotel.
        switch (msg.arg1){
            case BAIDULOCATIONSUCCEED:
                Cfg.chooseCityName = Cfg.localityCityName;
                txtHotelKeyWord.setText(Cfg.chooseCityName);
                Toast.makeText(mContext,"定位成功",Toast.LENGTH_SHORT).show();
                String city = SilknetsTool.HanyuToPinyin(Cfg.chooseCityName);
                searchHotel.setCity(city);
                break;
            case 2:
                Toast.makeText(mContext,"定位失败,请稍后重试",Toast.LENGTH_SHORT).show();
                break;
            }
        }
    } ;
    //===订阅===
    private BookHotelStore mStore;
    private BookActionCreator mActionCreater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps one store and one action creator per fragment instance. The store
        // and the RxBus registration are keyed by the class's simple name, and onDestroy uses the
        // same key.
        if (mStore == null) {
            mStore = new BookHotelStore(mContext, getClass().getSimpleName());
            mActionCreater = new BookActionCreator();
        }
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreater.onCreate();
        // searchHotel must exist before initData, refreshView and most click handlers run, because
        // they all dereference it without a null check.
        if(searchHotel == null){
            searchHotel = new SearchHotel();
        }
        silknetsTool = new SilknetsTool();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The store's lifecycle follows the fragment's: it is paused and resumed here, created in
        // onCreate and destroyed in onDestroy.
        mStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }

    //设置默认数据
    @Override
    protected void initData(Bundle bundle) {
        //默认酒店查询
        //设置城市
        setSearchHotelWord();
        // The city sent with the search is the pinyin form of the chosen name, not the displayed
        // text. The label and searchHotel both come from the same Cfg value.
        String city = SilknetsTool.HanyuToPinyin(Cfg.chooseCityName);
        searchHotel.setCity(city);
        //默认当前时间
        beginTime =  TimeUtils.Long2String(System.currentTimeMillis(), "yyyy-MM-dd");
        //默认当前时间的后一天
        endTime =  TimeUtils.Long2String(System.currentTimeMillis() + 1000L * 60 * 60 * 24, "yyyy-MM-dd");
        txtTimeIn.setText(beginTime);
        txtTimeOut.setText(endTime);
        //设置入住时间
        searchHotel.setCheckInDate(beginTime);
        searchHotel.setCheckOutDate(endTime);
        // Shows any query text already held in searchHotel. getQueryText must not return null
        // here, because isEmpty is called on it directly.
        if(!searchHotel.getQueryText().isEmpty()){
            editHotelInfo.setText(searchHotel.getQueryText());
        }
        initHotelPriceAndStar();
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_module_book_hotel, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        // The parameter panel starts hidden and hides again when tapped anywhere on it;
        // confirmHotelPrice also hides it.
        relativeHotelParameter.setVisibility(View.GONE);
        relativeHotelParameter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeHotelParameter.setVisibility(View.GONE);
            }
        });
        // Defaults are applied only after the views above are bound, because initData writes into
        // txtTimeIn, txtTimeOut and the other labels.
        initData(getArguments());
    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {
        // An empty query shows the placeholder hint as the field's text and hides the cancel icon.
        // cancelQueryText sets the same placeholder, so the two strings need to stay identical.
        if(searchHotel.getQueryText().isEmpty()){
            imgSearchCancel.setVisibility(View.GONE);
            editHotelInfo.setText("关键字/位置/酒店名");

        }else {
            imgSearchCancel.setVisibility(View.VISIBLE);
            editHotelInfo.setText(searchHotel.getQueryText());
        }
        initHotelPriceAndStar();

    }


    /**
     * Store change events are ignored; the screen changes only through its own handlers and
     * activity results.
     */
    @Override
    protected void onStoreChange(Object event) {

    }

    /**
     * 返回
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_book_hotel_back)
    void goBack() {
        // Going back works only when the host is a BookActivity; under any other host the tap does
        // nothing.
        if (mContext instanceof BookActivity) {
            ((BookActivity) mContext).goBack();
        }
    }

    @OnClick(R.id.img_search_cancel)
    void cancelQueryText(){
        imgSearchCancel.setVisibility(View.GONE);
        // Clears the query in searchHotel as well as on screen, so the next search carries no
        // keyword.
        searchHotel.setQueryText("");
        editHotelInfo.setText("关键字/位置/酒店名");
    }
    /**
     * 时间选择
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.relative_hotel_time)
    void setStartDay() {
        Intent dayIntent = new Intent();
        dayIntent.setClass(mContext, DayPickerActivity.class);
        // The extras BeginDay and lastDay are read back under the same names in onActivityResult
        // for request 153.
        dayIntent.putExtra("dayPicker_type",DayPickerActivity.DAYPICKERTYPE_HOTEL);
        LogUtils.e(TAG,"selectCity: " + (searchHotel == null)   );
        dayIntent.putExtra("BeginDay",searchHotel.getCheckInDate());
        dayIntent.putExtra("lastDay",searchHotel.getCheckOutDate());
        LogUtils.e(TAG,"selectCity: " + "indate" + searchHotel.getCheckInDate() + "////" + "outdate" + searchHotel.getCheckOutDate() );
        startActivityForResult(dayIntent,153);
    }

    /**
     *其他关键字搜索
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.edit_hotel)
    void shearchHotel() {
        Intent intentSearch = new Intent(mContext, SearchHotelActivity.class);
        // Uses request code 2001; onActivityResult takes the result's searchValue extra as the
        // query text.
        startActivityForResult(intentSearch,2001);
    }

    /**
     * 酒店价格和星级选择
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.txt_hotel_price)
    void setPrice() {
        // The popup receives searchHotel and rebuilds the label from it only when isOk reports
        // true; a false callback leaves the label unchanged.
        ticketHotelSearchPopwindow = new TicketHotelSearchPopwindow(mContext, searchHotel, new TicketHotelSearchPopwindow.HotelSearchPopwindow() {
            @Override
            public void isOk(boolean isScreen) {
                if(isScreen){
                    initHotelPriceAndStar();
                }
            }
        });

        ticketHotelSearchPopwindow.showAtLocation(txtHotelPriceAndStar, Gravity.BOTTOM, 0, 0);

    }

    //初始化价格和星级
    private void initHotelPriceAndStar(){
        String price = "";
        String star = "";
        // Zero means no bound. Min 0 and max 0 give the no-limit label, and max 0 alone gives an
        // open upper end. For example, min 200 and max 0 show ￥200 - 不限, while min 200 and max 450
        // show ￥200 - ￥450.
        if(searchHotel.getMinPrice() == 0 && searchHotel.getMaxPrice() == 0){
            price = "价格不限";
        }else if(searchHotel.getMaxPrice() == 0){
            price = "￥" + searchHotel.getMinPrice() + " - " + "不限";
        }else {
            price = "￥" + searchHotel.getMinPrice() + " - " + "￥" + searchHotel.getMaxPrice();
        }
        if(searchHotel.getStarRate() == null || searchHotel.getStarRate().size() == 0){
            star = "星级不限";
        }else {
            // Each star code from 2 to 5 becomes its label, followed by a comma unless it sits at
            // the last index; codes outside 2 to 5 add nothing. For example, [3, 5] gives 三星级,五星级.
            for(int i = 0 ; i < searchHotel.getStarRate().size() ; i ++ ){
                if(searchHotel.getStarRate().get(i) == 2){
                    if(i == searchHotel.getStarRate().size() - 1){
                        star = star + "二星级";
                    }else {
                        star = star + "二星级,";
                    }
                }
                if(searchHotel.getStarRate().get(i)  == 3){
                    if(i == searchHotel.getStarRate().size() - 1){
                        star = star + "三星级";
                    }else {
                        star = star + "三星级,";
                    }
                }
                if(searchHotel.getStarRate().get(i)  == 4){
                    if(i == searchHotel.getStarRate().size() - 1){
                        star = star + "四星级";
                    }else {
                        star = star + "四星级,";
                    }
                }
                if(searchHotel.getStarRate().get(i)  == 5){
                    if(i == searchHotel.getStarRate().size() - 1){
                        star = star + "五星级";
                    }else {
                        star = star + "五星级,";
                    }
                }

            }
        }
        // The final text joins the price and star parts with a slash, for example 价格不限/星级不限 when
        // nothing is set.
        txtHotelPriceAndStar.setText(price + "/" + star);
    }
    //调转查询结果页面
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_hotel_search)
    void search() {
        // Both date strings and the city label must be non-empty. Each failed check shows its own
        // toast and returns before anything is sent.
        if(beginTime.isEmpty() || endTime.isEmpty()){
            //入住时间
            ToastUtils.ShowInShort(mContext, mContext.getString(R.string.book_hotel_search_time_in));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (txtHotelKeyWord.getText().toString().trim().isEmpty()) {
            ToastUtils.ShowInShort(mContext, mContext.getString(R.string.book_hotel_search_hotel_location));
            return;
        }else {
            map.put("city_name", txtHotelKeyWord.getText().toString().trim());
        }


         map.put("begin_time", beginTime);
         map.put("end_time", endTime);
        //搜索参数
        if(hotelStar.size() > 0){
            String star = "";
            for(String str :hotelStar){
                star = star + str +",";
            }
            // Removes the trailing comma the loop leaves. For example, ["3", "5"] builds 3,5, and
            // becomes 3,5. The size check above guarantees there is a comma to remove.
            String strStar = star.substring(0,star.length() -1);
            map.put("star_rate",strStar);
        }
        // Both indexes must be non-zero, and then either end must be below 5 or begin must be in 1
        // to 5. For example, begin 1 and end 5 pass through the second clause: begin_price is put
        // as 200, and end_price is left out because the index is 5.
        if(begin_price != 0 && end_price != 0  && (begin_price >= 0 && end_price < 5 || begin_price > 0 && begin_price <=5)){
            map.put("begin_price", getPrice(begin_price));
            if(end_price != 5){
                map.put("end_price", getPrice(end_price));
            }
        }
        //进入查询参数界面
        //发送实体类
        Bundle bundle = new Bundle();
        // The result fragment receives searchHotel under the key search, and the page only
        // switches when the host is a BookActivity.
        bundle.putSerializable("search", searchHotel);
        if (mContext instanceof BookActivity) {
            ((BookActivity) mContext).mPageManager.switchFragment(SearchHotelResultFragment.class, bundle, 2);
        }
    }

    //确定价格选择器中的价格和星级
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_hotel_confirm)
    void confirmHotelPrice() {
        relativeHotelParameter.setVisibility(View.GONE);
        setStarAndPrice();
    }

    /**
     * 我的位置：定位当前城市
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.relative_my_location)
    void setLocation() {
        // Passes handler and false to StartLocal. The outcome comes back through handler as arg1 1
        // or 2, so this toast is the only feedback until then.
        StartLocal.getStartLocal().myStartLocal(mContext,handler,false);
        Toast.makeText(mContext,"定位中",Toast.LENGTH_SHORT).show();
    }

    /**
     * 选择城市
     */

    @SuppressWarnings("unused")
    @OnClick(R.id.realtivie_select_city)
    void selectCity() {
        Intent intentLocation = new Intent(mContext, CityPickerActivity.class);
       // Uses request code 2000. onActivityResult then reads the city from Cfg.chooseCityName, not
       // from the result Intent.
       startActivityForResult(intentLocation,2000);
    }
    private void setSearchHotelWord(){
        // Updates only the label; callers set the pinyin city in searchHotel themselves from the
        // same Cfg value.
        if(Cfg.chooseCityName != ""){
            txtHotelKeyWord.setText(Cfg.chooseCityName);
        }
    }
    //设置价格和星级
    private void setStarAndPrice(){
        // Maps the star strings "2" to "5" to labels, each with a slash in front, and appends them
        // to the price field; other strings are skipped.
        for (String str :hotelStar) {
            if(str.equals("2")){
                price = price + "/" + "二星级";
            }else if(str.equals("3")){
                price = price + "/" + "三星级";
            }else if(str.equals("4")){
                price = price + "/" + "四星级";
            }else if(str.equals("5")){
                price = price + "/" + "五星级";
            }

        }
        txtHotelPriceAndStar.setText(price);

    }

    /**
     * Indexes not listed fall through the switch and return 0, the same as index 0.
     */
    private int getPrice(int  value){
        int price = 0;
        switch (value){
            case 0:
                price = 0;
                break;
            case 1:
                price = 200;
                break;
            case 2:
                price = 300;
                break;
            case 3:
                price = 450;
                break;
            case 4:
                price = 600;
                break;
            case 5:
                price = 10000;
                break;
        }
        return price;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled whatever the resultCode is, and even when data is null, because the city comes
        // from Cfg rather than from the Intent.
        if(requestCode == 2000){
            setSearchHotelWord();
            String city = SilknetsTool.HanyuToPinyin(Cfg.chooseCityName);
            searchHotel.setCity(city);
        }
        //日历选择
        if(requestCode == 153 && data != null && !data.getStringExtra("BeginDay").isEmpty() && !data.getStringExtra("lastDay").isEmpty()){
            String begin =  data.getStringExtra("BeginDay");
            String last =  data.getStringExtra("lastDay");
            searchHotel.setCheckInDate(begin);
            searchHotel.setCheckOutDate(last);
            txtTimeIn.setText(begin);
            txtTimeOut.setText(last);
            LogUtils.e(TAG,"onActivityResult: " + "begin" + begin + "///" + "last" + last );
        }
        //搜索回显结果
        if(requestCode == 2001 && data != null && data.getStringExtra("searchValue") != null && !"".equals(data.getStringExtra("searchValue"))){
            String queryText = data.getStringExtra("searchValue");
            searchHotel.setQueryText(queryText);
            imgSearchCancel.setVisibility(View.VISIBLE);
            editHotelInfo.setText(queryText);

        }
        // The superclass handler runs only after this fragment's own request codes are handled.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same simple-name key used in onCreate, then tears down the store
        // and the action creator.
        unregisterRxBus(getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreater.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }







}
