/*
 * Stand-in for org.net.sunger.widget.MenuLayout (sunger DropDownMenu), which no registry here
 * serves: the drop-down panel of a DropDownLayout, showing one of its bound fragments at a time.
 * Only the members the app calls.
 */
package org.net.sunger.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MenuLayout extends FrameLayout {
    private FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean isShow;

    public MenuLayout(Context context) {
        this(context, null);
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragments the menu positions show, added to this panel hidden. */
    public void bindFragments(List<? extends Fragment> fragments) {
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : this.fragments) {
            if (!fragment.isAdded()) {
                transaction.add(getId(), fragment);
            }
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    void setCurrentItem(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    void setShow(boolean show) {
        isShow = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShow() {
        return isShow;
    }
}
