/*
 * Lets the user write a description, attach photos and choose a country and city, then publishes
 * them as a track. Photos from the GalleryFinal camera or gallery go into mImageList, which
 * PicAdapter shows as a grid with a trailing add cell. Publishing runs in order: validate, read
 * EXIF coordinates into trackImages, upload the photos through the Qiniu builder, write each
 * returned URL into its TrackImage, then post the track through ShareWorldTrackApi. Callbacks post
 * numeric codes to the main-thread handler, which drives the progress dialog, the toasts and
 * finishing.
 */
package com.dalmelor.silknets.personal.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.FluxActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.picker.GlobalCityPickerActivity;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.ui.photodraweeview.PhotoGuideView;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.UpLoad2QiniuUtils;
import com.dalmelor.silknets.personal.async.ShareWorldTrackApi;
import com.dalmelor.silknets.personal.bean.PublishTrack;
import com.dalmelor.silknets.personal.bean.TrackImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TrackPublishActivity extends FluxActivity {
    @Bind(R.id.btn_track_back)
    ImageView btnTrackBack;
    @Bind(R.id.txt_track_mytrip)
    TextView txtTrackMytrip;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.track_title_rl)
    RelativeLayout trackTitleRl;
    @Bind(R.id.track_metting_point_iv)
    ImageView trackMettingPointIv;
    @Bind(R.id.track_metting_point_hint_tv)
    TextView trackMettingPointHintTv;
    @Bind(R.id.track_metting_point_right_iv)
    ImageView trackMettingPointRightIv;
    @Bind(R.id.track_metting_point_tv)
    TextView trackMettingPointTv;
    @Bind(R.id.track_metting_point_rl)
    RelativeLayout trackMettingPointRl;
    @Bind(R.id.grid_add_image)
    InnerGridView gridAddImage;
    @Bind(R.id.track_share_et)
    EditText trackShareEt;
    @Bind(R.id.txt_track_mytrip_publish)
    TextView txtTrackMytripPublish;

    /**
     * Holds the publish request's subscription. It is created in initComp, so publishTheTrack
     * needs initComp to have run first.
     */
    CompositeSubscription compositeSubscription;
    private PublishTrack publishTrack;
    ShareWorldTrackApi shareWorldTrackApi;

    /**
     * Local file paths of the chosen photos, in display and upload order. PicAdapter holds this
     * same list object until a gallery result replaces it, so every reassignment must be followed
     * by setData.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<String>();
    private Map<String, Object> reqData = new HashMap<String, Object>();

    private PicAdapter picAdapter;
    private AlertView alertView;
    /**
     * Passed to GalleryFinal and handed back to mOnHanlderResultCallback, which uses them to tell
     * a camera shot, appended to the list, from a gallery pick, which replaces it.
     */
    private final int REQUEST_CODE_GALLERY = 0x1235;
    private final int REQUEST_CODE_CAMERA = 0x1236;
    private String url;
    private UpLoad2QiniuUtils.Builder builder;
    /**
     * Limits the upload-failure toast for message 400 to its first occurrence in this activity
     * instance.
     */
    private boolean showUploadFailureToast = true;
    /**
     * One entry per photo, aligned by index with mImageList and with the uploaded URL list. The
     * same list object is handed to each PublishTrack.
     */
    private List<TrackImage> trackImages = new ArrayList<>();
    /**
     * Empty until a picker result or the located defaults fill them. Publishing refuses while
     * either is empty.
     */
    private String mCountry = "", mCity = "";

    /**
     * Creates a fresh PublishTrack whose images are trackImages. Message 300 calls it just before
     * filling in the remaining fields.
     */
    private void SendTrack() {
        publishTrack = new PublishTrack();
        publishTrack.setImages(trackImages);
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void recoveryData(Intent intent) {

    }

    @Override
    protected void refreshView(Intent intent) {

    }

    @Override
    protected void onStoreChange(Object event) {

    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_publish_track;
    }

    /**
     * Main-thread handler fed by the upload and publish callbacks, where each message code selects
     * one UI step. The senders pass 20 as an absolute uptime, which is already past, so each
     * message is handled as soon as the main looper reaches it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Publish succeeded: close the progress dialog, show a success toast and leave the
                // screen.
                case 100:
                    DialogUtil.dismissProgess();
                    Toast.makeText(TrackPublishActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Upload or publish failed: close the progress dialog and show a retry toast,
                // keeping the user's input for another attempt.
                case 200:
                    DialogUtil.dismissProgess();
                    Toast.makeText(TrackPublishActivity.this, "发送失败，请重试～～", Toast.LENGTH_SHORT).show();
                    break;
                // All uploads are done and trackImages carry their URLs. Assemble the track from
                // the description, the chosen city and country and the device location, then
                // publish it.
                case 300:
                    SendTrack();
                    // Trimmed, matching the text that the length check measured.
                    publishTrack.setDescription(trackShareEt.getText().toString().trim());
                    // The track's own location is the device position held in Cfg. The photos'
                    // EXIF coordinates stay on each image.
                    publishTrack.setLat(Cfg.myLatitude);
                    publishTrack.setLon(Cfg.myLongitude);
                    publishTrack.setCity(mCity);
                    publishTrack.setCountry(mCountry);
                    publishTheTrack(publishTrack);
                    break;
                // Shows the failure toast only once. After the first, the flag stays false, so
                // later 400 messages are silent.
                case 400:
                    if (showUploadFailureToast) {
                        ToastUtils.ShowInShort(TrackPublishActivity.this, "图片上传失败,请稍后重试~~");
                        showUploadFailureToast = false;
                    }
                    break;
                // Sent by onPreUpload, so the progress dialog stays up across the whole
                // upload-and-publish sequence.
                case 500:
                    DialogUtil.showProgess(TrackPublishActivity.this, "图片上传中,请稍后");
                    break;
                default:
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here because the Handler is not subclassed.
            return false;
        }
    });


    @Override
    protected void initComp(Bundle savedInstanceState) {
        compositeSubscription = new CompositeSubscription();
        shareWorldTrackApi = new ShareWorldTrackApi();

        // The adapter receives the current mImageList object. In-place changes appear after
        // notifyDataSetChanged, but a replaced list needs setData.
        picAdapter = new PicAdapter(TrackPublishActivity.this, mImageList);
        gridAddImage.setAdapter(picAdapter);

        btnTrackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // This must be set up before the first publish click, which calls builder.setImage.
        initQiniuUtils();

        txtTrackMytripPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure. The trimmed description
                // must be 50 to 500 characters (49 fails, 500 passes), there must be exactly six
                // photos, and both country and city must be non-empty.
                if (trackShareEt.getText().toString().trim().length() < 50 || trackShareEt.getText().toString().trim().length() > 500) {
                    ToastUtils.ShowInShort(TrackPublishActivity.this, "请输入50~500个字的描述");
                    return;
                }

                if (mImageList.size() != 6) {
                    ToastUtils.ShowInShort(TrackPublishActivity.this, "请添加六张照片");
                    return;
                }

                if (StringUtils.isEmpty(mCountry) || StringUtils.isEmpty(mCity)) {
                    ToastUtils.ShowInShort(TrackPublishActivity.this, "请选择相片拍摄城市");
                    return;
                }

                // Rebuilds trackImages before the upload starts, because onSuccess writes URLs
                // into it by index.
                getImageTimeAndAdress();

                builder.setImage(mImageList)
                        .buildAndUpload();
            }
        });
        // Pre-fills the location from the device's resolved country and city when both are
        // present, so the user does not have to open the picker.
        if (Cfg.localityCityName != null && Cfg.localCountryName != null && !StringUtils.isEmpty(Cfg.localityCityName) && !StringUtils.isEmpty(Cfg.localCountryName)) {
            mCountry = Cfg.localCountryName;
            mCity = Cfg.localityCityName;
            trackMettingPointTv.setText(Cfg.localCountryName + "/" + Cfg.localityCityName);
        }

    }

    /**
     * 发布行迹
     */
    private void publishTheTrack(PublishTrack publishTrack) {
        // The network call runs on a new thread and its results arrive on the main thread, where
        // the handler and UI are touched.
        Subscription subscription = shareWorldTrackApi.publishTrack(publishTrack)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    // Both terminal events close the progress dialog. onError shows no toast, so a
                    // thrown failure only hides the dialog.
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(Integer code) {
                        // Only a code of 200 counts as success; it logs an analytics event and
                        // then posts message 100. Any other code posts message 200, the failure
                        // path.
                        if (code == 200) {
                            MobclickAgent.onEvent(TrackPublishActivity.this, "035");//友盟统计
                            handler.sendEmptyMessageAtTime(100, 20);
                        } else {
                            handler.sendEmptyMessageAtTime(200, 20);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Hides the keyboard first. It finishes straight away only when both the trimmed description
     * and the photo list are empty; otherwise it asks for confirmation, and only the positive
     * button finishes.
     */
    private void back() {
        closeSoftKeyboard();
        if (trackShareEt.getText().toString().trim().length() < 1 && mImageList.size() < 1) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(TrackPublishActivity.this);
            builder.setTitle("提示");
            builder.setMessage("是否放弃发布旅迹？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void closeSoftKeyboard() {
        InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard to be hidden whether it was shown implicitly or explicitly.
        mInputManager.hideSoftInputFromWindow(trackShareEt.getWindowToken(), 0);
    }

    /**
     * Grid adapter over photo paths that appends one add cell while fewer than six photos are
     * shown.
     */
    public class PicAdapter extends BaseAdapter {

        private ArrayList<String> mlist;
        private Context mContext;

        public PicAdapter(Context context, ArrayList<String> listImage) {
            this.mContext = context;
            this.mlist = listImage;
        }

        public void setData(ArrayList<String> images) {
            mlist = images;
        }

        @Override
        public int getCount() {
            // For example, 3 photos give 4 cells, with position 3 as the add cell, while 6 or more
            // give exactly that many cells and no add cell.
            return mlist.size() < 6 ? (mlist.size() + 1) : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_common_module_comment_pic, null);
                viewHolder = new ViewHolder();
                viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.img_pic);
                // The cell's position is stored on the image view for both fresh and recycled
                // views, overwriting any earlier value.
                viewHolder.img.setTag(position);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.img.setTag(position);
            }
            // Photo cells load the local path through Fresco at 70 by 70 dp. Tapping one opens the
            // full-screen viewer with the whole list and this index, and the edited list comes
            // back through onActivityResult.
            if (position < mlist.size()) {//展示图片
                DraweeController draweeController = FrescoUtils.getDraweeCountrollerByDp(
                        mContext,
                        "file://com.dalmelor.silknets/" + mlist.get(position),
                        viewHolder.img,
                        70,
                        70);
                viewHolder.img.setController(draweeController);

                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoGuideView.class);
                        intent.putStringArrayListExtra(PhotoGuideView.IMAGEURLLIST, mlist);
                        intent.putExtra("position", position);
                        startActivityForResult(intent, PhotoGuideView.PHOTOIMAGELISTCODE);
                    }
                });

            } else if (mlist.size() == position) {
                // Add cell: shows the add icon and opens an action sheet where item 0 opens the
                // camera and item 1 the multi-select gallery, both preselecting the current paths.
                viewHolder.img.setBackgroundResource(R.drawable.ic_add_pic);
                viewHolder.img.setImageURI(Uri.parse("res://com.dalmelor.silknets/" + R.drawable.ic_add_pic));
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertView = new AlertView("选择照片", null, "取消", null, new String[]{"拍照", "从相册选择图片"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:
                                        FunctionConfig functionConfig1 = new FunctionConfig.Builder()
                                                .setEnableCamera(true)
                                                .setEnableRotate(true)
                                                .setEnablePreview(true)
                                                .setSelected(mlist)
                                                .build();
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig1, mOnHanlderResultCallback);
                                        break;
                                    case 1:
                                        // The gallery allows up to 20 selections, more than the
                                        // exactly six that publishing accepts.
                                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                                .setEnableCamera(true)
                                                .setEnableRotate(true)
                                                .setEnablePreview(true)
                                                .setMutiSelectMaxSize(20)
                                                .setSelected(mlist)
                                                .build();
                                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                        alertView.show();
                    }
                });
            }

            return convertView;
        }
    }

    /**
     * Receives GalleryFinal results and turns each PhotoInfo into its photo path. A camera result
     * adds to the existing list; a gallery result becomes the whole new list.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (REQUEST_CODE_CAMERA == reqeustCode) {
                if (resultList != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < resultList.size(); i++) {
                        list.add(resultList.get(i).getPhotoPath());
                    }
                    mImageList.addAll(list);
                    picAdapter.setData(mImageList);
                    picAdapter.notifyDataSetChanged();
                }
            } else if (REQUEST_CODE_GALLERY == reqeustCode) {
                if (resultList != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < resultList.size(); i++) {
                        list.add(resultList.get(i).getPhotoPath());
                    }
                    // Reassigning breaks the reference shared with PicAdapter, hence the setData
                    // right after.
                    mImageList = list;
                    picAdapter.setData(mImageList);
                    picAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure only shows the library's message and leaves the photo list unchanged.
            Toast.makeText(com.dalmelor.silknets.personal.activity.TrackPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Configures the uploader once. Its callbacks carry the upload half of publishing and hand off
     * to the handler.
     */
    private void initQiniuUtils() {
        builder = new UpLoad2QiniuUtils.Builder(com.dalmelor.silknets.personal.activity.TrackPublishActivity.this);
        builder.setListener(new UpLoad2QiniuUtils.FullListener() {
            @Override
            public void onPreUpload() {
                handler.sendEmptyMessageAtTime(500, 20);
            }

            @Override
            public void onUpload(String qiniuUrl) {

            }

            @Override
            public void onSuccess(ArrayList<String> urlList) {
                // URL i is written into trackImages entry i. This needs the URLs back in
                // mImageList order and an entry already present for each photo, which the publish
                // click ensures by calling getImageTimeAndAdress before uploading.
                for (int i = 0; i < urlList.size(); i++) {
                    trackImages.get(i).setImgUrl(urlList.get(i));

                }
                handler.sendEmptyMessageAtTime(300, 20);
            }

            @Override
            public void onError(String errorStr) {
                // Maps to message 200, the same failure path as a rejected publish.
                handler.sendEmptyMessageAtTime(200, 20);
            }
        });
    }

    private void getImageTimeAndAdress() {
        // rebuilt on every publish attempt so entries stay aligned with mImageList
        trackImages.clear();
        // Each photo's coordinates default to 0,0 and stay there when any of the four GPS tags is
        // missing or the file cannot be read, so every photo still gets an entry.
        for (int i = 0; i < mImageList.size(); i++) {
            TrackImage trackImage = new TrackImage();
            float lat = 0;
            float lng = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(mImageList.get(i));
                exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                String gpsLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String gpsLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String gpsLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String gpsLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                if (gpsLatitude != null && gpsLatitudeRef != null && gpsLongitude != null && gpsLongitudeRef != null) {
                    lat = convertRationalLatLonToFloat(gpsLatitude, gpsLatitudeRef);
                    lng = convertRationalLatLonToFloat(gpsLongitude, gpsLongitudeRef);
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            trackImage.setLat(lat);
            trackImage.setLon(lng);
            trackImages.add(trackImage);
        }
    }

    /**
     * Converts an EXIF rational triple of degrees, minutes and seconds into decimal degrees. For
     * example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26, which becomes -30.26 when
     * ref is S or W. A malformed number throws NumberFormatException, an IllegalArgumentException
     * that the caller catches.
     */
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        String[] parts = rationalString.split(",");
        String[] pair;
        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        double result = degrees + (minutes / 60) + (seconds / 3600);
        if ((ref.equals("S") || ref.equals("W"))) {
            return (float) -result;
        }
        return (float) result;
    }

    private class ViewHolder {
        public SimpleDraweeView img;
    }

    @Override
    public void onBackPressed() {
        // Dismisses the photo-source sheet if it is open. Otherwise it finishes directly, without
        // the discard confirmation that the top-left back button shows.
        if (alertView != null && alertView.isShowing()) {
            alertView.dismiss();
            return;
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. The photo viewer returns the edited
        // path list, which is copied into the existing mImageList so the adapter's reference stays
        // valid. The city picker returns the country and city, which also fill the meeting-point
        // label.
        if (resultCode == PhotoGuideView.PHOTOIMAGELISTCODE) {
            mImageList.clear();
            mImageList.addAll(data.getStringArrayListExtra(PhotoGuideView.IMAGEURLLIST));
            picAdapter.notifyDataSetChanged();
        } else if (resultCode == GlobalCityPickerActivity.RESULT_CODE) {
            if (data != null) {
                mCountry = data.getStringExtra("mCountry");
                mCity = data.getStringExtra("mCity");
                trackMettingPointTv.setText(mCountry + "/" + mCity);
            }
        }
    }

    @OnClick({R.id.track_metting_point_rl})
    public void selectedAddress(View view) {
        // Request code 3 is not checked on return; onActivityResult recognises the picker's answer
        // by its result code.
        Intent intentTicket = new Intent(this, GlobalCityPickerActivity.class);
        startActivityForResult(intentTicket, 3);
    }

}
