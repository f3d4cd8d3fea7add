/*
 * Shows a bottom-sheet share panel with six platforms (Sina Weibo, WeChat, WeChat Moments, QQ,
 * Facebook, Twitter) and sends a share through ShareSDK. Each share combines fixed promotional
 * templates with the caller's content, image URL and link. The constructors store their inputs,
 * start the SDK, fill in a default image URL when none is given, and download the image on a
 * background thread. showSharePanel sets up the panel. A grid tap picks the platform by its
 * position, builds that platform's ShareParams and calls share. The SDK callback then posts a
 * message to mHandler, which shows a toast and closes the panel. Grid positions only line up with
 * the switch in onClickListener while initShareContent keeps its current order.
 */
package com.dalmelor.silknets.personal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.adapter.ShareToPlatformAdapter;
import com.dalmelor.silknets.common.bean.ShareIconBean;
import com.dalmelor.silknets.common.ui.BottomDownMenu;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootMarkShareUtils {

    /**
     * Fallback body text. It holds no "%1$s", so every branch that tests for the placeholder takes
     * the plain-concatenation path.
     */
    private static final String mShareContent = "全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】";
    private static final String mShareUrl = "";
    /**
     * Holds a "%1$s" placeholder, so String.format puts in whatever display name each call site
     * passes. It is used as the title when shareType is 0, and as the Weibo text when mContent is
     * empty.
     */
    private static final String mShareTitleTypeSina = "全球大学生旅游达人评选活动开始啦！%1$s 提供了最高达一万元的奖项，只需要发布游记+图片，就有机会赢取现金大奖。来吧，你值得拥有~ 活动时间：2017年1月1日-16日 ";
    /**
     * Title template used by WeChat, Moments, QQ, Facebook and Twitter when shareType is any value
     * other than 0.
     */
    private static final String mShareTitleType2 = "我在 %1$s 里，发布了游记+美图，快用洪荒之力帮我点赞获得一万元现金大奖吧！";
    private static final String mShareIconUrl = "";
    /**
     * Used by initialize only when there is no positive drawable id and no image URL.
     */
    private static final String DEFAULT_IMG_URL = "http://img.example/default_share.png";
    /**
     * 分享成功
     */
    public static final int MSG_SHARE_OK = 0;
    /**
     * 分享失败
     */
    public static final int MSG_SHARE_FAILED = 1;
    /**
     * 分享取消
     */
    public static final int MSG_SHARE_CANCEL = 2;
    private Context mContext;
    private String mContent;
    private String mImgUrl;
    private String mTitle;
    /**
     * -1 means no drawable. initialize treats any value of 0 or below as absent.
     */
    private int mImgRes = -1;
    private String mIntentUrl;
    private BottomDownMenu mBottomDownMenu;
    /**
     * Picks the title template for every platform except Weibo, which never reads it. Only 0
     * selects mShareTitleTypeSina.
     */
    private int shareType = 0;
    /**
     * Written by the background thread started in initialize. It stays null until the download
     * finishes, and also when getBitMBitmap fails.
     */
    private Bitmap thumbBmp;
    /**
     * Handler() with no Looper binds to the constructing thread's Looper. ShareSDK callbacks are
     * therefore replayed on that thread, which lets the toast and panel dismissal touch the UI
     * when the object is built on the main thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Each of the three outcomes shows its own toast and then closes the panel. Any other
            // what value is ignored.
            switch (message.what) {
                //分享成功
                case MSG_SHARE_OK:
                    ToastUtils.ShowInShort(mContext, "分享成功");
                    closeSharePanel();
                    break;
                //分享失败
                case MSG_SHARE_FAILED:
                    ToastUtils.ShowInShort(mContext, "分享失败");
                    closeSharePanel();
                    break;
                //取消分享
                case MSG_SHARE_CANCEL:
                    ToastUtils.ShowInShort(mContext, "分享取消");
                    closeSharePanel();
                    break;
            }
            // Returning false hands the message on to Handler.handleMessage, which does nothing in
            // a plain Handler.
            return false;
        }
    });

    /**
     * Every public constructor delegates here, so initialize runs once per instance. Passing
     * imgRes -1 or a null imgUrl marks that image source as absent.
     */
    private FootMarkShareUtils(Context context, String content, String title,
                               int imgRes, String imgUrl, String intentUrl) {
        mContext = context;
        mContent = content;
        mTitle = title;
        mImgRes = imgRes;
        mImgUrl = imgUrl;
        mIntentUrl = intentUrl;
        initialize();
    }

    /**
     * Uses a drawable id and leaves the URL null. With imgRes 0 or below, initialize switches to
     * DEFAULT_IMG_URL.
     */
    public FootMarkShareUtils(Context context, String content, String title,
                     int imgRes, String intentUrl) {
        this(context, content, title, imgRes, null, intentUrl);
    }

    public FootMarkShareUtils(Context context, String content, String title,
                              String imgUrl, String intentUrl) {
        this(context, content, title, -1, imgUrl, intentUrl);
    }

    /**
     * Content and title are empty, so Weibo and QQ fall back to the templates. shareType is
     * assigned after initialize has run, which is fine because initialize does not read it.
     */
    public FootMarkShareUtils(Context context, String imgUrl, String intentUrl, int shareType) {
        this(context, "", "", -1, imgUrl, intentUrl);
        this.shareType = shareType;
    }

    /**
     * shareInfo becomes mContent, which replaces the template text in the Weibo and QQ shares.
     */
    public FootMarkShareUtils(Context context,  String imgUrl, String intentUrl, String shareInfo, int shareType) {
        this(context, shareInfo, "", -1, imgUrl, intentUrl);
        this.shareType = shareType;
    }

    /**
     * 获取网落图片资源
     *
     * @param urlpath
     * @return
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * initSDK has to run before any ShareSDK.getPlatform call in onClickListener. Example: imgRes
     * -1 with imgUrl "" switches to the default URL, while imgRes 5 with imgUrl null leaves
     * mImgUrl null.
     */
    private void initialize() {
        ShareSDK.initSDK(mContext);
        if (mImgRes <= 0 && TextUtils.isEmpty(mImgUrl)) {
            mImgUrl = DEFAULT_IMG_URL;
        }

        // The download runs off the calling thread because getBitMBitmap blocks until the whole
        // image is read.
        new Thread(new Runnable() {//这里启动一个线程去加载分享图片
            @Override
            public void run() {
                thumbBmp = FootMarkShareUtils.getBitMBitmap(mImgUrl);
            }
        }).start();
    }
    /**
     * 显示分享界面
     */
    public void showSharePanel(){
        // One BottomDownMenu is reused for the life of this object. The content view is still
        // reset on every show, so listeners and the adapter are bound to freshly inflated views.
        if (mBottomDownMenu == null) {
            mBottomDownMenu = new BottomDownMenu(mContext);
        }
        mBottomDownMenu.setContentView(R.layout.layout_share_utils);
        View view = mBottomDownMenu.getContentView();
        // Has to come before initCallingContent, because the grid adapter is built from the list
        // this fills.
        initShareContent();
        initCallingContent(view);
        mBottomDownMenu.showWithAnim();
    }

    /**
     * 关闭分享弹窗
     */
    public void closeSharePanel() {
        // Does nothing when the panel was never created or is already hidden. The handler can
        // therefore call it after the user has closed the panel by hand.
        if (mBottomDownMenu != null && mBottomDownMenu.hasShown()) {
            mBottomDownMenu.dismissWithAnim();
        }
    }

    /**
     * Returns false until showSharePanel has been called at least once.
     */
    public boolean isSharePanelShow() {
        if (mBottomDownMenu != null && mBottomDownMenu.hasShown())
            return true;
        return false;
    }
    /********************** 自定义分享界面 **********************/

    private List<ShareIconBean> list = new ArrayList<>();

    private void initShareContent() {
        // Clearing first stops repeated shows from adding the six entries again, so positions stay
        // 0 to 5.
        list.clear();
        list.add(new ShareIconBean("新浪微博", R.drawable.weibo, SinaWeibo.NAME));
        list.add(new ShareIconBean("微信", R.drawable.wechat, Wechat.NAME));
        list.add(new ShareIconBean("朋友圈", R.drawable.monments, WechatMoments.NAME));
        list.add(new ShareIconBean("QQ", R.drawable.qq, QQ.NAME));
        list.add(new ShareIconBean("Facebook", R.drawable.facebook, Facebook.NAME));
        list.add(new ShareIconBean("Twitter", R.drawable.twitter, Twitter.NAME));
    }


    /**
     * Takes the view inflated from layout_share_utils, so the grid_share, delete and
     * relative_share ids must exist in that layout.
     */
    private void initCallingContent(View rootView) {

        GridView gridView = (GridView) rootView.findViewById(R.id.grid_share);
        TextView cancel = (TextView) rootView.findViewById(R.id.delete);
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.relative_share);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomDownMenu != null && mBottomDownMenu.hasShown()) {
                    mBottomDownMenu.dismissWithAnim();
                }
            }
        });

        // A tap on the surrounding layout dismisses the panel in the same way as the cancel text.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomDownMenu != null && mBottomDownMenu.hasShown()) {
                    mBottomDownMenu.dismissWithAnim();
                }
            }
        });
        gridView.setAdapter(new ShareToPlatformAdapter(mContext, list));
        gridView.setOnItemClickListener(onClickListener);
    }

    /**
     * Maps grid position to platform. A position past 5 matches no case and shares nothing. Each
     * case sets listener before calling share so the result reaches mHandler.
     */
    public AdapterView.OnItemClickListener onClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            switch (position){
                //新浪微博
                case 0:
                    SinaWeibo.ShareParams SinaWeibosp = new SinaWeibo.ShareParams();
                    // Weibo ignores shareType and appends the link straight onto the text with no
                    // separator. For example, mContent "Hi" with mIntentUrl "u" gives "Hiu". When
                    // mContent is empty, the formatted template plus the link is used instead.
                    if (StringUtils.isEmpty(mContent)){
                        if(mShareTitleTypeSina.contains("%1$s")){
                            SinaWeibosp.setText(String.format(mShareTitleTypeSina,"马踏飞燕Matafy") +  mIntentUrl);
                        }else{
                            SinaWeibosp.setText(mShareTitleTypeSina + mIntentUrl);
                        }
                    }
                    else
                        SinaWeibosp.setText(mContent + mIntentUrl);
                    SinaWeibosp.setImageUrl(mImgUrl);
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.setPlatformActionListener(listener); // 设置分享事件回调
                    // 执行图文分享
                    weibo.share(SinaWeibosp);
                    break;
                //微信好友
                case 1:
                    // WeChat gets the link three times: appended to the title, appended to the
                    // text, and as the web page URL.
                    Wechat.ShareParams Wechatsp = new Wechat.ShareParams();
                    Wechatsp.setShareType(Platform.SHARE_WEBPAGE);
                    if(shareType==0){
                        if(mShareTitleTypeSina.contains("%1$s")){
                            Wechatsp.setTitle(String.format(mShareTitleTypeSina,"马踏飞燕Matafy") +  mIntentUrl);
                        }else{
                            Wechatsp.setTitle(mShareTitleTypeSina +  mIntentUrl);
                        }
                    }
                    else{
                        if(mShareTitleType2.contains("%1$s")){
                            Wechatsp.setTitle(String.format(mShareTitleType2,"马踏飞燕Matafy") +  mIntentUrl);
                        }else{
                            Wechatsp.setTitle(mShareTitleType2 +  mIntentUrl);
                        }
                    }
                    // mShareContent has no placeholder, so this always takes the else branch and
                    // the text becomes the fixed body plus the link.
                    if(mShareContent.contains("%1$s")){
                        Wechatsp.setText(String.format(mShareContent,"马踏飞燕Matafy") +  mIntentUrl);
                    }else{
                        Wechatsp.setText(mShareContent +  mIntentUrl);
                    }
                    Wechatsp.setUrl(mIntentUrl);
                    Wechatsp.setImageUrl(mImgUrl);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(listener); // 设置分享事件回调
                    // 执行图文分享
                    wechat.share(Wechatsp);
                    break;
                //朋友圈
                case 2:

                    // Moments gets a title with no link appended and no text. The link is passed
                    // only through setUrl.
                    WechatMoments.ShareParams WechatMomentssp = new WechatMoments.ShareParams();
                    WechatMomentssp.setShareType(Platform.SHARE_WEBPAGE);
                    if(shareType==0){
                        if(mShareTitleTypeSina.contains("%1$s")){
                            WechatMomentssp.setTitle(String.format(mShareTitleTypeSina,"马踏飞燕Matafy"));
                        }else{
                            WechatMomentssp.setTitle(mShareTitleTypeSina);
                        }
                    }
                    else{
                        if(mShareTitleType2.contains("%1$s")){
                            WechatMomentssp.setTitle(String.format(mShareTitleType2,"马踏飞燕Matafy"));
                        }else{
                            WechatMomentssp.setTitle(mShareTitleType2);
                        }
                    }
                    WechatMomentssp.setUrl(mIntentUrl);
                    WechatMomentssp.setImageUrl(mImgUrl);
                    Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoment.setPlatformActionListener(listener); // 设置分享事件回调
                    // 执行图文分享
                    wechatMoment.share(WechatMomentssp);
                    break;
                //QQ好友
                case 3:

                    // QQ's title carries no link. The text is mContent when it is non-empty,
                    // otherwise mShareContent, and the link goes into both the title URL and the
                    // page URL.
                    QQ.ShareParams QQsp = new QQ.ShareParams();
                    QQsp.setShareType(Platform.SHARE_WEBPAGE);
                    if(shareType==0){
                        if(mShareTitleTypeSina.contains("%1$s")){
                            QQsp.setTitle(String.format(mShareTitleTypeSina,"马踏飞燕Matafy"));
                        }else{
                            QQsp.setTitle(mShareTitleTypeSina);
                        }
                    }
                    else{
                        if(mShareTitleType2.contains("%1$s")){
                            QQsp.setTitle(String.format(mShareTitleType2,"马踏飞燕Matafy"));
                        }else{
                            QQsp.setTitle(mShareTitleType2);
                        }
                    }
                    if(StringUtils.isEmpty(mContent)){
                        if(mShareContent.contains("%1$s")){
                            QQsp.setText(String.format(mShareContent,"马踏飞燕Matafy"));
                        }else{
                            QQsp.setText(mShareContent);
                        }
                    }
                    else
                        QQsp.setText(mContent);
                    QQsp.setTitleUrl(mIntentUrl);
                    QQsp.setUrl(mIntentUrl);
                    QQsp.setImageUrl(mImgUrl);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(listener); // 设置分享事件回调
                    // 执行图文分享
                    qq.share(QQsp);
                    break;
                //Facebook
                case 4:

                    // Here the roles are swapped compared with WeChat. The template, formatted
                    // with a handle, becomes the text, and the fixed slogan plus the link becomes
                    // the title.
                    Facebook.ShareParams sp = new Facebook.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    if(shareType==0){
                        if(mShareTitleTypeSina.contains("%1$s")){
                            sp.setText(String.format(mShareTitleTypeSina,"@ExampleTrip"));
                        }else{
                            sp.setText(mShareTitleTypeSina);
                        }

                    }
                    else{
                        if(mShareTitleType2.contains("%1$s")){
                            sp.setText(String.format(mShareTitleType2,"@ExampleTrip"));
                        }else{
                            sp.setText(mShareTitleType2);
                        }

                    }
                    // The literal has no "%1$s", so the plain title plus link branch is always
                    // taken.
                    if(("全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】").contains("%1$s")){
                        sp.setTitle(String.format("全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】","@ExampleTrip") + mIntentUrl);
                    }else{
                        sp.setTitle("全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】" + mIntentUrl);
                    }
                    sp.setUrl(mIntentUrl);
                    sp.setImageUrl(mImgUrl);
                    Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                    facebook.setPlatformActionListener(listener); // 设置分享事件回调
                    // 执行图文分享
                    facebook.SSOSetting(true);
                    facebook.share(sp);
                    break;
                //Twitter
                case 5:

                    // Twitter uses the template plus the link as the title and the fixed slogan
                    // plus the link as the text. The link also goes into setUrl.
                    Twitter.ShareParams Twittersp = new Twitter.ShareParams();
                    Twittersp.setShareType(Platform.SHARE_WEBPAGE);
                    if(shareType==0){
                        if(mShareTitleTypeSina.contains("%1$s")) {
                            Twittersp.setTitle(String.format(mShareTitleTypeSina, "@ExampleTrip") + mIntentUrl);
                        }else{
                            Twittersp.setTitle(mShareTitleTypeSina + mIntentUrl);
                        }
                    }
                    else{
                        if(mShareTitleType2.contains("%1$s")) {
                            Twittersp.setTitle(String.format(mShareTitleType2, "@ExampleTrip") + mIntentUrl);
                        }else{
                            Twittersp.setTitle(mShareTitleType2  + mIntentUrl);
                        }
                    }
                    // Same literal with no placeholder as in the Facebook case, so the else branch
                    // always sets the text.
                    if(("全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】").contains("%1$s")){
                        Twittersp.setText(String.format("全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】","@ExampleTrip") + mIntentUrl);
                    }else{
                        Twittersp.setText("全球大学生旅游达人评选活动开始啦！一万元现金大奖你值得拥有~【马踏飞燕Matafy】" + mIntentUrl);
                    }
                    Twittersp.setUrl(mIntentUrl);
                    Twittersp.setImageUrl(mImgUrl);
                    Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                    twitter.setPlatformActionListener(listener); // 设置分享事件回调
                    // 执行图文分享
                    twitter.share(Twittersp);
                    break;
            }
        }
    };

    /********************** 自定义分享 **********************/

    final MyPlatformActionListener listener = new MyPlatformActionListener();

    /**
     * ShareSDK平台 业务接口回调
     */
    private class MyPlatformActionListener implements PlatformActionListener {

        /**
         * SDK callbacks may arrive on a non-UI thread, so each outcome only posts a message to
         * mHandler with a 20 ms delay and leaves the toast and dismissal to the handler. The
         * platform, action and result data are not read.
         */
        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> data) {
            //分享成功
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_OK, 20);
        }

        /**
         * The throwable is dropped. Every failure gives the same generic toast.
         */
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            //分享失败
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_FAILED, 20);
        }

        /**
         * Cancelling is reported separately from failure so that the user sees the cancel toast.
         */
        @Override
        public void onCancel(Platform platform, int action) {
            //取消分享
            mHandler.sendEmptyMessageDelayed(MSG_SHARE_CANCEL, 20);
        }
    }

}
