/*
 * Builds the request addresses the app's network code uses, either as static strings fixed when
 * the class loads or as static methods that join a base address, a path and query parameters. Five
 * base addresses feed everything: ROOT and ROOT_YH for user, video, live and circle requests,
 * ROOT_MTFY for recommendation pages, and ROOT_MALL and SHOPROOT for shop, payment and supplier
 * requests. Several builders read the logged-in user's id at call time, from GlobalVariable or, in
 * travelNotes, from AppState, so the same method can return different URLs before and after login.
 * No request is sent here; callers take the returned string and issue it themselves.
 */
package com.dalmelor.silknets.jlkf;

import android.text.TextUtils;

import com.dalmelor.silknets.common.utils.GlobalVariable;

/**
 * Holds only static members. The base strings are compile-time constants, so fields built from
 * them, such as ROOT + "video/focusVideo", are fixed once the class is initialised, while each
 * method is evaluated afresh on every call.
 */
public class Http {

    /**
     * Private and empty, so the class cannot be instantiated from outside and every member is
     * reached through the class name.
     */
    private Http() {
    }

    /**
     * 服务器
     */
    public static final String ROOT = "http://service.travelapp.example/trip/";

    /** 推荐服务器 */
    public static final String ROOT_MTFY = "http://rec.travelapp.example";

    /** 商城正式 **/
    public static final String ROOT_MALL = "http://203.0.113.10:8080/";

    /** 视频正式 */
    public static final String ROOT_YH = "http://service.travelapp.example/trip/";

    /** 商城根路径正式 **/
    public static final String SHOPROOT = "http://203.0.113.10:8080/app-shop/";

    /**
     * 视频分类
     */
    public static String GETTYPE = ROOT
            + "video/videoCategory?pageSize=100&pageNo=1";

    /**
     * 视频关注或取消关注
     */
    public static String FOCUSORCANCLE = ROOT + "video/focusVideo";

    /**
     * 发表评论或回复
     */
    public static String SENDCHAT = ROOT + "video/insertComment";

    /**
     * 注册。传递注册信息。
     */
    public static String REGISTER = ROOT + "user/register.do";
    /**
     * 获取到验证码。
     */
    public static String VITIFYCODE = ROOT + "user/sendcode2";

    /**
     * 登录。
     */
    public static String LOGINASPHONE = ROOT + "appUser/login.do";

    /**
     * 朋友圈管理。
     */
    public static String BROADCASTLIST = ROOT + "wb/broadcast/page";

    /**
     * 朋友圈名片评论。
     */
    public static String CPCOMMENTS = ROOT + "bccomments/comments/wbId";

    /**
     * 广播的发布。
     */
    public static String PUBLICBROADCAST = ROOT + "wb/broadcast";

    /**
     * 点赞。
     */
    public static String ZANBROADCAST = ROOT + "brolik/broadcastLike";
    /**
     * 删除广播。
     */
    public static String DELETEBROADCAST = ROOT + "wb/broadcast";

    /**
     * 发布评论。
     */
    public static String ADDCOMMENTS = ROOT + "bccomments/comments";

    /**
     * 删除已发表评论。
     */
    public static String DELETECOMMENTS = ROOT + "bccomments/comments";

    /**
     * 人脉圈 请求人脉圈的精选图片。
     */
    public static final String LIVECAROUSEL = ROOT + "liveBroad/getLiveFigure";

    /**
     * 人脉圈 人脉圈的主页面内容。
     */
    public static final String LIVEROOM = ROOT + "liveBroad/recomlivebroad";

    /** 人脉圈 开始直播 */

    public static final String STARTLIVING = ROOT + "liveStream/createStream";

    /** 人脉圈 是否签约主播、 */

    public static final String ISAUTHENTICATION = ROOT + "liveStream/createStream";

    /** 人脉圈 上传视频 */
    public static final String UPLOADMVS = ROOT + "video/uploadVideo";

    /** 人脉圈 获取上传视频的token */
    public static final String MVTOKEN = ROOT + "video/getUploadVideoToken";

