/*
 * Drives the editable trip list: a RecyclerView adapter over one Trip that shows a header row, one
 * row per city trip, an add-city row and a footer row. Some clicks change the Trip directly
 * (title, start date, a city's arrival date) and then call TripHelper.setDayInTripTime and
 * notifyDataSetChanged. Others hand the city's list index to ModifyTripAdapterCallBack to change
 * day counts, delete or add cities. Drag and drop swaps cities through onItemMove, and
 * onDragTouchUp then fixes the new first city's dates. The start and end city views open
 * GlobalCityPickerActivity.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.picker.GlobalCityPickerActivity;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.ModifyTripAdapterCallBack;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperAdapter;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperViewHolder;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.utils.TripHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Collections;

/**
 * Implements ItemTouchHelperAdapter so a drag helper can call onItemMove, onItemDismiss and
 * onDragTouchUp; rows keep no data of their own and read everything from mTrip on each bind.
 */
public class ModifyTripAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * Must be a BaseActivity, because the date pickers cast it to reach a fragment manager; it is
     * also used to inflate rows, read colors and start the city picker.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor stores the given object itself, so edits made by the rows are visible to
     * whoever passed it in.
     */
    Trip mTrip;

    /**
     * Called without a null check, so it must be set before any stepper, delete, day-edit or
     * add-city action fires.
     */
    private ModifyTripAdapterCallBack callBack;
    OnStartDragListener dragStartListener;
    /**
     * First city at the moment the current drag first moved a row; null while no drag has moved
     * anything.
     */
    private CityTripBean mFirstCityBeforeDrag;

    public void setCallBack(ModifyTripAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    public ModifyTripAdapterCallBack getCallBack(){return callBack;}

    public ModifyTripAdapter(Context context, OnStartDragListener dragStartListener, Trip trip) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.dragStartListener = dragStartListener;
        mTrip = trip;
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_ADD = 2;
    public static final int TYPE_FOOT = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new ModifyTripHeaderVH(inflater.inflate(R.layout.item_modify_trip_title, parent, false));
                break;
            case TYPE_ADD:
                holder = new ModifyTripAddVH(inflater.inflate(R.layout.item_modify_trip_add_city, parent, false));
                break;
            case TYPE_FOOT:
                holder = new ModifyTripFootVH(inflater.inflate(R.layout.item_modify_trip_change_city, parent, false));
                break;
            default:
                holder = new ModifyTripCityVH(inflater.inflate(R.layout.item_modify_trip_desc, parent, false));
                break;
        }
        return holder;
    }

    /**
     * City rows are offset by the header, so position - 1 is the index into mTrip.citytrips;
     * adapter position 1 binds city 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                if (holder instanceof ModifyTripHeaderVH) {
                    ((ModifyTripHeaderVH) holder).onBindingData(mTrip);
                }
                break;
            case TYPE_CITY:
                if (holder instanceof ModifyTripCityVH){
                    ((ModifyTripCityVH) holder).onBindingData(mTrip,position-1);
                }
                break;
            case TYPE_ADD:
                if (holder instanceof ModifyTripAddVH){
                    ((ModifyTripAddVH) holder).onBindingData();
                }
                break;
            case TYPE_FOOT:
                if (holder instanceof ModifyTripFootVH){
                    ((ModifyTripFootVH) holder).onBindingData(mTrip);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per city: a trip with 4 cities gives 7 rows, and a missing
        // trip or city list still shows the header, add-city row and footer.
        if (mTrip == null || mTrip.citytrips == null) return 3;
        return mTrip.citytrips.size() + 3;
    }

    // Header first, then the cities, then the "add city" row, then the footer
    @Override
    public int getItemViewType(int position) {
        // With 7 rows, 0 is the header, 6 the footer, 5 the add-city row, and 1 to 4 are cities;
        // with only 3 rows there are no city rows.
        if (position == 0) return TYPE_HEADER;
        else if (position == getItemCount() - 1) return TYPE_FOOT;
        else if (position == getItemCount() - 2) return TYPE_ADD;
        else return TYPE_CITY;
    }

    /**
     * Applies a move only when both positions lie above the add-city row, swapping the list
     * entries at position - 1 and telling the view that the row moved; it returns true even when
     * it ignores the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if ((fromPosition < getItemCount() - 2) && (toPosition < getItemCount() - 2)) {
            // Captured only on the first applied move of a drag, so across many swaps it keeps the
            // city that was first when the drag began, for onDragTouchUp to compare.
            if (mFirstCityBeforeDrag == null) {
                mFirstCityBeforeDrag = mTrip.citytrips.get(0);
            }
            Collections.swap(mTrip.citytrips, fromPosition - 1, toPosition - 1);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Passes the position on unchanged; the delete button has already converted it to a list index
     * before calling this.
     */
    @Override
    public void onItemDismiss(int position) {
        callBack.onDeleted(position);
    }

    /**
     * Takes effect only when the row lands at adapter position 1, there are at least two cities,
     * and the first city object differs from the one recorded. The date copied is the first-day
     * date of the city now at index 1. For A, B, C dragged to C, A, B, C's first day receives A's
     * first-day date.
     */
    @Override
    public void onDragTouchUp(int adapterPosition) {
        // A city dropped into first place takes over the start date of the previous first city
        if (mTrip.getCitytrips().size() > 1 && adapterPosition == 1
                && mFirstCityBeforeDrag != null && mTrip.getCitytrips().get(0) != mFirstCityBeforeDrag) {
            // All of the new first city's day dates are cleared before the first one is set, so no
            // dates from its old slot remain.
            for (DayInTrip trip : mTrip.getCitytrips().get(0).getDaytrips()) {
                trip.setDate(null);
            }
            mTrip.getCitytrips().get(0).getDaytrips().get(0).setDate(mTrip.getCitytrips().get(1).getDaytrips().get(0).getDate());
            TripHelper.setDayInTripTime(mTrip);
        }
        // Reset on every release so the next drag records its own starting city; setDayInTripTime
        // and a full redraw run whether or not the branch above did.
        mFirstCityBeforeDrag = null;
        TripHelper.setDayInTripTime(mTrip);
        notifyDataSetChanged();
    }

    /**
     * Replaces the trip reference and redraws every row; holders bound after this read the new
     * object.
     */
    public void changeDataSet(Trip cities) {
        mTrip = cities;
        notifyDataSetChanged();
    }

    public class ModifyTripHeaderVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_modify_trip_title_tv)
        EditText itemModifyTripTitleTv;
        @Bind(R.id.item_modify_trip_title_rl)
        RelativeLayout itemModifyTripTitleRl;
        @Bind(R.id.item_modify_trip_title_bline)
        View itemModifyTripTitleBline;
        @Bind(R.id.item_modify_trip_city_start_iv)
        ImageView itemModifyTripCityStartIv;
        @Bind(R.id.item_modify_trip_city_start_choose_right_iv)
        ImageView itemModifyTripCityStartChooseRightIv;
        @Bind(R.id.item_modify_trip_start_city_tv)
        TextView itemModifyTripStartCityTv;
        @Bind(R.id.item_modify_trip_start_name_tv)
        TextView itemModifyTripStartNameTv;
        @Bind(R.id.item_modify_trip_start_time_tv)
        TextView itemModifyTripStartTimeTv;
        @Bind(R.id.item_modify_trip_city_dayedit_ll)
        LinearLayout itemModifyTripCityDayeditLl;
        @Bind(R.id.item)
        RelativeLayout item;
        @Bind(R.id.item_modify_trip_change_start_city)
        RelativeLayout itemModifyTripChangeStartCity;

        public ModifyTripHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind with mTrip; a null or empty title shows as empty text, and
         * getStartCity() must not return null, because its title is read directly.
         */
        public void onBindingData(final Trip trip) {

            if (!TextUtils.isEmpty(trip.getTitle())) {
                itemModifyTripTitleTv.setText(trip.getTitle());
            } else {
                itemModifyTripTitleTv.setText("");
            }

            itemModifyTripCityStartChooseRightIv.setOnClickListener(startCityChooseListent);
            itemModifyTripStartCityTv.setOnClickListener(startCityChooseListent);

            itemModifyTripStartTimeTv.setText(TimeUtils.Long2String(Long.valueOf(DateUtils.getTimeStampUTC(trip.getStartTime())), "yyyy-MM-dd"));
            if (StringUtils.NotEmpty(trip.getStartCity().getCnTitle())) {
                itemModifyTripStartCityTv.setText(trip.getStartCity().getCnTitle());
            } else {
                itemModifyTripStartCityTv.setText("请选择出发城市");
            }

            itemModifyTripStartNameTv.setText("出发");
            // The picker's preselected date and its minimum are both the current time plus
            // 86400000 ms; picking a date rewrites the trip start time and refreshes the whole
            // list.
            itemModifyTripCityDayeditLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar now = Calendar.getInstance();
                    // earliest selectable date is tomorrow
                    now.setTimeInMillis(now.getTimeInMillis() + 86400000L);
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // timeToDate gives the string form the trip stores, and
                            // setDayInTripTime runs before the redraw so rows read the trip after
                            // it has processed the new start.
                            trip.setStartTime(timeToDate(year, monthOfYear, dayOfMonth));
                            TripHelper.setDayInTripTime(mTrip);
                            notifyDataSetChanged();
                        }
                    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                    // Showing needs the context to be a BaseActivity; the button texts, minimum
                    // date and vibration are set on the dialog after this call.
                    datePickerDialog.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");
                    datePickerDialog.setCancelText("退出");
                    datePickerDialog.setOkText("确定");
                    datePickerDialog.setMinDate(now);
                    datePickerDialog.vibrate(true);
                }
            });

            // Copies the trimmed text into the trip after every edit, so the title is kept without
            // a separate save step in this adapter.
            itemModifyTripTitleTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    trip.setTitle(itemModifyTripTitleTv.getText().toString().trim());
                }
            });

        }
    }

    /**
     * Opens the city picker flagged as choosing the start city from travel; this adapter handles
     * no result from it.
     */
    View.OnClickListener startCityChooseListent = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, GlobalCityPickerActivity.class);
            intent.putExtra("isBegin", true);
            intent.putExtra("isFromTravel", true);
            mContext.startActivity(intent);
        }
    };

    /**
     * City row: image, name, day-count stepper, arrival date with a picker, delete button and drag
     * handle, all working on one list index.
     */
    public class ModifyTripCityVH extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public static final String TRIPDAYS = "%1$d 天";
        @Bind(R.id.item_modify_trip_city_line_rl)
        RelativeLayout itemModifyTripCityLineRl;
        @Bind(R.id.item_modify_trip_city_start_iv)
        SimpleDraweeView itemModifyTripCityStartIv;
        @Bind(R.id.item_modify_trip_start_city_tv)
        TextView itemModifyTripStartCityTv;
        @Bind(R.id.item_modify_trip_start_time_tv)
        TextView itemModifyTripStartTimeTv;
        @Bind(R.id.item_modify_trip_start_time_ll)
        LinearLayout itemModifyTripStartTimeLl;
        @Bind(R.id.item_modify_trip_city_dayedit_minus_iv)
        ImageView itemModifyTripCityDayeditMinusIv;
        @Bind(R.id.item_modify_trip_city_dayedit_times_tv)
        TextView itemModifyTripCityDayeditTimesTv;
        @Bind(R.id.item_modify_trip_city_dayedit_plus_iv)
        ImageView itemModifyTripCityDayeditPlusIv;
        @Bind(R.id.item_modify_trip_city_delete_iv)
        ImageView itemModifyTripCityDeleteIv;
        @Bind(R.id.item_modify_trip_city_drag_iv)
        ImageView itemModifyTripCityDragIv;
        @Bind(R.id.item_modify_trip_city_dayedit_ll)
        LinearLayout itemModifyTripCityDayeditLl; //修改天
        /**
         * Day count of the bound city, taken from the size of its day trip list; the stepper
         * listeners read this field, so it reflects the last bind.
         */
        public int mTripDays;

        public ModifyTripCityVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is the list index into trip.getCitytrips(), not the adapter position; the city
         * needs at least one image URL and one day trip, because index 0 of each is read.
         */
        public void onBindingData(final Trip trip, final int position) {
            final CityTripBean city = trip.getCitytrips().get(position);

            itemModifyTripCityStartIv.setImageURI(Uri.parse(city.getCity().getImageUrls().get(0)));

            itemModifyTripStartCityTv.setText(city.getCity().getCnTitle());

            mTripDays = city.getDaytrips().size();
            itemModifyTripCityDayeditTimesTv.setText(String.format(TRIPDAYS, mTripDays));

            itemModifyTripCityDayeditMinusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stepper keeps the count between 1 and 99 by asking the callback for a
                    // change only inside that range; the adapter never edits the day list itself.
                    if (mTripDays > 1) {
                        callBack.onSubed(position);
                    }
                }
            });
            itemModifyTripCityDayeditPlusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTripDays < 99) {
                        callBack.onAdded(position);
                    }
                }
            });

            // Shows the first day's date followed by a two-space label, or a fixed placeholder
            // when that date is empty.
            if (StringUtils.NotEmpty(city.getDaytrips().get(0).getDate())) {
                String time = TimeUtils.Long2String(DateUtils.getTimeStampUTC(city.getDaytrips().get(0).getDate()), "yyyy-MM-dd");
                SpannableString spannableString = new SpannableString(time + "  到达");
                // Characters 0 to 10 are exactly the yyyy-MM-dd date, so only the date is colored
                // and the label keeps the default color.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dominant)), 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                itemModifyTripStartTimeTv.setText(spannableString);
            } else {
                itemModifyTripStartTimeTv.setText("未知");
            }

            // Pressing the drag handle starts a drag for this holder; returning false leaves the
            // touch unconsumed for other handlers.
            itemModifyTripCityDragIv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        if (dragStartListener != null) {
                            dragStartListener.onStartDrag(ModifyTripCityVH.this);
                        }
                    }
                    return false;
                }
            });
            itemModifyTripCityDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting the last remaining city is refused and shows a toast instead.
                    if (trip.getCitytrips().size() > 1) {
                        // Subtracting the header offset gives the list index: the second city, at
                        // adapter position 2, is deleted as index 1.
                        onItemDismiss(getAdapterPosition() - 1); //getAdapterPosition()方法，就是当前position
                    } else {
                        ToastUtils.ShowInShort(mContext, "必须要有一个城市");
                    }

                }
            });

            //修改天数
            itemModifyTripCityDayeditLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onEditTime(position);
                }
            });

            itemModifyTripStartTimeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar now = Calendar.getInstance();
                    Calendar triptime = Calendar.getInstance();
                    // earliest selectable date is the day after the trip start or after the previous city's last day
                    if (position == 0) {
                        now.setTimeInMillis(DateUtils.getTimeStampUTC(trip.getStartTime()) + 86400000L);
                    } else {
                        // For city 2 the minimum is the date of city 1's final day trip plus
                        // 86400000 ms, so that city must have at least one day trip.
                        now.setTimeInMillis(DateUtils.getTimeStampUTC(trip.getCitytrips().get(position - 1).getDaytrips().get(trip.getCitytrips().get(position - 1).getDaytrips().size() - 1).getDate()) + 86400000L);
                    }
                    // The picker opens preselected at this city's last day date.
                    triptime.setTimeInMillis(DateUtils.getTimeStampUTC(city.getDaytrips().get(city.getDaytrips().size() - 1).getDate()));
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // Only the first day's date is set; TripHelper.setDayInTripTime then
                            // runs over the whole trip before every row is redrawn.
                            city.getDaytrips().get(0).setDate(timeToDate(year, monthOfYear, dayOfMonth));
                            TripHelper.setDayInTripTime(mTrip);
                            notifyDataSetChanged();
                        }
                    }, triptime.get(Calendar.YEAR), triptime.get(Calendar.MONTH), triptime.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                    datePickerDialog.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");
                    datePickerDialog.setCancelText("退出");
                    datePickerDialog.setOkText("确定");
                    datePickerDialog.setMinDate(now);
                    datePickerDialog.vibrate(true);
                }
            });
        }

        /**
         * Drag highlight hooks required by ItemTouchHelperViewHolder; this row changes nothing on
         * select or clear.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear(int position) {

        }
    }

    public class ModifyTripAddVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_modify_trip_city_line)
        RelativeLayout itemModifyTripCityLine;
        @Bind(R.id.item_modify_trip_add_city_rl)
        RelativeLayout itemModifyTripAddCityRl;

        public ModifyTripAddVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindingData() {
            itemModifyTripAddCityRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onAddCity();
                }
            });
        }
    }

    /**
     * Same city picker as the start listener but flagged as not the start; the footer's end city
     * views use it.
     */
    View.OnClickListener endCityChooseListent = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, GlobalCityPickerActivity.class);
            intent.putExtra("isBegin", false);
            intent.putExtra("isFromTravel", true);
            mContext.startActivity(intent);
        }
    };

    /**
     * Footer row: shows the trip end time and end city and opens the city picker for the end city.
     */
    class ModifyTripFootVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_modify_trip_city_line_rl)
        RelativeLayout itemModifyTripCityLineRl;
        @Bind(R.id.item_modify_trip_city_start_iv)
        ImageView itemModifyTripCityStartIv;
        @Bind(R.id.item_modify_trip_start_city_tv)
        TextView itemModifyTripStartCityTv;
        @Bind(R.id.item_modify_trip_start_time_tv)
        TextView itemModifyTripStartTimeTv;
        @Bind(R.id.item_modify_trip_city_dayedit_ll)
        LinearLayout itemModifyTripCityDayeditLl;
        @Bind(R.id.item_modify_trip_change_end_city)
        RelativeLayout itemModifyTripChangeEndCity;
        @Bind(R.id.item_modify_trip_start_name_tv)
        TextView itemModifyTripStartNameTv;
        @Bind(R.id.item_modify_trip_city_start_choose_right_iv)
        ImageView itemModifyTripCityStartChooseRightIv;

        ModifyTripFootVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemModifyTripCityLineRl.setVisibility(View.VISIBLE);
        }

        /**
         * getEndCity() must not return null, because its title is read directly; an empty title
         * shows a fixed prompt instead.
         */
        public void onBindingData(Trip trip) {
            itemModifyTripStartNameTv.setText("返回");
            itemModifyTripStartTimeTv.setText(TimeUtils.Long2String(Long.valueOf(DateUtils.getTimeStampUTC(trip.getEndTime())), "yyyy-MM-dd"));
            itemModifyTripCityStartChooseRightIv.setOnClickListener(endCityChooseListent);
            itemModifyTripStartCityTv.setOnClickListener(endCityChooseListent);
            if (StringUtils.NotEmpty(trip.getEndCity().getCnTitle())) {
                itemModifyTripStartCityTv.setText(trip.getEndCity().getCnTitle());
            } else {
                itemModifyTripStartCityTv.setText("请选择返回城市");
            }
        }
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH. Only year, month and day are set, so the
     * current hour, minute and second stay in the millis that DateUtils.getUTCTime formats.
     */
    private String timeToDate(int year, int monthOfYear, int day) {
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.YEAR, year);
        calender.set(Calendar.MONTH, monthOfYear);
        calender.set(Calendar.DAY_OF_MONTH, day);
        return DateUtils.getUTCTime(calender.getTimeInMillis());
    }

}
