/*
 * Draws the action buttons of one order row and runs the order requests those buttons start.
 * bindData stores the order, its role and its order number, then initButton picks which of three
 * buttons show, their labels and their listeners. It reads the seller status when the role is 1
 * and the buyer status otherwise. Most listeners open a confirm dialog whose confirm button calls
 * a private request method: that method shows a progress dialog, calls OrderApi on a new thread,
 * observes on the main thread and posts MSG_SUCCESS or MSG_FAILED to mHandler, after storing the
 * reply's text in the shared message field. Success is passed on as a refresh to the Handler the
 * owning screen supplied; the payment, comment and refund actions instead start another screen for
 * a result with request code ORDERREFRESH.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.badoo.mobile.util.WeakHandler;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.ui.CommonDialog;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.BoughtOrderActivity;
import com.dalmelor.silknets.personal.activity.BoughtOrderCommentActivity;
import com.dalmelor.silknets.personal.activity.BoughtOrderRefundActivity;
import com.dalmelor.silknets.personal.activity.PaymentActivity;
import com.dalmelor.silknets.personal.async.OrderApi;
import com.dalmelor.silknets.personal.async.OrderDetailApi;
import com.dalmelor.silknets.personal.bean.OrderDetailBean;
import com.dalmelor.silknets.personal.bean.OrderTitleGroupBean;
import com.dalmelor.silknets.personal.bean.PaymentRequest;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;
import com.dalmelor.silknets.personal.dialog.ConfirmServiceDialog;
import com.dalmelor.silknets.personal.dialog.RevisedDialog;

import java.io.Serializable;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 订单状态：支付前
 */

public class OrderUnpayVH extends OrderBaseViewHolder {
    /**
     * Request code passed to every startActivityForResult call here (payment, comment and both
     * refund paths), so results from this row arrive at the host activity under one code.
     */
    public static final int ORDERREFRESH = 0x31;

    /**
     * Created in initView, so initView must have run before any request method is called or these
     * calls fail with a NullPointerException.
     */
    private OrderApi orderApi;
    private OrderDetailApi orderDetailApi;
    /**
     * Groups the subscription of every request started from this row; each request method adds its
     * subscription after subscribing.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Copied from the bound order. The value 1 selects the seller branch of initButton, and the
     * value is also sent to the server by dealRefund, getRefundPrice, appeal and getOrderDetail.
     */
    private int mRole;
    /**
     * Order number sent by every request. getRefundPrice replaces it with the "orderno" field of a
     * successful refund-price reply, so later requests from this row use that value until the next
     * bindData.
     */
    private String orderNo;
    /**
     * Text the MSG_FAILED case shows in a toast: the reply's "message" field, or FAILEDMESSAGE
     * when a request errors or its reply cannot be parsed. All requests write this one field, so
     * with two requests in flight the last write wins.
     */
    private String message;
    /**
     * Fallback toast text used when no server message is available.
     */
    public final static String FAILEDMESSAGE = "网络错误,请稍后再试";
    /**
     * Private message codes for mHandler. They are separate from the codes sent to the host's
     * handler.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;
    /**
     * Looked up in initView. initButton changes their text, visibility and listeners on every
     * bind.
     */
    Button itemOrderInfoUndoBtn;
    Button itemOrderInfoPayBtn;
    Button itemOrderInfoEditPriceBtn;
    /**
     * Must be an Activity, because listeners cast it to start screens for result. The edit-price
     * and confirm-service buttons also cast it to BoughtOrderActivity to reach its fragment
     * manager.
     */
    Context mContext;
    /**
     * Host screen's handler. In this file it only receives REFRESHLIST, after a request succeeds.
     */
    Handler handler;
    /**
     * Order of the latest bind. The listener fields read it at click time, not at bind time.
     */
    private PersonalOrderBean personalOrderBean;
    /**
     * Request callbacks post here with a 20 ms delay. Both cases close the progress dialog that
     * the request method opened. A failure toasts the current value of message.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    DialogUtil.dismissProgess();
                    // On success the owning screen's handler gets REFRESHLIST; that screen decides
                    // how to refresh the list.
                    handler.sendEmptyMessageAtTime(BoughtOrderActivity.REFRESHLIST, 10);
                    break;
                case MSG_FAILED:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(mContext, message);
                    break;
            }
            // Returning false marks the message as not consumed by this callback.
            return false;
        }
    });

    /**
     * The layout passed to super supplies the three button ids that initView looks up.
     */
    public OrderUnpayVH(Context context, ViewGroup parent, Handler handler) {
        super(context, parent, R.layout.item_order_info_unpay);
        this.mContext = context;
        this.handler = handler;
    }