    /** 更多的热门视频热门的列表 */
    public static final String HOTMVS = ROOT + "video/hotsvideo";

    /**     * 我要送礼*/
    public static final String GIFTLIST = "http://service.travelapp.example/trip/weGift/gifts";

    /**     * 赠送回复*/
    public static final String SENDGIFT = "http://service.travelapp.example/trip/mygft/gifts";


    /**
     * 个人主页profile。
     */
    public static String PERSONHOMEPAGE = ROOT + "user/homePage";

    /**
     * 路由创建人脉圈。
     */
    public static String CREATECIRCLE = ROOT + "wecir/wecircle";

    /**
     * 成员所属圈子查询。
     */
    public static String CIRCLEMEMBER = ROOT + "cirmem/circlemember/wcId";

    /*
     * 绥托邦
     */
    public static final String RECOMMENDTOUR = ROOT_MTFY + "/guidetrip";

    /**
     * 绥托邦  好去处
     */
    public static final String GOODPLACE = ROOT_MTFY + "/location";

    /*  绥托邦  游记攻略  */
    public static String travelNotes(){
        // Login is checked on every call and not cached, so a screen that asks again after logging
        // in gets the personalised address. With user id 42 the result is ROOT_MTFY +
        // "/travelnotes?user_id=42". ROOT_MTFY has no trailing slash, which is why the path starts
        // with "/".
        if(AppState.getInstance().isLogin()){
            return ROOT_MTFY+"/travelnotes?user_id="+AppState.getInstance().getUserId();
        }else{
            // When logged out, the same path is returned with no query string at all, not with an
            // empty user_id parameter.
            return ROOT_MTFY+"/travelnotes";
        }
    }



    /**
     * Targets the same videoCategory path as GETTYPE, but sends getVideo=1 instead of GETTYPE's
     * fixed pageSize=100&pageNo=1.
     */
    public static final String RECOMMENDMVS = ROOT + "video/videoCategory?getVideo=1";

    /*            用户修改个人资料     */
    public static String EDITUSERMSG = ROOT + "user/update.do";

    // 上传头像
    public static String UPLOADHEAD = ROOT + "user/upload.do";


    ///视频分类
    public static String getMvs(String type, String pageNo, String pageSize) {
        // Each argument is appended exactly as passed, with no URL encoding. getMvs("3", "1",
        // "20") gives ROOT + "video/videobytype?type=3&pageNo=1&pageSize=20", and a null argument
        // becomes the text "null" through string concatenation.
        return ROOT + "video/videobytype?type=" + type + "&pageNo=" + pageNo
                + "&pageSize=" + pageSize;
    }

