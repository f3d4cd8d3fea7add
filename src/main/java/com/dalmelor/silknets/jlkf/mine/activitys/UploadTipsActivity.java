/*
 * Shows the upload agreement: a fixed layout under the top bar, titled 用户上传协议, with the right-hand
 * action hidden and the back button closing the screen.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

/**
 * 类描述：上传协议, shown from the upload screen before a video is sent.
 */
public class UploadTipsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_tips);
        // findViews must run before initialize, and both must run after setContentView, since they
        // look up views in this layout.
        findViews();
        initialize();
    }

    @Override
    protected void findViews() {
        super.findViews();
        setTopBar(getResources().getColor(R.color.colorTopBar));
        findViewById(R.id.back_Ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initialize() {
        super.initialize();
        ((TextView) findViewById(R.id.acBarTitle_Tv)).setText("用户上传协议");
        findViewById(R.id.acBarRight_Tv).setVisibility(View.GONE);
    }
}
