/*
 * Screen for writing a circle topic: a title field and a rich editor that mixes text blocks with
 * up to nine images, published through a presenter. On submit, the editor content is split into
 * image entries, which keep their block positions, and text entries. Images are uploaded one at a
 * time; each success swaps the local path for the returned URL and starts the next upload, and
 * after the last one the whole topic is serialised with Gson and published. Without images the
 * topic is published at once. Presenter callbacks close the screen on success or clear the upload
 * state on failure, so a later submit starts over.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.beans.HuaTiBeen;
import com.dalmelor.silknets.jlkf.circle.beans.HuatiContentBeen;
import com.dalmelor.silknets.jlkf.circle.beans.ImageRequestBeen;
import com.dalmelor.silknets.jlkf.circle.beans.PublishTackBeen;
import com.dalmelor.silknets.jlkf.circle.contact.PublishiContact;
import com.dalmelor.silknets.jlkf.circle.presenter.PublishDetPresenter;
import com.dalmelor.silknets.jlkf.circle.utils.StatusBarUtil;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.circle.widget.RichTextEditor;
import com.dalmelor.silknets.jlkf.mine.utils.CloseSofteKeyBoard;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 写话题
 */
public class PublishTitleActivity extends BaseActivity implements PublishiContact.PublishView,RichTextEditor.ImageAddListener,TextWatcher {
    private static final String TAG = "PublishTitleActivity";

    /**
     * The request codes let onActivityResult tell a camera capture from a gallery pick.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 1022; // 拍照
    private static final int REQUEST_CODE_PICK_IMAGE = 1023; // 本地选择图片
    /**
     * Camera photos are written to the DCIM/Camera folder on external storage, which openCamera
     * creates when needed.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");

    @Bind(R.id.image_view_right)
    TextView imageViewRight;
    @Bind(R.id.re_title_pubtitle)
    RelativeLayout reTitlePubtitle;
    @Bind(R.id.et_title_pubtitle)
    EditText etTitlePubtitle;
    @Bind(R.id.li_title_pubtitle)
    LinearLayout liTitlePubtitle;
    @Bind(R.id.et_content_pubtitle)
    RichTextEditor etContentPubtitle;
    @Bind(R.id.iv_keybro_pubtitle)
    ImageView ivKeybroPubtitle;
    @Bind(R.id.iv_camera_pubtitle)
    ImageView ivCameraPubtitle;
    @Bind(R.id.iv_pic_pubtitle)
    ImageView ivPicPubtitle;
    @Bind(R.id.activity_publish_title)
    RelativeLayout activityPublishTitle;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    /**
     * Assigned only through setPresenter. Every upload and publish call goes through it, so it
     * must be set before submit is clicked.
     */
    private PublishiContact.PublishPresenter mPresenter;
    /**
     * Set by openCamera before the capture starts and read back on a successful result, because
     * the camera app writes to this file instead of returning the image.
     */
    private File mCurrentPhotoFile;// 照相机拍照得到的图片
    /**
     * Holds the image blocks of the last submit, each with its index in mList, so an uploaded URL
     * can be written back to the right block.
     */
    private List<PublishTackBeen> mTackList = new ArrayList<>();
    private List<RichTextEditor.EditData> mList = new ArrayList<>();
    /**
     * Index into mTackList of the image currently uploading; the failure handlers reset it to 0.
     */
    int uploadIndex = 0;//上传索引
    /**
     * Counts the images in the editor through the add and remove callbacks; reaching 9 turns
     * canPickPic off.
     */
    private int imageNum = 0;
    private boolean canPickPic = true;
    private String content;
    /**
     * Mirrors the title field after each edit, including an empty string, which submit then
     * rejects.
     */
    private String content1;//记录当前标题
    private String title;
    private String title1;
    private String circleId;

    private List<String> mTitleList = new ArrayList<>();//每条内容文字集
    /**
     * Filled in upload order, so entry 0 is the URL of the first image block; that entry is passed
     * as the last publish argument.
     */
    private List<String> imageUrl = new ArrayList<>();//已上传图片地址集
    boolean mHasEditContent = false;

