package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 大图浏览的ViewPager适配器,每页一张图
 */
public class BigPictureAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mList;

    public BigPictureAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView img = new SimpleDraweeView(mContext);
        img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        String url = mList.get(position);
        if (!TextUtils.isEmpty(url)) {
            img.setImageURI(Uri.parse(url));
        }
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
