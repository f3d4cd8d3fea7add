/*
 * Shows one circle's home page. It fills a list header from the launching intent, then loads
 * members and paged topics over the network. Replies come back through one handler that updates
 * the views. Startup order matters: binding, then view setup (which reads cid from the intent),
 * then events, then the first load. Pull-to-refresh, load-more and results from child screens all
 * reload through the same paging method. An isLoading flag keeps one topics request in flight at a
 * time. The join button posts a request, and its reply sets the button text and joinState.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obbero.tools.ClickUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.adapters.AdapterHomePage;
import com.dalmelor.silknets.jlkf.circle.beans.CircleMemberBean;
import com.dalmelor.silknets.jlkf.circle.beans.HomePageBean;
import com.dalmelor.silknets.jlkf.circle.contact.HomePagerContact;
import com.dalmelor.silknets.jlkf.circle.controller.CircleController;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one circle's home page: a header with the circle's info, member avatars and join button,
 * over a paged list of topics. Network replies arrive off the main thread and are handed to the
 * handler by message code: 2001 topics, 2002 circle header, 2003 members, 2004 join result, 0 a
 * failed topics page.
 */
public class HomePageActivity extends BaseActivity {

    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.image_view_right)
    TextView imageViewRight;
    @Bind(R.id.re_title_crihomepage)
    RelativeLayout reTitleCrihomepage;
    @Bind(R.id.lv_content_homepage)
    ListView lv_content_homepage;
    @Bind(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.activity_home_page)
    LinearLayout activityHomePage;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    /**
     * Header-row container for member avatars. Its children are rebuilt on every 2003 message.
     */
    private LinearLayout liMember;
    private TextView tv_num_homepage;
    private TextView tv_mark_crihomepage;
    private ImageView iv_icon_homepage;
    private TextView tv_title_crihomepage;
    private ImageView iv_cri_homepage;
