/*
 * Shows the outcome of a payment and switches to failure text when the launching intent carries a
 * message. It offers two buttons: one opens JlkfMainActivity, and the other either closes this
 * screen or opens the order's refund detail, depending on an intent flag. Both buttons finish this
 * activity after they act.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;

/**
 * 支付结果
 */
public class PaymentCompleteActivity extends BaseActivity {

    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.order_payment_detail)
    TextView orderPaymentDetail;
    @Bind(R.id.order_payment_name)
    TextView orderPaymentName;
    @Bind(R.id.button_go_detail)
    Button buttonGoDetail;
    @Bind(R.id.button_go_home)
    Button buttonGoHome;
    /**
     * Intent extra keys under which callers pass the order number and, for a failed payment, the
     * failure text.
     */
    public static String ORDERNO = "orderNo";
    public static String MESSAGE = "message";
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_payment_complete;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        final String orderNo = getIntent().getStringExtra(ORDERNO);
        String message = getIntent().getStringExtra(MESSAGE);
        final int role = getIntent().getIntExtra("role",0);
        // Without a message the layout's own text stays; a non-null message, even an empty one,
        // switches the title to the failure text and shows the message below it.
        if(message != null){
            orderPaymentName.setText("支付失败");
            orderPaymentDetail.setText(message);
        }
        buttonGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentCompleteActivity.this, JlkfMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        buttonGoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // When the isfromorderdetail flag is true this screen only finishes; otherwise it
                // opens BoughtOrderRefundDetailActivity with the order number and the role read in
                // initComp, which defaults to 0 when absent.
                if (getIntent().getBooleanExtra("isfromorderdetail",false)==true){
                    finish();
                }else {
                    Intent intent = new Intent(PaymentCompleteActivity.this,BoughtOrderRefundDetailActivity.class);
                    intent.putExtra("orderNo",orderNo);
                    intent.putExtra("role",role);
                    intent.putExtra("role",role);
                    startActivity(intent);
                    finish();
                }

            }
        });
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the first back press this returns false without calling super.onKeyDown, so the
        // superclass handling of that key is skipped; repeated back events and all other keys go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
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
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
