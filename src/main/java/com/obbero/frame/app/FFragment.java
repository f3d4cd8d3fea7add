/*
 * Base fragment that builds its root view once through onCreateRootView and hands the same view
 * back on each later onCreateView. It also offers helpers for view lookups, short toasts and
 * closing the keyboard.
 */
package com.obbero.frame.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Fragment基类: 根View由onCreateRootView创建一次,之后重复使用
 */
public abstract class FFragment extends HeHeFragment {

    protected View rootView;

    /**
     * 创建根View
     */
    public abstract View onCreateRootView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view may have only one parent, so a reused root is first removed from the container it
        // was left in; adding it again while still attached would throw.
        if (rootView == null) {
            rootView = onCreateRootView(inflater, container);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * 在根View里查找View,根View还没创建时返回null
     */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 收起软键盘(有焦点的View时)
     */
    protected void hideSoftKeyboard() {
        // Needs both an attached activity and a focused view; the focused view's window token
        // tells the input method which window to close.
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
