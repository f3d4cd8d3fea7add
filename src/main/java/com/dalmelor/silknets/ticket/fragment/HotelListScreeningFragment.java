/*
 * Shows a hotel filter panel with a price range bar and star-rating tiles, restores the previous
 * choice from a SearchHotel, and writes the new choice back to it on confirm. onCreateView
 * inflates the layout. When a SearchHotel was supplied, initView looks up the views, routes their
 * clicks to onClick, replays the saved prices and stars, then installs the range listener and
 * label formatter. The range listener keeps begin_price and end_price in step with the pins, while
 * ChooseStar keeps the star tiles' colours and the hotelStar list in step. Pressing confirm copies
 * those three values into the SearchHotel and reports isOk(true) to the HotelListScreening
 * callback.
 */
package com.dalmelor.silknets.ticket.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.appyvet.rangebar.IRangeBarFormatter;
import com.appyvet.rangebar.RangeBar;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.ticket.bean.SearchHotel;

import java.util.ArrayList;
import java.util.List;

public class HotelListScreeningFragment extends Fragment implements View.OnClickListener {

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

    private View contentview;
    private String price;
    /**
     * Lower price bound, set from the left pin index times 100; 0 means no lower bound.
     */
    private int begin_price;
    /**
     * Starts at 500, the top of the bar, where the right pin is placed when no maximum was saved.
     * A stored or confirmed end_price of 0 means "no upper limit".
     */
    private int end_price = 500;
    /**
     * Chosen star levels from 2 to 5; empty means no star filter, the state the txtEndLess tile
     * shows highlighted. Holds at most three entries, because choosing a fourth level resets it to
     * empty.
     */
    private List<Integer> hotelStar = new ArrayList<>();
    private SearchHotel searchHotel;
    /**
     * Supplies the resources for the tile colours in ChooseStar, so star handling depends on it
     * being passed to the constructor.
     */
    private Context context;
    /**
     * Receives isOk(true) when the user confirms; the shown code never calls it with false.
     */
    private HotelListScreening hotelListScreening;

    /**
     * The fragment takes its collaborators through this constructor, so nothing here is rebuilt
     * from arguments if the system recreates it; a recreated instance shows an empty panel.
     */
    public HotelListScreeningFragment() {
    }

    /**
     * Keeps a reference to the SearchHotel it is given; the confirm click writes the chosen values
     * straight into that object.
     */
    public HotelListScreeningFragment(Context context, SearchHotel searchHotel
            , HotelListScreening hotelListScreening) {
        this.searchHotel = searchHotel;
        this.context = context;
        this.hotelListScreening = hotelListScreening;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentview = inflater.inflate(R.layout.layout_hotel_list_screening, container, false);
        // Without a SearchHotel the layout is inflated but its views are never looked up or given
        // listeners, so the panel appears but ignores taps.
        if (searchHotel != null) {
            initView();
        }
        return contentview;
    }

    /**
     * Implemented by the host to learn that the filter was applied.
     */
    public interface HotelListScreening {
        void isOk(boolean isOk);
    }

    private void initView() {
        rangeBar = (RangeBar) contentview.findViewById(R.id.ranger_price);
        txtHotelPrice = (TextView) contentview.findViewById(R.id.txt_hotel_price_set);
        txtEndLess = (TextView) contentview.findViewById(R.id.txt_no_star);
        txtTwoStar = (TextView) contentview.findViewById(R.id.txt_two_star);
        txtThreeStar = (TextView) contentview.findViewById(R.id.txt_three_star);
        txtFourStar = (TextView) contentview.findViewById(R.id.txt_four_star);
        txtFiveStar = (TextView) contentview.findViewById(R.id.txt_five_star);
        btnConfirm = (Button) contentview.findViewById(R.id.btn_hotel_confirm);
        // The range bar and price label also get this listener, but onClick has no case for their
        // ids, so their taps fall to default; the bar reports pin moves through its own change
        // listener instead.
        rangeBar.setOnClickListener(this);
        txtHotelPrice.setOnClickListener(this);
        txtEndLess.setOnClickListener(this);
        txtTwoStar.setOnClickListener(this);
        txtThreeStar.setOnClickListener(this);
        txtFourStar.setOnClickListener(this);
        txtFiveStar.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // The saved values are placed before the range listener is attached, so the restored
        // begin_price and end_price stay in the fields until the user moves a pin.
        initSearching();
        initRangePrice();

    }

