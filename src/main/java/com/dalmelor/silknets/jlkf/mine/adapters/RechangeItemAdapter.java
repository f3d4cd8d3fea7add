/*
 * Drives a ListView of recharge options in which every row but the last is a fixed amount that can
 * be tapped, and the last row is an input for a custom amount. getItemViewType picks the row kind
 * from the position. getView then inflates or recycles the matching holder, and both row kinds
 * report to the shared CallBackListener. setClear and setmList each refresh the list, and clear
 * decides whether the input row is emptied on each bind.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.beens.RechargeItemBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;

import java.util.ArrayList;
import java.util.List;

public class RechangeItemAdapter extends BaseAdapter {
    /**
     * View type of the input row, which is always the last position.
     */
    private static final int TYPEEDIT = 0;
    /**
     * View type of the tappable rows; it is also sent as the callback code for a tap.
     */
    private static final int TYPECLICK = 1;
    private List<RechargeItemBeen> mList = new ArrayList<>();
    CallBackListener mListener;
    private Context mContext;

    /**
     * While this is empty or null, every bind of the input row resets its text to "".
     */
    private String clear;


    public RechangeItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    /**
     * Passing null or "" makes the next refresh empty the input; a non-empty value keeps whatever
     * was typed.
     */
    public void setClear(String clear) {
        this.clear = clear;
        notifyDataSetChanged();
    }

    public void setmList(List<RechargeItemBeen> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay fixed across list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getViewTypeCount returns 2, so ListView only hands back a convertView of the same type,
        // and the tag cast matches the holder kind.
        if (getItemViewType(position) == TYPECLICK) {
            RechargeHolder rechargeHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge, null);
                rechargeHolder = new RechargeHolder(convertView);
                convertView.setTag(rechargeHolder);
            } else {
                rechargeHolder = (RechargeHolder) convertView.getTag();
            }
            // When isEnAble is true, the row and both texts are disabled. Both branches set the
            // text, so a recycled row shows its own amounts.
            if (mList.get(position).isEnAble() == true) {
                rechargeHolder.rechargeItemLl.setEnabled(false);
                rechargeHolder.weMoneyTv.setEnabled(false);
                rechargeHolder.rmbMoneyTv.setEnabled(false);

                rechargeHolder.weMoneyTv.setText(mList.get(position).getWeMoney());
                rechargeHolder.rmbMoneyTv.setText(mList.get(position).getRmbMoney());
            } else {
                rechargeHolder.rechargeItemLl.setEnabled(true);
                rechargeHolder.rmbMoneyTv.setEnabled(true);
                rechargeHolder.weMoneyTv.setEnabled(true);

                rechargeHolder.weMoneyTv.setText(mList.get(position).getWeMoney());
                rechargeHolder.rmbMoneyTv.setText(mList.get(position).getRmbMoney());
            }
            // A disabled row does not deliver clicks, so only enabled rows report code 1 with
            // their position.
            rechargeHolder.rechargeItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.callBackAct(TYPECLICK, position, "itemClick");
                }
            });
        }
        if (getItemViewType(position) == TYPEEDIT) {
            EditHolder editHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_edit, null);
                editHolder = new EditHolder(convertView);
                convertView.setTag(editHolder);
            } else {
                editHolder = (EditHolder) convertView.getTag();
            }
            // The watcher from the previous bind is removed before a new one is added, so one
            // edit fires the callback once.
            if (editHolder.watcher != null) {
                editHolder.rmbMoneyTv.removeTextChangedListener(editHolder.watcher);
            }
            editHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change, including clearing the field to empty, reports code 123 with
                    // position -1 and the current text.
                    if (!TextUtils.isEmpty(s.toString())) {
                        mListener.callBackAct(123, -1, s.toString());
                    } else {
                        mListener.callBackAct(123, -1, s.toString());
                    }
                }
            };
            editHolder.rmbMoneyTv.addTextChangedListener(editHolder.watcher);
            // The new watcher is attached before this reset, so emptying the field goes through it
            // and reports code 123.
            if (TextUtils.isEmpty(clear))
                editHolder.rmbMoneyTv.setText("");
        }
        return convertView;
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 items, position 4 is the input row and positions 0 to 3 are tap rows; with one
        // item, the only row is the input row.
        return (position == mList.size() - 1) ? TYPEEDIT : TYPECLICK;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holder for the input row; here rmbMoneyTv is an EditText, while RechargeHolder binds the
     * same id as a TextView.
     */
    static class EditHolder {
        @Bind(R.id.weMoney_tv)
        TextView weMoneyTv;
        @Bind(R.id.rmbMoney_tv)
        EditText rmbMoneyTv;
        /**
         * The watcher last attached to rmbMoneyTv, kept so the next bind can detach it;
         * ButterKnife does not set it.
         */
        TextWatcher watcher;
        @Bind(R.id.recharge_item_ll)
        RelativeLayout rechargeItemLl;

        EditHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class RechargeHolder {
        @Bind(R.id.weMoney_tv)
        TextView weMoneyTv;
        @Bind(R.id.rmbMoney_tv)
        TextView rmbMoneyTv;
        @Bind(R.id.recharge_item_ll)
        RelativeLayout rechargeItemLl;

        RechargeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
