/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyangAndroid FlowLayout), which no registry
 * here serves: the tags of a TagFlowLayout and the positions selected beforehand. Only the
 * members the app uses.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /** Selects these positions and redraws the tags. */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
