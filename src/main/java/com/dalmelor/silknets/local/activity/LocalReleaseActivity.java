/*
 * Screen for composing a local service listing (title, description, photos, price, a trip plan and
 * a product type) and sending it to the server as a new listing or as an edit. Setup builds the
 * two grid adapters over mImageList and localTripList, fills the form and publishLocalBean from an
 * intent extra when one is passed, and prepares the image uploader. Upload, release and refresh
 * events are posted as message codes to mHandler, which drives progress dialogs, toasts and grid
 * refreshes. Results from the plan screen and from PublishServiceActivity come back through
 * onActivityResult into the lists, localPlan and publishLocalBean, which goBack and releaseLocal
 * then read.
 */
package com.dalmelor.silknets.local.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.badoo.mobile.util.WeakHandler;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.activity.RuleActivity;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.ui.photodraweeview.PhotoGuideView;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.UpLoad2QiniuUtils;
import com.dalmelor.silknets.local.adapter.LocalAddImageAdapter;
import com.dalmelor.silknets.local.adapter.LocalAddTripAdapter;
import com.dalmelor.silknets.local.apis.LocalReleaseApi;
import com.dalmelor.silknets.local.bean.GuidePlanSettingBean;
import com.dalmelor.silknets.local.bean.LocalTrip;
import com.dalmelor.silknets.local.bean.PublishLocalBean;
import com.dalmelor.silknets.personal.dialog.QualificationNotifyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import rx.Subscriber;

public class LocalReleaseActivity extends BaseActivity {


    /**
     * 图片上传失败
     */
    private static final int MSG_MODIFI_FAILED = 1;

    /**
     * 显示图片上传框
     */
    private static final int MSG_SHOW_DIALOG = 0;

    /**
     * 隐藏图片上传成功的框
     */
    private static final int MSG_HIDE_DIALOG = 2;

    /**
     * 刷新图片
     */
    private static final int REFRESH_IMAGE = 3;

    /**
     * 刷新旅行计划
     */
    private static final int REFRESH_TRIP = 4;

    /**
     * Request code for the plan-setting screen; onActivityResult matches it to route that screen's
     * result. LOCALPLANBEAN and LOCALPRODUCTTYPE are the extra keys used for that launch.
     */
    public static int LOCALPLANSETTING = 1993;
    public static String LOCALPLANBEAN = "localplan";
    public static String LOCALPRODUCTTYPE = "productType";

    /**
     * EDITLOCALTRIPBEAN is the intent extra key for an existing PublishLocalBean. Whether it is
     * present decides both the pre-filled form in initView and the edit-versus-release call in
     * releaseLocal.
     */
    public static int EDITLOCALTRIP = 3213;
    public static String EDITLOCALTRIPBEAN = "publishLocalBean";

    @Bind(R.id.grid_add_image)
    InnerGridView gridAddImage;
    @Bind(R.id.grid_add_trip_planning)
    InnerGridView gridAddTripPlanning;
    @Bind(R.id.eidt_service_title)
    EditText eidtServiceTitle;
    @Bind(R.id.txt_service_content)
    EditText txtServiceContent;
    @Bind(R.id.eidt_service_price)
    EditText eidtServicePrice;
    @Bind(R.id.eidt_service_time)
    EditText eidtServiceTime;
    @Bind(R.id.txt_service_textnumber)
    TextView txtServiceTextnumber;
    @Bind(R.id.txt_service_content_number)
    TextView txtServiceContentNumber;
    @Bind(R.id.txt_service_plan_setting_iscomplete)
    TextView txtServicePlanSettingIscomplete;
    @Bind(R.id.relative_service_plan_setting)
    RelativeLayout relativeServicePlanSetting;
    @Bind(R.id.btn_trip_back)
    ImageView btnTripBack;
    @Bind(R.id.release_local_trip)
    Button btnRelease;
    @Bind(R.id.img_trip_type_localtravel)
    ImageView imgTripTypeLocaltravel;
    @Bind(R.id.img_trip_type_car)
    ImageView imgTripTypeCar;
    @Bind(R.id.img_trip_type_homestay)
    ImageView imgTripTypeHomestay;
    @Bind(R.id.img_trip_type_food)
    ImageView imgTripTypeFood;
    @Bind(R.id.realtivie_trip_planning)
    RelativeLayout realtivieTripPlanning;
    @Bind(R.id.publish_notice_tv)
    TextView publishNoticeTv;
    @Bind(R.id.txt_agree_rule_detail)
    TextView txtAgreeRuleDetail;

