/*
 * Drives the RecyclerView that edits a travel plan: a header row, one row per POI entry, a
 * meeting-details row and a release-button row. The POI list is read once from the
 * TravelPlanEditBean into allList. Adapter positions map onto it with an offset of one, and each
 * entry's poiType picks a day-title, add-POI or POI-info holder. Drag moves, deletes and setData
 * edit allList in place and keep mItemCount at its size plus three. Binding the release row hands
 * the list back to the bean, and the release button passes the bean to the PriceConsultationView.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.activity.TravelPlanEditActivity;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationView;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperAdapter;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperViewHolder;
import com.dalmelor.silknets.travel.ui.helper.OnStartDragListener;
import com.dalmelor.silknets.travel.utils.SpanClickable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TravelPlanEditAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
  /**
   * Shown in the header and details rows and handed to the release row; the POI list is read from
   * it only in the constructor.
   */
  private TravelPlanEditBean travelInfo;
  private Context mContext;
  /**
   * Equals allList.size() plus the three fixed rows in every method that changes the list.
   * getItemViewType relies on it to locate the last two rows.
   */
  private int mItemCount = 0;
  private LayoutInflater mInflater;
  /**
   * May be null, in which case touching the drag handle starts no drag.
   */
  private OnStartDragListener dragListener;  //拖拽事件接口
  /**
   * Receives the bean when the release button passes validation; if it is null, a valid click does
   * nothing.
   */
  private PriceConsultationView viewI;
  private int planType;
  /**
   * Entries in display order; index i is shown at adapter position i + 1 because the header takes
   * position 0. Holders edit these entries in place, for example through setTime.
   */
  private List<Poi> allList;

  /**
   * If getAllPoiListFromTrip returns null, size() throws here. With four entries mItemCount
   * becomes 7: header at 0, entries at 1 to 4, details at 5, release at 6.
   */
  public TravelPlanEditAdapter(Context mContext, TravelPlanEditBean travelInfo,
      OnStartDragListener dragListener, PriceConsultationView viewI,int planType) {
    this.travelInfo = travelInfo;
    this.mContext = mContext;
    this.planType = planType;
    allList = this.travelInfo.getAllPoiListFromTrip(21);
    mItemCount = allList.size() + 3;
    mInflater = LayoutInflater.from(mContext);
    this.dragListener = dragListener;
    this.viewI = viewI;
  }

  @Override
  public int getItemCount() {
    return mItemCount;
  }

  /**
   * Swaps two entries but leaves each time slot where it was. The two times are exchanged first,
   * then the entries, so moving a 09:00 entry below an 11:00 one gives the moved entry 11:00 and
   * the other 09:00. Positions become list indexes by subtracting one, with no bounds check, so
   * both must be POI rows (1 to allList.size()). The extra change at fromPosition rebinds the row
   * that now sits there.
   */
  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    String temptime = allList.get(fromPosition - 1).getTime();
    allList.get(fromPosition - 1).setTime(allList.get(toPosition - 1).getTime());
    allList.get(toPosition - 1).setTime(temptime);
    Collections.swap(allList, fromPosition - 1, toPosition - 1);
    notifyItemMoved(fromPosition, toPosition);
    notifyItemChanged(fromPosition);
    return false;
  }

  /**
   * Only positions that map to a valid list index are removed. The header, the two fixed rows and
   * NO_POSITION (-1, giving -2) are all ignored. After removal, the rows just above and at the
   * vacated position are refreshed so onBindViewHolder recomputes their connector lines.
   * mItemCount drops by one to stay at size plus three.
   */
  @Override public void onItemDismiss(int position) {
    if ((position - 1) >= 0 && (position - 1) < allList.size()) {
      this.notifyItemChanged(position);
      allList.remove(position-1);
      notifyItemRemoved(position);
      notifyItemChanged(position - 1);
      this.notifyItemChanged(position);
      mItemCount -= 1;
    }
  }

  /**
   * Called from a POI holder's onItemClear when a drag ends; rebinding the row restores the
   * connector lines that onItemSelected hid.
   */
  @Override public void onDragTouchUp(int adapterPosition) {
    this.notifyItemChanged(adapterPosition);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    switch (viewType) {
      case 1:
        vh = new PriceConsultationPoiTitleVH(
            mInflater.inflate(R.layout.item_trip_detail_pois_setting_title_return, null));
        break;
      case 3:
        vh = new PriceConsultationPoiAddVh(
            mInflater.inflate(R.layout.item_trip_detail_add_poi, null));
        break;
      case 5:
        vh = new TravelPlanInfoHeadVH(mInflater.inflate(R.layout.item_travel_plan_title, null));
        break;
      case 7:
        vh = new TravelPlanEditDetailInfoVH(
            mInflater.inflate(R.layout.item_travel_plan_edit_detail, null));
        break;
      case 8:
        vh = new TravelPlanReleaseBtnVH(
            mInflater.inflate(R.layout.item_travel_price_issue_bottom_btn, null));
        break;
      default:
        vh = new PriceConsultationPoiInfoVH(
            mInflater.inflate(R.layout.item_trip_detail_poi_info, null), this);
    }
    return vh;
  }

  /**
   * The fixed rows are checked before allList is indexed. With mItemCount 7, position 6 gives 8,
   * position 5 gives 7, and positions 1 to 4 give the poiType of entries 0 to 3. With an empty
   * list (count 3), position 1 equals mItemCount - 2 and yields 7.
   */
  @Override
  public int getItemViewType(int position) {
    // head, poi rows, detail info, issue button
    return (position == 0) ? 5
        : (position == mItemCount - 1) ? 8
            : (position == mItemCount - 2) ? 7
                : allList.get(position - 1).poiType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 1:
        ((PriceConsultationPoiTitleVH) holder).onBindData(allList.get(position - 1));
        break;
      case 2:
        // poistion is the row's place in its run of consecutive type-2 entries: 0 first, 1 middle,
        // 2 last, 3 alone. Index position - 1 is this entry, position - 2 the one above and
        // position the one below. The entry above is read without a bounds check, so a type-2
        // entry must not be at index 0. For entries [title, A, B, C], A gets 0, B gets 1 and C
        // gets 2.
        int poistion = 1;
        if (allList.get(position - 2).poiType == 1) {
          poistion = 0;
        }
        // With no entry below, or a non-type-2 one, the row is last in its run, which overrides
        // the 0 set above. The size check short-circuits before the get.
        if (position >= allList.size() || allList.get(position).poiType != 2) {
          poistion = 2;
        }

        // When neither neighbour is type 2 the row stands alone and gets 3, replacing any earlier
        // choice. The empty branch keeps the earlier value.
        if (allList.get(position - 2).poiType == 2 || allList.get(position).poiType == 2) {
        } else {
          poistion = 3;
        }
        ((PriceConsultationPoiInfoVH) holder).onBindData(allList.get(position - 1), poistion);
        break;
      case 3:
        ((PriceConsultationPoiAddVh) holder).onDataBind(position - 1);
        break;
      case 5:
        ((TravelPlanInfoHeadVH) holder).onBingData(travelInfo);
        break;
      case 7:
        ((TravelPlanEditDetailInfoVH) holder).onBindData(travelInfo);
        break;
      case 8:
        ((TravelPlanReleaseBtnVH) holder).onBindData(viewI, travelInfo, allList);
        break;
    }
  }

  /**
   * Day-title row for entries with poiType 1. The settings icon is hidden once in the constructor
   * and nothing shows it again, so recycled holders keep it hidden.
   */
  public class PriceConsultationPoiTitleVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_trip_detail_pois_title_days_tv) TextView itemTripDetailPoisTitleDaysTv;
    @Bind(R.id.item_trip_detail_pois_title_setting_iv) ImageView itemTripDetailPoisTitleSettingIv;
    @Bind(R.id.item_trip_detail_pois_title_city_tv) TextView itemTripDetailPoisTitleCityTv;

    PriceConsultationPoiTitleVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemTripDetailPoisTitleSettingIv.setVisibility(View.GONE);
    }

    /**
     * The day number goes through the txt_format_days format. The city text shows cnTitle, or
     * enTitle when cnTitle is empty.
     */
    public void onBindData(Poi trip) {
      itemTripDetailPoisTitleDaysTv.setText(String.format(
          itemView.getContext().getResources().getText(R.string.txt_format_days).toString(),
          trip.dayOntrip));
      itemTripDetailPoisTitleCityTv.setText(
          (StringUtils.isEmpty(trip.cnTitle) ? trip.enTitle : trip.cnTitle));
    }
  }

  /**
   * Row for entries with poiType 3; a click opens SearchPoiActivity to add entries at its index.
   */
  public class PriceConsultationPoiAddVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_trip_detail_poi_add_iv) ImageView itemTripDetailPoiAddIv;
    @Bind(R.id.item_hint_time_tv) TextView itemHintTimeTv;
    @Bind(R.id.item_trip_detail_add_city_rl) RelativeLayout itemTripDetailAddCityRl;
    /**
     * Stays -1 until the first bind, and toAddView ignores clicks while it is -1.
     */
    private int viewIndex = -1;

    PriceConsultationPoiAddVh(View view) {
      super(view);
      ButterKnife.bind(this, view);
      itemTripDetailAddCityRl.setVisibility(View.VISIBLE);
      itemTripDetailAddCityRl.setClickable(true);
      itemTripDetailAddCityRl.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          toAddView();
        }
      });
    }

    public void onDataBind(int viewIndex) {
      this.viewIndex = viewIndex;
    }

    /**
     * The intent carries a yyyy-MM-dd date only when the entry has a time. It also carries the
     * destination's cnTitle as city and the index as addPosition. It is started for result with
     * request code 3 only when mContext is a TravelPlanEditActivity; otherwise the click does
     * nothing.
     */
    private void toAddView() {
      if (viewIndex != -1) {
        // A delete above this row moves it without rebinding it, so the index is taken from the
        // row's current position and not from its last bind.
        viewIndex = getLayoutPosition() - 1;
        Intent in = new Intent(mContext, SearchPoiActivity.class);
        // The list is read through travelInfo here; it is the same cached list as allList.
        if (!StringUtils.isEmpty(travelInfo.getAllPoiListFromTrip(21).get(viewIndex).getTime())) {
          in.putExtra("date", TimeUtils.Long2String(
             DateUtils.getTimeStampUTC(travelInfo.getAllPoiListFromTrip(21).get(viewIndex).getTime()),"yyyy-MM-dd"));
        }
        in.putExtra("city",travelInfo.getmDesitination().getCnTitle());
        in.putExtra("isNewAction",true);
        in.putExtra("addPosition",viewIndex);
        if (mContext instanceof TravelPlanEditActivity) {
          ((TravelPlanEditActivity) mContext).startActivityForResult(in, 3);
        }
      }
    }
  }

  /**
   * Row for an ordinary entry, with a time, an image, a drag handle and a delete icon. It reports
   * drag start to dragListener and drag end back to the adapter through tripDetailRVAdapter.
   */
  public class PriceConsultationPoiInfoVH extends RecyclerView.ViewHolder
      implements ItemTouchHelperViewHolder {
    @Bind(R.id.item_trip_detail_poi_info_time_tv) TextView itemTripDetailPoiInfoTimeTv;
    @Bind(R.id.item_trip_detail_poi_distance_iv) ImageView itemTripDetailPoiDistanceIv;
    @Bind(R.id.item_trip_detail_poi_info_topline) View itemTripDetailPoiInfoTopline;

    @Bind(R.id.item_trip_detail_poi_delete_iv) ImageView itemTripDetailPoiDeleteIv;
    @Bind(R.id.item_trip_detail_poi_drag_iv) ImageView itemTripDetailPoiDragIv;
    @Bind(R.id.item_trip_detail_poi_info_name_tv) TextView itemTripDetailPoiInfoNameTv;
    @Bind(R.id.item_trip_detail_poi_info_bottomline) View itemTripDetailPoiInfoBottomline;
    @Bind(R.id.item_trip_detail_poi_info_sdv) SimpleDraweeView itemTripDetailPoiInfoSdv;
    ItemTouchHelperAdapter tripDetailRVAdapter;

    PriceConsultationPoiInfoVH(View view, ItemTouchHelperAdapter tripDetailRVAdapter) {
      super(view);
      ButterKnife.bind(this, view);
      // The drag starts on ACTION_DOWN on the handle. Returning false leaves the touch event
      // unconsumed.
      itemTripDetailPoiDragIv.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
          if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            if (dragListener != null) {
              dragListener.onStartDrag(PriceConsultationPoiInfoVH.this);
            }
          }
          return false;
        }
      });
      itemTripDetailPoiDeleteIv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          onDeleteClick();
        }
      });
      itemTripDetailPoiInfoTimeTv.setTextColor(itemView.getResources().getColor(R.color.color_day));
      itemTripDetailPoiInfoTimeTv.setBackgroundResource(R.drawable.shape_square_hollow_yellow);

      this.tripDetailRVAdapter = tripDetailRVAdapter;
    }

    /**
     * getAdapterPosition can return NO_POSITION (-1), and onItemDismiss's range check turns that
     * into a no-op.
     */
    private void onDeleteClick() {
      onItemDismiss(getAdapterPosition());
    }

    /**
     * type comes from onBindViewHolder's run position. 0 hides the distance icon and top line, 2
     * hides the bottom line, 3 hides all three, and any other value, such as 1, shows all.
     */
    public void onBindData(final Poi poi, int type) {
      if (type == 0) {
        itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
        itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
        itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
      } else if (type == 2) {
        itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
        itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
        itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
      } else if (type == 3) {
        itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
        itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
        itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
      } else {
        itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
        itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
        itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
      }

      // The time is parsed as a UTC timestamp string and shown as hours and minutes only.
      if (!StringUtils.isEmpty(poi.getTime())) {
        itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(poi.getTime()), "HH:mm"));
      }
      if (poi.getImageUrls() != null && poi.getImageUrls().size() > 0) {
        itemTripDetailPoiInfoSdv.setImageURI(Uri.parse(poi.getImageUrls().get(0)));
      }
      itemTripDetailPoiInfoNameTv.setText(poi.getCnTitle());
      // The listener is replaced on every bind so that it captures the poi bound most recently.
      itemTripDetailPoiInfoTimeTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          //实例化 TimePickerDialog
          Calendar calendar = Calendar.getInstance();
          // The picker opens at the entry's time. onTimeSet keeps that date, replaces hour, minute
          // and second, and stores the result in the same Poi object held in allList, so no rebind
          // is needed.
          calendar.setTimeInMillis(DateUtils.getTimeStampUTC(poi.getTime()));
          TimePickerDialog tpd =
              TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {

                @Override public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute,
                    int second) {
                  calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                      calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
                  poi.setTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                  if (!StringUtils.isEmpty(poi.getTime())) {
                    itemTripDetailPoiInfoTimeTv.setText(
                        DateUtils.getYMDTime(DateUtils.getTimeStampUTC(poi.getTime()), "HH:mm"));
                  }
                }
              }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                  calendar.get(Calendar.SECOND), true);
          tpd.setAccentColor(mContext.getResources().getColor(R.color.color_day));
          tpd.setCancelText("取消");
          tpd.setOkText("确定");
          tpd.vibrate(true);
          // mContext must be a BaseActivity, since the dialog is shown through its fragment
          // manager; any other context throws ClassCastException here.
          tpd.show(((BaseActivity) mContext).getFragmentManager(), "Datepickerdialog");
        }
      });
    }

    /**
     * Hides every connector line while the row is dragged, since its neighbours keep changing; the
     * rebind from onItemClear restores them.
     */
    @Override public void onItemSelected() {
      itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
      itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
      itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
    }

    /**
     * position goes to the adapter's onDragTouchUp, which rebinds that row.
     */
    @Override public void onItemClear(int position) {
      if (tripDetailRVAdapter != null) {
        tripDetailRVAdapter.onDragTouchUp(position);
      }
    }
  }

  /**
   * Row for the plan's meeting time, meeting place and remarks. Edits are written straight into
   * the bound TravelPlanEditBean.
   */
  static class TravelPlanEditDetailInfoVH extends RecyclerView.ViewHolder {
    /**
     * Set by onBindData. The time click handler dereferences it, so the row must be bound before
     * the wrapper is clicked.
     */
    private TravelPlanEditBean dataInfo;
    @Bind(R.id.line_travel_plan_detail_iv) ImageView lineTravelPlanDetailIv;
    @Bind(R.id.item_price_consultation_metting_palce_et) EditText itemPriceConsultationMettingPalceEt;
    @Bind(R.id.item_price_consultation_metting_time_tv) TextView itemPriceConsultationMettingTimeTv;
    @Bind(R.id.item_price_consultation_metting_time_ll) LinearLayout itemPriceConsultationMettingTimeLl;
    @Bind(R.id.item_price_consultation_cost_inner_et) EditText itemPriceConsultationCostInnerEt;
    /**
     * Shared by the chained pickers: the date picker sets the day and keeps the time of day, then
     * the time picker sets the time and keeps that day.
     */
    Calendar calendar;
    TravelPlanEditDetailInfoVH(View view) {
      super(view);
      ButterKnife.bind(this, view);
      itemPriceConsultationMettingTimeLl.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // A fresh Calendar starts at now, or at the saved meeting time if there is one, and both
          // pickers open on its values.
          calendar = Calendar.getInstance();
          if(!StringUtils.isEmpty(dataInfo.getMeetTime())){
            calendar.setTimeInMillis(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()));
          }
          DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
              calendar.set(year,monthOfYear,dayOfMonth,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));
              TimePickerDialog tpds = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                @Override public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                  calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                      calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
                  dataInfo.setMeetTime(DateUtils.getUTCTime(calendar.getTimeInMillis()));
                  if (!StringUtils.isEmpty(dataInfo.getMeetTime())) {
                    itemPriceConsultationMettingTimeTv.setText(
                        StringUtils.isEmpty(dataInfo.getMeetTime())?"":DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd HH:mm"));
                  }
                }
              }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                  calendar.get(Calendar.SECOND), true);
              tpds.setAccentColor(itemView.getContext().getResources().getColor(R.color.color_day));
              tpds.setCancelText("取消");
              tpds.setOkText("确定");
              tpds.vibrate(true);
              // The time picker opens only after a date is chosen, and setMeetTime runs only in
              // onTimeSet. Cancelling either dialog therefore leaves the meeting time unchanged.
              tpds.show(((BaseActivity) itemView.getContext()).getFragmentManager(), "Timepickerdialog");
            }
          }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH));
          dpd.setAccentColor(itemView.getContext().getResources().getColor(R.color.color_day));
          dpd.setCancelText("取消");
          dpd.setOkText("确定");
          dpd.vibrate(true);
          // The row's context must be a BaseActivity for this cast.
          dpd.show(((BaseActivity) itemView.getContext()).getFragmentManager(), "Datepickerdialog");
        }
      });
    }

    /**
     * Shows the saved meeting time as yyyy/MM/dd HH:mm, or an empty string, and fills the two edit
     * fields. It then attaches watchers whose afterTextChanged copies each edit into the bean
     * passed here.
     */
    public void onBindData(final TravelPlanEditBean dataInfo) {
      itemPriceConsultationMettingTimeTv.setText(
          StringUtils.isEmpty(dataInfo.getMeetTime())?"":DateUtils.getYMDTime(
              DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd HH:mm"));
      itemPriceConsultationMettingPalceEt.setText(dataInfo.getMeetSpot());
      itemPriceConsultationCostInnerEt.setText(dataInfo.getRemarks());
      this.dataInfo = dataInfo;
      itemPriceConsultationMettingPalceEt.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable s) {
          if(dataInfo != null){
            dataInfo.setMeetSpot(s.toString());
          }
        }
      });
      itemPriceConsultationCostInnerEt.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override public void afterTextChanged(Editable s) {

          if(dataInfo != null){
           dataInfo.setRemarks(s.toString());
          }
        }
      });
    }
  }

  /**
   * Header row with the destination image, the plan title and the plan's date range.
   */
  static class TravelPlanInfoHeadVH extends RecyclerView.ViewHolder {
    @Bind(R.id.line_travel_plan_head_iv) ImageView lineTravelPlanHeadIv;
    @Bind(R.id.line_creat_travel_plan_head_ll) LinearLayout lineCreatTravelPlanHeadLl;
    @Bind(R.id.item_travel_plan_title_sdv) SimpleDraweeView itemTravelPlanTitleSdv;
    @Bind(R.id.item_travel_plan_title_name_tv) TextView itemTravelPlanTitleNameTv;
    @Bind(R.id.item_travel_plan_title_time_tv) TextView itemTravelPlanTitleTimeTv;

    TravelPlanInfoHeadVH(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * The image is set only when the destination has at least one image URL, and then the first
     * URL is used.
     */
    public void onBingData(TravelPlanEditBean travelInfo) {
      if (travelInfo.getmDesitination() != null
          && travelInfo.getmDesitination().getImageUrls() != null
          && travelInfo.getmDesitination().getImageUrls().size() > 0) {
        itemTravelPlanTitleSdv.setImageURI(
            Uri.parse(travelInfo.getmDesitination().getImageUrls().get(0)));
      }
      itemTravelPlanTitleNameTv.setText(travelInfo.getmTravelTitle());
      String startTime =
          DateUtils.getYMDTime(DateUtils.getTimeStampUTC(travelInfo.getDepartureTime()),
              "yyyy/MM/dd");
      // The end date counts whole days from departure: with three day trips it is departure plus 2
      // × 86,400,000 ms, shown as yyyy/MM/dd. The 24L keeps the product in long arithmetic; for 30
      // days, 29 × 86,400,000 = 2,505,600,000 would exceed Integer.MAX_VALUE in int.
      if (travelInfo != null
          && travelInfo.getDaytrips() != null
          && travelInfo.getDaytrips().size() >= 2) {
        String endTime = DateUtils.getYMDTime(
            (DateUtils.getTimeStampUTC(travelInfo.getDepartureTime())) + (travelInfo.getDaytrips()
                .size() - 1) * 24L * 60 * 60 * 1000, "yyyy/MM/dd");
        itemTravelPlanTitleTimeTv.setText(
            String.format(itemView.getContext().getString(R.string.txt_fmt_travel_plan_time),
                startTime, endTime));
      } else {
        // With fewer than two day trips, mTravelDays sets the span instead. A value of 1 or less
        // shows the start date twice.
        if (travelInfo.getmTravelDays() > 1) {
          String endTime =
              DateUtils.getYMDTime(DateUtils.getTimeStampUTC(travelInfo.getDepartureTime()) + (
                  travelInfo.getmTravelDays() - 1) * 24L * 60 * 60 * 1000, "yyyy/MM/dd");
          itemTravelPlanTitleTimeTv.setText(
              String.format(itemView.getContext().getString(R.string.txt_fmt_travel_plan_time),
                  startTime, endTime));
        } else {
          itemTravelPlanTitleTimeTv.setText(
              String.format(itemView.getContext().getString(R.string.txt_fmt_travel_plan_time),
                  startTime, startTime));
        }
      }
    }
  }

  /**
   * Bottom row with the agreement check box and the release button; the button's enabled state
   * follows the box.
   */
  static class TravelPlanReleaseBtnVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_price_consultation_bottom_cb) CheckBox itemPriceConsultationBottomCb;
    @Bind(R.id.item_price_consultation_agreement_tv) TextView itemPriceConsultationAgreementTv;
    @Bind(R.id.item_price_consultation_bottom_ll) LinearLayout itemPriceConsultationBottomLl;
    @Bind(R.id.item_price_consultation_issue_btn) Button itemPriceConsultationIssueBtn;
    private TravelPlanEditBean travelInfo;
    private PriceConsultationView viewI;

    TravelPlanReleaseBtnVH(View view) {
      super(view);
      ButterKnife.bind(this, view);
      itemPriceConsultationIssueBtn.setText("发布方案");
      // The box is checked before its listener is attached, so this call does not reach setEnabled
      // and the button keeps its default state until the box changes.
      itemPriceConsultationBottomCb.setChecked(true);
      itemPriceConsultationBottomCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          itemPriceConsultationIssueBtn.setEnabled(isChecked);
        }
      });
      itemPriceConsultationIssueBtn.setClickable(true);
      itemPriceConsultationIssueBtn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Checks the meeting time first, then the meeting place, showing a toast for the first
          // one missing. Only when both are non-empty and viewI is set does the bean go to
          // onPushData2Server. Before onBindData, travelInfo is null and the click does nothing.
          // The toast casts require the row's context to be a TravelPlanEditActivity.
          if (travelInfo != null) {
            if(StringUtils.isEmpty(travelInfo.getMeetTime())){
                Toast.makeText((TravelPlanEditActivity)itemView.getContext(),"请选择见面时间",Toast.LENGTH_SHORT).show();
            } else if(StringUtils.isEmpty(travelInfo.getMeetSpot())){
                Toast.makeText((TravelPlanEditActivity)itemView.getContext(),"请选择见面地点",Toast.LENGTH_SHORT).show();
             }else if(viewI != null) {
              viewI.onPushData2Server(travelInfo);
            }
          }
        }
      });

      View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
          Intent intent = new Intent(itemView.getContext(),RuleActivity.class);
          itemView.getContext().startActivity(intent);
        }
      };
      SpannableString spanableInfo = new SpannableString("确认发布代表默认同意《马踏飞燕平台规则》");
      // The span from offset 10 up to, but not including, 20 opens RuleActivity through
      // SpanClickable. LinkMovementMethod, set below, is what lets the TextView deliver clicks to
      // the span.
      spanableInfo.setSpan(new SpanClickable(clickListener,itemView.getContext()), 10,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      itemPriceConsultationAgreementTv.setText(spanableInfo);
      itemPriceConsultationAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
      // Tapping the agreement text toggles the check box, and with it the button's enabled state.
      itemPriceConsultationAgreementTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          itemPriceConsultationBottomCb.setChecked(!itemPriceConsultationBottomCb.isChecked());
        }
      });
    }

    /**
     * Stores the bean and view for the issue click, and hands the adapter's current list to the
     * bean before it can be pushed.
     */
    public void onBindData(PriceConsultationView viewI, TravelPlanEditBean traveInfo,List<Poi> allPois) {
      this.travelInfo = traveInfo;
      this.viewI = viewI;
      travelInfo.setAllPoiListFromTrip(allPois);
    }
  }

  /**
   * Inserts data at index mIndex, shifting later entries down. It then recomputes mItemCount and
   * refreshes every row, since all following positions change. For example, 2 entries inserted at
   * index 3 of 5 give a count of 10. mIndex must be between 0 and allList.size(), or addAll throws
   * IndexOutOfBoundsException.
   */
  public void setData(int mIndex, ArrayList<Poi> data) {
    allList.addAll(mIndex, data);
    mItemCount = allList.size() + 3;
    notifyDataSetChanged();
  }
}
