/*
 * Dialog fragment offering three choices: bdmap, txmap and amap. A caller creates it with
 * newInstance, registers a NavSelectedListener and shows it. A tap on a choice reaches onViewClick
 * through the ButterKnife binder, which calls the matching listener method and then dismisses the
 * dialog.
 */
package com.dalmelor.silknets.newproject.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;

public class NavigationSelectedDialogFg extends DialogFragment {

    @Bind(R.id.navigation_bdmap)
    TextView navigationBdmap;
    @Bind(R.id.navigation_txmap)
    TextView navigationTxmap;
    @Bind(R.id.navigation_amap)
    TextView navigationAmap;

    private View rootView;

    private NavSelectedListener listener;

    public static NavigationSelectedDialogFg newInstance() {
        Bundle args = new Bundle();
        NavigationSelectedDialogFg fragment = new NavigationSelectedDialogFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before content is added, so this comes before the
        // layout is inflated.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_navigation_selected, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.navigation_bdmap, R.id.navigation_amap, R.id.navigation_txmap})
    public void onViewClick(View view) {
        // With no listener registered, any tap simply closes the dialog.
        if (listener != null) {
            switch (view.getId()) {
                //百度地图
                case R.id.navigation_bdmap://BD
                    listener.onSelectedBDmap();
                    dismiss();
                    break;
                //腾讯地图
                case R.id.navigation_txmap:
                    listener.onSelectedTXmap();
                    dismiss();
                    break;
                //高德地图
                case R.id.navigation_amap:
                    listener.onSelectedAmap();
                    dismiss();
                    break;
                // Ids not listed above leave the dialog open.
                default:

                    break;
            }
        } else {
            dismiss();
        }
    }

    /**
     * The listener is held in a plain field and is not kept if the system recreates the dialog; if
     * it is unset, taps only close the dialog.
     */
    public void setSelectedListener(NavSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound TextView fields once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * One method for each choice; the dialog dismisses itself right after calling it.
     */
    public interface NavSelectedListener {
        void onSelectedBDmap();

        void onSelectedTXmap();

        void onSelectedAmap();
    }
}
