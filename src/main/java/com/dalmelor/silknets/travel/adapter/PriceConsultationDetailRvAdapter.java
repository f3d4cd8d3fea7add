/*
 * Drives a RecyclerView that shows one price inquiry as a head section, a collapsible list of trip
 * days and points of interest, a remark section and a row of action buttons. getItemViewType maps
 * each position to a row kind, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills it from the shared IssuePriceInfo. Trip rows index into the flattened list from
 * getAllPoisFromCityTrips at position minus 2. The inner holders read adapter state directly
 * (dataInfo, mIssuesType, isShowTravelInfo and the callback that receives edit, cancel and respond
 * clicks). Issue types 18 and 20 show only the head, remark and buttons.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.travel.activity.RewardGuideActivity;
import com.dalmelor.silknets.travel.bean.InquiryPriceGuider;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.interfaces.PriceConsultationDetailCallBack;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：询价详情rvAdapter
 */
public class PriceConsultationDetailRvAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter{
    /**
     * Used by the head and remark guide grids and by the toast in the button row.
     */
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Receives edit and cancel from the button row for issue types 17 and 18, and respond for
     * every other type.
     */
    PriceConsultationDetailCallBack priceConsultationDetailCallBack;
    /**
     * True while the trip list is expanded. The trip header's click flips it, and then
     * getItemCount and getItemViewType switch between the full layout and the four-row collapsed
     * one.
     */
    private boolean isShowTravelInfo = true;
    /**
     * Passed to every getAllPoisFromCityTrips call. Only false is ever assigned in this class, so
     * every position is computed against the same flattened list.
     */
    private boolean hasAddButtonInTrip = false;
    public IssuePriceInfo dataInfo;
    /**
     * Row count of the expanded layout: the flattened poi list size plus four fixed rows. With 3
     * pois it is 7: position 0 is the head, 1 the trip header, 2 to 4 the pois, 5 the remark and 6
     * the buttons.
     */
    private int itemCount = 4;
    /**
     * Compared against 17, 18, 19 and 20 across the adapter and its holders to choose rows,
     * sections and buttons.
     */
    private int mIssuesType; //详情类型
    /**
     * Sizes the expanded layout from the data immediately, so data must be non-null when the
     * adapter is constructed.
     */
    public PriceConsultationDetailRvAdapter(Context context, IssuePriceInfo data, int issuesType,PriceConsultationDetailCallBack priceConsultationDetailCallBack) {
        this.mContext = context;
        this.dataInfo = data;
        this.itemCount = dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size() + 4;
        mIssuesType = issuesType;
        this.priceConsultationDetailCallBack = priceConsultationDetailCallBack;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in new data and redraws all rows. itemCount changes only in the constructor and
     * notifyData, so new data with a different poi count keeps the old row count until notifyData
     * runs.
     */
    public void setissuePriceInfo(IssuePriceInfo dataInfo){
        this.dataInfo = dataInfo;
        this.notifyDataSetChanged();
    }

    /**
     * Maps each view type to a holder: 1 is a day title, 5 the head, 6 the trip header, 7 the
     * remark and 8 the buttons. Any other value, such as a poi's own poiType, becomes a poi info
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new PriceConsultationPoiTitleVH(mInflater.inflate(R.layout.item_trip_detail_pois_setting_title_return, null));
                break;
            case 5:
                viewHolder = new PriceConsultationDetailInfoHeadVH(mInflater.inflate(R.layout.item_issue_price_detail_head, null));
                break;
            case 6:
                viewHolder = new PriceConsultationTitleVH(mInflater.inflate(R.layout.item_travel_price_issue_list_header, null));
                break;
            case 7:
                viewHolder = new PriceConsultationDetailInfoRemarkVH(mInflater.inflate(R.layout.item_issue_price_remark, null));
                break;
            case 8:
                viewHolder = new PriceConsultationDetailInfoButtonVH(mInflater.inflate(R.layout.item_issue_price_button, null));
                break;
            default:
                viewHolder = new PriceConsultationPoiInfoVH(mInflater.inflate(R.layout.item_trip_detail_poi_info, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type from the position, then casts the holder to the class
        // onCreateViewHolder created for that type.
        switch (getItemViewType(position)) {
            case 1:
                ((PriceConsultationPoiTitleVH) holder).onBindData(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 2));
                break;
            case 5:
                ((PriceConsultationDetailInfoHeadVH)holder).onBindData(mContext,mIssuesType,dataInfo);
                break;
            case 6:
                ((PriceConsultationTitleVH)holder).onBindData();
                break;
            case 7:
                 ((PriceConsultationDetailInfoRemarkVH)holder).onBindData();
                break;
            case 8:
                 ((PriceConsultationDetailInfoButtonVH)holder).onBindData();
                break;
            default:
                // line type: 0 top closed, 1 open, 2 bottom closed, 3 hidden
                int type = 1;
                // A day title directly before this poi closes the line at the top.
                if (dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position-3).poiType == 1) {
                    type = 0;
                }
                // If there is no next poi, or the next poi is not type 2, the line closes at the
                // bottom; the size check guards the lookup at the end of the list.
                if (position -1 >= dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size() || dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position-1).poiType != 2) {
                    type = 2;
                }
                // When neither neighbour is type 2, the row stands alone. Example with pois
                // [title(1), A(2), B(2)]: A at position 3 gets 0 from its title neighbour and
                // keeps it because B is 2. B at position 4 has no next poi, so it gets 2, and it
                // stays 2 because its previous poi A is type 2.
                if (dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position-3).poiType != 2
                        && (position -1 >= dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size() || dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position-1).poiType != 2)) {
                    type = 3;
                }
                ((PriceConsultationPoiInfoVH)holder).onBindData(dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 2),type);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // Types 18 and 20 always have 3 rows. Other types use itemCount when expanded, or 4 while
        // the trip list is collapsed.
        return mIssuesType==18
                ||mIssuesType == 20
                ?3:isShowTravelInfo?itemCount : 4;
    }

    public void notifyData(){
        // Recomputes the expanded row count from the current data without notifying the
        // RecyclerView, so a notify call is still needed to redraw.
        itemCount = dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).size()+4;
    }

    // 5: head, 6: trip title, 7: remark, 8: buttons; otherwise the poi's own type
    @Override
    public int getItemViewType(int position) {
        // There are three layouts. For types 18 and 20, positions 0, 1 and 2 are the head, remark
        // and buttons. When expanded, the last two positions are the remark and buttons, and every
        // position from 2 to itemCount-3 takes the poiType at index position-2. When collapsed,
        // positions 0 to 3 are the head, header, remark and buttons. The buttons and remark are
        // tested before the poi lookup, so those positions never index the poi list.
        return mIssuesType == 18
                 || mIssuesType == 20
                ?position==0?5
                :position==1 ? 7
                :8
                :isShowTravelInfo?
                position==0 ? 5
                : position==1 ? 6
                : position==itemCount-1 ? 8
                : position==itemCount-2 ? 7
                :dataInfo.getAllPoisFromCityTrips(hasAddButtonInTrip).get(position - 2).poiType
                :position==0 ? 5
                : position==1 ? 6
                : position==2 ? 7
                : 8
                ;
    }

    /**
     * Returns false for every move, and the dismiss and touch-up callbacks below do nothing, so
     * these interface calls leave the data unchanged.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onDragTouchUp(int adapterPosition) {

    }

    /**
     * A static holder, so it receives context, type and data through onBindData instead of reading
     * them from the adapter.
     */
    static class PriceConsultationDetailInfoHeadVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_issue_price_detial_title_tv)
        TextView itemIssuePriceDetialTitleTv;
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.image1)
        ImageView image1;
        @Bind(R.id.line_guide_iv)
        ImageView lineGuideIv;
        @Bind(R.id.item_issue_price_detial_guide_list_gv)
        GridView itemIssuePriceDetialGuideListGv;
        @Bind(R.id.item_issue_price_detial_destination_tv)
        TextView itemIssuePriceDetialDestinationTv;
        @Bind(R.id.item_issue_price_detial_date_tv)
        TextView itemIssuePriceDetialDateTv;
        @Bind(R.id.item_issue_price_detial_days_tv)
        TextView itemIssuePriceDetialDaysTv;
        @Bind(R.id.item_issue_price_detial_person_nums_tv)
        TextView itemIssuePriceDetialPersonNumsTv;
        @Bind(R.id.item_issue_price_detial_metting_palce_tv)
        TextView itemIssuePriceDetialMettingPalceTv;
        @Bind(R.id.item_issue_price_detial_metting_time_tv)
        TextView itemIssuePriceDetialMettingTimeTv;
        @Bind(R.id.item_issue_price_detial_price_tv)
        TextView itemIssuePriceDetialPriceTv;
        @Bind(R.id.item_price_hotel_charge_no_include_rb)
        RadioButton itemPriceHotelChargeNoIncludeRb;
        @Bind(R.id.item_price_hotel_charge_include_rb)
        RadioButton itemPriceHotelChargeIncludeRb;
        @Bind(R.id.item_price_hotel_charge_rgp)
        RadioGroup itemPriceHotelChargeRgp;
        @Bind(R.id.item_price_ticket_charge_no_include_rb)
        RadioButton itemPriceTicketChargeNoIncludeRb;
        @Bind(R.id.item_price_ticket_charge_nclude_rb)
        RadioButton itemPriceTicketChargeNcludeRb;
        @Bind(R.id.item_price_ticket_charge_rgp)
        RadioGroup itemPriceTicketChargeRgp;
        @Bind(R.id.item_issue_price_detial_price_include_tv)
        TextView itemIssuePriceDetialPriceIncludeTv;
        @Bind(R.id.item_issue_price_detial_price_uninclude_tv)
        TextView itemIssuePriceDetialPriceUnincludeTv;
        @Bind(R.id.item_issue_price_detail_empty_view)
        ImageView itemIssuePriceDetailEmptyView;

        @Bind(R.id.issue_price_detial_guide_list)
        RelativeLayout issuePriceDetialGuideList;
        @Bind(R.id.item_issue_price_detial_metting_palce_line)
        View itemIssuePriceDetialMettingPalceLine;
        @Bind(R.id.item_issue_price_detial_metting_palce_ll)
        LinearLayout itemIssuePriceDetialMettingPalceLl;
        @Bind(R.id.item_issue_price_detial_metting_time_line)
        View itemIssuePriceDetialMettingTimeLine;
        @Bind(R.id.item_issue_price_detial_metting_time_ll)
        LinearLayout itemIssuePriceDetialMettingTimeLl;
        /**
         * Refreshed from the inquiry on each bind; while it is empty, both click listeners do
         * nothing.
         */
        private String infoId = "";
        private int mIssuesType = -1;  // 获取当前类型
        PriceConsultationDetailInfoHeadVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the whole head from db. Several views are written only when their source value is
         * present, so otherwise they keep whatever they showed before.
         */
        public void onBindData(Context con,int issueType,IssuePriceInfo db) {
            infoId = db.getId();
            this.mIssuesType = issueType;
            itemIssuePriceDetialTitleTv.setText(db.getTitle());
            // Both click targets build the same intent: the boolean extra is true only for issue
            // type 17, and the whole inquiry is passed along with its id. The listeners are set
            // again on every bind and capture that bind's issueType and db.
            issuePriceDetialGuideList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(infoId)) {
                        Intent gotoRewardGuideActivity = new Intent(itemView.getContext(), RewardGuideActivity.class);
                        gotoRewardGuideActivity.putExtra("issues_detail_type_key", 17 == issueType);
                        gotoRewardGuideActivity.putExtra("post_id_key", infoId);
                        gotoRewardGuideActivity.putExtra("post_data_key", db);

                        itemView.getContext().startActivity(gotoRewardGuideActivity);
                    }
                }
            });

            itemIssuePriceDetailEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(infoId)) {
                        Intent gotoRewardGuideActivity = new Intent(itemView.getContext(), RewardGuideActivity.class);
                        gotoRewardGuideActivity.putExtra("issues_detail_type_key", 17 == issueType);
                        gotoRewardGuideActivity.putExtra("post_id_key", infoId);
                        gotoRewardGuideActivity.putExtra("post_data_key", db);

                        itemView.getContext().startActivity(gotoRewardGuideActivity);
                    }
                }
            });
            // The guide section is shown only for types 17 and 18. Its grid adapter is replaced
            // only when responders exist, so an empty responder list leaves any earlier adapter in
            // place.
            if (issueType != 17 && issueType != 18) {
                lineGuideIv.setVisibility(View.GONE);
                issuePriceDetialGuideList.setVisibility(View.GONE);
            } else {
                if (ListUtils.NotEmpty(db.getResponders())) {
                    ItemIssuePriceDetialGuideListGvAdapter gvAdpt = new ItemIssuePriceDetialGuideListGvAdapter(db.getResponders(), con);
                    itemIssuePriceDetialGuideListGv.setAdapter(gvAdpt);
                }
            }
            //目的地
            if (db.getDestination() != null)
                itemIssuePriceDetialDestinationTv.setText(db.getDestination().getCnTitle());
            // The trip length is the number of day trips, followed by a day suffix.
            if (ListUtils.NotEmpty(db.getDaytrips()))
                itemIssuePriceDetialDaysTv.setText(db.getDaytrips().size() + "天");
            itemIssuePriceDetialPersonNumsTv.setText(db.getPersonNum() + "人");
            // Types 18 and 20 hide the meeting place and time rows along with their separator
            // lines; other types show them and fill in the place and date.
            if (issueType == 18
                    || issueType == 20
                    ) {
                itemIssuePriceDetialMettingPalceLine.setVisibility(View.GONE);
                itemIssuePriceDetialMettingPalceLl.setVisibility(View.GONE);
                itemIssuePriceDetialMettingTimeLine.setVisibility(View.GONE);
                itemIssuePriceDetialMettingTimeLl.setVisibility(View.GONE);
            } else {
                itemIssuePriceDetialMettingPalceLine.setVisibility(View.VISIBLE);
                itemIssuePriceDetialMettingPalceLl.setVisibility(View.VISIBLE);
                itemIssuePriceDetialMettingTimeLine.setVisibility(View.VISIBLE);
                itemIssuePriceDetialMettingTimeLl.setVisibility(View.VISIBLE);
                // An empty meeting spot writes an empty string, so old text is cleared.
                itemIssuePriceDetialMettingPalceTv.setText(StringUtils.isEmpty(db.getMeetSpot()) ? "" : db.getMeetSpot());
                // Both the meeting time and the departure time go through getTimeStampUTC and are
                // shown as year/month/day.
                itemIssuePriceDetialMettingTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(db.getMeetTime()), "yyyy/MM/dd"));
            }
            if (StringUtils.NotEmpty(db.getDepartureTime()))
                itemIssuePriceDetialDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(db.getDepartureTime()), "yyyy/MM/dd"));
            // The total cost is divided by 100 as a float, so 12345 shows as 123.45 between the
            // currency sign and the unit word.
            itemIssuePriceDetialPriceTv.setText("￥" + db.getTotalCost()/100.f + "人民币");
            // 0 checks the not-included ticket button; any other value checks the included one.
            if (db.getIncludeTicketCharge() == 0) {
                itemPriceTicketChargeNoIncludeRb.setChecked(true);
                itemPriceTicketChargeNcludeRb.setChecked(false);
            } else {
                itemPriceTicketChargeNoIncludeRb.setChecked(false);
                itemPriceTicketChargeNcludeRb.setChecked(true);
            }
            // The hotel charge pair follows the same rule.
            if (db.getIncludeHotelCharge() == 0) {
                itemPriceHotelChargeNoIncludeRb.setChecked(true);
                itemPriceHotelChargeIncludeRb.setChecked(false);
            } else {
                itemPriceHotelChargeNoIncludeRb.setChecked(false);
                itemPriceHotelChargeIncludeRb.setChecked(true);
            }
            if (StringUtils.NotEmpty(db.getFeeInclude())) itemIssuePriceDetialPriceIncludeTv.setText(db.getFeeInclude());
            if (StringUtils.NotEmpty(db.getFeeNotInclude()))
                itemIssuePriceDetialPriceUnincludeTv.setText(db.getFeeNotInclude());


        }
    }

    /**
     * Non-static so it can read the adapter's dataInfo, mIssuesType and mContext directly.
     */
    class PriceConsultationDetailInfoRemarkVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_suibian_line_iv)
        ImageView itemSuibianLineIv;
        @Bind(R.id.item_issue_price_detial_remark_tv)
        TextView itemIssuePriceDetialRemarkTv;
        @Bind(R.id.item_issue_price_detial_remark_ll)
        RelativeLayout itemIssuePriceDetialRemarkLl;
        @Bind(R.id.item_guide_up_line)
        ImageView itemGuideUpLine;
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.image1)
        ImageView image1;
        @Bind(R.id.item_issue_price_detial_guide_list_gv)
        GridView itemIssuePriceDetialGuideListGv;
        @Bind(R.id.issue_price_detial_guide_list)
        RelativeLayout issuePriceDetialGuideList;
        PriceConsultationDetailInfoRemarkVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Hides image1 on every bind and shows the remarks, or fallback text when they are empty.
         */
        public void onBindData() {
            image1.setVisibility(View.GONE);
            //备注
            itemIssuePriceDetialRemarkTv.setText(StringUtils.isEmpty(dataInfo.getRemarks())?"无":dataInfo.getRemarks());
            // Outside types 19 and 20, the guide section and its upper line are hidden. For those
            // two types they are shown, and the grid adapter is set only when responders exist.
            if (mIssuesType != 19
                    && mIssuesType != 20
                    ) {
                itemGuideUpLine.setVisibility(View.GONE);
                issuePriceDetialGuideList.setVisibility(View.GONE);
            } else {
                itemGuideUpLine.setVisibility(View.VISIBLE);
                issuePriceDetialGuideList.setVisibility(View.VISIBLE);
                if (ListUtils.NotEmpty(dataInfo.getResponders())) {
                    ItemIssuePriceDetialGuideListGvAdapter gvAdpt = new ItemIssuePriceDetialGuideListGvAdapter(dataInfo.getResponders(), mContext);
                    itemIssuePriceDetialGuideListGv.setAdapter(gvAdpt);
                }
            }
        }
    }

    /**
     * Grid adapter that shows one avatar image per responder. Only getCount and getView carry
     * data: getItem returns null and every id is 0.
     */
    static class ItemIssuePriceDetialGuideListGvAdapter extends BaseAdapter {
        List<InquiryPriceGuider> inquiryPriceGuiders = new ArrayList<>();
        Context mContext;

        public ItemIssuePriceDetialGuideListGvAdapter(List<InquiryPriceGuider> inquiryPriceGuiders, Context context) {
            // Keeps a reference to the caller's list, replacing the empty default.
            this.inquiryPriceGuiders = inquiryPriceGuiders;
            mContext = context;
        }

        @Override
        public int getCount() {
            return inquiryPriceGuiders.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_image, null);
                holder.imgPersonalCertification = (SimpleDraweeView) view.findViewById(R.id.item_guide_iv);
                // The avatar is made non-clickable and non-focusable, so it does not handle taps
                // or focus itself.
                holder.imgPersonalCertification.setClickable(false);
                holder.imgPersonalCertification.setFocusable(false);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The image is set on every call, so a reused view shows the current responder's icon.
            holder.imgPersonalCertification.setImageURI(Uri.parse(inquiryPriceGuiders.get(i).getIconUrl()));
            return view;
        }

        class ViewHolder {
            public SimpleDraweeView imgPersonalCertification;
        }

    }

    /**
     * Trip section header; its click is the only place where isShowTravelInfo is flipped.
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

        public PriceConsultationTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemPCTDottedLineV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // A click toggles the flag, swaps the arrow icon and redraws all rows, after which
            // getItemCount returns itemCount when expanded or 4 when collapsed.
            itemPriceConsultationPoiTitleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isShowTravelInfo = !isShowTravelInfo;
                    if (isShowTravelInfo)
                        itemPriceConsultationTitleIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ic_list_chose_up));
                    else
                        itemPriceConsultationTitleIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.ic_list_chose_down));
                    notifyDataSetChanged();
                }
            });
        }

        public void onBindData() {
            // The count comes from getPoiCount, not from the flattened list size that itemCount
            // uses.
            itemPriceConsultationPoiCountTv.setText(String.format("%1$d条旅程计划",dataInfo.getPoiCount()));
        }
    }

    class PriceConsultationDetailInfoButtonVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_issue_edit_btn)
        Button itemIssueEditBtn;
        @Bind(R.id.item_issue_close_btn)
        Button itemIssueCloseBtn;

        PriceConsultationDetailInfoButtonVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Types 17 and 18 get edit and cancel callbacks, and type 18 also relabels both buttons;
         * both types hide the buttons when the status is not 1. Every other type gets a single
         * respond button, made invisible unless the status is 1 and getCurrentSellerStatus is 0.
         */
        public void onBindData() {
            if(mIssuesType == 17){
                itemIssueEditBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        priceConsultationDetailCallBack.edit();
                    }
                });
                itemIssueCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        priceConsultationDetailCallBack.cancel();
                    }
                });
                if(dataInfo.getStatus() != 1){
                    itemIssueEditBtn.setVisibility(View.GONE);
                    itemIssueCloseBtn.setVisibility(View.GONE);
                }
            }else if(mIssuesType == 18){
                itemIssueEditBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        priceConsultationDetailCallBack.edit();
                    }
                });
                itemIssueCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        priceConsultationDetailCallBack.cancel();
                    }
                });
                itemIssueEditBtn.setText("编辑悬赏");
                itemIssueCloseBtn.setText("关闭悬赏");
                if(dataInfo.getStatus() != 1){
                    itemIssueEditBtn.setVisibility(View.GONE);
                    itemIssueCloseBtn.setVisibility(View.GONE);
                }
            }else{
                itemIssueEditBtn.setText("响应");
                itemIssueCloseBtn.setVisibility(View.GONE);
                itemIssueEditBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compares the publisher's user id with the current user's. A match only
                        // shows a toast, so the respond callback runs only for inquiries published
                        // by someone else.
                        if(dataInfo.getUserInfo().getUserId().equals(GlobalVariable.getUserInfo().getUserId())){
                            ToastUtil.getInstance(mContext).shortToast("不可响应自己发布的服务");
                        }else {
                            priceConsultationDetailCallBack.respond();
                        }

                    }
                });
                if(!(dataInfo.getStatus() == 1
                        && dataInfo.getCurrentSellerStatus() == 0)){
                    // INVISIBLE rather than GONE keeps the button's space in the row.
                    itemIssueEditBtn.setVisibility(View.INVISIBLE);

                }
            }

        }


    }


    /**
     * Point-of-interest row; the line type from onBindViewHolder decides which connector pieces
     * are shown.
     */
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
        ItemTouchHelperAdapter tripDetailRVAdapter;

        /**
         * Restyles the time label and hides the drag and delete controls once per holder.
         */
        PriceConsultationPoiInfoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemTripDetailPoiInfoTimeTv.setTextColor(itemView.getResources().getColor(R.color.item_trip_detail_header_date_color));
            itemTripDetailPoiInfoTimeTv.setBackgroundResource(R.drawable.shape_square_hollow_transparent);
            itemTripDetailPoiDragIv.setVisibility(View.GONE);
            itemTripDetailPoiDeleteIv.setVisibility(View.GONE);
        }


        /**
         * Type 3 hides the distance icon and both lines, 2 keeps the distance icon and top line, 0
         * keeps only the bottom line, and any other value shows all three.
         */
        public void onBindData(Poi data, int type) {
            switch (type) {
                case 3:
                    itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.INVISIBLE);
                    break;
                case 0:
                    itemTripDetailPoiDistanceIv.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.INVISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
                    break;
                default:
                    itemTripDetailPoiDistanceIv.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoTopline.setVisibility(View.VISIBLE);
                    itemTripDetailPoiInfoBottomline.setVisibility(View.VISIBLE);
                    break;
            }
            // An empty time leaves the previous text; otherwise the time is converted through
            // getTimeStampUTC and shown as hours and minutes.
            if (!StringUtils.isEmpty(data.getTime())) {
                itemTripDetailPoiInfoTimeTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(data.getTime()), "HH:mm"));
            }
            if (data.getImageUrls() != null && data.getImageUrls().size() > 0) {
                itemTripDetailPoiInfoSdv.setImageURI(Uri.parse(data.getImageUrls().get(0)));
            }
            itemTripDetailPoiInfoNameTv.setText(data.getCnTitle());

        }
    }

    /**
     * Day title row, used for pois whose poiType is 1.
     */
    public class PriceConsultationPoiTitleVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_trip_detail_pois_title_days_tv)
        TextView itemTripDetailPoisTitleDaysTv;
        @Bind(R.id.item_trip_detail_pois_title_setting_iv)
        ImageView itemTripDetailPoisTitleSettingIv;
        @Bind(R.id.item_trip_detail_pois_title_city_tv)
        TextView itemTripDetailPoisTitleCityTv;

        PriceConsultationPoiTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemTripDetailPoisTitleSettingIv.setVisibility(View.GONE);
        }

        /**
         * The day number comes from dayOntrip through txt_format_days; the city falls back to
         * enTitle when cnTitle is empty.
         */
        public void onBindData(final Poi data) {
            String format = itemView.getContext().getResources().getText(R.string.txt_format_days).toString();
            itemTripDetailPoisTitleDaysTv.setText(String.format(format, data.dayOntrip));
            itemTripDetailPoisTitleCityTv.setText(StringUtils.isEmpty(data.cnTitle) ? data.enTitle : data.cnTitle);
        }
    }




}
