/*
 * Order screen that only sets the activity_mine_order layout on creation; it binds no views and
 * loads no data.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalmelor.silknets.R;

/**
 * 我的 - 我的订单
 */

public class MineOrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
    }
}