private TextView joinImageView;
    private AdapterHomePage adater;
    private GoogleApiClient client;
    /**
     * Last topics page actually received. It starts at 1 and is set only when a page arrives.
     */
    private int page = 1;
    /**
     * Accumulated topics across pages. The adapter holds this same list, so appending and then
     * notifying shows new pages.
     */
    private List<HomePageBean.DataEntity.ParamsEntity.CircleTopicsEntity> topiclist;
    private HomePageBean homePageBean;
    private String totalPage;
    private String pageNo;
    /**
     * True while a topics request is pending. addDataForPage silently skips calls while it is set.
     */
    boolean isLoading = false;
    /**
     * Creator's user id from the header reply. Compared with the current user to choose the edit
     * or the view screen.
     */
    private String createId;
    private String url;
    private String cid;
    /**
     * Index 0–4 into colors, chosen once, so the bar, title, header and avatars share one
     * background colour.
     */
    private int indexRandom;
    private String[] colors;
    private RelativeLayout re_member_homepage;
    private String isValidate;
    /**
     * Join status from the header reply or a join result. The texts set for it show 1 as joined, 2
     * as not joined and 3 as under review.
     */
    private int joinState;
    /**
     * Total page count from the last topics reply. It stays 0 until a reply arrives.
     */
    private int total;
    private int code;
    private HomePagerContact.HomePagerPresenrer mPresenter;
    private HomePageBean.DataEntity.ParamsEntity crihead;
    /**
     * String form of the circle's isValidate from the last topics reply. It is forwarded to the
     * edit and view screens.
     */
    private String newValidate;
    private static final int RESPON_CODE_SUCCESSED = 200;
    private static final int RESPON_CODE_FAILED = 600;
    /**
     * Runs on the thread that built the activity, so every view update from a network reply goes
     * through here. Whatever the code, it always ends both the refresh and the load-more spinners,
     * except once the activity is destroyed, when a late reply is dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 2001:
                    topiclist = (List<HomePageBean.DataEntity.ParamsEntity.CircleTopicsEntity>) msg.obj;
                    // Page 1 builds a new adapter over the fresh list. Later pages only notify,
                    // because the list already held by the adapter has grown.
                    if (page == 1) {
                        adater = new AdapterHomePage(HomePageActivity.this, topiclist);
                        lv_content_homepage.setAdapter(adater);
                        adater.notifyDataSetChanged();
                    } else {
                        adater.notifyDataSetChanged();
                    }
                    break;
                case 2002:
                    crihead = (HomePageBean.DataEntity.ParamsEntity) msg.obj;
                    if (crihead.getWeCircle() != null) {
                        tv_title_crihomepage.setText(crihead.getWeCircle().getcTitle());
                        tv_mark_crihomepage.setText(crihead.getWeCircle().getcDescription());
                        if (crihead.getWeCircle().getcPeople() + "" != null) {
                            createId = crihead.getWeCircle().getUserId();
                        }
                        // Set from every header reply, so it follows the server after refreshes
                        // too.
                        joinState = crihead.getJoinState();
                        if (joinState == 1) {
                            joinImageView.setText("已加入");
                        } else if (joinState == 2) {
                            joinImageView.setText("加入");
                        } else if (joinState == 3) {
                            joinImageView.setText("审核中");
                        }
                        if (crihead.getWeCircle().getcPhoto() != null) {
                            Glide.with(HomePageActivity.this).load(crihead.getWeCircle().getcPhoto()).into(iv_cri_homepage);
                        }
                    }
                    break;
                case 2003:
                    // Clearing first makes each member message replace the avatars instead of
                    // stacking more of them.
                    liMember.removeAllViews();
                    list = (List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean>) msg.obj;
                    int size = list.size();
                    // Large lists show the last four entries, walking back from the end. With size
                    // 7, indices 6, 5, 4 and 3 are shown.
                    if (size >= 5) {
                        for (int i = 0; i < 4; i++) {
                            ImageView iv_icon_homepage = new ImageView(HomePageActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(66, 66);
                            params.setMargins(5, 5, 5, 5);
                            iv_icon_homepage.setLayoutParams(params);
                            iv_icon_homepage.setBackgroundResource(R.drawable.rec_bac);
                            iv_icon_homepage.setPadding(1, 1, 1, 1);
                            Glide.with(HomePageActivity.this)
                                    .load(list.get(size - i - 1).getAvatar())
                                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(HomePageActivity.this))).into(iv_icon_homepage);
                            // This colour replaces the rec_bac drawable set as the background
                            // above.
                            iv_icon_homepage.setBackgroundColor(Color.parseColor(colors[indexRandom]));
                            liMember.addView(iv_icon_homepage);
                        }

                    } else if (size < 5) {
                        // Smaller lists loop size-1 times over indices size-1 down to 1, so index
                        // 0 gets no avatar. With size 3, indices 2 and 1 are shown.
                        for (int i = 0; i < size - 1; i++) {
                            ImageView iv_icon_homepage = new ImageView(HomePageActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(66, 66);
                            params.setMargins(5, 5, 5, 5);
                            iv_icon_homepage.setLayoutParams(params);
                            iv_icon_homepage.setBackgroundResource(R.drawable.rec_bac);
                            iv_icon_homepage.setPadding(1, 1, 1, 1);
                            Glide.with(HomePageActivity.this)
                                    .load(list.get(size - i - 1).getAvatar())
                                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(HomePageActivity.this))).into(iv_icon_homepage);

                            iv_icon_homepage.setBackgroundColor(Color.parseColor(colors[indexRandom]));
                            liMember.addView(iv_icon_homepage);
                        }
                    }
                    // Any non-empty list shows size-1 as the count. With 7 members, "6人" is shown.
                    if (size == 0) {
                        tv_num_homepage.setText(size + "人");
                    } else {
                        tv_num_homepage.setText(size - 1 + "人");
                    }

                    break;

                case 2004:
                    String data = (String) msg.obj;
                    // Reads isValidate from the launching intent, not from the newer value in the
                    // topics reply. "1" turns a successful join into a pending application.
                    String isValidate = getIntent().getStringExtra("isValidate");
                    JSONObject jsonObject= null;
                    try {
                        jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        HomePageActivity.this.code = code;
                        String message = jsonObject.getString("message");

                        if (code == RESPON_CODE_SUCCESSED && ("1".equals(isValidate))) {

                            toast("已提交申请，请等待");
                            joinImageView.setText("审核中");
                            joinImageView.setEnabled(false);
                        } else if (code == RESPON_CODE_SUCCESSED) {
                            toast("成功加入");
                            joinImageView.setText("已加入");
                            joinState = 1;
                            joinImageView.setEnabled(false);
                            // A direct join reloads the member strip so the new member appears.
                            toShowNewMember();
                        } else if (code == RESPON_CODE_FAILED) {

                            toast(message);
                        }

                    } catch (JSONException e) {
                        // Bad JSON is only logged. The spinners below still stop.
                        e.printStackTrace();
                    }


                    break;
            }

            twinklingRefreshLayout.finishRefreshing();
            twinklingRefreshLayout.finishLoadmore();
        }
    };
    /**
     * Members from the last 2003 message. Refresh clears it before reloading.
     */
    private List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        // initView must precede loaddata, because it reads cid from the intent. It also builds the
        // header views that initEvent attaches listeners to.
        initView();
        initEvent();
        loaddata();
    }

    private void loaddata() {

        addItemData();


    }

    /**
     * Reloads the members and the first page of topics, which replaces the topics shown.
     */
    private void addItemData() {
        toShowNewMember();
        page = 1;
        // Loads page 1, whose reply resets topiclist and rebuilds the adapter.
        addDataForPage(cid, AppState.getInstance().getUserId(), page);
    }

    /**
     * 刷新的成员
     */
    private void toShowNewMember() {
        CircleController.getInstance().searchCircleMenber("", cid, "1", new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                CircleMemberBean circleMemberBean = GsonUtils.GsonToBean(data, CircleMemberBean.class);
                List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean> member = circleMemberBean.getData().getParams().getVCircleMember();
                // An empty member list sends no message, so the avatars and count shown earlier
                // stay as they were.
                if (member.size() == 0) {

                } else {
                    Message message = new Message();
                    message.obj = member;
                    message.what = 2003;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    private void addDataForPage(String circleID, String userId, int pageId) {
        // If a request is pending, this call does nothing. The pending reply will still stop the
        // spinners through the handler.
        if (isLoading == false) {
            isLoading = true;

            OkHttpUtils.getInstance().get(Http.cricledetial(circleID, userId, pageId), new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    homePageBean = GsonUtils.GsonToBean(data, HomePageBean.class);
                    List<HomePageBean.DataEntity.ParamsEntity.CircleTopicsEntity> circleTopics = homePageBean.getData().getParams().getCircleTopics();
                    // page becomes the page that came, so a failed or dropped load leaves it as
                    // it was. Page 1 starts a fresh list and later pages append to it. This list is
                    // the same object the adapter shows.
                    page = pageId;
                    if (page == 1) {
                        topiclist = new ArrayList<>();
                    }
                    topiclist.addAll(circleTopics);
                    Message message = new Message();
                    message.obj = topiclist;
                    message.what = 2001;
                    handler.sendMessage(message);

                    // Every page reply, not only page 1, also refreshes the header and joinState.
                    HomePageBean.DataEntity.ParamsEntity params = homePageBean.getData().getParams();
                    Message message1 = new Message();
                    message1.obj = params;
                    message1.what = 2002;
                    handler.sendMessage(message1);
                    if (params.getWeCircle().getIsValidate() + "" != null) {
                        newValidate = params.getWeCircle().getIsValidate() + "";
                    }
                    // Updated on every page, so the load-more bound follows the server's latest
                    // count.
                    total = homePageBean.getData().getTotalPage();

                    // Cleared only after both messages are queued and the page fields are stored.
                    isLoading = false;
                }

                @Override
                public void onError(String code) {

                    isLoading = false;
                    // Code 0 matches no handler case, so the message only stops the spinners,
                    // leaving the list and page unchanged.
                    handler.sendEmptyMessage(0);
                }
            });

        }
    }

    private void initView() {

        colors = new String[]{"#05afaf", "#05afaf", "#05afaf", "#05afaf", "#05afaf"};
        // nextInt(5) returns 0–4, matching the five entries of colors.
        indexRandom = new Random().nextInt(5);
        setTopBar(Color.parseColor(colors[indexRandom]));
        // Inflated with no parent, so the header's views are found here rather than bound by
        // ButterKnife.
        View head = View.inflate(this, R.layout.head_homepage, null);
        tv_num_homepage = (TextView) head.findViewById(R.id.tv_num_homepage);
        tv_mark_crihomepage = (TextView) head.findViewById(R.id.tv_mark_crihomepage);
        iv_icon_homepage = (ImageView) head.findViewById(R.id.iv_icon_homepage);
        tv_title_crihomepage = (TextView) head.findViewById(R.id.tv_title_crihomepage);
        iv_cri_homepage = (ImageView) head.findViewById(R.id.iv_cri_homepage);
        liMember = (LinearLayout) head.findViewById(R.id.li_member);
        re_member_homepage = (RelativeLayout) head.findViewById(R.id.re_member_homepage);

        // Added as non-selectable, so the header takes list position 0 but ignores item clicks.
        lv_content_homepage.addHeaderView(head, null, false);

        joinImageView = (TextView) head.findViewById(R.id.join_iv);

        RefreshView headerView = new RefreshView(this);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        reTitleCrihomepage.setBackgroundColor(Color.parseColor(colors[indexRandom]));
        iv_icon_homepage.setBackgroundColor(Color.parseColor(colors[indexRandom]));
        liMember.setBackgroundColor(Color.parseColor(colors[indexRandom]));
        // Tapping the member row opens the member list for this circle.
        re_member_homepage.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                Intent intent = new Intent(HomePageActivity.this, MemberActivity.class);
                intent.putExtra("wcId", cid);
                startActivity(intent);
            }
        });
        // Must run after the header views above are found, because it writes into them and sets
        // cid for the later loads.
        addHeadviewData();

    }

    /**
     * 添加头布局数据
     */
    private void addHeadviewData() {
        txtTitleContent.setText("圈子主页");
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String peo = intent.getStringExtra("people");
        String description = intent.getStringExtra("description");
        String cricletitle = intent.getStringExtra("title");
        cid = intent.getStringExtra("cid");
        // Kept in a field, but the join reply reads the intent extra again instead.
        isValidate = intent.getStringExtra("isValidate");
        tv_title_crihomepage.setText(cricletitle);
        tv_mark_crihomepage.setText(description);
        if (!TextUtils.isEmpty(peo)) {
            Integer.parseInt(peo);
        }
        // Each tap posts a join with the circle and current user. A failure has no handler, so
        // nothing changes on screen.
        joinImageView.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                HashMap<String, String> map = new HashMap<>();
                map.put("wcId", cid);
                map.put("userId", AppState.getInstance().getUserId());


                OkHttpUtils.getInstance().post(Http.joinCircle(), map, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String data) {

                        Message message = new Message();
                        message.what = 2004;
                        message.obj = data;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(String code) {

                    }
                });
            }
        });
    }

    private void initEvent() {
        lv_content_homepage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomePageActivity.this, CricleDetialActivity.class);
                // Subtracts 1 because the header sits at list position 0. With one header, the
                // first topic is position 1 and index 0.
                String ctId = topiclist.get(position - 1).getCtId() + "";
                intent.putExtra("ctId", ctId);
                intent.putExtra("joinState", joinState + "");
                // Request code 5. A 291 result from this screen reloads members and topics.
                startActivityForResult(intent, 5);
                Log.d("TAG", "onItemClick: " + ctId);
            }
        });
        tv_num_homepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, MemberActivity.class);
                intent.putExtra("wcId", cid);
                startActivity(intent);
            }
        });
        iv_icon_homepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = tv_title_crihomepage.getText().toString();
                String des = tv_mark_crihomepage.getText().toString();

                // createId is null until the 2002 header message sets it. Only the circle's
                // creator gets the edit screen; everyone else gets a read-only view.
                if (createId != null && createId.equals(AppState.getInstance().getUserId())) {
                    Intent intent = new Intent(HomePageActivity.this, ModifiyCricleActivty.class);
                    intent.putExtra("cId", cid);
                    intent.putExtra("state", "2");
                    intent.putExtra("cricletitle", title);
                    intent.putExtra("description", des);
                    intent.putExtra("url", url);
                    intent.putExtra("validate", newValidate);
                    // Request code 4. A 291 result from this screen reloads only the first page of
                    // topics.
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(HomePageActivity.this, CheckCricleActivity.class);
                    intent.putExtra("state", "2");
                    intent.putExtra("cricletitle", title);
                    intent.putExtra("description", des);
                    intent.putExtra("url", url);
                    intent.putExtra("validate", newValidate);
                    startActivity(intent);
                }
            }
        });
        tv_title_crihomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, CheckCricleActivity.class);
                intent.putExtra("state", "2");
                intent.putExtra("cricletitle", tv_title_crihomepage.getText().toString());
                intent.putExtra("description", tv_mark_crihomepage.getText().toString());
                intent.putExtra("url", url);
                intent.putExtra("validate", newValidate);
                startActivity(intent);
            }
        });