    /**
     * The role, order number and bean are stored before initButton runs, because initButton and
     * the click listeners read these fields.
     */
    @Override
    public void bindData(PersonalOrderBean personalOrderBean) {
        super.bindData(personalOrderBean);
        mRole = personalOrderBean.getRole();
        orderNo = personalOrderBean.getOrderno();
        this.personalOrderBean = personalOrderBean;
        initButton();

    }

    /**
     * Besides finding the buttons, creates the two API clients and the subscription group. Every
     * request method depends on these, so this must precede the first click.
     */
    @Override
    public void initView() {
        super.initView();
        itemOrderInfoPayBtn = (Button) itemView.findViewById(R.id.item_order_info_pay_btn);
        itemOrderInfoUndoBtn = (Button) itemView.findViewById(R.id.item_order_info_undo_btn);
        itemOrderInfoEditPriceBtn = (Button) itemView.findViewById(R.id.item_order_info_edit_privce_btn);
        orderApi = new OrderApi();
        orderDetailApi = new OrderDetailApi();
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Hides all three buttons, despite the name. If any button is null, nothing changes.
     */
    private void doubleButtonGone() {
        if (itemOrderInfoUndoBtn != null && itemOrderInfoPayBtn != null && itemOrderInfoEditPriceBtn != null) {
            itemOrderInfoUndoBtn.setVisibility(View.GONE);
            itemOrderInfoPayBtn.setVisibility(View.GONE);
            itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the pay button and hides the cancel and edit-price buttons.
     */
    private void oneButtonGone() {
        if (itemOrderInfoUndoBtn != null && itemOrderInfoPayBtn != null && itemOrderInfoEditPriceBtn != null) {
            itemOrderInfoUndoBtn.setVisibility(View.GONE);
            itemOrderInfoPayBtn.setVisibility(View.VISIBLE);
            itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the cancel and pay buttons and hides edit-price. Case 4 of the seller branch may show
     * edit-price again afterwards.
     */
    private void doubleButtonShow() {
        if (itemOrderInfoUndoBtn != null && itemOrderInfoPayBtn != null && itemOrderInfoEditPriceBtn != null) {
            itemOrderInfoUndoBtn.setVisibility(View.VISIBLE);
            itemOrderInfoPayBtn.setVisibility(View.VISIBLE);
            itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Sets each button's visibility, text and listener for one status. Statuses not listed in a
     * switch fall to default, which changes nothing, so the buttons keep whatever state they had
     * before this call.
     */
    private void initButton() {
        //卖家
        if (mRole == 1) {
            // Seller branch, taken when mRole is 1. The state comes from getSellerStatus, not from
            // getBuyerStatus.
            int orderStatus = personalOrderBean.getSellerStatus();
            switch (orderStatus) {
                case 1:
                case 2:
                case 3:
                    // Statuses 1 to 3 show no action for the seller.
                    doubleButtonGone();
                    break;
                case 4:
                    // Worked example: with seller status 4, buyer pay status 1 and seller pay
                    // status 1, doubleButtonShow hides edit-price and this branch shows it again,
                    // so all three buttons end up visible.
                    doubleButtonShow();
                    // The price can be edited only while both pay statuses equal 1. Any other pair
                    // hides the button again.
                    if (personalOrderBean.getBuyerPayStatus() == 1 && personalOrderBean.getSellerPayStatus() == 1) {
                        itemOrderInfoEditPriceBtn.setVisibility(View.VISIBLE);
                        itemOrderInfoEditPriceBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order amount is divided by 100 before the dialog shows it.
                                // For example, an amount of 12345 opens the dialog with 123.45.
                                RevisedDialog revisedDialog = RevisedDialog.newInstance((float) personalOrderBean.getOrderAmount() / 100);
                                revisedDialog.setCallBack(new RevisedDialog.RevisedCallBack() {
                                    @Override
                                    public void onRevisedPrice(int mPrice) {
                                        // The dialog's value goes straight to revisedPrice, which
                                        // sends it as the new price of orderNo.
                                        revisedPrice(mPrice);
                                    }
                                });
                                // Requires mContext to be a BoughtOrderActivity. Any other context
                                // throws ClassCastException here.
                                revisedDialog.show(((BoughtOrderActivity) mContext).getSupportFragmentManager(), "revised");
                            }
                        });


                    } else {
                        itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
                    }
                    itemOrderInfoUndoBtn.setText("取消订单");
                    // The button reads as cancel, but its listener asks whether to decline the
                    // order and then calls dealOrder.
                    itemOrderInfoUndoBtn.setOnClickListener(dealOrderRefuseListener);
                    itemOrderInfoPayBtn.setText("支付押金");
                    // Seller pays a deposit here. payDepositListener charges getSellerRealPayment
                    // and passes the deposit number on to the payment screen.
                    itemOrderInfoPayBtn.setOnClickListener(payDepositListener);
                    break;
                case 5:
                    // Status 5 gives the seller a single cancel action, wired to sellerCancelOrder
                    // rather than to the buyer's cancelOrder.
                    oneButtonGone();
                    itemOrderInfoPayBtn.setText("取消订单");
                    itemOrderInfoPayBtn.setOnClickListener(sellerCancelOrderListener);
                    break;
                case 6:
                    // Status 6 lets the seller answer a refund request. Both listeners go through
                    // dealRefund, with flag 1 to refuse and flag 2 to agree.
                    doubleButtonShow();
                    itemOrderInfoUndoBtn.setText("拒绝退款");
                    itemOrderInfoUndoBtn.setOnClickListener(dealRefundRefuseListener);
                    itemOrderInfoPayBtn.setText("确认退款");
                    itemOrderInfoPayBtn.setOnClickListener(dealRefundAgreeListener);

                    break;
                case 7:
                    doubleButtonGone();
                    break;
                case 8:
                    doubleButtonShow();
                    // Status 8 offers a first refund, with getRefundPrice(false), or asks to mark
                    // the service complete, through applyCompletelOrder.
                    itemOrderInfoUndoBtn.setText("申请退款");
                    itemOrderInfoUndoBtn.setOnClickListener(orderRefundListener);
                    itemOrderInfoPayBtn.setText("完成服务");
                    itemOrderInfoPayBtn.setOnClickListener(applyCompletelOrderListener);
                    break;
                case 9:
                case 10:
                case 12:
                    doubleButtonGone();
                    break;
                case 11:
                    // Status 11 offers platform help through appeal, or a second refund through
                    // getRefundPrice(true), which also loads the order detail.
                    doubleButtonShow();
                    itemOrderInfoUndoBtn.setText("平台介入");
                    itemOrderInfoUndoBtn.setOnClickListener(appealListener);
                    itemOrderInfoPayBtn.setText("普通退款");
                    itemOrderInfoPayBtn.setOnClickListener(orderSecondRefundListener);
                    break;
                // The buttons keep their earlier visibility and listeners for an unlisted seller
                // status.
                default:
                    break;
            }

        } else {
            //买家
            int orderStatus = personalOrderBean.getBuyerStatus();
            // Buyer branch, taken for any role other than 1. It reads getBuyerStatus, and its
            // status numbers do not match the seller numbers one to one.
            switch (orderStatus) {
                case 1:
                    doubleButtonShow();
                    itemOrderInfoUndoBtn.setText("取消订单");
                    // Status 1 offers cancel through cancelOrder and pay through the full order
                    // payment flow.
                    itemOrderInfoUndoBtn.setOnClickListener(cancelOrderListener);
                    itemOrderInfoPayBtn.setText("立即支付");
                    itemOrderInfoPayBtn.setOnClickListener(orderPayListenerListener);
                    break;
                case 2:
                    oneButtonGone();
                    itemOrderInfoPayBtn.setText("取消订单");
                    // Status 2 keeps only the cancel action, moved onto the pay button, which is
                    // the one oneButtonGone leaves visible.
                    itemOrderInfoPayBtn.setOnClickListener(cancelOrderListener);
                    break;
                case 3:
                    oneButtonGone();
                    itemOrderInfoPayBtn.setText("申请退款");
                    itemOrderInfoPayBtn.setOnClickListener(orderRefundListener);
                    break;
                case 4:
                    oneButtonGone();
                    itemOrderInfoPayBtn.setText("立即评价");
                    // Status 4 opens the comment screen for this order.
                    itemOrderInfoPayBtn.setOnClickListener(writeComment);
                    break;
                case 5:
                case 6:
                case 7:
                    doubleButtonGone();
                    break;

                case 8:
                    oneButtonGone();
                    itemOrderInfoPayBtn.setText("确认服务");
                    // Status 8 asks the buyer to confirm the service. The flag the dialog returns
                    // goes unchanged to setCompletelOrder.
                    itemOrderInfoPayBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConfirmServiceDialog confirmServiceDialog = ConfirmServiceDialog.newInstance();
                            confirmServiceDialog.setCallBack(new ConfirmServiceDialog.ConfirmServiceCallBack() {
                                @Override
                                public void serviceCallBack(int flag) {
                                    setCompletelOrder(flag);
                                }
                            });
                            // Same requirement as the seller's edit-price button: mContext must be
                            // a BoughtOrderActivity.
                            confirmServiceDialog.show(((BoughtOrderActivity) mContext).getSupportFragmentManager(), "confirmService");

                        }
                    });
                    break;
                case 9:
                    // Buyer status 9 reuses the seller's refund-answer listeners, and dealRefund
                    // sends mRole so the server can tell which side answered.
                    doubleButtonShow();
                    itemOrderInfoUndoBtn.setText("拒绝退款");
                    itemOrderInfoUndoBtn.setOnClickListener(dealRefundRefuseListener);
                    itemOrderInfoPayBtn.setText("确认退款");
                    itemOrderInfoPayBtn.setOnClickListener(dealRefundAgreeListener);
                    break;
                case 10:
                case 11:
                case 13:
                    doubleButtonGone();
                    break;

                case 12:
                    // Buyer status 12 mirrors seller status 11, with appeal or a second refund.
                    doubleButtonShow();
                    itemOrderInfoUndoBtn.setText("平台介入");
                    itemOrderInfoUndoBtn.setOnClickListener(appealListener);
                    itemOrderInfoPayBtn.setText("普通退款");
                    itemOrderInfoPayBtn.setOnClickListener(orderSecondRefundListener);
                    break;
                // An unlisted buyer status leaves the buttons as they were.
                default:
                    break;
            }

        }

    }

    /**
     * Buyer cancel. A new dialog is built on every click, because the null check always sees the
     * fresh local variable.
     */
    View.OnClickListener cancelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            CommonDialog cancelDialog = null;
            if (cancelDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("是否取消订单？");
                builder.setTitle("提示");
                // The positive button only dismisses the dialog. The negative button carries the
                // confirm action, the same arrangement every dialog in this file uses.
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog is dismissed before the request starts, so only the
                                // progress dialog shows while cancelOrder runs.
                                cancelOrder();
                            }
                        });
                cancelDialog = builder.create();
            }
            cancelDialog.show();

        }
    };
    /**
     * Starts the buyer's payment. The amount charged is getOrderRealPayment, while the summary
     * shown with it uses getOrderAmount, so the two figures can differ.
     */
    View.OnClickListener orderPayListenerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.setOrderNo(personalOrderBean.getOrderno());
            paymentRequest.setAmount(personalOrderBean.getOrderRealPayment());
            paymentRequest.setCurrency(personalOrderBean.getCurrency());
            OrderTitleGroupBean orderTitleGroupBean = new OrderTitleGroupBean();
            orderTitleGroupBean.setAmount(personalOrderBean.getOrderAmount());
            // Assumes getOrderExt() is not null. These getters are called without a check.
            orderTitleGroupBean.setSellerAvator(personalOrderBean.getOrderExt().getSellerAvatar());
            orderTitleGroupBean.setSellerNickname(personalOrderBean.getOrderExt().getSellerNickname());
            orderTitleGroupBean.setTitle(personalOrderBean.getOrderExt().getTitle());
            orderTitleGroupBean.setType(personalOrderBean.getProductType());
            orderTitleGroupBean.setIntroImg(personalOrderBean.getOrderExt().getIntrImg());
            orderTitleGroupBean.setSellerPhoneNumber(personalOrderBean.getOrderExt().getSellerPhoneNumber());

            // Product types above 4 also carry a destination title, taken from the order's city
            // name.
            if (personalOrderBean.getProductType() > 4) {
                orderTitleGroupBean.setDestinationTitle(personalOrderBean.getOrderExt().getCityName());
            }
            Intent payIntent = new Intent(mContext, PaymentActivity.class);
            payIntent.putExtra(PaymentActivity.PAYMENTORDER, paymentRequest);
            payIntent.putExtra("orderTitleGroup", orderTitleGroupBean);
            // Both payment paths set this flag to true, and the payment screen's result comes back
            // under ORDERREFRESH.
            payIntent.putExtra("isfromorderdetail", true);
            ((Activity) mContext).startActivityForResult(payIntent, ORDERREFRESH);

        }
    };

    /**
     * Asks whether to decline taking the order. Confirming calls dealOrder with the current
     * orderNo.
     */
    View.OnClickListener dealOrderRefuseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonDialog refuseRefundDialog = null;
            if (refuseRefundDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("是否谢绝接单？");
                builder.setTitle("提示");
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dealOrder();
                            }
                        });
                refuseRefundDialog = builder.create();
            }
            refuseRefundDialog.show();


        }
    };
    /**
     * Seller deposit payment. It mirrors orderPayListenerListener but charges getSellerRealPayment
     * and adds the deposit number as an extra.
     */
    View.OnClickListener payDepositListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.setOrderNo(personalOrderBean.getOrderno());
            paymentRequest.setAmount(personalOrderBean.getSellerRealPayment());
            paymentRequest.setCurrency(personalOrderBean.getCurrency());
            OrderTitleGroupBean orderTitleGroupBean = new OrderTitleGroupBean();
            orderTitleGroupBean.setAmount(personalOrderBean.getOrderAmount());
            // Here the seller-named fields of the summary are filled with the buyer's avatar,
            // nickname and phone number.
            orderTitleGroupBean.setSellerAvator(personalOrderBean.getOrderExt().getBuyerAvatar());
            orderTitleGroupBean.setSellerNickname(personalOrderBean.getOrderExt().getBuyerNickname());
            orderTitleGroupBean.setTitle(personalOrderBean.getOrderExt().getTitle());
            orderTitleGroupBean.setType(personalOrderBean.getProductType());
            orderTitleGroupBean.setIntroImg(personalOrderBean.getOrderExt().getIntrImg());
            orderTitleGroupBean.setSellerPhoneNumber(personalOrderBean.getOrderExt().getBuyerPhoneNumber());

            if (personalOrderBean.getProductType() > 4) {
                orderTitleGroupBean.setDestinationTitle(personalOrderBean.getOrderExt().getCityName());
            }
            Intent payIntent = new Intent(mContext, PaymentActivity.class);
            payIntent.putExtra(PaymentActivity.PAYMENTORDER, paymentRequest);
            // Only the deposit path sends "depositNo". The buyer payment intent has no such extra.
            payIntent.putExtra("depositNo", personalOrderBean.getDepositno());
            payIntent.putExtra("orderTitleGroup", orderTitleGroupBean);
            payIntent.putExtra("isfromorderdetail", true);
            ((Activity) mContext).startActivityForResult(payIntent, ORDERREFRESH);
        }
    };

    /**
     * First refund: fetches the refund price alone and opens the refund screen with secondRefund
     * false.
     */
    View.OnClickListener orderRefundListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getRefundPrice(false);
        }
    };
    /**
     * Second refund: fetches the refund price and the order detail together, then passes along the
     * first refund record for this role.
     */
    View.OnClickListener orderSecondRefundListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getRefundPrice(true);
        }
    };
    //支付完成订单后,申请完成服务
    View.OnClickListener applyCompletelOrderListener = new View.OnClickListener() {
        // Confirming sends applyCompletelOrder for orderNo. On success the host list is asked to
        // refresh.
        @Override
        public void onClick(View view) {
            CommonDialog commonDialog = null;
            if (commonDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("是否确认完成服务？");
                builder.setTitle("申请完成服务");
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                applyCompletelOrder();
                            }
                        });
                commonDialog = builder.create();
            }
            commonDialog.show();

        }
    };

    /**
     * 商家取消订单
     */
    View.OnClickListener sellerCancelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonDialog cancelDialog = null;
            if (cancelDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("是否确认取消订单？");
                builder.setTitle("提示");
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                sellerCancelOrder();
                            }
                        });
                cancelDialog = builder.create();
            }
            cancelDialog.show();

        }
    };
    /**
     * Confirming calls appeal with orderNo and mRole.
     */
    View.OnClickListener appealListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonDialog appealDialog = null;
            if (appealDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("选择平台介入后，订单将直接完成，并由平台协助处理。");
                builder.setTitle("申请平台介入");
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                appeal();
                            }
                        });
                appealDialog = builder.create();
            }
            appealDialog.show();


        }
    };

    /**
     * Refusing a refund calls dealRefund with flag 1. The "再想想" (think again) button only closes
     * the dialog.
     */
    View.OnClickListener dealRefundRefuseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonDialog refuseRefundDialog = null;
            if (refuseRefundDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("是否拒绝对方的全额退款申请？");
                builder.setTitle("拒绝退款");
                builder.setPositiveButton("再想想",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("拒绝",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dealRefund(1);

                            }
                        });
                refuseRefundDialog = builder.create();
            }
            refuseRefundDialog.show();

        }
    };
    /**
     * Agreeing to a refund calls dealRefund with flag 2.
     */
    View.OnClickListener dealRefundAgreeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonDialog agreeRefundDialog = null;
            if (agreeRefundDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setMessage("是否同意对方的全额退款申请？");
                builder.setTitle("确认退款");
                builder.setPositiveButton("再想想",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dealRefund(2);

                            }
                        });
                agreeRefundDialog = builder.create();
            }
            agreeRefundDialog.show();

        }
    };
    /**
     * Passes the order number and the order's extra data to the comment screen, then waits for its
     * result under ORDERREFRESH.
     */
    View.OnClickListener writeComment = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent commentIntent = new Intent(mContext, BoughtOrderCommentActivity.class);
            commentIntent.putExtra("orderNo", personalOrderBean.getOrderno());
            commentIntent.putExtra("orderExt", personalOrderBean.getOrderExt());
            ((Activity) mContext).startActivityForResult(commentIntent, ORDERREFRESH);
        }
    };


    /**
     * This is the pattern every single-request method here follows. It shows progress, subscribes
     * on a new thread and observes on the main thread. A reply whose "code" is 200 posts
     * MSG_SUCCESS. Any other code, a parse exception or a stream error posts MSG_FAILED.
     */
    private void cancelOrder() {
        DialogUtil.showProgess(mContext, "订单取消中,请稍后");
        Subscription subscribe = orderApi.cancelOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Left empty. The progress dialog is closed by mHandler when the posted
                    // message arrives.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors never reach onNext, so message is set to the fallback
                        // text here.
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            // JSONUtils throws when the reply has no readable "code" or "message",
                            // and the catch below turns that into a failure toast.
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        // The subscription is added after subscribe returns.
        compositeSubscription.add(subscribe);
    }

    /**
     * flag 1 refuses and flag 2 agrees, as set by the two refund-answer dialogs. mRole tells the
     * server which side is answering.
     */
    private void dealRefund(int flag) {
        DialogUtil.showProgess(mContext, "退款请求处理申请中,请稍后");
        Subscription subscribe = orderApi.dealRefund(orderNo, flag, mRole)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * Unlike cancelOrder, onCompleted also closes progress here, on top of the close done by
     * mHandler.
     */
    private void dealOrder() {
        DialogUtil.showProgess(mContext, "订单处理中,请稍后");
        Subscription subscribe = orderApi.dealOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                               mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * secondRefund picks between two ways of building the refund screen intent. Both start with
     * the same progress text, and both overwrite orderNo with the reply's "orderno".
     */
    private void getRefundPrice(boolean secondRefund) {
        if (secondRefund) {
            DialogUtil.showProgess(mContext, "订单处理中,请稍后");
            Observable<String> observableRefundPrice = orderApi.getRefundPrice(orderNo, mRole);
            // The detail request sends the status for the current role: seller status when mRole
            // is 1, buyer status otherwise.
            Observable<OrderDetailBean> observableOrderDtetail = orderDetailApi.getOrderDetail(orderNo, mRole, mRole == 1 ? personalOrderBean.getSellerStatus() : personalOrderBean.getBuyerStatus());
            // zip waits for one item from each request and pairs them. If either request errors,
            // the zipped stream errors and onError posts MSG_FAILED.
            Subscription subscription = Observable.zip(observableRefundPrice, observableOrderDtetail, new Func2<String, OrderDetailBean, Intent>() {
                @Override
                public Intent call(String responseStr, OrderDetailBean orderDetailBean) {
                    Intent refundIntent = null;
                    try {
                        int code = JSONUtils.getInt(responseStr, "code");
                        message = JSONUtils.getString(responseStr, "message");
                        if (code == 200) {
                            // getString and getInt on the "data" object throw JSONException when
                            // "orderno", "amount" or "calcAmount" is missing, and the catch then
                            // sends the fallback toast.
                            JSONObject jsonObject = JSONUtils.getJsonObject(JSONUtils.getString(responseStr, "data"));
                            orderNo = jsonObject.getString("orderno");
                            int amount = jsonObject.getInt("amount");
                            int calcAmount = jsonObject.getInt("calcAmount");
                            refundIntent = new Intent(mContext, BoughtOrderRefundActivity.class);
                            refundIntent.putExtra("orderNo", orderNo);
                            refundIntent.putExtra("amount", amount);
                            refundIntent.putExtra("calcAmount", calcAmount);
                            refundIntent.putExtra("secondRefund", secondRefund);
                            refundIntent.putExtra("role", mRole);
                            if (mRole == 1) {
                                // Only the first refund record for the role is sent, and only when
                                // the list is non-empty. A null list throws into the catch.
                                if (orderDetailBean.getSellerRefundRecords().size() > 0) {
                                    refundIntent.putExtra("orderRefundsBean", (Serializable) orderDetailBean.getSellerRefundRecords().get(0));
                                }
                            } else {
                                if (orderDetailBean.getBuyerRefundRecords().size() > 0) {
                                    refundIntent.putExtra("orderRefundsBean", (Serializable) orderDetailBean.getBuyerRefundRecords().get(0));
                                }
                            }

                        } else {
                            // A non-200 code leaves refundIntent null and keeps the server's
                            // message for the toast.
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                        }
                    } catch (Exception e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                        e.printStackTrace();
                    }
                    // null tells onNext that the combiner failed.
                    return refundIntent;
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Intent>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                        }

                        @Override
                        public void onNext(Intent intent) {
                            // A non-null intent means both replies were usable. Only then is
                            // progress closed here and the refund screen opened.
                            if (intent != null) {
                                DialogUtil.dismissProgess();
                                ((Activity) mContext).startActivityForResult(intent, ORDERREFRESH);
                            } else {
                                // A null intent means the combiner hit a failure, and this posts
                                // the failure message again.
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            }
                        }
                    });
            compositeSubscription.add(subscription);
        } else {
            // First-refund path: one request, and the refund screen is started directly from
            // onNext.
            DialogUtil.showProgess(mContext, "订单处理中,请稍后");
            Subscription subscribe = orderApi.getRefundPrice(orderNo, mRole)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Closes progress once the single reply has been handled, on success
                            // or failure.
                            DialogUtil.dismissProgess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                        }

                        @Override
                        public void onNext(String responseStr) {
                            try {
                                int code = JSONUtils.getInt(responseStr, "code");
                                message = JSONUtils.getString(responseStr, "message");
                                if (code == 200) {
                                    JSONObject jsonObject = JSONUtils.getJsonObject(JSONUtils.getString(responseStr, "data"));
                                    // The returned order number replaces the field, so the refund
                                    // screen and any later request from this row use it.
                                    orderNo = jsonObject.getString("orderno");
                                    int amount = jsonObject.getInt("amount");
                                    int calcAmount = jsonObject.getInt("calcAmount");
                                    Intent refundIntent = new Intent(mContext, BoughtOrderRefundActivity.class);
                                    refundIntent.putExtra("orderNo", orderNo);
                                    refundIntent.putExtra("amount", amount);
                                    refundIntent.putExtra("calcAmount", calcAmount);
                                    // Always false on this branch. The refund screen uses this
                                    // extra to tell the two paths apart.
                                    refundIntent.putExtra("secondRefund", secondRefund);
                                    refundIntent.putExtra("role", mRole);
                                    ((Activity) mContext).startActivityForResult(refundIntent, ORDERREFRESH);

                                } else {
                                    mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                                }
                            } catch (Exception e) {
                                message = FAILEDMESSAGE;
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                                e.printStackTrace();
                            }

                        }
                    });
            compositeSubscription.add(subscribe);
        }

    }

    /**
     * Marks service as complete for orderNo. Success posts MSG_SUCCESS, which sends REFRESHLIST to
     * the host.
     */
    private void applyCompletelOrder() {
        DialogUtil.showProgess(mContext, "申请完成服务中,请稍后");
        Subscription subscribe = orderApi.applyCompletelOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);

                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * Sends mRole with orderNo. The dialog text says the order completes once the platform steps
     * in.
     */
    private void appeal() {
        DialogUtil.showProgess(mContext, "申请平台介入中,请稍后");
        Subscription subscribe = orderApi.appeal(orderNo, mRole)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);

                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        compositeSubscription.add(subscribe);
    }


    /**
     * mPrice comes unchanged from RevisedDialog's callback. The default progress dialog is shown,
     * without a custom text.
     */
    private void revisedPrice(int mPrice) {
        DialogUtil.showProgess(mContext);
        Subscription subscribe = orderApi.Modifyprice(orderNo, mPrice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {

                        // Writes the whole raw reply to the error log before parsing it.
                        LogUtils.e("//", "onNext: " + responseStr);
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);

                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * flag is whatever ConfirmServiceDialog returned. This method passes it through without
     * checking it.
     */
    private void setCompletelOrder(int flag) {
        DialogUtil.showProgess(mContext);
        Subscription subscribe = orderApi.completelOrder(orderNo, flag)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);

                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });

        compositeSubscription.add(subscribe);

    }

    /**
     * Seller-side cancel, reached from seller status 5. It follows the same success and failure
     * handling as cancelOrder.
     */
    private void sellerCancelOrder() {
        DialogUtil.showProgess(mContext, "取消订单中,请稍后");
        Subscription subscribe = orderApi.sellerCancelOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            int code = JSONUtils.getInt(responseStr, "code");
                            message = JSONUtils.getString(responseStr, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS, 20);

                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);
                            e.printStackTrace();
                        }

                    }
                });
        // Added to the shared group like every other request from this row.
        compositeSubscription.add(subscribe);
    }
}
