/*
 * Runs a back stack of fragment pages inside one container of a host activity. switchFragment
 * replaces the container's fragment and records the step on the FragmentManager back stack under
 * the page class's simple name; goBack pops one step, first merging an optional Bundle into the
 * previous page's arguments; clearStack pops everything. All lookups go through the activity's
 * support FragmentManager, so the manager itself holds only the activity and the container id.
 */
package com.dalmelor.silknets.common.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 一个Activity里的Fragment页面栈: switchFragment打开新页面并压栈, goBack返回上一页
 */
public class PageManager {

    private static final String TAG = "PageManager";

    private FragmentActivity mActivity;

    private int mContainerId;

    public PageManager(FragmentActivity activity, int containerId) {
        mActivity = activity;
        mContainerId = containerId;
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * 打开clazz页面,页面以类名为tag。当前显示的已经是这个页面时,只把bundle合并进它的参数。
     *
     * @param animType 切换动画, 0无动画, 1打开, 2淡入淡出, 3关闭
     */
    public <T extends Fragment> T switchFragment(Class<T> clazz, Bundle bundle, int animType) {
        // The simple class name serves as both the fragment tag and the back-stack entry name, and
        // goBack relies on that to find the previous page.
        String tag = clazz.getSimpleName();
        FragmentManager fm = getFragmentManager();
        Fragment current = getShowFragment();
        // Reopening the page already on show creates nothing; if that page has no arguments
        // Bundle, the new data is dropped.
        if (current != null && clazz.isInstance(current) && tag.equals(current.getTag())) {
            if (bundle != null && current.getArguments() != null) {
                current.getArguments().putAll(bundle);
            }
            return clazz.cast(current);
        }
        T fragment;
        try {
            // newInstance needs a public no-argument constructor; without one the error is logged
            // and null is returned, so callers must handle null.
            fragment = clazz.newInstance();
        } catch (Exception e) {
            LogUtils.e(TAG, "switchFragment " + tag + ": " + e);
            return null;
        }
        // Every page gets a Bundle, so goBack can hand data to it later.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        FragmentTransaction transaction = fm.beginTransaction();
        switch (animType) {
            case 1:
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            case 2:
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                break;
            case 3:
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                break;
            default:
                break;
        }
        transaction.replace(mContainerId, fragment, tag);
        transaction.addToBackStack(tag);
        // Allowing state loss avoids the exception a normal commit throws after the activity has
        // saved its state, but this step may then be missing when state is restored.
        transaction.commitAllowingStateLoss();
        // Running the transaction at once means getShowFragment already returns the new page by
        // the time this method returns.
        fm.executePendingTransactions();
        return fragment;
    }

    /**
     * 返回上一页, bundle合并进上一页的参数。没有上一页时返回false
     */
    public boolean goBack(Bundle bundle) {
        FragmentManager fm = getFragmentManager();
        int count = fm.getBackStackEntryCount();
        // A single entry is the first page, and popping it would undo that page's own transaction,
        // so it is never popped here.
        if (count <= 1) {
            return false;
        }
        if (bundle != null) {
            // With count entries the top one, at count-1, is the current page, so count-2 names
            // the page that will show next; with 3 entries that is index 1.
            Fragment previous = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 2).getName());
            if (previous != null && previous.getArguments() != null) {
                previous.getArguments().putAll(bundle);
            }
        }
        return fm.popBackStackImmediate();
    }

    /**
     * 清空页面栈
     */
    public void clearStack() {
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            try {
                // Popping up to and including entry 0 removes every recorded page; the call throws
                // IllegalStateException once the activity state is saved, and that is logged and
                // ignored.
                fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                LogUtils.e(TAG, "clearStack: " + e);
            }
        }
    }

    /**
     * 当前显示的页面
     */
    public Fragment getShowFragment() {
        return getFragmentManager().findFragmentById(mContainerId);
    }

    /**
     * Finds a fragment by the tag switchFragment gave it, which is the page class's simple name.
     */
    public Fragment getCachedFragment(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }
}
