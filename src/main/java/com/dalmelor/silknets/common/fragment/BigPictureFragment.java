/*
 * Shows the images listed in the urls argument in a swipeable pager, with a position counter and a
 * download button. The arguments give the starting page (ItemId) and whether download is offered
 * (code); restoreData moves the pager to that page. Download runs DownLoadAsyncTask, which fetches
 * the current image over HTTP, decodes it, writes it as a JPEG under DCIM on external storage and
 * asks the media scanner to index it. On success a toast is shown through the handler.
 */
package com.dalmelor.silknets.common.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.HttpGet;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.adapter.BigPictureAdapter;
import com.dalmelor.silknets.common.ui.MyViewPager;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 大图显示Fragment
 * 包括Fragemn会显示较多的图片同时可以左右切换显示
 */
public class BigPictureFragment extends BaseFragment {
    private final static String TAG = "BigPictureFragment";
    private final static int GETPIC_OK = 0X00;

    private TextView txtNumber;
    private ImageView imgBack;
    private ImageView imgDownload;

    private MyViewPager mViewPager;

    /**
     * Receives GETPIC_OK from the finished download task and shows the download-complete toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GETPIC_OK:
                    ToastUtils.ShowInShort(mContext,"图片下载完成");
                    break;
            }
            return false;
        }
    });


    private Bundle bundle;
    private int beginItemId;
    private ArrayList<String> list;

    /**
     * Index of the page on screen; the download button saves the URL at this index in list.
     */
    private int imgPosition;

    @Override
    protected View initComp(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

        if(mRootView == null) {
            mRootView = inflator.inflate(R.layout.fragment_common_module_big_picture,null);

            mViewPager = (MyViewPager)mRootView.findViewById(R.id.vp_picture);
            txtNumber =  (TextView)mRootView.findViewById(R.id.txt_big_picture_num);
            imgBack = (ImageView)mRootView.findViewById(R.id.img_big_picture_back);
            imgDownload = (ImageView)mRootView.findViewById(R.id.img_big_picture_download);

            // A limit of 0 is below ViewPager's minimum of 1, so the pages next to the current one
            // are still kept loaded.
            mViewPager.setOffscreenPageLimit(0);

            bundle = getArguments();
            //根据code决定是否显示下载按钮
            setTitle(bundle);
            list = bundle.getStringArrayList("urls");


            mViewPager.setAdapter(new BigPictureAdapter(mContext,list));
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The counter counts from 1, so position 0 of 5 images shows 1/5.
                    txtNumber.setText((position + 1) + "/" + list.size() );
                    imgPosition = position;
                    //本地图片不可下载，只有网络图片才可以下载
                    if(list.get(position).contains("/storage"))
                    {
                        imgDownload.setVisibility(View.GONE);
                    }else {
                        imgDownload.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            imgBack.setOnClickListener(this);
            imgDownload.setOnClickListener(this);
        }

        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle bundle) {
        changePiC(bundle);
    }


    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.img_big_picture_back:
                if(mContext instanceof PictureActivity){
                    ((PictureActivity)mContext).goBack();
                }
                break;
            // Downloads whichever image is on screen now.
            case R.id.img_big_picture_download:
                //下载操作
                new DownLoadAsyncTask().execute(list.get(imgPosition));
                break;
        }
    }

    private void setTitle(Bundle bundle) {
        // A missing code counts as 200, which shows the button. Codes other than 200 and 300 leave
        // the button as the layout set it.
        int code = bundle.getInt("code",200);
        switch (code) {
            case 200:
                imgDownload.setVisibility(View.VISIBLE);
                break;
            case 300:
                imgDownload.setVisibility(View.GONE);
                break;
        }
    }

    private void changePiC(Bundle bundle){
        // ItemId defaults to 0. For example, ItemId 3 with 8 URLs opens the fourth image and shows
        // 4/8; imgPosition is set to match so download saves that image.
        beginItemId = bundle.getInt("ItemId", 0);
        imgPosition = beginItemId;
        txtNumber.setText((beginItemId+1) + "/" + list.size());
        mViewPager.setCurrentItem(beginItemId);
    }

    /**
     * 从网络下载图片到本地
     */
    class DownLoadAsyncTask extends AsyncTask<String,Integer,Bitmap>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs off the main thread. Returns the decoded bitmap only when the status is 200,
         * decoding succeeds and saving throws nothing; otherwise it returns null.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            InputStream ins = null;
            HttpClient client = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(params[0]);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap = null;
            try {
                HttpResponse response = client.execute(httpGet);
                int code = response.getStatusLine().getStatusCode();
                if(200 == code) {
                    ins = response.getEntity().getContent();

                    // Reads the response body into memory in 1 KB chunks, because decodeByteArray
                    // needs the whole image at once.
                    byte[] bytes = new byte[1024];

                    int len = 0;
                    while( (len = ins.read(bytes)) != -1 ) {
                        baos.write(bytes,0,len);
                    }

                    byte[] data = baos.toByteArray();

                    bitmap = BitmapFactory.decodeByteArray(data,0,data.length);

                    if(bitmap != null) {
                        // The file is named after the current time in milliseconds, so each save
                        // gets a new name.
                        saveFile(bitmap, System.currentTimeMillis() + ".jpg");
                    }

                }

            } catch (IOException e) {
                e.printStackTrace();
                // A read or save failure gives null, so no completion toast is shown.
                bitmap = null;
            }finally {
                if(ins != null) {
                    try {
                        ins.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // 发送完成信息到主线程进行显示完成
            if(bitmap != null) {
                // Posts the message after 20 ms to the handler, which shows the toast.
                handler.sendEmptyMessageDelayed(GETPIC_OK, 20);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }

        private void saveFile(Bitmap bm, String fileName) throws IOException {

            //检查外部存储
            if(Environment.isExternalStorageEmulated()){
                String path = Environment.getExternalStorageDirectory() +"/DCIM/matafy/";
                File dirFile = new File(path);
                if(!dirFile.exists()){
                    // mkdir creates only the last folder in the path, so the DCIM folder must
                    // already exist.
                    dirFile.mkdir();
                }
                File myCaptureFile = new File(path + fileName);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                //这里压缩率设置为80
                bm.compress(Bitmap.CompressFormat.JPEG,80,bos);
                bos.flush();
                bos.close();

                //通知媒体库扫描图片
                Uri uri =Uri.fromFile(myCaptureFile);
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));

            }else {
                LogUtils.i(TAG,"请挂载硬盘");
                throw new IOException("请挂载硬盘");
            }
        }
    }

}