    /**
     * Image URLs shown in the image grid. It grows from upload results, is replaced by the photo
     * viewer's result, and goes into publishLocalBean on release.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<LocalTrip> localTripList = new ArrayList<>();

    private LocalAddImageAdapter addImageAdapter;
    private LocalAddTripAdapter localAddTripAdapter;

    private LocalReleaseApi localReleaseApi;

    /**
     * Plan details (lead days, meeting place, fee texts, city) edited on the plan-setting screen.
     * onActivityResult replaces the whole object with the returned one and copies its fields into
     * publishLocalBean.
     */
    GuidePlanSettingBean localPlan = new GuidePlanSettingBean();

    private UpLoad2QiniuUtils.Builder builder;

    private PublishLocalBean publishLocalBean;

    /**
     * Product type sent with the listing. Following the icons, 1 is local travel, 2 homestay, 3
     * car and 4 food; it starts at 1, matching the local-travel notice initView shows first.
     */
    private int productType = 1;
    String localtravelNotice;
    String carNotice;
    String homestayNotice;
    String foodNotice;

    /**
     * Further mHandler message codes, kept distinct from the upload codes 0–4 above and from
     * NEED_QUALIFICATION (10), because all of them share the one switch.
     */
    private static final int SAVEDRAFT_FAILED = 8;
    private static final int SAVEDRAFT = 7;
    private static final int RELEASELOCAL_FAILED = 6;
    private static final int RELEASELOCAL = 5;
    private static final int RELEASELOCAL_FAILED_MESSAGE = 9;


    /**
     * Server error text set by the release callback just before RELEASELOCAL_FAILED_MESSAGE is
     * posted. The handler shows it, or a generic text when it is null.
     */
    String message;

    private final int REQUEST_CODE_GALLERY = 1001;

    private final int REQUEST_CODE_CAMERA = 1002;

    /*七牛上传图片需要的变量*/
    private String mUploadToken = "";

    /**
     * 七牛返回的图片原始地址.
     */
    private String mUploadOrigin = "";

