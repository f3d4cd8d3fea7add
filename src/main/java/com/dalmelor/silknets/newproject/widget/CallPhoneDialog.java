/*
 * Wraps an AlertDialog that asks the user to confirm a phone call and reports confirmation through
 * a callback. Instances come only from builder, whose private constructor inflates
 * dialog_call_phone_pop and creates the dialog at once, so the dialog exists before any setter
 * runs. Setters return this for chaining. setCallBack may be called before or after showDialog,
 * because the confirm listener reads the field at tap time, and both buttons end by dismissing.
 */
package com.dalmelor.silknets.newproject.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.dalmelor.silknets.R;

public class CallPhoneDialog {
    AlertDialog alertDialog;
    private Context mContext;

    private CallPhoneCB callPhoneCB;

    private String title = "";
    private String content = "";
    private String weburl = "";
    private String Logo = "";


    private CallPhoneDialog(Context context) {
        mContext = context;
        ShareSDK.initSDK(mContext);
        initView();
    }

    public static CallPhoneDialog builder(@NonNull Context context) {
        return new CallPhoneDialog(context);
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_call_phone_pop, null);
        builder.setView(view);
        alertDialog = builder.create();
        // The window only exists once create has run, so sizing and gravity are applied after it;
        // the changes take effect through setAttributes.
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 高度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, confirm acts like cancel and just closes the dialog; when
                // present, onCall runs before dismiss.
                if(callPhoneCB != null){
                    callPhoneCB.onCall();
                }
                dismiss();
            }
        });

    }


    public CallPhoneDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CallPhoneDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CallPhoneDialog setWebUrl(String url) {
        this.weburl = url;
        return this;
    }

    public CallPhoneDialog setLogo(String url) {
        this.Logo = url;
        return this;
    }

    public CallPhoneDialog setCallBack(CallPhoneCB cb) {
        this.callPhoneCB = cb;
        return this;
    }

    public void showDialog() {
        // Shows the dialog built in the constructor; calling this again after dismiss reshows the
        // same dialog with the same listeners.
        alertDialog.show();
    }

    public void dismiss(){
        // Both button listeners also call this, so it closes the dialog from either tap.
        if(alertDialog != null){
            alertDialog.dismiss();
        }
    }

    /**
     * Invoked once per confirm tap with no arguments, so any call details must be held by the
     * implementer.
     */
    public interface CallPhoneCB {
        void onCall();
    }
}
