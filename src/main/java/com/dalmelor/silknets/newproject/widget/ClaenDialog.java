/*
 * Builds and shows a centred AlertDialog from the dialog_clean_pop layout. The private constructor
 * creates the dialog and sizes its window at once, and builder is the only way to get an instance.
 * No click listeners are set on the inflated view, so closing it relies on dismiss or the dialog's
 * default behaviour. Setters store values and return this for chaining.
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

public class ClaenDialog {
    AlertDialog alertDialog;
    private Context mContext;


    private String title = "";
    private String content = "";
    private String weburl = "";
    private String Logo = "";


    private ClaenDialog(Context context) {
        mContext = context;
        ShareSDK.initSDK(mContext);
        initView();
    }

    public static ClaenDialog builder(@NonNull Context context) {
        return new ClaenDialog(context);
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_clean_pop, null);
        builder.setView(view);
        alertDialog = builder.create();
        // The window is read right after create; the wrap-content size set here makes the dialog
        // only as large as the layout's content.
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 高度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

    }


    public ClaenDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ClaenDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ClaenDialog setWebUrl(String url) {
        this.weburl = url;
        return this;
    }

    public ClaenDialog setLogo(String url) {
        this.Logo = url;
        return this;
    }



    public void showDialog() {
        // Shows the single dialog created during construction.
        alertDialog.show();
    }

    public void dismiss(){
        // alertDialog is set in initView during construction, so the check only matters if that
        // creation did not complete.
        if(alertDialog != null){
            alertDialog.dismiss();
        }
    }
}
