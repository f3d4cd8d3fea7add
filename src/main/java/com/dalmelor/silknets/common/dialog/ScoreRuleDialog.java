/*
 * Shows the score rules as a list in a modal dialog that only its confirm button closes. onCreate
 * makes it non-cancelable first. onCreateDialog inflates and binds the layout, fills the list from
 * stored rule text and wraps it in a translucent AlertDialog, and onDestroyView releases the bound
 * views.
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
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

/**
 * 积分规则
 */
public class ScoreRuleDialog extends DialogFragment{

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


    String[] customerStrs;
    String[] sellerStrs;

    public static ScoreRuleDialog newInstance(){
        return new ScoreRuleDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without this, back or an outside touch would also dismiss the dialog.
        setCancelable(false);
        // Theme 0 lets DialogFragment pick its default theme for the normal style.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.Dialog dialog = null;
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_score_rule, null);
        // Binding must come before any bound field is used below; until then they are null.
        ButterKnife.bind(this, root);

        // The rule text is read from preferences and split on newlines so each line becomes one
        // list row; an absent value gives the default rule, as MyScoreActivity reads it, and an
        // empty one leaves sellerStrs null, which the adapter treats as zero rows.
        String sellerRefund = ShareprefUtils.getString(getActivity(), "integrationRule", getString(R.string.default_rule_integration));
        if(!StringUtils.isEmpty(sellerRefund)){
            if(sellerRefund.contains("\n")){
                // Two newlines in a row give an empty row, but trailing newlines add none, since
                // split drops trailing empty strings.
                sellerStrs = sellerRefund.split("\n");
            }else{
                sellerStrs = new String[]{sellerRefund};
            }
        }

        dialogUpdateConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialogUpdateContentRv.setAdapter(new UpdateListAdapter(getActivity(), sellerStrs));

        // The translucent, title-less theme keeps a window background and title bar from framing
        // the inflated layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        builder.setView(root);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the fields so the fragment holds no stale
        // views.
        ButterKnife.unbind(this);
    }
}
