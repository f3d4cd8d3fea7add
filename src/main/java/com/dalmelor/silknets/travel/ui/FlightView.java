/*
 * Shows an outbound and a return flight with a total price, or placeholders when there is no
 * result. setFlightData reads the legs under the keys "go" and "back" and the city names and dates
 * from cityInfo, styles each stop's text so the city part and the time part use different text
 * appearances, and adds up the leg prices. setInitData can show just the city names before any
 * flight data arrives.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.travel.bean.Flight;

import java.util.Map;

/**
 * 机票View
 */
public class FlightView extends LinearLayout {

    private TextView txtFlightCompGo;//去程航班
    private TextView txtFlightCompBack;//返程航班
    private TextView txtFlightCityGo1;//去程出发
    private TextView txtFlightCityBack1;//去程到达
    private TextView txtFlightCityGo2;//返程出发
    private TextView txtFlightCityBack2;//返程到达
    private TextView txtFlightPrice;//机票价格
    private TextView txtFlightMore;//更多机票信息
    private TextView txtFlightNoResult;//无查询机票结果

    public FlightView(Context context) {
        super(context);
        initComp(context);
    }

    public FlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComp(context);
    }

    public FlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    private View initComp(Context context) {
        View mView = View.inflate(context, R.layout.layout_flight_view, this);

        txtFlightPrice = (TextView) mView.findViewById(R.id.txt_flight_price);
        txtFlightMore = (TextView) mView.findViewById(R.id.txt_flight_more);
        txtFlightCompGo = (TextView) mView.findViewById(R.id.txt_flight_comp_go);
        txtFlightCompBack = (TextView) mView.findViewById(R.id.txt_flight_comp_back);
        txtFlightCityGo1 = (TextView) mView.findViewById(R.id.txt_flight_city_go);
        txtFlightCityGo2 = (TextView) mView.findViewById(R.id.txt_flight_city_go2);
        txtFlightCityBack1 = (TextView) mView.findViewById(R.id.txt_flight_city_back);
        txtFlightCityBack2 = (TextView) mView.findViewById(R.id.txt_flight_city_back2);
        txtFlightNoResult = (TextView) mView.findViewById(R.id.txt_flight_no_result);

        return mView;
    }

    /**
     * 设置机票数据
     *
     * @param map
     * @param cityInfo
     */
    public void setFlightData(Context context,Map<String, Flight> map, Map<String,String> cityInfo) {
        // A null map and a map with neither leg both end in the no-result state; with one leg
        // missing, only that leg's fields read 暂无 and the price covers the other leg alone.
        if(map!=null){
            int maxMoney = 0;
            Flight mFlightDepart = map.get("go");
            if (mFlightDepart != null) {
                txtFlightCompGo.setText(setComPanyType(mFlightDepart.airline.company));
                // cityInfo must hold startDepCity, startDate and startArrCity whenever the
                // outbound leg exists, since their lengths are read directly.
                String mDepartStart = cityInfo.get("startDepCity") + "(" + cityInfo.get("startDate") + ")\n" + mFlightDepart.airline.departure_time;
                // The styled prefix covers the city, the two brackets and the date: a 2-character
                // city and a 5-character date give length 9, so the line break and departure time
                // get the time style.
                setTextType(context,txtFlightCityGo1,mDepartStart,cityInfo.get("startDepCity").length()+cityInfo.get("startDate").length()+2);
                String mDepartArrived = cityInfo.get("startArrCity") + "\n" + mFlightDepart.airline.arriving_time;
                // Arrival text has no date, so only the city's own length gets the city style.
                setTextType(context,txtFlightCityBack1,mDepartArrived,cityInfo.get("startArrCity").length());
                maxMoney += mFlightDepart.price;
            } else {
                txtFlightCompGo.setText("暂无");
                txtFlightCityGo1.setText("暂无");
                txtFlightCityBack1.setText("暂无");
            }
            Flight mFlightReturn = map.get("back");
            if (mFlightReturn != null) {
                txtFlightCompBack.setText(setComPanyType(mFlightReturn.airline.company));
                String mReturnStart = cityInfo.get("backDepCity") + "(" + cityInfo.get("backDate") + ")\n" + mFlightReturn.airline.departure_time;
                setTextType(context,txtFlightCityGo2,mReturnStart,cityInfo.get("backDepCity").length()+cityInfo.get("backDate").length()+2);
                String mReturnArrived = cityInfo.get("backArrCity") + "\n" + mFlightReturn.airline.arriving_time;
                setTextType(context,txtFlightCityBack2,mReturnArrived,cityInfo.get("backArrCity").length());
                maxMoney += mFlightReturn.price;
            } else {
                txtFlightCompBack.setText("暂无");
                txtFlightCityBack2.setText("暂无");
                txtFlightCityGo2.setText("暂无");
            }
            if (mFlightDepart == null && mFlightReturn == null) {
                setFlightNoResult();
            } else {
                // maxMoney is the sum of the legs shown: prices of 800 and 650 display as "¥
                // 1450".
                txtFlightPrice.setText("¥ " + maxMoney);
                txtFlightMore.setVisibility(VISIBLE);
                txtFlightNoResult.setVisibility(GONE);
            }

        }else{
            setFlightNoResult();
        }
    }

    /**
     * 根据城市名字设置不同的样式
     * @param mContext
     * @param mTextView
     * @param text
     */
    private void setTextType(Context mContext,TextView mTextView,String text,int citySize){
        SpannableString mSpanStr = new SpannableString(text);
        // citySize must not exceed the text length, or setSpan throws; the two spans meet at
        // citySize with exclusive ends so neither spreads into text inserted at the boundary.
        mSpanStr.setSpan(new TextAppearanceSpan(mContext, R.style.flghtCity), 0, citySize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpanStr.setSpan(new TextAppearanceSpan(mContext, R.style.flghtTime), citySize, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(mSpanStr, TextView.BufferType.SPANNABLE);
    }

    /**
     * 设置航空公司格式
     *
     * @param text
     * @return
     */
    private String setComPanyType(String text) {
        // Keeps only characters in the basic CJK range plus literal brackets, so a name of four
        // Chinese characters followed by the code AB123 becomes those four characters, a line
        // break, then AB123. The rest is taken by length, so the split matches the input only when
        // the kept characters lead the text.
        String tempstr = text.replaceAll("[^(\\u4e00-\\u9fa5)]", "").trim();
        return tempstr + "\n" + text.substring(tempstr.length());
    }

    /**
     * 设置无结果显示样式
     */
    public void setFlightNoResult() {
        // Hides the more link and fills every field with 暂无, so nothing from a previous result
        // stays on screen.
        txtFlightMore.setVisibility(View.GONE);
        txtFlightNoResult.setVisibility(View.VISIBLE);
        txtFlightNoResult.setText("无查询结果");

        txtFlightCompGo.setText("暂无");
        txtFlightCityGo1.setText("暂无");
        txtFlightCityBack1.setText("暂无");
        txtFlightCompBack.setText("暂无");
        txtFlightCityBack2.setText("暂无");
        txtFlightCityGo2.setText("暂无");
    }

    /**
     * 绘制时生成初始数据
     *
     * @param map
     */
    public void setInitData(Map<String, String> map) {
        // Fills the stop fields with plain city names; setFlightData later replaces them with
        // styled text. Only these four fields change.
        txtFlightCityGo1.setText(map.get("startDepCity"));
        txtFlightCityBack1.setText(map.get("startArrCity"));
        txtFlightCityBack2.setText(map.get("backArrCity"));
        txtFlightCityGo2.setText(map.get("backDepCity"));
    }

    /**
     * 控制是否显示查看更多的显示
     *
     * @param isShow
     */
    public void setMoreVisiable(boolean isShow) {
        if (isShow) {
            txtFlightMore.setVisibility(VISIBLE);
        } else {
            txtFlightMore.setVisibility(GONE);
        }
    }

    /**
     * 点击显示更多的监听
     *
     * @param mListener
     */
    public void setMoreClickListener(android.view.View.OnClickListener mListener) {
        // A null listener is ignored, so an earlier listener cannot be cleared through this
        // method.
        if (mListener != null) {
            txtFlightMore.setOnClickListener(mListener);
        }
    }
}