//下拉刷新加载更多

        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the page after the last one shown; page itself moves only when that
                // page comes, so a failed or dropped load asks for the same page again.
                if (total < page + 1) {
                    toast("加载完毕");
                    twinklingRefreshLayout.finishLoadmore();
                } else {
                    // With total 3 and page 2, this asks for page 3. Once page becomes 3, 3 < 4
                    // and the toast replaces any further request.
                    addDataForPage(cid, AppState.getInstance().getUserId(), page + 1);
                }


            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clears the stored members before the reload so the next member message starts
                // clean.
                list.clear();
                // If a topics request is already pending, only the member reload goes out. The
                // spinner then stops when the pending reply arrives.
                addItemData();

            }
        });


    }

    @OnClick({R.id.image_view_right, R.id.ll_back_layout, R.id.text_view_center})
    public void onClick(View view) {
        // Matches on view id because the binder sends all three clicks to this one method.
        switch (view.getId()) {

            case R.id.image_view_right:

                // Only joined users may publish. Under review (3) gets no response at all.
                if (joinState == 1) {

                    Intent intent = new Intent(this, PublishTitleActivity.class);
                    intent.putExtra("cid", cid);
                    // Request code 291 pairs with onActivityResult, where a 291 result reloads
                    // members and topics.
                    startActivityForResult(intent, 291);

                } else if (joinState == 2) {
                    toast("您尚未加入圈子，不能发表话题");
                }

                break;
            case R.id.ll_back_layout:

                Intent intent = new Intent();
                // Returns RESULT_OK to the opening screen before closing.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result code 291 from a child screen means its data changed. Returning from publish or
        // topic detail reloads members and topics. Returning from edit reloads only the first
        // page of topics.
        if (requestCode == 291 && resultCode == 291) {
            addItemData();
        }
        if (requestCode == 4 && resultCode == 291) {

            // Resets page before the reload so load-more counts from the first page again.
            page = 1;
            addDataForPage(cid, AppState.getInstance().getUserId(), page);

        }
        if (requestCode == 5 && resultCode == 291) {
            addItemData();
        }


    }

    @Override
    public void onBackPressed() {
        // super closes the activity first, and the result is set after that.
        super.onBackPressed();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
    }

}
