package com.dalmelor.silknets.jlkf.other.frame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obbero.frame.design.OnTitleEvent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.StagDialog;

/**
 * Base activity of the jlkf screens: title support, the empty init hooks that subclasses fill in,
 * a main-thread handler, toasts, posted dialogs and activity launching. It is the activity
 * counterpart of BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnTitleEvent {
    protected Context mContext;
    /**
     * Created on the main thread with the activity, so posted work runs on the UI thread.
     */
    protected Handler handler = new Handler();
    protected Title title;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only here, so mContext stays null until onCreate has run.
        mContext = this;
    }

    protected void findViews() {
    }

    protected void initViews() {
    }

    /**
     * The title-aware form of initViews: it looks up the title bar only when asked to.
     */
    protected void initViews(boolean isSupportTitle) {
        supportTitle(isSupportTitle);
    }

    protected void initEvents() {
    }

    protected void initDatas() {
    }

    protected void bindEvent() {
    }

    protected void initialize() {
    }

    /**
     * Looks up R.id.title in the content view. When it is missing, the failure is only logged and
     * title stays null.
     */
    protected void supportTitle(boolean isSupport) {
        if (isSupport) {
            View view = findViewById(R.id.title);
            if (view != null) {
                title = new Title(view, this);
            } else {
                try {
                    // Thrown only to log a stack trace; subclasses must still null-check title.
                    throw new Exception("Cannot find Title");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The title's back image closes the screen unless a subclass handles it.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onCenterClick(View v) {

    }

    /**
     * 设置状态栏颜色
     */
    protected void setTopBar(int color) {
        // setStatusBarColor exists from API 21; on older devices the status bar keeps its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Without this flag the window does not draw the status bar background and the colour
            // has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Shows a modal loading dialog while true, closes it when false.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            // One dialog is made and reused. The back key cannot cancel it, so only
            // setLoading(false) closes it.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("加载中...");
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard of the view that has focus; does nothing when none has.
     */
    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * Opens the screen like openActivity; it is kept under this name for the callers that use it.
     */
    protected void openActivity_(Class<?> targetActivity) {
        openActivity(targetActivity);
    }

    protected void openActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The dialog is shown through the handler so callers off the UI thread can use it, with the
     * same fixed size as BaseFragment's: 75 high and 220 wide.
     */
    public void showDialogs(final String str) {
        // Each call builds a new dialog, so repeated calls stack dialogs rather than replacing
        // one.
        final StagDialog.Builder builder = new StagDialog.Builder(this);
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Sizes are in dp; at density 2.0 the box is 150 by 440 pixels.
                builder.setHeight(75);
                builder.setWidth(220);
                builder.setMessage(str);
                builder.create().show();
            }
        });
    }
}
