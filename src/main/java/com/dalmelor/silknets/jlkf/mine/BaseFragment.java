/*
 * Abstract support Fragment that makes subclasses implement view lookup, setup and data-loading
 * hooks.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 说明：基类fragment
 */

public abstract class BaseFragment extends Fragment {

    protected abstract void findViews(View v);

    protected abstract void init();

    protected abstract void initData();

}