    public PublishTitleActivity()
    {
        // The presenter is built here with this view; mPresenter itself is set only when
        // setPresenter is called.
        new PublishDetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_title);
        // Binding must come before initEvent. Views are null until bound, and initEvent's
        // listeners on the picture, camera and submit views replace the bound ones because a view
        // holds only one click listener.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // The cid extra is sent with every publish call as the circle ID; it is null if the caller
        // omitted it.
        circleId = getIntent().getStringExtra("cid");
        Log.d(TAG,"onCreate: " + circleId);
    }

    private void initEvent(){
        etContentPubtitle.setImageAddListener(this);
        // Submit starts disabled and dimmed; the title watcher below enables it once the title has
        // text.
        imageViewRight.setEnabled(false);
        imageViewRight.setAlpha(0.3f);
        View.OnClickListener btnListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //图片最多9张
                if (canPickPic){
                    etContentPubtitle.hideKeyBoard();
                    if(v.getId() == ivPicPubtitle.getId()){ // 本地图库

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);

                    }else if(v.getId() == ivCameraPubtitle.getId()){ // 照相机
                        openCamera();

                    }else if(v.getId() == imageViewRight.getId()){ // 完成发布

                    }
                }else {
                    // With nine images already in the editor, both picture buttons only show this
                    // toast until an image is removed.
                    ToastUtil.getInstance(PublishTitleActivity.this).shortToast("最多可上传9张");
                }
            }
        };
        ivPicPubtitle.setOnClickListener(btnListener);
        ivCameraPubtitle.setOnClickListener(btnListener);
        etTitlePubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //判断是否为空，不为空即可提交，否则不可提交
                if (!TextUtils.isEmpty(editable.toString())) {
                    imageViewRight.setAlpha(1.0f);
                    imageViewRight.setEnabled(true);
                } else {
                    imageViewRight.setAlpha(0.3f);
                    imageViewRight.setEnabled(false);
                }
                content1 = etTitlePubtitle.getText().toString();
            }
        });
        imageViewRight.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                //保存发表的内容数据
                mList = etContentPubtitle.buildEditData();
                mTackList.clear();
                mTitleList.clear();
                // Example: the blocks [text, image, text] give mTackList one entry at position 1
                // and give mTitleList two strings.
                for (int i = 0; i < mList.size(); i++){
                    if (!TextUtils.isEmpty(mList.get(i).getImagePath())) {
                        PublishTackBeen mBeen = new PublishTackBeen();
                        mBeen.setPosition(i);
                        mBeen.setImagePath(mList.get(i).getImagePath());
                        mTackList.add(mBeen);
                    }
                    if (!TextUtils.isEmpty(mList.get(i).getInputStr())) {
                        mTitleList.add(mList.get(i).getInputStr());
                        mHasEditContent = true;
                    }
                }
                if (!mHasEditContent){
                    Toast.makeText(PublishTitleActivity.this,"话题内容不能为空",Toast.LENGTH_SHORT).show();

                }else {
                    if (!TextUtils.isEmpty(content1)) {
                        if (mTackList != null && mTackList.size() > 0) {
                            // The upload starts at uploadIndex, which is 0 on a first attempt and
                            // after any failure; uploadImageSuccess chains the rest.
                            upLoadPic(mTackList.get(uploadIndex).getImagePath());
                            imageViewRight.setAlpha(0.3f);
                            imageViewRight.setEnabled(false);
                        } else if (mTitleList != null && mTitleList.size() > 0) {
                            new CloseSofteKeyBoard().colseKeyBoard(PublishTitleActivity.this, PublishTitleActivity.this);
                            mPresenter.publishTitle("http://api.example/trip/cirTop/circleTopic",
                                    circleId,
                                    etTitlePubtitle.getText().toString(),
                                    AppState.getInstance().getUserId(),
                                    new Gson().toJson(creatBeen()),
                                    "");
                        } else {
                            Toast.makeText(PublishTitleActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after any of the branches above once the title is non-empty: submit
                        // stays disabled, loading shows, and result code 291 is set before any
                        // server reply.
                        imageViewRight.setEnabled(false);
                        setLoading(true);
                        Toast.makeText(PublishTitleActivity.this, "正在发布中...", Toast.LENGTH_SHORT).show();
                        setResult(291);
                        hideSoftKeyboard();
                    } else {
                        Toast.makeText(PublishTitleActivity.this, "标题和内容都不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initView(){

        //状态栏适配的设置
        StatusBarUtil.setStatusBarColor(this,R.color.theme_focus);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this,R.color.theme_focus);
        txtTitleContent.setText("写话题");
    }

    /**
     * 点击事件
     *
     */
    @OnClick({R.id.ll_back_layout,R.id.activity_publish_title,R.id.image_view_right,R.id.iv_keybro_pubtitle,R.id.iv_camera_pubtitle,R.id.iv_pic_pubtitle})
    public void onClick(View view) {
        // Only the back area and the keyboard icon have cases. The picture, camera and submit
        // views no longer reach this method, because initEvent replaced their listeners.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                // The result code is set before finish so that the caller receives it.
                setResult(291);
                finish();
                hideSoftKeyboard();
                break;
            case R.id.iv_keybro_pubtitle: //隐藏键盘
                hideSoftKeyboard();
                break;
        }
    }

    /**
     * 相机拍照
     */
    protected void openCamera() {
        try {
            // mkdirs does nothing when the folder already exists, so repeated captures share it.
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
            final Intent intent = getTakePickIntent(mCurrentPhotoFile);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);

        } catch (ActivityNotFoundException e) {
        }
    }

    public static Intent getTakePickIntent(File f) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        // EXTRA_OUTPUT asks the camera app to save the full image to this file URI;
        // onActivityResult then takes the path from mCurrentPhotoFile instead of the returned
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        return intent;
    }

    /**
     * 用当前时间给取得的图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, the rest is the current time down to seconds, and .jpg
        // is appended after formatting.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so backing out of the camera or gallery leaves the editor
        // unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CODE_PICK_IMAGE){
                final Uri uri = data.getData();
                // The gallery returns a URI, which is turned into a file path because the editor
                // inserts images by path.
                insertBitmap(getRealFilePath(uri));
            }else if(requestCode == REQUEST_CODE_CAPTURE_CAMEIA){
                insertBitmap(mCurrentPhotoFile.getAbsolutePath());

            }
        }
    }

    private void insertBitmap(String imagePath) {
        etContentPubtitle.insertImage(imagePath);
    }

    /**
     * Returns null for a null URI and the path itself for file URIs or URIs with no scheme. For
     * content URIs it returns the DATA column of the first row. Any other scheme, an empty cursor
     * or a missing column gives null.
     */
    public String getRealFilePath(final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri,
                    new String[] { MediaStore.Images.ImageColumns.DATA }, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void uploadImageSuccess(ImageRequestBeen mBeen) {
        Log.d(TAG,mBeen.getData() + "uploadImageSuccess: " + uploadIndex);
        imageUrl.add(mBeen.getData().getPurl());
        // The returned URL replaces the local path in the block that produced this upload, so the
        // final JSON carries server addresses.
        mList.get(mTackList.get(uploadIndex).getPosition()).setImagePath(mBeen.getData().getPurl());
        uploadIndex++;
        // Each success starts the next upload. With three images, uploads run at indexes 0, 1 and
        // 2; after the third success uploadIndex is 3, equal to the size, so publishing begins.
        if (uploadIndex< mTackList.size()){
            upLoadPic(mTackList.get(uploadIndex).getImagePath());
        }
        if (uploadIndex == mTackList.size()) {
            HuaTiBeen huatiBeen = new HuaTiBeen();
            List<HuatiContentBeen> dataList = new ArrayList<>();
            huatiBeen.setTitle(etTitlePubtitle.getText().toString());
            for (RichTextEditor.EditData mData : mList) {
                HuatiContentBeen contentBeen = new HuatiContentBeen();
                // A block with both an image and text is sent as text only, because the text check
                // runs second and blanks the image path.
                if (!TextUtils.isEmpty(mData.getImagePath())) {
                    contentBeen.setImagePath(mData.getImagePath());
                    contentBeen.setTitle("");
                }
                if (!TextUtils.isEmpty(mData.getInputStr())) {
                    contentBeen.setTitle(mData.getInputStr());
                    contentBeen.setImagePath("");
                }
                dataList.add(contentBeen);
                Log.d(TAG, "uploadImageSuccess: "+mData.toString());
            }
            huatiBeen.setmList(dataList);
            Log.d(TAG,"uploadImageSuccess: "+new Gson().toJson(huatiBeen));
            mPresenter.publishTitle("http://api.example/trip/cirTop/circleTopic",
                    circleId,
                    etTitlePubtitle.getText().toString(),
                    AppState.getInstance().getUserId(),
                    new Gson().toJson(huatiBeen),
                    imageUrl.get(0));
        }
    }

    /**
     * Builds the same title-and-blocks structure as the last upload step, but from mList as it
     * stands, for publishing without images.
     */
    public HuaTiBeen creatBeen(){
        HuaTiBeen huatiBeen = new HuaTiBeen();
        List<HuatiContentBeen> dataList = new ArrayList<>();
        huatiBeen.setTitle(etTitlePubtitle.getText().toString());
        for (RichTextEditor.EditData mData : mList) {
            HuatiContentBeen contentBeen = new HuatiContentBeen();
            if (!TextUtils.isEmpty(mData.getImagePath())) {
                contentBeen.setImagePath(mData.getImagePath());
                contentBeen.setTitle("");
            }
            if (!TextUtils.isEmpty(mData.getInputStr())) {
                contentBeen.setTitle(mData.getInputStr());
                contentBeen.setImagePath("");
            }
            dataList.add(contentBeen);
            Log.d(TAG, "uploadImageSuccess: "+mData.toString());
        }
        huatiBeen.setmList(dataList);
        return huatiBeen;
    }
    @Override
    public void upLoadImageFailuer(String errorMsg) {
        // Clears the upload state and re-enables submit, so the next click rebuilds everything
        // from the editor and uploads again from the first image.
        OkHttpUtils.getInstance().dismissDialog();
        setLoading(false);
        imageViewRight.setAlpha(1.0f);
        imageViewRight.setEnabled(true);
        mTackList.clear();
        mList.clear();
        imageUrl.clear();
        uploadIndex = 0;
    }

    @Override
    public void publishTitleSuccess(String msg) {
        // On success the screen closes and returns result code 291.
        setLoading(false);
        imageViewRight.setEnabled(true);
        setResult(291);
        finish();
    }

    @Override
    public void publishTitleFailuer(String errorMsg) {
        setLoading(false);
        imageViewRight.setEnabled(true);
        // Resets the upload state so that a retry rebuilds the lists and starts again at index 0.
        mTackList.clear();
        mList.clear();
        imageUrl.clear();
        uploadIndex = 0;
    }

    public void upLoadPic(String imageUrl){
        // The endpoint receives the local file path; the presenter answers through
        // uploadImageSuccess or upLoadImageFailuer.
        mPresenter.upLoadPublishImage("http://api.example/trip/cirTop/circleTopic/upload",imageUrl);
    }

    @Override
    public void setPresenter(PublishiContact.PublishPresenter mPresenter) {
        this.mPresenter =mPresenter;
    }

    @Override
    public void goBackAct() {
        setResult(291);
        finish();
    }

    @Override
    public void imageAddCallBack() {
        Log.d(TAG,"imageAddCallBack: ");
        // The editor calls this on each image insert; at nine, picking stops.
        imageNum++;
        if (imageNum == 9){
            canPickPic = false;
        }
    }

    @Override
    public void imageRemoveCallBack() {
        Log.d(TAG,"imageRemoveCallBack: ");
        // Dropping below nine re-enables picking.
        imageNum--;
        if(imageNum < 9){
            canPickPic = true;
        }
    }

    @Override
    public void canSubmitCallBack() {
        Log.d(TAG,"canSubmitCallBack: ");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Dims and disables submit when the watched text is non-empty and enables it when empty,
        // which is the reverse of the title watcher in initEvent.
        if (!TextUtils.isEmpty(editable.toString())) {
            imageViewRight.setAlpha(0.3f);
            imageViewRight.setEnabled(false);
        } else {
            imageViewRight.setAlpha(1.0f);
            imageViewRight.setEnabled(true);
        }
    }
}
