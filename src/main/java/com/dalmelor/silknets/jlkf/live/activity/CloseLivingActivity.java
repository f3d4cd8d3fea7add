/*
 * Shows a summary screen after a live session: it reads four counters from the launching Intent
 * and fills the text views. It also draws the current user's avatar twice, blurred as the backdrop
 * and plain in the round portrait. actionStart packs the extras under the same keys onCreate reads
 * back, and the layout and view binding must happen before initView touches any view. The close
 * button opens JlkfMainActivity.
 */
package com.dalmelor.silknets.jlkf.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.jlkf.live.utils.BlurTransformation;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

public class CloseLivingActivity extends BaseActivity {
    @Bind(R.id.living_close_bg_iv)
    ImageView bgIv;
    @Bind(R.id.living_close_btn)
    Button closeBtn;
    @Bind(R.id.living_person_tv)
    TextView personTv;
    @Bind(R.id.living_prise_tv)
    TextView prizeTv;
    @Bind(R.id.living_bi_tv)
    TextView biTv;
    @Bind(R.id.living_time_tv)
    TextView timeTv;

    /**
     * These are filled from Intent extras, and each defaults to 0 when its key is absent. time
     * arrives in milliseconds, and initView overwrites it with whole seconds.
     */
    private int time;
    private int prizeNo;
    private int person;
    private int money;

    @Bind(R.id.personalHead)
    RoundImageView headIv;
    @Bind(R.id.personnick)
    TextView nickTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_living);
        ButterKnife.bind(this);
        time = getIntent().getIntExtra("time", 0);
        prizeNo = getIntent().getIntExtra("prizeNo", 0);
        person = getIntent().getIntExtra("person", 0);
        money = getIntent().getIntExtra("money", 0);
        initView();
    }

    private void initView() {
        // One icon URL feeds both Glide loads; only the first goes through BlurTransformation, for
        // the background.
        String userHead = GlobalVariable.getUserInfo().iconUrl;
        Glide.with(this).load(userHead)
                .apply(new RequestOptions()
                        .transform(new BlurTransformation(this)))
                .into(bgIv);
        Glide.with(this).load(userHead).into(headIv);
        nickTv.setText(AppState.getInstance().getUserNick());
        prizeTv.setText(prizeNo + "");
        // Integer division drops the sub-second part, then splits minutes from seconds. For
        // example, 125000 ms gives 125 s, minutes 2 and seconds 5, shown as "2:5".
        time = time / 1000;
        int minutes = time / 60;
        int senconds = time - minutes * 60;
        timeTv.setText(minutes + ":" + senconds);
        personTv.setText(person + "");
        biTv.setText(money + "");
    }

    /**
     * The arguments map one-to-one onto the extras onCreate reads, so time must be in milliseconds
     * for the minutes and seconds shown to come out right.
     */
    public static void actionStart(Context mContext, int time, int prizeNo, int person, int money) {
        Intent intent = new Intent(mContext, CloseLivingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("prizeNo", prizeNo);
        intent.putExtra("person", person);
        intent.putExtra("money", money);
        mContext.startActivity(intent);
    }

    /**
     * Only the close button is routed here, and it starts JlkfMainActivity.
     */
    @OnClick({R.id.living_close_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.living_close_btn: {
                Intent intent = new Intent(this, JlkfMainActivity.class);
                startActivity(intent);
            }
        }
    }
}
