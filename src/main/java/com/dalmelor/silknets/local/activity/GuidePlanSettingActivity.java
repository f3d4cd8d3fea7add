/*
 * Screen for editing a local plan: booking lead time in days, a meeting-point label and address,
 * included and excluded cost notes, and a service city. initView fills the views from a plan
 * passed in the launching Intent and picks the address label from a product type. The lead time
 * comes back from a popup through onGPAheadTimeSeletced and the city from a picker activity
 * through onActivityResult, and both are kept in fields. On finish, those fields and the text
 * views are packed into a new GuidePlanSettingBean and returned with PLANSETTINGCODE; the back
 * button closes without calling setResult.
 */
package com.dalmelor.silknets.local.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.picker.GlobalCityPickerActivity;
import com.dalmelor.silknets.local.bean.GuidePlanSettingBean;
import com.dalmelor.silknets.local.dialog.GPAheadTimePop;
import com.dalmelor.silknets.local.dialog.GPSelectedListener;

public class GuidePlanSettingActivity extends BaseActivity implements GPSelectedListener {
    /**
     * Extra key under which the edited plan is handed back to the caller.
     */
    public static final String PLANSETTINGDETAIL = "planSettingDetails";
    /**
     * Result code given to setResult; its value 1 equals Activity.RESULT_FIRST_USER, not
     * RESULT_OK, so callers must compare against this constant.
     */
    public static final int PLANSETTINGCODE = 1;
    @Bind(R.id.btn_title_back)
    ImageView btnTitleBack;
    @Bind(R.id.guide_plan_setting_finish)
    TextView guidePlanSettingFinish;
    @Bind(R.id.ahead_time_day_number_tv)
    TextView aheadTimeDayNumberTv;
    @Bind(R.id.ahead_time_rl)
    RelativeLayout aheadTimeRl;
    @Bind(R.id.plan_metting_point_et)
    TextView planMettingPointEt;
    @Bind(R.id.plan_metting_point_rl)
    RelativeLayout planMettingPointRl;
    @Bind(R.id.cost_details_et)
    EditText costDetailsEt;
    @Bind(R.id.cost_numhint_tv)
    TextView costNumhintTv;
    @Bind(R.id.except_details_et)
    EditText exceptDetailsEt;
    @Bind(R.id.except_numhint_tv)
    TextView exceptNumhintTv;
    @Bind(R.id.ahead_service_city_tv)
    TextView aheadServiceCityTv;
    @Bind(R.id.plan_person_service_city_rl)
    RelativeLayout planPersonServiceCityRl;
    @Bind(R.id.plan_metting_point_hint_tv)
    TextView planMettingPointHintTv;

    /**
     * Counter format shared by both note fields: 37 typed characters render as "37/2000". It only
     * reports the length; nothing here limits input.
     */
    private static final String HINTTEXTNUM = "%1$d/2000";
    //用户选择的服务城市
    private String mCountry = "";
    /**
     * It starts empty, so finishing without picking a city returns an empty string unless the
     * incoming plan supplied one.
     */
    private String mCity = "";
    GuidePlanSettingBean localPlan;
    /**
     * Lead time returned on finish. If the incoming plan used -1 (nothing chosen) and the user
     * never picks a day, it stays 0, so the result reports 0 rather than -1.
     */
    private int aheadDay = 0;

