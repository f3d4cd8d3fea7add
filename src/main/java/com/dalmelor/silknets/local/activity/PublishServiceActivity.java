/*
 * Runs the screen that creates or edits one service entry (a LocalTrip) with a title, a
 * description and a grid of uploaded images, and hands the result back to the calling screen.
 * initComp pre-fills the fields from the intent and wires the grid adapter, text counters and
 * buttons. Picking a photo compresses it, fetches an upload token from the server once, uploads
 * the file and appends its public URL to mImageList. Progress and outcome reach the UI only
 * through mHandler messages. Finishing returns either the saved trip or a delete request, together
 * with the position passed in.
 */
package com.dalmelor.silknets.local.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.badoo.mobile.util.WeakHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.ui.photodraweeview.PhotoGuideView;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.chatkit.utils.LCIMImageFileUtils;
import com.dalmelor.silknets.im.chatkit.utils.LCIMPathUtils;
import com.dalmelor.silknets.local.adapter.LocalAddTripImageAdapter;
import com.dalmelor.silknets.local.bean.LocalTrip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//发表服务
public class PublishServiceActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view binder; the ids keep trip names while the
     * fields use service names, so renaming one side means renaming the binder line too.
     */
    @Bind(R.id.grid_add_image)
    InnerGridView gridAddImage;
    @Bind(R.id.eidt_trip_title)
    EditText eidtServiceTitle;
    @Bind(R.id.txt_trip_content)
    EditText txtServiceContent;
    @Bind(R.id.txt_trip_textnumber)
    TextView txtServiceTextnumber;
    @Bind(R.id.txt_trip_content_number)
    TextView txtServiceContentNumber;
    @Bind(R.id.txt_local_trip_finish)
    TextView txtLocalTripFinish;
    @Bind(R.id.btn_trip_back)
    ImageView btnTripBack;
    @Bind(R.id.txt_travel_mytrip_delete)
    TextView txtTravelMytripDelete;

    /**
     * Handler message codes: 0 shows the upload progress dialog, 1 hides it and reports failure, 2
     * hides it, reports success and redraws the image grid.
     */
    private static final int MSG_SHOW_DIALOG = 0;
    private static final int MSG_MODIFI_FAILED = 1;// //图片上传失败
    private static final int MSG_HIDE_DIALOG = 2;// //图片上传成功
    private LocalAddTripImageAdapter addImageAdapter;
    /**
     * Holds image URLs in display order, either copied from the trip being edited or appended
     * after each successful upload; the adapter is built with this list and it is stored on the
     * trip when the user finishes.
     */
    private List<String> mImageList = new ArrayList<String>();

    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * These are result codes for setResult rather than request codes: 1233 means save and 1234
     * means delete, and the two string constants are the extra keys read by the caller.
     */
    public static int ADDLOCALTRIP = 1233;
    public static int DELETELOCALTRIP = 1234;
    public static String LOCALTRIP = "localTrip";
    public static String DELETELOCALTRIPNUMBER = "deletelocalTripnumber";

    private LocalTrip localTrip;
    //当这个界面时修改服务时，点击删除按钮后会删除编辑的服务
    private int tripNumber = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // Panning keeps the focused field visible above the keyboard without resizing the layout;
        // the method then returns the layout resource id.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_publish_service;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        // An empty trip is the default, and it is replaced by the "localAddTrip" extra when one is
        // passed, which pre-fills the title, the description and the images.
        localTrip = new LocalTrip();
        if (getIntent().getSerializableExtra("localAddTrip") != null) {
            localTrip = (LocalTrip) getIntent().getSerializableExtra("localAddTrip");
            eidtServiceTitle.setText(localTrip.getPointName());
            txtServiceContent.setText(localTrip.getPointDesc());
            mImageList.addAll(localTrip.getImageUrl());
        }

        // The adapter receives the gallery callback, so a photo picked from the grid ends up in
        // mOnHanlderResultCallback.
        addImageAdapter = new LocalAddTripImageAdapter(this, mImageList, mOnHanlderResultCallback);
        gridAddImage.setAdapter(addImageAdapter);
        eidtServiceTitle.addTextChangedListener(titleWatcher);
        txtServiceContent.addTextChangedListener(contentWatcher);

        txtLocalTripFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and only the first failure shows a toast, leaving the screen
                // open; for example, a description of "  abcd " trims to 4 characters and is
                // rejected by the at-least-5 check even though the title is filled.
                if (eidtServiceTitle.getText().toString().trim().length() == 0) {
                    ToastUtils.ShowInShort(PublishServiceActivity.this, "请输入景点名称");
                } else if (txtServiceContent.getText().toString().trim().isEmpty()) {
                    ToastUtils.ShowInShort(PublishServiceActivity.this, "请输入景点描述");
                } else if (txtServiceContent.getText().toString().trim().length() < 5) {
                    ToastUtils.ShowInShort(PublishServiceActivity.this, "请至少输入5个字的描述");
                } else if (mImageList.size() == 0) {
                    ToastUtils.ShowInShort(PublishServiceActivity.this, "请添加景点图片");
                } else {
                    // The trip is given the list object itself, and the title and description are
                    // trimmed before saving.
                    localTrip.setImageUrl(mImageList);
                    localTrip.setPointName(eidtServiceTitle.getText().toString().trim());
                    localTrip.setPointDesc(txtServiceContent.getText().toString().trim());

                    Intent data = new Intent();
                    data.putExtra(LOCALTRIP, localTrip);
                    data.putExtra(DELETELOCALTRIPNUMBER, tripNumber);
                    // The result code 1233 carries both the trip and tripNumber, so the caller can
                    // tell a new entry (-1) from an edit of an existing position.
                    PublishServiceActivity.this.setResult(ADDLOCALTRIP, data);
                    closeSoftKeyboard();
                    PublishServiceActivity.this.finish();
                }
            }
        });

        // Back is handled in onClick below; the delete label gets a listener only when a position
        // was passed, and is hidden otherwise.
        btnTripBack.setOnClickListener(this);
        //获取要修改的服务的位置
        tripNumber = getIntent().getIntExtra("localTripNumber", -1);
        if (tripNumber == -1) {
            txtTravelMytripDelete.setVisibility(View.GONE);
        } else {
            txtTravelMytripDelete.setVisibility(View.VISIBLE);
            txtTravelMytripDelete.setOnClickListener(this);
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
    public void onClick(View view) {
        // Dispatch is by view id, so only the back button and the delete label do anything here.
        switch (view.getId()) {
            case R.id.btn_trip_back:
                closeSoftKeyboard();
                PublishServiceActivity.this.finish();
                break;
            case R.id.txt_travel_mytrip_delete:
                closeSoftKeyboard();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定删除？");
                // Cancel sits on the positive button and only dismisses; confirm sits on the
                // negative button, returns code 1234 with tripNumber and closes the screen without
                // sending the trip.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent data = new Intent();
                        data.putExtra(DELETELOCALTRIPNUMBER, tripNumber);
                        PublishServiceActivity.this.setResult(DELETELOCALTRIP, data);
                        closeSoftKeyboard();
                        PublishServiceActivity.this.finish();
                    }
                });
                builder.create().show();
                break;
        }
    }

    /**
     * The upload callbacks post messages here instead of touching views directly; the handler is
     * created during field initialisation along with the activity.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_DIALOG:
                    DialogUtil.showProgess(PublishServiceActivity.this, "图片上传中,请稍后");
                    break;
                case MSG_MODIFI_FAILED:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(PublishServiceActivity.this, "图片上传失败,请稍后再试");
                    break;
                case MSG_HIDE_DIALOG:
                    DialogUtil.dismissProgess();
                    ToastUtils.ShowInShort(PublishServiceActivity.this, "图片上传成功");
                    // A redraw is needed because the upload callback appended a URL to mImageList
                    // just before posting this message.
                    addImageAdapter.notifyDataSetInvalidated();
                    break;
            }
            return false;
        }
    });


    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the raw length including spaces, for example seven typed
            // characters show "7/15"; it only displays the count and does not limit input.
            txtServiceTextnumber.setText(s.length() + "/15");
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The description counter follows the same rule against 2000, so 120 characters show
            // "120/2000".
            txtServiceContentNumber.setText(s.length() + "/2000");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyboard() {
        //隐藏软键盘
        InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies a valid token; the content field is used so
        // that the keyboard closes whichever field has focus.
        mInputManager.hideSoftInputFromWindow(txtServiceContent
                .getWindowToken(), 0);
    }

    private final int REQUEST_CODE_CAMERA = 1002;

    /**
     * Only the first picked photo is used: it is compressed into a new file whose path is based on
     * the current time, the progress dialog is requested, and then that compressed file goes
     * through the token-and-upload path.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                String photoPath = resultList.get(0).getPhotoPath();
                BitmapFactory.decodeFile(photoPath);
                String upImagePath = LCIMPathUtils.getPicturePathByCurrentTime(PublishServiceActivity.this);
                LCIMImageFileUtils.compressPicture(resultList.get(0).getPhotoPath(), upImagePath);
                mHandler.sendEmptyMessageAtTime(MSG_SHOW_DIALOG, 20);
                getUpLoadToken(upImagePath);

            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(PublishServiceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The token is cached for the life of the screen: it starts empty, is filled from the server,
     * and is reset to null after a failure so that the next pick fetches it again.
     */
    private String mUploadToken = "";
    private String mUploadOrigin = "";

    private void getUpLoadToken(final String bitmap) {
        // The token is requested only when there is none; after one successful fetch, every later
        // upload skips the network request.
        if (mUploadToken == null || mUploadToken.isEmpty()) {
            OkHttpUtils.sendAsyncGetWithToken(ServerAddr.SEVEN_COW_TOKEN, null, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                @Override
                public void onSucced(String obj) {
                    String data;
                    try {
                        // The response is expected to hold a "data" object that carries both
                        // "uploadToken" and "uploadOrigin"; the upload starts only after both are
                        // read.
                        data = JSONUtils.getString(obj, "data");
                        mUploadToken = JSONUtils.getString(data, "uploadToken");
                        mUploadOrigin = JSONUtils.getString(data, "uploadOrigin");
                        uploadImageview(bitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mUploadToken = null;
                        mUploadOrigin = null;
                        mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
                    }

                }

                @Override
                public void onFailed(Request request, IOException e, ResponseMsg msg) {
                    mUploadToken = null;
                    mUploadOrigin = null;
                    mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
                }
            });
        } else {
            uploadImageview(bitmap);
        }

    }

    private void uploadImageview(final String bitmap) {
        // A null token reports failure instead of starting an upload.
        if (mUploadToken == null) {
            mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
        } else {
            // The upload key uses the full clock value in milliseconds since the epoch, so each
            // upload by the same user gets its own key.
            long time = System.currentTimeMillis();
            final long index = time;
            // The key joins the user id, the millisecond value and a fixed suffix; for example,
            // user id "42" and value 1234567 give "421234567_local_cover.png".
            final String key = GlobalVariable.getUserInfo().getUserId() + index + "_local_cover.png";
            UploadManager uploadManager = new UploadManager();
            // The compressed file at this path is uploaded under the key with the cached token;
            // the final null passes no upload options.
            uploadManager.put(bitmap, key, mUploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                // The public URL is the cached origin followed by the same key
                                // string built above, so it points at the file just stored.
                                String headImgUrl = mUploadOrigin + GlobalVariable.getUserInfo().getUserId() + index + "_local_cover.png";
                                mImageList.add(headImgUrl);
                                mHandler.sendEmptyMessageDelayed(MSG_HIDE_DIALOG, 20);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_MODIFI_FAILED, 20);
                            }
                        }
                    }, null);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo viewer's result code replaces the whole image list with the URLs it returns,
        // which may reflect removals; the request code is not checked.
        if (resultCode == PhotoGuideView.PHOTOIMAGELISTCODE) {
            mImageList.clear();
            mImageList.addAll(data.getStringArrayListExtra(PhotoGuideView.IMAGEURLLIST));
            addImageAdapter.notifyDataSetInvalidated();
        }
    }
}
