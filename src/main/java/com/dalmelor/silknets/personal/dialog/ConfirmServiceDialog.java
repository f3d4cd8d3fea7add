/*
 * Shows a modal choice between agreeing and disagreeing, and passes that choice as a number to a
 * caller-supplied listener when the confirm button is pressed. onCreateDialog inflates the layout,
 * binds its views and wires three listeners. The radio group writes mServiceFlag, the confirm
 * button reads it and calls the listener, and the close button only dismisses. setCallBack must be
 * called before confirm is pressed for the choice to reach anyone.
 */
package com.dalmelor.silknets.personal.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

public class ConfirmServiceDialog extends DialogFragment {

    /**
     * Holds 1 when the agree button is checked and 2 for any other checked button. The initial 1
     * matches the agree button checked in onCreateDialog, which happens before the group listener
     * exists and so does not call it.
     */
    private int mServiceFlag = 1;
    /**
     * Kept only in this field, not in arguments. A dialog the system recreates through the no-arg
     * constructor has none, so confirm just closes it.
     */
    private ConfirmServiceCallBack callBack;
    @Bind(R.id.dialog_confirm_service_rgp)
    RadioGroup dialogConfirmServiceRgp;
    @Bind(R.id.dialog_confirm_service_btn)
    Button dialogConfirmServiceBtn;
    @Bind(R.id.dialog_confirm_service_root)
    LinearLayout dialogConfirmServiceRoot;
    @Bind(R.id.dialog_confirm_service_close_btn)
    Button dialogConfirmServiceCloseBtn;
    @Bind(R.id.dialog_confirm_service_agree_rbtn)
    RadioButton dialogConfirmServiceAgreeRbtn;
    @Bind(R.id.dialog_confirm_service_disagree_rbtn)
    RadioButton dialogConfirmServiceDisagreeRbtn;

    public ConfirmServiceDialog() {
    }

    public static ConfirmServiceDialog newInstance() {
        return new ConfirmServiceDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Back press and outside touch do not close the dialog, so it ends only through its
        // buttons.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_service, null);
        // Must run before the listeners below, since the view fields are null until bound.
        ButterKnife.bind(this, view);
        dialogConfirmServiceAgreeRbtn.setChecked(true);
        dialogConfirmServiceCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogConfirmServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    callBack.serviceCallBack(mServiceFlag);
                }
                dismiss();
            }
        });
        dialogConfirmServiceRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == dialogConfirmServiceAgreeRbtn.getId())
                    mServiceFlag = 1;
                else
                    mServiceFlag = 2;

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        builder.setView(view);
        return builder.create();
    }

    public void setCallBack(ConfirmServiceCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public interface ConfirmServiceCallBack {
        void serviceCallBack(int serviceFlag);
    }

}
