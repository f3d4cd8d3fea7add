/*
 * Shows a full-screen popup for filtering hotels by price range and star rating, restoring the
 * current SearchHotel values when built and writing them back on confirm. The constructor inflates
 * the layout and restores state (initview, which calls initSearching), then installs the dismiss
 * handlers and the range bar listener. Price choices live in begin_price and end_price, and star
 * choices live in hotelStar; ChooseStar keeps hotelStar and the button colours in step. The caller
 * hears the outcome through HotelSearchPopwindow.isOk: true after confirm, false after the back
 * key or a tap above the panel.
 */
package com.dalmelor.silknets.ticket.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.appyvet.rangebar.IRangeBarFormatter;
import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.ticket.bean.SearchHotel;

import java.util.ArrayList;
import java.util.List;

public class TicketHotelSearchPopwindow extends PopupWindow implements View.OnClickListener {

    @Bind(R.id.ranger_price)
    RangeBar rangeBar;

    @Bind(R.id.txt_hotel_price_set)
    TextView txtHotelPrice;
    @Bind(R.id.txt_no_star)
    TextView txtEndLess;
    @Bind(R.id.txt_two_star)
    TextView txtTwoStar;
    @Bind(R.id.txt_three_star)
    TextView txtThreeStar;
    @Bind(R.id.txt_four_star)
    TextView txtFourStar;
    @Bind(R.id.txt_five_star)
    TextView txtFiveStar;

    @Bind(R.id.btn_hotel_confirm)
    Button btnConfirm;

    private String price;
    /**
     * Lower price bound that is saved on confirm, set from pin index times 100; 0 means no lower
     * bound.
     */
    private int begin_price;

    /**
     * Upper price bound that is saved on confirm; 0 means no upper bound. It stays at 500 when
     * nothing has set it, which onClick treats as no limit.
     */
    private int end_price = 500;

    /**
     * Read when the popup is built to restore the filters, and written only when the confirm
     * button is pressed.
     */
    private SearchHotel searchHotel;

    /**
     * Chosen star levels, drawn from 2 to 5. An empty list stands for 不限, meaning no star filter,
     * and the list holds at most three entries.
     */
    private List<Integer> hotelStar = new ArrayList<>();

    private View contentview;
    private Context context;
    /**
     * Receives isOk(true) on confirm and isOk(false) on cancel.
     */
    private HotelSearchPopwindow hotelSearchPopwindow;

    /**
     * initDismiss and initRangePrice use contentview and rangeBar, which only initview sets, so
     * initview must run first.
     */
    public TicketHotelSearchPopwindow(Context context, SearchHotel searchHotel, HotelSearchPopwindow hotelSearchPopwindow) {
        super(context);
        this.hotelSearchPopwindow = hotelSearchPopwindow;
        this.context = context;
        this.searchHotel = searchHotel;
        initview();
        initDismiss();
        initRangePrice();
    }

    private void initview() {
        contentview = LayoutInflater.from(context).inflate(R.layout.layout_book_hotel_parameter, null);

        this.setContentView(contentview);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key input, which the back key handler in initDismiss
        // depends on.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(66000000);
        this.setBackgroundDrawable(dw);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Fills the fields by direct lookup in the inflated layout; the listeners set below and
        // initSearching need them non-null.
        rangeBar = (RangeBar) contentview.findViewById(R.id.ranger_price);
        txtHotelPrice = (TextView) contentview.findViewById(R.id.txt_hotel_price_set);

        txtEndLess = (TextView) contentview.findViewById(R.id.txt_no_star);
        txtTwoStar = (TextView) contentview.findViewById(R.id.txt_two_star);
        txtThreeStar = (TextView) contentview.findViewById(R.id.txt_three_star);
        txtFourStar = (TextView) contentview.findViewById(R.id.txt_four_star);
        txtFiveStar = (TextView) contentview.findViewById(R.id.txt_five_star);

        btnConfirm = (Button) contentview.findViewById(R.id.btn_hotel_confirm);


        // All eight clicks go to onClick; clicks on the range bar and the price text fall into its
        // default case and do nothing.
        rangeBar.setOnClickListener(this);
        txtHotelPrice.setOnClickListener(this);
        txtEndLess.setOnClickListener(this);
        txtTwoStar.setOnClickListener(this);
        txtThreeStar.setOnClickListener(this);
        txtFourStar.setOnClickListener(this);
        txtFiveStar.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // Runs before initRangePrice registers its listener, so placing the pins here does not
        // change begin_price, end_price or the label through that listener.
        initSearching();

    }

