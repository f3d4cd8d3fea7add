/*
 * Base for fragments. It caches an application context when the view is created, posts dialogs
 * through a handler, optionally binds a title bar, and offers helpers that start activities with
 * or without extras or for a result. The init hooks and title click callbacks are empty, so
 * subclasses override only what they need. onCreateView must run before the openActivity helpers,
 * because they build intents from mContext.
 */
package com.dalmelor.silknets.jlkf.other.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.frame.app.FFragment;
import com.obbero.frame.design.OnTitleEvent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.utils.StagDialog;
import com.dalmelor.silknets.jlkf.other.utils.StringUtil;

public abstract class BaseFragment extends FFragment implements OnTitleEvent {
    protected Context mContext;
    /**
     * Created together with the fragment, so it is tied to the Looper of the creating thread;
     * every showDialogs overload posts through it.
     */
    protected Handler handler = new Handler();
    /**
     * Stays null unless supportTitle(true) finds a view with the id title.
     */
    protected Title title;

    protected void initViews() {
    }

    protected void initEvents() {
    }

    protected void initDatas() {
    }

    protected void bindEvent() {
    }

    protected void initialize() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept as the application context; getActivity() must be attached at this point or this
        // line throws.
        mContext = getActivity().getApplicationContext();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity, and returns null when
     * the fragment is detached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Call this after the layout is inflated, since it looks up the title view; if the view is
     * missing, title stays null and only a stack trace is printed.
     */
    protected void supportTitle(boolean isSupport) {
        if (isSupport) {
            View view = findViewById(R.id.title);
            if (view != null) {
                title = new Title(view, this);
            } else {
                try {
                    throw new Exception("Cannot find Title");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onLeftClick(View textView) {

    }

    @Override
    public void onRightClick(View textView) {

    }

    @Override
    public void onCenterClick(View textView) {

    }

    protected void openActivity(Class<?> targetActivity) {
        // Does nothing when the fragment is not added, because startActivity needs an attached
        // host.
        if (isAdded()) {
            Intent intent = new Intent(mContext, targetActivity);
            startActivity(intent);
        }
    }

    protected void openActivity(Class<?> targetActivity, Bundle bundle) {
        // A null bundle falls back to the plain overload, which keeps the isAdded check; the
        // bundle path has no such check.
        if (bundle == null) {
            openActivity(targetActivity);
        } else {
            Intent intent = new Intent(mContext, targetActivity);
            intent.putExtras(bundle);
            startActivity(intent);
            if (Integer.valueOf(android.os.Build.VERSION.SDK) <= 4) {
            }
        }
    }

    protected void openActivityForResult(Class<?> targetActivity, int requestCode) {
        Intent intent = new Intent(mContext, targetActivity);
        startActivityForResult(intent, requestCode);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) <= 4) {
        }
    }

    /**
     * Unlike openActivity, there is no null branch for the bundle here.
     */
    protected void openActivityForResult(Class<?> targetActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, targetActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) <= 4) {
        }
    }


    /**
     * The dialog is shown through the handler so callers off the UI thread can use it.
     */
    public void showDialogs(final int resId, final int width, final int height) {
        // The builder is created on the calling thread from getActivity(); only its configuration
        // and show run inside the posted Runnable.
        final StagDialog.Builder builder = new StagDialog.Builder(getActivity());
        handler.post(new Runnable() {

            @Override
            public void run() {
                builder.setHeight(height);
                builder.setWidth(width);
                builder.setMessage(StringUtil.getString(resId));
                builder.create().show();
            }
        });
    }

    /**
     * Same flow as the resource version, but takes the message text directly.
     */
    public void showDialogs(final String str, final int width, final int height) {
        final StagDialog.Builder builder = new StagDialog.Builder(getActivity());
        handler.post(new Runnable() {

            @Override
            public void run() {
                builder.setHeight(height);
                builder.setWidth(width);
                builder.setMessage(str);
                builder.create().show();
            }
        });
    }


    /**
     * The same, plus a text width.
     */
    public void showDialogs(final int resId, final int width, final int height, final int textWidth) {
        final StagDialog.Builder builder = new StagDialog.Builder(getActivity());
        handler.post(new Runnable() {

            @Override
            public void run() {
                builder.setHeight(height);
                builder.setWidth(width);
                builder.setTextWidth(textWidth);
                builder.setMessage(StringUtil.getString(resId));
                builder.create().show();
            }
        });
    }

    /**
     * String form of the overload above, which also passes the text width to the builder.
     */
    public void showDialogs(final String str, final int width, final int height, final int textWidth) {
        final StagDialog.Builder builder = new StagDialog.Builder(getActivity());
        handler.post(new Runnable() {

            @Override
            public void run() {
                builder.setHeight(height);
                builder.setWidth(width);
                builder.setTextWidth(textWidth);
                builder.setMessage(str);
                builder.create().show();
            }
        });
    }


    /**
     * Defaults to a 220 by 75 dialog; the values go unchanged to the builder's setWidth and
     * setHeight.
     */
    public void showDialogs(final String str) {
        final StagDialog.Builder builder = new StagDialog.Builder(getActivity());
        handler.post(new Runnable() {

            @Override
            public void run() {
                builder.setHeight(75);
                builder.setWidth(220);
                builder.setMessage(str);
                builder.create().show();
            }
        });
    }

    /**
     * The int is a string resource id, resolved through StringUtil.getString inside the posted
     * Runnable, so the lookup runs on the handler's thread.
     */
    public void showDialogs(final int str) {
        final StagDialog.Builder builder = new StagDialog.Builder(getActivity());
        handler.post(new Runnable() {

            @Override
            public void run() {
                builder.setHeight(75);
                builder.setWidth(220);
                builder.setMessage(StringUtil.getString(str));
                builder.create().show();
            }
        });
    }

}
