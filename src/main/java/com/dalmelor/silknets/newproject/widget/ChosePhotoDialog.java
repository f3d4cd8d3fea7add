/*
 * Wraps a bottom-anchored AlertDialog that lets the user pick between taking a photo and choosing
 * one, reporting the choice as an int through ChoseCallBack. The builder's private constructor
 * inflates dialog_chose_photo_pop and wires all three buttons before returning, so callers only
 * add a callback and call showDialog. Each choice tap notifies the callback first, then dismisses;
 * cancel only dismisses. The callback field is read at tap time, so it may be set after the dialog
 * is shown.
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

public class ChosePhotoDialog {
    AlertDialog alertDialog;
    private Context mContext;
    /**
     * Codes passed to onCall: TAKE_PHOTO (1) from the take button and CHOSE_PHOTO (2) from the
     * choose button; callers should compare against these constants rather than literals.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CHOSE_PHOTO = 2;

    /**
     * Null means taps only close the dialog.
     */
    private ChoseCallBack choseCallBack;

    private String title = "";
    private String content = "";
    private String weburl = "";
    private String Logo = "";


    private ChosePhotoDialog(Context context) {
        mContext = context;
        ShareSDK.initSDK(mContext);
        initView();
    }

    public static ChosePhotoDialog builder(@NonNull Context context) {
        return new ChosePhotoDialog(context);
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_chose_photo_pop, null);
        builder.setView(view);
        alertDialog = builder.create();
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 高度
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        view.findViewById(R.id.photo_chose_pop_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.photo_chose_pop_take_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(choseCallBack != null){
                    // The callback runs before dismiss, so whatever it starts begins while the
                    // dialog is still showing.
                    choseCallBack.onCall(TAKE_PHOTO);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.photo_chose_pop_chose_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(choseCallBack != null){
                    // Same order as the take button: notify with CHOSE_PHOTO, then close.
                    choseCallBack.onCall(CHOSE_PHOTO);
                }
                dismiss();
            }
        });

    }


    public ChosePhotoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChosePhotoDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ChosePhotoDialog setWebUrl(String url) {
        this.weburl = url;
        return this;
    }

    public ChosePhotoDialog setLogo(String url) {
        this.Logo = url;
        return this;
    }

    public ChosePhotoDialog setCallBack(ChoseCallBack cb) {
        this.choseCallBack = cb;
        return this;
    }

    public void showDialog() {
        alertDialog.show();
    }

    public void dismiss(){
        if(alertDialog != null){
            alertDialog.dismiss();
        }
    }

    public interface ChoseCallBack {
        /**
         * type is always TAKE_PHOTO or CHOSE_PHOTO, since only those two listeners call it.
         */
        void onCall(int type);
    }
}
