/*
 * Drives a RecyclerView for one trip page: a header row, day title rows, stop rows and add-stop
 * rows chosen by each Poi's poiType, followed by one or two button rows. Three lists are held as
 * serialization deep copies: defPois is the full snapshot, noAddPois is that snapshot without
 * poiType 3 rows, and mPoi is the working list on screen. isCanDrag switches between view mode,
 * where mPoi comes from noAddPois with one inquiry button, and edit mode, where mPoi comes from
 * defPois with save and cancel buttons plus drag, delete and time editing.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.travel.activity.PriceConsultationActivity;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.activity.TravelDetailActivity;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.interfaces.SaveTripModifyCallBack;
import com.dalmelor.silknets.travel.interfaces.TripDetailCallBack;
import com.dalmelor.silknets.travel.interfaces.TripModelInterface;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperAdapter;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperViewHolder;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own ItemTurnOnDrag (handed to day title rows), its own ItemTouchHelperAdapter
 * (handed to stop rows) and a SaveTripModifyCallBack whose onSaveSuccess ends edit mode.
 */
public class TripDetailRVAdapter extends RecyclerView.Adapter implements ItemTurnOnDrag, ItemTouchHelperAdapter,
        SaveTripModifyCallBack {
    /**
     * Edit-mode flag read by every holder at bind time; each writer in this class follows a change
     * with notifyDataSetChanged, because the flag also changes the item count and which positions
     * are buttons.
     */
    public boolean isCanDrag = false;
    /**
     * defPois with poiType 3 rows removed by buildNoAddPois; mPoi is reloaded from it in view mode
     * and on cancel.
     */
    private ArrayList<Poi> noAddPois;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Working list on screen, one Poi per row ahead of the button rows, so any position below
     * mPoi.size() is also its index here. Moves, deletes, inserts and time edits change it in
     * place.
     */
    private ArrayList<Poi> mPoi;
    /**
     * Full snapshot including the add-stop rows, set by the constructor and initDefPois; edit mode
     * starts from a fresh copy of it.
     */
    private ArrayList<Poi> defPois;
    /**
     * Row count last computed by getItemCount: mPoi.size() plus the button rows.
     */
    private int mTotal = 0;
    /**
     * Supplies the Trip sent to the price consultation screen, looked up with fragmentIndexInVP.
     */
    TripModelInterface mPoiModel;
    int fragmentIndexInVP;
    /**
     * Receives mPoi when the save button is tapped.
     */
    TripDetailCallBack callBack;

    /**
     * Deep-copies poi into defPois, so later changes to the caller's list do not show here, then
     * derives noAddPois and mPoi from it. A failed copy is only printed and leaves the field as it
     * was, which in the constructor means null.
     */
    public TripDetailRVAdapter(Context context, ArrayList<Poi> poi, TripModelInterface poiModel, int
            fragmentIndexInVP, OnStartDragListener dragListener, TripDetailCallBack callBack) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mPoiModel = poiModel;
        this.fragmentIndexInVP = fragmentIndexInVP;
        try {
            defPois = (ArrayList<Poi>) deepCopy(poi);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        this.dragListener = dragListener;
        this.callBack = callBack;
        buildNoAddPois();
        // isCanDrag still holds its initial false here, so a new adapter opens in view mode on a
        // copy of noAddPois.
        if (isCanDrag) {
            try {
                mPoi = (ArrayList<Poi>) deepCopy(defPois);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mPoi = (ArrayList<Poi>) deepCopy(noAddPois);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Told to start a drag when a stop row's handle is pressed; when null, the handle does
     * nothing.
     */
    OnStartDragListener dragListener;

    /**
     * Replaces the snapshot and rebuilds noAddPois but leaves mPoi and the screen alone;
     * setDefPois is what shows the new data.
     */
    public void initDefPois(ArrayList<Poi> poi) {
        try {
            defPois = (ArrayList<Poi>) deepCopy(poi);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        buildNoAddPois();
    }

    /**
     * Discards working edits: rebuilds noAddPois from defPois, reloads mPoi for the current mode
     * and redraws every row.
     */
    public void setDefPois() {
        try {
            mPoi = (ArrayList<Poi>) deepCopy(defPois);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        buildNoAddPois();
        if (isCanDrag) {
            try {
                mPoi = (ArrayList<Poi>) deepCopy(defPois);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mPoi = (ArrayList<Poi>) deepCopy(noAddPois);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Maps view type to holder: 0 header, 1 day title, 3 add-stop row, 4 button, and anything
     * else, poiType 2 included, a stop row that receives this adapter for drag callbacks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                viewHolder = new TripDetailHeaderCityVH(inflater.inflate(R.layout
                        .item_trip_detail_title_return, parent, false));
                break;
            case 1:
                viewHolder = new TripDetailSettingVH(inflater.inflate(R.layout
                        .item_trip_detail_pois_setting_title_return, parent, false));
                break;
            case 3:
                viewHolder = new TripDetailAddCityVH(inflater.inflate(R.layout
                        .item_trip_detail_add_poi, parent, false));
                break;
            case 4:
                viewHolder = new TripDetailBottomButtonVH(inflater.inflate(R.layout
                        .item_trip_detail_bottom_btn, parent, false));
                break;
            default:
                viewHolder = new TripDetailInfoVH(inflater.inflate(R.layout
                        .item_trip_detail_poi_info, parent, false), this);
                break;
        }
        return viewHolder;
    }

    /**
     * Types 3 and 4 are still matched by their own cases although default is written before them;
     * the order of labels in a Java switch does not affect which one is chosen.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Poi itemPoi;
        switch (getItemViewType(position)) {
            case 0:
                // Each instanceof check guards the cast; a holder of another class just leaves the
                // row unbound.
                if (holder instanceof TripDetailHeaderCityVH) {
                    ((TripDetailHeaderCityVH) holder).onBindingData(mPoi.get(position));
                }
                break;
            case 1:
                if (holder instanceof TripDetailSettingVH) {
                    ((TripDetailSettingVH) holder).onBindingData(mPoi.get(position), this);
                }
                break;
            default:
                if (holder instanceof TripDetailInfoVH) {
                    // locationType picks which connector lines show, and later checks override
                    // earlier ones. Previous 1 and next 2 gives 0 (first after a day title);
                    // previous 2 and next 3 gives 2 (last before a non-stop row); previous 1 and
                    // next 3 gives 3 (alone); two stop neighbours keep 1.
                    int locationType = 1;
                    if (mPoi.get(position - 1).poiType == 1) {
                        locationType = 0;
                    }
                    if (mPoi.get(position + 1).poiType != 2) {
                        locationType = 2;
                    }
                    if (mPoi.get(position - 1).poiType != 2 && mPoi.get(position + 1).poiType != 2) {
                        locationType = 3;
                    }
                    itemPoi = mPoi.get(position);
                    ((TripDetailInfoVH) holder).onBindingData(itemPoi, locationType);
                }
                break;
            // The add-stop row gets its adapter position plus this Poi's time and location, which
            // its click handler passes to the search screen.
            case 3:
                if (holder instanceof TripDetailAddCityVH) {
                    itemPoi = mPoi.get(position);
                    ((TripDetailAddCityVH) holder).onBindingData(position, itemPoi.getTime(), itemPoi.getLocation());
                }
                break;
            case 4:
                if (holder instanceof TripDetailBottomButtonVH) {
                    // In edit mode the last row binds 2 (cancel) and the one before it 1 (save):
                    // with 5 Pois mTotal is 7, so position 5 binds 1 and position 6 binds 2. View
                    // mode has one button row, bound as 0.
                    if (isCanDrag) {
                        ((TripDetailBottomButtonVH) holder).onBindingData(position == mTotal - 1 ? 2 : position
                                == mTotal - 2 ? 1 : 0);
                    } else {
                        ((TripDetailBottomButtonVH) holder).onBindingData(0);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Also stores the total in mTotal, which getItemViewType and the button binding read; edit
        // mode adds two rows, view mode one.
        mTotal = mPoi.size();
        if (isCanDrag) {
            mTotal += 2;// 保存修改、取消修改按钮
        } else {
            mTotal += 1;// 一键生成询价按钮
        }
        return mTotal;
    }

    @Override
    public int getItemViewType(int position) {
        boolean canDrag = isCanDrag;
        // Positions past the Poi rows are button rows with no Poi behind them; in view mode with 4
        // Pois mTotal is 5 and only position 4 returns 4. Every other row reports its poiType.
        if (canDrag && position >= mTotal - 2 || !canDrag && position >= mTotal - 1) {
            return 4;// 按钮
        } else {
            return mPoi.get(position).poiType;
        }
    }

    /**
     * Reached from a day title's settings icon. Restarts mPoi from defPois, which brings back the
     * add-stop rows, and redraws.
     */
    @Override
    public void onItemTurnOnDrag() {
        try {
            isCanDrag = true;
            mPoi = (ArrayList<Poi>) deepCopy(defPois);
            notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the two Pois but first swaps their time strings so each slot keeps its scheduled time:
     * A at 10:00 in row 3 and B at 11:00 in row 4 become B at 10:00 in row 3 and A at 11:00 in row
     * 4. The row now at fromPosition is rebound to show its new time; returning true accepts the
     * move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        String temp = mPoi.get(fromPosition).getTime();
        mPoi.get(fromPosition).setTime(mPoi.get(toPosition).getTime());
        mPoi.get(toPosition).setTime(temp);
        Collections.swap(mPoi, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition);
        return true;
    }

    /**
     * Reached from a stop row's delete icon. The row and the one before it are marked changed so
     * their connector lines are recomputed, the Poi leaves mPoi only, and the row that slides into
     * position is rebound.
     */
    @Override
    public void onItemDismiss(final int position) {
        notifyItemChanged(position);
        notifyItemChanged(position - 1);
        mPoi.remove(position);
        notifyItemRemoved(position);
        notifyItemChanged(position);
    }

    /**
     * Called by a stop row when its drag ends; rebinding restores the connector lines that
     * onItemSelected hid.
     */
    @Override
    public void onDragTouchUp(int adapterPosition) {
        notifyItemChanged(adapterPosition);
    }

    /**
     * The new item is announced as an insertion, so RecyclerView shifts the rows after it.
     */
    public void addData(int position, Poi poi) {
        // position is both the adapter position and the mPoi index; defPois and noAddPois are not
        // updated.
        mPoi.add(position, poi);
        notifyItemInserted(position);
    }


    class TripDetailHeaderCityVH extends RecyclerView.ViewHolder {
        @Bind(R.id.trip_detail_start_city_tv)
        TextView tripDetailStartCityTv;
        @Bind(R.id.trip_detail_start_date_tv)
        TextView tripDetailStartDateTv;
        @Bind(R.id.trip_detail_end_city_tv)
        TextView tripDetailEndCityTv;
        @Bind(R.id.trip_detail_end_date_tv)
        TextView tripDetailEndDateTv;

        TripDetailHeaderCityVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindingData(Poi itemPoi) {
            tripDetailStartCityTv.setText(itemPoi.startCityName);
            tripDetailEndCityTv.setText(itemPoi.endCityName);
            // Dates are parsed as UTC timestamps and shown as yyyy/MM/dd; an empty date leaves the
            // text view unchanged.
            if (!StringUtils.isEmpty(itemPoi.endCityDate)) {
                tripDetailEndDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(itemPoi.endCityDate),
                        "yyyy/MM/dd"));
            }
            if (!StringUtils.isEmpty(itemPoi.startCityDate)) {
                tripDetailStartDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(itemPoi.startCityDate),
                        "yyyy/MM/dd"));
            }

        }
    }

    class TripDetailSettingVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_trip_detail_pois_title_days_tv)
        TextView itemTripDetailPoisTitleDaysTv;
        @Bind(R.id.item_trip_detail_pois_title_setting_iv)
        ImageView itemTripDetailPoisTitleSettingIv;
        @Bind(R.id.item_trip_detail_pois_title_city_tv)
        TextView itemTripDetailPoisTitleCityTv;

        TripDetailSettingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * callback is this adapter, so tapping the settings icon enters edit mode; the icon is
         * hidden while editing is already on.
         */
        public void onBindingData(Poi itemPoi, final ItemTurnOnDrag callback) {
            // Fills the txt_format_days resource string with dayOntrip.
            itemTripDetailPoisTitleDaysTv.setText(String.format(itemView.getContext().getResources().getText(R.string.txt_format_days).toString(), itemPoi.dayOntrip));
            // cnTitle is preferred; enTitle shows only when cnTitle is empty.
            itemTripDetailPoisTitleCityTv.setText(StringUtils.isEmpty(itemPoi.cnTitle) ? itemPoi.enTitle : itemPoi
                    .cnTitle);
            itemTripDetailPoisTitleSettingIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemTurnOnDrag();
                }
            });
            if (isCanDrag) {
                itemTripDetailPoisTitleSettingIv.setVisibility(View.GONE);
            } else {
                itemTripDetailPoisTitleSettingIv.setVisibility(View.VISIBLE);
            }
        }
    }

    class TripDetailAddCityVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_trip_detail_add_city_rl)
        RelativeLayout itemTripDetailAddCityRl;

        TripDetailAddCityVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindingData(final int position, final String DateS, final String cityName) {
            if (isCanDrag) {
                itemTripDetailAddCityRl.setVisibility(View.VISIBLE);
                itemTripDetailAddCityRl.setClickable(true);
                itemTripDetailAddCityRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SearchPoiActivity.class);
                        // The date extra is sent only when DateS is set, reformatted from the UTC
                        // string to yyyy-MM-dd.
                        if (!StringUtils.isEmpty(DateS)) {
                            intent.putExtra("date", TimeUtils.Long2String(Long.valueOf(DateUtils
                                    .getTimeStampUTC(DateS)), "yyyy-MM-dd"));
                        }
                        intent.putExtra("city", cityName);
                        intent.putExtra("isNewAction", true);
                        // addPosition is this row's adapter position at bind time, captured by the
                        // listener.
                        intent.putExtra("addPosition", position);
                        // The search screen starts, with request code 3, only when the context is
                        // a TravelDetailActivity; otherwise the tap does nothing.
                        if (mContext instanceof TravelDetailActivity) {
                            ((TravelDetailActivity) mContext).startActivityForResult(intent, 3);
                        }
                    }
                });
            } else {
                // After onSaveSuccess mPoi still holds add-stop rows, and this branch keeps them
                // hidden and unclickable.
                itemTripDetailAddCityRl.setVisibility(View.GONE);
                itemTripDetailAddCityRl.setClickable(false);
            }
        }
    }


    /**
     * Rebuilds noAddPois from defPois; mPoi is not touched.
     */
    public void onAddPoi() {
        buildNoAddPois();
    }

    class TripDetailInfoVH extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.item_trip_detail_poi_info_time_tv)
        TextView itemTripDetailPoiInfoTimeTv;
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
        @Bind(R.id.item_trip_detail_poi_info_name_tv)
        TextView itemTripDetailPoiInfoNameTv;
        @Bind(R.id.item_trip_detail_poi_info_bottomline)
        View itemTripDetailPoiInfoBottomline;
        /**
         * This adapter, told through onDragTouchUp when a drag ends.
         */
        ItemTouchHelperAdapter tripDetailRVAdapter;

        TripDetailInfoVH(View itemView, ItemTouchHelperAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, so it survives rebinds: a finger down on the drag handle starts
            // a drag through the outer dragListener, and returning false lets the touch reach
            // other handlers.
            itemTripDetailPoiDragIv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        if (dragListener != null) {
                            dragListener.onStartDrag(TripDetailInfoVH.this);
                        }
                    }
                    return false;
                }
            });
            tripDetailRVAdapter = adapter;
        }

        private void onDeleteClick() {
            // Deletes whatever Poi is at the holder's current adapter position, which can differ
            // from its bind-time position after moves.
            onItemDismiss(getAdapterPosition());

        }

        public void onBindingData(final Poi itemPoi, int locationType) {
            if (itemPoi != null) {
                itemTripDetailPoiDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDeleteClick();
                    }
                });
                // Times are UTC strings shown as HH:mm; an empty time leaves the previous text.
                if (!StringUtils.isEmpty(itemPoi.getTime())) {
                    itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(itemPoi.getTime
                            ()), "HH:mm"));
                }
                // Edit mode styles the time as tappable and shows the drag and delete icons; view
                // mode hides them.
                if (isCanDrag) {
                    itemTripDetailPoiInfoTimeTv.setTextColor(itemView.getResources().getColor(R.color.color_day));
                    itemTripDetailPoiInfoTimeTv.setBackgroundResource(R.drawable.shape_square_hollow_yellow);
                    itemTripDetailPoiDragIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    itemTripDetailPoiInfoTimeTv.setTextColor(itemView.getResources().getColor(R.color
                            .item_trip_detail_header_date_color));
                    itemTripDetailPoiInfoTimeTv.setBackgroundResource(R.drawable
                            .shape_square_hollow_transparent);
                    itemTripDetailPoiDragIv.setVisibility(View.GONE);
                    itemTripDetailPoiDeleteIv.setVisibility(View.GONE);
                }
                // Only the first image URL is shown; with none, the image view is left as it was.
                if (itemPoi.getImageUrls() != null && itemPoi.getImageUrls().size() > 0) {
                    itemTripDetailPoiInfoSdv.setImageURI(Uri.parse(itemPoi.getImageUrls().get(0)));
                }
                itemTripDetailPoiInfoNameTv.setText(itemPoi.getCnTitle());
                // 0 hides the top line and distance icon, 2 hides the bottom line, 3 hides all
                // three, and any other value shows all three.
                if (locationType == 0) {
                    itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
                } else if (locationType == 2) {
                    itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
                } else if (locationType == 3) {
                    itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
                } else {
                    itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
                }

                // Tapping the time opens a 24-hour picker, only in edit mode, seeded from the
                // Poi's current time.
                itemTripDetailPoiInfoTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isCanDrag) {
                            final Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(DateUtils.getTimeStampUTC(itemPoi.getTime()));
                            final TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog
                                            .OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute,
                                                              int
                                                                      second) {
                                            // Keeps the date and replaces hour, minute and second;
                                            // the result is written back into the Poi, the same
                                            // object held in mPoi, so a later save sends it.
                                            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar
                                                    .MONTH), calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute,
                                                    second);
                                            itemPoi.setTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                                            if (!StringUtils.isEmpty(itemPoi.getTime())) {
                                                itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils
                                                                .getTimeStampUTC(itemPoi.getTime()),
                                                        "HH:mm"));
                                            }
                                        }
                                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                                    calendar.get(Calendar.SECOND), true);
                            tpd.setAccentColor(mContext.getResources().getColor(R.color.color_day));
                            tpd.setCancelText("取消");
                            tpd.setOkText("确定");
                            tpd.vibrate(true);
                            // mContext must be a BaseActivity here, or the cast throws
                            // ClassCastException.
                            tpd.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
            }
        }

        /**
         * Hides the distance icon and both connector lines while the row is lifted for dragging.
         */
        @Override
        public void onItemSelected() {
            itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
            itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
            itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
        }

        /**
         * The drag has finished; the adapter rebinds the row to restore its lines.
         */
        @Override
        public void onItemClear(int position) {
            if (tripDetailRVAdapter != null) {
                tripDetailRVAdapter.onDragTouchUp(position);
            }
        }
    }

    class TripDetailBottomButtonVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_trip_detail_bottom_btn)
        Button itemTripDetailBottomBtn;

        TripDetailBottomButtonVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * type 0 is the view-mode inquiry button, 1 save and 2 cancel; each sets its own style,
         * label and click action.
         */
        public void onBindingData(final int type) {
            if (type == 0) {
                itemTripDetailBottomBtn.setBackgroundResource(R.drawable.shape_square_yellow_full_6);
                itemTripDetailBottomBtn.setText("一键生成询价");
                itemTripDetailBottomBtn.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else if (type == 1) {
                itemTripDetailBottomBtn.setBackgroundResource(R.drawable.shape_square_yellow_full_6);
                itemTripDetailBottomBtn.setText("保存修改");
                itemTripDetailBottomBtn.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                itemTripDetailBottomBtn.setBackgroundResource(R.drawable.shape_square_grey_full_6);
                itemTripDetailBottomBtn.setText("取消修改");
                itemTripDetailBottomBtn.setTextColor(mContext.getResources().getColor(R.color.theme_focus));
            }
            itemTripDetailBottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 0) {
                        // Builds the Trip for this page and opens the price consultation screen
                        // with it and post type 1.
                        Trip tempTrip = mPoiModel.getIssuesPriceInfo(fragmentIndexInVP);
                        Intent intent = new Intent(mContext, PriceConsultationActivity.class);
                        intent.putExtra("post_data_key", tempTrip);
                        intent.putExtra("post_type_key", 1);
                        mContext.startActivity(intent);
                    } else if (type == 1) {
                        // Hands over the live mPoi, add-stop rows included; edit mode ends only
                        // when onSaveSuccess is called.
                        if (callBack != null) {
                            callBack.onSaveModify(mPoi);
                        }
                    } else {
                        // Cancel leaves edit mode and reloads mPoi from noAddPois, dropping
                        // unsaved moves, deletes, inserts and time changes.
                        try {
                            isCanDrag = false;
                            mPoi = (ArrayList<Poi>) deepCopy(noAddPois);
                            notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Leaves edit mode without touching mPoi; its add-stop rows stay but bind hidden, and the
     * button area shrinks to one row.
     */
    @Override
    public void onSaveSuccess() {
        isCanDrag = false;
        notifyDataSetChanged();
    }

    /**
     * Copies defPois and removes poiType 3 entries from the copy, so defPois itself keeps them.
     */
    private void buildNoAddPois() {
        try {
            noAddPois = (ArrayList<Poi>) deepCopy(defPois);
            for (int i = 0; i < noAddPois.size(); i++) {
                if (noAddPois.get(i).poiType == 3) {
                    noAddPois.remove(i);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a list by writing it through Java serialization and reading it back, so no element is
     * shared with the source. Every element and what it references must be Serializable, or
     * writeObject throws NotSerializableException, an IOException.
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }
}
