/*
 * Shows a dialog that displays an order's original price and lets the user enter a new one.
 * newInstance stores the price in the arguments, onAttach reads it back, and onCreateDialog
 * inflates the layout, binds the fields and wires the two buttons. Confirm converts the typed
 * amount to whole cents and hands it to the listener set through setCallBack before dismissing;
 * cancel only dismisses.
 */
package com.dalmelor.silknets.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.StringUtils;

/**
 * 修改价格对话框
 */
public class RevisedDialog extends DialogFragment {
    /**
     * Arguments key under which newInstance stores the original price and onAttach reads it.
     */
    public static final String ORDER_PRICE = "order_price";

    @Bind(R.id.dialog_revised_price_hint_tv)
    TextView dialogRevisedPriceHintTv;
    @Bind(R.id.dialog_revised_price_new_et)
    EditText dialogRevisedPriceNewEt;
    @Bind(R.id.dialog_revised_cancel_btn)
    Button dialogRevisedCancelBtn;
    @Bind(R.id.dialog_revised_confirm_btn)
    Button dialogRevisedConfirmBtn;

    private RevisedCallBack mlistener;
    /**
     * Original price in yuan, copied from the arguments in onAttach; it only feeds the hint text.
     */
    private float mPrice;

    public RevisedDialog() {
    }

    public static RevisedDialog newInstance(float price) {
        RevisedDialog fragment = new RevisedDialog();
        Bundle args = new Bundle();
        args.putFloat(ORDER_PRICE, price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Relies on the fragment having been made through newInstance, because the no-arg
        // constructor alone sets no arguments to read.
        mPrice = getArguments().getFloat(ORDER_PRICE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With cancelable off, back presses and outside touches do not close the dialog, so the
        // two buttons are the only way out.
        setCancelable(false);
        setStyle(STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_revised_price,
                null);
        ButterKnife.bind(this, inflate);

        //设置原始价格字样
        String mPriceHint = "原始价格: ";
        String mPriceStr = String.format("原始价格: ￥%.2f元", mPrice);
        SpannableStringBuilder style = new SpannableStringBuilder(mPriceStr);
        // Both spans start at the prefix length, so the prefix literal must match the start of the
        // format string: for a price of 12.5 the text is "原始价格: ￥12.50元", the prefix is 6
        // characters, and only "￥12.50元" is drawn red at 18dp.
        style.setSpan(new ForegroundColorSpan(Color.RED), mPriceHint.length(), mPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(getActivity(), 18)), mPriceHint.length(), mPriceStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogRevisedPriceHintTv.setText(style);

        dialogRevisedCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogRevisedConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mPriceStr = dialogRevisedPriceNewEt.getText().toString().trim();
                // Empty or whitespace-only input keeps the dialog open and only shows a toast.
                if (StringUtils.isEmpty(mPriceStr)) {
                    Toast.makeText(getActivity(), "请输入修改金额!", Toast.LENGTH_SHORT).show();
                } else {
                    //将用户输入的金额转换为分
                    Float aFloat = Float.valueOf(mPriceStr);
                    // Without a listener the amount is dropped and the dialog still closes; with
                    // one, typing 12.5 reports 1250.
                    if (null != mlistener) {
                        // Cents are rounded to the nearest whole cent: float 19.99 times 100 can
                        // come out just under 1999 and still gives 1999.
                        mlistener.onRevisedPrice(Math.round(aFloat * 100));
                    }
                    dismiss();
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(inflate);
        return builder.create();
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields, so they must not be used after the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Receives the revised price as an int number of cents.
     */
    public interface RevisedCallBack {
        void onRevisedPrice(int revisedPrice);
    }

    /**
     * Can be set any time before confirm is pressed; passing null turns off reporting.
     */
    public void setCallBack(RevisedCallBack mListener) {
        this.mlistener = mListener;
    }
}
