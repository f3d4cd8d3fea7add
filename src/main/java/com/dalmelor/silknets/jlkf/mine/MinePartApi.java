/*
 * Holds endpoint URL constants, each built by joining one of several root strings with a path;
 * nothing here builds requests or holds state. These are compile-time constants, so classes that
 * read them pick up a change only when they are rebuilt. Several names map to the same URL, so the
 * string alone does not tell those requests apart.
 */
package com.dalmelor.silknets.jlkf.mine;

public class MinePartApi {
    /**
     * ROOT_ONE and ROOT_TWO hold the same text, so every ROOT_TWO endpoint currently shares a host
     * with the login root. Changing one root does not change the other.
     */
    private static final String ROOT_ONE = "http://service.api.example/trip";
    private static final String ROOT_TWO = "http://service.api.example/trip";

    /**
     * ROOT_VIDEOS is the root for only the unread-count and more-live endpoints.
     */
    private static final String ROOT_VIDEOS = "http://203.0.113.13:8080";
    /**
     * ROOT_ADDRESS is a separate literal, not derived from ROOT_VIDEOS, so editing the host in one
     * leaves the other unchanged.
     */
    private static final String ROOT_ADDRESS = "http://203.0.113.13:8080/app-shop";
    /**
     * This is ROOT_ONE with no path added.
     */
    public static final String LOGIN_SERVER_ROOT_PATH = ROOT_ONE + "";
    public static final String WEMONEYCASHAPI = ROOT_TWO + "/wdc/withdrawcash/detail";
    public static final String RECHANGEWEMONEYAPI = ROOT_TWO + "/reco/rechargeorder";
    public static final String MODIFYPHONENUMAPI = ROOT_TWO + "/user/updatephone";
    /**
     * These two modify endpoints share the /wenc/notecase prefix with MINEWALLETAPI.
     */
    public static final String MODIFYWEMONEYAPI = ROOT_TWO + "/wenc/notecase/coins";
    public static final String MODIFYCOSINAPI = ROOT_TWO + "/wenc/notecase/accumulate";
    public static final String SELECTCOINDETIALAPI = ROOT_TWO + "/accumulateDetail";
    public static final String MINECOLLECHUATIAPI =ROOT_TWO+"/coltop/collectTopic";
    public static final String MINECOLLECVIDEOSAPI =ROOT_TWO+"/video/getLiveBroadByMyFocus";
    public static final String SELECTWEMONEYDETIALAPI = ROOT_TWO + "/coinsdetail";
    public static final String RECHANGEWEMOMEYAPI = ROOT_TWO + "/wdc/withdrawcash";
    public static final String SETPASSWORDAPI = ROOT_TWO + "/user/setpass";
    public static final String SELECTEPERSONALINFOAPI = ROOT_TWO + "/user/detail";
    public static final String UPDATEPERSONALINFOAPI = ROOT_TWO + "/user/update";
    public static final String MODIFYPASSWORDAPI = ROOT_TWO + "/user/changepass";
    /**
     * Both of these constants resolve to the same URL.
     */
    public static final String ANTHORQUILAPI = ROOT_TWO + "/autoA/autonymAppro";
    public static final String SELECTANTHORAPI = ROOT_TWO + "/autoA/autonymAppro";
    public static final String SENDVCODEAPI = ROOT_TWO + "/autoA/sendvcode";
    public static final String UPLOADUSERHEADAPI = ROOT_TWO + "/user/upload.do";
    public static final String UPDATEUSERNICKNAMEAPI = ROOT_TWO + "/user/update.do";
    public static final String MODIFYFOUCESSTATUSAPI = ROOT_TWO + "/weConcern/update.do";
    public static final String SELECTEDFOUCESAPI = ROOT_TWO + "/weConcern/list.do";
    /**
     * Unlike the other endpoints here, this path ends in a fixed trailing segment.
     */
    public static final String DELETEDFOUCESAPI = ROOT_TWO + "/weConcern/delete/5";
    public static final String HUATIUPLOADPICAPI = ROOT_TWO + "/cirTop/circleTopic/upload";
    public static final String SUBMITHUATIAPI = ROOT_TWO + "/cirTop/circleTopic";
    public static final String ADDCIRCLEMENBERAPI = ROOT_TWO + "/cirmem/circlemember";
    public static final String ADDFOUCESPAI = ROOT_TWO + "/weConcern/insert.do";
    /**
     * Adds an extra path prefix after ROOT_VIDEOS instead of using ROOT_TWO.
     */
    public static final String CHECKUNREADMSGAPI = ROOT_VIDEOS + "/app-weserver-1.0/mesd/messageCount";
    /**
     * Same URL as MINECOLLECHUATIAPI.
     */
    public static final String DELETEDHUATIAPI = ROOT_TWO + "/coltop/collectTopic";
    /**
     * Just the bare ROOT_TWO root, with no path.
     */
    public static final String MESSAGEDETIALAPI = ROOT_TWO;
    public static final String SELECTEDMINEMESSAGEAPI = ROOT_TWO + "/mesd/messageDetails/user";
    public static final String DELETEDMINEMESSAGEAPI = ROOT_TWO +"/mesd/messageDetails";
    public static final String SELECTEDHUATIDETIALAPI = ROOT_TWO + "/cirTop/circleTopic/coments";
    public static final String CHECKTOJOINCIRCLEAPI = ROOT_TWO + "/joinc/joinCircle";
    /**
     * The select and delete collection constants share one URL.
     */
    public static final String SELECTMINECOLLECTIONAPI = ROOT_TWO + "/mycol/mycollect";
    public static final String DELETEDMINECOLLECTIONAPI = ROOT_TWO + "/mycol/mycollect";
    public static final String MINEVIDEOAPI = ROOT_TWO + "/video/getLiveBroadByMyUpload";
    public static final String DELETEDMINECOLLECVIDEOAPI = ROOT_TWO + "/video/focusVideo";

