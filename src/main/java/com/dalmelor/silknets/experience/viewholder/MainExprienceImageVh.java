/*
 * Shows a single image in a Fresco SimpleDraweeView, square by default. The two-argument bindData
 * sets an aspect ratio given by the caller. For URLs with one particular host prefix it requests a
 * resized webp by appending a query path that carries the window width from DensityUtil; other
 * URLs load unchanged.
 */
package com.dalmelor.silknets.experience.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.LogUtils;

public class MainExprienceImageVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_image_sdv)
    SimpleDraweeView itemImageSdv;

    public MainExprienceImageVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_sdv_image, null));
        ButterKnife.bind(this, itemView);
        itemImageSdv.setAspectRatio(1f);
    }

    public void bindData(String data){
        itemImageSdv.setImageURI(Uri.parse(data));
    }

    public void bindData(String data,float fRatio){
        itemImageSdv.setAspectRatio(fRatio);
        // An empty or null URL skips setImageURI, so the view keeps whatever image it last had.
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("http://video.cdn-host.example")){
                String dataImage=data+"?imageView2/2/w/"+ DensityUtil.getWindowWidth(itemView.getContext())+"/format/webp";
                LogUtils.e("//","bindData: uri="+Uri.parse(dataImage)+"\r\n url="+data);
                itemImageSdv.setImageURI(Uri.parse(dataImage));
            }else{
                itemImageSdv.setImageURI(Uri.parse(data));
            }
        }
    }
}
