/*
 * Header row for a refund detail list that shows a countdown and a reminder for one order status
 * and role. The constructor inflates item_order_refund_detail, and initView caches three views
 * from it. bindData first cancels the previous OrderHintTimer. It then either writes the
 * closed-order text for a zero countdown or starts a new timer that rewrites the time text once a
 * second and replaces it on finish. orderHintTimer is the only reference to the running timer, so
 * cancelTimer is the way to stop it from outside bindData.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.personal.util.TimeCountDownUtils;

// 退款详情页头部时间
public class RefundCDTVH extends RecyclerView.ViewHolder {
    Context mContext;
    TextView itemRefundHeaderTimeTv;
    TextView itemRefundHeaderRemindTv;
    RelativeLayout itemRefundHeaderRootRl;
    OrderHintTimer orderHintTimer;

    public RefundCDTVH(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_order_refund_detail, null));
        initView();
    }

    public void bindData(int countDownTime, int status, int mRole) {
        cancelTimer();
        if (countDownTime == 0) {
            itemRefundHeaderTimeTv.setText("订单已经关闭");
            itemView.setVisibility(View.VISIBLE);
        } else {
            // Seconds become milliseconds, so 90 gives 90000 ms; a new timer starts on every bind
            // and the one of the earlier bind is cancelled above.
            orderHintTimer = new OrderHintTimer(countDownTime * 1000, itemRefundHeaderTimeTv, status, mRole);
            orderHintTimer.start();
        }
        // The reminder is written only for role 1 with status 2 and for any other role with status
        // 5. In every other case the reminder view is left as it was.
        if (mRole == 1) {
            if (status == 2) {
                itemRefundHeaderRemindTv.setText("支付完成，等待游客支付");
                itemRefundHeaderRemindTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (status == 5) {
                itemRefundHeaderRemindTv.setText("支付完成，等待商户支付");
                itemRefundHeaderRemindTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Stops the running countdown, if any; called when the holder is bound again or recycled.
     */
    public void cancelTimer() {
        if (orderHintTimer != null) {
            orderHintTimer.cancel();
        }
    }

    public void initView() {
        itemRefundHeaderTimeTv = (TextView) itemView.findViewById(R.id.item_refund_header_time_tv);
        itemRefundHeaderRemindTv = (TextView) itemView.findViewById(R.id.item_refund_header_remind_tv);
        itemRefundHeaderRootRl = (RelativeLayout) itemView.findViewById(R.id.item_refund_header_root_rl);
    }


    /**
     * Counts down with a one-second tick. It picks its text from the status and role fixed at
     * construction, writing into the header's time TextView.
     */
    static class OrderHintTimer extends CountDownTimer {
        private TextView textView;
        private int                 mStatus = 0;
        int mRole;

        public OrderHintTimer(long millisInFuture, TextView textView, int status, int role) {
            super(millisInFuture, 1000);
            this.textView = textView;
            mStatus = status;
            mRole = role;
        }

        /**
         * Role 1 shows a payment time limit for status 4 and a refund-confirmation limit for 6 or
         * 9. Other roles use status 1 for payment and 9 or 10 for refund confirmation. Any other
         * status leaves the text untouched on each tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (mRole == 1) {
                switch (mStatus) {
                    /*支付*/
                    case 4:
                        textView.setText(String.format("支付限时:%1$s", TimeCountDownUtils.getDifference(millisUntilFinished)));
                        break;
                    /*确认退款*/
                    case 9:
                    case 6:
                        textView.setText(String.format("确认退款限时:%1$s", TimeCountDownUtils.getDifference(millisUntilFinished)));
                        break;
                }
            } else {
                switch (mStatus) {
                    case 1:
                        textView.setText(String.format("支付限时:%1$s", TimeCountDownUtils.getDifference(millisUntilFinished)));
                        break;
                    case 10:
                    case 9:
                        textView.setText(String.format("确认退款限时:%1$s", TimeCountDownUtils.getDifference(millisUntilFinished)));
                        break;
                }

            }
        }

        @Override
        public void onFinish() {
            if (mRole == 1) {
                if (mStatus == 2) {
                    textView.setText("操作已超时");
                } else {
                    textView.setText("订单已经关闭");
                }
            } else {
                if (mStatus == 6) {
                    textView.setText("操作已超时");
                } else {
                    textView.setText("订单已经关闭");
                }

            }
        }

    }
}
