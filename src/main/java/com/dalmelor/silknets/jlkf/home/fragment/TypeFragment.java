/*
 * Inflates a fixed layout as the fragment's root view and keeps it in the inherited rootView
 * field.
 */
package com.dalmelor.silknets.jlkf.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;

public class TypeFragment extends BaseFragment {

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.jlkf_fragment_type, container, false);
        return rootView;
    }
}
