/*
 * Shows the wallet layout and handles only its back control. iniComp makes the fragment the back
 * layout's click listener, and onClick asks a hosting WalletActivity to go back. The field is
 * filled by the generated binder; the data, refresh, store-change and restore hooks do nothing.
 */
package com.dalmelor.silknets.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.ButKnifeFragment;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.personal.activity.WalletActivity;

public class WalletFragment extends ButKnifeFragment {


    @Bind(R.id.realtivie_wallet_back)
    RelativeLayout back;


    @Override
    protected void initData(Bundle savedState) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_personal_wallet, container, false);
    }

    @Override
    protected void iniComp(Bundle savedState) {
        // Passing this means the base class must be a View.OnClickListener; clicks arrive in
        // onClick below.
        back.setOnClickListener(this);
    }

    @Override
    protected void refreshView(Bundle savedState) {

    }

    @Override
    protected void onStoreChange(StoreChangeEvent event) {

    }

    @Override
    protected void restoreData(Bundle state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.realtivie_wallet_back:
                // Only a WalletActivity host is asked to go back; any other host ignores the tap.
                if (mContext instanceof WalletActivity) {
                    ((WalletActivity) mContext).goBack();
                }
                break;
        }
    }
}
