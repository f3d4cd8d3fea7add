/*
 * Screen for publishing a video. The user picks one video, which is shown as a thumbnail and
 * timed, then uploaded with a cancellable progress bar once getToken receives a token. On send,
 * whatever movPicIv currently draws is rendered to PNG and uploaded as the cover. Both resulting
 * URLs then go to uploadMvPresenter.upLoadMv, together with the name, label id, description and
 * duration. The fields token, videoUrl, videoTime, mvId, isSuccess and isCalcel carry state
 * between these asynchronous callbacks. The send button is enabled only when the name and
 * description are non-empty, the agreement box is checked, a label has been chosen, a video is
 * selected and its upload succeeded.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obbero.tools.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.presenter.MvCodePresenterImpl;
import com.dalmelor.silknets.jlkf.mine.presenter.MvCodePresfenter;
import com.dalmelor.silknets.jlkf.mine.presenter.UploadMvPresenter;
import com.dalmelor.silknets.jlkf.mine.presenter.UploadMvPresenterImpl;
import com.dalmelor.silknets.jlkf.mine.views.MvCodeView;
import com.dalmelor.silknets.jlkf.mine.views.UploadMvModelView;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The overridden view callbacks are getToken, showLoadFailMsg and uploadSuccess.
 */
public class SendMvActivity extends BaseActivity implements MvCodeView, UploadMvModelView{

    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.mv_send_pic_iv)
    ImageView movPicIv;
    @Bind(R.id.mv_send_pic_tv)
    TextView picTv;
    @Bind(R.id.mv_send_upload_pb)
    ProgressBar uploadPb;
    @Bind(R.id.mv_send_cancle_iv)
    ImageView cancleIv;
    @Bind(R.id.mv_send_name_et)
    EditText nameEt;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.mv_send_lab_tv)
    TextView labTv;
    @Bind(R.id.mv_content_et)
    EditText contentEt;
    @Bind(R.id.mv_send_word_tv)
    TextView wordTv;
    @Bind(R.id.agree_cbx)
    CheckBox agreeCbx;
    @Bind(R.id.recharge_agreement_tv)
    TextView agreeTv;
    @Bind(R.id.recharge_btn)
    Button sendBtn;

    /**
     * Replaced as a whole by each picker result. Every send-button check requires at least one
     * entry, and only index 0 is ever used.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    private MvCodePresfenter mvCodePresfenter;
    private UploadMvPresenter uploadMvPresenter;

    /**
     * The same token authorises both the video upload in getToken and the later cover upload on
     * send.
     */
    private String token;
    /**
     * Duration string from getRingDuring, passed through unchanged to upLoadMv.
     */
    private String videoTime;
     /**
      * Stays 0 until LabelActivity returns a result; it is sent to that screen and to upLoadMv as
      * text.
      */
     private int mvId;
    /**
     * Assigned after every video upload callback, whether or not it succeeded; send still depends
     * on isSuccess.
     */
    private String videoUrl;

    /**
     * Prefix that is joined with an upload key to form a public URL: a key "12345" yields
     * qiniuHead + "12345".
     */
    private final String qiniuHead = "http://video.example/";

    /**
     * isCalcel is polled by the Qiniu cancellation signal during the video upload; isSuccess turns
     * true once that upload's callback reports success.
     */
    private boolean isCalcel, isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mv);
        ButterKnife.bind(this);

        // Views are bound before initView and initEvent use them; the presenters are created last,
        // before any user action can need them.
        initView();
        initEvent();
        initdata();
    }

    private void initdata() {
        mvCodePresfenter = new MvCodePresenterImpl(this);
        uploadMvPresenter = new UploadMvPresenterImpl(this);
    }

    private void initEvent() {

        // 设置同意事件
        agreeCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!TextUtils.isEmpty(nameEt.getText().toString()) && !TextUtils.isEmpty(contentEt.getText()
                            .toString()) && !TextUtils.equals("添加标签", labTv.getText()) && selectMedia.size() > 0 && isSuccess) {
                        sendBtn.setEnabled(true);
                    }
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });
        // 添加文本变化事件
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the name always disables send; a non-empty name re-runs the full check.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(contentEt.getText().toString()) && agreeCbx.isChecked() && !TextUtils
                            .equals("添加标签", labTv.getText()) && selectMedia.size() > 0 && isSuccess) {
                        sendBtn.setEnabled(true);
                    }
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });
        // 添加文本变化事件
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50, e.g. 12 characters display "12/50"; the
                // watcher itself does not cap the input.
                wordTv.setText(s.length() + "/50");
                if (!TextUtils.isEmpty(s.toString())) {
                    LogUtils.e(!TextUtils.isEmpty(nameEt.getText().toString()));
                    LogUtils.e(agreeCbx.isSelected());
                    LogUtils.e(!TextUtils.equals("添加标签", labTv.getText()));
                    LogUtils.e(selectMedia.size() > 0);
                    LogUtils.e(isSuccess);
                    if (!TextUtils.isEmpty(nameEt.getText().toString()) && agreeCbx.isChecked() && !TextUtils
                            .equals("添加标签", labTv.getText()) && selectMedia.size() > 0 &&
                            isSuccess) {
                        sendBtn.setEnabled(true);
                    }
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.recharge_btn, R.id.mv_send_pic_tv, R.id.mv_send_cancle_iv, R.id.mv_send_lab_tv, R
            .id.recharge_agreement_tv})
    public void itemClick(View view) {
        // Five ids reach this method, matching the @OnClick list and the listeners set up in the
        // binder.
        switch (view.getId()) {
            case R.id.recharge_agreement_tv:
                // 跳转上传协议界面
                openActivity_(UploadTipsActivity.class);

                break;
            case R.id.recharge_btn:
                // 上传封面后调用网络请求
                movPicIv.setDrawingCacheEnabled(true);
                Bitmap obmp = Bitmap.createBitmap(movPicIv.getDrawingCache());
                movPicIv.setDrawingCacheEnabled(true);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();//创建一个字节数组输出流
                // PNG is lossless, so the quality argument has no effect here.
                obmp.compress(Bitmap.CompressFormat.PNG, 100, baos);//设置位图的压缩格式，质量为100%，并放入字节数组输出流中

                byte[] bitmapBytes = baos.toByteArray();//将字节数组输出流转化为字节数组byte[]

                // Uses the same zone configuration as the video upload.
                Configuration configs = new Configuration.Builder().zone(Zone.zone1).build();
                UploadManager uploadManager = new UploadManager(configs);
                // The upload time in milliseconds becomes the object key and, through qiniuHead,
                // the cover URL.
                String key = System.currentTimeMillis() + "";
                // Loading is cleared by uploadSuccess, or below if the cover upload fails.
                setLoading(true);
                // Relies on the token stored by getToken; with no options, this upload has no
                // progress bar and cannot be cancelled.
                uploadManager.put(bitmapBytes, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            // Argument order is name, mvId, video URL, cover URL, description,
                            // duration; loading stays on until uploadSuccess or showLoadFailMsg is
                            // reached.
                            uploadMvPresenter.upLoadMv(nameEt.getText().toString(), mvId + "", videoUrl,
                                    qiniuHead + key, contentEt.getText().toString(), videoTime + "");
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            // Loading must be cleared here because the presenter is never called
                            // on this path.
                            setLoading(false);
                            showLoadFailMsg(info.error);
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);

                break;
            case R.id.mv_send_pic_tv:
                // Resets the flag so that an earlier cancel cannot abort the upload of the next
                // pick.
                isCalcel = false;
                // Request code 188 is handled in onActivityResult; one video only, with recording
                // capped at 60 seconds.
                PictureSelector.create(SendMvActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)// 最大图片选择数量
                        .previewVideo(true)// 是否可预览视频
                        .videoQuality(1)// 视频录制质量 0 or 1
                        .recordVideoSecond(60)
                        .forResult(188);

                break;
            case R.id.mv_send_cancle_iv:
                // The running upload polls this flag through its UpCancellationSignal. The
                // progress views are restored immediately instead of waiting for the completion
                // callback.
                isCalcel = true;
                uploadPb.setVisibility(View.GONE);
                cancleIv.setVisibility(View.GONE);
                picTv.setVisibility(View.VISIBLE);
                break;
            case R.id.mv_send_lab_tv:
                // Passes the current mvId in; the chosen label comes back under request code 1001.
                Intent intent = new Intent(this, LabelActivity.class);
                intent.putExtra("mvId",mvId);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    /**
     * 获取视频时长
     */

    public static String getRingDuring(String path) {
        // Returns the metadata duration (milliseconds for METADATA_KEY_DURATION) as a string. If
        // setDataSource or extraction throws, it returns null.
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {

        } finally {
            // release() declares IOException on current SDKs
            try { mmr.release(); } catch (java.io.IOException e) { }
        }
        LogUtils.e("log", "duration " + duration);
        return duration;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes act only on RESULT_OK, so backing out of the picker or the label
        // screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectMedia = PictureSelector.obtainMultipleResult(data);

                    if (selectMedia.size() > 0) {

                        // 图片、视频、音频选择结果回调

                        Glide
                                .with(mContext)
                                .load(selectMedia.get(0).getPath())
                                .thumbnail(0.5f)
                                .into(movPicIv);
                        // If no duration can be read, videoTime is null and is later sent as the
                        // text "null".
                        videoTime = getRingDuring(selectMedia.get(0).getPath());
                        // Requests the code whose token arrives in getToken, which starts the
                        // video upload.
                        mvCodePresfenter.getMvCode();


                    }

                    break;
                case 1001:
                    if (resultCode == RESULT_OK) {
                        // 在这里获取到数据
                        String lab = data.getStringExtra("lab");
                        // Falls back to 1 if LabelActivity returned no mvId extra.
                        mvId = data.getIntExtra("mvId",1);
                        labTv.setText(lab);
                        // The label is now set, so the full condition set is checked again.
                        if (!TextUtils.isEmpty(nameEt.getText().toString()) && !TextUtils.isEmpty(contentEt.getText()
                                .toString()) && agreeCbx.isChecked() && !TextUtils.equals("添加标签", labTv.getText())
                                && selectMedia.size() > 0 && isSuccess) {
                            sendBtn.setEnabled(true);
                        }
                    }
                    break;
            }
        }
    }

    private void initView() {
        supportTitle(true);
        title.setTitleText("上传视频");
        title.setLeftImage(R.mipmap.back1);

        ButterKnife.bind(this);
        setTopBar(getResources().getColor(R.color.colorTopBar));
    }


    /**
     * Uses plain startActivity, so the RESULT_OK set in uploadSuccess reaches only callers that
     * start this screen for a result.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SendMvActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getToken(String token) {
        this.token = token;
        // Cleared first so that send stays disabled while a new upload runs, even if an earlier
        // one had succeeded.
        isSuccess = false;
        uploadPb.setVisibility(View.VISIBLE);
        cancleIv.setVisibility(View.VISIBLE);
        picTv.setVisibility(View.GONE);
        Configuration config = new Configuration.Builder().zone(Zone.zone1).build();
        UploadManager uploadManager = new UploadManager(config);
        String key = System.currentTimeMillis() + "";
        // Uploads the file path of the first selected video under a millisecond-based key.
        uploadManager.put(selectMedia.get(0).getPath(), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Progress views are hidden on every outcome, including failure and cancellation.
                uploadPb.setVisibility(View.GONE);
                cancleIv.setVisibility(View.GONE);
                picTv.setVisibility(View.VISIBLE);
                // True only when the video upload succeeded, so a failed or cancelled upload keeps
                // the send button disabled.
                isSuccess = info.isOK();
                if (isSuccess && !TextUtils.isEmpty(contentEt.getText().toString()) && agreeCbx.isChecked() && !TextUtils
                        .equals("添加标签", labTv.getText()) && selectMedia.size() > 0 && !TextUtils.isEmpty
                        (nameEt.getText().toString())) {
                    sendBtn.setEnabled(true);
                }else {
                    sendBtn.setEnabled(false);
                }
                // With the same key scheme as the cover, the video URL is qiniuHead plus this
                // upload's key.
                videoUrl = qiniuHead + key;
                LogUtils.e("qiniu" + videoUrl);
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                } else {
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        com.dalmelor.silknets.common.utils.LogUtils.e("qiniu", key + ": " + percent);
                        // percent runs from 0 to 1 and is scaled to the bar's 0 to 100, e.g. 0.42
                        // becomes 42.
                        uploadPb.setProgress((int) (100 * percent));
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Turns true once mv_send_cancle_iv is clicked, which aborts this upload.
                return isCalcel;
            }
        }));

    }

    @Override
    public void showLoadFailMsg(String content) {
        // Also shown when the cover upload fails on send.
        showDialogs(content);
    }

    @Override
    public void uploadSuccess() {
        // Returns RESULT_OK with an empty intent and clears the loading state set on send before
        // closing the screen.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        setLoading(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
