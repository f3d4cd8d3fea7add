/*
 * Shows a modal prompt that either opens InvitePhoneContactsActivity or just closes. Either way it
 * stores false under the preference key isFirstAppRun. Both buttons go through the overridden
 * dismiss, which closes the dialog first and then writes that flag. So cancel and confirm leave
 * the same preference behind, and the only difference between them is whether the activity is
 * started.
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
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.personal.activity.InvitePhoneContactsActivity;

public class InvitePhoneContactsDialog extends DialogFragment {

    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public InvitePhoneContactsDialog() {
    }

    public static InvitePhoneContactsDialog newInstance() {
        return new InvitePhoneContactsDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Back press and outside touch do not close the dialog. That leaves the two buttons, which
        // both call dismiss, as the only ways out.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invite_phone_contacts, null);
        ButterKnife.bind(this, view);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InvitePhoneContactsActivity.class);
                // The activity starts first; dismiss then closes the dialog and writes the
                // preference.
                startActivity(intent);
                dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss. Any exception from the save is dropped, so closing the dialog
        // is not affected by it.
        try {
            ShareprefUtils.saveBoolea(getActivity(), "isFirstAppRun", false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields through the binder's unbind after the view is destroyed.
        ButterKnife.unbind(this);
    }

}
