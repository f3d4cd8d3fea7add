/*
 * Offers an app update in a non-cancelable dialog built from an UpdateInfo passed in the fragment
 * arguments. newInstance stores the info, onAttach reads it back into a field, and onCreateDialog
 * fills the title, version and change list from it and sets up the buttons. Confirming hands the
 * download URL, version and file size to the registered listener, if any, and then dismisses. The
 * close button is offered only for optional updates.
 */
package com.dalmelor.silknets.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.bean.UpdateInfo;

/**
 * 版本推荐升级
 *
 */
public class UpdateAppDialog extends DialogFragment{

    public static final String UPDATE_INFO = "update_info";
    @Bind(R.id.dialog_update_title_tv)
    TextView dialogUpdateTitleTv;
    @Bind(R.id.dialog_update_desc_tv)
    TextView dialogUpdateDescTv;
    @Bind(R.id.dialog_update_content_rv)
    ListView dialogUpdateContentRv;
    @Bind(R.id.dialog_update_confirm_btn)
    Button dialogUpdateConfirmBtn;
    @Bind(R.id.dialog_update_root)
    LinearLayout dialogUpdateRoot;
    @Bind(R.id.dialog_update_close_tv)
    Button dialogUpdateCloseTv;
    @Bind(R.id.dialog_update_version_tv)
    TextView dialogUpdateVersionTv;

    private UpdateInfo info;
    private UpdateAppClickListener listener;

    public interface UpdateAppClickListener{
        void onDownButtonClick(String downUrl, String version, long fileSize);
    }

    /**
     * Keeping the info in the arguments bundle, not only in a field, lets a fragment recreated by
     * the system find it again in onAttach. The instance must come from here, as onAttach reads
     * getArguments() without a null check.
     */
    public static UpdateAppDialog newInstance(UpdateInfo upgradeInfo){
        UpdateAppDialog upgradeDialog = new UpdateAppDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UPDATE_INFO, upgradeInfo);
        upgradeDialog.setArguments(bundle);
        return upgradeDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        info = (UpdateInfo)getArguments().getSerializable(UPDATE_INFO);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * The listener is held only in a field and not saved in arguments, so a recreated dialog has
     * none until this is called again.
     */
    public void setListener(UpdateAppClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.Dialog dialog = null;
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update_remind, null);
        ButterKnife.bind(this, root);

        dialogUpdateDescTv.setText(info.getInfoTitle());
        // Version 2.1 shows as "V 2.1"; a null version shows as "V ".
        dialogUpdateVersionTv.setText("V " + (info.getVersion() == null ? "" : info.getVersion()));
        dialogUpdateContentRv.setAdapter(new UpdateListAdapter(getActivity(), info.getInfos()));
        //2为强制，其他为可选
        int type = info.getUpdateType();
        // For a forced update the close button is hidden and, with the dialog non-cancelable,
        // confirm becomes the only way out.
        if(2 == type){
            dialogUpdateCloseTv.setVisibility(View.GONE);
        }else{
            dialogUpdateCloseTv.setVisibility(View.VISIBLE);
            dialogUpdateCloseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        dialogUpdateConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and a null listener still lets confirm close
                // the dialog.
                if(listener != null) {
                    listener.onDownButtonClick(info.getUrl(), info.getVersion(), info.getFileSize());
                }
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        builder.setView(root);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
