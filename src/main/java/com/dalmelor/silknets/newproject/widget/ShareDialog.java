/*
 * Shows a bottom-anchored dialog with a grid of share targets and sends the caller's title, text,
 * link and image to whichever one is tapped. The constructor first initialises ShareSDK, then
 * fills the icon list, then inflates the view and wires the grid, because the grid adapter is
 * built from that list. Callers chain the setters and then call showDialog. The fields are read
 * only when an item is tapped, so setters called after construction still take effect. Grid
 * positions 0 to 7 share through ShareSDK with one listener that reports the result and dismisses
 * the dialog; position 8 copies the link instead.
 */
package com.dalmelor.silknets.newproject.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.adapter.ShareToPlatformAdapter;
import com.dalmelor.silknets.common.bean.ShareIconBean;
import com.dalmelor.silknets.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 自定义控件 ，分享界面
 */

public class ShareDialog {
    /**
     * Used for SDK setup, inflating the layout, the grid adapter, the clipboard service and the
     * toast.
     */
    private Context mContext;
    /**
     * Created once in initView. It is dismissed by the close button, by the copy-link item and by
     * every platform result.
     */
    AlertDialog alertDialog;
    /**
     * Optional; each listener callback checks for null before forwarding, so sharing works without
     * one.
     */
    private ShareCallBack callBack;
    /**
     * These four share fields default to empty strings, so a platform gets empty values rather
     * than null unless a setter is passed null.
     */
    private String title = "";
    private String content = "";
    private String weburl = "";
    private String Logo = "";
    /**
     * Icon entries in grid order; the index of each entry must match its case in the click switch
     * in bindView.
     */
    private List<ShareIconBean> list = new ArrayList<>();


    /**
     * Private, so instances come only from builder(); the order of the three calls matters because
     * initView hands the already filled list to the adapter.
     */
    private ShareDialog(Context context) {
        this.mContext = context;
        ShareSDK.initSDK(mContext);
        initShareData();
        initView();

    }


    public static ShareDialog builder(@NonNull Context context) {
        return new ShareDialog(context);
    }


