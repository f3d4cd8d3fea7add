/*
 * Lets the user type a host for the H5 pages. Saving builds one address from it, writes that
 * address into the three static URL fields for flights, hotels and trains, and then shows each new
 * value in a toast. The back layout finishes the screen.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.ToastUtils;

/**
 * 类名: SetH5Activity
 * 描述: 设置h5域名
 **/
public class SetH5Activity extends BaseActivity {

    @Bind(R.id.edt_ip)
    EditText edtIp;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is added, so this
        // call must come before the returned layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_set_h5;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        txtTitleContent.setText("设置H5域名");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.btn_save, R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Only surrounding spaces are removed: for example, "  abc  " becomes "abc", which is then
        // wrapped as the scheme prefix, the host and the #/Choose route. Empty input is not
        // rejected, so the fields are still set, with no host.
        String ipStr=edtIp.getText().toString().trim();
        // All three fields receive the same address. As static fields, they hold these values for
        // the rest of the process, and nothing here stores them anywhere else.
        Constant.FLIGHT_URL_DE = "http://" + ipStr + "/#/Choose";//机票
        Constant.HETOL_URL_DE = "http://" + ipStr + "/#/Choose";//酒店
        Constant.TRAIN_URL_DE = "http://" + ipStr + "/#/Choose";//火车票
        ToastUtils.ShowInShort(this,"机票ip = " + Constant.FLIGHT_URL_DE);
        ToastUtils.ShowInShort(this,"酒店ip = " + Constant.HETOL_URL_DE);
        ToastUtils.ShowInShort(this,"火车票ip = " + Constant.TRAIN_URL_DE);

    }
}
