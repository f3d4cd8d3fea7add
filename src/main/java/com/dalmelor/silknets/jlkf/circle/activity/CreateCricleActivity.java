/*
 * Lets the user enter a title, a description and a picture for a new circle, mark it public or
 * private, and submit it. Both text watchers and the picture result call setCanEnter, which
 * enables the submit label only while a file is chosen and both texts are non-empty. The picture
 * comes from a dialog offering the camera or the album, and onActivityResult loads it into the
 * preview and replaces files with it. Submitting passes the user id, both texts, validate and
 * files to CircleController, then reads the reply's code to finish with RESULT_OK or to show the
 * message.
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
import com.dalmelor.silknets.jlkf.circle.beans.CreateCricleBean;
import com.dalmelor.silknets.jlkf.circle.controller.CircleController;
import com.dalmelor.silknets.jlkf.circle.widget.RoundAngleImageView;
import com.dalmelor.silknets.jlkf.mine.utils.ImageLoaderInstance;
import com.dalmelor.silknets.jlkf.mine.utils.TackTpicUtils;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateCricleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Reply codes compared in createCircle: 200 finishes the screen and 600 shows the server's
     * message. Any other code only hides the keyboard.
     */
    private static final int RESPON_CODE_FAILED = 600;
    private static final int RESPON_CODE_SUCCESSED = 200;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.image_view_left)
    ImageView imageViewLeft;
    @Bind(R.id.text_view_center)
    TextView textViewCenter;
    /**
     * Declared as a TextView: it shows the submit text, and its colour shows whether submitting is
     * enabled.
     */
    @Bind(R.id.image_view_right)
    TextView imageViewRight;
    @Bind(R.id.et_title_createcricle)
    EditText etTitleCreatecricle;
    @Bind(R.id.et_circle_content)
    EditText etCircleContent;
    @Bind(R.id.iv_backgro_createcricle)
    RoundAngleImageView ivBackgroCreatecricle;//圈子图片
    @Bind(R.id.tv_private_circlemodify)
    TextView tvPrivateCirclemodify;
    @Bind(R.id.iv_start_createcricle)
    ImageView ivStartCreatecricle;
    @Bind(R.id.activity_create_cricle)
    LinearLayout activityCreateCricle;
    /**
     * Content view of the picture-source dialog, inflated once in initView and reused each time
     * takePhotoDialog runs.
     */
    private View view;
    private TextView cancle, tackPic, openAlbum;
    /**
     * Request codes that onActivityResult matches to tell camera results (TACKPICTURE) from album
     * results (OPENALBUM).
     */
    private static final int TACKPICTURE = 1221;
    private static final int SIGNATURE = 1233;
    private static final int OPENALBUM = 1212;
    /**
     * Created lazily on first show, so the dialog buttons' handlers in initView only run once it
     * exists.
     */
    private Dialog mDialog;
    /**
     * Toggled between "2" and "1" by the checkbox and sent unchanged by createCircle.
     */
    private String validate = "2";   //是否私有  2为公有，1为私有
    /**
     * Holds at most one picture, because each result clears the list before adding. setCanEnter
     * treats a non-empty list as a chosen image.
     */
    List<File> files=new ArrayList<>();
    private String title;
    private String content;
    /**
     * Set once an image result arrives and never reset; the submit click requires it as well as
     * both texts.
     */
    private boolean isAdd=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cricle);
        // Must run before initView and initEvent, which both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();

    }

    private void initEvent() {
        ivBackgroCreatecricle.setOnClickListener(this);
        imageViewLeft.setOnClickListener(this);
        ivStartCreatecricle.setOnClickListener(this);
        etTitleCreatecricle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps title in step with the field, for setCanEnter and for the submit check in
                // onClick.
                title = etTitleCreatecricle.getText().toString();
                setCanEnter();
            }
        });

        etCircleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                content=etCircleContent.getText().toString();
                setCanEnter();

            }
        });
    }

    /**
     * Example: one file, title "a" and empty content give the grey colour and remove the click
     * listener, so tapping the label does nothing. Typing any content then makes this activity the
     * listener again.
     */
    private void setCanEnter() {
        if (files.size() > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            imageViewRight.setTextColor(Color.parseColor("#603d1f"));
            imageViewRight.setOnClickListener(CreateCricleActivity.this);

        } else {
            imageViewRight.setTextColor(Color.parseColor("#a5a5a5"));
            imageViewRight.setOnClickListener(null);
        }
    }

    private void initView() {
        setTopBar(R.color.colorPurple);
        textViewCenter.setText("添加圈子");
        imageViewRight.setText("提交");
        // The dialog's three buttons are found in this detached view, and each one closes the
        // dialog before acting.
        view = View.inflate(this, R.layout.dialog_chosepic, null);
        cancle = ((TextView) view.findViewById(R.id.cancle));
        tackPic = ((TextView) view.findViewById(R.id.tackPic));
        openAlbum = ((TextView) view.findViewById(R.id.openAlbmu));
        cancle.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                mDialog.cancel();
            }
        });

        tackPic.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                mDialog.cancel();
                // The photo comes back to onActivityResult under TACKPICTURE.
                TackTpicUtils.tackPicture(CreateCricleActivity.this, TACKPICTURE);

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
        switch (v.getId()) {
            case R.id.image_view_right://提交


                // Reached only while setCanEnter has attached the listener, yet isAdd and both
                // texts are checked again. If any check fails, the label turns grey and a toast
                // says the content cannot be empty.
                if (isAdd==true&&!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(content)){
                    createCircle();
                }else {
                    imageViewRight.setTextColor(Color.parseColor("#a5a5a5"));
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();

                }


                break;
            case R.id.iv_backgro_createcricle://背景图片

                // Shows the picture-source dialog and hides the soft keyboard.
                takePhotoDialog();
                hideSoftKeyboard();
                break;
            case R.id.image_view_left:
                finish();
                hideSoftKeyboard();
                break;
            case R.id.iv_start_createcricle:// 公开或私有

                // Example: starting at "2", a tap shows the checked box and sets "1"; a second tap
                // restores the normal box and "2". Any other value would leave both unchanged.
                if (validate.equals("1")) {
                    ivStartCreatecricle.setImageResource(R.drawable.checkbox_normal);
                    validate = "2";
                } else if (validate.equals("2")) {
                    ivStartCreatecricle.setImageResource(R.drawable.checkbox_check);
                    validate = "1";
                }


                break;

            default:
                break;

        }
    }

    private void createCircle() {
        // Reads the text fields directly rather than title and content; files holds the single
        // chosen picture.
        CircleController.getInstance().createCircle(AppState.getInstance().getUserId(), etTitleCreatecricle.getText().toString(),
                etCircleContent.getText().toString(), validate, files, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String t) {
                        // The reply text is parsed into CreateCricleBean, and its code decides the
                        // outcome.
                        CreateCricleBean createCricleBean = GsonUtils.GsonToBean(t, CreateCricleBean.class);

                        int code = createCricleBean.getCode();
                        String message = createCricleBean.getMessage();
                        if (code == RESPON_CODE_SUCCESSED) {
                            Intent intent = new Intent();
                            intent.putExtra("data", "commit success");
                            // RESULT_OK with the "data" extra tells the calling screen that the
                            // circle was submitted. The toast about review within three working
                            // days runs after finish has been requested.
                            setResult(RESULT_OK, intent);
                            finish();
                            toast("提交成功，我们将在3个工作日完成审核，请耐心等待！");
                        } else if (code == RESPON_CODE_FAILED) {
                            toast(message);
                        }
                        hideSoftKeyboard();

                    }

                    @Override
                    public void onError(String errorCode) {
                        hideSoftKeyboard();
                        toast("创建圈子失败");


                    }
                });
    }


    private void takePhotoDialog() {
        // Built once and then reused. Touching outside does not dismiss it, so only its own
        // buttons close it.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.mCustomDialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(view);
        }
        // setWidth runs after show and stretches the dialog's window to the full display width.
        mDialog.show();
        setWidth(mDialog);
    }

    /**
     * 设置dialog的宽度
     *
     * @param dialog
     */
    public void setWidth(Dialog dialog) {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Allows a single image with no multi-select, cropped square at a 1:1 aspect with 200 by
        // 200 output. The picker's own camera entry is turned off because the dialog already
        // offers the camera.
        ImgSelConfig mConfig = new ImgSelConfig.Builder(ImageLoaderInstance.getInstance().loader)
                .maxNum(1)
                .multiSelect(false)
                .btnBgColor(getResources().getColor(R.color.color2b2b2b))
                .btnTextColor(getResources().getColor(R.color.colorWhite))
                .statusBarColor(getResources().getColor(R.color.color2b2b2b))
                .backResId(R.drawable.back_white)
                .titleBgColor(getResources().getColor(R.color.color2b2b2b))
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .build();

        ImgSelActivity.startActivity(CreateCricleActivity.this, mConfig, OPENALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album results are accepted only with result code 2, not RESULT_OK, and only with a
        // non-empty "result" list.
        if (requestCode == OPENALBUM && resultCode == 2 && data != null) {
            if (data.getStringArrayListExtra("result").size()>0){
                isAdd=true;

            List<String> stringArrayListExtra = data.getStringArrayListExtra("result");
            RequestOptions options = new RequestOptions();
            // The preview is scaled to 220 by 220 and centre-cropped. The uploaded file is a
            // separate resized copy made by PhotoUtils.revitionImageSize.
            options.override(220, 220);
            options.centerCrop();
            Glide.with(this)
                    .load(new File(stringArrayListExtra.get(0)))
                    .apply(options)
                    .into(ivBackgroCreatecricle);
            // Cleared so that a new pick replaces the old one. If resizing throws IOException, the
            // list stays empty and setCanEnter is skipped.
            files.clear();
            try {
                files.add(new File(PhotoUtils.revitionImageSize(stringArrayListExtra.get(0), this)));
                setCanEnter();

            } catch (IOException e) {
                e.printStackTrace();
            }
            }

        } else if (requestCode == TACKPICTURE && resultCode == RESULT_OK && data != null) {
            // Camera path: SavePic(data) is called twice, once for the preview and once for the
            // file added to files.
            isAdd=true;
            Glide.with(this)
                    .load(new File(TackTpicUtils.SavePic(data)))
                    .apply(new RequestOptions().override(220, 220))
                    .into(ivBackgroCreatecricle);
            files.clear();
            files.add(new File(TackTpicUtils.SavePic(data)));
            setCanEnter();
        }
    }

}
