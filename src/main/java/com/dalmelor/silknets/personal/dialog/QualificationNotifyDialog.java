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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;

/**
 * Modal notice with one button that only calls the supplied listener; the dialog dismisses itself
 * only when it has no listener.
 */
public class QualificationNotifyDialog extends DialogFragment {

    /**
     * Never read in this class.
     */
    private int mServiceFlag = 1;

    @Bind(R.id.dialog_confirm_service_btn)
    Button dialogConfirmServiceBtn;
    QualificationNotifyDialogClick qualificationNotifyDialogClick;

    /**
     * Used by the system when it recreates the dialog; the listener is not kept in arguments, so
     * the recreated dialog has none.
     */
    public QualificationNotifyDialog() {
    }

    public QualificationNotifyDialog(QualificationNotifyDialogClick qualificationNotifyDialogClick) {
        this.qualificationNotifyDialogClick = qualificationNotifyDialogClick;
    }

    public static QualificationNotifyDialog newInstance(QualificationNotifyDialogClick qualificationNotifyDialogClick) {
        return new QualificationNotifyDialog(qualificationNotifyDialogClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_qualification_notify, null);
        ButterKnife.bind(this, view);
        dialogConfirmServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open unless the listener closes it; a recreated dialog has no
                // listener and closes itself.
                if (qualificationNotifyDialogClick != null) {
                    qualificationNotifyDialogClick.dialogClick();
                } else {
                    dismiss();
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public interface QualificationNotifyDialogClick {

        void dialogClick();
    }
}
