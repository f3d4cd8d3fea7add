/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation by YoKeyword), which no
 * registry here serves: a support Fragment that, as in Fragmentation, calls onLazyInitView once,
 * the first time it is visible to the user (created visible, shown, or made the visible page).
 * Only the members the app uses.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    /** Called once, when the fragment is first visible to the user. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (!isHidden() && getUserVisibleHint()) {
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isAdded() && getUserVisibleHint()) {
            lazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded() && !isHidden() && getView() != null) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }
}
