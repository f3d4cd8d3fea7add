/*
 * Binds an order's refund records into one list row. The constructor inflates the row layout,
 * stores the Context and then calls initView. initView looks up the child views, attaches this
 * holder as click listener and reads a stored refund-rule string, so the Context must be set
 * before initView runs. bindData picks the seller or buyer record list from the order's role,
 * fills the current refund from the first record and fills a collapsible earlier refund from the
 * second. onClick either opens the refund rule dialog or expands and collapses that earlier
 * section.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.dialog.RefundRuleDialog;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.personal.bean.OrderDetailBean;
import com.dalmelor.silknets.personal.bean.OrderRefundsBean;
import com.dalmelor.silknets.personal.util.OrderStatusUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailVH extends RecyclerView.ViewHolder implements View.OnClickListener {


    TextView itemRefundHeaderTimeTv;
    TextView itemRefundDescTitleTv;
    TextView itemHistoryRefundTypeTv;
    TextView itemHistoryRefundReasonTitleTv;
    TextView itemHistoryRefundReasonDescTv;
    TextView itemHistoryRefundExplainTitleTv;
    TextView itemHistoryRefundExplainDescTv;
    TextView itemHistoryRefundApplyTitleTv;
    TextView itemHistoryRefundApplyTimeTitleTv;
    TextView itemHistoryRefundApplyTimeTv;
    TextView itemRefundDetailTypeTv;
    TextView itemRefundDetailReasonTv;
    TextView itemOrderRefundExTv;
    TextView itemRefundExplainTv;
    TextView itemRefundTimeTv;
    TextView itemRefundFinishTimeTv;
    ImageView refunDetailLine;
    RelativeLayout itemRefundDescTitleRv;
    ImageView itemRefundDescTitleIv;
    RelativeLayout itemRefundDescRl;
    TextView itemRefundRuleTv;

    /**
     * Role copied from the order in bindData; 1 selects the seller's refund records, any other
     * value the buyer's.
     */
    int mRole = 1;
    String refundRule;


    private Context mContext;

    public RefundDetailVH(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_order_refund_history, null));
        mContext = context;
        initView();
    }

    /**
     * Only the first two records are shown; later entries are not read. When the chosen list is
     * null or empty the method returns without touching any view, so the row keeps what it showed
     * before.
     */
    public void bindData(OrderDetailBean refundBean) {
        mRole = refundBean.getOrder().getRole();
        // The empty list is replaced at once by one of the two getters, so it can end up null,
        // which the check below handles.
        List<OrderRefundsBean> refunds = new ArrayList<>();
        if (mRole == 1) {
            refunds = refundBean.getSellerRefundRecords();
        } else {
            refunds = refundBean.getBuyerRefundRecords();
        }


        if (refunds != null) {

            // Both branches run the same steps; they differ only in which list was chosen above.
            if (mRole == 1) {

                if (refunds.size() > 0) {

                    // Index 0 fills the main section: type text via OrderStatusUtils, reason,
                    // remarks, and the create and update times, each parsed with
                    // DateUtils.getTimeStampUTC and then formatted with getYMDHMSTime.
                    itemRefundDetailTypeTv.setText(OrderStatusUtils.getRefundTypeTxt(mContext, refunds.get(0).getType()));
                    // An empty reason leaves the reason view unchanged rather than writing the
                    // label prefix with nothing after it.
                    if (!StringUtils.isEmpty(refunds.get(0).getReason())) {
                        itemRefundDetailReasonTv.setText("退款原因:  " + refunds.get(0).getReason());
                    }
                    itemRefundExplainTv.setText(refunds.get(0).getRemarks());
                    itemRefundTimeTv.setText("退款申请时间:  " + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(0).getCreateTime())));
                    itemRefundFinishTimeTv.setText(DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(0).getUpdateTime())));

                    // A second record makes the earlier-refund header, body and divider visible
                    // and fills the body from index 1. With exactly one record all three are
                    // hidden, so a recycled row drops an earlier section it showed before.
                    if (refunds.size() > 1) {

                        itemRefundDescTitleRv.setVisibility(View.VISIBLE);
                        itemRefundDescRl.setVisibility(View.VISIBLE);
                        refunDetailLine.setVisibility(View.VISIBLE);
                        itemHistoryRefundTypeTv.setText(OrderStatusUtils.getRefundTypeTxt(mContext, refunds.get(1).getType()));
                        itemHistoryRefundReasonDescTv.setText(refunds.get(1).getReason());
                        itemHistoryRefundExplainDescTv.setText(refunds.get(1).getRemarks());
                        itemHistoryRefundApplyTitleTv.setText("退款申请时间:" + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(1).getCreateTime())));
                        itemHistoryRefundApplyTimeTv.setText(DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(1).getUpdateTime())));

                    } else {
                        itemRefundDescTitleRv.setVisibility(View.GONE);
                        itemRefundDescRl.setVisibility(View.GONE);
                        refunDetailLine.setVisibility(View.GONE);
                    }
                }
            } else {
                if (refunds.size() > 0) {

                    itemRefundDetailTypeTv.setText(OrderStatusUtils.getRefundTypeTxt(mContext, refunds.get(0).getType()));
                    if (!StringUtils.isEmpty(refunds.get(0).getReason())) {
                        itemRefundDetailReasonTv.setText("退款原因:  " + refunds.get(0).getReason());
                    }
                    itemRefundExplainTv.setText(refunds.get(0).getRemarks());
                    itemRefundTimeTv.setText("退款申请时间:  " + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(0).getCreateTime())));
                    itemRefundFinishTimeTv.setText(DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(0).getUpdateTime())));

                    if (refunds.size() > 1) {

                        itemRefundDescTitleRv.setVisibility(View.VISIBLE);
                        itemRefundDescRl.setVisibility(View.VISIBLE);
                        refunDetailLine.setVisibility(View.VISIBLE);
                        itemHistoryRefundTypeTv.setText(OrderStatusUtils.getRefundTypeTxt(mContext, refunds.get(1).getType()));
                        itemHistoryRefundReasonDescTv.setText(refunds.get(1).getReason());
                        itemHistoryRefundExplainDescTv.setText(refunds.get(1).getRemarks());
                        itemHistoryRefundApplyTitleTv.setText("退款申请时间:" + DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(1).getCreateTime())));
                        itemHistoryRefundApplyTimeTv.setText(DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(refunds.get(1).getUpdateTime())));

                    } else {
                        itemRefundDescTitleRv.setVisibility(View.GONE);
                        itemRefundDescRl.setVisibility(View.GONE);
                        refunDetailLine.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Called once from the constructor. The header row and the rule text link both use this
     * holder's onClick, which tells them apart by view id.
     */
    public void initView() {
        itemRefundHeaderTimeTv = itemView.findViewById(R.id.item_refund_header_time_tv);
        itemRefundDescTitleTv = itemView.findViewById(R.id.item_refund_desc_title_tv);
        itemHistoryRefundTypeTv = itemView.findViewById(R.id.item_history_refund_type_tv);
        itemHistoryRefundReasonTitleTv = itemView.findViewById(R.id.item_history_refund_reason_title_tv);
        itemHistoryRefundReasonDescTv = itemView.findViewById(R.id.item_history_refund_reason_desc_tv);
        itemHistoryRefundExplainTitleTv = itemView.findViewById(R.id.item_history_refund_explain_title_tv);
        itemHistoryRefundExplainDescTv = itemView.findViewById(R.id.item_history_refund_explain_desc_tv);
        itemHistoryRefundApplyTitleTv = itemView.findViewById(R.id.item_history_refund_apply_title_tv);
        itemRefundDescRl = itemView.findViewById(R.id.item_refund_desc_rl);
        itemHistoryRefundApplyTimeTitleTv = itemView.findViewById(R.id.item_history_refund_apply_time_title_tv);
        itemHistoryRefundApplyTimeTv = itemView.findViewById(R.id.item_history_refund_apply_time_tv);

        itemRefundDetailTypeTv = itemView.findViewById(R.id.item_refund_detail_type_tv);
        itemRefundDetailReasonTv = itemView.findViewById(R.id.item_refund_detail_reason_tv);
        itemOrderRefundExTv = itemView.findViewById(R.id.item_order_refund_ex_tv);
        itemRefundExplainTv = itemView.findViewById(R.id.item_refund_explain_tv);
        itemRefundTimeTv = itemView.findViewById(R.id.item_refund_time_tv);
        itemRefundRuleTv = itemView.findViewById(R.id.item_refund_rule_tv);
        itemRefundFinishTimeTv = itemView.findViewById(R.id.item_refund_finish_time_tv);
        itemRefundDescTitleRv = itemView.findViewById(R.id.item_refund_desc_title_rv);
        itemRefundDescTitleIv = itemView.findViewById(R.id.item_refund_desc_title_iv);
        refunDetailLine = itemView.findViewById(R.id.refund_detail_line);
        itemRefundDescTitleRv.setOnClickListener(this);
        // setFlags replaces every paint flag with just the underline flag, so anti-aliasing has to
        // be switched back on afterwards; swapping the two calls would lose it.
        itemRefundRuleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        itemRefundRuleTv.getPaint().setAntiAlias(true);
        itemRefundRuleTv.setOnClickListener(this);
        // Reads the value stored under "customerRefundRule" through the Context, which is why the
        // constructor assigns mContext before calling initView.
        refundRule = ShareprefUtils.getString(mContext, "customerRefundRule");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Casts the Context to BaseActivity to reach its fragment manager, so this holder has
            // to be created with a BaseActivity or the cast throws.
            case R.id.item_refund_rule_tv:
                RefundRuleDialog refundRuleDialog = RefundRuleDialog.newInstance();
                refundRuleDialog.show(((BaseActivity) mContext).getFragmentManager(), "refundRule");
                break;
            case R.id.item_refund_desc_title_rv:
                // Toggles the earlier-refund body: GONE becomes VISIBLE and any other state
                // becomes GONE, so an INVISIBLE body also collapses.
                itemRefundDescRl.setVisibility(itemRefundDescRl.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // The icon follows the visibility just set: icon_back when collapsed, icon_open
                // when expanded. For example, a first tap on a visible body hides it and shows
                // icon_back.
                itemRefundDescTitleIv.setImageDrawable(itemRefundDescRl.getVisibility() == View.GONE ? mContext.getResources().getDrawable(R.mipmap.icon_back) : mContext.getResources().getDrawable(R.mipmap.icon_open));

                break;

        }
    }
}
