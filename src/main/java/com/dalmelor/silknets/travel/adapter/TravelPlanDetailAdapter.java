/*
 * Shows a travel plan in a RecyclerView as one list: a header row with cover, title and date
 * range, then one row per entry of the plan's flattened poi list, then a footer with meeting time,
 * spot and remarks. The constructor builds that list once and sets the row count to
 * getAllPoiCount() plus two. getItemViewType maps each middle position onto the list by
 * subtracting one, and the entry's poiType chooses the holder. Type 1 entries become day-title
 * rows and type 2 entries become poi rows, whose connector lines depend on the entries before and
 * after them. Each holder binds its views through ButterKnife and sets fixed visibility and
 * styling in its constructor.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;

import java.util.List;

public class TravelPlanDetailAdapter extends RecyclerView.Adapter {
    private int mIssuesType = 22;
    private TravelPlanEditBean dataInfo;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Row count; every position between header and footer reads allList at position - 1, so
     * mItemCount - 2 must not exceed allList.size().
     */
    private int mItemCount = 0;
    private List<Poi> allList;

    public TravelPlanDetailAdapter(Context context, TravelPlanEditBean dataInfo) {
        this.mContext = context;
        this.dataInfo = dataInfo;
        // Flat list read by all middle rows: row n (counting from 1 after the header) shows
        // allList.get(n - 1).
        allList = dataInfo.getAllPoiListFromTrip(22);
        // The two extra rows are the header at position 0 and the footer at the last position; for
        // example, 4 entries give 6 rows, with positions 1 to 4 reading indexes 0 to 3.
        mItemCount = dataInfo.getAllPoiCount() + 2;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the bean is replaced; allList and mItemCount keep their constructor values, so the
     * refresh rebinds the header and footer from the new bean while poi rows keep reading the list
     * built at construction.
     */
    public void setDataInfo(TravelPlanEditBean dataInfo) {
        this.dataInfo = dataInfo;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 gives a day title, 2 a poi, 3 an add-poi placeholder and 5 the header; every
        // other type, including the footer's 7, falls to the footer holder.
        switch (viewType) {
            case 1:
                // This inflate passes a null parent, so the row's root layout params are not
                // resolved against the RecyclerView; only case 3 inflates against parent with
                // attachToRoot false.
                holder = new PriceConsultationPoiTitleVH(mInflater.inflate(R.layout.item_trip_detail_pois_setting_title_return, null));
                break;
            case 2:
                holder = new PriceConsultationPoiInfoVH(mInflater.inflate(R.layout.item_trip_detail_poi_info, null));
                break;
            case 3:
                holder = new TripDetailAddCityVH(mInflater.inflate(R.layout.item_trip_detail_add_poi, parent, false));
                break;
            case 5:
                holder = new TravelPlanInfoHeadVH(mInflater.inflate(R.layout.item_travel_plan_title, null));
                break;
            default:
                holder = new TravelPlanDetailInfoVH(mInflater.inflate(R.layout.item_travel_plan_info_detail, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same value getItemViewType returned, so each cast matches the holder
        // that onCreateViewHolder created for that type; type 3 rows take no data and fall to
        // default.
        switch (getItemViewType(position)) {
            case 1:
                // A title row at position p shows allList.get(p - 1); the size check skips binding
                // when the list is empty.
                if (allList.size() > 0)
                    ((PriceConsultationPoiTitleVH) holder).onBindData(allList.get(position - 1));
                break;
            case 2:
                // State codes for the poi row: 0 first of its group, 1 middle, 2 last, 3 alone.
                // Example with allList = [title, poi, poi]: position 2 finds a title at index 0
                // and gets 0, and its next entry is a poi, so it stays 0. Position 3 finds a poi
                // at index 1 and stays 1, then becomes 2 because position equals size.
                int state = 1;//中间
                // This row's own entry is at position - 1, so position - 2 is the entry before it;
                // a title there makes this the first poi after that title.
                if (allList.get(position - 2).poiType == 1) {
                    state = 0;//顶端
                }
                // allList.get(position) is the entry after this row; if there is none, or it is
                // not a poi, this row ends its group.
                if (position >= allList.size() || allList.get(position).poiType != 2)
                    state = 2;//底部
                if (allList.size() > position && allList.get(position) != null) {
                    if (allList.get(position).poiType != 2 && allList.get(position - 2).poiType != 2 && position > allList.size())
                        state = 3;//单独一行
                } else {
                    // With no entry after this row, a non-poi predecessor means this is the only
                    // poi in its group. Example: allList = [title, poi]; position 2 gets 0 from
                    // the title, then 2 because position equals size, then 3 here.
                    if (allList.get(position - 2).poiType != 2)
                        state = 3;//单独一行
                }
                ((PriceConsultationPoiInfoVH) holder).onBindData(allList.get(position - 1), state);
                break;
            case 5:
                ((TravelPlanInfoHeadVH) holder).onBindData(dataInfo);
                break;
            case 7:
                ((TravelPlanDetailInfoVH) holder).onBindData(dataInfo);
                break;
            default:
                break;
        }
    }

    // 5: header, 7: footer, otherwise the poi's own type
    @Override
    public int getItemViewType(int position) {
        // Position 0 and the last position have fixed types; any other position returns
        // allList.get(position - 1).poiType, which onCreateViewHolder must handle.
        if (position == 0)
            return 5;
        else if (position == mItemCount - 1)
            return 7;
        else
            return allList.get(position - 1).poiType;
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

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
            // Hidden once at creation; onBindData never changes it, so recycled title rows keep it
            // hidden.
            itemTripDetailPoisTitleSettingIv.setVisibility(View.GONE);
        }

        public void onBindData(Poi poi) {
            // txt_format_days is filled with the poi's dayOntrip value; the city text uses
            // cnTitle, falling back to enTitle when cnTitle is empty.
            itemTripDetailPoisTitleDaysTv.setText(String.format(itemView.getContext().getResources().getText(R.string.txt_format_days).toString(), poi.dayOntrip));
            itemTripDetailPoisTitleCityTv.setText(StringUtils.isEmpty(poi.cnTitle) ? poi.enTitle : poi.cnTitle);
        }
    }


    public class PriceConsultationPoiInfoVH extends RecyclerView.ViewHolder {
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

        PriceConsultationPoiInfoVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Text colour, background and the hidden drag and delete icons are set once here and
            // never changed by onBindData, so they hold for every recycled row.
            itemTripDetailPoiInfoTimeTv.setTextColor(itemView.getResources().getColor(R.color.item_trip_detail_header_date_color));
            itemTripDetailPoiInfoTimeTv.setBackgroundResource(R.drawable.shape_square_hollow_transparent);
            itemTripDetailPoiDragIv.setVisibility(View.GONE);
            itemTripDetailPoiDeleteIv.setVisibility(View.GONE);
        }

        /**
         * type is the state from onBindViewHolder: 0 hides the distance icon and top line, 2 hides
         * the bottom line, 3 hides all three, and any other value shows all three.
         */
        public void onBindData(Poi poi, int type) {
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
            // Time and image are updated only when present; if a poi has no time or no image, that
            // view is left as it was.
            if (!StringUtils.isEmpty(poi.getTime())) {
                // The time string goes through DateUtils.getTimeStampUTC and is shown with the
                // pattern HH:mm, so only hours and minutes appear.
                itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(poi.getTime()), "HH:mm"));
            }
            if (poi.getImageUrls() != null && poi.getImageUrls().size() > 0) {
                // Only the first image URL of the poi is displayed.
                itemTripDetailPoiInfoSdv.setImageURI(Uri.parse(poi.getImageUrls().get(0)));
            }
            itemTripDetailPoiInfoNameTv.setText(poi.getCnTitle());
        }
    }


    class TripDetailAddCityVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_trip_detail_poi_add_iv)
        ImageView itemTripDetailPoiAddIv;
        @Bind(R.id.item_trip_detail_poi_add_tv)
        TextView itemTripDetailPoiAddTv;

        TripDetailAddCityVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once at creation; this holder has no onBindData and onBindViewHolder binds
            // nothing for type 3.
            itemTripDetailPoiAddTv.setText("暂无安排当天行程");
            itemTripDetailPoiAddIv.setVisibility(View.INVISIBLE);
        }
    }

    class TravelPlanInfoHeadVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_travel_plan_title_sdv)
        SimpleDraweeView itemTravelPlanTitleSdv;
        @Bind(R.id.item_travel_plan_title_name_tv)
        TextView itemTravelPlanTitleNameTv;
        @Bind(R.id.item_travel_plan_title_time_tv)
        TextView itemTravelPlanTitleTimeTv;

        TravelPlanInfoHeadVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBindData(TravelPlanEditBean dataInfo) {
            // The cover loads only when the destination exists and has at least one image URL, and
            // then the first URL is used.
            if (dataInfo.getmDesitination() != null && dataInfo.getmDesitination().getImageUrls().size() > 0)
                itemTravelPlanTitleSdv.setImageURI(Uri.parse(dataInfo.getmDesitination().getImageUrls().get(0)));
            itemTravelPlanTitleNameTv.setText(dataInfo.getmTravelTitle());
            String start = DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd");
            // With two or more day trips the range ends on the last day; with fewer, the start
            // date is shown as both start and end.
            if (dataInfo != null && dataInfo.getDaytrips() != null && dataInfo.getDaytrips().size() >= 2) {
                // The end date is the meet time plus (days - 1) × 86,400,000 ms; for example, 3
                // day trips add 172,800,000 ms, two days later. The L on 1000 makes the final
                // product long, so large millisecond values do not wrap as int.
                String end = DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()) + (dataInfo.getDaytrips().size() - 1) * 24 * 3600 * 1000L, "yyyy/MM/dd");
                itemTravelPlanTitleTimeTv.setText(String.format(itemView.getContext().getString(R.string.txt_fmt_travel_plan_time), start, end));
            } else
                itemTravelPlanTitleTimeTv.setText(String.format(itemView.getContext().getString(R.string.txt_fmt_travel_plan_time), start, start));
        }
    }

    class TravelPlanDetailInfoVH extends RecyclerView.ViewHolder {
        @Bind(R.id.line_travel_plan_detail_iv)
        ImageView lineTravelPlanDetailIv;
        @Bind(R.id.item_price_consultation_metting_palce_et)
        TextView itemPriceConsultationMettingPalceEt;
        @Bind(R.id.item_price_consultation_metting_time_tv)
        TextView itemPriceConsultationMettingTimeTv;
        @Bind(R.id.item_price_consultation_metting_time_ll)
        LinearLayout itemPriceConsultationMettingTimeLl;
        @Bind(R.id.item_price_consultation_cost_inner_tv)
        TextView itemPriceConsultationCostInnerTv;

        TravelPlanDetailInfoVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBindData(TravelPlanEditBean dataInfo) {
            // The footer shows the meet time with date and minutes (yyyy/MM/dd HH:mm); the spot
            // and remarks go unchanged into their text views.
            itemPriceConsultationMettingTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(dataInfo.getMeetTime()), "yyyy/MM/dd HH:mm"));
            itemPriceConsultationMettingPalceEt.setText(dataInfo.getMeetSpot());
            itemPriceConsultationCostInnerTv.setText(dataInfo.getRemarks());
        }
    }
}
