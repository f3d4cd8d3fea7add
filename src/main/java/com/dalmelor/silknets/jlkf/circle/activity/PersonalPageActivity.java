/*
 * Shows one user's profile page: a header filled from the server's person-detail response and a
 * paged RecyclerView of that user's records, plus follow, chat and blacklist buttons that are
 * shown only when the profile is not the signed-in user's own. onCreate reads the profile owner's
 * id from the intent and binds the views. initialize then sets up the adapter and loads page 1,
 * and after that bindEvent attaches the refresh, load-more and item-click listeners. Refresh goes
 * through requestData, which replaces the list, and load-more goes through requestDataMore, which
 * appends and steps mPage. Both call initHeader, which copies the follow and blacklist state into
 * fields that onClick reads to choose between add and remove requests, and which onClick updates
 * on success.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.base.CpBaseActivty;
import com.dalmelor.silknets.jlkf.circle.adapters.RecyclerMultyAdapter;
import com.dalmelor.silknets.jlkf.circle.beans.MyPerPageInfo;
import com.dalmelor.silknets.jlkf.circle.controller.CircleController;
import com.dalmelor.silknets.jlkf.circle.utils.DebugUtils;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.circle.widget.AdaScrollView;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页面
 */

public class PersonalPageActivity extends CpBaseActivty {


    /**
     * Only this code value in a response's "code" field counts as success for the follow and
     * blacklist requests; any other value leaves the labels and state fields unchanged.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;
    private static final int RESPON_CODE_FAILED = 600;


    @Bind(R.id.iv_homeicon_perpage)
    ImageView ivHomeiconPerpage;
    @Bind(R.id.iv_icon_perpage)
    ImageView ivIconPerpage;
    @Bind(R.id.re_icon_perpage)
    RelativeLayout reIconPerpage;
    @Bind(R.id.tv_name_perpage)
    TextView tvNamePerpage;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.re_name_perpage)
    RelativeLayout reNamePerpage;
    @Bind(R.id.tv_atten_perpage)
    TextView tvAttenPerpage;
    @Bind(R.id.tv_line_perpage)
    TextView tvLinePerpage;
    @Bind(R.id.tv_fans_perpage)
    TextView tvFansPerpage;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_person_Sign)
    TextView tvPersonSign;
    @Bind(R.id.tv_dyna_perpage)
    TextView tvDynaPerpage;
    @Bind(R.id.lv_content_perpage)
    RecyclerView lvContentPerpage;
    @Bind(R.id.scrollview_perpage)
    AdaScrollView scrollviewPerpage;

    @Bind(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.ic_back_perpage)
    ImageView icBackPerpage;
    @Bind(R.id.re_title_perpage)
    RelativeLayout reTitlePerpage;
    @Bind(R.id.tv_atten_page)
    TextView tvAttenPage;
    @Bind(R.id.re_atten_perpage)
    RelativeLayout reAttenPerpage;
    @Bind(R.id.tv_chat_page)
    TextView tvChatPage;
    @Bind(R.id.re_chat_perpage)
    RelativeLayout reChatPerpage;
    @Bind(R.id.tv_black_page)
    TextView tvBlackPage;
    @Bind(R.id.re_black_perpage)
    RelativeLayout reBlackPerpage;
    @Bind(R.id.li_buttom_perpage)
    LinearLayout liButtomPerpage;
    @Bind(R.id.activity_personal_page)
    RelativeLayout activityPersonalPage;
    /**
     * Created in initialize, so bindEvent, which registers the item listeners on it, must run
     * after initialize.
     */
    private RecyclerMultyAdapter adapter;
    /**
     * Shared with the adapter; requestData swaps it for the list parsed from page 1, and
     * requestDataMore appends later pages to whatever list it points at then.
     */
    private List<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> listRecord = new ArrayList<>();
    /**
     * The profile owner's id, taken from the "data" extra; it is sent as the concern and blacklist
     * target and compared with the signed-in user's id.
     */
    public String userId = null;
    /**
     * Page number last requested by load-more, stepped back when that request fails. A refresh
     * resets it to 1, so the next load-more continues from page two.
     */
    int mPage = 1;
    private boolean isBlack = false;
    private int beIsBlack;//判断对方是否加你为黑名单
    /**
     * Blacklist state copied from the server: 1 means the signed-in user has blacklisted this
     * profile, so the button offers removal; 2 means not blacklisted, so the button offers adding.
     */
    public int isBlack1;
    private String userName;
    private String userHead;
    private String avatar;
    /**
     * Follow state: 1 means already following and 2 means not following; onClick flips it after a
     * successful add or delete request.
     */
    private int conernState;
    /**
     * Starts true; when false, initialize loads nothing and disables both gestures, and the
     * refresh listeners close their indicator at once.
     */
    private boolean islogin = true;
    /**
     * Optional "canRefresh" extra; it may be null when the launcher does not supply it.
     */
    private String canRefresh;

