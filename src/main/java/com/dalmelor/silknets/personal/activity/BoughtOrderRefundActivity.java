/*
 * Lets a buyer or seller apply for a refund on an order. The screen reads the order number,
 * amounts, role and any earlier refund record from the Intent, then decides which rows show and
 * how the reasons and amounts read. On submit it checks the input and fills an OrderRefundBean.
 * With no photos it posts the bean through OrderApi at once; otherwise it first uploads the photos
 * through UpLoad2QiniuUtils and then posts with their URLs joined. Network and upload callbacks
 * only post messages to a main-thread Handler, which dismisses the progress dialog, shows toasts,
 * and on success returns a result and finishes. mImageList is one list object shared by the
 * activity, PicAdapter, the gallery callback and the PhotoGuideView result.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.view.Spinner.NiceSpinner;
import com.dalmelor.silknets.common.dialog.RefundRuleDialog;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.ui.photodraweeview.PhotoGuideView;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.UpLoad2QiniuUtils;
import com.dalmelor.silknets.personal.async.OrderApi;
import com.dalmelor.silknets.personal.bean.OrderRefundBean;
import com.dalmelor.silknets.personal.bean.OrderRefundsBean;
import com.dalmelor.silknets.personal.util.OrderStatusUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 申请退款页面
 */
public class BoughtOrderRefundActivity extends BaseActivity{
    /**
     * Refund-type label and spinner. The spinner first lists a placeholder and then ordinary and
     * full refund; the whole row is hidden when no choice is needed.
     */
    @Bind(R.id.txt_choose_refund_type)
    TextView txtChooseRefundType;
    @Bind(R.id.choose_refund_type_sn)
    NiceSpinner chooseRefundTypeSn;

    /**
     * Grid of chosen photos followed by an add tile, filled by PicAdapter from mImageList.
     */
    @Bind(R.id.grid_add_image)
    InnerGridView gridAddImage;

    @Bind(R.id.refund_bt)
    Button refundBt;

    @Bind(R.id.refund_detail_et)
    EditText refundDetailEt;

    @Bind(R.id.refund_reason_rg)
    RadioGroup refundReasonRg;

    /**
     * Id of the checked reason radio button, copied in by the RadioGroup listener. It stays 0
     * until a button is checked, and submit treats 0 as no reason chosen.
     */
    private int reasonOpt;
    @Bind(R.id.item_refund_header_time_tv)
    TextView itemRefundHeaderTimeTv;
    @Bind(R.id.item_refund_rule_tv)
    TextView itemRefundRuleTv;
    @Bind(R.id.item_refund_desc_title_tv)
    TextView itemRefundDescTitleTv;
    @Bind(R.id.item_history_refund_type_tv)
    TextView itemHistoryRefundTypeTv;
    @Bind(R.id.item_history_refund_reason_title_tv)
    TextView itemHistoryRefundReasonTitleTv;
    @Bind(R.id.item_history_refund_reason_desc_tv)
    TextView itemHistoryRefundReasonDescTv;
    @Bind(R.id.item_history_refund_explain_title_tv)
    TextView itemHistoryRefundExplainTitleTv;
    @Bind(R.id.item_history_refund_explain_desc_tv)
    TextView itemHistoryRefundExplainDescTv;
    @Bind(R.id.item_history_refund_apply_title_tv)
    TextView itemHistoryRefundApplyTitleTv;
    @Bind(R.id.item_history_refund_apply_time_title_tv)
    TextView itemHistoryRefundApplyTimeTitleTv;
    @Bind(R.id.item_history_refund_apply_time_tv)
    TextView itemHistoryRefundApplyTimeTv;
    @Bind(R.id.item_refund_desc_rl)
    RelativeLayout itemRefundDescRl;
    @Bind(R.id.order_amount_tv)
    TextView orderAmountTv;
    @Bind(R.id.order_refund_amount_tv)
    TextView orderRefundAmountTv;
    @Bind(R.id.choose_refund_type_rl)
    RelativeLayout chooseRefundTypeRl;
    @Bind(R.id.refund_reason_one_bt)
    RadioButton refundReasonOneBt;
    @Bind(R.id.refund_reason_two_bt)
    RadioButton refundReasonTwoBt;
    @Bind(R.id.refund_reason_three_bt)
    RadioButton refundReasonThreeBt;
    @Bind(R.id.refund_reason_four_bt)
    RadioButton refundReasonFourBt;
    @Bind(R.id.view_line3)
    ImageView viewLine3;
    @Bind(R.id.item_refund_desc_title_rv)
    RelativeLayout itemRefundDescTitleRv;
    @Bind(R.id.item_refund_desc_title_iv)
    ImageView itemRefundDescTitleIv;