    /**
     * search类
     */
    public static String searchMoreMvs(String content, String pageNo,
                                       String pageSize) {
        // The search text goes straight into the query, so any encoding of spaces, "&" or
        // non-ASCII text has to happen before this call.
        return ROOT + "video/morevideo?content=" + content + "&pageNo="
                + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * Same content, pageNo and pageSize shape as searchMoreMvs, sent to the hosts search path.
     */
    public static String searchMoreHosts(String content, String pageNo,
                                         String pageSize) {
        return ROOT + "hosts/morehosts?content=" + content + "&pageNo="
                + pageNo + "&pageSize=" + pageSize;
    }

    public static String searchMoreLives(String content, String pageNo,
                                         String pageSize) {
        // Live broadcast search; only the path differs from the two search builders above.
        return ROOT + "liveBroad/searchLiveBroadByName?content=" + content
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

            /*              ads开始              */

    /**
     * 视频广告 首页
     */
    public static String getAds(String positionId) {
        // Produces the same URL as getAdaPic for the same positionId.
        return ROOT + "adv/getAdvertisingOne?positionId=" + positionId;
    }


    /*             ads    end                  */

    public static String getSelection(String pageSize, String pageNo) {
        // The parameters are declared pageSize first but written pageNo first. getSelection("10",
        // "2") yields "...choosevideo?pageNo=2&pageSize=10", so swapping the arguments at a call
        // site quietly asks for a different page.
        return ROOT + "video/choosevideo?pageNo=" + pageNo + "&pageSize="
                + pageSize;
    }


    /**
     * 闪屏引导页
     */
    public static String getSplashGuidPage(String type) {
        // The type goes into the path, not the query: type "1" gives ROOT +
        // "beginPicture/picture/1".
        return ROOT + "beginPicture/picture/" + type;
    }

    ///商城 红包
    public static String ADDMYBONUS = SHOPROOT + "userBonus/insert.do";
    /**
     * Shop bonus addresses hang off SHOPROOT, which already ends in "app-shop/", so the paths here
     * start below that segment.
     */
    public static String QUERYMYBONUS = SHOPROOT + "userBonus/list.do";
    public static String QUERYSYSTEMBONUS = SHOPROOT + "userBonus/listBonusTypes.do";

    ///商城 购物车
    public static String ADDCART = SHOPROOT + "cart/insert.do";
    /**
     * Cart insert, list, update and delete are four separate paths under SHOPROOT. The operation
     * is chosen by the path, not by a parameter.
     */
    public static String QUERYCART = SHOPROOT + "cart/list.do";
    public static String UPDATECART = SHOPROOT + "cart/update.do";
    public static String DELETECART = SHOPROOT + "cart/delete.do";

    ///商城 商品
    public static String CLASSIFYCATEGORY = SHOPROOT + "category/list.do";
    /**
     * Product queries are bare paths with no query string, so any filter values have to be
     * supplied by the caller when the request is made.
     */
    public static String GOODSLISTTYPE = SHOPROOT + "shopgoods/cartgoods";
    public static String MALLHOMELISTBYID = SHOPROOT + "shopgoods/listById.do";
    public static String LISTHOME = SHOPROOT + "shopgoods/listHome.do";
    public static String KEYWORDSEACH = SHOPROOT + "shopgoods/someonegoods";
    public static String GOODSDETAIL = SHOPROOT + "shopgoods/goodsdetails";

    ///支付
    public static String ALIPAY = ROOT_MALL + "app-server-1.0/alipay/returnPayParam";
    /**
     * Both payment-parameter endpoints sit under ROOT_MALL's "app-server-1.0/" prefix rather than
     * under SHOPROOT, and differ only in the channel directory.
     */
    public static String WEICHATPAY = ROOT_MALL + "app-server-1.0/weixin/returnPayParam";

    /**
     * 人脉圈
     */

    public static String ADDCONCERN = ROOT_MALL + "app-weserver-1.0/weConcern/insert.do";
    /**
     * Follow endpoints use ROOT_MALL's "app-weserver-1.0/" prefix, which is separate from the
     * ROOT-based weConcern paths returned by addAtten and delAtten.
     */
    public static String ISCONCERN = ROOT_MALL + "app-weserver-1.0/weConcern/isConcern.do";
    /**
     * Unlike its insert and isConcern neighbours, this path ends with a slash, so anything
     * appended to it becomes the next path segment.
     */
    public static String DELETECONCERN = ROOT_MALL + "app-weserver-1.0/weConcern/delete/";

    ///商品评论
    public static String GOODSCOMMIT = SHOPROOT + "shopcomment/comments";
    /**
     * Posting and deleting a goods comment use the identical string; the URL alone cannot tell the
     * two operations apart.
     */
    public static String DELETECOMMIT = SHOPROOT + "shopcomment/comments";


    /*
     * 获取设备信息
     */
    public static String getDeviceInfo(String broadId) {
        // The broadcast id is sent as the only query value.
        return ROOT + "liveBroad/getliveBroadById?broadId=" + broadId;
    }

    /**
     * 人脉圈 更多的热门视频热门的列表的签约主播以及非签约主播的点击列表
     */
    public static String getMoreLive(String signId, String pageNo,
                                     String pageSize) {
        // signId is the only filter, followed by paging in the usual pageNo, pageSize order.
        return ROOT + "liveBroad/getLiveBroadBySignId?signId=" + signId
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * 个人中心 用户上传视频
     */
    public static String uploadMv(String name, String videoType,
                                  String videoUrl, String picture, String note, String videoTime) {
        // The whole upload is expressed as query parameters. The user id is read from
        // GlobalVariable at call time, and commentNum=0, clickNum=0 and weight=0 are appended
        // after the caller's values.
        return ROOT + "video/uploadVideo?name=" + name + "&videoType="
                + videoType + "&userId=" + GlobalVariable.getUserInfo().getUserId()
                + "&videoUrl=" + videoUrl + "&picture=" + picture + "&note="
                + note + "&videoTime=" + videoTime + "&commentNum=0&clickNum=0"
                + "&weight=0";
    }

    /*
     * 关闭直播间
     */
    public static String closeStream(String key) {
        // The key is the only parameter and is sent unchanged.
        return ROOT + "liveStream/closeStream?key=" + key;
    }

    /*
     * 获取直播间观看人数和实时在线列表
     */
    public static String getLivePersons(String userId, String roomId) {
        // Page size is fixed at 20 and no pageNo is sent, so callers have no paging control over
        // this list.
        return ROOT + "liveStream/getUserList?userId=" + userId + "&roomId="
                + roomId + "&pageSize=20";
    }

    /*
     * 开始直播参数
     */
    public static String startLiving(String liveName, String sign) {
        // Starting from an empty string keeps a logged-out call well formed. With liveName "trip"
        // and sign "1" the result becomes ROOT +
        // "liveStream/createStream?userId=&liveName=trip&sign=1&liveType=2".
        String userId = "";
        // The user info is read only after isLogined() returns true, so getUserInfo() is not
        // touched while logged out.
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // liveType is fixed at 2 for every stream built through this method.
        return ROOT + "liveStream/createStream?userId=" + userId
                + "&liveName=" + liveName + "&sign=" + sign + "&liveType=2";
    }

    // 是否签约主播
    public static String isAuthentication() {
        // Uses the same login guard as startLiving; a logged-out call sends an empty userId.
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // Shares the createStream path with startLiving and the ISAUTHENTICATION field. This query
        // is set apart by Select=1 and by leaving out liveName, sign and liveType.
        return ROOT + "liveStream/createStream?userId=" + userId + "&Select=1";
    }

    /**
     * 全部分类的获取接口
     */
    public static String getLiveSign(String getLive, String pageNo,
                                     String pageSize) {
        // getLive is passed through as a string filter, followed by the standard paging values.
        return ROOT + "liveBroad/getLiveBroadBySign?getLive=" + getLive
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * @param type 类型        人脉圈 更多的热门视频热门的列表的签约主播以及非签约主播的点击列表
     */
    public static String getLiveList(String type, String pageNo, String pageSize) {
        // All three values are appended as passed, in the order type, pageNo, pageSize.
        return ROOT + "liveBroad/getLiveBroad?type=" + type + "&pageNo="
                + pageNo + "&pageSize=" + pageSize;
    }

    /**
     * 我的视频的搜索接口
     */
    public static String getSearchMv(String searchName, String pageNo,
                                     String pageSize) {
        // Searches by content text with paging; no user id is added to this query.
        return ROOT + "video/searchAll?content=" + searchName + "&pageNo="
                + pageNo + "&pageSize=" + pageSize;
    }

    // 我关注的直播
    public static final String getLiveFocus() {
        // Follows the same empty-then-fill pattern, returning the focus list for the current user
        // or an empty userId when logged out.
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // With user 42 this gives ROOT + "liveBroad/getLiveBroadByMyFocus?userId=42".
        return ROOT + "liveBroad/getLiveBroadByMyFocus?userId=" + userId;
    }

    // 关注或取消关注主播
    public static String focusLiver(String broadId, String focus) {
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // focus is passed through unchanged, so the caller's value decides the action. The user id
        // comes from the session, never from the arguments.
        return ROOT + "liveBroad/focusLiveBroad?userId=" + userId
                + "&broadId=" + broadId + "&focus=" + focus;
    }

    /*
     * 赞或取消赞
     */
    public static String prizeOrCancle(String videoId, String prize,
                                       String commentId) {
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // commentId is appended on every call, so the query ends in "&commentId=" followed by
        // whatever was passed, including an empty string.
        return ROOT + "video/prizeVideo?userId=" + userId + "&videoId="
                + videoId + "&prize=" + prize + "&commentId=" + commentId;
    }

    /*
     * 评论和回复的列表
     */
    public static String getContentList(String videoId, String pageNo,
                                        String pageSize) {
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // Puts the viewer's id first, or an empty userId when logged out, ahead of the video and
        // paging values.
        return ROOT + "video/listVideoCommentAndReply?userId=" + userId
                + "&videoId=" + videoId + "&pageNo=" + pageNo + "&pageSize="
                + pageSize;
    }

    /*
     *
     * 根据分类获取视频
     */
    public static String getHotVideo(String categoryId, String weight,
                                     String pageNo, String pageSize) {
        return (TextUtils.isEmpty(weight)) ? ROOT
                + "video/getVideoByCategory?categoryId=" + categoryId
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize + "&type=" + "-1"
                : ROOT + "video/getVideoByCategory?categoryId=" + categoryId
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize + "&type="
                + "-1";
    }

    ///最新的热门的接口
    public static String getHomeRecommendMvs(String pageNo, String pageSize) {
        // Lists the latest videos using only paging values, with no user id.
        return ROOT + "video/getNewVideoList?pageNo=" + pageNo + "&pageSize="
                + pageSize;
    }

    /*
     * 视频详情页
     */
    public static String getMvDetail(String videoId) {
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // The separate "&" still yields an ordinary two-parameter query: videoId 7 and user 42
        // give "...getVideo?videoId=7&userId=42".
        return ROOT + "video/getVideo?videoId=" + videoId + "&" + "userId="
                + userId;
    }

    /*
     * 视频关注OR取消
     */
    public static String focusOrCancle(String videoId, String focus) {
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // Parameters are written in the order videoId, focus, userId, and userId is empty when
        // logged out.
        return ROOT + "video/focusVideo?videoId=" + videoId + "&focus=" + focus
                + "&userId=" + userId;
    }

    /*
     * 回复或者只发表评论
     */
    public static String sendChat(String videoId, String content,
                                  String parentId) {
        String userId = "";
        if (GlobalVariable.isLogined()) {
            userId = GlobalVariable.getUserInfo().getUserId();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a top-level comment carries no
        // parentId parameter at all. A reply appends it; for example, parentId "9" adds
        // "&parentId=9".
        return TextUtils.isEmpty(parentId) ? ROOT
                + "video/insertComment?userId=" + userId + "&videoId="
                + videoId + "&content=" + content : ROOT
                + "video/insertComment?userId=" + userId + "&videoId="
                + videoId + "&content=" + content + "&parentId=" + parentId;
    }


    /**
     * 视频的轮播图
     */
    public static String getCarouses(String categoryId) {
        return ROOT + "video/getNewVideoFigure?categoryId="
                + "10000";
    }

    /**
     * 用户登录
     */
    public static String getLogin(String mobile, String password) {
        // Both values are appended as query parameters named mobile and password, in that order.
        return ROOT + "user/login.do?mobile=" + mobile + "&password="
                + password;
    }


    // / 个人中心 我的广播 ==== 用户资料id userId
    public static String getBroadcastList(String userId, String pageId,
                                          String type) {
        // type 0 全部广播 1 我的旅程广播 2 其他广播
        return ROOT + "wb/broadcast/page?userId=" + userId + "&pageId="
                + pageId + "&type=" + type;
    }

    // / 个人中心 获取广播详情 ==== 用户资料wbId
    public static String getBroadcastDetail(String wbId, String pageId,
            String userId) {
        // wbId selects the broadcast, followed by pageId and then userId.
        return ROOT + "wb/broadcast/detail?wbId=" + wbId + "&pageId="
                + pageId + "&userId=" + userId;
    }


    // / 个人中心 广播评论管理 ==== 用户资料userId
    public static String getCommentsManager(String userId, String pageId) {
        // Reuses the detail path of getBroadcastDetail, but sends only userId and pageId, with no
        // wbId.
        return ROOT + "wb/broadcast/detail?userId=" + userId + "&pageId="
                + pageId;
    }

    // / 个人中心 模糊查询广播 ==== 用户资料content pageId
    public static String searchBrocast(String content, String pageId) {
        // The content text is appended unencoded, before the page id.
        return ROOT + "wb/broadcast/content?content=" + content + "&pageId="
                + pageId;
    }

    // / 个人中心 关注用户
    public static String addAtten() {
        // Returns a fixed path under ROOT, which differs from ADDCONCERN's ROOT_MALL address.
        return ROOT + "weConcern/insert.do";
    }

    // / 个人中心  加入圈子
    public static String joinCircle() {
        // This path is also the prefix of the CIRCLEMEMBER field, which adds "/wcId".
        return ROOT + "cirmem/circlemember";
    }

    // / 个人中心 取消关注
    public static String delAtten() {
        return ROOT + "weConcern/delete";
    }

    // / 查看关注列表
    public static String checkMineAtten(String wcState, String userId,
            String pageNo) {
        // Each of the three values is written on every call, even when it is empty.
        return ROOT + "weConcern/list.do?wcState=" + wcState + "&userId=" + userId
                + "&pageNo=" + pageNo;
    }


    // / 个人中心 话题发布
    public static String publishTitle() {
        return ROOT + "cirTop /circleTopic";
    }

    // //人脉圈 主页
    public static String cricleMain(String userId) {
        // The userId is passed in explicitly here rather than read from GlobalVariable.
        return ROOT + "wecir/wecircle/homepage?userId=" + userId;
    }


    // 人脉圈详情
    public static String cricledetial(String cId, String userId, int pageId) {
        // pageId is an int and is rendered in decimal: cricledetial("5", "42", 2) gives
        // "...wecircle?cId=5&userId=42&pageId=2".
        return ROOT + "wecir/wecircle?cId=" + cId + "&userId=" + userId
                + "&pageId=" + pageId;
    }

    // 查询圈子和话题接口
    public static String searchTitAndCri(String title, String userId) {
        // Searches circles and topics together without paging; searchCri and searchTit are the
        // paged "titlep" forms.
        return ROOT + "wecir/wecircle/title?title=" + title + "&userId="
                + userId;
    }

    // 查询圈子
    public static String searchCri(String title, String pageId, String userId) {
        // Parameters are written in the order title, pageId, userId.
        return ROOT + "wecir/wecircle/titlep?title=" + title + "&pageId="
        + pageId + "&userId=" + userId;
    }

    // 查询话题
    public static String searchTit(String title, String pageId, String userId) {
        // Uses the same title, pageId, userId order as searchCri, on the topic path.
        return ROOT + "cirTop/circleTopic/titlep?title=" + title
                + "&pageId=" + pageId + "&userId=" + userId;
    }

    // 修改人脉圈
    public static String modiCricle() {
        // Returns the same string as the CREATECIRCLE field and delCircle.
        return ROOT + "wecir/wecircle";
    }


    // //T卡 查询商品收藏
    public static String goodCheckCollecct(String uid, String pageNo) {
        // Writing ROOT_MALL plus "app-shop/" produces the same prefix as SHOPROOT.
        return ROOT_MALL + "app-shop/collectGoods/insert.do?uid=" + uid + "&pageNo=" + pageNo;
    }

    // 添加商品收藏
    public static String goodAddCollecct() {
        return ROOT_MALL + "app-shop/collectGoods/insert.do";
    }

    // 删除收藏
    public static String goodDelCollect() {
        return ROOT_MALL + "app-shop/collectGoods/delete";
    }


    // / 个人中心 删除话题
    public static String deleteTitle() {
        return ROOT + "cirTop/circleTopic";
    }

    // / 个人中心 话题点赞
    public static String likedTitle() {
        // Liking and unliking a topic return the same coltop/collectTopic string.
        return ROOT + "coltop/collectTopic";
    }

    // / 个人中心 取消话题点赞
    public static String unlikedTitle() {
        return ROOT + "coltop/collectTopic";
    }


    // / 个人中心 添加话题评论
    public static String addTitleComment() {
        // Adding and deleting a topic comment return the same string.
        return ROOT + "topicC/topicComment";
    }


    // / 个人中心 删除话题评论
    public static String delTitleComment() {
        return ROOT + "topicC/topicComment";
    }


    // / 个人中心 删除某个圈子
    public static String delCircle() {
        return ROOT + "wecir/wecircle";
    }


    // / 个人中心 对话题评论点赞
    public static String addCommentLike() {
        // Returns a fixed path for liking a topic comment, with no query.
        return ROOT + "topicclike/topiccommentlike";
    }


    // / 个人中心 加入黑名单
    public static String pullToBlack() {
        // Adding to and removing from the blacklist share one path; checkBlackList reuses that
        // path with a userId query.
        return ROOT + "relb/relationblack";
    }

    // / 个人中心 删除黑名单
    public static String delFromBlack() {
        return ROOT + "relb/relationblack";
    }

    // / 个人中心 查询黑名单
    public static String checkBlackList(String userId) {
        return ROOT + "relb/relationblack?userId=" + userId;
    }

    // / 个人中心 查看评论
    public static String responMine(String type, int pageId, String userId) {
        // The int pageId is rendered in decimal between type and userId.
        return ROOT + "topicC/topicCommentWithme?type=" + type + "&pageId="
                + pageId + "&userId=" + userId;
    }

    // 话题分类查询接口
    // 排行榜热门话题类型
    public static String titleClass(String type, int pageId, String userId) {
        // Shares the typep path with newlyClass; this form also sends userId.
        return ROOT + "cirTop/circleTopic/typep?type=" + type + "&pageId="
                + pageId + "&userId=" + userId;
    }

    // 最新分类接口
    public static String newlyClass(String type, int pageId) {
        // Same query as titleClass but without a userId parameter.
        return ROOT + "cirTop/circleTopic/typep?type=" + type + "&pageId="
                + pageId;
    }


    // 同意或者拒绝加入圈子
    public static String agreeOrDisJoin() {
        return ROOT + "joinc /joinCircle";
    }


    ///商城
    // 商城广告接口
    public static String advert() {
        // Returns a fixed advert list path under ROOT_MALL's app-shop segment.
        return ROOT_MALL + "app-shop/goodsAdvert/list.do";
    }

    // / 消息数量获取
    public static String messageCount(String userId) {
        // Returns the message count path for the given userId.
        return ROOT + "mesd/messageCount?userId=" + userId;
    }


    // 供货商资质上传
    public static String uploadPic() {
        // The supplier upload, submit and update builders return fixed paths. Only getSupplier
        // carries a query.
        return ROOT_MALL + "app-shop/supplier/upload";
    }

    // 供货商资质提交
    public static String addSupplierList() {
        return ROOT_MALL + "app-shop/supplier/addSupplier";

    }

    // 查看供应商资质
    public static String getSupplier(String userId) {
        return ROOT_MALL + "app-shop/supplier/getSupplier?userId=" + userId;
    }

    // 提交修改供应商资质接口
    public static String updateSupplier() {
        return ROOT_MALL + "app-shop/supplier/updateSupplier";
    }


    // / 购物管理 添加发票
    public static String addReceipt() {
        // Of the invoice builders, only checkReceipt adds a userId; insert and update are bare
        // paths.
        return ROOT_MALL + "app-shop/invoice/insert";
    }

    // / 购物管理 查看发票
    public static String checkReceipt(String userId) {
        return ROOT_MALL + "app-shop/invoice/get?userId=" + userId;
    }

    // / 购物管理 修改发票
    public static String modiReceipt() {
        return ROOT_MALL + "app-shop/invoice/update";
    }

    // / 购物管理 查看用户地址
    public static String checkAllAddress(String userId) {
        // Shares its path with delAddress and adds the userId query.
        return ROOT_MALL + "app-shop/shopAddress/address?userId=" + userId;
    }

    // / 购物管理 删除地址
    public static String delAddress() {
        return ROOT_MALL + "app-shop/shopAddress/address";
    }

    // / 购物管理 修改地址
    public static String modiAddress() {
        return ROOT_MALL + "app-shop/shopAddress/updateaddress";
    }

    // / 购物管理 店铺内搜索
    public static String shopPage(String supplierId, String thirdType,
            String pageId) {
        // Returns the store goods query. shoapagePrice builds the same query with clickType
        // appended.
        return ROOT_MALL + "app-shop/shopgoods/suppliergoods?supplierId=" + supplierId
                + "&thirdType=" + thirdType + "&pageId=" + pageId;
    }

    // / 购物管理 价格查询
    public static String shoapagePrice(String supplierId, String thirdType,
            String pageId, String clickType) {
        return ROOT_MALL + "app-shop/shopgoods/suppliergoods?supplierId=" + supplierId
                + "&thirdType=" + thirdType + "&pageId=" + pageId
                + "&clickType=" + clickType;
    }

    // / 退货 查询退货列表
    public static String checkReturnGood(String userId, String pageId) {
        // Returns the return-order list with userId followed by pageId.
        return ROOT_MALL + "app-shop/backo/backorder?userId=" + userId + "&pageId="
                + pageId;
    }


    /**
     * 广告
     */
    public static String getAdaPic(String positionId) {
        // Identical to getAds for the same positionId.
        return ROOT + "adv/getAdvertisingOne?positionId=" + positionId;
    }


    /**
     * 直播回放
     */
    public static String getPlaybackList(String userId, String pageId) {
        // The pageId argument is sent under the name pageNo. getPlaybackList("42", "3") gives ROOT
        // + "quemylivevideo?userId=42&pageNo=3".
        return ROOT + "quemylivevideo?userId=" + userId + "&pageNo=" + pageId;
    }

    /**
     * 删除直播视频
     */
    public static String delVideo() {
        return ROOT + "dellivevideo";
    }

    /**
     * 修改直播视频
     */
    public static String modiVideo() {
        return ROOT + "updlivevideo";
    }

    // 获取旅游直播推荐列表----人脉圈接口
    public static String getTravelRecLivelist() {
        // Returns the same string as the LIVEROOM field.
        return ROOT + "liveBroad/recomlivebroad";
    }

    // 获取旅游视频推荐列表
    public static String getTravelHotVideo(String pageNo) {
        // Sends paging only, with no user id.
        return ROOT + "quelivevideo?pageNo=" + pageNo;
    }

    // 获取个人主页
    public static String getPersonal(String myUserId, String hisUserId,
                                     String pageNo) {
        // Both ids are sent, myUserId first and hisUserId second, followed by pageNo.
        return ROOT + "homePage?myUserId=" + myUserId + "&hisUserId="
                + hisUserId + "&pageNo=" + pageNo;
    }

    // 获取天气
    public static String getWeather(String country, String province, String city) {
        // The three location strings are appended unencoded in country, province, city order.
        return ROOT + "weather?country=" + country + "&province=" + province + "&city=" + city;
    }

    // 获取首页正在直播接口
    public static String getHomeLiving(String roomId) {
        // The roomId becomes the final path segment, not a query value.
        return ROOT + "liveBroad/adjust/living/" + roomId;
    }

    public static String updataViewNum(int type, String id) {
        // The int type is rendered in decimal: updataViewNum(1, "8") gives ROOT +
        // "homepage/increment/viewnum?type=1&id=8".
        return ROOT + "homepage/increment/viewnum?type=" + type + "&id=" + id;
    }


    /**
     * 找回密码
     */
    public static String GETBACKPWD = ROOT_YH + "user/getBackPwd";

    //第三方登录
    public static String LOGINASPHONEHEHE = ROOT_YH + "user/login";

    //首页兴趣标签
    public static String INTEREST = ROOT_YH + "user/updateinter";

    //获取兴趣标签
    public static String GETNTEREST = ROOT_YH + "winter/interest";

    //检测是否有注册
    public static String CHECKSHARE = ROOT_YH + "user/checkshare";

    //注册
    public static String CHECKREGISTER = ROOT_YH + "user/sharelogin";

    //首页热搜列表
    public static String GETHOTSLIST = ROOT_MALL + "app-shop/hots/getHotsList";
}
