package com.dalmelor.silknets.experience.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that builds its views in initViews and loads its data in initData only once the view
 * exists and the fragment is visible to the user, so pages of a ViewPager load when first shown.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected View rootView;
    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = initViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading needs both the view and visibility. Either one can come last, so both this
        // callback and setUserVisibleHint try to load.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            // The flag is set before initData, so a call back into lazyLoad during loading cannot
            // load a second time.
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Both flags are reset so that a view rebuilt later, for example by a ViewPager, loads its
        // data again.
        isDataLoaded = false;
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void setDefaultFragmentTitle(String title);
}