    /**
     * 恢复搜索条件
     */
    private void initSearching() {

        // A stored maximum of 0 means no upper limit, so end_price keeps 500 while placing the
        // pins and the right pin goes to the end.
        if (searchHotel.getMaxPrice() != 0) {
            end_price = searchHotel.getMaxPrice();
        }
        // With min 0 and max 0 stored, this places the pins at 0 and 500.
        rangeBar.setRangePinsByValue(searchHotel.getMinPrice(), end_price);

        // The label and bounds follow the stored values. For example, min 200 and max 0 shows
        // ¥200-不限 with begin_price 200 and end_price 0, while min 100 and max 300 shows ¥100-¥300.
        if (searchHotel.getMaxPrice() == 0 && searchHotel.getMinPrice() == 0) {
            txtHotelPrice.setText("不限");
        } else if (searchHotel.getMaxPrice() == 0 && searchHotel.getMinPrice() != 0) {
            txtHotelPrice.setText("¥" + searchHotel.getMinPrice() + "-" + "不限");
            begin_price = searchHotel.getMinPrice();
            end_price = 0;
        } else {
            // begin_price is reloaded here and in the branch above; for min 0 and max 0 it keeps
            // its field value of 0.
            begin_price = searchHotel.getMinPrice();
            txtHotelPrice.setText("¥" + begin_price + "-" + "¥" + end_price);
        }

        // An empty stored list highlights 不限. A non-empty list replays each level through
        // ChooseStar, which adds it because hotelStar starts empty. A null list leaves the star
        // buttons as the layout draws them.
        if (searchHotel.getStarRate()!=null&&searchHotel.getStarRate().size() == 0) {
            ChooseStar(0);
        } else if(searchHotel.getStarRate()!=null){
            for (int i = 0; i < searchHotel.getStarRate().size(); i++) {
                ChooseStar(searchHotel.getStarRate().get(i));
            }
        }
    }

