/*
 * Base fragment that drives subclass hooks through the support Fragment lifecycle. initData
 * receives the arguments on each onCreate. The root view is built, bound and set up only on the
 * first onCreateView; later calls detach the cached view from its old parent and return it again.
 * refreshView runs every time the view is created, and restoreData runs on every resume.
 * onStoreChange is declared for subclasses but is not called here.
 */
package com.dalmelor.silknets.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalmelor.silknets.base.stores.StoreChangeEvent;

/**
 * 使用ButterKnife绑定View的Fragment。根View只创建一次,之后重复使用。
 */
public abstract class ButKnifeFragment extends Fragment implements View.OnClickListener {

    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields point at the hosting activity and are never cleared by this class.
        mContext = activity;
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root still attached to the previous
        // container is removed before it is returned; adding it again while attached would throw.
        if (mRootView == null) {
            mRootView = initLayout(inflater, container, savedInstanceState);
            ButterKnife.bind(this, mRootView);
            // Runs only for the first view, so any setup done here must survive the view being
            // detached and attached again.
            iniComp(savedInstanceState);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment arguments, not a saved instance state.
        restoreData(getArguments());
    }

    protected abstract void initData(Bundle savedState);

    protected abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedState);

    protected abstract void iniComp(Bundle savedState);

    protected abstract void refreshView(Bundle savedState);

    protected abstract void onStoreChange(StoreChangeEvent event);

    protected abstract void restoreData(Bundle state);
}
