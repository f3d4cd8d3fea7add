/*
 * Shows the buyer and seller refund rules as one list with a title row before each group. Each
 * rule text comes from shared preferences, with a string resource as the fallback, and is split
 * into one row per line. onCreateDialog builds the row list and records where the seller title
 * sits. It passes both to RefundRuleListAdapter and wraps the layout in an AlertDialog whose
 * confirm button dismisses it.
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
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.util.ArrayList;

public class RefundRuleDialog extends DialogFragment{
	public static final String UPDATE_INFO="update_info";
	@Bind(R.id.dialog_refund_rule_buyer_lv)
	ListView dialogRefundRuleBuyerLv;
	@Bind(R.id.dialog_update_confirm_btn)
	Button dialogUpdateConfirmBtn;
	String[] sellerStrs;
	String[] customerStrs;



	public static RefundRuleDialog newInstance(){
		return new RefundRuleDialog();
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Not cancelable, so back presses and outside taps leave it open and only the confirm
        // button closes it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        super.onCreate(savedInstanceState);
	}

	@NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflate = LayoutInflater.from(getActivity());
		View updateInfoV = inflate.inflate(R.layout.dialog_refund_rule, null);
		ButterKnife.bind(this, updateInfoV);
		// The stored value wins over the resource default; an empty stored value gives the seller
		// no rows at all.
		String sellerRefundRule = ShareprefUtils.getString(getActivity(), "sellerRefundRule",	getActivity().getResources().getString(R.string.default_rule_refund_seller));
		sellerStrs=new String[0];
		if(!StringUtils.isEmpty(sellerRefundRule)){
			// Each line becomes one row. For example "A\nB" gives ["A","B"], while split drops
			// trailing empties, so "A\n" gives just ["A"].
			if(sellerRefundRule.contains("\n")){
				sellerStrs=sellerRefundRule.split("\n");
			}else{
				sellerStrs=new String[]{sellerRefundRule};
			}
		}

		String customerRefundRule = ShareprefUtils.getString(getActivity(), "customerRefundRule", getActivity().getResources().getString(R.string.default_rule_refund_customer));
		// If the stored text is empty the array stays empty, and no rows are added for it.
		customerStrs=new String[0];
		if(!StringUtils.isEmpty(customerRefundRule)){
			if(customerRefundRule.contains("\n")){
				customerStrs=customerRefundRule.split("\n");
			}else{
				customerStrs=new String[]{customerRefundRule};
			}
		}

		// Row order is buyer title, customer lines, seller title, seller lines.
		ArrayList<String> strings=new ArrayList<>();
		strings.add(getString(R.string.txt_refund_rule_title_buyer));
		for(int i=0;i<customerStrs.length;i++){
			strings.add(customerStrs[i]);
		}
		strings.add(getString(R.string.txt_refund_rule_title_seller));
		// Index of the seller title row. With two customer lines the list is [title, c1, c2,
		// sellerTitle], so size 4 minus 1 gives 3.
		int strSize=strings.size()-1;
		for(int i=0;i<sellerStrs.length;i++){
			strings.add(sellerStrs[i]);
		}



		dialogUpdateConfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		dialogRefundRuleBuyerLv.setAdapter(new RefundRuleListAdapter(getActivity(),strings,strSize));
		// A translucent, no-title theme, so the inflated layout sets the whole look with no
		// standard dialog frame.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
		builder.setView(updateInfoV);
		return builder.create();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}


}
