/*
 * Base class for support-library fragments that routes lifecycle callbacks to abstract hooks:
 * initData once on creation, initComp to build the view, and restoreData on every resume. Both
 * data hooks receive getArguments() rather than the saved-instance bundle, so they see the same
 * arguments each time. Each lifecycle step is also logged.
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

import com.dalmelor.silknets.common.utils.LogUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener
{
    private static final String TAG = "BaseFragment";
    protected Context mContext;
    protected View mRootView;
    protected Activity mActivity;


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host activity serves as both the context and the activity reference.
        mContext = activity;
        mActivity = activity;

        LogUtils.e(TAG, "onAttach: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate: ");
        initData(getArguments());
    }

    /**
     * 初始化数据
     *
     * @param saveInstanceState fragment 参数
     */
    protected abstract void initData(Bundle saveInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LogUtils.e(TAG, "onCreateView: ");
        return initComp(inflater, container, savedInstanceState);
    }

    protected abstract View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onResume()
    {
        super.onResume();
        LogUtils.e(TAG, "onResume: ");
        // Runs on every return to the foreground, so restoreData must tolerate repeated calls with
        // the same arguments.
        restoreData(getArguments());
    }

    /**
     * 恢复数据
     */
    protected abstract void restoreData(Bundle saveInstanceState);
}