    /**
     * Holds the most recently created instance, set in onCreate, so other code can reach the page
     * through getmInstance.
     */
    private static PersonalPageActivity mInstance;

    public static PersonalPageActivity getmInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
        // The intent must carry extras with a non-null "data" string, because initialize calls
        // equals on userId.
        userId = getIntent().getExtras().getString("data");
        canRefresh = getIntent().getExtras().getString("canRefresh");
        mInstance = this;
        // Binding must come after setContentView so the views exist, and before initialize, which
        // uses them.
        ButterKnife.bind(this);
        initialize();
        bindEvent();
    }


    @Override
    protected void initialize() {
        super.initialize();
        // Viewing your own profile hides the follow, chat and blacklist bar. The refresh layout
        // gets new MATCH_PARENT params with zero margins, and because fresh RelativeLayout params
        // carry no layout rules, it fills the whole parent.
        if (userId.equals(AppState.getInstance().getUserId())) {
            liButtomPerpage.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            twinklingRefreshLayout.setLayoutParams(params);
        } else {
            liButtomPerpage.setVisibility(View.VISIBLE);
        }

        adapter = new RecyclerMultyAdapter(this);
        lvContentPerpage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list, so the RecyclerView can be attached before the
        // first response arrives.
        adapter.setList(listRecord);
        lvContentPerpage.setAdapter(adapter);
        if (islogin) {
            // The page number travels as a string, "1" here.
            requestData(1 + "");
            twinklingRefreshLayout.setEnableRefresh(true);
            twinklingRefreshLayout.setEnableLoadmore(true);
        } else {
            twinklingRefreshLayout.setEnableRefresh(false);
            twinklingRefreshLayout.setEnableLoadmore(false);
        }
    }


    /**
     * 请求个人主页面数据
     */
    private void requestData(final String pageId) {
        // Fetches a page of the person detail. On success it parses the JSON into MyPerPageInfo,
        // stores the name and avatar that the chat button checks, redraws the header, and replaces
        // the record list with this page's records.
        CircleController.getInstance().requestPersonDetail(userId, pageId, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                OkHttpUtils.getInstance().dismissDialog();
                // Closing the pull indicator here as well as in onError means the refresh
                // animation ends whichever way the request finishes.
                twinklingRefreshLayout.finishRefreshing();
                MyPerPageInfo mMyPerPageInfo = GsonUtils.GsonToBean(data, MyPerPageInfo.class);
                userName = mMyPerPageInfo.getData().getParams().getUser().getNickname();//用户名称
                userHead = mMyPerPageInfo.getData().getParams().getUser().getAvatar();//用户头像

                initHeader(mMyPerPageInfo);

                List<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> hisRecords = mMyPerPageInfo.
                        getData().getParams().getHisRecords();
                // Replaces listRecord rather than clearing it, so later load-more pages are
                // appended to this parsed list.
                listRecord = hisRecords;
                adapter.setList(hisRecords);
            }

            @Override
            public void onError(String code) {
                OkHttpUtils.getInstance().dismissDialog();
                twinklingRefreshLayout.finishRefreshing();
                showToask("获取数据失败");
            }
        });

        //查询黑名单，结果未使用
        OkHttpUtils.getInstance().get(Http.checkBlackList(AppState.getInstance().getUserId()), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.getString("message");
                    jsonObject.getInt("code");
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
     * Fetches the next page for load-more. mPage has already been incremented by onLoadMore, and
     * the page's records are appended to listRecord.
     */
    private void requestDataMore(final String pageId) {
        CircleController.getInstance().requestPersonDetail(userId, pageId, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(final String data) {

                // The result is handled 500 ms later through the base activity's handler, and the
                // header is redrawn from each page's response.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        {
                            twinklingRefreshLayout.finishLoadmore();
                            MyPerPageInfo mMyPerPageInfo = GsonUtils.GsonToBean(data, MyPerPageInfo.class);
                            initHeader(mMyPerPageInfo);
                            List<MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean> hisRecords = mMyPerPageInfo.
                                    getData().getParams().getHisRecords();
                            // An empty or null page means the end of the list. mPage steps back,
                            // never below 1, so the next pull asks for the same page again. For
                            // example, with mPage at 3 a pull requests 4; if page 4 comes back
                            // empty, mPage returns to 3 and the next pull requests 4 again.
                            if (null == hisRecords || hisRecords.size() == 0) {
                                showToask("没有更多");
                                if (mPage > 1) {
                                    mPage = mPage - 1;
                                }
                            } else {
                                // The new records are appended to the shared list and then handed
                                // to the adapter again.
                                listRecord.addAll(hisRecords);
                                adapter.setList(listRecord);
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onError(String code) {
                showToask("获取数据失败");
                // A failed request steps the page back the same way as an empty page. The footer
                // was already closed in onLoadMore, so this path does not close it.
                if (mPage > 1) {
                    mPage = mPage - 1;
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Pull-down reloads page 1 and pull-up loads mPage + 1; when islogin is false, both
        // gestures just close their indicators.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (!islogin) {
                    refreshLayout.finishRefreshing();
                } else {
                    // Resetting mPage here keeps load-more in step with the list, because
                    // requestData replaces everything after page 1.
                    mPage = 1;
                    requestData(1 + "");
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (!islogin) {
                    refreshLayout.finishLoadmore();
                } else {
                    twinklingRefreshLayout.finishLoadmore();
                    // Incremented before the request, so requestDataMore decrements it again on an
                    // empty page or an error.
                    mPage = mPage + 1;
                    requestDataMore(mPage + "");
                }
            }
        });

        // The custom header and footer views replace the layout's defaults for the pull and
        // load-more animations.
        RefreshView headerView = new RefreshView(this);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);


        /**
         * 滚动监听
         */
        scrollviewPerpage.setOnScrollChanged(new AdaScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
            }
        });

        adapter.setOnAdaterCilck(new RecyclerMultyAdapter.OnAdaterCilck() {
            @Override
            public void OnSendClickListener(View v, MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean hisRecordsBean) {
                DebugUtils.prinlnLogRe("--->" + hisRecordsBean.toString());
                DebugUtils.prinlnLogRe("--getDiferenceType->" + hisRecordsBean.getDiferenceType());
                Bundle bundle = new Bundle();
                bundle.putString("data", hisRecordsBean.getWbId() + "");
            }

            // Tapping a record's circle opens HomePageActivity, passing each circle field as a
            // string extra; the + "" turns non-string values into text and a null into "null".
            @Override
            public void OnAttenClickListener(View v, MyPerPageInfo.DataBean.ParamsBean.HisRecordsBean hisRecordsBean) {
                Intent intent = new Intent(PersonalPageActivity.this, HomePageActivity.class);
                intent.putExtra("url",hisRecordsBean.getCPhoto() + "");
                intent.putExtra("people", hisRecordsBean.getCPeople() + "");
                intent.putExtra("description", hisRecordsBean.getCDescription() + "");
                intent.putExtra("title",hisRecordsBean.getCTitle() + "");
                intent.putExtra("cid",hisRecordsBean.getCId() + "");
                intent.putExtra("isValidate",hisRecordsBean.getIsValidate() + "");
                startActivity(intent);
            }
        });

    }


    /**
     * Copies the follow and blacklist state from the response into fields, then fills the avatar,
     * name, fan and follow counts, sex icon, signature and button labels.
     */
    private void initHeader(MyPerPageInfo mMyPerPageInfo) {

        MyPerPageInfo.DataBean.ParamsBean params = mMyPerPageInfo.getData().getParams();
        MyPerPageInfo.DataBean.ParamsBean.UserBean user = params.getUser();
        conernState = params.getConernState();
        isBlack1 = params.getIsBlack();
        beIsBlack = params.getBeIsBlack();
        avatar  = user.getAvatar();
        // The avatar URL is also kept in avatar, so tapping the icon can open it full size in
        // BigPicActivity.
        GlideUtils.getInstance(activity).loadView(user.getAvatar(), ivIconPerpage);
        //判断昵称不为空
        if (user.getNickname() != null) {
            tvNamePerpage.setText(user.getNickname());
        } else {
            tvNamePerpage.setText("未设置");
        }
        // The counts are concatenated straight into the labels; for example, a count of 12 fans
        // shows as "粉丝12".
        tvFansPerpage.setText("粉丝" + params.getConcernHim() + "");
        tvAttenPerpage.setText("关注" + params.getHeConcern() + "");

        // "1" shows the man icon, "2" the woman icon, and anything else, including no value,
        // hides the icon.
        if ("1".equals(user.getSex())) {
            ivSex.setImageResource(R.mipmap.man);
            ivSex.setVisibility(View.VISIBLE);
        } else if ("2".equals(user.getSex())) {
            ivSex.setImageResource(R.mipmap.woman);
            ivSex.setVisibility(View.VISIBLE);
        } else {
            ivSex.setVisibility(View.GONE);
        }

        //判断个人签名
        String selfhoodSign = user.getSelfhoodSign();
        DebugUtils.prinlnLogRe("---selfhoodSign-" + selfhoodSign);
        // TextUtils.isEmpty treats both null and "" as no signature, so both show the placeholder.
        if (!TextUtils.isEmpty(selfhoodSign)) {
            tvPersonSign.setText(selfhoodSign);
        } else {
            tvPersonSign.setText("暂无签名");
        }

        //判断是否关注
        if (conernState == 1) {
            tvAttenPage.setText("已关注");
        } else if (conernState == 2) {
            tvAttenPage.setText("关注");
        }

        // Values other than 1 and 2 leave the blacklist label unchanged, and onClick then sends no
        // blacklist request.
        if (isBlack1 == 1) {
            tvBlackPage.setText("移除黑名单");
        } else if (isBlack1 == 2) {
            tvBlackPage.setText("加入黑名单");
        }
    }


    /**
     * One handler for every clickable view: the switch on view id chooses the action, and the
     * follow and blacklist cases pick their request from the state fields that initHeader last
     * set.
     */
    @OnClick({R.id.iv_icon_perpage, R.id.ic_back_perpage, R.id.iv_homeicon_perpage, R.id.tv_atten_page, R.id.tv_chat_page, R.id.tv_black_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_perpage:
                Intent intent = new Intent(this,BigPicActivity.class);
                intent.putExtra("url",avatar);
                startActivity(intent);
                break;
            case R.id.ic_back_perpage:
                finish();
                break;

            case R.id.tv_atten_page:

                // beIsBlack 1 means this user has blacklisted the viewer, so only a toast is
                // shown; 2 allows the follow request; any other value, including the initial 0
                // before data arrives, does nothing.
                if(beIsBlack == 1){
                    Toast.makeText(this,"由于用户的隐私设置，您的操作未成功",Toast.LENGTH_SHORT).show();
                }else if(beIsBlack == 2){
                    // Not following leads to a POST to add the follow, and following leads to a
                    // DELETE to remove it; each sends the viewer's id as userId and the profile
                    // owner as concernId.
                    if (conernState == 2) {
                        HashMap<String, String> parmas = new HashMap<>();
                        parmas.put("userId", AppState.getInstance().getUserId());
                        parmas.put("concernId", userId);
                        OkHttpUtils.getInstance().post(Http.addAtten(), parmas, new OnBaseDataListener<String>() {
                            @Override
                            public void onNewData(String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    String message = jsonObject.getString("message");
                                    int code = jsonObject.getInt("code");
                                    if (code == RESPON_CODE_SUCCESSED) {
                                        tvAttenPage.setText("已关注");
                                        toast("关注成功");
                                        // Updating conernState together with the label makes the
                                        // next tap take the unfollow branch.
                                        conernState = 1;
                                        if (TextUtils.isEmpty(canRefresh)){
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String code) {
                                // The error code string itself is shown as the toast text.
                                Toast.makeText(PersonalPageActivity.this, code, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else if(conernState == 1){

                        HashMap<String, String> parmas = new HashMap<>();
                        parmas.put("userId", AppState.getInstance().getUserId());
                        parmas.put("concernId", userId);
                        OkHttpUtils.getInstance().delete(Http.delAtten(), parmas, new OnBaseDataListener<String>() {
                            @Override
                            public void onNewData(String data) {

                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    String message = jsonObject.getString("message");
                                    if (code == RESPON_CODE_SUCCESSED) {
                                        tvAttenPage.setText("关注");
                                        toast("取消关注");
                                        conernState = 2;
                                        if (TextUtils.isEmpty(canRefresh)){
                                        }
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

                }
                break;
            case R.id.tv_chat_page:
                // userHead is only set by a successful requestData, so a tap before the first
                // response shows the failure toast.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userHead)) {
                } else {
                    ToastUtil.getInstance(this).shortToast("数据获取失败");
                }

                break;
            case R.id.tv_black_page:

                // isBlack1 2 posts to add the profile owner to the blacklist, and 1 sends a delete
                // to remove them; each flips isBlack1 and the label only when code is 200.
                if (isBlack1 == 2) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("userId", AppState.getInstance().getUserId());
                    map1.put("beUserId", userId);
                    OkHttpUtils.getInstance().post(Http.pullToBlack(), map1, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                if (code == RESPON_CODE_SUCCESSED) {
                                    toast("成功拉入黑名单");
                                    tvBlackPage.setText("移除黑名单");
                                    // Setting isBlack1 to 1 sends the next tap down the removal
                                    // branch, keeping the state field in step with the button
                                    // text.
                                    isBlack1 = 1;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String code) {

                        }
                    });
                } else if (isBlack1 == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", AppState.getInstance().getUserId());
                    map.put("beUserId", userId);
                    OkHttpUtils.getInstance().delete(Http.delFromBlack(), map, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                if (code == RESPON_CODE_SUCCESSED) {
                                    toast("成功移除黑名单");
                                    tvBlackPage.setText("加入黑名单");
                                    // Setting isBlack1 back to 2 lets the next tap add the user
                                    // again.
                                    isBlack1 = 2;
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
        }
    }
}
