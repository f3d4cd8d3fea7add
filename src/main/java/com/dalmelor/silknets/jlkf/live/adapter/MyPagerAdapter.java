/*
 * PagerAdapter over views the caller builds: a page's view is added to the container when the page
 * is created and removed when it is destroyed, and the view itself serves as the page's key.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over ready-made page views (the gift pages of the live room).
 */
public class MyPagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> views;

    public MyPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
