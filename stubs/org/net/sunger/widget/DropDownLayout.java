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
import android.view.ViewGroup;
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

    /** The MenuLayout inside this layout, with a mask put just below it, found on first use. */
    private MenuLayout menuLayout() {
        if (menuLayout == null) {
            menuLayout = findMenuLayout(this);
            if (menuLayout == null) {
                return null;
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
            ViewGroup parent = (ViewGroup) menuLayout.getParent();
            parent.addView(maskView, parent.indexOfChild(menuLayout),
                    new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return menuLayout;
    }

    private static MenuLayout findMenuLayout(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof MenuLayout) {
                return (MenuLayout) child;
            }
            if (child instanceof ViewGroup) {
                MenuLayout found = findMenuLayout((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void showMenuAt(int position, SetUnSelection unSelection) {
        MenuLayout menu = menuLayout();
        if (menu == null) {
            throw new IllegalStateException("DropDownLayout needs a MenuLayout inside it");
        }
        this.unSelection = unSelection;
        menu.setCurrentItem(position);
        menu.setShow(true);
        maskView.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        MenuLayout menu = menuLayout();
        if (menu == null || !menu.isShow()) {
            return;
        }
        menu.setShow(false);
        maskView.setVisibility(GONE);
        if (unSelection != null) {
            SetUnSelection listener = unSelection;
            unSelection = null;
            listener.isClose(false);
        }
    }
}
