/*
 * Stand-in for org.net.sunger.widget.DropDownLayout (sunger DropDownMenu), which no registry here
 * serves. Like the library it holds the page content and a MenuLayout (its child in the layout):
 * showMenuAt drops the menu down over a dimmed mask with the fragment of that position, and
 * closeMenu, or a tap on the mask, closes it and tells the SetUnSelection given with it. Only the
 * members the app calls.
 */
package org.net.sunger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DropDownLayout extends FrameLayout {

    public interface SetUnSelection {
        void isClose(boolean isScreen);
    }

    private MenuLayout menuLayout;
    private View maskView;
    private SetUnSelection unSelection;

    public DropDownLayout(Context context) {
        this(context, null);
    }

    public DropDownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MenuLayout) {
                menuLayout = (MenuLayout) getChildAt(i);
                break;
            }
        }
        if (menuLayout == null) {
            throw new IllegalStateException("DropDownLayout needs a MenuLayout child");
        }
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        addView(maskView, indexOfChild(menuLayout), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showMenuAt(int position, SetUnSelection unSelection) {
        this.unSelection = unSelection;
        menuLayout.setCurrentItem(position);
        menuLayout.setShow(true);
        maskView.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        if (!menuLayout.isShow()) {
            return;
        }
        menuLayout.setShow(false);
        maskView.setVisibility(GONE);
        if (unSelection != null) {
            SetUnSelection listener = unSelection;
            unSelection = null;
            listener.isClose(false);
        }
    }
}
