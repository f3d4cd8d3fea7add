/*
 * Shows a modal prompt with two buttons: one opens SetInfoActivity and then closes the dialog, the
 * other only closes it. onCreateDialog inflates the layout, binds both buttons through ButterKnife
 * and then attaches their listeners. onDestroyView clears the bindings again, so the button fields
 * are usable only while the view exists.
 */
package com.dalmelor.silknets.personal.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.personal.SetInfoActivity;

/**
 * Modal dialog that opens SetInfoActivity for authentication or just closes.
 */
public class GoToAuthDialog extends DialogFragment {

    private int mServiceFlag = 1;

    @Bind(R.id.dialog_confirm_service_btn)
    Button dialogConfirmServiceBtn;
    @Bind(R.id.dialog_confirm_service_close_btn)
    Button dialogConfirmServiceCloseBtn;

    public GoToAuthDialog() {
    }

    public static GoToAuthDialog newInstance() {
        return new GoToAuthDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // With cancel turned off, back press and outside touch leave the dialog open; only the two
        // buttons end it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_qualification_go_to_auth, null);
        // Binds before the listeners are attached, since both button fields are null until then.
        ButterKnife.bind(this, view);
        dialogConfirmServiceCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogConfirmServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SetInfoActivity.class);
                // SetInfoActivity receives isFromUser set to true, as from the me tab's
                // certification grid.
                intent.putExtra("isFromUser", true);
                // Started from the fragment with request code 2000, and the dialog is dismissed
                // right after the start call.
                startActivityForResult(intent, 2000);
                dismiss();
            }
        });
        // A translucent theme with no title bar leaves the inflated layout to supply the whole
        // visible look of the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling both button fields once the view is gone.
        ButterKnife.unbind(this);
    }
}
