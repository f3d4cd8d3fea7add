/*
 * Shows one order's details and the action buttons its current state allows, for either the seller
 * (role 1) or the buyer. initComp reads the order number, role and status from the launching
 * intent and calls getOrderDetail. Its result fills the RecyclerView adapter and then runs
 * initButton, which picks labels, visibility and click listeners from the seller or buyer status.
 * Most actions ask for confirmation, send one request through OrderApi, store the reply's message
 * in the shared message field and post to mHandler, which reloads the details on success or toasts
 * the message on failure. Payment, refund and comment screens are started under
 * ORDERDETAILREFRESH, so coming back also reloads.
 */
package com.dalmelor.silknets.personal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.ui.CommonDialog;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.adapter.OrderRefundAdatper;
import com.dalmelor.silknets.personal.async.OrderApi;
import com.dalmelor.silknets.personal.async.OrderDetailApi;
import com.dalmelor.silknets.personal.bean.OrderDetailBean;
import com.dalmelor.silknets.personal.bean.OrderTitleGroupBean;
import com.dalmelor.silknets.personal.bean.PaymentRequest;
import com.dalmelor.silknets.personal.dialog.ConfirmServiceDialog;
import com.dalmelor.silknets.personal.dialog.RevisedDialog;

import java.io.Serializable;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BoughtOrderRefundDetailActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate through the ViewBinder and
     * are null until then.
     */
    @Bind(R.id.personal_order_bought_rv)
    RecyclerView personalOrderBoughtRv;
    @Bind(R.id.order_refuse_btn)
    Button orderRefuseBtn;
    @Bind(R.id.order_certain_btn)
    Button orderCertainBtn;
    @Bind(R.id.item_order_info_edit_privce_btn)
    Button itemOrderInfoEditPriceBtn;
    @Bind(R.id.order_refund_bottom_ll)
    LinearLayout orderRefundBottomLl;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    /**
     * Holds the subscription of every request this screen starts; each request method adds its
     * subscription right after subscribing.
     */
    private CompositeSubscription compositeSubscription;
    private OrderDetailApi orderDetailApi;
    private OrderApi orderApi;

    /**
     * Network-error toast text, used whenever a request errors or its reply throws while being
     * parsed.
     */
    public static final String FAILEDMESSAGE = "网络错误,请稍后再试";
    /**
     * Message codes for mHandler: MSG_SUCCESS hides progress and reloads the detail, MSG_FAILED
     * hides progress and toasts message.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;
    /**
     * Request code for every child screen started here. onActivityResult reloads for this code
     * whatever the result code is.
     */
    public static final int ORDERDETAILREFRESH = 3;

    /**
     * Last status text written by any request callback, read by mHandler about 20 ms later. If two
     * replies arrive close together, the toast shows whichever one wrote last.
     */
    private String message;
    public static int RESULTCODE = 0x55;
    /**
     * Extra key read from a returning child's result data. The launching intent's status is read
     * in initComp with the same literal "Status".
     */
    public static final String STATUS = "Status";
    /**
     * Latest detail from getOrderDetail. The button listeners and getRefundPrice read it.
     * initButton runs only after this is assigned, so no button is wired before it is set.
     */
    private OrderDetailBean mOrderDetail;
    /**
     * 1 selects the seller branch of initButton, and any other value takes the buyer branch. It is
     * also sent with the detail, refund, refund-price and appeal requests.
     */
    private int mRole = 1;//当前角色 1 卖方
    /**
     * Sent with the detail request. onActivityResult can replace it with 10.
     */
    private int mStatus = 1;//订单status
    /**
     * Sent with every order request. getRefundPrice overwrites it with the orderno from the server
     * reply.
     */
    private String orderNo = "";//订单编号
    /**
     * Written only by payDepositListener, which keeps its most recent title group here.
     */
    private OrderTitleGroupBean orderTitleGroupBean;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_bought_refund_order;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.orders_detail));
        // A vertical list; the adapter is attached only when the detail arrives.
        personalOrderBoughtRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The subscription set and both API helpers must exist before getOrderDetail runs below.
        compositeSubscription = new CompositeSubscription();
        orderDetailApi = new OrderDetailApi();
        orderApi = new OrderApi();

        Intent intent = getIntent();
        // Missing extras fall back to role 1 and status 1. A missing order number gives null from
        // getStringExtra, and that null is what gets sent.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            mRole = intent.getIntExtra("role", 1);
            mStatus = intent.getIntExtra("Status", 1);
        }
        // First load; the buttons keep their layout state until this request returns a detail.
        getOrderDetail();


    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        // Only the back layout is routed here, by the binder's debounced listener, and it closes
        // the screen.
        switch (v.getId()) {
            case R.id.ll_back_layout://back
                new Intent();
                finish();
                break;

        }
    }

    /**
     * 弹窗
     *
     * @param scene
     */
    private void popRefundApplication(final int scene) {
        String certainStr = "拒绝";
        String refuseStr = "再想想";
        String descStr = "是否拒绝对方的全额退款申请?";
        String titleStr = "拒绝退款";

        if (scene == 0) {
            titleStr = "拒绝退款";
            descStr = "是否拒绝对方的全额退款申请?";
            certainStr = "拒绝";
        } else {
            titleStr = "确认退款";
            descStr = "是否同意买方的全额退款申请?";
            certainStr = "同意";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleStr).setMessage(descStr).setPositiveButton(refuseStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).setNegativeButton(certainStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                if (scene == 0) {
                    //拒绝
                    onRefuseRefund();
                } else {
                    // 同意
                    onCertainRefund();
                }
            }
        });
        builder.create().show();

    }

    private void onRefuseRefund() {

    }

    private void onCertainRefund() {

    }

    private void getOrderDetail() {
        // Shows progress, loads the detail on a new thread and handles it on the main thread. A
        // non-null result gets a fresh OrderRefundAdatper and rebuilt buttons. A null result
        // closes the screen, and an error only hides the dialog, leaving the previous content in
        // place. It runs at start, after each successful action and after any child screen
        // returns.
        DialogUtil.showProgess(this,"订单数据加载中，请稍后");
        Subscription subscribe = orderDetailApi.getOrderDetail(orderNo, mRole, mStatus)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();

                    }

                    @Override
                    public void onNext(OrderDetailBean posts) {
                        DialogUtil.dismissProgess();
                        if(posts != null){
                            personalOrderBoughtRv.setAdapter(new OrderRefundAdatper(BoughtOrderRefundDetailActivity.this, posts,mRole));
                            // Assigned before initButton, because the button switch reads the
                            // order's seller or buyer status from it.
                            mOrderDetail = posts;
                            initButton();
                        }else{
                            finish();
                        }


                    }
                });
        compositeSubscription.add(subscribe);
    }

    private  void  doubleButtonGone(){
        // Hides all three buttons. Like the two helpers below, it changes nothing unless all three
        // views are bound.
        if(orderRefuseBtn!=null && orderCertainBtn != null && itemOrderInfoEditPriceBtn != null){
            orderRefuseBtn.setVisibility(View.GONE);
            orderCertainBtn.setVisibility(View.GONE);
            itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
        }
    }

    private void  oneButtonGone(){
        // Leaves only the confirm button showing. Every single-action state in initButton puts its
        // action on orderCertainBtn after calling this.
        if(orderRefuseBtn!=null && orderCertainBtn != null && itemOrderInfoEditPriceBtn != null){
            orderRefuseBtn.setVisibility(View.GONE);
            orderCertainBtn.setVisibility(View.VISIBLE);
            itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
        }
    }

    private void doubleButtonShow(){
        // Shows the refuse and confirm buttons and hides edit-price; seller status 4 may show
        // edit-price again right after.
        if(orderRefuseBtn!=null && orderCertainBtn != null && itemOrderInfoEditPriceBtn != null){
            orderRefuseBtn.setVisibility(View.VISIBLE);
            orderCertainBtn.setVisibility(View.VISIBLE);
            itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result under ORDERDETAILREFRESH reloads the detail. A non-zero STATUS extra first
        // sets mStatus to 10: returning STATUS 3 reloads with status 10, while no data or STATUS 0
        // keeps the current status.
        if(ORDERDETAILREFRESH == requestCode){//返回后刷新
            if(data!=null){
                int status = data.getIntExtra(STATUS,0);
                if(status!= 0){
                    mStatus = 10;
                }
            }
            getOrderDetail();
        }

    }


    /**
     * 根据当前角色和订单状态设置底部按钮
     */
    private void initButton() {
        // Role 1 uses the seller status and other roles the buyer status. Each call replaces the
        // listeners on shown buttons. A status value not listed hits default and leaves
        // visibility, labels and listeners as they were from the layout or the previous load.
        if (mRole == 1) {//卖方
            // Seller statuses 1, 2, 3, 7, 9, 10 and 12 hide all three buttons.
            switch (mOrderDetail.getOrder().getSellerStatus()) {
                case 1:
                case 2:
                case 3:
                    doubleButtonGone();
                    break;
                case 4:

                    // Seller status 4: the refuse button declines the order through dealOrder, and
                    // the confirm button opens payment of the seller's deposit.
                    doubleButtonShow();
                    //edit price
                    if(mOrderDetail.getOrder().getBuyerPayStatus() == 1 && mOrderDetail.getOrder().getSellerPayStatus() == 1){
                        itemOrderInfoEditPriceBtn.setVisibility(View.VISIBLE);
                        // The dialog is seeded with orderAmount divided by 100 as a float, so
                        // 12345 becomes 123.45. The integer the dialog hands back goes unchanged
                        // to revisedPrice, and a new dialog is built on each click.
                        itemOrderInfoEditPriceBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                //修改服务费
                                RevisedDialog revisedDialog = RevisedDialog.newInstance((float) mOrderDetail.getOrder().getOrderAmount() / 100);
                                revisedDialog.setCallBack(new RevisedDialog.RevisedCallBack() {
                                    @Override
                                    public void onRevisedPrice(int newPrice) {
                                        revisedPrice(newPrice);
                                    }
                                });
                                revisedDialog.show(getSupportFragmentManager(), "revised");
                            }
                        });
                    }else{
                        itemOrderInfoEditPriceBtn.setVisibility(View.GONE);
                    }

                    orderRefuseBtn.setText("取消订单");
                    orderRefuseBtn.setOnClickListener(dealOrderRefuseListener);

                    orderCertainBtn.setText("支付押金");
                    orderCertainBtn.setOnClickListener(payDepositListener);
                    break;
                case 5:
                    //取消订单
                    oneButtonGone();

                    // Seller status 5: only the confirm button shows, labelled to cancel the order
                    // through sellerCancelOrder.
                    orderCertainBtn.setText("取消订单");
                    orderCertainBtn.setOnClickListener(sellerCancelOrderListener);
                    break;
                case 6://拒绝退款 确认退款

                    // Seller status 6 and buyer status 9 share the same two refund listeners:
                    // refusing sends dealRefund(1) and agreeing sends dealRefund(2).
                    doubleButtonShow();

                    orderRefuseBtn.setText("拒绝退款");
                    orderRefuseBtn.setOnClickListener(dealRefundRefuseListener);

                    orderCertainBtn.setText("确认退款");
                    orderCertainBtn.setOnClickListener(dealRefundAgreeListener);

                    break;
                case 7:
                    doubleButtonGone();
                    break;
                case 8://申请退款 完成服务
                    // Seller status 8: the refuse button starts a first refund request, and the
                    // confirm button asks to complete the service.
                    doubleButtonShow();

                    orderRefuseBtn.setText("申请退款");
                    orderRefuseBtn.setOnClickListener(orderRefundListener);

                    orderCertainBtn.setText("完成服务");
                    orderCertainBtn.setOnClickListener(applyCompletelOrderListener);
                    break;
                case 9:
                case 10:
                case 12:
                    doubleButtonGone();
                    break;
                case 11:
                    //申请平台介入
                    doubleButtonShow();

                    // Seller status 11 and buyer status 12 offer platform intervention through
                    // appeal, or a second-round refund through getRefundPrice(true).
                    orderRefuseBtn.setText("平台介入");
                    orderRefuseBtn.setOnClickListener(appealListener);

                    orderCertainBtn.setText("普通退款");
                    orderCertainBtn.setOnClickListener(orderSecondRefundListener);
                    break;
                default:


                    break;
            }
        } else {
            // Buyer statuses 5, 6, 7, 10, 11 and 13 hide all buttons; the other listed values wire
            // one or two actions.
            switch (mOrderDetail.getOrder().getBuyerStatus()) {

                case 1://立即支付/取消订单
                    // Buyer status 1: cancel through cancelOrder or pay now. Status 2 keeps only
                    // the cancel action, moved onto the confirm button.
                    doubleButtonShow();

                    orderRefuseBtn.setText("取消订单");
                    orderRefuseBtn.setOnClickListener(cancelOrderListener);

                    orderCertainBtn.setText("立即支付");
                    orderCertainBtn.setOnClickListener(orderPayListenerListener);
                    break;
                case 2://取消订单
                    oneButtonGone();

                    orderCertainBtn.setText("取消订单");
                    orderCertainBtn.setOnClickListener(cancelOrderListener);
                    break;
                case 3://申请退款
                    // Buyer status 3 reuses the first-refund listener that seller status 8 uses.
                    oneButtonGone();

                    orderCertainBtn .setText("申请退款") ;
                    orderCertainBtn .setOnClickListener(orderRefundListener) ;
                    break;

                case 4://立即评价
                    oneButtonGone();
                    // Buyer status 4 opens the comment screen for a result, so returning reloads.
                    orderCertainBtn.setText("立即评价");
                    orderCertainBtn.setOnClickListener(writeComment);
                    break;
                case 5:
                case 6:
                case 7:

                    doubleButtonGone();
                    break;

                case 8:  //确认服务

                    oneButtonGone();

                    orderCertainBtn.setText("确认服务");
                    // Buyer status 8: a new ConfirmServiceDialog is shown on each click, and the
                    // flag it returns is sent as-is by setCompletelOrder.
                    orderCertainBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认服务
                            ConfirmServiceDialog confirmServiceDialog = ConfirmServiceDialog
                                    .newInstance();
                            confirmServiceDialog.setCallBack(new ConfirmServiceDialog
                                    .ConfirmServiceCallBack() {
                                @Override
                                public void serviceCallBack(int double_flag) {
                                    setCompletelOrder(double_flag);
                                }
                            });
                            confirmServiceDialog.show(getSupportFragmentManager(), "confirmService");
                        }
                    });
                    break;
                case 9://拒绝退款 确认退款
                    doubleButtonShow();

                    orderRefuseBtn.setText("拒绝退款");
                    orderRefuseBtn.setOnClickListener(dealRefundRefuseListener);

                    orderCertainBtn.setText("确认退款");
                    orderCertainBtn.setOnClickListener(dealRefundAgreeListener);
                    break;
                case 10:
                case 11:
                case 13:

                    doubleButtonGone();
                    break;

                case 12://申请平台介入
                    doubleButtonShow();
                    orderRefuseBtn.setText("平台介入");
                    orderRefuseBtn.setOnClickListener(appealListener);

                    orderCertainBtn.setText("普通退款");
                    orderCertainBtn.setOnClickListener(orderSecondRefundListener);
                    break;

                default:
                    break;

            }
        }
    }

    View.OnClickListener cancelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //取消订单
            CommonDialog dialog = null;

            // Used by buyer statuses 1 and 2. In this dialog the positive button only dismisses,
            // and the negative button dismisses and cancels the order; the other CommonDialog
            // confirmations below are laid out the same way.
            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
            builder.setMessage("是否取消订单？");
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
                            //取消订单
                            cancelOrder();

                        }
                    });
            dialog = builder.create();
            dialog.show();

        }
    };

    View.OnClickListener orderPayListenerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //立即支付
            PaymentRequest paymentRequest = new PaymentRequest();
            // The buyer pays orderRealPayment in the order's currency. The title group gets the
            // seller's avatar, nickname and phone plus the order title, image, amount and product
            // type, and it stays local to this click.
            paymentRequest.setOrderNo(mOrderDetail.getOrder().getOrderno());
            paymentRequest.setAmount(mOrderDetail.getOrder().getOrderRealPayment());
            paymentRequest.setCurrency(mOrderDetail.getOrder().getCurrency());

            OrderTitleGroupBean orderTitleGroupBean = new OrderTitleGroupBean();
            orderTitleGroupBean.setAmount(mOrderDetail.getOrder().getOrderAmount());
            orderTitleGroupBean.setSellerAvator(mOrderDetail.getOrder().getOrderExt().getSellerAvatar());
            orderTitleGroupBean.setSellerNickname(mOrderDetail.getOrder().getOrderExt().getSellerNickname());
            orderTitleGroupBean.setTitle(mOrderDetail.getOrder().getOrderExt().getTitle());
            orderTitleGroupBean.setType(mOrderDetail.getOrder().getProductType());
            orderTitleGroupBean.setIntroImg(mOrderDetail.getOrder().getOrderExt().getIntrImg());
            orderTitleGroupBean.setSellerPhoneNumber(mOrderDetail.getOrder().getOrderExt().getSellerPhoneNumber());
            // Product types above 4 also carry the city name as destination; types up to 4 leave
            // it unset.
            if (mOrderDetail.getOrder().getProductType() > 4) {
                orderTitleGroupBean.setDestinationTitle(mOrderDetail.getOrder().getOrderExt().getCityName());
            }
            Intent intent = new Intent(BoughtOrderRefundDetailActivity.this, PaymentActivity.class);
            intent.putExtra(PaymentActivity.PAYMENTORDER, paymentRequest);
            intent.putExtra("orderTitleGroup", orderTitleGroupBean);
            intent.putExtra("isfromorderdetail", true);
            // Started for a result so that returning from payment reloads the detail.
            startActivityForResult(intent, ORDERDETAILREFRESH);
        }
    };

    View.OnClickListener dealOrderRefuseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //卖方拒绝接单
            CommonDialog dialog = null;

            // Seller status 4 only. Confirming runs dealOrder, which sends just the order number.
            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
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
            dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener payDepositListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //支付押金
            PaymentRequest paymentRequest = new PaymentRequest();
            // The seller pays sellerRealPayment. The buyer's avatar, nickname and phone go into
            // the title group's seller-named setters, so the payment screen shows the other party;
            // the deposit number is passed as its own extra.
            paymentRequest.setOrderNo(mOrderDetail.getOrder().getOrderno());
            paymentRequest.setAmount(mOrderDetail.getOrder().getSellerRealPayment());
            paymentRequest.setCurrency(mOrderDetail.getOrder().getCurrency());

            // Stored in the orderTitleGroupBean field, replacing any group from an earlier click.
            orderTitleGroupBean = new OrderTitleGroupBean();
            orderTitleGroupBean.setAmount(mOrderDetail.getOrder().getOrderAmount());
            orderTitleGroupBean.setSellerAvator(mOrderDetail.getOrder().getOrderExt().getBuyerAvatar());
            orderTitleGroupBean.setSellerNickname(mOrderDetail.getOrder().getOrderExt().getBuyerNickname());
            orderTitleGroupBean.setTitle(mOrderDetail.getOrder().getOrderExt().getTitle());
            orderTitleGroupBean.setType(mOrderDetail.getOrder().getProductType());
            orderTitleGroupBean.setIntroImg(mOrderDetail.getOrder().getOrderExt().getIntrImg());
            orderTitleGroupBean.setSellerPhoneNumber(mOrderDetail.getOrder().getOrderExt().getBuyerPhoneNumber());
            if (mOrderDetail.getOrder().getProductType() > 4) {
                orderTitleGroupBean.setDestinationTitle(mOrderDetail.getOrder().getOrderExt().getCityName());
            }
            Intent intent = new Intent(BoughtOrderRefundDetailActivity.this, PaymentActivity.class);
            intent.putExtra(PaymentActivity.PAYMENTORDER, paymentRequest);
            intent.putExtra("depositNo", mOrderDetail.getOrder().getDepositno());
            intent.putExtra("orderTitleGroup", orderTitleGroupBean);
            intent.putExtra("isfromorderdetail", true);
            startActivityForResult(intent, ORDERDETAILREFRESH);
        }
    };

    View.OnClickListener sellerCancelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //卖方取消订单
            CommonDialog dialog = null;

            // Seller status 5 only; confirming runs sellerCancelOrder.
            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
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
            dialog = builder.create();
            dialog.show();

        }
    };

    View.OnClickListener orderRefundListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //申请退款
            getRefundPrice(false);
        }
    };


    View.OnClickListener orderSecondRefundListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //申请退款
            // 二次协商 普通申请退款
            getRefundPrice(true);
        }
    };

    View.OnClickListener applyCompletelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //申请完成服务
            CommonDialog dialog = null;

            // Seller status 8; confirming runs applyCompletelOrder with the order number alone.
            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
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
            dialog = builder.create();
            dialog.show();

        }
    };

    /**
     * 平台介入
     */
    View.OnClickListener appealListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //平台介入 appeal
            CommonDialog dialog = null;

            // Shown for seller status 11 and buyer status 12. Confirming calls appeal, which also
            // sends the current role.
            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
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
            dialog = builder.create();
            dialog.show();

        }
    };


    /**
     * 拒绝退款
     */
    View.OnClickListener dealRefundRefuseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //拒绝退款
            CommonDialog dialog = null;

            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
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
                            // Flag 1 marks a refusal for dealRefund; the agree listener below
                            // sends 2.
                            dealRefund(1);
                        }
                    });
            dialog = builder.create();
            dialog.show();

        }
    };

    /**
     * 同意退款
     */
    View.OnClickListener dealRefundAgreeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //确认退款
            CommonDialog dialog = null;

            CommonDialog.Builder builder = new CommonDialog.Builder(BoughtOrderRefundDetailActivity.this);
            builder.setMessage("是否同意方的全额退款申请？");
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
                            // Flag 2 marks agreement; the server reply then decides between reload
                            // and toast as in the other requests.
                            dealRefund(2);

                        }
                    });
            dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener writeComment = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(BoughtOrderRefundDetailActivity.this, BoughtOrderCommentActivity.class);
            // Passes the order number and the order's extension object, and is started for a
            // result so that returning reloads.
            intent.putExtra("orderNo",mOrderDetail.getOrder().getOrderno());
            intent.putExtra("orderExt",mOrderDetail.getOrder().getOrderExt());
            startActivityForResult(intent, ORDERDETAILREFRESH);
        }
    };

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Shows progress and sends the cancel request. On the main thread it reads code and
        // message from the JSON reply: code 200 posts MSG_SUCCESS (reload), anything else posts
        // MSG_FAILED (toast of the server message). The other request methods below follow this
        // pattern, except getRefundPrice on success.
        DialogUtil.showProgess(this,"订单取消中,请稍后");
        Subscription subscribe = orderApi.cancelOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message = FAILEDMESSAGE;
                        // Network errors replace message with the generic text; the handler hides
                        // progress when the posted message runs about 20 ms later.
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED, 20);

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // Any exception while reading code or message lands in the catch,
                            // which also falls back to the generic text.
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


    private void dealRefund(int flag){

        DialogUtil.showProgess(this,"退款请求处理申请中,请稍后");
        // Sends the order number, the flag (1 refuse, 2 agree, as the two refund listeners pass
        // it) and the current role.
        Subscription subscribe = orderApi.dealRefund(orderNo,flag,mRole)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }

                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 卖方拒绝接单
     */
    private  void  dealOrder(){
        DialogUtil.showProgess(this,"订单处理中,请稍后");
        // Declines the order for the seller. The progress dialog is also hidden in onCompleted,
        // not only in mHandler.
        Subscription subscribe = orderApi.dealOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();;
                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }

                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 获取退款价格
     */

    private void getRefundPrice(final boolean secondRefund){
        DialogUtil.showProgess(this,"订单处理中,请稍后");
        Subscription subscribe = orderApi.getRefundPrice(orderNo,mRole)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();;
                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                JSONObject jsonObject = JSONUtils
                                        .getJsonObject(JSONUtils.getString(s, "data"));
                                // Replaces the orderNo field, so later requests from this screen
                                // use the number the server returned.
                                orderNo = jsonObject.getString("orderno");
                                int amount = jsonObject.getInt("amount");
                                int calcAmount = jsonObject.getInt("calcAmount");

                                Intent intent  = new Intent(BoughtOrderRefundDetailActivity.this,BoughtOrderRefundActivity.class);
                                intent.putExtra("orderNo",orderNo);
                                intent.putExtra("amount",amount);
                                intent.putExtra("calcAmount",calcAmount);
                                intent.putExtra("secondRefund",secondRefund);
                                intent.putExtra("role",mRole);
                                // Role 1 attaches the first seller refund record and any other
                                // role the first buyer record; an empty list attaches none.
                                if(mRole == 1){
                                    if(mOrderDetail.getSellerRefundRecords().size() > 0){
                                        intent.putExtra("orderRefundsBean",(Serializable) mOrderDetail.getSellerRefundRecords().get(0));
                                    }
                                }else{
                                    if(mOrderDetail.getBuyerRefundRecords().size() > 0){
                                        intent.putExtra("orderRefundsBean",(Serializable) mOrderDetail.getBuyerRefundRecords().get(0));
                                    }
                                }
                                // Success does not post to mHandler, so there is no reload here;
                                // the detail refreshes when the refund screen returns under
                                // ORDERDETAILREFRESH.
                                startActivityForResult(intent, ORDERDETAILREFRESH);



                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }

                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 申请完成服务
     */
    private void applyCompletelOrder(){
        DialogUtil.showProgess(this,"申请完成服务中,请稍后");
        // Sends only the order number; the reply is handled as in cancelOrder.
        Subscription subscribe = orderApi.applyCompletelOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }

                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);

    }

    /**
     * 平台介入
     */
    private void appeal(){

        DialogUtil.showProgess(this,"申请平台介入中,请稍后");
        // Sends the order number with the current role; success reloads the detail, so the buttons
        // follow the new status.
        Subscription subscribe = orderApi.appeal(orderNo, mRole)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }

                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);


    }

    /**
     *修改价格
     */

    private void revisedPrice(int new_amount){
        DialogUtil.showProgess(this);
        // new_amount is the integer RevisedDialog returned, sent with the order number; the
        // progress dialog here has no custom text.
        Subscription subscribe = orderApi.Modifyprice(orderNo,new_amount)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();;
                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.e("//", "onNext: "+s );
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);
    }

    private void setCompletelOrder(int double_flag){
        DialogUtil.showProgess(this);
        // double_flag comes from ConfirmServiceDialog and is sent unchanged with the order number.
        Subscription subscribe = orderApi.completelOrder(orderNo,double_flag)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();;
                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }
                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 卖方取消订单
     */
    private  void  sellerCancelOrder(){
        DialogUtil.showProgess(this,"取消订单中,请稍后");
        // Cancels the order for the seller; on success the reload shows whatever buttons the new
        // seller status allows.
        Subscription subscribe = orderApi.sellerCancelOrder(orderNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        message =FAILEDMESSAGE ;
                        mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            int code = JSONUtils.getInt(s, "code");
                            message = JSONUtils.getString(s, "message");
                            if (code == 200) {
                                mHandler.sendEmptyMessageDelayed(MSG_SUCCESS,20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            }

                        } catch (Exception e) {
                            message = FAILEDMESSAGE;
                            mHandler.sendEmptyMessageDelayed(MSG_FAILED,20);
                            e.printStackTrace();
                        }
                    }

                });
        compositeSubscription.add(subscribe);
    }

    /**
     * Created when the activity object is constructed on the main thread, so the posted messages
     * run there. Both cases dismiss progress first; codes other than the two listed are ignored.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    DialogUtil.dismissProgess();;
                    // Reloading shows a new progress dialog and rebuilds the adapter and buttons
                    // from the updated order.
                    getOrderDetail();
                    break;
                case MSG_FAILED:
                    DialogUtil.dismissProgess();;
                    // Shows whatever the last request callback stored, either the server's message
                    // or the generic network-error text.
                    ToastUtils.ShowInShort(BoughtOrderRefundDetailActivity.this, message);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing the adapter recycles the rows, which stops a running countdown.
        personalOrderBoughtRv.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the back-layout listener through the ViewBinder.
        ButterKnife.bind(this);
    }
}
