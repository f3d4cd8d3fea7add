/*
 * Lets the user change the nickname: it shows the current name, sends the entered name to the
 * server and, on success, returns to the previous page with the new name. The click handler calls
 * resetName, which posts userId and name with the user's token; the network callbacks forward the
 * outcome to a Handler as message 0 carrying the name, or message 1 for failure. Handling message
 * 0 updates the shared user info in GlobalVariable, saves it as JSON under "userinfo" and asks the
 * PageManager taken from SettingActivity to go back with a "nickName" bundle.
 */
package com.dalmelor.silknets.personal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.PageManager;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.SettingActivity;

import java.io.IOException;
import java.util.HashMap;

public class ChangeNameFragment extends BaseFragment {
	private TextView currentName;
	public EditText editNewName;
	private Button btnConfirm;
	private static final String TAG = "ChangeNameFragment";
	/**
	 * Taken from a SettingActivity host in onAttach; it stays null otherwise, and then a success
	 * does not navigate back.
	 */
	private PageManager mPageManager;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof SettingActivity) {
			mPageManager = ((SettingActivity) activity).mPageManager;
		}
	}

	/**
	 * Built without a Looper, so messages run on the thread that created the fragment, which moves
	 * the network results there before toasts or navigation happen.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
			case 0:
				// 成功
				if (null != message.obj) {
					String newName = (String) message.obj;
					Bundle bundle = new Bundle();
					bundle.putString("nickName", newName);
					if (mPageManager != null) {
						mPageManager.goBack(bundle);
					}
					// Both the in-memory user and its JSON copy in preferences get the new name.
					GlobalVariable.getUserInfo().setNickname(newName);
					String userInfo = GsonUtils
							.createJsonStr(GlobalVariable.getUserInfo());
					ShareprefUtils.saveString(mContext,
							"userinfo", userInfo);
				}
				break;
			case 1:
				Toast.makeText(mContext,
						"修改失败,请检查网络后,再重试", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			return true;
		}
	});

	@Override
	protected View initComp(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mRootView == null) {
			mRootView = inflater.inflate(
					R.layout.fragment_personal_module_change_name, null);
			currentName = (TextView) mRootView.findViewById(R.id.text_nick_name);
			editNewName = (EditText) mRootView.findViewById(R.id.edit_new_name);
			btnConfirm = (Button) mRootView.findViewById(R.id.btn_confirm);
			// 添加监听事件
			btnConfirm.setOnClickListener(this);
		}
		// Set outside the inflate check so the current nickname is refreshed each time the view is
		// created.
		currentName.setText("当前的昵称:"
				+ GlobalVariable.getUserInfo().getNickname());
		return mRootView;
	}

	@Override
	protected void initData(Bundle bundle) {
	}

	@Override
	protected void restoreData(Bundle bundle) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_confirm:
			// Whitespace-only input counts as empty because the text is trimmed first.
			if (!TextUtils.isEmpty(editNewName.getText().toString().trim())) {
				resetName();
			} else {
				Toast.makeText(getActivity(), "请输入合适的昵称", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		default:
			break;
		}
	}

	private void resetName() {
		final String newName = editNewName.getText().toString().trim();
		if (TextUtils.isEmpty(newName)) {
			ToastUtils.ShowInShort(mContext, "昵称不能为空");
			return;
		}
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("userId", GlobalVariable.getUserInfo().getUserId());
		request.put("name", newName);
		// Success is decided by which callback fires; the response body is only logged, not
		// parsed.
		OkHttpUtils.sendAsyncPostWithToken(ServerAddr.RESET_NAME, request,
				GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {

					@Override
					public void onSucced(String response) {
						LogUtils.i(TAG, response);
						Message message = Message.obtain();
						// The trimmed name captured before the request is what gets stored, not
						// the field's text at reply time.
						message.obj = newName;
						message.what = 0;
						handler.sendMessageDelayed(message, 20);
					}

					@Override
					public void onFailed(Request request, IOException e,
							ResponseMsg msg) {
						// A failure reaches the user only as a generic retry toast, with no detail
						// from the error.
						handler.sendEmptyMessageDelayed(1, 20);
					}
				});
	}
}