    @Override
    protected int initLayout(Bundle savedInstanceState) {

        return R.layout.activity_guide_plan_setting;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        initView();
        costDetailsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full current length after each edit; pasting 5 characters into 10
                // gives "15/2000".
                costNumhintTv.setText(String.format(HINTTEXTNUM, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        exceptDetailsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                exceptNumhintTv.setText(String.format(HINTTEXTNUM, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // Product type from the caller, 0 when the extra is absent. Types 1 to 4 choose the label:
        // meeting place, room address, pick-up point or shop address. Any other value keeps the
        // layout's own label text.
        int type = getIntent().getIntExtra(LocalReleaseActivity.LOCALPRODUCTTYPE, 0);

        switch (type) {
            case 1:
                planMettingPointHintTv.setText("见面地点:");
                break;
            case 2:
                planMettingPointHintTv.setText("房间地址:");
                break;
            case 3:
                planMettingPointHintTv.setText("接车地点:");
                break;
            case 4:
                planMettingPointHintTv.setText("店家地址:");
                break;
        }

        // Pre-fills only when the caller passed a plan; otherwise every view keeps its layout
        // default and the fields keep their initial values.
        if (getIntent().getSerializableExtra(LocalReleaseActivity.LOCALPLANBEAN) != null) {
            localPlan = (GuidePlanSettingBean) getIntent().getSerializableExtra(LocalReleaseActivity.LOCALPLANBEAN);
            // -1 marks a lead time not yet chosen. The row then shows a "please select days"
            // prompt and aheadDay stays 0.
            if (localPlan.aheadDay == -1) {
                aheadTimeDayNumberTv.setText("请选择天数");
            } else {
                aheadTimeDayNumberTv.setText(localPlan.aheadDay + "天");
                aheadDay = localPlan.aheadDay;
            }


            // Null or empty values are skipped, leaving each view as the layout defines it.
            if (localPlan.mettingAddress != null && !localPlan.mettingAddress.isEmpty()) {
                planMettingPointEt.setText(localPlan.mettingAddress);
            }
            if (localPlan.costDetails != null && !localPlan.costDetails.isEmpty()) {
                costDetailsEt.setText(localPlan.costDetails);
            }
            if (localPlan.exceptDetail != null && !localPlan.exceptDetail.isEmpty()) {
                exceptDetailsEt.setText(localPlan.exceptDetail);
            }
            if (localPlan.city != null && !localPlan.city.isEmpty()) {
                aheadServiceCityTv.setText(localPlan.city);

                // Copied into mCity so that finishing without reopening the picker still returns
                // the incoming city.
                mCity = localPlan.city;
            }
        }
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

    @OnClick({R.id.btn_title_back, R.id.guide_plan_setting_finish, R.id.ahead_time_rl, R.id.plan_person_service_city_rl})
    public void viewClick(View view) {
        // All four clickable views bound in the ViewBinder arrive here, and the id decides the
        // action.
        switch (view.getId()) {
            case R.id.btn_title_back:
                closeSoftKeyboard();
                finish();
                break;
            case R.id.guide_plan_setting_finish:
                finishAndResult();

                break;
            case R.id.ahead_time_rl:
                // A new popup is created on each tap. Registering this activity as the listener
                // makes the chosen day arrive in onGPAheadTimeSeletced.
                GPAheadTimePop gpAheadTimePop = new GPAheadTimePop(this);
                gpAheadTimePop.setSelectedListener(this);
                gpAheadTimePop.showPop();
                break;
            case R.id.plan_person_service_city_rl://服务城市
                Intent intentTicket = new Intent(this, GlobalCityPickerActivity.class);
                // Request code 3 is not checked on return; onActivityResult keys on the picker's
                // RESULT_CODE alone.
                startActivityForResult(intentTicket, 3);
                break;
        }
    }

    private void finishAndResult() {
        // A fresh bean is built rather than the incoming one updated; the edited values travel in
        // the five fields set below. Text is trimmed, so "  Lhasa " is returned as "Lhasa".
        localPlan = new GuidePlanSettingBean();
        localPlan.aheadDay = aheadDay;
        localPlan.mettingAddress = planMettingPointEt.getText().toString().trim();
        localPlan.costDetails = costDetailsEt.getText().toString().trim();
        localPlan.exceptDetail = exceptDetailsEt.getText().toString().trim();
        localPlan.city = mCity;

        Intent intent = new Intent();
        intent.putExtra(PLANSETTINGDETAIL, localPlan);
        // The keyboard is hidden before finish so it does not stay up over the caller.
        setResult(PLANSETTINGCODE, intent);
        closeSoftKeyboard();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries the picker's RESULT_CODE and non-null data updates the city,
        // whichever request started it.
        if (resultCode == GlobalCityPickerActivity.RESULT_CODE && data != null) {
            mCountry = data.getStringExtra("mCountry");
            mCity = data.getStringExtra("mCity");
            aheadServiceCityTv.setText(mCity);
        }

    }

    @Override
    public void onGPAheadTimeSeletced(int day) {
        aheadDay = day;
        aheadTimeDayNumberTv.setText(String.format("%1$d天", day));
    }

    @Override
    public void onGPPersonNumSeletced(int minPerson, int maxPerson) {

    }

    private void closeSoftKeyboard() {
        InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token; flag 0 passes no restricting flags,
        // so the keyboard is hidden however it was opened.
        mInputManager.hideSoftInputFromWindow(exceptDetailsEt.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the content view, because bind
        // looks every required id up in it.
        ButterKnife.bind(this);
    }
}
