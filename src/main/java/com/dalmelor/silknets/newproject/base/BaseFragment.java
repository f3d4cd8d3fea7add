/*
 * Abstract base fragment on SupportFragment that leaves view creation and a default title to
 * subclasses. onCreateView hands creation to initViews and keeps the result in rootView, while
 * getTitle asks the subclass for a default title only when none has been set.
 */
package com.dalmelor.silknets.newproject.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    private String fragmentTitle;
    protected View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        rootView = initViews(inflater,  container, savedInstanceState);
        return rootView;
    }

    protected abstract View initViews(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState);

    protected abstract void setDefaultFragmentTitle(String title);

    @Override
    public void onLazyInitView( @Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    protected abstract void initData();

    public String getTitle() {
        // When no title has been set, setDefaultFragmentTitle(null) gives the subclass a chance to
        // call setTitle; if it still sets none, an empty string is returned instead of null.
        if (fragmentTitle == null) {
            setDefaultFragmentTitle(null);
        }
        return TextUtils.isEmpty(fragmentTitle)? "" : fragmentTitle;
    }

    public void setTitle(String title) {
        fragmentTitle = title;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
