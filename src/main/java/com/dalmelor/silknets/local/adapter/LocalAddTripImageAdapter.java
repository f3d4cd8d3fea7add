/*
 * Fills a grid with image URI strings plus a trailing "add" cell, capped at three cells. Tapping
 * an image opens PhotoGuideView for a result with the list and the index. Tapping the add cell
 * closes the soft keyboard of the hosting PublishServiceActivity, then offers gallery or camera
 * through GalleryFinal, and the result goes to the constructor's callback. Strings that contain
 * "/storage" are treated as local paths and turned into file URIs before display.
 */
package com.dalmelor.silknets.local.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.photodraweeview.PhotoGuideView;
import com.dalmelor.silknets.local.activity.PublishServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class LocalAddTripImageAdapter extends BaseAdapter {


    /**
     * Replaced by the constructor's list, which is kept itself rather than copied.
     */
    private List<String> mImageList  =  new ArrayList<>();
    private Activity mContext;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback;
    /**
     * Codes passed to GalleryFinal so that the callback can tell a gallery pick from a camera
     * shot.
     */
    private final int REQUEST_CODE_GALLERY =1001;
    private final int REQUEST_CODE_CAMERA =1002;

    /**
     * context must be a PublishServiceActivity because the add cell casts it to one. list must be
     * a non-null ArrayList because the image click casts it to one.
     */
    public LocalAddTripImageAdapter(Activity context,List<String> list , GalleryFinal.OnHanlderResultCallback onHanlderResultCallback){
        mContext=context;
        mOnHanlderResultCallback=onHanlderResultCallback;
        mImageList=list;
    }

    @Override
    public int getCount() {

        // 最多显示3格（包括添加按钮）
        return mImageList.size()+1<4?mImageList.size()+1:3;

    }

    @Override
    public Object getItem(int i) {
        // Valid only below the list size; the add cell has no item.
        return mImageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view=convertView;
        ViewHolder viewHolder;
        // Reuses the holder stored in a recycled view's tag.
        if (view == null){
            view =View.inflate(mContext, R.layout.item_add_image,null);
            viewHolder=new ViewHolder();
            viewHolder.imgIcon= (ImageView) view.findViewById(R.id.img_add_image_add);
            viewHolder.txtName= (TextView) view.findViewById(R.id.txt_add_image_add);
            viewHolder.imgAddImage= (SimpleDraweeView) view.findViewById(R.id.img_add_image);
            viewHolder.relativeAddimage= (RelativeLayout) view.findViewById(R.id.relative_add_image_add);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Rebuilt on every getView and captured by the listeners below.
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setEnablePreview(true)
                .build();
        // Reached only while fewer than 3 images exist, because the count cap otherwise removes
        // this position.
        if (position == mImageList.size()){

            viewHolder.relativeAddimage.setVisibility(View.VISIBLE);
            viewHolder.imgAddImage.setVisibility(View.GONE);
            // Closes the keyboard of the hosting activity before the action sheet opens; any other
            // host type fails the cast.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((PublishServiceActivity)mContext).closeSoftKeyboard();
                    new AlertView("添加图片",
                            null, "取消", null,
                            new String[]{"从相册选择图片", "拍照"},
                            mContext,
                            AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // The action sheet index: 0 is the gallery, 1 is the camera, and
                            // cancel matches neither.
                            switch (position){
                                case 0:
                                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY,functionConfig,mOnHanlderResultCallback);
//                    选择图片单张,可编辑
                                    break;
                                case 1:
                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                    break;
                            }
                        }
                    }).show();

                }
            });
        }else{


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, PhotoGuideView.class);
                    // Sends the full list and the tapped index so the viewer opens at that image.
                    intent.putStringArrayListExtra(PhotoGuideView.IMAGEURLLIST, (ArrayList<String>) mImageList);
                    intent.putExtra("position",position);
                    mContext.startActivityForResult(intent, PhotoGuideView.PHOTOIMAGELISTCODE);
                }
            });
            // Visibility is reset here because a recycled view may last have been the add cell.
            viewHolder.relativeAddimage.setVisibility(View.GONE);
            viewHolder.imgAddImage.setVisibility(View.VISIBLE);
            if (mImageList.get(position).contains("/storage")){

                viewHolder.imgAddImage.setImageURI(Uri.parse("file://com.dalmelor.silknets/"+mImageList.get(position)));

            }else {

                viewHolder.imgAddImage.setImageURI(Uri.parse(mImageList.get(position)));
            }

        }
        return view;
    }

    class ViewHolder{
        public ImageView imgIcon;
        public TextView txtName;
        public SimpleDraweeView imgAddImage;
        public RelativeLayout relativeAddimage;
    }

}