    /**
     * Builds the dialog around the inflated layout, then sizes and places its window before
     * binding the grid and the close button.
     */
    private void initView() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_to_other_plaform, null);
        builder.setView(root);
        alertDialog = builder.create();
        Window dialogWindow = alertDialog.getWindow();
        // Full width, content height, pinned to the bottom edge, with the dialog's own enter and
        // exit animation style.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_dialog_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        // Overrides the width with the default display's pixel width and moves the window up by 20
        // via y.
        lp.width = alertDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Passing 0 for both specs measures with MeasureSpec UNSPECIFIED, so the root reports its
        // natural height, which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; //透明度
        dialogWindow.setAttributes(lp);
        bindView(root);
        // The close button only dismisses the dialog; it does not invoke the callback.
        root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Each setter returns this so calls can be chained, e.g.
     * builder(ctx).setTitle(t).setWebUrl(u).showDialog().
     */
    public ShareDialog setCallBack(ShareCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareDialog setWebUrl(String weburl) {
        this.weburl = weburl;
        return this;
    }

    public ShareDialog setLogo(String logoUrl) {
        this.Logo = logoUrl;
        return this;
    }
    /**
     * Wires the grid to the icon list; one listener instance serves every platform, so all results
     * end the same way.
     */
    private void bindView(View contentView) {

        GridView gridView = (GridView) contentView.findViewById(R.id.grid_share);
        MyPlatformActionListener listener = new MyPlatformActionListener();
        gridView.setAdapter(new ShareToPlatformAdapter(mContext,list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped grid position and follows the order of initShareData: 0
                // Facebook, 1 Twitter, 2 Weibo, 3 WhatsApp, 4 WeChat, 5 Moments, 6 QQ, 7 QZone, 8
                // copy link.
                switch (i) {
                    case 0://Facebook
                        // Webpage share with title, text, link and image passed as separate
                        // fields.
                        Facebook.ShareParams sp = new Facebook.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(title);
                        sp.setText(content);
                        sp.setUrl(weburl);
                        sp.setImageUrl(Logo);
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.setPlatformActionListener(listener);
                        facebook.share(sp);
                        break;
                    case 1://Twitter
                        Twitter.ShareParams Twittersp = new Twitter.ShareParams();
                        Twittersp.setShareType(Platform.SHARE_WEBPAGE);
                        Twittersp.setTitle(title);
                        Twittersp.setText(content);
                        Twittersp.setUrl(weburl);
                        Twittersp.setImageUrl(Logo);
                        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                        twitter.setPlatformActionListener(listener);
                        twitter.share(Twittersp);
                        break;
                    case 2://微博
                        SinaWeibo.ShareParams SinaWeibosp = new SinaWeibo.ShareParams();
                        //用来提供微博中的文本消息的文本部分
                        SinaWeibosp.setTitle(title);
                        // Weibo gets no share type and no link field; the link is appended
                        // straight onto the text with no separator, so content "abc" and link "u"
                        // give "abcu".
                        SinaWeibosp.setText(content+weburl);
                        SinaWeibosp.setImageUrl(Logo);
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.setPlatformActionListener(listener);
                        weibo.share(SinaWeibosp);
                        break;
                    case 3://Whatsapp
                        WhatsApp.ShareParams Whatsapposp = new WhatsApp.ShareParams();
                        Whatsapposp.setTitle(title);
                        // WhatsApp carries the link twice: appended onto the text and also set as
                        // the link field.
                        Whatsapposp.setText(content+weburl);
                        Whatsapposp.setUrl(weburl);
                        Whatsapposp.setImageUrl(Logo);
                        Platform whatsapp = ShareSDK.getPlatform(WhatsApp.NAME);
                        whatsapp.setPlatformActionListener(listener);
                        whatsapp.share(Whatsapposp);
                        break;
                    case 4://微信
                        Wechat.ShareParams Wechatsp = new Wechat.ShareParams();
                        Wechatsp.setShareType(Platform.SHARE_WEBPAGE);
                        //用来提供微信中的文本消息的文本部分
                        Wechatsp.setTitle(title);
                        // Plain WeChat sends the text without the link, which goes only in the
                        // link field.
                        Wechatsp.setText(content);
                        Wechatsp.setUrl(weburl);
                        Wechatsp.setImageUrl(Logo);
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(listener);
                        wechat.share(Wechatsp);
                        break;
                    case 5://微信朋友圈
                        WechatMoments.ShareParams WechatMomentssp = new WechatMoments.ShareParams();
                        WechatMomentssp.setShareType(Platform.SHARE_WEBPAGE);
                        //用来提供微信中的文本消息的文本部分
                        WechatMomentssp.setTitle(title);
                        // Moments appends the link onto the text as well as setting it as the link
                        // field.
                        WechatMomentssp.setText(content+weburl);
                        WechatMomentssp.setUrl(weburl);
                        WechatMomentssp.setImageUrl(Logo);
                        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoment.setPlatformActionListener(listener);
                        wechatMoment.share(WechatMomentssp);
                        break;
                    case 6://QQ
                        QQ.ShareParams QQsp = new QQ.ShareParams();
                        QQsp.setShareType(Platform.SHARE_WEBPAGE);
                        QQsp.setTitle(title);
                        QQsp.setText(content);
                        // QQ sets both the title link and the link field to the same URL.
                        QQsp.setTitleUrl(weburl);
                        QQsp.setUrl(weburl);
                        QQsp.setImageUrl(Logo);
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(listener);
                        qq.share(QQsp);
                        break;
                    case 7://QQ空间
                        QZone.ShareParams Qzonesp = new QZone.ShareParams();
                        Qzonesp.setShareType(Platform.SHARE_WEBPAGE);
                        Qzonesp.setTitle(title);
                        Qzonesp.setText(content);
                        // QZone sets the same fields as QQ, including the title link.
                        Qzonesp.setTitleUrl(weburl);
                        Qzonesp.setUrl(weburl);
                        Qzonesp.setImageUrl(Logo);
                        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                        qzone.setPlatformActionListener(listener);
                        qzone.share(Qzonesp);
                        break;
                    // Not a ShareSDK platform, so the listener never runs here and the callback is
                    // not invoked; the dialog is dismissed directly.
                    case 8://复制链接
                        //获取剪贴板管理器：
                        ClipboardManager cmb = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies only the link, not the title or content.
                        cmb.setText(weburl);
                        ToastUtils.ShowInShort(mContext,"复制到剪切板");
                        alertDialog.dismiss();
                        break;
                }
            }
        });
    }


    public void showDialog() {
        alertDialog.show();
    }

    /**
     * Defines the grid order that the click switch depends on; the copy-link entry has an empty
     * platform name because no ShareSDK platform is used for it.
     */
    private void initShareData() {
        list.add(new ShareIconBean("Facebook",R.drawable.facebook, Facebook.NAME));
        list.add(new ShareIconBean("Twitter", R.drawable.twitter, Twitter.NAME));
        list.add(new ShareIconBean("新浪微博",R.drawable.weibo, SinaWeibo.NAME));
        list.add(new ShareIconBean("Whatsapp", R.drawable.whatsapp, WhatsApp.NAME));
        list.add(new ShareIconBean("微信", R.drawable.wechat, Wechat.NAME));
        list.add(new ShareIconBean("朋友圈", R.drawable.monments, WechatMoments.NAME));
        list.add(new ShareIconBean("QQ", R.drawable.qq, QQ.NAME));
        list.add(new ShareIconBean("QQ空间", R.drawable.qzone, QZone.NAME));
        list.add(new ShareIconBean("复制链接", R.drawable.copy_link, ""));
    }

    /**
     * Exactly one of these is called for each ShareSDK result, after which the dialog is
     * dismissed; copy link triggers none of them.
     */
    public interface ShareCallBack {
        void onComplete();
        void onError();
        void onCancel();
    }
    /**
     * Each callback forwards to the optional callback first and then dismisses the dialog, whether
     * or not a callback was set.
     */
    private class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> platformDb) {
            if (callBack != null){
                callBack.onComplete();
            }
            alertDialog.dismiss();
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (callBack != null){
                callBack.onError();
            }
            alertDialog.dismiss();
        }

        @Override
        public void onCancel(Platform platform, int action) {
        if (callBack != null){
            callBack.onCancel();
        }
            alertDialog.dismiss();
        }
    }
}
