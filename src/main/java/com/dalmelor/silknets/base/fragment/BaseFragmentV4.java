/*
 * Same lifecycle-to-hook routing as BaseFragment: initData on creation and restoreData on every
 * resume, both receiving getArguments(), with initComp building the view. It differs in that
 * initComp gets no saved-state bundle and mContext is read through getActivity() instead of the
 * attach parameter.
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

public abstract class BaseFragmentV4 extends Fragment implements View.OnClickListener
{
    private static final String TAG = "BaseFragmentV4";
    protected Context mContext;
    protected View mRootView;
    protected Activity mActivity;


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mContext = getActivity();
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
        // The savedInstanceState bundle is not passed on, so subclasses needing restored view
        // state must obtain it elsewhere.
        return initComp(inflater, container);
    }

    protected abstract View initComp(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onResume()
    {
        super.onResume();
        LogUtils.e(TAG, "onResume: ");
        // Called on every resume with the creation arguments, so restoreData may run many times
        // for one instance.
        restoreData(getArguments());
    }

    /**
     * 恢复数据
     */
    protected abstract void restoreData(Bundle saveInstanceState);
}
