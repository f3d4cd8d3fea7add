/*
 * Drives a three-row form for publishing a reward request over one shared IssuePriceInfo: row 0
 * holds the trip details, row 1 the remarks, row 2 the agreement checkbox and publish button.
 * getItemViewType maps positions to types 5, 7 and 8, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder refreshes the first two rows from the shared object. Text watchers,
 * radio listeners and date pickers write user input straight back into that object, so it is the
 * state every holder reads and writes. The publish button checks it in a fixed order and only then
 * hands it to the PriceConsultationView callback.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.activity.RuleActivity;
import com.dalmelor.silknets.common.picker.GlobalCityPickerActivity;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ValidatorUtil;
import com.dalmelor.silknets.travel.activity.CreateRewardActivity;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationView;
import com.dalmelor.silknets.travel.utils.SpanClickable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Extends the raw RecyclerView.Adapter type, so holders arrive as plain RecyclerView.ViewHolder
 * and onBindViewHolder casts them by view type.
 */
public class CreateRewardRVAdapter extends RecyclerView.Adapter {
    /**
     * Shared form state that every holder reads and mutates in place. The holders' listeners that
     * touch it test it for null first, so with null nothing is loaded or saved.
     */
    private IssuePriceInfo dataInfo;
    private final LayoutInflater mInflater;
    /**
     * Fixed at three, matching the three rows that getItemViewType names.
     */
    private int itemCount = 3;
    /**
     * Receives the finished form from the publish button; when it is null, a form that passes
     * every check goes nowhere.
     */
    private PriceConsultationView viewI;
    /**
     * Must be the hosting activity. The date pickers cast it to BaseActivity and the destination
     * row casts it to CreateRewardActivity, so any other Context throws ClassCastException on
     * those taps.
     */
    private Context mContext;

    public CreateRewardRVAdapter(Context context, PriceConsultationView viewI, IssuePriceInfo dataInfo) {
        this.dataInfo = dataInfo;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.viewI = viewI;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 5 and 7 get the details and remark holders; type 8, and any value not listed,
        // falls to the default and gets the button row. Layouts are inflated with a null parent,
        // so each view is created detached and RecyclerView attaches it later.
        switch (viewType) {
            case 5:
                holder = new PriceConsultationInfoTitleVH(mInflater.inflate(R.layout.item_travel_price_issue_user, null));
                break;
            case 7:
                holder = new PriceConsultationRemarkVH(mInflater.inflate(R.layout.item_travel_price_issue_remark, null));
                break;
            default:
                holder = new PriceConsultationBtnVH(mInflater.inflate(R.layout.item_travel_price_issue_bottom_btn, null));
        }
        return holder;
    }

    /**
     * Stores the chosen city and rebinds every row, so row 0's onBindData writes the city's
     * getCnTitle into the destination text. dataInfo must be non-null here, since this method does
     * not test it.
     */
    public void setDestination(City destination) {
        dataInfo.setDestination(destination);
        notifyDataSetChanged();
    }

