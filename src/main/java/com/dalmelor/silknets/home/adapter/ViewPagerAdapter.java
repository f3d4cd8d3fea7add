/*
 * Supplies a pager of full-size banner images, one per Choices entry; tapping a page opens a web
 * view on the entry's link and records an analytics event. Pages are built lazily in
 * instantiateItem and kept in a position-indexed cache, so destroyItem only detaches a page and a
 * later instantiateItem reattaches the same view. setData empties that cache, and getItemPosition
 * returning POSITION_NONE makes the pager discard and rebuild every page on the next notify.
 */
package com.dalmelor.silknets.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.common.activity.WebViewActivity;
import com.dalmelor.silknets.common.utils.AppUtils;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.home.bean.Choices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private static final String TAG = ViewPagerAdapter.class.getSimpleName();
    /**
     * Entry links are relative; the click handler puts the data server root and a slash in front
     * of them.
     */
    private static final String UrlPrefix = ServerAddr.DATA_SERVER_ROOT_PATH + "/";

    private Context mContext;
    private List<Choices> mList;
    /**
     * Built pages by position, with null marking positions not built yet; it only grows until
     * setData empties it.
     */
    private List<View> mViewList;

    /**
     * Read once at construction; its width is used for both dimensions of every image request.
     */
    private DisplayMetrics sreenSize;

    public ViewPagerAdapter(Context mContext, List<Choices> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mViewList = new ArrayList<>();
        sreenSize = AppUtils.getSreenSize(mContext);
    }

    /**
     * Swaps the list, drops the built pages and notifies the pager so every page is rebuilt.
     */
    public void setData(List<Choices> list) {
        mList = list;
        mViewList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-instantiate all pages after
        // notifyDataSetChanged, instead of keeping views bound to the old list.
        return POSITION_NONE;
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
    public Object instantiateItem(ViewGroup container, final int position) {
        SimpleDraweeView imageView;
        // The cache is indexed by position, with empty slots for pages not built yet.
        while (mViewList.size() <= position) {
            mViewList.add(null);
        }
        // After padding, a first call for position 2 leaves [null, null, null]; a non-null slot
        // means the page was built before and is reused with its image and listener.
        if (mViewList.get(position) != null) {
            imageView = (SimpleDraweeView) mViewList.get(position);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            imageView = new SimpleDraweeView(mContext);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // Without a matching non-null entry the page stays blank, but it still gets the click
            // handler below.
            if (position < mList.size()) {
                Choices choices = mList.get(position);
                if (choices != null) {
                    DraweeController controller = FrescoUtils.getDraweeCountroller(
                            choices.image_url,
                            imageView,
                            sreenSize.widthPixels,
                            sreenSize.widthPixels
                    );
                    imageView.setController(controller);
                }
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up by the captured position when the tap happens, from
                    // whatever list mList holds at that moment.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mList.get(position).title);
                    bundle.putString("url", UrlPrefix + mList.get(position).source_url);
                    intent.putExtras(bundle);

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("cn_title", mList.get(position).title);
                    // Records the tap under the "BannarClick" event with the entry title, before
                    // the web view is started.
                    MobclickAgent.onEvent(mContext, "BannarClick", map);

                    mContext.startActivity(intent);

                }});
            mViewList.set(position, imageView);
        }
        // Cached or new, the view is added on each call, since destroyItem removed it from the
        // container.
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The passed object is the page instantiateItem returned, whatever the cache holds now.
        ImageView imageView = (ImageView) object;

        // The page is tagged -1 and detached, while its reference stays in mViewList for reuse.
        imageView.setTag(-1);
        container.removeView(imageView);
    }

}