    public static final String MORETOPICCOMMENTAPI = ROOT_TWO + "/topicC/topicComment";

    public static final String SELECTMORELIVEAPI = ROOT_VIDEOS + "/qiniu-sdk/video/getNewVideoFigure";
    /**
     * The list, add, delete and detail address constants all share this URL; only edit has its own
     * path.
     */
    public static final String SELECTALLADDAPI = ROOT_ADDRESS + "/shopAddress/address";
    public static final String ADDNEWADDRESSAPI = ROOT_ADDRESS + "/shopAddress/address";
    public static final String DELETEDADDRESSAPI = ROOT_ADDRESS + "/shopAddress/address";
    public static final String EDITADDRESSAPI = ROOT_ADDRESS + "/shopAddress/updateaddress";
    public static final String ADDRESSDETIALAPI = ROOT_ADDRESS + "/shopAddress/address";
    /**
     * The add, select and delete order constants also share one URL.
     */
    public static final String ADDNEWORDERAPI = ROOT_ADDRESS + "/shopord/order";
    public static final String SELECTORDERAPI = ROOT_ADDRESS + "/shopord/order";
    public static final String MODIFYORDERSTATUSAPI = ROOT_ADDRESS + "/shopord/order/updateOrder";
    public static final String DELETEDORDERAPI = ROOT_ADDRESS + "/shopord/order";
    public static final String COMMENTORDERAPI = ROOT_ADDRESS + "/shopcomment/comments";
    public static final String RETURNGOODSAPI = ROOT_ADDRESS + "/backo/backorder";
    public static final String GETCOMMENTORDERAPI = ROOT_ADDRESS + "/ordergoods";
    public static final String MINEWALLETAPI = ROOT_TWO + "/wenc/notecase";
    public static final String MINEGOODSAPI =  ROOT_ADDRESS +"/collectGoods/list.do";
    /**
     * Ends in a slash, so any segment appended lands directly after it.
     */
    public static final String DELETEDMINECOLLECGOODSAPI =  ROOT_ADDRESS +"/collectGoods/delete/";
    public static final String ORDERCOMMENTUPLOADPICSAPi = ROOT_ADDRESS + "/shopcomment/comments/pictual";
    /**
     * ERRORTAG is a plain string, not a URL, and is not built from any root.
     */
    public static final String ERRORTAG = "0x000";

}