    /**
     * 初始化展示以前的信息
     */
    private void initSearching() {
        end_price = searchHotel.getMaxPrice();
        // A saved max of 0 means no upper limit, so the right pin goes to 500. For example, min
        // 200 and max 0 put the pins at 200 and 500, and the label shows ¥200 followed by the
        // no-limit text.
        rangeBar.setRangePinsByValue(searchHotel.getMinPrice(), end_price != 0 ? end_price : 500);
        begin_price = searchHotel.getMinPrice();
        if (searchHotel.getMaxPrice() == 0 && searchHotel.getMinPrice() == 0) {
            txtHotelPrice.setText("不限");
        } else if (searchHotel.getMaxPrice() == 0 && searchHotel.getMinPrice() != 0) {
            txtHotelPrice.setText("¥" + searchHotel.getMinPrice() + "-不限");
        } else {
            begin_price = searchHotel.getMinPrice();
            txtHotelPrice.setText("¥" + begin_price + "-¥" + end_price);
        }
        // A non-null empty list restores the no-star-limit tile; a null list leaves every tile as
        // the layout drew it.
        if (searchHotel.getStarRate() != null && searchHotel.getStarRate().size() == 0) {
            ChooseStar(0);
        } else if (searchHotel.getStarRate() != null) {
            // The saved stars are copied before hotelStar is cleared. If the saved list and
            // hotelStar are the same object, the loop still sees every saved star. Each ChooseStar
            // call then re-adds that star and highlights its tile.
            List<Integer> savedStars = new ArrayList<>(searchHotel.getStarRate());
            hotelStar.clear();
            for (int i = 0; i < savedStars.size(); i++) {
                ChooseStar(savedStars.get(i));
            }
        }
    }

