/*
 * Shows the discount screen by inflating its layout, and does nothing else: no fields, listeners
 * or data loading.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalmelor.silknets.R;

public class MyDiscountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount);
    }
}
