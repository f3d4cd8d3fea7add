/*
 * Shows the about page with the app version, a back control that returns through SettingActivity
 * and a hidden trigger for a stored error log. Tapping the app image counts taps: the first tap
 * starts a thread that clears the count and the flag after three seconds, and the fifth tap inside
 * that window resets the count and opens an ErrorDialog holding the string saved under "ERRORLOG".
 * The click handler and that thread share the count and the flag.
 */
package com.dalmelor.silknets.personal.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.dialog.ErrorDialog;
import com.dalmelor.silknets.common.utils.AppUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.SettingActivity;

/**
 * Function: 关于
 */
public class AboutFragment extends BaseFragment {
	private LinearLayout llBackLayout;
	private ImageView imgapp;
	private TextView txtTitleContent;
	private TextView appVersion;
	private TextView copyQQ;
	/**
	 * Taps on the app image since the current window opened; reset to 0 on the fifth tap and when
	 * the window ends.
	 */
	private int touchCount;
	/**
	 * True while a three-second window is running, so further taps do not start another timer
	 * thread.
	 */
	private boolean touchFlag;
	private ErrorDialog errorDialog;

	@Override
	protected View initComp(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated and its listeners set only once; later calls return the same
		// view.
		if (mRootView == null) {
			mRootView = inflater.inflate(
					R.layout.fragment_personal_module_about, null);
			imgapp = (ImageView) mRootView.findViewById(R.id.img_app);
			appVersion = (TextView) mRootView.findViewById(R.id.txt_app_version);
			llBackLayout = (LinearLayout) mRootView
					.findViewById(R.id.ll_back_layout);
			copyQQ = (TextView) mRootView.findViewById(R.id.txt_copy_qq);
			txtTitleContent = (TextView) mRootView
					.findViewById(R.id.txt_title_content);
			txtTitleContent.setText(getActivity().getResources().getString(
					R.string.about));
			llBackLayout.setOnClickListener(this);
			imgapp.setOnClickListener(this);
			appVersion.setText(AppUtils.getVersionName(mContext));
		}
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
		case R.id.ll_back_layout:
			// Back only acts when the host is SettingActivity; in any other host the tap does
			// nothing.
			if (mContext instanceof SettingActivity) {
				SettingActivity rootAt = ((SettingActivity) mContext);
				rootAt.goBack();
			}
			break;
		case R.id.img_app:
			debugVersionTouch();
			break;
		case R.id.txt_copy_qq:
			ClipboardManager cmb = (ClipboardManager) mContext
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText("123456789");
			ToastUtils.ShowInShort(mContext, "已复制QQ号码到剪切板");
			break;

		default:
			break;
		}
	}

	/**
	 * 用户打开调试模式
	 */
	private synchronized void debugVersionTouch() {
		// Taps 1 to 4 within three seconds of the first only add to the count; tap 5 opens the
		// dialog and restarts counting from 0 inside the same window.
		touchCount += 1;
		showDebugVersion();
		if (!touchFlag) {
			setTouchFlag(true);
			// 如果大于0则开启线程
			if (touchCount > 0) {
				new TimeThread().start();
			}
		}
	}

	private void showDebugVersion() {
		if (touchCount >= 5) {
			touchCount = 0;
			showDialog();
		}
	}

	private void showDialog() {
		// The dialog is built once, so the log text is read from preferences at the first opening
		// and reused on later openings.
		if (errorDialog == null) {
			errorDialog = new ErrorDialog(getActivity(), ShareprefUtils
					.getString(mContext, "ERRORLOG", ""));
		}
		errorDialog.showDialog();
	}

	private synchronized void setTouchFlag(boolean flag) {
		touchFlag = flag;
	}

	private class TimeThread extends Thread {
		@Override
		public void run() {
			try {
				Thread.sleep(3000);
				// Ends the window, so the next tap starts a fresh count and a new timer.
				setTouchFlag(false);
				touchCount = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
