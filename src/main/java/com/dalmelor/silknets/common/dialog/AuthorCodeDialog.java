/*
 * Shows a dialog where the user types the code displayed in a server-loaded image. It then posts
 * that code with a phone number and a type to the server. The phone and type arrive as fragment
 * arguments, are read in onCreate and are used for every image URL and request. A tap on the image
 * reloads it. A tap on confirm checks the input and starts an async request. That request's reply
 * either calls the registered callback and dismisses, or shows a message matching the returned
 * code.
 */
package com.dalmelor.silknets.common.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.async.RequestAuthCodeAsynTask;

import java.util.HashMap;
import java.util.Map;

public class AuthorCodeDialog extends DialogFragment {
	/**
	 * Argument keys shared by newInstance (which writes them) and onCreate (which reads them).
	 */
	public static final String PHONE_KEY="phone_key";
	public static final String TYPE_KEY="type_key";

	@Bind(R.id.dialog_author_code_et)
	EditText dialogAuthorCodeEt;
	@Bind(R.id.dialog_author_code_sdv)
	SimpleDraweeView dialogAuthorCodeSdv;
	@Bind(R.id.dialog_author_confirm_btn)
	Button dialogAuthorConfirmBtn;
	@Bind(R.id.dialog_result_message_tv)
	TextView dialogResultMessageTv;
	/**
	 * Defaults stay in place when no arguments were set; a stored null phone string still replaces
	 * the empty default.
	 */
	private String mPhoneNum="";
	private int mNumberType=0;
	private String mAuthorCode;
	/**
	 * Holds the most recent request; each confirm tap starts a new one.
	 */
	private AsyncTask<Void, Void, Map> mAsynTask;
	private AuthorCodeCallBack callBack;

	public static AuthorCodeDialog newInstance(String phone, int type) {
		Bundle args = new Bundle();
		args.putString(PHONE_KEY, phone);
		args.putInt(TYPE_KEY, type);
		AuthorCodeDialog fragment = new AuthorCodeDialog();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Arguments are read here, before onCreateDialog builds the image URL from mPhoneNum.
	 */
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args=getArguments();
		if(args!=null){
			mPhoneNum=args.getString(PHONE_KEY);
			mNumberType=args.getInt(TYPE_KEY);
		}
	}

	@NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflate = LayoutInflater.from(getActivity());
		View authorCodeV = inflate.inflate(R.layout.dialog_author_code, null);
		ButterKnife.bind(this, authorCodeV);
		if(dialogAuthorCodeSdv!=null){
			// The current millisecond time is appended as a query string, so each URL is unique
			// and the image is fetched again instead of coming from cache.
			dialogAuthorCodeSdv.setImageURI(Uri.parse(ServerAddr.REGISTER_AUTHOR_CODE_ROOT+mPhoneNum+"?"+System.currentTimeMillis()));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(authorCodeV);
		return builder.create();
	}

	@Override public void onDestroy() {
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@OnClick({R.id.dialog_author_code_sdv, R.id.dialog_author_confirm_btn})
	public void onViewClick(View v){
		// The two ids match those wired by the view binder; clicks from any other view fall
		// through without effect.
		switch (v.getId()){
			case R.id.dialog_author_code_sdv:
				if(dialogAuthorCodeSdv!=null){
					dialogAuthorCodeSdv.setImageURI(Uri.parse(ServerAddr.REGISTER_AUTHOR_CODE_ROOT + mPhoneNum + "?" + System.currentTimeMillis()));
				}
				break;
			case R.id.dialog_author_confirm_btn:
				if(dialogAuthorCodeEt!=null){
					getAuthorCode();
				}
				break;
		}
	}

	/**
	 * The input is trimmed first, so a code made only of spaces counts as empty and shows the
	 * prompt without sending a request.
	 */
	private void getAuthorCode() {
		mAuthorCode= dialogAuthorCodeEt.getText().toString().trim();
		if(TextUtils.isEmpty(mAuthorCode)){
			dialogResultMessageTv.setVisibility(View.VISIBLE);
			dialogResultMessageTv.setText("请填写动态验证码");
		}else{
			dialogResultMessageTv.setVisibility(View.GONE);
			// Request body keys are phoneNumber, type and imageCode; type is sent as the int
			// passed to newInstance.
			Map<String,Object> postParameter=new HashMap<>();
			postParameter.put("phoneNumber",mPhoneNum);
			postParameter.put("type",mNumberType);
			postParameter.put("imageCode",mAuthorCode);

			mAsynTask=new RequestAuthCodeAsynTask(ServerAddr.LOGIN_AUTH_CODE,null, postParameter, new WhenAsyncTaskFinished() {
				@Override
				public void onSucced(Map<String, Object> result) {
					// The reply can arrive after the views were unbound, so a null message view
					// means the dialog is gone and the reply is ignored.
					if(dialogResultMessageTv!=null){

						// The result map must carry an Integer under "code". The branches handle
						// 200, 409 (phone already registered), 410 (phone already bound), 411
						// (phone not registered, so no password reset), 403 (code expired) and 404
						// (code wrong). Any other code leaves the dialog open and changes nothing
						// on screen.
						int code=((Integer)result.get("code")).intValue();
						if(code==200){
							dialogResultMessageTv.setVisibility(View.GONE);
                            if(callBack!=null){
                                callBack.onSuccess();
                            }
							// The callback runs before dismiss, so listeners see success while the
							// dialog is still attached. The answer may come after the host saved its
							// state (the user switched apps), so the dismiss allows state loss.
							dismissAllowingStateLoss();
						}else if(code==409){
							dialogResultMessageTv.setVisibility(View.VISIBLE);
							dialogResultMessageTv.setText("该手机号码已经注册,请更换其他手机号码");
						}else if(code==410){
							dialogResultMessageTv.setVisibility(View.VISIBLE);
							dialogResultMessageTv.setText("该手机号已经绑定过,不能重复绑定");
						}
						else if(code==411){
							dialogResultMessageTv.setVisibility(View.VISIBLE);
							dialogResultMessageTv.setText("该手机号还没注册,不能重置密码");
            }else if(code==403){
							dialogResultMessageTv.setVisibility(View.VISIBLE);
							dialogResultMessageTv.setText("动态验证码已经失效，请重新填写");
							if(dialogAuthorCodeSdv!=null){
								dialogAuthorCodeSdv.setImageURI(Uri.parse(ServerAddr.REGISTER_AUTHOR_CODE_ROOT+mPhoneNum+"?"+System.currentTimeMillis()));
							}
							if(dialogAuthorCodeEt!=null){
								dialogAuthorCodeEt.setText("");
							}
						}
						else if(code==404){
							dialogResultMessageTv.setVisibility(View.VISIBLE);
							dialogResultMessageTv.setText("动态验证码错误，请重新填写");
						}
					}
				}

				@Override
				public void onFailed(String result) {
					if(dialogResultMessageTv!=null){
						dialogResultMessageTv.setVisibility(View.VISIBLE);
						dialogResultMessageTv.setText("验证码获取失败,请检查网络情况");
					}
				}
			});
			mAsynTask.execute();
		}
	}


    /**
     * The callback must be set before the request completes; if it is null, a successful reply
     * just dismisses the dialog.
     */
    public void setCallBack(AuthorCodeCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Clears the bound views once the dialog view is torn down; async replies rely on this through
     * their null checks.
     */
    @Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
