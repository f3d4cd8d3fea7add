/*
 * Shows one circle topic with its paged comments and lets the user comment, reply, like comments,
 * collect or delete the topic, delete a comment and share a link. The presenter delivers the topic
 * through getCircleDetialSuccess, which resets mObjectList to the topic data and asks for the
 * comment page in pageId; getMoreCommentSuccess then appends that page and hands the list to the
 * adapter. Pull to refresh, likes, collection changes, posted comments and deletions set pageId to
 * 1 and reload through that pair, while load more raises pageId and appends. Direct network calls
 * read a JSON reply whose code 200 means success.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obbero.tools.ClickUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.adapters.AdapterCommentCricle;
import com.dalmelor.silknets.jlkf.circle.beans.CircleCommentBeen;
import com.dalmelor.silknets.jlkf.circle.beans.CircleDetialBeen;
import com.dalmelor.silknets.jlkf.circle.contact.CircleDetialContact;
import com.dalmelor.silknets.jlkf.circle.presenter.CircleDetialDetPresenter;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.utils.ChangeStringUtils;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.jlkf.other.utils.ShareSdkUtils;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, as the adapter's CallBackListener through callBackAct, and as
 * ShareSDK's listener for its own share calls.
 */
public class CricleDetialActivity extends BaseActivity implements CircleDetialContact.CircleDetialView, CallBackListener, PlatformActionListener {