    /**
     * 点击返回键隐藏对话框
     */
    private void initDismiss() {
        // The back key reports a cancel through isOk(false), dismisses the popup and returns true
        // to consume the event.
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hotelSearchPopwindow.isOk(false);
                    dismiss();
                    return true;
                }
                return false;
            }
        });


        // A finger lifted above the top of the realtivie_hotel_search view counts as a tap outside
        // the panel and cancels like the back key. The listener returns true for every touch
        // event.
        contentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int height = contentview.findViewById(R.id.realtivie_hotel_search).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        hotelSearchPopwindow.isOk(false);
                        dismiss();
                    }
                }

                return true;
            }
        });
    }

    /**
     * 初始化价格滚动
     */
    private void initRangePrice() {
        // Each pin move rewrites the label, price, begin_price and end_price; onClick saves
        // begin_price and end_price on confirm.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Pin index i maps to price i*100, and index 5 is the open top end. For example,
                // pins 1 and 3 give ¥100-¥300 with bounds 100 and 300, pins 2 and 5 give ¥200-不限
                // with bounds 200 and 0, and pins 0 and 5 set both bounds to 0.
                if (leftPinIndex == 0 && rightPinIndex == 5) {
                    txtHotelPrice.setText("不限");
                    price = "不限";
                    begin_price = 0;
                    end_price = 0;
                } else if (leftPinIndex > 0 && rightPinIndex == 5) {
                    txtHotelPrice.setText("¥" + leftPinValue + "-" + "不限");
                    price = "¥" + leftPinValue + "-" + "不限";
                    begin_price = leftPinIndex * 100;
                    end_price = 0;
                } else {
                    txtHotelPrice.setText("¥" + leftPinValue + "-" + "¥" + rightPinValue);
                    price = "¥" + leftPinValue + "-" + "¥" + rightPinValue;
                    begin_price = leftPinIndex * 100;
                    if (rightPinIndex * 100 == 500) {
                        end_price = 0;
                    } else {
                        end_price = rightPinIndex * 100;
                    }

                }
            }
        });
        // Sets the pin labels: 0 is padded with spaces, 100 to 400 show unchanged, and any other
        // value shows 不限.
        rangeBar.setFormatter(new IRangeBarFormatter() {
            @Override
            public String format(String value) {
                return value.equals("0") ? "  0  " : value.equals("100") ? "100" : value.equals("200") ? "200" : value.equals("300") ? "300" : value.equals("400") ? "400" : "不限";
            }
        });
    }

    /**
     * Each star button passes its level to ChooseStar, and the 不限 button passes 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_no_star:
                ChooseStar(0);
                break;
            case R.id.txt_two_star:
                ChooseStar(2);
                break;
            case R.id.txt_three_star:
                ChooseStar(3);
                break;
            case R.id.txt_four_star:
                ChooseStar(4);
                break;
            case R.id.txt_five_star:
                ChooseStar(5);
                break;
            case R.id.btn_hotel_confirm:
                // If no maximum was stored and the range bar was never moved, begin_price is 0 and
                // end_price still holds 500. This branch then saves 0 and 0, the no-limit form,
                // instead of a maximum of 500.
                if (begin_price == 0 && end_price > 400) {
                    searchHotel.setMinPrice(0);
                    searchHotel.setMaxPrice(0);
                } else {
                    searchHotel.setMinPrice(begin_price);
                    searchHotel.setMaxPrice(end_price);
                }
                // Stores hotelStar as the star filter, then reports confirm before closing.
                searchHotel.setStarRate(hotelStar);

                hotelSearchPopwindow.isOk(true);
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * 按钮点击切换效果
     */
    private void ChooseStar(int star) {
        // Toggles one star level and keeps the 不限 button and the star buttons in step with
        // hotelStar. A highlighted button uses the itemtext colour and the yellow border; a
        // cleared one uses graytext and the gray border.
        switch (star) {
            // Level 0 selects 不限: only that button is highlighted, and hotelStar is emptied.
            case 0:
                txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);

                txtTwoStar.setTextColor(context.getResources().getColor(R.color.graytext));
                txtTwoStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtThreeStar.setTextColor(context.getResources().getColor(R.color.graytext));
                txtThreeStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtFourStar.setTextColor(context.getResources().getColor(R.color.graytext));
                txtFourStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtFiveStar.setTextColor(context.getResources().getColor(R.color.graytext));
                txtFiveStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                hotelStar.clear();
                break;

            case 2:
                // Tapping a level that is already chosen clears it. If it was the only one, the
                // list becomes empty, so 不限 is highlighted again.
                if (hotelStar.contains(Integer.valueOf(2))) {
                    txtTwoStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtTwoStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);

                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }

                    for (int i = 0; i < hotelStar.size(); i++) {
                        if (hotelStar.get(i) == 2) {
                            hotelStar.remove(i);
                        }
                    }
                } else {
                    // Three levels are already chosen, and a fourth would cover every level from 2
                    // to 5, so the selection resets to 不限 instead. For example, with 3, 4 and 5
                    // chosen, tapping 2 empties the list and 2 is not added.
                    if (hotelStar.size() == 3) {
                        ChooseStar(0);
                        break;
                    }
                    // Otherwise 不限 is turned off, and this level is highlighted and added.
                    txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    txtTwoStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                    txtTwoStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    hotelStar.add(Integer.valueOf(2));
                }
                break;
            case 3:
                // The same toggle as level 2, applied to the three-star button.
                if (hotelStar.contains(Integer.valueOf(3))) {
                    txtThreeStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtThreeStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);

                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }

                    for (int i = 0; i < hotelStar.size(); i++) {
                        if (hotelStar.get(i) == 3) {
                            hotelStar.remove(i);
                        }
                    }
                } else {
                    // The same reset as for level 2: with 2, 4 and 5 chosen, tapping 3 selects 不限.
                    if (hotelStar.size() == 3) {
                        ChooseStar(0);
                        break;
                    }
                    txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    txtThreeStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                    txtThreeStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    hotelStar.add(Integer.valueOf(3));

                }
                break;
            case 4:
                // The same toggle as level 2, applied to the four-star button.
                if (hotelStar.contains(Integer.valueOf(4))) {
                    txtFourStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtFourStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);

                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }

                    for (int i = 0; i < hotelStar.size(); i++) {
                        if (hotelStar.get(i) == 4) {
                            hotelStar.remove(i);
                        }
                    }
                } else {
                    if (hotelStar.size() == 3) {
                        ChooseStar(0);
                        break;
                    }
                    txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    txtFourStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                    txtFourStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    hotelStar.add(Integer.valueOf(4));

                }
                break;
            case 5:
                // The same toggle as level 2, applied to the five-star button.
                if (hotelStar.contains(Integer.valueOf(5))) {
                    txtFiveStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtFiveStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }

                    for (int i = 0; i < hotelStar.size(); i++) {
                        if (hotelStar.get(i) == 5) {
                            hotelStar.remove(i);
                        }
                    }
                } else {
                    if (hotelStar.size() == 3) {
                        ChooseStar(0);
                        break;
                    }
                    txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    txtFiveStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                    txtFiveStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    hotelStar.add(Integer.valueOf(5));

                }
                break;

        }
    }

    /**
     * Callback for the popup's creator. isOk(true) follows confirm, after the price bounds and
     * stars have been written into SearchHotel. isOk(false) follows the back key or a tap above
     * the panel, and those paths write nothing to SearchHotel.
     */
    public interface HotelSearchPopwindow {
        void isOk(boolean isSure);
    }

}
