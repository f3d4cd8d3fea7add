/*
 * Lets the user replace their avatar. The right title image opens a dialog offering gallery or
 * camera, and PictureSelector returns a square-cropped image under request code 188.
 * onActivityResult previews that image and starts uploadAvator, which fetches an upload token,
 * sends the file through the shared UploadManager, and passes the stored key to upload. upload
 * saves the key in the profile and in the global user info. The progress dialog opened before this
 * chain is closed by the final save or by a failed token, upload or save step, and isUpdate makes
 * both exit paths report a result.
 */
package com.dalmelor.silknets.newproject.personal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.newproject.api.SetInfoApi;
import com.dalmelor.silknets.newproject.widget.ChosePhotoDialog;
import com.dalmelor.silknets.personal.bean.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.senab.photoview.PhotoView;

public class SetInfoAvatarActivity extends BaseActivity {

    @Bind(R.id.title_left_img)
    ImageView titleLeftImg;
    @Bind(R.id.title_right_img)
    ImageView titleRightImg;
    @Bind(R.id.set_info_avatar_iv)
    PhotoView setInfoAvatarIv;
    /**
     * Created in initComp; its callback turns the user's choice into a gallery or camera pick.
     */
    private ChosePhotoDialog chosePhotoDialog;
    /**
     * Collects the profile-save subscriptions made by upload.
     */
    private CompositeSubscription compositeSubscription;
    private SetInfoApi setInfoApi;
    /**
     * Built once in initComp with the chunked-upload configuration and reused for every upload.
     */
    private UploadManager uploadManager;
    /**
     * Set only after the profile save returns user info; once true, the back arrow and the back
     * key both set the result intent before finishing.
     */
    private boolean isUpdate = false;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_set_info_avatar;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.black));
        // The current avatar is loaded only for a logged-in user; otherwise nothing is loaded into
        // the view here.
        if(GlobalVariable.isLogined()) {
            GlideUtils.getInstance(this).loadUserAvatorImage(GlobalVariable.getUserInfo().getIconUrl(), setInfoAvatarIv);
        }

        setInfoApi = new SetInfoApi();
        compositeSubscription = new CompositeSubscription();
        chosePhotoDialog = ChosePhotoDialog.builder(this);
        // Any choice type other than the two handled here does nothing.
        chosePhotoDialog.setCallBack(new ChosePhotoDialog.ChoseCallBack() {
            @Override
            public void onCall(int choseType) {
                if (choseType == ChosePhotoDialog.CHOSE_PHOTO) {
                    onChosePhoto();
                } else if (choseType == ChosePhotoDialog.TAKE_PHOTO) {
                    onTakePhoto();
                }
            }
        });

        // With these sizes a file up to 512 KB goes in one request, while a 1 MB image exceeds the
        // threshold and is sent as four 256 KB chunks.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  //分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，10秒
                .responseTimeout(60) // 服务器响应超时，60秒
                .recorder(null)  // recorder分片上传时，已上传片记录器
                .recorder(null, null)  // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(Zone.zone2) // 设置上传区域
                .build();
        uploadManager = new UploadManager(config);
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
    @OnClick({R.id.title_left_img, R.id.title_right_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                // After a saved avatar, an intent with the SetInfoContent extra is set as the
                // result, as in onBackPressed; otherwise the screen finishes with no result.
                if (isUpdate) {
                    Intent intent = new Intent();
                    intent.putExtra("SetInfoContent", "121");
                    setResult(0, intent);
                }
                finish();
                break;
            case R.id.title_right_img:
                //设置头像
                chosePhotoDialog.showDialog();
                break;
            default:
                break;
        }
    }

    //-------------图片选择--------------------
    private void onChosePhoto() {
        // Picks one image with no camera tile and a draggable square crop; request code 188 must
        // match the case in onActivityResult.
        PictureSelector.create(SetInfoAvatarActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .withAspectRatio(1, 1)// 截图的比例
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .forResult(188);
    }

    /**
     * Uses the same square crop and request code as the gallery path, so onActivityResult handles
     * both results alike.
     */
    private void onTakePhoto() {
        //拍照
        PictureSelector.create(SetInfoAvatarActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, and the avatar
        // stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first item is used; with a null or empty list nothing happens and
                    // no progress dialog is shown.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        LocalMedia localMedia = images.get(0);
                        String imagePath = "";
                        // The compressed file is preferred, then the cropped file, then the
                        // original; a cropped but uncompressed pick uploads the cut path, since
                        // both pickers enable crop.
                        if (localMedia.isCompressed()) {
                            imagePath = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            imagePath = localMedia.getCutPath();
                        } else {
                            imagePath = localMedia.getPath();
                        }
                        Log.e("//", "onActivityResult: " + imagePath);
                        // The local file is previewed before the upload starts, so the new avatar
                        // shows while the network steps are still pending.
                        if (!StringUtils.isEmpty(imagePath)) {
                            DialogUtil.showProgess(this);
                            GlideUtils.getInstance(this).loadUserAvatorImage(imagePath, setInfoAvatarIv);
                            uploadAvator(imagePath);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadAvator(final String imagePath) {
        // The token request runs on a new thread and its callbacks on the main thread, so the
        // toasts and dialog calls below run on the UI thread.
        setInfoApi.getQNToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SetInfoAvatarActivity.this, "头像更新失败,请稍后重试!", Toast.LENGTH_SHORT).show();
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(String token) {
                        Log.e("//", "onNext: ");
                        // The object key is built from the current milliseconds; a time of 123456
                        // gives Android_123456.jpg.
                        String jpegKey = "Android_" + System.currentTimeMillis() + ".jpg";
                        // An empty token skips the upload and shows the same failure toast as a
                        // network error.
                        if (!StringUtils.isEmpty(token)) {
                            uploadManager.put(imagePath, jpegKey, token,
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            // On success the key is read back from the response
                                            // JSON rather than reusing jpegKey, and only a
                                            // non-empty key goes on to the profile save.
                                            if (info.isOK()) {
                                                try {
                                                    String qiniuKey = res.getString("key");
                                                    Log.e("//", "complete: " + qiniuKey);

                                                    if (!StringUtils.isEmpty(qiniuKey)) {
                                                        upload(qiniuKey);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Toast.makeText(SetInfoAvatarActivity.this, "头像更新失败,请稍后重试!", Toast.LENGTH_SHORT).show();
                                                DialogUtil.dismissProgess();
                                            }
                                        }
                                    }, new UploadOptions(null, null, false,
                                            new UpProgressHandler() {
                                                @Override
                                                public void progress(String key, double percent) {
                                                    Log.e("//", "progress: key=" + key + "//percent=" + percent);
                                                }
                                            }, null));
                        } else {
                            Toast.makeText(SetInfoAvatarActivity.this, "头像更新失败,请稍后重试!", Toast.LENGTH_SHORT).show();
                            DialogUtil.dismissProgess();
                        }
                    }
                });
    }

    /**
     * Saves the uploaded key as the new avatar by calling updateUserInfoDatas with type 2; the
     * subscription is kept in compositeSubscription.
     */
    private void upload(String avatarKey) {
        Subscription sub = setInfoApi.updateUserInfoDatas(avatarKey, 2).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SetInfoAvatarActivity.this, "头像更新失败,请稍后重试!", Toast.LENGTH_SHORT).show();
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        Log.e("//", "onNext: ");
                        DialogUtil.dismissProgess();
                        // With null user info the dialog closes, but nothing is stored and
                        // isUpdate keeps its value.
                        if (userInfo != null) {
                            isUpdate = true;
                            //保存用户信息
                            GlobalVariable.getUserInfo().setIconUrl(userInfo.iconUrl);
                            GlobalVariable.saveUserInfo(SetInfoAvatarActivity.this, GlobalVariable.getUserInfo());
                            Toast.makeText(SetInfoAvatarActivity.this, "信息更新成功！", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

        compositeSubscription.add(sub);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the left title image: after a save it sets the result intent and finishes;
        // otherwise the default back handling runs.
        if (isUpdate) {
            Intent intent = new Intent();
            intent.putExtra("SetInfoContent", "121");
            setResult(0, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
