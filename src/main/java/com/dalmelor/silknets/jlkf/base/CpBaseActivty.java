/*
 * Maps each IView operation onto a plain Activity call: messages become short toasts, moving on is
 * a startActivity, and leaving is setResult followed by finish. Subclasses still get everything
 * from BaseActivity, so only the IView part is defined here. The result and finish steps are
 * separate calls that the caller has to make in order.
 */
package com.dalmelor.silknets.jlkf.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalmelor.silknets.jlkf.other.base.IView;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

/**
 * Base activity for screens that act as an IView: toasts, the no-network notice, launching,
 * results and finishing.
 */
public abstract class CpBaseActivty extends BaseActivity implements IView {
    protected Activity activity = this;

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void noNet() {
        // The no-network notice is a fixed Chinese text shown through the String overload, not a
        // resource id.
        showToask("网络连接失败");
    }

    @Override
    public void showToask(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToask(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toOtherActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void toResult(int result) {
        // Only the result code is set, with no data Intent, and the screen stays open until
        // toFinishActivity is called.
        setResult(result);
    }

    @Override
    public void toFinishActivity() {
        finish();
    }
}
