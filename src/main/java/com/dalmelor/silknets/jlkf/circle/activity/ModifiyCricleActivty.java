/*
 * Edits an existing circle. The launching intent supplies the state, id, title, description, image
 * URL and validate flag, and these fill the form. The user can flip the validate checkbox and
 * replace the image, either from a single-pick album picker or from the camera, both offered in a
 * full-width bottom dialog. "完成" posts the form fields plus any chosen image file; a response code
 * of 200 returns RESULT_OK and closes the screen. `state`, `validate`, `cId`, `files` and the
 * lazily built `mDialog` are shared between the click handlers and `onActivityResult`.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obbero.tools.ClickUtils;
import com.obbero.tools.PhotoUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.widget.RoundAngleImageView;
import com.dalmelor.silknets.jlkf.mine.utils.ImageLoaderInstance;
import com.dalmelor.silknets.jlkf.mine.utils.TackTpicUtils;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifiyCricleActivty extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.image_view_right)
    TextView imageViewRight;
    @Bind(R.id.et_title_modifycricle)
    EditText etTitleModifycricle;
    @Bind(R.id.et_content_modifycricle)
    EditText et_content_modifycricle;
    @Bind(R.id.iv_backgro_modifycricle)
    RoundAngleImageView ivBackgroModifycricle;
    @Bind(R.id.tv_private_circlemodify)
    TextView tvPrivateCirclemodify;
    @Bind(R.id.iv_start_modifycricle)
    ImageView ivStartModifycricle;
    @Bind(R.id.activity_modifiy_cricle_activty)
    LinearLayout activityModifiyCricleActivty;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    /**
     * Request code for the album picker; `onActivityResult` matches it only together with the
     * picker's result code 2.
     */
    private static final int OPENALBUM = 1212;
    /**
     * Created on first use in `takePhotoDialog` and reused afterwards; its content is the `view`
     * inflated in `initView`.
     */
    private Dialog mDialog;
    private View view;
    private TextView cancle;
    private TextView tackPic;
    private TextView openAlbum;
    /**
     * Request code for the camera capture started from the dialog's take-picture entry.
     */
    private static final int TACKPICTURE = 1221;
    /**
     * `state` "2" locks the title and "3" leaves it editable. `validate` toggles between "1"
     * (checked) and "2" (unchecked) and is sent as `isValidate`.
     */
    private String state,cId,validate;
    /**
     * Holds only the latest picked or captured image; each new pick replaces the previous one
     * before the request is sent.
     */
    List<File> files = new ArrayList<>();
    /**
     * These are compared with the integer `code` field of the server's JSON reply; any other code
     * is ignored.
     */
    private static final int RESPON_CODE_SUCCESSED =200;
    private static final int RESPON_CODE_FAILED = 600;

    /**
     * `setContentView` must come before `ButterKnife.bind`, which looks the ids up in the inflated
     * layout. `initView` fills the fields before `initEvent` attaches the watchers, so the
     * prefilled text does not change the done button's state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifiy_cricle_activty);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initEvent() {
        ivBackgroModifycricle.setOnClickListener(this);
        llBackLayout.setOnClickListener(this);
        imageViewRight.setOnClickListener(this);
        ivStartModifycricle.setOnClickListener(this);
        etTitleModifycricle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // The title watcher and the content watcher both drive the same done button, so
            // whichever field changed last decides. For example, clearing the title disables the
            // button even when the description still has text.
            @Override
            public void afterTextChanged(Editable editable) {
                String title = etTitleModifycricle.getText().toString();
                if (!TextUtils.isEmpty(title)) {
                    imageViewRight.setTextColor(Color.parseColor("#603d1f"));
                    imageViewRight.setEnabled(true);
                } else {
                    imageViewRight.setTextColor(Color.parseColor("#a5a5a5"));
                    imageViewRight.setEnabled(false);
                }
            }
        });
        et_content_modifycricle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Same rule as the title watcher: non-empty content enables the button in brown, empty
            // content disables it in grey.
            @Override
            public void afterTextChanged(Editable editable) {
                String content = et_content_modifycricle.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    imageViewRight.setTextColor(Color.parseColor("#603d1f"));
                    imageViewRight.setEnabled(true);
                } else {
                    imageViewRight.setTextColor(Color.parseColor("#a5a5a5"));
                    imageViewRight.setEnabled(false);
                }
            }
        });
    }

    private void initView() {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText("修改圈子");
        imageViewRight.setText("完成");
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        cId = intent.getStringExtra("cId");
        // Only states "2" and "3" go on to fill the form, set `validate` and build the picker
        // dialog; any other state returns here with all three left unset.
        if(state.equals("2")){
            etTitleModifycricle.setEnabled(false);
        }else if(state.equals("3")){
            etTitleModifycricle.setEnabled(true);
        }else{
            return;
        }
        String cricletitle = intent.getStringExtra("cricletitle");
        etTitleModifycricle.setText(cricletitle);
        String description = intent.getStringExtra("description");
        et_content_modifycricle.setText(description);
        String url = intent.getStringExtra("url");
        // The existing cover is loaded from the intent's URL and scaled to 220×220.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .override(220,220))
                .into(ivBackgroModifycricle);
        validate = intent.getStringExtra("validate");
        // A value other than "1" or "2" leaves the checkbox at the layout's default image.
        if(validate.equals("1")){
            ivStartModifycricle.setImageResource(R.drawable.checkbox_check);
        }else if(validate.equals("2")) {
            ivStartModifycricle.setImageResource(R.drawable.checkbox_normal);
        }
        // The dialog content is inflated once, and its three entries are wired here rather than
        // each time the dialog opens.
        view = View.inflate(this, R.layout.dialog_chosepic, null);
        cancle = (TextView) view.findViewById(R.id.cancle);
        tackPic = (TextView) view.findViewById(R.id.tackPic);
        openAlbum = (TextView) view.findViewById(R.id.openAlbmu);

        cancle.setOnClickListener(new ClickUtils.OnClickListener(){
            @Override
            public void onClick(View v, int which, int pos, int flag) {
                mDialog.cancel();
            }
        });
        // Closes the dialog first, then starts the capture; the picture comes back through
        // `onActivityResult` with `TACKPICTURE`.
        tackPic.setOnClickListener(new ClickUtils.OnClickListener(){
            @Override
            public void onClick(View v, int which, int pos, int flag) {
                mDialog.cancel();
                TackTpicUtils.tackPicture(ModifiyCricleActivty.this,TACKPICTURE);
            }
        });
        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                openAlbum();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backgro_modifycricle:
                takePhotoDialog();
                //隐藏软键盘
                hideSoftKeyboard();
                break;
            case R.id.iv_start_modifycricle:
                // Flips between "1" and "2" and swaps the icon to match; any other value is left
                // as it is.
                if(validate.equals("1")){
                    ivStartModifycricle.setImageResource(R.drawable.checkbox_normal);
                    validate = "2";
                }else if(validate.equals("2")) {
                    ivStartModifycricle.setImageResource(R.drawable.checkbox_check);
                    validate = "1";
                }
                break;
            case R.id.ll_back_layout:
                finish();
                //隐藏软键盘
                hideSoftKeyboard();
                break;
            case R.id.image_view_right:
                //完成
                Toast.makeText(mContext,state,Toast.LENGTH_SHORT).show();
                HashMap<String,String> map = new HashMap<>();
                // Both branches put the same six fields. For any other state the map stays empty
                // and the request is still sent.
                if(state.equals("2")){
                    map.put("cId",cId);
                    map.put("userId",AppState.getInstance().getUserId());
                    map.put("cTitle",etTitleModifycricle.getText().toString());
                    map.put("cDescription",et_content_modifycricle.getText().toString());
                    map.put("isValidate",validate);
                    map.put("cState",state);
                }else if(state.equals("3")){
                    map.put("cId",cId);
                    map.put("userId",AppState.getInstance().getUserId());
                    map.put("cTitle",etTitleModifycricle.getText().toString());
                    map.put("cDescription",et_content_modifycricle.getText().toString());
                    map.put("isValidate",validate);
                    map.put("cState",state);
                }
                // `files` holds at most one image and is empty when the user picked none, so the
                // request then carries only the form fields.
                OkHttpUtils.getInstance().postFile(Http.modiCricle(), map, files, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String t) {
                        try {
                            // A reply missing `message` or `code` throws `JSONException`, which is
                            // only printed; the screen stays open and the keyboard stays up.
                            JSONObject jsonObject = new JSONObject(t);
                            String msg = jsonObject.getString("message");

                            int code = jsonObject.getInt("code");
                            // 600 shows the server's message and keeps the screen open. 200 hands
                            // RESULT_OK with an empty intent back to the caller and finishes.
                            if(code == RESPON_CODE_FAILED){
                                Toast.makeText(ModifiyCricleActivty.this,msg,Toast.LENGTH_SHORT).show();
                            }else if(code == RESPON_CODE_SUCCESSED){
                                Intent intent = new Intent();
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                            //隐藏软键盘
                            hideSoftKeyboard();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport error leaves the screen unchanged and shows nothing.
                    @Override
                    public void onError(String e) {

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 显示选图dialog
     */
    private void takePhotoDialog() {
        // Built once with outside touches disabled, so only the dialog's own entries close it.
        if (mDialog==null){
            mDialog = new Dialog(ModifiyCricleActivty.this, R.style.mCustomDialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(view);

        }
        mDialog.show();
        // The width is reapplied every time the dialog is shown, after `show`.
        setWidth(mDialog);
    }

    /**
     * Stretches the dialog window to the full pixel width of the default display and leaves its
     * height unchanged.
     */
    public void setWidth(Dialog dialog) {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        //第一步：配置参数
        ImgSelConfig mConfig = new ImgSelConfig.Builder(ImageLoaderInstance.getInstance().loader) // 传入 ImageLoader 的实现
                .maxNum(1)
                .multiSelect(false)   //单选
                .btnBgColor(getResources().getColor(R.color.color2b2b2b))
                .btnTextColor(getResources().getColor(R.color.colorWhite))
                .statusBarColor(getResources().getColor(R.color.color2b2b2b))
                .backResId(R.drawable.back_white)
                .titleBgColor(getResources().getColor(R.color.color2b2b2b))
                .cropSize(1,1, 200, 200)    //裁剪
                .needCamera(false)
                .build();

        //第二步：打开图片选择器
        ImgSelActivity.startActivity(this, mConfig, OPENALBUM);
    }

    // 第三步：在Activity中的onActivityResult方法中获取返回的图片数据(注意：其数据为图片的path地址)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two results are handled: album picks matched by `OPENALBUM` with result code 2, and
        // camera captures matched by `TACKPICTURE` with RESULT_OK. Anything else is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports success with 2, not RESULT_OK. A null intent or an empty path list
        // skips the branch.
        if (requestCode == OPENALBUM && resultCode == 2 && data != null && data.getStringArrayListExtra("result").size() > 0) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Clearing first keeps `files` at a single image. If resizing throws, `files` stays
            // empty and no image is uploaded, while the preview below still shows the picked
            // picture.
            files.clear();
            try {
                // The upload uses the resized copy whose path `revitionImageSize` returns, while
                // the preview loads the original path.
                File processedPic = new File(PhotoUtils.revitionImageSize(pathList.get(0),this));
                files.add(processedPic);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Glide.with(this)
                    .load(new File(pathList.get(0)))
                    .apply(new RequestOptions().centerCrop().override(220,220))
                    .into(ivBackgroModifycricle);
        }else if(requestCode == TACKPICTURE && resultCode == RESULT_OK && data != null){
            // `SavePic(data)` is called once for the preview and again for the upload file; each
            // call's returned path is used separately.
            Glide.with(this)
                    .load(new File(TackTpicUtils.SavePic(data)))
                    .apply(new RequestOptions().override(220,220))
                    .into(ivBackgroModifycricle);
            // Replaces any earlier album pick, so the last image chosen by either route is the one
            // sent.
            files.clear();
            files.add(new File(TackTpicUtils.SavePic(data)));
        }
    }
}
