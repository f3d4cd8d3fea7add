/*
 * Binds the five views of PaymentCompleteActivity by id from the given source into the activity's
 * fields, and clears those fields again on unbind; no click handlers are attached here, since the
 * activity sets its own button listeners.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class PaymentCompleteActivity$$ViewBinder<T extends PaymentCompleteActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field name when the id is missing, and castView gives the
     * view the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_go_detail, "field 'buttonGoDetail'");
        target.buttonGoDetail = finder.castView(view, R.id.button_go_detail, "field 'buttonGoDetail'");
        view = finder.findRequiredView(source, R.id.button_go_home, "field 'buttonGoHome'");
        target.buttonGoHome = finder.castView(view, R.id.button_go_home, "field 'buttonGoHome'");
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.order_payment_detail, "field 'orderPaymentDetail'");
        target.orderPaymentDetail = finder.castView(view, R.id.order_payment_detail, "field 'orderPaymentDetail'");
        view = finder.findRequiredView(source, R.id.order_payment_name, "field 'orderPaymentName'");
        target.orderPaymentName = finder.castView(view, R.id.order_payment_name, "field 'orderPaymentName'");
    }

    /**
     * Nulls every bound field so the views are no longer reachable through the activity.
     */
    @Override public void unbind(T target) {
        target.buttonGoDetail = null;
        target.buttonGoHome = null;
        target.imageView2 = null;
        target.orderPaymentDetail = null;
        target.orderPaymentName = null;
    }
}
