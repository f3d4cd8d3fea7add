/*
 * Shows a closing screen with a blurred bundled image as background and two controls that both end
 * the activity. actionStart launches it with no extras. onCreate sets the layout and binds the
 * views before initView loads the image through Glide with BlurTransformation.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.live.utils.BlurTransformation;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

public class LivedActivity extends BaseActivity {
    @Bind(R.id.lived_bg_iv)
    ImageView bgIv;
    @Bind(R.id.lived_close_iv)
    ImageView closeIv;
    @Bind(R.id.lived_back_tv)
    TextView backTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lived);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        Glide.with(this).load(R.mipmap.test)
                .apply(new RequestOptions()
                        .transform(new BlurTransformation(this)))
                .into(bgIv);
    }

    public static void actionStart(Context context){
        Intent intent=new Intent(context,LivedActivity.class);
        context.startActivity(intent);
    }

    /**
     * The close icon and back text fall through to the same case, so either one finishes this
     * activity and returns to whatever is beneath it on the back stack.
     */
    @OnClick({R.id.lived_close_iv,R.id.lived_back_tv})
    public void click(View view){
        switch (view.getId()){
            case R.id.lived_close_iv:
            case R.id.lived_back_tv: {
                finish();
            }
        }
    }
}