    private static final String TAG = "CricleDetialActivity";
    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled by the binder's unbind,
     * so they can only be used after onCreate has bound them.
     */
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.re_title_detial)
    RelativeLayout reTitleDetial;
    @Bind(R.id.lv_comment_detial)
    ListView lvCommentDetial;
    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;
    @Bind(R.id.iv_comment_detail)
    ImageView ivCommentDetail;
    @Bind(R.id.et_comment_detail)
    EditText etCommentDetail;
    @Bind(R.id.bottom_view)
    RelativeLayout bottomView;
    @Bind(R.id.activity_cricle_detial)
    RelativeLayout activityCricleDetial;
    @Bind(R.id.image_view_right)
    ImageView imageViewRight;
    /**
     * delView is the content of the one confirm dialog; tvDel and tvCan are its confirm and cancel
     * buttons.
     */
    private View delView;
    private View tvDel;
    private View tvCan;
    /**
     * shareTitle, shareImage and shareContent start empty, and share passes them as they are into
     * every ShareParams.
     */
    private String shareTitle="";
    private String shareImage="";
    /**
     * initView replaces this default with a link built from the topic id.
     */
    private String shareUrl="http://www.baidu.com";
    private String shareContent="";
    private TextView commentNumTv;
    private LinearLayout headContentLl;
    private TextView fouceNumTv;
    private TextView creatDateTv;
    /**
     * This field is only set in setPresenter; the constructor does not store the presenter it
     * creates.
     */
    private CircleDetialContact.CircleDetialPresenter mPresenter;
    private AdapterCommentCricle adapter;
    /**
     * One-based comment page: load more raises it, error lowers it back after a failed later page,
     * and every reload sets it to 1.
     */
    private int pageId=1;
    private String comment;
    /**
     * Holds the topic data as element 0 followed by comment beans, in that order, and is the list
     * handed to the adapter.
     */
    private List<Object>mObjectList=new ArrayList<>();
    /**
     * Topic id taken from the "ctId" intent extra and used in every detail, comment and collect
     * request.
     */
    private String ctId;
    private TextView tv_del_title_detial;
    private Dialog mDialog;
    /**
     * Id of the comment waiting for delete confirmation, read when the confirm button is tapped.
     */
    private int tcId1;
    /**
     * commentId, circleId and itemreply hold the reply target chosen in onPingLunClick and are
     * sent only when reback is 1.
     */
    private int commentId;
    private int circleId;
    private String itemreply;
    /**
     * 1 means the next send is a reply to a comment, and 0 means a top-level comment on the topic;
     * it is reset to 0 after every send by a joined user.
     */
    private int reback;
    private ImageView iv_collect_titledetial;
    /**
     * Collect state passed in by callBackAct: "2" asks to collect the topic, "1" asks to remove
     * it.
     */
    private String collectState;
    /**
     * Delete type codes, stored in the dialog's volume control stream by showMyDialog and read
     * back by the confirm button.
     */
    private static final int DELETETITLE = 1002;
    private static final int DELETECOMMENT = 1001;
    /**
     * Reply codes compared against the "code" field of each JSON response.
     */
    private static final int RESPON_CODE_SUCCESSED=200;
    private static final int RESPON_CODE_FAILED=600;
    private boolean isFirst=true;
    /**
     * Gate for like requests: false while a like request or its reload is pending, so further like
     * taps are ignored.
     */
    private boolean isLoading=true;
    /**
     * Last detail delivered by the presenter, read by callBackAct type 2; it stays null until the
     * first detail arrives.
     */
    private CircleDetialBeen dataBeen;
    /**
     * The presenter is created with this view; mPresenter is only filled once setPresenter is
     * called with it.
     */
    public CricleDetialActivity() {
        new CircleDetialDetPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind so the ids can be found, and initView must come
        // before initEvent because initEvent uses the adapter created there.
        setContentView(R.layout.activity_cricle_detial);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
    private void initView() {
        txtTitleContent.setText("详情");
        // The header layout is inflated without a parent, and only references to its child views
        // are kept.
        View view = LayoutInflater.from(this).inflate(R.layout.head_cricle_comment, null);
        headContentLl = (LinearLayout) view.findViewById(R.id.head_content_ll);
        commentNumTv = (TextView) view.findViewById(R.id.commentNum_tv);
        fouceNumTv = (TextView) view.findViewById(R.id.tv_num_detial);
        creatDateTv = (TextView)view.findViewById(R.id.tv_time_detail);
        tv_del_title_detial = (TextView)view.findViewById(R.id.tv_del_title_detial);
        iv_collect_titledetial= (ImageView)view.findViewById(R.id.iv_collect_titledetial);
        // Passing this as listener routes the adapter's collect, delete-topic and author-profile
        // actions into callBackAct.
        adapter = new AdapterCommentCricle(this);
        adapter.setmListener(this);
        lvCommentDetial.setAdapter(adapter);
        // Example: ctId "42" gives a share link ending in "?id=42"; the first detail request then
        // asks for page 1.
        ctId = getIntent().getStringExtra("ctId");
        shareUrl="http://m.circle-share.example/weishixun/index.html?id="+ctId;
        mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
        //创建删除确认对话框的视图
        delView = View.inflate(this, R.layout.del_dialog, null);
        //确定删除
        tvDel = delView.findViewById(R.id.delete);
        //取消删除
        tvCan = delView.findViewById(R.id.cancle);
        // The type stored by showMyDialog decides the action: DELETETITLE closes the dialog before
        // delTitle, and DELETECOMMENT deletes the comment in tcId1.
        tvDel.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                int volumeControlStream = mDialog.getVolumeControlStream();
                if (volumeControlStream == DELETETITLE){
                    mDialog.dismiss();
                    delTitle();
                }
                if (volumeControlStream == DELETECOMMENT){
                    delComment(tcId1);
                    mDialog.dismiss();
                }

            }
        });

        // Cancel only closes the dialog and leaves tcId1 and the stored type for the next
        // showMyDialog to overwrite.
        tvCan.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                mDialog.dismiss();
            }
        });
    }
    /**
     * 删除标题接口
     */
    private void delTitle() {
        // ctId is read again from the intent, and the topic id and current user id are sent as the
        // delete parameters.
        ctId = getIntent().getStringExtra("ctId");
        Toast.makeText(this, ctId, Toast.LENGTH_SHORT).show();
        HashMap<String, String> params = new HashMap<>();
        params.put("ctId",ctId);
        params.put("userId",AppState.getInstance().getUserId());
        OkHttpUtils.getInstance().delete(Http.deleteTitle(), params, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String msg = object.getString("message");
                    int code = object.getInt("code");
                    // The server's message is shown whatever the code is, while only code 200
                    // closes the screen.
                    Toast.makeText(CricleDetialActivity.this, msg, Toast.LENGTH_SHORT).show();
                    if (code==RESPON_CODE_SUCCESSED){
                        Intent intent = new Intent();
                        // Result 291 is also what onBackPressed sets, so the caller gets the same
                        // code after a deletion.
                        setResult(291,intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String code) {
            }
        });
    }
    /**
     * Wires the input box, the adapter's item actions and the refresh layout; it needs initView to
     * have created the adapter first.
     */
    private void initEvent() {
        etCommentDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // comment is refreshed on every edit, and this is the text the send button posts;
                // the icon shows the inactive send image while the box is empty.
                comment = etCommentDetail.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ivCommentDetail.setImageResource(R.mipmap.send_inactive);
                } else {
                    ivCommentDetail.setImageResource(R.mipmap.send_active);
                }
            }
        });
        adapter.setOnItemClickListener(new AdapterCommentCricle.OnItemClickListener() {
            @Override
            public void onHeadClick(View view, int groupPos,String uid) {
                // The tapped user's uid goes to the profile screen in the "data" extra.
                Intent intent =new Intent(CricleDetialActivity.this,PesonaActivity.class);
                intent.putExtra("data",uid);
                startActivity(intent);
            }

            @Override
            public void onNickClick(View view, int groupPos) {

            }

            @Override
            public void onPingLunClick(View view, int position,int tcId,String commentUSer,int id) {
                // The reply target is stored and reback set to 1, so the next send posts a reply
                // with these values instead of a top-level comment.
                reback=1;
                etCommentDetail.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when it is hidden, after focus moves to the
                // input box.
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                itemreply=commentUSer;
                commentId=tcId;
                circleId=id;
            }

            @Override
            public void onZanClick(View view, int position, int likeState,int tcid) {
                // A tap while isLoading is false is dropped without any request.
                if (isLoading){
                    HashMap<String,String>map=new HashMap<>();
                    map.put("tcId",tcid+"");
                    map.put("userId",AppState.getInstance().getUserId());
                    // isLoading is cleared before the request and set true again in
                    // getCircleDetialSuccess, or when the request does not succeed.
                    isLoading=false;
                    OkHttpUtils.getInstance().post(Http.addCommentLike(), map, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                if (code ==RESPON_CODE_SUCCESSED){
                                    // likeState 1 means the comment was already liked, so this
                                    // call removed the like. likeState 2 means it has now been
                                    // liked. Either case reloads from the first page.
                                    if (likeState==1){
                                        toast("取消点赞");
                                        pageId = 1;
                                        mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
                                    }
                                    else if (likeState ==2){
                                        toast("点赞成功");
                                        pageId = 1;
                                        mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
                                    }
                                } else {
                                    // A non-200 code reloads nothing, so the gate is opened here
                                    // instead of in getCircleDetialSuccess.
                                    isLoading=true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                isLoading=true;
                            }

                        }

                        @Override
                        public void onError(String code) {
                            isLoading=true;
                        }
                    });
                }
            }

            @Override
            public void onDeleteClick(View v, int groupPos,int tcId) {
                // tcId1 is only read when confirm is tapped, after this method returns, so storing
                // it after show still reaches delComment.
                showMyDialog(DELETECOMMENT);
                tcId1 = tcId;
            }
        });
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after the first load pageId is 1, a load more asks for page 2, and if
                // that fails error sets it back to 1.
                pageId++;
                mPresenter.getMoreComment("http://service.circle-share.example/trip/topicC/topicComment", ctId, "" + pageId, AppState.getInstance().getUserId());
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull to refresh restarts at page 1, and getCircleDetialSuccess then clears the
                // list and fetches that page of comments again.
                pageId=1;
                mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
            }
        });
        // The custom header and footer views are set after the listener and replace the layout's
        // own refresh and load-more indicators.
        refreshView.setHeaderView(new RefreshView(this));
        refreshView.setBottomView(new LoadingView(this));
    }
    /**
     * 删除评论
     * @param tcId
     */
    private void delComment(int tcId) {
        // The progress dialog is dismissed in every reply path below, including a JSON parse
        // failure and onError.
        DialogUtil.showProgess(this);
        HashMap<String,String>map=new HashMap<>();
        map.put("id",tcId+"");
        map.put("userId",AppState.getInstance().getUserId());
        OkHttpUtils.getInstance().delete(Http.delTitleComment(), map,new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Dismissed before the code check, so a parsed reply with any code closes the
                    // progress dialog.
                    DialogUtil.dismissProgess();
                    if (code ==RESPON_CODE_SUCCESSED){
                        pageId = 1;
                        Toast.makeText(CricleDetialActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // The list is cleared and the detail reloaded from page 1, which refills
                        // it through getCircleDetialSuccess and getMoreCommentSuccess.
                        mObjectList.clear();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DialogUtil.dismissProgess();
                }
            }

            @Override
            public void onError(String code) {
                DialogUtil.dismissProgess();
            }
        });
    }
    @Override
    public void getCircleDetialSuccess(CircleDetialBeen mBeen) {
        // The list is rebuilt from scratch: the topic data goes in as element 0, then the comment
        // page for the current pageId is requested and appended when it arrives.
        refreshView.finishRefreshing();
        mObjectList.clear();
        dataBeen=mBeen;
        mObjectList.add(mBeen.getData());
        mPresenter.getMoreComment("http://service.circle-share.example/trip/topicC/topicComment", ctId, "" + pageId, AppState.getInstance().getUserId());

        if (mBeen.getData()!=null){
            // ctTime must be a numeric string, because Long.parseLong throws NumberFormatException
            // for anything else.
            creatDateTv.setText(ChangeStringUtils.getFriendlytime(Long.parseLong(mBeen.getData().getCircleTopic().getCtTime())));
            Log.d(TAG, "getCircleDetialSuccess: "+mBeen.toString());
            creatDateTv.setText(ChangeStringUtils.getFriendlytime(Long.parseLong(mBeen.getData().getCircleTopic().getCtTime())));
            Log.d(TAG, "getCircleDetialSuccess: "+mBeen.toString());
        }
      // Reopens the like gate that onZanClick closed, so another like can be sent once the detail
      // has reloaded.
      isLoading=true;
    }

    @Override
    public void getMoreCommentSuccess(CircleCommentBeen mBeen) {
        refreshView.finishLoadmore();

        // Comments are appended only when the code is 200 and the page is not empty, so an empty
        // last page adds nothing to the list.
        if (mBeen.getCode()==RESPON_CODE_SUCCESSED&&mBeen.getData().getParams().getTopicCommentList().size()>0) {
            for (CircleCommentBeen.DataBean.ParamsBean.TopicCommentListBean dataBeen:mBeen.getData().getParams().getTopicCommentList()){
                mObjectList.add(dataBeen);
            }
        }
            // The adapter gets the list on every call, even when nothing was appended.
            adapter.setmList(mObjectList);
    }

    @Override
    public void error(String errorMsg) {
        // Both spinners are stopped because an error can come from either a refresh or a load
        // more. Only a load more asks for a page past 1, so that page is asked for again next time.
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
        if (pageId > 1) {
            pageId = pageId - 1;
        }
        ToastUtil.getInstance(this).shortToast(errorMsg);
    }

    @Override
    public void setPresenter(CircleDetialContact.CircleDetialPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    @Override
    public void goBackAct() {

    }
    /**
     * Covers the four views the binder wires to this method, and each tap sends it one id.
     */
    @OnClick({R.id.ll_back_layout, R.id.iv_comment_detail,R.id.image_view_right, R.id.re_title_detial})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                // The header back button returns result 20 and hides the keyboard as the screen
                // closes.
                setResult(20);
                finish();
                hideSoftKeyboard();
                break;
            case R.id.image_view_right:
                showSharePopup();
                break;
            case R.id.iv_comment_detail:
                // A joinState of "1" lets the user post, and "2" shows a not-a-member message
                // instead.
                final String joinState=getIntent().getStringExtra("joinState");
                DialogUtil.showProgess(this);
                if (joinState.equals("1")) {
                    // A reply sends the chosen comment's user, comment id and circle id, with
                    // circleId going under the "ctId" key in place of the topic id.
                    if (reback == 1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("commentUser", AppState.getInstance().getUserId());
                        map.put("replyUser", itemreply);
                        map.put("tcContent", comment);
                        map.put("ctId", circleId + "");
                        map.put("commentId", commentId + "");
                        OkHttpUtils.getInstance().post(Http.addTitleComment(), map, new OnBaseDataListener<String>() {
                            @Override
                            public void onNewData(String data) {

                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    String message = jsonObject.getString("message");
                                    if (code == RESPON_CODE_SUCCESSED) {
                                        toast("评论成功");
                                        etCommentDetail.setText("");
                                        mObjectList.clear();
                                        pageId = 1;
                                        // Both requests start at page 1; when the detail comes
                                        // back, getCircleDetialSuccess clears the list and asks
                                        // for the comments once more.
                                        mPresenter.getMoreComment("http://service.circle-share.example/trip/topicC/topicComment", ctId, "" + pageId, AppState.getInstance().getUserId());
                                        mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
                                        hideSoftKeyboard();
                                        DialogUtil.dismissProgess();
                                    } else {
                                        DialogUtil.dismissProgess();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    DialogUtil.dismissProgess();
                                }
                            }

                            @Override
                            public void onError(String code) {
                                DialogUtil.dismissProgess();
                            }
                        });

                    } else if (reback == 0) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("commentUser", AppState.getInstance().getUserId());
                        map.put("tcContent", comment);
                        map.put("ctId", ctId);
                        OkHttpUtils.getInstance().post(Http.addTitleComment(), map, new OnBaseDataListener<String>() {
                            @Override
                            public void onNewData(String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    String message = jsonObject.getString("message");
                                    if (code == RESPON_CODE_SUCCESSED) {
                                        Toast.makeText(CricleDetialActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                        etCommentDetail.setText("");
                                        pageId = 1;
                                        mObjectList.clear();
                                        mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
                                        hideSoftKeyboard();
                                        DialogUtil.dismissProgess();
                                    } else {
                                        DialogUtil.dismissProgess();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    DialogUtil.dismissProgess();
                                }
                            }

                            @Override
                            public void onError(String code) {
                                DialogUtil.dismissProgess();
                            }
                        });
                    }
                    // Reset as soon as the request is sent, before any reply, so the next send is
                    // a top-level comment unless a reply is chosen again.
                    reback=0;
                }
                else if (joinState.equals("2")){
                    DialogUtil.dismissProgess();
                    toast("您尚未加入圈子，不能发表评论");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回调方法
     *
     * @param type
     * @param position
     */
    @Override
    public void callBackAct(int type, int position, String msg) {
        //0表示收藏，1表示删除标题，2表示发布者主页
        collectState =msg;
        // Type 0 collects or removes the topic according to msg, type 1 asks to confirm deleting
        // the topic, and type 2 opens the author's profile.
        switch (type){
            case 0:
                //收藏或取消收藏
                if (collectState.equals("2")){
                    HashMap<String,String>map=new HashMap<>();
                    // Collecting sends the topic id under "tId", while removal below sends it
                    // under "id".
                    map.put("tId",ctId);
                    map.put("userId", AppState.getInstance().getUserId());
                    OkHttpUtils.getInstance().post(Http.likedTitle(), map, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {

                            try {
                                JSONObject object = new JSONObject(data);
                                String msg = object.getString("message");
                                int code = object.getInt("code");
                                if (code ==RESPON_CODE_SUCCESSED){
                                    Toast.makeText(CricleDetialActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                    iv_collect_titledetial.setImageResource(R.drawable.like_ac);
                                    reFreshMineCollection();
                                    pageId = 1;
                                    mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());

                                }else if (code==RESPON_CODE_FAILED){
                                    Toast.makeText(CricleDetialActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(String code) {

                        }
                    });
                }
                else if (collectState.equals("1")){
                    HashMap<String,String>map=new HashMap<>();
                    map.put("id",ctId);
                    map.put("userId", AppState.getInstance().getUserId());
                    // Removal uses a DELETE request, while collecting uses a POST.
                    OkHttpUtils.getInstance().delete(Http.unlikedTitle(), map,new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {
                            try {
                                JSONObject object = new JSONObject(data);
                                String msg = object.getString("message");
                                int code = object.getInt("code");
                                if (code ==RESPON_CODE_SUCCESSED){
                                    reFreshMineCollection();
                                    Toast.makeText(CricleDetialActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                                    iv_collect_titledetial.setImageResource(R.drawable.like_un);
                                    pageId = 1;
                                    mPresenter.getCircleDetialData("http://service.circle-share.example/trip/cirTop/circleTopic/coments", ctId, "" + pageId, AppState.getInstance().getUserId());
                                }   else if (code==RESPON_CODE_FAILED){
                                    Toast.makeText(CricleDetialActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String code) {

                        }
                    });
                }
                break;
            case 1://删除标题
                // The dialog is tagged DELETETITLE so that its confirm button calls delTitle.
                showMyDialog(DELETETITLE);
                break;
            case 2://发布者主页
                Intent personIntent = new Intent(this, PesonaActivity.class);
                Bundle bundle=new Bundle();
                // dataBeen is only set by getCircleDetialSuccess, so this case relies on the
                // detail having loaded.
                bundle.putString("data",dataBeen.getData().getCircleTopic().getWeUser().getUid());
                personIntent.putExtras(bundle);
                startActivity(personIntent);
                break;
        }

    }

    /**
     * 对话框
     *
     * @param type
     */
    private void showMyDialog(int type) {

        // The dialog is built once and reused for both delete types; only the stored type changes
        // between uses.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.mCustomDialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(delView);
        }
        mDialog.setVolumeControlStream(type);//传入type,判断到底是删除评论,还是删除标题
        // The width is set after show, while the dialog window is on screen.
        mDialog.show();
        //对话框大小
        setWidth(mDialog);
    }
    // 设置宽度为屏幕宽度
    public void setWidth(Dialog dialog) {
        // Example: on a display 1080 pixels wide the dialog becomes 1080 pixels wide; its height
        // is left as it was.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The back key uses result 291, the same code delTitle sets, unlike the header back
        // button's 20.
        setResult(291);
        finish();
    }
    public void reFreshMineCollection(){

    }

    private void showSharePopup() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.popup_play_share, (ViewGroup) findViewById(android.R.id.content), false);
        // The popup spans the full width and wraps its content height, and it is shown at the
        // bottom edge.
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The activity window is dimmed to half opacity while the popup is open.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        window.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        ImageView friendIv  = (ImageView) layout.findViewById(R.id.share_friend_iv);
        ImageView wechatIv = (ImageView) layout.findViewById(R.id.share_weixin_iv);
        ImageView qqIv = (ImageView) layout.findViewById(R.id.share_qq_iv);
        ImageView wbIv = (ImageView) layout.findViewById(R.id.share_wb_iv);
        ImageView zoomIv = (ImageView) layout.findViewById(R.id.share_zoom_iv);
        TextView cancleTv = (TextView) layout.findViewById(R.id.cancle);
        // The dismiss listener restores full opacity however the popup closes, whether by a
        // button, cancel or back.
        window.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // The friend icon shares to WeChat Moments, and only when WeChat is installed; otherwise a
        // toast asks the user to install it, and the popup closes either way.
        friendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isWeixinAvilible = ShareSdkUtils.isWeixinAvilible(CricleDetialActivity.this);// 判断微信是否安装
                if (isWeixinAvilible) {
                    share(WechatMoments.NAME);
                    window.dismiss();
                }else {
                    toast("请先安装微信");
                    window.dismiss();
                }

            }
        });

        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isWeixinAvilible = ShareSdkUtils.isWeixinAvilible(CricleDetialActivity.this);// 判断微信是否安装
                if (isWeixinAvilible) {
                    share(Wechat.NAME);
                    window.dismiss();
                }else {
                    toast("请先安装微信");
                    window.dismiss();
                }

            }
        });
        //qq分享

        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ and Weibo share without an install check, unlike the WeChat and QZone
                // buttons.
                share(QQ.NAME);
                window.dismiss();
            }
        });

        //微博分享
        wbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SinaWeibo.NAME);
                window.dismiss();
            }
        });
        //QQ空间分享
        zoomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QZone sharing is gated on the QQ client being installed.
                boolean isQQavilible = ShareSdkUtils.isQQClientAvailable(CricleDetialActivity.this);
                if (isQQavilible){
                    share(QZone.NAME);
                    window.dismiss();
                }else {
                    toast("请先安装QQ");
                    window.dismiss();
                }

            }
        });
    }

    private void share(String type) {
        // The SDK is initialised on every share call, before any ShareParams or platform is built.
        ShareSDK.initSDK(this);

        Platform.ShareParams sp;
        if (Wechat.NAME.equals(type)) {
            sp  = new Wechat.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
        }else if (WechatMoments.NAME.equals(type)){
            sp = new WechatMoments.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
        }else if (SinaWeibo.NAME.equals(type)){
            sp = new SinaWeibo.ShareParams();
            // The Weibo params get no URL setter, so the link is appended to the title text
            // instead.
            sp.setText(shareTitle+shareUrl);
        }else if (QQ.NAME.equals(type)){
            sp = new QQ.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
        }else {
            sp = new QZone.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
        }
        // Every platform shares as a web page carrying the title and the image URL set below.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setImageUrl(shareImage);

        Platform p = ShareSDK.getPlatform(type);
        // Results come back to onComplete, onError and onCancel below, which leave them unhandled.
        p.setPlatformActionListener(this);
        // true表示不使用SSO方式授权
        p.SSOSetting(true);
        // 执行图文分享
        p.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
