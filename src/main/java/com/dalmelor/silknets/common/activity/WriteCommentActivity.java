/*
 * Lets the user write a comment with a star score and up to nine photos, then posts it to the
 * server. On start it requests an upload token and origin. Pressing send checks the text and
 * score, uploads each chosen photo, and sends the comment with the photos' remote URLs once every
 * upload has reported success. Network callbacks post numbered messages to a handler, which shows
 * the result, dismisses the progress dialog and, on success, posts the new comment on EventBus
 * before closing. For the "note" type the photo grid and stars are hidden.
 */
package com.dalmelor.silknets.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.CommentStarView;
import com.dalmelor.silknets.common.utils.BitmapUtils;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.PhotoUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.poi.bean.CommentEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteCommentActivity extends BaseActivity {

    private static final String TAG = "WriteCommentActivity";

    @Bind(R.id.edit_comment)
    EditText editComment;
    @Bind(R.id.btn_send_comment)
    Button btnSendComment;
    @Bind(R.id.cs_comment)
    CommentStarView commentStarView;
    @Bind(R.id.img_comment_back)
    ImageView imgBack;
    @Bind(R.id.gridv_pic)
    GridView gridview;
    private final int REQUEST_IMAGE = 4660;
    /**
     * Request code handed to the multi-select gallery opened from the grid's add tile.
     */
    private final int REQUEST_CODE_GALLERY = 4661;
    /**
     * Local paths of the chosen photos. The adapter holds this same list object, so a long-press
     * removal in the grid also removes the photo from what send will upload.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private PicAdapter adapter;
    /**
     * Reused by every send; each call overwrites the same keys.
     */
    private Map<String, Object> reqData = new HashMap<>();
    /**
     * Makes the missing-token toast appear at most once per activity instance.
     */
    private boolean isFirstUploadFailure = true;
    /**
     * Remote URLs collected from finished uploads. It is cleared when each new send starts
     * uploading.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Set only when the token request succeeds; until then it stays null.
     */
    private String uploadToken;
    private String type;
    private String uploadOrigin;
    /**
     * Holds just the key of the most recently queued upload.
     */
    private String url;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_write_comment;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // The activity is the listener; onClick tells the two buttons apart by view id.
        imgBack.setOnClickListener(this);
        btnSendComment.setOnClickListener(this);
        commentStarView.setClick();
        // The starting intent must carry extras, since getExtras returns null otherwise and this
        // line would throw.
        type = getIntent().getExtras().getString("type");

        // In note mode the adapter is never created, so the photo grid and gallery callback go
        // unused.
        if ("note".equals(type)) {//游记去掉图片添加功能
            gridview.setVisibility(View.GONE);
            commentStarView.setVisibility(View.GONE);
        } else {
            adapter = new PicAdapter(WriteCommentActivity.this,mImages);
            gridview.setAdapter(adapter);
        }
        // The token is requested up front so it is likely ready by the time send is pressed; send
        // does not wait for it.
        getUpLoadToken();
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
            case R.id.img_comment_back:
                finish();
                break;

            case R.id.btn_send_comment:
                // Trimming means input such as "   " counts as empty.
                if (editComment.getText().toString().trim().length() == 0) {
                    Toast.makeText(WriteCommentActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else if (commentStarView.getScore() < 1) {
                    if (!"note".equals(type)) {
                        Toast.makeText(WriteCommentActivity.this, "评分不能为0", Toast.LENGTH_SHORT).show();
                    } else {
                        SendComment();
                        DialogUtil.showProgess(WriteCommentActivity.this);
                    }
                } else {
                    // With photos, the comment is sent later from handler message 300, after the
                    // uploads finish.
                    if (mImages.size() > 0) {
                        DialogUtil.showProgess(WriteCommentActivity.this);
                        sendPicToSevenCow();
                    } else {
                        SendComment();
                        DialogUtil.showProgess(WriteCommentActivity.this);
                    }
                }
                break;
        }
    }

    private class ViewHolder {
        public SimpleDraweeView img;
    }

    /**
     * Feeds the photo grid: one cell per chosen path plus a trailing add tile while fewer than
     * nine are chosen.
     */
    public class PicAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<String> mlist;

        public PicAdapter(Context mContext, ArrayList<String> mlist) {
            this.mContext = mContext;
            this.mlist = mlist;
        }

        /**
         * 设置数据
         */
        public void setData(ArrayList<String> images) {
            this.mlist = images;
        }

        @Override
        public int getCount() {
            // Example: 3 photos give 4 cells, the last being the add tile; 9 photos give 9 cells
            // and no add tile.
            return mlist.size() < 9 ? mlist.size() + 1 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Only meaningful for photo cells; the add tile has no entry in the list.
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_common_module_comment_pic, null);
                viewHolder = new ViewHolder();
                viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.img_pic);
                // The tag is refreshed on every bind, including recycled views, so a long press
                // removes the cell's current position rather than the one it had when first
                // inflated.
                viewHolder.img.setTag(position);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.img.setTag(position);
            }

            if (position < mlist.size()) {
                // The local path is turned into a file URI and decoded at 70×70 dp.
                DraweeController draweeController = FrescoUtils.getDraweeCountrollerByDp(mContext, "file://com.dalmelor.silknets/" + mlist.get(position), viewHolder.img, 70, 70);
                viewHolder.img.setController(draweeController);
                viewHolder.img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mlist.size() > 0) {
                            int pos = (Integer) v.getTag();
                            // This removes from the shared list, e.g. long-pressing the second of
                            // three photos leaves two, and the next bind shows three cells.
                            mlist.remove(pos);
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                });
                // An empty click listener replaces any gallery-opening listener left on a recycled
                // add-tile view.
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else if (mlist.size() == position) {
                // Clears a long-press listener a recycled photo cell may have left, so the add
                // tile cannot remove an entry.
                viewHolder.img.setOnLongClickListener(null);
                viewHolder.img.setImageURI(Uri.parse("res://com.dalmelor.silknets/2130837760"));
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reopens the gallery with the current selection preselected and a total
                        // cap of nine; the result arrives in mOnHanlderResultCallback.
                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                .setEnableCamera(true)
                                .setEnableRotate(true)
                                .setEnablePreview(true)
                                .setMutiSelectMaxSize(9)
                                .setSelected(mlist)
                                .build();
                        // 打开多选相册
                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * 结果返回类
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The returned list replaces the whole selection. Handing the same new list to the
            // adapter keeps the activity and the grid sharing one list.
            if (resultList != null) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    list.add(resultList.get(i).getPhotoPath());
                }
                mImages = list;
                adapter.setData(mImages);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(WriteCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Runs network results on the thread that created the activity. Codes: 100 sent, 200 failed,
     * 300 all uploads done, 400 no upload token.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Toast.makeText(WriteCommentActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    DialogUtil.dismissProgess();
                    setCommentsEvent();
                    finish();
                    break;
                case 200:
                    Toast.makeText(WriteCommentActivity.this, "发送失败，请重试～～", Toast.LENGTH_SHORT).show();
                    DialogUtil.dismissProgess();
                    break;

                // Uploads finished, so the comment now goes out with the URLs gathered in imglist;
                // the progress dialog stays up until 100 or 200 arrives.
                case 300:
                    SendComment();
                    break;

                case 400:
                    // Only the toast is skipped on repeats; the upload attempt itself has already
                    // gone ahead.
                    if(isFirstUploadFailure){
                        ToastUtils.ShowInShort(WriteCommentActivity.this, "图片上传失败,请稍后重试~~");
                        isFirstUploadFailure = false;
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });


    /**
     * Builds a local copy of the sent comment from the screen's input and the current user and
     * posts it on the default EventBus.
     */
    private void setCommentsEvent() {
        CommentEvent commentEvent = new CommentEvent();
        Comments comments = new Comments();
        // Note comments get event type 1 and carry no score; all other types get event type 0 with
        // the star score. The date is the current time in milliseconds as text.
        if (getIntent().getExtras().getString("type").equals("note")) {
            commentEvent.type = 1;
            comments.id = "4364";
            comments.content = editComment.getText().toString().trim();
            comments.uImg = GlobalVariable.getUserInfo().iconUrl;
            comments.uName = GlobalVariable.getUserInfo().getNickname();
            comments.date = System.currentTimeMillis() + "";
            comments.type = "note";
            comments.typeId = getIntent().getExtras().getString("Id");
            commentEvent.comment = comments;
        } else {
            commentEvent.type = 0;
            comments.id = "34566";
            comments.content = editComment.getText().toString().trim() + "";
            comments.uImg = GlobalVariable.getUserInfo().iconUrl;
            comments.uName = GlobalVariable.getUserInfo().getNickname();
            comments.date = System.currentTimeMillis() + "";
            comments.type = getIntent().getExtras().getString("type");
            comments.typeId = getIntent().getExtras().getString("Id");
            comments.score = "" + commentStarView.getScore();
            commentEvent.comment = comments;
        }
        EventBus.getDefault().post(commentEvent);
    }

    /**
     * 请求添加评论
     */
    private void SendComment() {
        // Target id and type come from the intent extras, the author from the stored user info.
        Bundle bundle = getIntent()
                .getExtras();
        reqData.put("typeId", bundle.get("Id"));
        reqData.put("type", bundle.getString("type"));
        reqData.put("uName", GlobalVariable.getUserInfo().getNickname());
        // A fixed placeholder image is sent when the user has no icon.
        if (TextUtils.isEmpty(GlobalVariable.getUserInfo().iconUrl)) {
            reqData.put("uImg", "http://pic.qyer.com/album/user/215/1/Q0hQQhsOaQ/index/180180");
        } else {
            reqData.put("uImg", GlobalVariable.getUserInfo().iconUrl);
        }
        reqData.put("content", editComment.getText().toString().trim());
        reqData.put("score", commentStarView.getScore());
        // image_urls is always sent: an empty array when nothing was uploaded, or for example a
        // two-element array after two successful uploads.
        if(imglist.size()>0){
            String[] imgs = new String[imglist.size()];
            for (int i = 0; i < imglist.size(); i++) {
                imgs[i] = imglist.get(i);
            }
            reqData.put("image_urls", imgs);
        }else{
            String[] urls = new String[0];
            reqData.put("image_urls", urls);

        }

        // Both callbacks post to the handler with a 20 ms delay, so the toasts and dialog changes
        // happen there rather than in the network callback.
        OkHttpUtils.sendAsyncPostWithToken(ServerAddr.COMMENT, reqData,GlobalVariable.getUserInfo().getToken(), new WhenAsyncFinishedCallBack() {
            @Override
            public void onSucced(String obj) {
                LogUtils.i(TAG, "add comment:" + obj);
                handler.sendEmptyMessageDelayed(100, 20);
            }

            @Override
            public void onFailed(Request request, IOException e, ResponseMsg msg) {
                handler.sendEmptyMessageDelayed(200, 20);
            }
        });
    }

    private void sendPicToSevenCow() {
        // A missing token only triggers the 400 toast; the loop below still queues every upload.
        if(uploadToken == null){
            handler.sendEmptyMessageDelayed(400, 20);
        }
        // Cleared so that URLs from an earlier attempt don't count toward this send's total.
        imglist.clear();
        UploadManager uploadManager = new UploadManager();
        final Random random = new Random();
        String key;
        for (int i = 0; i < mImages.size(); i++) {
            // The millisecond time and a random number from 1000 to 9998 are added as numbers
            // before ".png" is appended, e.g. 1000000 + 1234 gives "1001234.png".
            key = System.currentTimeMillis() + (random.nextInt(8999) + 1000)+".png";
            url = key;
            // Each photo is decoded downscaled to fit 400×400 and then turned into bytes for the
            // upload.
            uploadManager.put(PhotoUtils.getInstance().Bitmap2Bytes(BitmapUtils.getSmallBitmapByPath(mImages.get(i), 400, 400)), key,uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            LogUtils.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            if (info.isOK()) {
                                String name = null;
                                try {
                                    name = res.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The remote URL is the upload origin followed by the name in the
                                // response; if the name can't be read, "null" is appended instead.
                                imglist.add(uploadOrigin + name);
                                LogUtils.i(TAG, "url :" + uploadOrigin + name);
                                // Example: with 3 photos, the third successful completion posts
                                // 300. A failed upload posts 200, which dismisses the dialog, and
                                // the count then cannot reach the total for this send.
                                if (imglist.size() == mImages.size()) {
                                    handler.sendEmptyMessageDelayed(300, 20);
                                }
                            } else {
                                handler.sendEmptyMessageDelayed(200, 20);
                            }
                        }
                    }, null);
        }
    }

    /**
     * 获取七牛的token和uploadOrigin
     */
    private void getUpLoadToken() {
        /*
         * 获取七牛的token和uploadOrigin
         */
        OkHttpUtils.sendAsyncGetWithToken(ServerAddr.SEVEN_COW_TOKEN, null,
                GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onSucced(String obj) {
                        LogUtils.i(TAG, "qiniu token : " + obj);
                        try {
                            // The response's "data" object holds both uploadToken and
                            // uploadOrigin.
                            String json = JSONUtils.getString(obj, "data");
                            uploadToken = JSONUtils.getString(json, "uploadToken");
                            uploadOrigin = JSONUtils.getString(json, "uploadOrigin");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            uploadToken = null;
                        }

                    }

                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg msg) {
                        // Only logs, so uploadToken stays null and a later send with photos shows
                        // the 400 toast.
                        LogUtils.d(TAG, "get qiniu token failed");
                    }
                });
    }
}
