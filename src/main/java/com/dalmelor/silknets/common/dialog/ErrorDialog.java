/*
 * A plain dialog that shows a text in the dialog_log layout, scaled to the screen, with a zoom-in
 * animation on the text. Only the two-argument constructor sets the layout, fills the text and
 * sizes the window.
 */
package com.dalmelor.silknets.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalmelor.silknets.R;

public class ErrorDialog extends Dialog{
	private	Context mContext;
	public ErrorDialog(@NonNull Context context) {
		super(context);
	}

	public ErrorDialog(@NonNull Context context, String log) {
		super(context);
		mContext=context;
		setContentView(R.layout.dialog_log);
		TextView txt=(TextView)findViewById(R.id.log_tv);
		txt.setText(log);
		initDialogWindow();
	}

	/**
	 * The animation is started before show(), so it runs on the text view as the dialog appears.
	 */
	public void showDialog(){
		TextView txt=(TextView)findViewById(R.id.log_tv);
		txt.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.zoom_in));
		show();
	}
	private void initDialogWindow(){
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics dm=mContext.getResources().getDisplayMetrics();
		// The window takes 63% of the screen height and 75% of its width, truncated. On a
		// 1080×1920 screen that gives 1209 px high and 810 px wide.
		lp.height=(int)(dm.heightPixels*0.63);
		lp.width=(int)(dm.widthPixels*0.75);
		dialogWindow.setAttributes(lp);
	}
}