    /**
     * Trip-details row. Its constructor loads the current values into the fields before attaching
     * any listener, so that first fill does not write back into dataInfo. Later setText and check
     * calls from onBindData do pass through the watchers and listeners.
     */
    class PriceConsultationInfoTitleVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_price_consultation_title_et)
        EditText itemPriceConsultationTitleEt;
        @Bind(R.id.item_price_consultation_destination_tv)
        TextView itemPriceConsultationDestinationTv;
        @Bind(R.id.item_price_consultation_destination_ll)
        LinearLayout itemPriceConsultationDestinationLl;
        @Bind(R.id.item_price_consultation_date_tv)
        TextView itemPriceConsultationDateTv;
        @Bind(R.id.item_price_consultation_date_rl)
        LinearLayout itemPriceConsultationDateRl;
        @Bind(R.id.item_price_consultation_days_tv)
        TextView itemPriceConsultationDaysTv;
        @Bind(R.id.item_price_consultation_days_hint_tv)
        TextView itemPriceConsultationDaysHintTv;
        @Bind(R.id.item_price_consultation_days_et)
        EditText itemPriceConsultationDaysEt;
        @Bind(R.id.item_price_consultation_person_nums_tv)
        EditText itemPriceConsultationPersonNumsTv;
        @Bind(R.id.item_price_consultation_metting_palce_et)
        EditText itemPriceConsultationMettingPalceEt;
        @Bind(R.id.item_price_consultation_phone_number_et)
        EditText itemPriceConsultationPhoneNumberEt;
        @Bind(R.id.item_price_consultation_metting_time_tv)
        TextView itemPriceConsultationMettingTimeTv;
        @Bind(R.id.item_price_consultation_metting_time_ll)
        LinearLayout itemPriceConsultationMettingTimeLl;
        @Bind(R.id.item_price_consultation_counts_ev)
        EditText itemPriceConsultationCountsEv;
        @Bind(R.id.item_price_consultation_currency_tv)
        TextView itemPriceConsultationCurrencyTv;
        @Bind(R.id.item_price_consultation_dottedline_v)
        View itemPriceConsultationDottedlineV;
        @Bind(R.id.item_price_hotel_charge_rgp)
        RadioGroup itemPriceHotelChargeRgp;
        @Bind(R.id.item_price_ticket_charge_rgp)
        RadioGroup itemPriceTicketChargeRgp;
        @Bind(R.id.item_price_consultation_cost_inner_et)
        EditText itemPriceConsultationCostInnerEt;
        @Bind(R.id.item_price_consultation_cost_no_include_et)
        EditText itemPriceConsultationCostNoIncludeEt;
        @Bind(R.id.item_price_hotel_not_include_rb)
        RadioButton itemPriceHotelNotIncludeRb;
        @Bind(R.id.item_price_hotel_include_rb)
        RadioButton itemPriceHotelIncludeRb;
        @Bind(R.id.item_price_ticket_not_include_rb)
        RadioButton itemPriceTicketNotIncludeRb;
        @Bind(R.id.item_price_ticket_include_rb)
        RadioButton itemPriceTicketIncludeRb;
        @Bind(R.id.item_price_consultation_days_arrow_iv)
        ImageView itemPriceConsulationDaysArraowIv;
        private static final String MONENY_FORMAT = "￥ %1$d";

        public PriceConsultationInfoTitleVH(View itemView) {
            super(itemView);
            // Must come first: every statement below dereferences the bound views.
            ButterKnife.bind(this, itemView);
            itemPriceConsultationTitleEt.setHint("请输入悬赏标题");
            // Shows the editable days field with its hint and hides the read-only days text and
            // its arrow, so in this form days are typed rather than picked.
            itemPriceConsulationDaysArraowIv.setVisibility(View.GONE);
            itemPriceConsultationDaysTv.setVisibility(View.GONE);
            itemPriceConsultationDaysHintTv.setVisibility(View.VISIBLE);
            itemPriceConsultationDaysEt.setVisibility(View.VISIBLE);
            // Presets only values that are set: non-empty strings, non-zero numbers, and a
            // destination whose CN title is non-empty. Anything else leaves the layout's own text
            // or hint in place.
            if (dataInfo != null) {

                if (StringUtils.NotEmpty(dataInfo.getTitle())) {
                    itemPriceConsultationTitleEt.setText(dataInfo.getTitle());
                }
                if (dataInfo.getDestination() != null && StringUtils.NotEmpty(dataInfo.getDestination().getCnTitle())) {
                    itemPriceConsultationDestinationTv.setText(dataInfo.getDestination().getCnTitle());
                }
                if (!StringUtils.isEmpty(dataInfo.getDepartureTime())) {
                    // The stored string goes through DateUtils.getTimeStampUTC and then getYMDTime
                    // with the yyyy/MM/dd pattern; the same chain is used wherever this form shows
                    // a date.
                    itemPriceConsultationDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getDepartureTime()), "yyyy/MM/dd"));
                }
                if (dataInfo.getDays() != 0) {
                    itemPriceConsultationDaysEt.setText(dataInfo.getDays() + "");
                }
                if (dataInfo.getPersonNum() != 0) {
                    itemPriceConsultationPersonNumsTv.setText(dataInfo.getPersonNum() + "");
                }
                if (StringUtils.NotEmpty(dataInfo.getMeetSpot())) {
                    itemPriceConsultationMettingPalceEt.setText(dataInfo.getMeetSpot());
                }
                if (StringUtils.NotEmpty(dataInfo.getBuyerMobile())) {
                    itemPriceConsultationPhoneNumberEt.setText(dataInfo.getBuyerMobile());
                }
                if (!StringUtils.isEmpty(dataInfo.getMeetTime())) {
                    itemPriceConsultationMettingTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd"));
                }
                if (dataInfo.getTotalCost() != 0) {
                    // Shows the raw stored total, which is in hundredths. onBindData then replaces
                    // it when the row is bound: a stored 1250 first appears here as "1250" and
                    // afterwards as "12.5".
                    itemPriceConsultationCountsEv.setText(dataInfo.getTotalCost() + "");
                }
                // A flag of 0 checks the not-include button and any other value checks the include
                // button. These setChecked calls come before the group listeners exist, so they
                // fire nothing.
                if (dataInfo.getIncludeHotelCharge() == 0) {
                    itemPriceHotelNotIncludeRb.setChecked(true);
                } else {
                    itemPriceHotelIncludeRb.setChecked(true);
                }
                if (dataInfo.getIncludeTicketCharge() == 0) {
                    itemPriceTicketNotIncludeRb.setChecked(true);
                } else {
                    itemPriceTicketIncludeRb.setChecked(true);
                }
                if (StringUtils.NotEmpty(dataInfo.getFeeInclude())) {
                    itemPriceConsultationCostInnerEt.setText(dataInfo.getFeeInclude());
                }
                if (StringUtils.NotEmpty(dataInfo.getFeeNotInclude())) {
                    itemPriceConsultationCostNoIncludeEt.setText(dataInfo.getFeeNotInclude());
                }
            }

            // The group's first child maps to 0 and any other checked child to 1. onBindData
            // reverses this by index, so a flag of 1 checks the child at index 1.
            itemPriceHotelChargeRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (dataInfo != null) {
                        if (group.getChildAt(0).getId() == checkedId) {
                            dataInfo.setIncludeHotelCharge(0);
                        } else {
                            dataInfo.setIncludeHotelCharge(1);
                        }
                    }
                }
            });
            itemPriceTicketChargeRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (dataInfo != null) {
                        if (group.getChildAt(0).getId() == checkedId) {
                            dataInfo.setIncludeTicketCharge(0);
                        } else {
                            dataInfo.setIncludeTicketCharge(1);
                        }
                    }
                }
            });
            // Draws the dotted divider through a software layer instead of the hardware rendering
            // pipeline.
            itemPriceConsultationDottedlineV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemPriceConsultationDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataInfo != null) {
                        final Calendar calendar = Calendar.getInstance();
                        // The picker starts one day ahead: 24 * 60 * 60 * 1000 = 86,400,000 ms is
                        // added to now. The same calendar is the picker's initial date and,
                        // through setMinDate, its earliest selectable day, so today and earlier
                        // cannot be chosen.
                        calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
                        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // set changes only year, month and day, so the stored instant
                                // keeps the time of day the calendar had when the dialog opened.
                                // monthOfYear is 0-based, like Calendar.MONTH.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                // The date is saved as a UTC string first, and the text is
                                // refreshed only from that stored value; an empty conversion
                                // result leaves the previous text showing.
                                dataInfo.setDepartureTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                                if (!StringUtils.isEmpty(dataInfo.getDepartureTime())) {
                                    itemPriceConsultationDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getDepartureTime()), "yyyy/MM/dd"));
                                }
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        timePickerDialog.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                        timePickerDialog.setCancelText("取消");
                        timePickerDialog.setOkText("确定");
                        timePickerDialog.setMinDate(calendar);
                        timePickerDialog.vibrate(true);
                        // The dialog is shown through the activity's fragment manager, which is
                        // why mContext has to be a BaseActivity.
                        timePickerDialog.show((((BaseActivity) mContext)).getFragmentManager(), "Datepickerdialog");
                    }
                }
            });
            // Same picker flow as the departure date, but for the meeting time: tomorrow onward,
            // stored through setMeetTime and shown as yyyy/MM/dd. This listener sits on the whole
            // row layout, whereas the departure picker listens only on its text view.
            itemPriceConsultationMettingTimeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataInfo != null) {
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
                        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(year, monthOfYear, dayOfMonth);
                                dataInfo.setMeetTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                                if (!StringUtils.isEmpty(dataInfo.getMeetTime())) {
                                    itemPriceConsultationMettingTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd"));
                                }
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        timePickerDialog.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                        timePickerDialog.setCancelText("取消");
                        timePickerDialog.setOkText("确定");
                        timePickerDialog.setMinDate(calendar);
                        timePickerDialog.vibrate(true);
                        timePickerDialog.show((((BaseActivity) mContext)).getFragmentManager(), "Datepickerdialog");
                    }
                }
            });

            // priceCost is a field initializer, which Java runs before this constructor body, so
            // it is already assigned when it is attached here.
            itemPriceConsultationCountsEv.addTextChangedListener(priceCost);

            itemPriceConsultationPersonNumsTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the count only for non-empty numeric text whose value is above zero.
                    // Clearing the field or typing 0 keeps the last positive count; for example,
                    // typing 3 and then deleting it leaves personNum at 3.
                    if (!StringUtils.isEmpty(s.toString()) && StringUtils.isNumeric(s.toString())) {
                        if (Integer.valueOf(s.toString()) > 0) {
                            if (dataInfo != null) {
                                dataInfo.setPersonNum(Integer.valueOf(s.toString()));
                            }
                        }
                    }
                }
            });

            itemPriceConsultationMettingPalceEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores every edit as typed, including an empty string once the field is
                    // cleared.
                    if (dataInfo != null) {
                        dataInfo.setMeetSpot(s.toString());
                    }
                }
            });

            itemPriceConsultationCostInnerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dataInfo != null) {
                        dataInfo.setFeeInclude(s.toString());
                    }
                }
            });

            itemPriceConsultationCostNoIncludeEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dataInfo != null) {
                        dataInfo.setFeeNotInclude(s.toString());
                    }
                }
            });

            itemPriceConsultationPhoneNumberEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The number is saved as typed; the publish button checks its format only when
                    // the user publishes.
                    if (dataInfo != null) {
                        dataInfo.setBuyerMobile(s.toString());
                    }
                }
            });

            itemPriceConsultationDestinationLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker reports back to CreateRewardActivity under request code 3, and
                    // mContext must be that activity for this cast to succeed.
                    Intent intent = new Intent(mContext, GlobalCityPickerActivity.class);
                    ((CreateRewardActivity) mContext).startActivityForResult(intent, 3);
                }
            });

            itemPriceConsultationDaysEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the trimmed day count only when it is non-empty, numeric and at least
                    // 0. Any other text, including the empty field left after deleting every
                    // digit, shows a short toast and keeps the previous value. When onBindData
                    // sets a stored count on this field, that call also passes through here and
                    // writes the same value back.
                    if (dataInfo != null && !StringUtils.isEmpty(s.toString().trim()) && StringUtils.isNumeric(s.toString().trim()) && Integer.valueOf(s.toString().trim()) >= 0) {
                        dataInfo.setDays(Integer.valueOf(s.toString().trim()));
                    } else {
                        Toast.makeText(mContext, "请正确输入", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            itemPriceConsultationTitleEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank or whitespace-only text is ignored, so clearing the title keeps the
                    // last non-blank one in dataInfo; saved titles are trimmed.
                    if (dataInfo != null && !StringUtils.isEmpty(s.toString().trim())) {
                        dataInfo.setTitle(s.toString().trim());
                    }
                }
            });
        }

        /**
         * Turns the typed price into an int: "12.5" gives 12.5 × 100 = 1250, and the int cast
         * drops any remaining fraction.
         */
        private final TextWatcher priceCost = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that Float.valueOf cannot parse, the empty string included, throws and is
                // swallowed here, so totalCost keeps its previous value.
                try {
                    if (dataInfo != null) {
                        // the total cost is kept in hundredths
                        dataInfo.setTotalCost((int) (Float.valueOf(s.toString()) * 100));
                    }
                } catch (Exception e) {

                }
            }
        };

        /**
         * Rewrites the form from dataInfo on every bind. These calls run after the constructor
         * attached its listeners, so the watchers see them and store the values back; the price
         * field, for example, parses its own displayed text again.
         */
        public void onBindData() {
            if (dataInfo != null) {
                itemPriceConsultationTitleEt.setText(dataInfo.getTitle());
                itemPriceConsultationDateTv.setText(StringUtils.isEmpty(dataInfo.getDepartureTime()) ? "" : DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getDepartureTime()), "yyyy/MM/dd"));
                // A days count of 0 or less only sets the hint and leaves the field's current text
                // as it is.
                if (dataInfo.getDays() <= 0) {
                    itemPriceConsultationDaysEt.setHint("请填写出行天数");
                } else {
                    itemPriceConsultationDaysEt.setText(dataInfo.getDays() <= 0 ? "0" : dataInfo.getDays() + "");
                }
                itemPriceConsultationPersonNumsTv.setText(dataInfo.getPersonNum() <= 0 ? "" : dataInfo.getPersonNum() + "");
                itemPriceConsultationMettingTimeTv.setText(StringUtils.isEmpty(dataInfo.getMeetTime()) ? "" : DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd"));
                itemPriceConsultationMettingPalceEt.setText(StringUtils.isEmpty(dataInfo.getMeetSpot()) ? "" : dataInfo.getMeetSpot());
                itemPriceConsultationDestinationTv.setText(dataInfo.getDestination() == null ? "" : dataInfo.getDestination().getCnTitle());
                // Divides the hundredths back for display: 1250 gives 1250 / 100f = 12.5, shown as
                // "12.5". That text then re-enters priceCost and yields 1250 again.
                if (dataInfo.getTotalCost() <= 0) {
                    itemPriceConsultationCountsEv.setHint("请输入费用总价");
                } else {
                    itemPriceConsultationCountsEv.setText(dataInfo.getTotalCost() == 0 ? "" : dataInfo.getTotalCost() / 100f + "");
                }
                // Checks the child whose index equals the flag, with values at or below 0 mapped
                // to index 0. A flag of 1 checks the second child, the inverse of the group
                // listener.
                itemPriceHotelChargeRgp.check(itemPriceHotelChargeRgp.getChildAt(dataInfo.getIncludeHotelCharge() <= 0 ? 0 : dataInfo.getIncludeHotelCharge()).getId());
                itemPriceTicketChargeRgp.check(itemPriceTicketChargeRgp.getChildAt(dataInfo.getIncludeTicketCharge() <= 0 ? 0 : dataInfo.getIncludeTicketCharge()).getId());
            }
        }
    }

    public class PriceConsultationRemarkVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_price_consultation_remark_et)
        EditText itemPriceConsultationRemarkEt;

        PriceConsultationRemarkVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every edit is stored as the remarks, including the empty string once the field is
            // cleared.
            itemPriceConsultationRemarkEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dataInfo != null) {
                        dataInfo.setRemarks(s.toString());
                    }
                }
            });
        }

        /**
         * Refills the field only when a remark is stored, so an empty stored remark leaves the
         * field's current text unchanged.
         */
        public void onBindData() {
            if (dataInfo != null) {
                if (StringUtils.NotEmpty(dataInfo.getRemarks())) {
                    itemPriceConsultationRemarkEt.setText(dataInfo.getRemarks());
                }
            }
        }
    }

    /**
     * Agreement row: the checkbox gates the publish button, and the agreement text carries a span
     * that opens RuleActivity. onBindViewHolder does no work for this type, so this constructor
     * sets all of the row's state.
     */
    public class PriceConsultationBtnVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_price_consultation_bottom_cb)
        CheckBox itemPriceConsultationBottomCb;
        @Bind(R.id.item_price_consultation_agreement_tv)
        TextView itemPriceConsultationAgreementTv;
        @Bind(R.id.item_price_consultation_bottom_ll)
        LinearLayout itemPriceConsultationBottomLl;
        @Bind(R.id.item_price_consultation_issue_btn)
        Button itemPriceConsultationIssueBtn;

        PriceConsultationBtnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts checked before the listener is attached, so the button keeps the enabled
            // state set in its layout until the user unchecks the box. Unchecking disables the
            // button and checking again enables it.
            itemPriceConsultationBottomCb.setChecked(true);
            itemPriceConsultationBottomCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    itemPriceConsultationIssueBtn.setEnabled(isChecked);
                }
            });
            itemPriceConsultationIssueBtn.setClickable(true);
            itemPriceConsultationIssueBtn.setText("发布悬赏");
            itemPriceConsultationIssueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the form in a fixed order and shows only the first failing message:
                    // total price, title, days, number of travellers, destination, departure time,
                    // phone present, then phone accepted by ValidatorUtil.isMobileLeaght. dataInfo
                    // goes to viewI only when every check passes, and with a null dataInfo a tap
                    // does nothing.
                    if (dataInfo != null) {
                        if (dataInfo.getTotalCost() <= 0) {
                            Toast.makeText(mContext, "请填写行程总价", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getTitle())) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getDays() <= 0) {
                            Toast.makeText(mContext, "请填写行程天数", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getPersonNum() <= 0) {
                            Toast.makeText(mContext, "请填写出行人数", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getDestination() == null) {
                            Toast.makeText(mContext, "请选择目的地", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getDepartureTime())) {
                            Toast.makeText(mContext, "请选择出发时间", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getTotalCost() <= 0) {
                            Toast.makeText(mContext, "请输入费用总价", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getBuyerMobile())) {
                            Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                        } else if (!ValidatorUtil.isMobileLeaght(dataInfo.getBuyerMobile())) {
                            Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                        } else {
                            if (viewI != null) {
                                viewI.onPushData2Server(dataInfo);
                            }
                        }
                    }
                }
            });
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(itemView.getContext(), RuleActivity.class);
                    itemView.getContext().startActivity(intent);
                }
            };
            // The span runs from offset 10 to 20. The first ten characters are the lead-in
            // sentence and the next ten are the bracketed rule title, which ends at the string's
            // length of 20, so the RuleActivity listener covers just the title.
            SpannableString spanableInfo = new SpannableString("确认发布代表默认同意《示例旅行平台规则》");
            spanableInfo.setSpan(new SpanClickable(onClickListener, itemView.getContext()), 10, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemPriceConsultationAgreementTv.setText(spanableInfo);
            // LinkMovementMethod lets the span inside the TextView receive taps; without it the
            // span's click listener is not dispatched.
            itemPriceConsultationAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            // A tap on the agreement text also toggles the checkbox, and through the checkbox
            // listener it toggles the publish button's enabled state.
            itemPriceConsultationAgreementTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemPriceConsultationBottomCb.setChecked(!itemPriceConsultationBottomCb.isChecked());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is type 5 (details), row 1 is type 7 (remarks), and every other position is type 8
        // (button row); with itemCount at 3, that is just position 2.
        return position == 0 ? 5 : position == 1 ? 7 : 8;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the details and remark rows are refreshed. Type 8 falls through the switch with no
        // work, because its state lives in its holder's constructor.
        switch (getItemViewType(position)) {
            case 5:
                PriceConsultationInfoTitleVH consultationInfoTitleVH = (PriceConsultationInfoTitleVH) holder;
                consultationInfoTitleVH.onBindData();
                break;
            case 7:
                PriceConsultationRemarkVH consultationRemarkVH = (PriceConsultationRemarkVH) holder;
                consultationRemarkVH.onBindData();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
