/*
 * Stand-in for com.bigkoo.alertview.OnItemClickListener (Bigkoo AlertView), which no registry here
 * serves: told which button of an AlertView was pressed.
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position is the button's index, or AlertView.CANCELPOSITION for cancel. */
    void onItemClick(Object o, int position);
}