    CompositeSubscription compositeSubscription;//rx管理器
    private OrderApi orderApi;
    /**
     * Request body built up in steps: the order number is set in initComp, imgs after an upload
     * succeeds, and the type, amount, reason and description on submit.
     */
    OrderRefundBean orderRefundBean;
    String orderNo;
    /**
     * True once a refund type counts as chosen. initView sets it when the chooser is hidden, and
     * the spinner listener sets it on the first pick; submit refuses while it is false.
     */
    boolean isSelect=false;
    /**
     * Order amount and refundable amount from the Intent, in hundredths of the shown unit. Both
     * are divided by 100 before formatting, so 1250 is formatted as 12.5.
     */
    int amount;
    int calcAmount;
    /**
     * One red span shared by the amount texts. It covers the figures after the five-character
     * label.
     */
    ForegroundColorSpan redSpan;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_bought_order_refund;
    }

    @Override
    protected void initData(Intent intent) {
        // Missing int extras default to 0 and a missing flag to false. With no extras, amount
        // equals calcAmount, so initView hides the type chooser and treats the type as chosen.
        orderNo = intent.getStringExtra("orderNo");
        amount =intent.getIntExtra(AMOUNT,0);
        calcAmount=intent.getIntExtra(CALCAMOUNT,0);
        secondRefund=intent.getBooleanExtra(ISSECONDREFUND,false);
        role = intent.getIntExtra("role", 0);
        orderRefundsBean= (OrderRefundsBean)intent.getSerializableExtra(OREDERREFUNDSBEAN);
    }
    /**
     * Decides row visibility from secondRefund and the amounts, fills the earlier-refund history,
     * sets role-specific reason labels and colours the amounts. It reads fields set by initData,
     * so it must run after that.
     */
    private void initView(){
        // A repeat refund needs no type choice. The chooser is hidden, isSelect is set, and the
        // history toggle row is wired to onClick.
        if(secondRefund){
            isSelect=true;
            chooseRefundTypeRl.setVisibility(View.GONE);
            itemRefundDescTitleTv.setVisibility(View.VISIBLE);
            itemRefundDescTitleRv.setOnClickListener(this);
            itemRefundDescTitleTv.getPaint().setAntiAlias(true);
            // History rows are filled only when the Intent carried a record. Each time goes
            // through getTimeStampUTC and then getYMDHMSTime: the create time is appended to the
            // title text, and the update time fills the time text.
            if(orderRefundsBean!=null){
                if(role==1){
                    itemHistoryRefundTypeTv.setText(OrderStatusUtils.getRefundTypeTxt(this,orderRefundsBean.getType()));
                    itemHistoryRefundReasonDescTv.setText(orderRefundsBean.getReason());
                    itemHistoryRefundExplainDescTv.setText(orderRefundsBean.getRemarks());
                    itemHistoryRefundApplyTitleTv.setText("退款申请时间:"+ DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(orderRefundsBean.getCreateTime())));
                    itemHistoryRefundApplyTimeTv.setText(DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(orderRefundsBean.getUpdateTime())));
                }else {
                    itemHistoryRefundTypeTv.setText(OrderStatusUtils.getRefundTypeTxt(this,orderRefundsBean.getType()));
                    itemHistoryRefundReasonDescTv.setText(orderRefundsBean.getReason());
                    itemHistoryRefundExplainDescTv.setText(orderRefundsBean.getRemarks());
                    itemHistoryRefundApplyTitleTv.setText("退款申请时间:"+ DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(orderRefundsBean.getCreateTime())));
                    itemHistoryRefundApplyTimeTv.setText(DateUtils.getYMDHMSTime(DateUtils.getTimeStampUTC(orderRefundsBean.getUpdateTime())));
                }
            }
        }else {
            // With equal amounts, ordinary and full refund send the same sum, so the chooser is
            // hidden and the type counts as chosen; otherwise the user must pick. On a first
            // refund the history toggle, its divider and the history rows are all hidden.
            if(amount==calcAmount){
                isSelect=true;
                chooseRefundTypeRl.setVisibility(View.GONE);
            }else {
                chooseRefundTypeRl.setVisibility(View.VISIBLE);
            }
            itemRefundDescTitleRv.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);
            itemRefundDescRl.setVisibility(View.GONE);
        }
        SpannableStringBuilder orderAmountBuilder;
        // Role 1 gets deposit wording and one set of reason labels; any other role gets order
        // wording and another set. The submit handler maps the checked button back to these same
        // strings, so a label change must be made in both places.
        if(role==1){
             orderAmountBuilder = new SpannableStringBuilder("押金金额：" + String.format(getResources().getString(R.string.float_money_text), amount / 100.0f));
            refundReasonOneBt.setText("用户自身原因无法服务");
            refundReasonTwoBt.setText("无法联系用户");
            refundReasonThreeBt.setText("不能开始服务");
            refundReasonFourBt.setText("其他原因");
        }else {
             orderAmountBuilder= new SpannableStringBuilder("订单金额：" + String.format(getResources().getString(R.string.float_money_text), amount / 100.0f));
            refundReasonOneBt.setText("卖家自身原因无法服务");
            refundReasonTwoBt.setText("服务质量不满意");
            refundReasonThreeBt.setText("未能按时执行服务");
            refundReasonFourBt.setText("其他原因");
        }
        // This plain text is set only so its length can serve as the span end. Both five-character
        // labels give the builder the same length, so with amount 1250 the red runs from index 5
        // over the formatted 12.5 to the end.
        orderAmountTv.setText("押金金额：" + String.format(getResources().getString(R.string.float_money_text), amount / 100.0f));
        orderRefundAmountTv.setText("可退金额：" + String.format(getResources().getString(R.string.float_money_text), calcAmount / 100.0f));
        SpannableStringBuilder orderRefundAmountBuilder = new SpannableStringBuilder("可退金额：" + String.format(getResources().getString(R.string.float_money_text), calcAmount / 100.0f));
        redSpan = new ForegroundColorSpan(Color.RED);
        orderAmountBuilder.setSpan(redSpan, 5, orderAmountTv.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderRefundAmountBuilder.setSpan(redSpan,5,orderRefundAmountTv.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderAmountTv.setText(orderAmountBuilder);
        orderRefundAmountTv.setText(orderRefundAmountBuilder);
        // Underlines the rule link and routes its clicks to onClick.
        itemRefundRuleTv.setOnClickListener(this);
        itemRefundRuleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        itemRefundRuleTv.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.refund_application));
        // Order matters here: initData fills the fields that initView reads, and initView settles
        // isSelect before the spinner listener below can read it.
        initData(getIntent());
        initView();
        // The bean is created only after initData, so it gets the order number read from the
        // Intent.
        orderRefundBean=new OrderRefundBean();
        orderRefundBean.setOrderNo(orderNo);
        compositeSubscription = new CompositeSubscription();//rx管理器
        orderApi=new OrderApi();
        // Index 0 is a placeholder. After the first real pick, the listener swaps in a two-item
        // list without it.
        ArrayList<String> dataset = new ArrayList<>(Arrays.asList(new String[]{"请选择一种退款类型","普通退款","全额退款"}));
        chooseRefundTypeSn.attachDataSource(dataset);
        chooseRefundTypeSn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpannableStringBuilder orderRefundAmountBuilder;
                // On the first pick the placeholder list is replaced and the selection shifted
                // down by one, so position 2 (full refund) becomes index 1 in the new list.
                // Position 1 shows calcAmount; any other position shows the full amount.
                if(!isSelect){
                    ArrayList<String> dataset = new ArrayList<>(Arrays.asList(new String[]{"普通退款","全额退款"}));
                    chooseRefundTypeSn.attachDataSource(dataset);
                    chooseRefundTypeSn.setSelectedIndex(position-1);
                    isSelect=true;
                    if(position==1){
                        orderRefundAmountBuilder= new SpannableStringBuilder("可退金额：" + String.format(getResources().getString(R.string.float_money_text), calcAmount / 100.0f));
                    }else {
                        orderRefundAmountBuilder= new SpannableStringBuilder("可退金额：" + String.format(getResources().getString(R.string.float_money_text), amount / 100.0f));
                    }
                }else {
                // Later picks use the two-item list, where index 0 is ordinary refund showing
                // calcAmount and index 1 is full refund showing amount.
                if(position==0){
                    orderRefundAmountBuilder= new SpannableStringBuilder("可退金额：" + String.format(getResources().getString(R.string.float_money_text), calcAmount / 100.0f));
                }else {
                    orderRefundAmountBuilder= new SpannableStringBuilder("可退金额：" + String.format(getResources().getString(R.string.float_money_text), amount / 100.0f));
                }}
                     orderRefundAmountBuilder.setSpan(redSpan,5,orderRefundAmountBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderRefundAmountTv.setText(orderRefundAmountBuilder);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        refundBt.setOnClickListener(this);
        llBackLayout.setOnClickListener(this);
        // The adapter gets the same list object as mImageList. Changes made in place to mImageList
        // show after notifyDataSetChanged, but a replacement list has to be handed over with
        // setData.
        picAdapter=new PicAdapter(this,mImageList);
        gridAddImage.setAdapter(picAdapter);
        // Sets up the uploader before any submit can call buildAndUpload.
        initQiniuUtils();
        refundReasonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                reasonOpt=checkedId;
            }
        });
    }

    private void initQiniuUtils() {
        builder = new UpLoad2QiniuUtils.Builder(this);
        builder.setListener(new UpLoad2QiniuUtils.FullListener() {
            @Override
            public void onPreUpload() {
                // DELAY_TIME is passed as an absolute uptime in milliseconds that has long passed,
                // so each message is handled as soon as the main looper reaches it.
                handler.sendEmptyMessageAtTime(UPDATE_GOOD_START, DELAY_TIME);
            }

            @Override
            public void onUpload(String qiniuUrl) {
            }

            @Override
            public void onSuccess(ArrayList<String> urlList) {
                // Uploaded URLs replace those of any earlier upload in the same screen.
                imgUrlList.clear();
                imgUrlList.addAll(urlList);
                // The refund request is sent only after the upload succeeds: USUALCOMMON joins
                // these URLs into the bean and then calls toRefund.
                handler.sendEmptyMessageAtTime(USUALCOMMON, DELAY_TIME);
            }

            @Override
            public void onError(String errorStr) {
                // The failure toast shows the message field, which only a failed refund response
                // sets.
                handler.sendEmptyMessageAtTime(DEL_FAIL, DELAY_TIME);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_refund_rule_tv://查看退款规则
                RefundRuleDialog refundRuleDialog=RefundRuleDialog.newInstance();
                refundRuleDialog.show(getFragmentManager(),"refundRule");
                break;
            case R.id.item_refund_desc_title_rv://查看历史退款
                // Toggles the history rows, then picks the arrow icon from the new visibility.
                itemRefundDescRl.setVisibility(itemRefundDescRl.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
                itemRefundDescTitleIv.setImageDrawable(itemRefundDescRl.getVisibility()==View.GONE?
                        getResources().getDrawable(R.mipmap.icon_back):getResources().getDrawable(R.mipmap.icon_open));
                break;
            case R.id.refund_bt://申请退款
                // The checks run in order and stop at the first failure: type chosen, then reason
                // chosen, then a description of at least 4 characters after trimming. For example,
                // "  abc " trims to 3 characters and is refused.
                if(!isSelect){
                    ToastUtils.ShowInShort(this,"请选择一种退款类型");
                    break;
                }
                if(reasonOpt==0){
                    ToastUtils.ShowInShort(this,"请选择一种退款原因");
                    break;
                }
                if(refundDetailEt.getText().toString().trim().length() < 4){
                    ToastUtils.ShowInShort(this, "请至少输入5个字的退款说明");
                    break;
                }
                orderRefundBean.setReasonOpt(reasonOpt);
                // When the chooser was shown, the type is the spinner index plus one, so ordinary
                // refund is 1 and full refund is 2. Otherwise the type is 1.
                if(calcAmount!=amount&&!secondRefund) {
                    orderRefundBean.setType(chooseRefundTypeSn.getSelectedIndex() + 1);
                }else {
                    orderRefundBean.setType(1);
                }
                // Index 0 sends calcAmount and any other index sends the full amount. When the two
                // amounts are equal, either branch sends the same sum.
                if(chooseRefundTypeSn.getSelectedIndex()+1==1){
                    orderRefundBean.setAmount(calcAmount);
                }else {
                    orderRefundBean.setAmount(amount);
                }
                // Maps the checked id to the same texts set on the buttons for this role. An id
                // that matches none leaves the reason empty.
                String reason="";
                if(role==1){
                    switch (reasonOpt){
                        case R.id.refund_reason_one_bt:
                            reason="用户自身原因无法服务";
                            break;
                        case R.id.refund_reason_two_bt:
                            reason="无法联系用户";
                            break;
                        case R.id.refund_reason_three_bt:
                            reason="不能开始服务";
                            break;
                        case R.id.refund_reason_four_bt:
                            reason="其他原因";
                            break;
                    }
                }else {
                    switch (reasonOpt) {
                    case R.id.refund_reason_one_bt:
                        reason = "卖家自身原因无法服务";
                        break;
                    case R.id.refund_reason_two_bt:
                        reason = "服务质量不满意";
                        break;
                    case R.id.refund_reason_three_bt:
                        reason = "未能按时执行服务";
                        break;
                    case R.id.refund_reason_four_bt:
                        reason = "其他原因";
                        break;
                }}
                orderRefundBean.setReason(reason);
                orderRefundBean.setDescription(refundDetailEt.getText().toString().trim());
                // The progress dialog stays up until a success or failure message dismisses it.
                // With no photos the request goes out at once; otherwise the upload runs first and
                // USUALCOMMON sends the request.
                DialogUtil.showProgess(this,"申请退款中...");
                if(mImageList.size()==0) {
                    toRefund(role);
                }else {
                    builder.setImage(mImageList).buildAndUpload();
                }
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    /**
     * Message codes handled by handler: DEL_DATA for refund success, DEL_FAIL for failure,
     * UPDATE_GOOD_START when an upload begins, USUALCOMMON when an upload is done.
     */
    private static final int DEL_DATA = 100;
    private static final int DEL_FAIL = 200;
    private static final int UPDATE_GOOD_START = 500;                //  开始上传图片
    private static final int DELAY_TIME = 20;
    private static final int UPDATE_GOOD_FAILURE = 400;
    private static final int USUALCOMMON = 300;

    //         申请退款
    private void toRefund(int role) {
        // Runs the request on a new thread and delivers the response on the main thread. The
        // subscription is kept in compositeSubscription.
        Subscription subscribe = orderApi.refund(orderRefundBean,role).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        handler.sendEmptyMessageAtTime(DEL_FAIL, DELAY_TIME);
                    }

                    @Override
                    public void onNext(String responseStr) {
                        try {
                            if (responseStr != null) {
                                // A code of 200 in the response JSON means success. Any other code
                                // stores the response's message for the failure toast. A null body
                                // or a parse error also posts DEL_FAIL, and the toast then shows
                                // whatever message already held.
                                if (JSONUtils.getJsonObject(responseStr).getInt("code") == 200) {
                                    handler.sendEmptyMessageAtTime(DEL_DATA, DELAY_TIME);
                                } else {
                                    message= JSONUtils.getJsonObject(responseStr).getString("message");
                                    handler.sendEmptyMessageAtTime(DEL_FAIL, DELAY_TIME);
                                }
                            } else {
                                handler.sendEmptyMessageAtTime(DEL_FAIL, DELAY_TIME);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessageAtTime(DEL_FAIL, DELAY_TIME);
                            e.printStackTrace();
                            LogUtils.e("ss", "call: " + e);
                        }
                    }
                });
        compositeSubscription.add(subscribe);
    }
    /**
     * Main-thread handler that carries out each step posted by the refund and upload callbacks.
     * Returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA:
                    DialogUtil.dismissProgess();
                    Toast.makeText(BoughtOrderRefundActivity.this, "退款申请成功", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent();
                    // Status 10 with BoughtOrderRefundDetailActivity.RESULTCODE is set as the
                    // result for the calling activity before this screen finishes.
                    intent.putExtra("Status",10);
                    setResult(BoughtOrderRefundDetailActivity.RESULTCODE,intent);
                    finish();
                    break;
                case DEL_FAIL:
                    DialogUtil.dismissProgess();
                    Toast.makeText(BoughtOrderRefundActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                case UPDATE_GOOD_START:
                    DialogUtil.showProgess(BoughtOrderRefundActivity.this,"图片上传中,请稍后");
                    break;
                case USUALCOMMON:
                    // Joins the uploaded URLs with commas and no trailing comma, so [a, b, c]
                    // gives "a,b,c" and an empty list gives an empty string.
                    String imgs="";
                    for(int i=0;i<imgUrlList.size();i++){
                        if(i==imgUrlList.size()-1){
                            imgs+=imgUrlList.get(i);
                        }else {
                        imgs+=imgUrlList.get(i)+",";}
                    }
                    orderRefundBean.setImgs(imgs);
                    toRefund(role);
                    break;
                case UPDATE_GOOD_FAILURE:
                    // showUploadFailureToast limits this toast to once per activity instance.
                    if (showUploadFailureToast) {
                        ToastUtils.ShowInShort(BoughtOrderRefundActivity.this, "图片上传失败,请稍后重试~~");
                        showUploadFailureToast = false;
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Intent extra keys for the amounts, the second-refund flag and the earlier refund record,
     * read in initData.
     */
    public static final String AMOUNT = "amount";
    public static final String CALCAMOUNT = "calcAmount";
    public static final String ISSECONDREFUND = "secondRefund";
    public static final String OREDERREFUNDSBEAN = "orderRefundsBean";
    boolean secondRefund;
    /**
     * Text of the last failed refund response, shown on DEL_FAIL. It stays null until such a
     * response arrives.
     */
    String message;
    OrderRefundsBean orderRefundsBean;

    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    /**
     * Request codes that tell the GalleryFinal callback whether the photos came from the camera or
     * the gallery.
     */
    private final int REQUEST_CODE_GALLERY = 0x1235;
    private final int REQUEST_CODE_CAMERA = 0x1236;
    private PicAdapter picAdapter;
    private ArrayList<String> mImageList = new ArrayList<>();//已选中的图片本地路径
    private AlertView alertView;
    private UpLoad2QiniuUtils.Builder builder;
    private List<String> imgUrlList = new ArrayList<String>();
    private boolean showUploadFailureToast = true;
    /**
     * 1 selects deposit wording and the first reason set, and the same value is passed to
     * OrderApi.refund.
     */
    int role;
    /**
     * Camera results are appended to the current photos. Gallery results replace them, because the
     * gallery opens with the current photos preselected: mImageList becomes a new list, and
     * setData hands that same list to the adapter.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if(REQUEST_CODE_CAMERA == reqeustCode){
                if (resultList != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    for(int i=0;i<resultList.size();i++){
                        list.add(resultList.get(i).getPhotoPath());
                    }
                    mImageList.addAll(list);
                    picAdapter.setData(mImageList);
                    picAdapter.notifyDataSetChanged();
                }
            }else if(REQUEST_CODE_GALLERY == reqeustCode){
                if (resultList != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    for(int i=0;i<resultList.size();i++){
                        list.add(resultList.get(i).getPhotoPath());
                    }
                    mImageList = list;
                    picAdapter.setData(mImageList);
                    picAdapter.notifyDataSetChanged();
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(BoughtOrderRefundActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 选择图片的适配器
     */
    public class PicAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<String> mlist;//已选中的图片本地路径

        public PicAdapter(Context context, ArrayList<String> data) {
            mContext = context;
            mlist = data;
        }

        public void setData(ArrayList<String> images) {
            mlist = images;
        }

        @Override
        public int getCount() {
            // Adds one cell for the add tile while fewer than 20 photos are chosen. For example, 3
            // photos give 4 cells, and 20 photos give 20 cells with no add tile.
            return mlist.size() < 20 ? mlist.size() + 1 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Cells are reused through the ViewHolder tag, and the position tag on the image is
            // refreshed either way.
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.item_common_module_comment_pic, null);
                viewHolder = new ViewHolder();
                viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.img_pic);
                viewHolder.img.setTag(position);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.img.setTag(position);
            }
//            调整图片大小
            if (position < mlist.size()) {
                // Loads the local path through Fresco at 70 by 70 dp. Tapping the image opens
                // PhotoGuideView with the whole list and this position, and its result returns in
                // onActivityResult.
                DraweeController draweeController = FrescoUtils.getDraweeCountrollerByDp(mContext, "file://com.dalmelor.silknets/" + mlist.get(position), viewHolder.img, 70, 70);
                viewHolder.img.setController(draweeController);
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,PhotoGuideView.class);
                        intent.putStringArrayListExtra(PhotoGuideView.IMAGEURLLIST,mlist);
                        intent.putExtra("position",position);
                        startActivityForResult(intent,PhotoGuideView.PHOTOIMAGELISTCODE);
                    }
                });
            } else if (mlist.size() == position) {
                viewHolder.img.setBackgroundResource(R.drawable.ic_add_pic);
                viewHolder.img.setImageURI(Uri.parse("res://com.dalmelor.silknets/" + R.drawable.batch_add_icon));
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertView = new AlertView("选择照片", null, "取消", null,
                                new String[]{"拍照", "从相册选择图片"}, mContext,
                                AlertView.Style.ActionSheet,new OnItemClickListener(){
                            public void onItemClick(Object o,int position){
                                switch (position) {
                                    case 0:
                                        FunctionConfig cameraFunctionConfig = new FunctionConfig.Builder()
                                                .setEnableCamera(true)
                                                .setEnableRotate(true)
                                                .setEnablePreview(true)
                                                .setSelected(mlist)
                                                .build();
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, cameraFunctionConfig, mOnHanlderResultCallback);
                                        break;
                                    case 1:
                                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                                .setEnableCamera(true)
                                                .setEnableRotate(true)
                                                .setEnablePreview(true)
                                                .setMutiSelectMaxSize(20)
                                                .setSelected(mlist)
                                                .build();
                                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                        break;
                                }
                            }
                        });
                        alertView.show();
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Holds the single image view of a grid cell, so reused cells skip findViewById.
     */
    private class ViewHolder {
        public SimpleDraweeView img;

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with PHOTOIMAGELISTCODE. The returned list
        // replaces the photos in place, so the adapter, which holds the same list, only needs
        // notifying.
        if(resultCode==PhotoGuideView.PHOTOIMAGELISTCODE){
            mImageList.clear();
            mImageList.addAll(data.getStringArrayListExtra(PhotoGuideView.IMAGEURLLIST));
            picAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
