/*
 * Lets the signed-in user change their password. Each input shows its clear button only while it
 * holds text. Confirm checks that both trimmed inputs are non-empty and differ, then posts the
 * user id and both passwords along with the user's token. The network callback only posts a
 * message code to handler, which on success opens the login screen and closes the settings
 * activity.
 */
package com.dalmelor.silknets.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.activity.SettingActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ResetPassWordFragment extends BaseFragment {

	private static final String TAG = "ResetPassWordFragment";

	public EditText oldPwd;
	private EditText newpwd;
	private Button confirm;
	private Button clearOld;
	private Button claarNew;

	/**
	 * Finds each view by id and wires its listeners; both clear buttons start hidden because the
	 * fields start empty, and this fragment handles every click in onClick.
	 */
	@Override
	protected View initComp(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_personal_module_reset_pwd, null);

		oldPwd = (EditText) view.findViewById(R.id.edit_old_pwd);
		newpwd = (EditText) view.findViewById(R.id.edit_new_pwd);
		clearOld = (Button) view.findViewById(R.id.btn_clear_old);
		claarNew = (Button) view.findViewById(R.id.btn_clear_new);
		confirm = (Button) view.findViewById(R.id.btn_confirm);
		llBackLayout = (LinearLayout) view.findViewById(R.id.ll_back_layout);
		txtTitleContent = (TextView) view.findViewById(R.id.txt_title_content);


		clearOld.setVisibility(View.GONE);
		claarNew.setVisibility(View.GONE);
		oldPwd.addTextChangedListener(textWatcherold);
		newpwd.addTextChangedListener(textWatchernew);
		clearOld.setOnClickListener(this);
		claarNew.setOnClickListener(this);
		confirm.setOnClickListener(this);
		llBackLayout.setOnClickListener(this);
		txtTitleContent.setText(getActivity().getResources().getString(R.string.reset_pwd));
		return view;
	}

	@Override
	protected void initData(Bundle bundle) {
		
	}

	@Override
	protected void restoreData(Bundle bundle) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_layout:
			// Back works only when the host is a SettingActivity; in any other host the tap does
			// nothing.
			if (mContext instanceof SettingActivity){
				((SettingActivity) mContext).goBack();
			}
			break;
		case R.id.btn_confirm:
			// The text is trimmed first, so a field holding only spaces is refused here as well.
			if (!TextUtils.isEmpty(oldPwd.getText().toString().trim()) && !TextUtils.isEmpty(newpwd.getText().toString().trim()))
				resetPassWord();
			else
				Toast.makeText(getActivity(), "请输入合适的密码", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_clear_old:
			oldPwd.setText("");
			break;
		case R.id.btn_clear_new:
			newpwd.setText("");
			break;
		}
	}

	/**
	 * Compares trimmed strings, so "abc " and "abc" count as the same password and are rejected
	 * before any request is sent.
	 */
	private void resetPassWord() {
		String oldPwdStr = oldPwd.getText().toString().trim();
		String newPwdStr = newpwd.getText().toString().trim();
		// 判断新旧密码是否一致
		if (oldPwdStr != null && oldPwdStr.equals(newPwdStr)) {
			ToastUtils.ShowInShort(getActivity(), "新旧密码相同，请重新输入密码!");
		} else {
			Map<String, Object> reqData = new HashMap<String, Object>();
			reqData.put("userId", GlobalVariable.getUserInfo().getUserId());
			reqData.put("oldPassword", oldPwd.getText().toString().trim());
			reqData.put("newPassword", newpwd.getText().toString().trim());
			// Authenticated post; the token comes from the stored user info.
			OkHttpUtils.sendAsyncPostWithToken(ServerAddr.RESET_PWD, reqData,
					GlobalVariable.getUserInfo().token,
					new WhenAsyncFinishedCallBack() {
						@Override
						public void onSucced(String obj) {
							// The response body is only logged; reaching onSucced is enough to
							// pick the success message.
							LogUtils.i(TAG, "resetpwd is ok;" + obj);
							handler.sendEmptyMessageDelayed(0, 20);
						}

						@Override
						public void onFailed(Request request, IOException e,
								ResponseMsg msg) {
							handler.sendEmptyMessageDelayed(1, 20);
						}
					});
		}
	}



	/**
	 * Message 0 means success and 1 means failure; returning true marks both as handled.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ToastUtils.ShowInShort(mContext, "修改密码成功,请重新登陆!!");
				// Opens the login screen, then finishes the host, which must be a SettingActivity
				// for the cast to succeed.
				Intent intent = new Intent(mContext,LoginActivity.class);
				mContext.startActivity(intent);
				((SettingActivity) mContext).finish();
				break;
			case 1:
				Toast.makeText(mContext, "请求失败,请重试", Toast.LENGTH_SHORT).show();
				break;
			}
			return true;
		}
	});

	private TextWatcher textWatcherold = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// Uses the untrimmed length of the field, so a single space is enough to show the
			// clear button.
			if (oldPwd.getText().toString().length() > 0) {
				clearOld.setVisibility(View.VISIBLE);
			} else {
				clearOld.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private TextWatcher textWatchernew = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// Same rule for the new password field and its clear button.
			if (newpwd.getText().toString().length() > 0) {
				claarNew.setVisibility(View.VISIBLE);
			} else {
				claarNew.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binds ButterKnife to the view that BaseFragment builds; onDestroyView unbinds it again.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	/**
	 * Assigned in initComp from the layout; llBackLayout routes its clicks to onClick.
	 */
	LinearLayout llBackLayout;
	TextView txtTitleContent;
}