    /**
     * Central UI dispatcher: network and upload callbacks only post a code here, and each case
     * closes the progress dialog or refreshes a grid on the thread that created the handler. The
     * callers pass 20 to sendEmptyMessageAtTime, an uptime already in the past, so those messages
     * are delivered without delay.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_DIALOG:
                    DialogUtil.showProgess(LocalReleaseActivity.this, "图片上传中,请稍后");
                    break;
                case MSG_MODIFI_FAILED:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(LocalReleaseActivity.this, "图片上传失败,请稍后再试");
                    break;
                // notifyDataSetInvalidated rather than notifyDataSetChanged, so the image grid
                // rebuilds its views after onSuccess has appended the new URLs to mImageList.
                case MSG_HIDE_DIALOG:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(LocalReleaseActivity.this, "图片上传成功");
                    addImageAdapter.notifyDataSetInvalidated();
                    break;
                case REFRESH_IMAGE:
                    addImageAdapter.notifyDataSetChanged();
                    break;
                case REFRESH_TRIP:
                    localAddTripAdapter.notifyDataSetChanged();
                    break;
                // Success for either release or edit: records an analytics event, closes the
                // dialog and leaves the screen.
                case RELEASELOCAL:

                    MobclickAgent.onEvent(LocalReleaseActivity.this,"032");
                    DialogUtil.dismissProgess();
                    finish();

                    break;
                case RELEASELOCAL_FAILED:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(LocalReleaseActivity.this, "上传失败,请稍后再试");
                    break;
                case SAVEDRAFT:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(LocalReleaseActivity.this, "草稿保存成功");

                    finish();
                    break;
                case SAVEDRAFT_FAILED:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(LocalReleaseActivity.this, "草稿保存失败,请稍后再试");
                    break;
                case RELEASELOCAL_FAILED_MESSAGE:
                    DialogUtil.dismissProgess();
                    if (message != null) {
                        ToastUtils.ShowInShort(LocalReleaseActivity.this, message);
                    } else {
                        ToastUtils.ShowInShort(LocalReleaseActivity.this, "上传失败,请稍后再试");
                    }
                    break;
                // NEED_QUALIFICATION is a static final constant, so it can be a case label here
                // although it is declared below. Its dialog closes the screen when clicked.
                case NEED_QUALIFICATION:
                    QualificationNotifyDialog qualificationNotifyDialog = QualificationNotifyDialog.newInstance(new QualificationNotifyDialog.QualificationNotifyDialogClick() {
                        @Override
                        public void dialogClick() {
                            finish();
                        }
                    });
                    qualificationNotifyDialog.show(getSupportFragmentManager(),"qualificationNotifyDialog");
                    break;
                default:
                    break;
            }
            // Returning false lets the message continue to any further handling after this
            // callback has run.
            return false;
        }
    });

    private static final int NEED_QUALIFICATION = 10;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_local_release;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        addImageAdapter = new LocalAddImageAdapter(LocalReleaseActivity.this, mImageList,mOnHanlderResultCallback);
        localAddTripAdapter = new LocalAddTripAdapter(LocalReleaseActivity.this, localTripList);
        gridAddImage.setAdapter(addImageAdapter);
        gridAddTripPlanning.setAdapter(localAddTripAdapter);


        eidtServiceTitle.addTextChangedListener(titleWatcher);
        txtServiceContent.addTextChangedListener(contentWatcher);

        // The activity itself is the click listener for all eight views; onClick tells them apart
        // by view id.
        relativeServicePlanSetting.setOnClickListener(this);
        btnTripBack.setOnClickListener(this);
        btnRelease.setOnClickListener(this);
        imgTripTypeLocaltravel.setOnClickListener(this);
        imgTripTypeCar.setOnClickListener(this);
        imgTripTypeHomestay.setOnClickListener(this);
        imgTripTypeFood.setOnClickListener(this);
        txtAgreeRuleDetail.setOnClickListener(this);

        localReleaseApi = new LocalReleaseApi();

        initView();

        initQiniuUtils();

        getTimeZone();

    }


    String timeZone;
    /**
     * 获取时区
     */
    private void getTimeZone(){
        String timeZoneNow =  TimeZone.getTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)).getID();
        timeZone = timeZoneNow.substring(3, timeZoneNow.length()).replace(":", "");
        publishLocalBean.setTimeZone(timeZone);
    }

    /**
     * 初始化View
     */
    private void initView() {
        localtravelNotice = ShareprefUtils.getString(LocalReleaseActivity.this, "RULE_PUBLISH_LOCALTRAVEL", getResources().getString(R.string.default_rule_publish));
        carNotice = ShareprefUtils.getString(LocalReleaseActivity.this, "RULE_PUBLISH_CAR", getResources().getString(R.string.default_rule_publish));
        homestayNotice = ShareprefUtils.getString(LocalReleaseActivity.this, "RULE_PUBLISH_HOMESTAY", getResources().getString(R.string.default_rule_publish));
        foodNotice = ShareprefUtils.getString(LocalReleaseActivity.this, "RULE_PUBLISH_FOOD", getResources().getString(R.string.default_rule_publish));

        if (!localtravelNotice.isEmpty()) {
            publishNoticeTv.setText(localtravelNotice);
        }
        if (getIntent().getSerializableExtra(EDITLOCALTRIPBEAN) != null) {
            publishLocalBean = (PublishLocalBean) getIntent().getSerializableExtra(EDITLOCALTRIPBEAN);

            if (!publishLocalBean.getTitle().isEmpty()) {
                eidtServiceTitle.setText(publishLocalBean.getTitle());
            }
            if (!publishLocalBean.getDescription().isEmpty()) {
                txtServiceContent.setText(publishLocalBean.getDescription());
            }
            // The lists are filled in place and the adapters notified, because the adapters were
            // already given these lists in initComp.
            if (publishLocalBean.getImages().size() != 0) {
                mImageList.addAll(publishLocalBean.getImages());
                addImageAdapter.notifyDataSetChanged();
            }
            if (publishLocalBean.getPrice() != 0) {
                eidtServicePrice.setText(""+publishLocalBean.getPrice());
            }
            if (publishLocalBean.getTripPlan().size() != 0) {
                localTripList.addAll(publishLocalBean.getTripPlan());
                localAddTripAdapter.notifyDataSetChanged();
            }

            productType = publishLocalBean.getProductType();
            // Same icon, visibility and notice setup as the matching onClick branches. Only type 1
            // shows the trip-planning area, and an unknown type leaves the icons unchanged.
            switch (productType) {
                case 1:
                    imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel_light));
                    imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car));
                    imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay));
                    imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food));
                    realtivieTripPlanning.setVisibility(View.VISIBLE);
                    if (!localtravelNotice.isEmpty()) {
                        publishNoticeTv.setText(localtravelNotice);
                    } else {
                        publishNoticeTv.setText(getString(R.string.local_public_notice));
                    }
                    break;
                case 2:
                    imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel));
                    imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car));
                    imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay_light));
                    imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food));
                    realtivieTripPlanning.setVisibility(View.GONE);
                    if (!homestayNotice.isEmpty()) {
                        publishNoticeTv.setText(homestayNotice);
                    } else {
                        publishNoticeTv.setText(getString(R.string.local_public_notice));
                    }
                    break;
                case 3:
                    imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel));
                    imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car_light));
                    imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay));
                    imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food));
                    realtivieTripPlanning.setVisibility(View.GONE);
                    if (!carNotice.isEmpty()) {
                        publishNoticeTv.setText(carNotice);
                    } else {
                        publishNoticeTv.setText(getString(R.string.local_public_notice));
                    }
                    break;
                case 4:
                    imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel));
                    imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car));
                    imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay));
                    imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food_light));
                    realtivieTripPlanning.setVisibility(View.GONE);
                    if (!foodNotice.isEmpty()) {
                        publishNoticeTv.setText(foodNotice);
                    } else {
                        publishNoticeTv.setText(getString(R.string.local_public_notice));
                    }
                    break;
                default:
                    break;
            }

            localPlan.setAheadDay(publishLocalBean.getPreDays());
            localPlan.setMettingAddress(publishLocalBean.getMeetPlace());
            localPlan.setCostDetails(publishLocalBean.getFeeContain());
            localPlan.setExceptDetail(publishLocalBean.getFeeNotContain());
            localPlan.setCity(publishLocalBean.getCity());
            // The span covers characters 0–3, which is all of "已完成", so the whole status label
            // turns red.
            if (localPlan.isPlanComplete()) {
                //准备需要变色的字符
                SpannableStringBuilder completedText = new SpannableStringBuilder("已完成");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                completedText.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtServicePlanSettingIscomplete.setText(completedText);
            }

        } else {
            publishLocalBean = new PublishLocalBean();
        }


    }


    /**
     * 初始化七牛上传  准备
     */
    private void initQiniuUtils() {
        // The builder is kept in a field because mOnHanlderResultCallback reuses it for every
        // later upload; setup must run before any photo is picked.
        builder = new UpLoad2QiniuUtils.Builder(this);

        builder.setListener(new UpLoad2QiniuUtils.FullListener() {
            @Override
            public void onPreUpload() {
                mHandler.sendEmptyMessageAtTime(MSG_SHOW_DIALOG, 20);
            }

            @Override
            public void onUpload(String qiniuUrl) {

            }

            @Override
            public void onSuccess(ArrayList<String> urlList) {
                for (String url : urlList) {
                    mImageList.add(url);
                }
                mHandler.sendEmptyMessageAtTime(MSG_HIDE_DIALOG, 20);
            }

            @Override
            public void onError(String errorStr) {
                mHandler.sendEmptyMessageAtTime(MSG_MODIFI_FAILED, 20);
            }
        });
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
        switch (v.getId()) {


            case R.id.btn_trip_back:
                goBack();
                break;
            case R.id.release_local_trip:
                releaseLocal();
                break;
            case R.id.img_trip_type_localtravel:
                imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel_light));
                imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car));
                imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay));
                imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food));
                productType = 1;
                realtivieTripPlanning.setVisibility(View.VISIBLE);
                if (!localtravelNotice.isEmpty()) {
                    publishNoticeTv.setText(localtravelNotice);
                } else {
                    publishNoticeTv.setText(getString(R.string.local_public_notice));
                }
                break;
            case R.id.img_trip_type_car:
                imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel));
                imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car_light));
                imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay));
                imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food));
                productType = 3;
                realtivieTripPlanning.setVisibility(View.GONE);
                if (!carNotice.isEmpty()) {
                    publishNoticeTv.setText(carNotice);
                } else {
                    publishNoticeTv.setText(getString(R.string.local_public_notice));
                }
                break;
            case R.id.img_trip_type_homestay:
                imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel));
                imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car));
                imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay_light));
                imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food));
                productType = 2;
                realtivieTripPlanning.setVisibility(View.GONE);
                if (!homestayNotice.isEmpty()) {
                    publishNoticeTv.setText(homestayNotice);
                } else {
                    publishNoticeTv.setText(getString(R.string.local_public_notice));
                }
                break;
            case R.id.img_trip_type_food:
                imgTripTypeLocaltravel.setImageDrawable(getResources().getDrawable(R.mipmap.ic_localtravel));
                imgTripTypeCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_car));
                imgTripTypeHomestay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_homestay));
                imgTripTypeFood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_food_light));
                productType = 4;
                realtivieTripPlanning.setVisibility(View.GONE);
                if (!foodNotice.isEmpty()) {
                    publishNoticeTv.setText(foodNotice);
                } else {
                    publishNoticeTv.setText(getString(R.string.local_public_notice));
                }
                break;
            // Sends the current localPlan and productType. The screen's answer arrives in
            // onActivityResult under LOCALPLANSETTING.
            case R.id.relative_service_plan_setting:
                Intent intent = new Intent(LocalReleaseActivity.this, GuidePlanSettingActivity.class);
                intent.putExtra(LOCALPLANBEAN, localPlan);
                intent.putExtra(LOCALPRODUCTTYPE, productType);
                startActivityForResult(intent, LOCALPLANSETTING);
                break;
            case R.id.txt_agree_rule_detail:
                Intent ruleIntent=new Intent(this, RuleActivity.class);
                startActivity(ruleIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 监听Back键按下事件,方法1:
     * 注意:
     * super.onBackPressed()会自动调用finish()方法,关闭
     * 当前Activity.
     * 若要屏蔽Back键盘,注释该行代码即可
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * 监听Back键按下事件,方法2:
     * 注意:
     * 返回值表示:是否能完全处理该事件
     * Back键由goBack()处理,返回true不再传播该事件.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies non-empty form values into publishLocalBean, then finishes directly when title,
     * content, price and both lists are empty and the status label reads "未完成". Otherwise it asks
     * whether to save a draft: the button set as positive only finishes, and the one set as
     * negative calls saveDraft.
     */
    private void goBack() {
        closeSoftKeyboard();
        if (!eidtServiceTitle.getText().toString().trim().isEmpty()) {
            publishLocalBean.setTitle(eidtServiceTitle.getText().toString().trim());
        }
        if (!txtServiceContent.getText().toString().trim().isEmpty()) {
            publishLocalBean.setDescription(txtServiceContent.getText().toString().trim());
        }
        if (mImageList.size() > 0) {
            publishLocalBean.setImages(mImageList);
        }
        if (localTripList.size() > 0) {
            publishLocalBean.setTripPlan(localTripList);
        }
        // The trimmed price text must be a whole number that Integer.parseInt accepts, or parseInt
        // throws NumberFormatException.
        if (!eidtServicePrice.getText().toString().trim().isEmpty()) {
            publishLocalBean.setPrice(Integer.parseInt(eidtServicePrice.getText().toString().trim()));
        }

        // A completed plan counts as entered content here even when every field is empty, because
        // the label then reads "已完成".
        if (eidtServiceTitle.getText().toString().trim().isEmpty()
                && txtServiceContent.getText().toString().trim().isEmpty()
                && mImageList.size() < 1
                && localTripList.size() < 1
                && eidtServicePrice.getText().toString().trim().isEmpty()
                && "未完成".equals(txtServicePlanSettingIscomplete.getText())) {
            finish();
        } else {
            publishLocalBean.setProductType(productType);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否保存草稿？");
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    saveDraft();

                }
            });
            builder.create().show();
        }
    }

    /**
     * 发布服务: the form goes into the bean as in goBack; an edited service is modified, a new one
     * released, and the answer goes to the handler.
     */
    private void releaseLocal() {
        if (!eidtServiceTitle.getText().toString().trim().isEmpty()) {
            publishLocalBean.setTitle(eidtServiceTitle.getText().toString().trim());
        }
        if (!txtServiceContent.getText().toString().trim().isEmpty()) {
            publishLocalBean.setDescription(txtServiceContent.getText().toString().trim());
        }
        publishLocalBean.setImages(mImageList);
        publishLocalBean.setTripPlan(localTripList);
        if (!eidtServicePrice.getText().toString().trim().isEmpty()) {
            publishLocalBean.setPrice(Integer.parseInt(eidtServicePrice.getText().toString().trim()));
        }
        publishLocalBean.setProductType(productType);
        DialogUtil.showProgess(this, "发布中,请稍后");
        if (getIntent().getSerializableExtra(EDITLOCALTRIPBEAN) != null) {
            localReleaseApi.editLocalTrip(publishLocalBean).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    mHandler.sendEmptyMessageAtTime(RELEASELOCAL_FAILED, 20);
                }

                @Override
                public void onNext(Integer code) {
                    mHandler.sendEmptyMessageAtTime(code == 200 ? RELEASELOCAL : RELEASELOCAL_FAILED, 20);
                }
            });
        } else {
            localReleaseApi.releaseLocalTrip(publishLocalBean).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    mHandler.sendEmptyMessageAtTime(RELEASELOCAL_FAILED, 20);
                }

                @Override
                public void onNext(String response) {
                    try {
                        if (response == null) {
                            mHandler.sendEmptyMessageAtTime(RELEASELOCAL_FAILED, 20);
                        } else if (JSONUtils.getInt(response, "code") == 200) {
                            mHandler.sendEmptyMessageAtTime(RELEASELOCAL, 20);
                        } else {
                            // The message field must be set before the post, since the handler
                            // reads it when RELEASELOCAL_FAILED_MESSAGE arrives.
                            message = JSONUtils.getString(response, "message");
                            mHandler.sendEmptyMessageAtTime(RELEASELOCAL_FAILED_MESSAGE, 20);
                        }
                    } catch (Exception e) {
                        mHandler.sendEmptyMessageAtTime(RELEASELOCAL_FAILED, 20);
                    }
                }
            });
        }
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo viewer is recognised by result code alone, whatever the request code, and its
        // list replaces mImageList completely.
        if (resultCode == PhotoGuideView.PHOTOIMAGELISTCODE) {

            mImageList.clear();
            mImageList.addAll(data.getStringArrayListExtra(PhotoGuideView.IMAGEURLLIST));

            mHandler.sendEmptyMessageDelayed(REFRESH_IMAGE, 20);

        } else if (requestCode == PublishServiceActivity.ADDLOCALTRIP) {
            if (resultCode == PublishServiceActivity.ADDLOCALTRIP) {
                if (data.getSerializableExtra(PublishServiceActivity.LOCALTRIP) != null) {
                    // An edited trip is appended first and the old index removed afterwards.
                    // Example: [A,B,C] with B edited at index 1 becomes [A,B,C,B'] and then
                    // [A,C,B']. getIntExtra returns an int, so remove takes it as an index.
                    localTripList.add((LocalTrip) data.getSerializableExtra(PublishServiceActivity.LOCALTRIP));

                    if (data.getIntExtra(PublishServiceActivity.DELETELOCALTRIPNUMBER, -1) != -1) {
                        localTripList.remove(data.getIntExtra(PublishServiceActivity.DELETELOCALTRIPNUMBER, -1));
                    }

                    mHandler.sendEmptyMessageDelayed(REFRESH_TRIP, 20);

                }
            } else if (resultCode == PublishServiceActivity.DELETELOCALTRIP) {
                if (data.getIntExtra(PublishServiceActivity.DELETELOCALTRIPNUMBER, -1) != -1) {
                    localTripList.remove(data.getIntExtra(PublishServiceActivity.DELETELOCALTRIPNUMBER, -1));
                    mHandler.sendEmptyMessageDelayed(REFRESH_TRIP, 20);
                }
            }
        } else if (requestCode == LOCALPLANSETTING) {


            // Any other result code from the plan screen leaves localPlan, the label and
            // publishLocalBean unchanged.
            if (resultCode == GuidePlanSettingActivity.PLANSETTINGCODE) {
                if (data.getSerializableExtra("planSettingDetails") != null) {
                    localPlan = (GuidePlanSettingBean) data.getSerializableExtra("planSettingDetails");
                    if (localPlan.isPlanComplete()) {
                        //准备需要变色的字符
                        SpannableStringBuilder completedText = new SpannableStringBuilder("已完成");
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        completedText.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtServicePlanSettingIscomplete.setText(completedText);
                    } else {
                        txtServicePlanSettingIscomplete.setText("未完成");
                    }
                    publishLocalBean.setPreDays(localPlan.getAheadDay());
                    publishLocalBean.setMeetPlace(localPlan.getMettingAddress());
                    publishLocalBean.setFeeContain(localPlan.getCostDetails());
                    publishLocalBean.setFeeNotContain(localPlan.getExceptDetail());
                    publishLocalBean.setCity(localPlan.getCity());
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills every @Bind field through the generated binder.
        ButterKnife.bind(this);

    }

    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Displays a counter only. For example, seven typed characters show "7/15"; the text
            // itself is not trimmed or limited here.
            txtServiceTextnumber.setText(s.length() + "/15");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            txtServiceContentNumber.setText(s.length() + "/2000");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 关闭软键盘.
     */
    private void closeSoftKeyboard() {
        InputMethodManager mInputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to this window supplies a valid token, so hiding uses the content
        // field's token to close the keyboard for the whole window.
        mInputManager.hideSoftInputFromWindow(txtServiceContent.getWindowToken(), 0);
    }

    /**
     * 图片库和拍照回调.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //这里上传到七牛
            if (resultList != null) {
                ArrayList<String> imageList = new ArrayList<String>();
                for (PhotoInfo info : resultList) {
                    imageList.add(info.getPhotoPath());
                }
                builder.setImage(imageList).buildAndUpload();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(LocalReleaseActivity.this, errorMsg, Toast.LENGTH_SHORT)
                    .show();
        }
    };

}
