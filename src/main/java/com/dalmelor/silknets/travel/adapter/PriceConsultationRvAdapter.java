/*
 * Shows a price request for a trip as one RecyclerView: a details form, a header over a
 * collapsible list of trip stops, a remarks box and a submit button. setData stores an
 * IssuePriceInfo and sets itemCount, and getItemViewType places the stops between the two top rows
 * and the two bottom rows, letting each stop's poiType pick its row kind. The holders read and
 * write the shared dataInfo directly, so typing, picking dates, dragging and deleting all change
 * that one object. The submit row validates it and passes it to onPushData2Server; the header
 * toggles isShowTravelInfo to hide the stops.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.activity.RuleActivity;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ValidatorUtil;
import com.dalmelor.silknets.travel.activity.PriceConsultationActivity;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationView;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperAdapter;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperViewHolder;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.utils.SpanClickable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Collections;

/**
 * app recyclerview 使用适配器
 */

public class PriceConsultationRvAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * Log tag for the remarks and submit logging below.
     */
    public static final String TAG = "//";
    private Context mContext;
    /**
     * Created once from mContext; onCreateViewHolder inflates every row layout with it.
     */
    private final LayoutInflater mInflater;
    /**
     * Package-private; stop rows call its onStartDrag when their drag handle is pressed, and a
     * null listener means pressing the handle starts nothing.
     */
    OnStartDragListener dragListener;
    /**
     * Receives the finished dataInfo from the submit row; when null, a submit that passes every
     * check does nothing.
     */
    private PriceConsultationView viewI;
    /**
     * The one object the form, remarks, submit and stop rows edit; null until setData, and many
     * handlers check for null before writing to it.
     */
    private IssuePriceInfo dataInfo;
    /**
     * Issue type from the caller; only the details form's onBindData compares it, against 18 and
     * 20, to decide whether the meeting rows show.
     */
    private int mIssuesType;
    /**
     * Passed to every getAllPoisFromCityTrips call so all position arithmetic sees the same list
     * shape; nothing in this class changes it from true.
     */
    private boolean hasAddButtonInTrip = true;
    /**
     * Row count while the stops are expanded: stop count plus the four fixed rows. setData sets it
     * and onItemDismiss lowers it by one; for example 3 stops give 7.
     */
    private int itemCount = 0;
    /**
     * When false, getItemCount reports only the four fixed rows and getItemViewType never reads
     * the stop list.
     */
    private boolean isShowTravelInfo = true;

    /**
     * Only stores collaborators; isShowTravelInfo starts true and itemCount 0, so the list shows
     * nothing until setData is called.
     */
    public PriceConsultationRvAdapter(Context context, OnStartDragListener dragListener, PriceConsultationView viewI, int mIssuesType) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.dragListener = dragListener;
        this.viewI = viewI;
        this.mIssuesType = mIssuesType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Maps a type from getItemViewType to a holder and layout: 1 day header, 3 add-stop row, 5
        // details form, 6 stop list header, 7 remarks, 8 submit. Every other type, 2 included,
        // becomes a stop row, the only holder given the adapter as its ItemTouchHelperAdapter so
        // it can report the end of a drag.
        switch (viewType) {
            case 1:
                holder = new PriceConsultationPoiTitleVH(mInflater.inflate(R.layout.item_trip_detail_pois_setting_title_return, null));
                break;
            case 3:
                holder = new PriceConsultationPoiAddVh(mInflater.inflate(R.layout.item_trip_detail_add_poi, null));
                break;
            case 5:
                holder = new PriceConsultationInfoTitleVH(mInflater.inflate(R.layout.item_travel_price_issue_user, null));
                break;
            case 6:
                holder = new PriceConsultationTitleVH(mInflater.inflate(R.layout.item_travel_price_issue_list_header, null));
                break;
            case 7:
                holder = new PriceConsultationRemarkVH(mInflater.inflate(R.layout.item_travel_price_issue_remark, null));
                break;
            case 8:
                holder = new PriceConsultationBtnVH(mInflater.inflate(R.layout.item_travel_price_issue_bottom_btn, null));
                break;
            default:
                holder = new PriceConsultationPoiInfoVH(mInflater.inflate(R.layout.item_trip_detail_poi_info, null), this);
                break;
        }
        return holder;
    }

    //返回当前位置的类型
    @Override
    public int getItemViewType(int position) {
        // Expanded example with three stops (itemCount 7): 0 is the form, 1 the header, 2 to 4
        // take the poiType of list entries 0 to 2 through position - 2, 5 is remarks and 6 the
        // button. Collapsed, positions 0 to 3 are always 5, 6, 7 and 8 and no stop is read.
        int itemType = 5;
        if (isShowTravelInfo) {
            if (position == 0) {
                itemType = 5;
            } else if (position == 1) {
                itemType = 6;
            } else if (position == itemCount - 1) {
                itemType = 8;
            } else if (position == itemCount - 2) {
                itemType = 7;
            } else {
                // Valid only while itemCount equals the stop list size plus four, which setData
                // and onItemDismiss maintain; the middle positions then map onto list indices 0 to
                // size - 1.
                itemType = dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 2).poiType;
            }
        } else {
            if (position == 0) {
                itemType = 5;
            } else if (position == 1) {
                itemType = 6;
            } else if (position == 2) {
                itemType = 7;
            } else {
                itemType = 8;
            }
        }
        return itemType;
    }

    /**
     * Stop, day-header and add rows are fed list index position - 2; the form, header and remarks
     * rows read dataInfo themselves, and the submit row (type 8) has no per-position data to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 数据绑定的操作
        switch (getItemViewType(position)) {
            case 1:
                ((PriceConsultationPoiTitleVH) holder).onBindData(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 2));
                break;
            // Picks the connector style of a stop row from its neighbours in the list, the
            // previous entry at position - 3 and the next at position - 1. It starts at 1 (middle)
            // and each later test overrides the earlier ones. The previous entry is read without a
            // bounds check, so a type-2 stop is expected never to be the first list entry.
            case 2: {
                // 根据前后item的类型决定连线的显示方式
                int viewType = 1;
                // A day header right before this stop makes it the first of its day: 0 hides the
                // line above. In [header, stop, stop, add] the stop at position 3 gets 0.
                if (dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 3).poiType == 1) {
                    viewType = 0;
                }
                // No next entry, or a next entry that is not a stop (such as an add row), makes
                // this the last stop of its run: 2 hides the line below. In [header, stop, stop,
                // add] the stop at position 4 gets 2.
                if (position - 1 >= dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size()
                        || dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 1).poiType != 2) {
                    viewType = 2;
                }
                // Neither neighbour is a stop, so the stop stands alone and 3 hides both lines. In
                // [header, stop, add] the stop at position 3 passes the first two tests (0, then
                // 2) and ends as 3.
                if ((dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 3).poiType != 2) &&
                        (dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 1).poiType != 2)) {
                    viewType = 3;
                }
                ((PriceConsultationPoiInfoVH) holder).onBindData(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 2), viewType);
                break;
            }
            // The add row keeps its own list index so its click can later read that entry's time.
            case 3:
                ((PriceConsultationPoiAddVh) holder).onDataBind(position - 2);
                break;
            case 5:
                ((PriceConsultationInfoTitleVH) holder).onBindData();
                break;
            case 6:
                ((PriceConsultationTitleVH) holder).onBindData();
                break;
            case 7:
                ((PriceConsultationRemarkVH) holder).onBindData();
                break;
        }

    }

    /**
     * Collapsed, four rows are reported whatever the data holds.
     */
    @Override
    public int getItemCount() {
        return isShowTravelInfo ? itemCount : 4;
    }

    /**
     * Moves stops while keeping each slot's time: the two times are exchanged first, then the
     * entries are swapped. Example: A at 09:00 in slot 0 and B at 10:00 in slot 1 end as B at
     * 09:00 in slot 0 and A at 10:00 in slot 1.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        String poiTime = dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(fromPosition - 2).getTime();
        dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(fromPosition - 2).setTime(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(toPosition - 2).getTime());
        dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(toPosition - 2).setTime(poiTime);
        Collections.swap(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip), fromPosition - 2, toPosition - 2);
        // notifyItemMoved animates the move; notifyItemChanged then rebinds the row now at
        // fromPosition so its shown time and connector lines match its new neighbours.
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition);
        return false;
    }

    /**
     * Reached from a stop row's delete icon. Removes list entry position - 2 through dataInfo,
     * lowers itemCount by one so the remarks and submit positions in getItemViewType stay aligned,
     * then rebinds the rows from position onward because their connector styles and add-row
     * indices depend on position.
     */
    @Override
    public void onItemDismiss(int position) {
        dataInfo.removeItem(position - 2);
        itemCount--;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size());
    }

    /**
     * Reached through a stop row's onItemClear when a drag ends; the rebind restores the connector
     * lines that onItemSelected hid.
     */
    @Override
    public void onDragTouchUp(int adapterPosition) {
        notifyItemChanged(adapterPosition);
    }

    /**
     * Day header row; each instance hides its settings icon in the constructor, and onBindData
     * fills the day number and city.
     */
    public class PriceConsultationPoiTitleVH extends RecyclerView.ViewHolder {

        @Bind(R.id.item_trip_detail_pois_title_days_tv)
        TextView itemTripDetailPoisTitleDaysTv;
        @Bind(R.id.item_trip_detail_pois_title_setting_iv)
        ImageView itemTripDetailPoisTitleSettingIv;
        @Bind(R.id.item_trip_detail_pois_title_city_tv)
        TextView itemTripDetailPoisTitleCityTv;

        PriceConsultationPoiTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemTripDetailPoisTitleSettingIv.setVisibility(View.GONE);
        }

        public void onBindData(Poi poi) {
            // Formats dayOntrip with the txt_format_days string resource; the city uses cnTitle
            // and falls back to enTitle when cnTitle is empty.
            itemTripDetailPoisTitleDaysTv.setText(String.format(itemView.getContext().getResources().getText(R.string.txt_format_days).toString(), poi.dayOntrip));
            itemTripDetailPoisTitleCityTv.setText(StringUtils.isEmpty(poi.cnTitle) ? poi.enTitle : poi.cnTitle);
        }
    }

    /**
     * A single stop row that can be reordered by dragging its handle and removed with its delete
     * icon.
     */
    public class PriceConsultationPoiInfoVH extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.item_trip_detail_poi_distance_iv)
        ImageView itemTripDetailPoiDistanceIv;
        @Bind(R.id.item_trip_detail_poi_info_topline)
        View itemTripDetailPoiInfoTopline;
        @Bind(R.id.item_trip_detail_poi_info_sdv)
        SimpleDraweeView itemTripDetailPoiInfoSdv;
        @Bind(R.id.item_trip_detail_poi_delete_iv)
        ImageView itemTripDetailPoiDeleteIv;
        @Bind(R.id.item_trip_detail_poi_drag_iv)
        ImageView itemTripDetailPoiDragIv;
        @Bind(R.id.item_trip_detail_poi_info_time_tv)
        TextView itemTripDetailPoiInfoTimeTv;
        @Bind(R.id.item_trip_detail_poi_info_name_tv)
        TextView itemTripDetailPoiInfoNameTv;
        @Bind(R.id.item_trip_detail_poi_info_bottomline)
        View itemTripDetailPoiInfoBottomline;

        /**
         * The adapter passed in at creation; used only to report the end of a drag through
         * onDragTouchUp.
         */
        ItemTouchHelperAdapter tripDetailRVAdapter;


        PriceConsultationPoiInfoVH(View view, ItemTouchHelperAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // Starts a drag on the first finger down on the handle; returning false leaves the
            // touch unconsumed so the view keeps its normal handling.
            itemTripDetailPoiDragIv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        if (dragListener != null) {
                            dragListener.onStartDrag(PriceConsultationPoiInfoVH.this);
                        }
                    }
                    return false;
                }
            });
            // Delete goes straight to the outer adapter's onItemDismiss with this row's current
            // adapter position.
            itemTripDetailPoiDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClick();
                }
            });

            // The time label's colour and background are set once per holder because they do not
            // depend on the bound stop.
            itemTripDetailPoiInfoTimeTv.setTextColor(itemView.getResources().getColor(R.color.color_day));
            itemTripDetailPoiInfoTimeTv.setBackgroundResource(R.drawable.shape_square_hollow_yellow);
            this.tripDetailRVAdapter = adapter;
        }

        private void onDeleteClick() {
            onItemDismiss(getAdapterPosition());
        }

        /**
         * The value chosen in onBindViewHolder decides which of the distance icon and the lines
         * above and below are visible; 3, a stop with no stop neighbours, hides all three.
         */
        public void onBindData(final Poi poi, int start) {
            switch (start) {
                case 0://起始
                    itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
                    break;
                default://中间
                    itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
                    break;
                case 2://结束
                    itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
                    break;
            }
            // The time is shown as HH:mm only when the stop has one; with an empty time the label
            // text is left unchanged.
            if (!StringUtils.isEmpty(poi.getTime())) {
                itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(poi.getTime()), "HH:mm"));
            }
            // Only the first image URL is loaded; with no URLs the image view is left as it was.
            if (!(poi.getImageUrls() == null) && poi.getImageUrls().size() > 0) {
                itemTripDetailPoiInfoSdv.setImageURI(Uri.parse(poi.getImageUrls().get(0)));
            }
            itemTripDetailPoiInfoNameTv.setText(poi.getCnTitle());
            // Re-attached on every bind so the captured poi is the one now shown, since holders
            // are reused for other rows.
            itemTripDetailPoiInfoTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens at the stop's stored hour, minute and second in 24-hour
                    // mode; on confirm, the calendar keeps its year, month and day and only the
                    // time is replaced before the new value is written to the poi and the label.
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(DateUtils.getTimeStampUTC(poi.getTime()));
                    TimePickerDialog dpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
                            poi.setTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                            if (!StringUtils.isEmpty(poi.getTime())) {
                                itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(poi.getTime()), "HH:mm"));
                            }
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
                    dpd.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                    dpd.setCancelText("取消");
                    dpd.setOkText("确定");
                    dpd.vibrate(true);
                    // mContext has to be a BaseActivity here, or the cast throws when the time
                    // label is tapped.
                    dpd.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");
                }
            });
        }

        /**
         * 拖拽开始
         */
        @Override
        public void onItemSelected() {
            // Hides the distance icon and both lines while the row is dragged, since its
            // neighbours are changing; the rebind after onItemClear restores them.
            itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
            itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
            itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onItemClear(int adapterPosition) {
            // Passes the final position to the adapter's onDragTouchUp, which rebinds that row
            // with its new neighbours.
            if (tripDetailRVAdapter != null) {
                tripDetailRVAdapter.onDragTouchUp(adapterPosition);
            }
        }
    }

    /**
     * Row that opens the stop search so a stop can be added at this row's list position.
     */
    public class PriceConsultationPoiAddVh extends RecyclerView.ViewHolder {
        @Bind(R.id.item_hint_time_tv)
        TextView itemHintTimeTv;
        @Bind(R.id.item_trip_detail_poi_add_iv)
        ImageView itemTripDetailPoiAddIv;
        @Bind(R.id.item_trip_detail_add_city_rl)
        RelativeLayout itemTripDetailAddCityRl;
        /**
         * -1 until onDataBind sets the list index; clicks before that are ignored.
         */
        private int viewIndex = -1;

        PriceConsultationPoiAddVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemTripDetailAddCityRl.setVisibility(View.VISIBLE);
            itemTripDetailAddCityRl.setClickable(true);
            itemTripDetailAddCityRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewIndex != -1)
                        toAddView();
                }
            });
        }


        /**
         * Called from onBindViewHolder with position - 2, the index of this add entry in the stop
         * list.
         */
        public void onDataBind(int position) {
            viewIndex = position;
        }

        /**
         * Builds the search intent: date as yyyy-MM-dd from this add entry's time when it has one,
         * the destination's Chinese title as city, isNewAction true, and addPosition set to the
         * list index. It starts for result with request code 3 only when the context is a
         * PriceConsultationActivity; otherwise the click does nothing.
         */
        private void toAddView() {
            Intent intent = new Intent(mContext, SearchPoiActivity.class);
            if (!StringUtils.isEmpty(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(viewIndex).getTime()))
                intent.putExtra("date", TimeUtils.Long2String(Long.valueOf(DateUtils.getTimeStampUTC(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(viewIndex).getTime())), "yyyy-MM-dd"));
            // getDestination() is read without a null check, so a destination has to be set before
            // this row is clicked.
            intent.putExtra("city", dataInfo.getDestination().getCnTitle());
            intent.putExtra("isNewAction", true);
            intent.putExtra("addPosition", viewIndex);
            if (mContext instanceof PriceConsultationActivity)
                ((PriceConsultationActivity) mContext).startActivityForResult(intent, 3);
        }
    }

    /**
     * Header above the stops showing their count; tapping its row collapses or expands the stop
     * list.
     */
    public class PriceConsultationTitleVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_price_consultation_poi_count_tv)
        TextView itemPriceConsultationPoiCountTv;
        @Bind(R.id.item_price_consultation_title_iv)
        ImageView itemPriceConsultationTitleIv;
        @Bind(R.id.item_price_consultation_poi_title_ll)
        LinearLayout itemPriceConsultationPoiTitleLl;
        @Bind(R.id.item_price_consultation_title_dottedline_v)
        View itemPCTDottedLineV;

        public PriceConsultationTitleVH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A software layer lets the dotted line's dash effect render, which
            // hardware-accelerated drawing can skip.
            itemPCTDottedLineV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemPriceConsultationPoiTitleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipping the flag changes both getItemCount (itemCount versus 4) and the
                    // type of almost every position, so the whole list is refreshed rather than a
                    // range. The arrow points up while expanded and down while collapsed.
                    isShowTravelInfo = !isShowTravelInfo;
                    if (isShowTravelInfo) {
                        itemPriceConsultationTitleIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ic_list_chose_up));
                    } else {
                        itemPriceConsultationTitleIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ic_list_chose_down));
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void onBindData() {
            // The count comes from dataInfo.getPoiCount(), not from itemCount, and fills the %1$d
            // pattern.
            itemPriceConsultationPoiCountTv.setText(String.format("%1$d条旅程计划", dataInfo.getPoiCount()));
        }
    }

    /**
     * Details form row, package-private unlike the other holders. The constructor wires each input
     * to a dataInfo setter and pre-fills some inputs; onBindData copies dataInfo back into the
     * inputs.
     */
    class PriceConsultationInfoTitleVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_price_consultation_title_et)
        EditText itemPriceConsultationTitleEt;
        @Bind(R.id.item_price_consultation_destination_tv)
        TextView itemPriceConsultationDestinationTv;
        @Bind(R.id.item_price_consultation_date_tv)
        TextView itemPriceConsultationDateTv;
        @Bind(R.id.item_price_consultation_date_rl)
        LinearLayout itemPriceConsultationDateRl;
        @Bind(R.id.item_price_consultation_days_tv)
        TextView itemPriceConsultationDaysTv;
        @Bind(R.id.item_price_consultation_person_nums_tv)
        EditText itemPriceConsultationPersonNumsTv;
        @Bind(R.id.item_price_consultation_metting_palce_et)
        EditText itemPriceConsultationMettingPalceEt;
        @Bind(R.id.item_price_consultation_metting_time_tv)
        TextView itemPriceConsultationMettingTimeTv;
        @Bind(R.id.item_price_consultation_phone_number_et)
        EditText itemPriceConsultationPhoneNumberEt;
        @Bind(R.id.item_price_consultation_counts_ev)
        EditText itemPriceConsultationCountsEv;
        @Bind(R.id.item_price_consultation_currency_tv)
        TextView itemPriceConsultationCurrencyTv;
        @Bind(R.id.item_price_hotel_charge_rgp)
        RadioGroup itemPriceHotelChargeRgp;
        @Bind(R.id.item_price_ticket_charge_rgp)
        RadioGroup itemPriceTicketChargeRgp;
        @Bind(R.id.item_price_consultation_dottedline_v)
        View itemDottedLineV;
        @Bind(R.id.item_price_consultation_cost_inner_et)
        EditText itemPriceConsultationCostInnerEt;
        @Bind(R.id.item_price_consultation_cost_no_include_et)
        EditText itemPriceConsultationCostNoIncludeEt;
        @Bind(R.id.item_price_consultation_metting_time_ll)
        LinearLayout itemPriceConsultationMettingTimeLl;
        @Bind(R.id.item_price_hotel_not_include_rb)
        RadioButton itemPriceHotelNotIncludeRb;
        @Bind(R.id.item_price_hotel_include_rb)
        RadioButton itemPriceHotelIncludeRb;
        @Bind(R.id.item_price_ticket_not_include_rb)
        RadioButton itemPriceTicketNotIncludeRb;
        @Bind(R.id.item_price_ticket_include_rb)
        RadioButton itemPriceTicketIncludeRb;
        @Bind(R.id.item_price_consultation_metting_palce_line)
        View itemPriceConsultationMettingPalceLine;
        @Bind(R.id.item_price_consultation_metting_palce_ll)
        LinearLayout itemPriceConsultationMettingPalceLl;
        @Bind(R.id.item_price_consultation_metting_time_line)
        View itemPriceConsultationMettingTimeLine;
        private static final String MONENY_FORMAT = "￥ %1$d";

        public PriceConsultationInfoTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The first radio child in each group stores 0 and any other child stores 1;
            // onBindData later checks the child at that index, so the stored value doubles as the
            // child index and the order of buttons in the layout matters.
            itemPriceHotelChargeRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (group.getChildAt(0).getId() == checkedId) {
                        dataInfo.setIncludeHotelCharge(0);
                    } else {
                        dataInfo.setIncludeHotelCharge(1);
                    }

                }
            });
            itemPriceTicketChargeRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (group.getChildAt(0).getId() == checkedId) {
                        dataInfo.setIncludeTicketCharge(0);
                    } else {
                        dataInfo.setIncludeTicketCharge(1);
                    }
                }
            });
            itemDottedLineV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Pre-fills the fee texts, mobile number and both charge choices only if dataInfo
            // already exists when the holder is built; empty strings are skipped.
            if (dataInfo != null) {

                if (StringUtils.NotEmpty(dataInfo.getFeeInclude())) {
                    itemPriceConsultationCostInnerEt.setText(dataInfo.getFeeInclude());
                }
                if (StringUtils.NotEmpty(dataInfo.getFeeNotInclude())) {
                    itemPriceConsultationCostNoIncludeEt.setText(dataInfo.getFeeNotInclude());
                }
                if (StringUtils.NotEmpty(dataInfo.getBuyerMobile())) {
                    itemPriceConsultationPhoneNumberEt.setText(dataInfo.getBuyerMobile());
                }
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
            }
            itemPriceConsultationDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dates before tomorrow cannot be picked: the calendar is moved ahead by 24 *
                    // 3600 * 1000 = 86,400,000 ms and used as both the picker's start date and its
                    // minimum. The chosen date replaces only year, month and day, so the stored
                    // departure time keeps the clock time of when the picker was opened.
                    if (dataInfo != null) {
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 3600 * 1000);
                        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(year, monthOfYear, dayOfMonth);
                                dataInfo.setDepartureTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                                if (!StringUtils.isEmpty(dataInfo.getDepartureTime())) {
                                    itemPriceConsultationDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getDepartureTime()), "yyyy/MM/dd"));
                                }
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        dpd.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                        dpd.setCancelText("取消");
                        dpd.setOkText("确定");
                        dpd.setMinDate(calendar);
                        dpd.vibrate(true);
                        // mContext has to be a BaseActivity, or the cast throws on tap.
                        dpd.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");

                    }

                }
            });
            itemPriceConsultationMettingTimeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tomorrow-or-later rule as the departure date, but the result goes to
                    // the meet time and its label.
                    if (dataInfo != null) {
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 3600 * 1000);
                        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(year, monthOfYear, dayOfMonth);
                                dataInfo.setMeetTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                                if (!StringUtils.isEmpty(dataInfo.getMeetTime())) {
                                    itemPriceConsultationMettingTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd"));
                                }
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        dpd.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                        dpd.setCancelText("取消");
                        dpd.setOkText("确定");
                        dpd.setMinDate(calendar);
                        dpd.vibrate(true);
                        dpd.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");

                    }
                }
            });
            // priceCost is a field initializer, so it already exists when this line runs in the
            // constructor body.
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
                    // The count is stored only for non-empty numeric text above zero; clearing the
                    // box or typing 0 leaves the previous count in dataInfo.
                    if (!StringUtils.isEmpty(s.toString()) && StringUtils.isNumeric(s.toString())) {
                        if (Integer.valueOf(s.toString()) > 0) {
                            if (dataInfo != null) {
                                dataInfo.setPersonNum(Integer.valueOf(s.toString()));
                            }

                        }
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
                    // An emptied title box leaves the last non-empty title in dataInfo.
                    if (!StringUtils.isEmpty(s.toString())) {
                        if (dataInfo != null) {
                            dataInfo.setTitle(s.toString());
                        }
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
                    // The mobile number, meet spot and both fee texts are copied on every change,
                    // empty text included.
                    if (dataInfo != null) {
                        dataInfo.setBuyerMobile(s.toString());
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
                    if (dataInfo != null) {
                        dataInfo.setMeetSpot(s.toString());
                    }
                }
            });
            //费用包含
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
            //费用不包含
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
        }

        /**
         * Stores the typed total in hundredths: "12.5" becomes 1250, and onBindData divides by
         * 100f to show it again. Empty or blank text leaves the stored total unchanged.
         */
        private final TextWatcher priceCost = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (dataInfo != null) {
                        if (s != null && StringUtils.NotEmpty(s.toString().trim())) {
                            dataInfo.setTotalCost((int) (Float.valueOf(s.toString()) * 100));
                        }
                    }
                } catch (Exception e) {
                    // 输入无法解析为数字时忽略
                }
            }
        };

        /**
         * setText on the watched boxes fires the watchers from the constructor, so bound values
         * flow straight back into dataInfo; for the total, 1250 shows as "12.5", which priceCost
         * parses back to 1250.
         */
        public void onBindData() {
            itemPriceConsultationTitleEt.setText(dataInfo.getTitle());
            itemPriceConsultationDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getDepartureTime()), "yyyy/MM/dd"));
            // An empty meet time is filled from DateUtils.getUTCTime() before it is shown, so the
            // meeting date label always has a value to format.
            if (StringUtils.isEmpty(dataInfo.getMeetTime())) {
                dataInfo.setMeetTime(DateUtils.getUTCTime());
            }
            // Days are derived from the number of daytrips on each bind: 3 entries show "3天" and
            // store 3, replacing any earlier value.
            itemPriceConsultationDaysTv.setText(dataInfo.getDaytrips().size() + "天");
            dataInfo.setDays(dataInfo.getDaytrips().size());
            // A count of 0 is treated as unset and leaves the box's text as it is.
            if (dataInfo.getPersonNum() != 0) {
                itemPriceConsultationPersonNumsTv.setText("" + dataInfo.getPersonNum());
            }
            if (mIssuesType != 18 && mIssuesType != 20) {//这两种类型不显示见面地点，见面时间
                itemPriceConsultationMettingPalceLine.setVisibility(View.VISIBLE);
                itemPriceConsultationMettingPalceLl.setVisibility(View.VISIBLE);
                itemPriceConsultationMettingTimeLine.setVisibility(View.VISIBLE);
                itemPriceConsultationMettingTimeLl.setVisibility(View.VISIBLE);
                itemPriceConsultationMettingPalceEt.setText((StringUtils.isEmpty(dataInfo.getMeetSpot())) ? "" : dataInfo.getMeetSpot());
                itemPriceConsultationMettingTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd"));
            } else {
                itemPriceConsultationMettingPalceLine.setVisibility(View.GONE);
                itemPriceConsultationMettingPalceLl.setVisibility(View.GONE);
                itemPriceConsultationMettingTimeLine.setVisibility(View.GONE);
                itemPriceConsultationMettingTimeLl.setVisibility(View.GONE);
            }
            itemPriceConsultationDestinationTv.setText((dataInfo.getDestination() == null) ? "" : dataInfo.getDestination().getCnTitle());
            // The total is kept in hundredths, so 1250 is shown as "12.5"; a total of 0 leaves the
            // box untouched.
            if (dataInfo.getTotalCost() != 0) {
                itemPriceConsultationCountsEv.setText("" + (dataInfo.getTotalCost() / 100f));
            }
            // Checks the radio child at the stored index; this fires the group listeners from the
            // constructor, which write 0 for the first child and 1 for any other.
            itemPriceHotelChargeRgp.check(itemPriceHotelChargeRgp.getChildAt(dataInfo.getIncludeHotelCharge()).getId());
            itemPriceTicketChargeRgp.check(itemPriceTicketChargeRgp.getChildAt(dataInfo.getIncludeTicketCharge()).getId());
        }


    }

    /**
     * Remarks row; its text box writes every change, empty text included, to dataInfo's remarks.
     */
    public class PriceConsultationRemarkVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_price_consultation_remark_et)
        EditText itemPriceConsultationRemarkEt;

        PriceConsultationRemarkVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemPriceConsultationRemarkEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Logs each change under TAG.
                    LogUtils.e(TAG, "onTextChanged: " + s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dataInfo != null) {
                        dataInfo.setRemarks(s.toString());
                    }
                }
            });
        }

        public void onBindData() {
            // Empty remarks leave the box's current text in place.
            if (dataInfo != null && StringUtils.NotEmpty(dataInfo.getRemarks())) {
                itemPriceConsultationRemarkEt.setText(dataInfo.getRemarks());
            }
        }
    }

    /**
     * Submit row with an agreement checkbox, a link to the rules screen and the submit button.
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

        PriceConsultationBtnVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // 触发用户协议按钮
            itemPriceConsultationBottomCb.setChecked(true);
            // Keeps the submit button enabled exactly while the box is checked; the box is checked
            // before this listener is attached, so the listener does not run for that initial
            // state.
            itemPriceConsultationBottomCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    itemPriceConsultationIssueBtn.setEnabled(isChecked);
                }
            });
            itemPriceConsultationIssueBtn.setClickable(true);
            itemPriceConsultationIssueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 执行提交信息操作
                    if (dataInfo != null) {
                        // Logs the total and departure time before validation.
                        LogUtils.e(TAG, "onClick: " + dataInfo.getTotalCost());
                        LogUtils.e(TAG, "onClick: " + dataInfo.getDepartureTime());
                        // Checks run in a fixed order and only the first failure is shown as a
                        // toast; nothing is sent until all pass. For example, a total of 0 stops
                        // here even if the title is also empty.
                        if (dataInfo.getTotalCost() <= 0) {
                            Toast.makeText(mContext, "请填写行程总价", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getTitle())) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getDepartureTime())) {
                            Toast.makeText(mContext, "请选择见面时间", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getDays() <= 0) {
                            Toast.makeText(mContext, "请填写行程天数", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getPersonNum() <= 0) {
                            Toast.makeText(mContext, "请填写出行人数", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getDestination() == null) {
                            Toast.makeText(mContext, "请选择目的地", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getDepartureTime())) {
                            Toast.makeText(mContext, "请选择出发时间", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getMeetSpot())) {
                            Toast.makeText(mContext, "请填写见面地点", Toast.LENGTH_SHORT).show();
                        } else if (dataInfo.getTotalCost() <= 0) {
                            Toast.makeText(mContext, "请输入费用总价", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils.isEmpty(dataInfo.getBuyerMobile())) {
                            Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                        } else if (!ValidatorUtil.isMobileLeaght(dataInfo.getBuyerMobile())) {
                            Toast.makeText(mContext, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                        } else {
                            if (viewI != null) {
                                // Days are recomputed from the daytrips count right before
                                // sending, so the pushed value matches the current trip length.
                                dataInfo.setDays(dataInfo.getDaytrips().size());
                                viewI.onPushData2Server(dataInfo);
                            }
                        }

                    }
                }
            });
            // 点击已阅读用户协议
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the rules screen when the link inside the agreement text is tapped.
                    Intent intent = new Intent(itemView.getContext(), RuleActivity.class);
                    itemView.getContext().startActivity(intent);
                }
            };
            // Offsets 10 to 20 cover the bracketed rules title at the end of this 20-character
            // string, brackets included, so only that part is clickable.
            SpannableString spanableInfo = new SpannableString("确认发布代表默认同意《马踏飞燕平台规则》");
            spanableInfo.setSpan(new SpanClickable(clickListener, itemView.getContext()), 10, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemPriceConsultationAgreementTv.setText(spanableInfo);
            // LinkMovementMethod lets the clickable span receive taps.
            itemPriceConsultationAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

            itemPriceConsultationAgreementTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the text toggles the checkbox, which in turn enables or disables the
                    // submit button through the listener above.
                    itemPriceConsultationBottomCb.setChecked(!itemPriceConsultationBottomCb.isChecked());
                }
            });
        }

    }

    /**
     * Replaces the data and rebuilds the whole list; itemCount becomes the stop list size plus the
     * four fixed rows, for example 5 stops give 9, or 0 for null data.
     */
    public void setData(IssuePriceInfo data) {
        dataInfo = data;
        if (dataInfo != null) {
            itemCount = dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size() + 4;
        } else {
            itemCount = 0;
        }
        notifyDataSetChanged();
    }

}
