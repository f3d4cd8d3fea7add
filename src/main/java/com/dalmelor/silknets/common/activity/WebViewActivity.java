/*
 * Shows the page named by the launching intent's "title" and "url" extras in a WebView, under a
 * title bar with back and share buttons. initComp starts ShareSDK, shows a progress dialog and
 * configures the WebView, then calls initData and initShareData; the dialog is hidden when the
 * page finishes or its progress reaches 100. The share button opens a full-screen popup grid whose
 * tapped position picks a platform in the order initShareData filled the list. ShareSDK results
 * come back through MyPlatformActionListener as messages to mHandler, which toasts and dismisses
 * the popup. mPopupWindow holds whichever popup was built last and is dismissed in onPause;
 * ShareSDK is stopped in onDestroy.
 */
package com.dalmelor.silknets.common.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.adapter.ShareToPlatformAdapter;
import com.dalmelor.silknets.common.bean.ShareIconBean;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推送给推荐详情
 */
public class WebViewActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";
    /**
     * Package-visible rather than private so the generated ViewBinder can assign it directly; the
     * same holds for txtTitle and btnWebviewShare.
     */
    @Bind(R.id.web_recommend)
    WebView webView;
    @Bind(R.id.txt_city_recommend_title)
    TextView txtTitle;
    @Bind(R.id.btn_webview_share)
    Button btnWebviewShare;

    /**
     * Starts as an empty string but becomes null when the extras lack the key, which is why the
     * load and share paths both test for null.
     */
    private String title = "";
    private String webUrl = "";

    private boolean isGuideWindow=true;
    /**
     * 弹出窗口
     */
    private PopupWindow mPopupWindow;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_recommend;
    }

    /**
     * Order matters here: ShareSDK is initialised before any platform can be looked up, the
     * progress dialog is shown before the load whose callbacks dismiss it, and the WebView
     * settings are applied before initData loads the URL.
     */
    @Override
    protected void initComp(Bundle savedInstanceState) {
        ShareSDK.initSDK(this);

        DialogUtil.showProgess(this);

        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持自定义js
        webSettings.setBuiltInZoomControls(true);//支持手势缩放
        webSettings.setSupportZoom(true);//支持缩放

        Intent intent = getIntent();
        if(intent != null) {
            initData(intent);
        }
        // Runs once per activity instance; each call appends nine more entries to list, so a
        // second call would shift nothing but add positions the grid switch doesn't handle.
        initShareData();
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    /**
     * Both extras must be Strings or absent: any other type stored under "title" or "url" throws
     * ClassCastException at the cast.
     */
    @Override
    protected void initData(Intent intent) {
        Bundle bundle = intent.getExtras();

        if(bundle != null){
            title = (String) bundle.get("title");
            webUrl = (String) bundle.get("url");

            // For URLs containing this substring the share button is hidden, so share() and its
            // popup can't be reached from this page.
            if(webUrl != null && webUrl.contains("qunar")) {
                btnWebviewShare.setVisibility(View.GONE);
                isGuideWindow= false;
            }

            // Title, page load and both WebView clients are set up only when both extras are
            // present; otherwise the page stays blank.
            if(title != null&&webUrl!=null){
                txtTitle.setText(title);

                webView.loadUrl(webUrl);//使用webview打开连接


                // Returning true for every URL stops the WebView from navigating on its own. Links
                // beginning with "http" are reloaded in this same WebView, while other schemes,
                // such as "mailto:x", fail the check and are dropped.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if(url.startsWith("http") || url.startsWith("https")) {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Together with the 100-percent check below, this hides the progress
                        // dialog on whichever signal arrives first.
                        DialogUtil.dismissProgess();
                    }
                });
                webView.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        if (newProgress == 100) {
                            DialogUtil.dismissProgess();
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                });
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(!ShareprefUtils.getBoolean(this,"isEverInWeb")&&!ShareprefUtils.getBoolean(this,"share_web")) {
        }
    }

    /**
     * 初始化引导窗口
     */
    private void initGuideWindow() {
        // Builds a full-screen popup over the page; a tap anywhere on its content dismisses it,
        // and showing it records both preference flags as true.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_web, null);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPopupWindow.setTouchable(true);
        // Overrides the focusable true given to the constructor, so the popup still takes touches
        // but key events, including back, keep going to the activity.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        ImageView shareImage = (ImageView) contentView.findViewById(R.id.img_share);

        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_wd2));

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // txtTitle only supplies the window token; the position comes from the gravity with zero
        // offsets.
        mPopupWindow.showAtLocation(txtTitle, Gravity.FILL_HORIZONTAL, 0, 0);

        ShareprefUtils.saveBoolea(this,"isEverInWeb",true);//记录已经打开过网页
        ShareprefUtils.saveBoolea(this,"share_web",true);//记录已经打开过网页
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * Finishes the activity at once, skipping any WebView history, unlike the hardware back key
     * handled in onKeyDown.
     */
    @OnClick(R.id.btn_recommend_back)
    public void goBack(){
        finish();
    }

    @OnClick(R.id.btn_webview_share)
    public void share(){
        // Each tap builds a fresh popup and stores it in mPopupWindow, so later dismiss calls act
        // on the newest one.
        getShareWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Null until a popup has been built; otherwise it dismisses whichever popup was created
        // last.
        if(mPopupWindow!=null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 点击返回键执行页面回退
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView's history. Only when there is nothing to go back to
        // does the base handling run, which finishes the activity by default.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Index order is a contract with the switch in getShareWindow: position 0 is Facebook through
     * position 8, copy link. Reordering or inserting entries here without changing the switch
     * sends a tap to the wrong platform.
     */
    private List<ShareIconBean> list = new ArrayList<>();
    private void initShareData(){
        list.add(new ShareIconBean("Facebook",R.drawable.facebook,Facebook.NAME));
        list.add(new ShareIconBean("Twitter",R.drawable.twitter,Twitter.NAME));
        list.add(new ShareIconBean("新浪微博",R.drawable.weibo,SinaWeibo.NAME));
        list.add(new ShareIconBean("邮件",R.drawable.email,Email.NAME));
        list.add(new ShareIconBean("微信",R.drawable.wechat,Wechat.NAME));
        list.add(new ShareIconBean("朋友圈",R.drawable.monments,WechatMoments.NAME));
        list.add(new ShareIconBean("QQ",R.drawable.qq,QQ.NAME));
        list.add(new ShareIconBean("QQ空间",R.drawable.qzone,QZone.NAME));
        // The empty platform name marks the one entry handled locally instead of through ShareSDK.
        list.add(new ShareIconBean("复制链接",R.drawable.copy_link,""));
    }
    private void getShareWindow(){
        // Same popup pattern as initGuideWindow, but with a cancel control, a dismissing
        // background area and a grid of share targets.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_share_to_other_plaform, null);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));
        GridView gridView=(GridView)contentView.findViewById(R.id.grid_share);
        TextView cancel=(TextView)contentView.findViewById(R.id.delete);
        RelativeLayout relativeLayout=(RelativeLayout)contentView.findViewById(R.id.relative_share);

        // The adapter gets the same list instance, so grid positions equal list indices.
        ShareToPlatformAdapter adapter=new ShareToPlatformAdapter(this,list);
        gridView.setAdapter(adapter);

        // One listener instance serves every platform share started from this popup.
        final MyPlatformActionListener listener = new MyPlatformActionListener();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against missing extras: nothing is shared and the popup stays open.
                if(title==null||webUrl==null){
                    return;
                }

                switch (position){
                    case 0://facebook
                        Facebook.ShareParams sp = new Facebook.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        // Each platform gets the title plus a fixed suffix, and a text that ends
                        // with the raw URL, so a page url "u" makes the text end in "→_→u".
                        sp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        sp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        sp.setUrl(webUrl);
                        sp.setImageUrl(Logo);
                        Platform facebookf= ShareSDK.getPlatform(Facebook.NAME);
                        facebookf.setPlatformActionListener(listener); // 设置分享事件回调
                        facebookf.share(sp);
                        break;
                    case 1://twitter
                        Twitter.ShareParams Twittersp = new Twitter.ShareParams();
                        Twittersp.setShareType(Platform.SHARE_WEBPAGE);
                        Twittersp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        Twittersp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        Twittersp.setUrl(webUrl);
                        Twittersp.setImageUrl(Logo);
                        Platform twitter= ShareSDK.getPlatform(Twitter.NAME);
                        twitter.setPlatformActionListener(listener); // 设置分享事件回调
                        twitter.share(Twittersp);
                        break;
                    case 2://新浪微博
                        // Weibo gets neither a share type nor setUrl; the link reaches it only
                        // inside the text.
                        SinaWeibo.ShareParams SinaWeibosp = new SinaWeibo.ShareParams();
                        SinaWeibosp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        SinaWeibosp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        SinaWeibosp.setImageUrl(Logo);
                        Platform sinaWeibo= ShareSDK.getPlatform(SinaWeibo.NAME);
                        sinaWeibo.setPlatformActionListener(listener); // 设置分享事件回调
                        sinaWeibo.share(SinaWeibosp);
                        break;
                    case 3://邮件
                        Email.ShareParams Mailsp = new Email.ShareParams();
                        // The recipient address is left empty.
                        Mailsp.setAddress("");
                        Mailsp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        Mailsp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        Mailsp.setImageUrl(Logo);
                        Platform mail = ShareSDK.getPlatform(Email.NAME);
                        mail.setPlatformActionListener(listener);
                        mail.share(Mailsp);
                        break;
                    case 4://微信
                        Wechat.ShareParams Wechatsp = new Wechat.ShareParams();
                        Wechatsp.setShareType(Platform.SHARE_WEBPAGE);

                        Wechatsp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        Wechatsp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        Wechatsp.setUrl(webUrl);
                        Wechatsp.setImageUrl(Logo);
                        Platform wechat= ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(listener); // 设置分享事件回调
                        wechat.share(Wechatsp);
                        break;
                    case 5://朋友圈
                        WechatMoments.ShareParams WechatMomentssp = new WechatMoments.ShareParams();
                        WechatMomentssp.setShareType(Platform.SHARE_WEBPAGE);
                        WechatMomentssp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        WechatMomentssp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        WechatMomentssp.setUrl(webUrl);
                        WechatMomentssp.setImageUrl(Logo);
                        Platform wechatMoment= ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoment.setPlatformActionListener(listener); // 设置分享事件回调
                        wechatMoment.share(WechatMomentssp);
                        break;
                    case 6://QQ
                        QQ.ShareParams QQsp = new QQ.ShareParams();
                        QQsp.setShareType(Platform.SHARE_WEBPAGE);
                        QQsp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        QQsp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        QQsp.setTitleUrl(""+title+webUrl); // 标题的超链接
                        QQsp.setUrl(webUrl);
                        QQsp.setImageUrl(Logo);
                        Platform qq= ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(listener); // 设置分享事件回调
                        qq.share(QQsp);
                        break;
                    case 7://QQ空间
                        QZone.ShareParams Qzonesp = new QZone.ShareParams();
                        Qzonesp.setShareType(Platform.SHARE_WEBPAGE);
                        Qzonesp.setTitle(title+"【马踏飞燕，你的行程好助手】");
                        Qzonesp.setText("我们相距冥王星48亿公里，而我与你只差一个分享【马踏飞燕，你的行程好助手】" +
                                "快来点我点我→_→"+webUrl);
                        Qzonesp.setTitleUrl(""+title+webUrl); // 标题的超链接
                        Qzonesp.setUrl(webUrl);
                        Qzonesp.setImageUrl(Logo);
                        Platform qzone= ShareSDK.getPlatform(QZone.NAME);
                        qzone.setPlatformActionListener(listener); // 设置分享事件回调
                        qzone.share(Qzonesp);
                        break;
                    case 8://复制链接
                        // Copies only the URL, not the title, and uses neither ShareSDK nor the
                        // listener, so no message reaches mHandler and the popup stays open after
                        // the toast.
                        ClipboardManager cmb=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(webUrl);
                        ToastUtils.ShowInShort(WebViewActivity.this,"复制到剪切板");
                        break;
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Any touch reaching this layout's own listener dismisses the popup immediately; returning
        // true consumes the event.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                return true;
            }
        });


        // Gravity.FILL with zero offsets lays the popup over the whole window; txtTitle again only
        // provides the window token.
        mPopupWindow.showAtLocation(WebViewActivity.this.txtTitle, Gravity.FILL,
                0, 0);
    }


    /**
     * Image URL passed as the share picture to every platform except copy link.
     */
    private static final String Logo = "http://cdn.example/ic_launcher.png";
    /**
     * Values carried in Message.what from MyPlatformActionListener to mHandler; any other value is
     * ignored by the handler's switch.
     */
    public static final int MSG_SHARE_OK = 0;
    public static final int MSG_SHARE_FAILED = 1;
    public static final int MSG_SHARE_CANCEL = 2;
    /**
     * The callbacks don't touch views directly. Each posts a message with a 20 ms delay, so the
     * toast and dismiss run in mHandler on the thread whose looper it is bound to.
     */
    private class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> hashMap) {

            mHandler.sendEmptyMessageDelayed(MSG_SHARE_OK,20);

        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            // The throwable is checked before getMessage so a null error still leads to the
            // failure message below.
            if (throwable != null) {
                LogUtils.e(TAG, "share err: " + throwable.getMessage());
            }

            mHandler.sendEmptyMessageDelayed(MSG_SHARE_FAILED,20);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_CANCEL,20);
        }
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity. Returning false lets the Handler's own handleMessage run after the callback.
     */
    private Handler mHandler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SHARE_OK://0
                    ToastUtils.ShowInShort(WebViewActivity.this,"分享成功");
                    // Dismisses whatever mPopupWindow references at delivery time, so a popup
                    // rebuilt within the delay is the one closed.
                    mPopupWindow.dismiss();
                    break;
                case MSG_SHARE_FAILED://1
                    ToastUtils.ShowInShort(WebViewActivity.this,"分享失败");
                    mPopupWindow.dismiss();
                    break;
                case MSG_SHARE_CANCEL://2
                    ToastUtils.ShowInShort(WebViewActivity.this,"分享取消");
                    mPopupWindow.dismiss();
                    break;
            }

            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initSDK in initComp and runs after the base class's own teardown.
        ShareSDK.stopSDK(this);
    }
}