    private void initRangePrice() {
        // The listener treats pin indexes as steps of 100, with index 5 standing for no upper
        // limit.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar
                    , int leftPinIndex
                    , int rightPinIndex
                    , String leftPinValue, String rightPinValue) {
                // With both pins at the ends there is no price filter at all, so both bounds
                // become 0.
                if (leftPinIndex == 0 && rightPinIndex == 5) {
                    txtHotelPrice.setText("不限");
                    price = "不限";
                    begin_price = 0;
                    end_price = 0;
                } else if (leftPinIndex > 0 && rightPinIndex == 5) {
                    txtHotelPrice.setText("¥" + leftPinValue + "-不限");
                    price = "¥" + leftPinValue + "-不限";
                    begin_price = leftPinIndex * 100;
                    end_price = 0;
                } else {
                    txtHotelPrice.setText("¥" + leftPinValue + "-¥" + rightPinValue);
                    price = "¥" + leftPinValue + "-¥" + rightPinValue;
                    begin_price = leftPinIndex * 100;
                    if (rightPinIndex * 100 == 500){
                        end_price = 0;
                    } else {
                        end_price = rightPinIndex * 100;
                    }

                }

            }
        });
        rangeBar.setFormatter(new IRangeBarFormatter() {
            @Override
            public String format(String value) {
                // Maps pin values to their on-bar labels. 0 gains a currency sign, 100 to 400 stay
                // as they are, and any other value, such as the top value 500, shows the no-limit
                // text.
                return value.equals("0") ? "¥0" : value.equals("100") ? "100"
                        : value.equals("200") ? "200" : value.equals("300") ? "300"
                        : value.equals("400") ? "400" : "不限";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            // Only confirm writes back to the SearchHotel. Moving pins or tapping stars changes
            // nothing outside this fragment until then.
            case R.id.btn_hotel_confirm:
                searchHotel.setMinPrice(begin_price);
                searchHotel.setMaxPrice(end_price);
                searchHotel.setStarRate(hotelStar);
                hotelListScreening.isOk(true);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles one star level and restyles the tiles: selected tiles use itemtext with the yellow
     * border, unselected ones graytext with the gray border. 0 selects the no-star-limit tile and
     * empties hotelStar. Each of 2 to 5 toggles its own tile, and any other value is ignored.
     */
    private void ChooseStar(int star) {
        switch (star) {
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
                // Tapping a star that is already chosen deselects it. If it was the only choice,
                // the no-limit tile lights up again because hotelStar is about to become empty.
                if (hotelStar.contains(2)) {
                    txtTwoStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtTwoStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }
                    // remove is called with an int, so it removes by position, not by the value 2.
                    for (int i = 0 ;i < hotelStar.size(); i++){
                        if (hotelStar.get(i) == 2){
                            hotelStar.remove(i);
                        }
                    }
                    break;
                }
                // Three other levels are already chosen, so adding this one would select every
                // level; the panel collapses that to the no-limit state. Example: with [3,4,5]
                // chosen, tapping 2 calls ChooseStar(0) and leaves an empty list.
                if (hotelStar.size() == 3) {
                    ChooseStar(0);
                    break;
                }
                // Choosing any specific star turns the no-limit tile off.
                txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtTwoStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                txtTwoStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                hotelStar.add(2);
                break;
            // Same deselect, reset and select steps as star 2, applied to the three-star tile.
            case 3:
                if (hotelStar.contains(3)) {
                    txtThreeStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtThreeStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }
                    for (int i = 0; i < hotelStar.size(); i++){
                        if (hotelStar.get(i)==3){
                            hotelStar.remove(i);
                        }
                    }
                    break;
                }
                if (hotelStar.size() == 3) {
                    ChooseStar(0);
                    break;
                }

                txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtThreeStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                txtThreeStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                hotelStar.add(3);
                break;
            // Same steps again for the four-star tile.
            case 4:
                if (hotelStar.contains(4)) {
                    txtFourStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtFourStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }
                    for (int i = 0; i < hotelStar.size(); i++){
                        if (hotelStar.get(i)==4){
                            hotelStar.remove(i);
                        }
                    }
                    break;
                }
                if (hotelStar.size() == 3) {
                    ChooseStar(0);
                    break;
                }

                txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtFourStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                txtFourStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                hotelStar.add(4);
                break;
            // Same steps for the five-star tile. For example, with [2,3,4] chosen, tapping 5
            // resets to the no-limit state instead of adding 5.
            case 5:
                if (hotelStar.contains(5)) {
                    txtFiveStar.setTextColor(context.getResources().getColor(R.color.graytext));
                    txtFiveStar.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                    if (hotelStar.size() == 1) {
                        txtEndLess.setTextColor(context.getResources().getColor(R.color.itemtext));
                        txtEndLess.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                    }
                    for (int i = 0; i < hotelStar.size(); i++){
                        if (hotelStar.get(i)==5){
                            hotelStar.remove(i);
                        }
                    }
                    break;
                }
                if (hotelStar.size() == 3) {
                    ChooseStar(0);
                    break;
                }

                txtEndLess.setTextColor(context.getResources().getColor(R.color.graytext));
                txtEndLess.setBackgroundResource(R.drawable.round_corner_border_gray_small_more);
                txtFiveStar.setTextColor(context.getResources().getColor(R.color.itemtext));
                txtFiveStar.setBackgroundResource(R.drawable.round_corner_border_yellow_small_more);
                hotelStar.add(5);
                break;
            default:
                break;
        }
    }
}
