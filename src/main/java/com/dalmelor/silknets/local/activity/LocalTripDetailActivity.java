/*
 * Shows one trip's detail from a trip id passed in the launching intent, with a pay bar, a chat
 * shortcut and a title bar that fades in as the list scrolls. initComp sets up the list and its
 * scroll listener, then requests the detail. When the detail arrives, the activity builds the
 * adapter, fills the price and pay bar, and only then requests the comments, which are appended to
 * that same adapter. The progress dialog shown before the detail request is closed on a detail
 * error, otherwise when the comments request ends. With no network a retry panel replaces the
 * list, and tapping the panel reruns the request.
 */
package com.dalmelor.silknets.local.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.chatkit.activity.LCIMConversationActivity;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.local.adapter.LocalTripDetailAdapter;
import com.dalmelor.silknets.local.apis.LocalGuideUserInfoApi;
import com.dalmelor.silknets.local.bean.LocalTripDetailBean;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LocalTripDetailActivity extends BaseActivity {
    @Bind(R.id.local_trip_detail_contents_rv)
    RecyclerView localTripDetailContentsRv;
    @Bind(R.id.trip_back)
    ImageView tripBack;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @Bind(R.id.local_detail_price)
    TextView localDetailPrice;
    @Bind(R.id.local_detail_pay)
    TextView localDetailPay;

    /**
     * Intent extra key under which the launching screen puts the trip id; initComp reads it once.
     */
    public static final String POSTTRIPID = "posttripid";

    LocalTripDetailAdapter localTripDetailAdapter;

    CompositeSubscription mCompositeSubscription;
    LocalGuideUserInfoApi localGuideUserInfoApi;

    /**
     * Scroll distance in pixels over which the title bar fades from clear to opaque. initComp
     * replaces this starting value with 147dp converted to pixels.
     */
    private float height = 400;
    /**
     * Running sum of vertical scroll deltas, so it tracks how far the list has moved since the
     * listener was added; scrolling back up lowers it.
     */
    private int scrollTotal = 0;
    private float alphaValue;
    /**
     * Trip title from the loaded detail. It stays empty until the detail arrives, so a fully
     * scrolled bar shows no text before then.
     */
    private String tripTitle = "";
    private String tripId = "";
    @Bind(R.id.local_guide_detail_title_message_iv)
    ImageView localGuideDetailTitleMessageIv;
    /**
     * Loaded detail, null until the first successful response; a pay tap does nothing while it is
     * null.
     */
    private LocalTripDetailBean mDetail;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;
    @Bind(R.id.line)
    View line;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_local_trip_detail;
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // One container collects the subscriptions of both the detail request and the comments
        // request.
        mCompositeSubscription = new CompositeSubscription();
        localGuideUserInfoApi = new LocalGuideUserInfoApi();
        height = DensityUtil.dip2px(this,147);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        localTripDetailContentsRv.setLayoutManager(linearLayoutManager);

        localTripDetailContentsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled reports only the change since the last call, so the sum is kept to
                // give changeTitle an absolute offset.
                scrollTotal += dy;
                changeTitle(scrollTotal);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null if the extra is missing, and that value is passed on to
            // the request unchanged.
            tripId = intent.getStringExtra(POSTTRIPID);
            getLocalTripDetail(tripId);

        }

        tripBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalTripDetailActivity.this.finish();
            }
        });


    }

    /**
     * Loads the trip by its id. With no network it only swaps in the retry panel, and tapping that
     * panel calls this again.
     */
    private void getLocalTripDetail(String tripId) {
        // Both branches set the visibility of the panel, list and divider, so a retry that finds
        // the network back restores the list.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            noNetworkRl.setVisibility(View.VISIBLE);
            localTripDetailContentsRv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            localTripDetailContentsRv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // A success does not close this dialog here; getTripComments closes it when the
            // comments request ends.
            DialogUtil.showProgess(this);
            // The request runs on a new thread and its callbacks are delivered on the main thread,
            // which the view updates in onNext require.
            Subscription subscription = localGuideUserInfoApi.getLocalTripInfo(tripId).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LocalTripDetailBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the dialog is closed; the list stays visible with no adapter,
                            // and the retry panel is not shown.
                            DialogUtil.dismissProgess();

                        }

                        @Override
                        public void onNext(final LocalTripDetailBean localTripDetailBean) {
                            if (localTripDetailBean != null) {
                                mDetail = localTripDetailBean;
                                // The adapter must exist before getTripComments is called on the
                                // next lines, because the comments are appended to it.
                                localTripDetailAdapter = new LocalTripDetailAdapter(LocalTripDetailActivity.this, localTripDetailBean, tripId);
                                localTripDetailContentsRv.setAdapter(localTripDetailAdapter);
                                tripTitle = localTripDetailBean.getTitle();
                                getTripComments(tripId);
                                // Example: a price of 0 shows the free-price text; any other
                                // value, such as 120, is formatted into the float_money_text
                                // string.
                                if (mDetail.getPrice() == 0) {
                                    localDetailPrice.setText(getString(R.string.float_money_text_jlkf_no_money));
                                } else {
                                    localDetailPrice.setText(String.format(getResources().getString(R.string.float_money_text), mDetail.getPrice()));
                                }
                                // An isOnline of 0 greys the pay button and swaps its label. The
                                // new listener replaces the debounced one set at bind time, so
                                // taps only show a toast and never reach onClickPay.
                                if (localTripDetailBean.getIsOnline() == 0) {
                                    localDetailPay.setBackgroundColor(Color.parseColor("#9B9B9B"));
                                    localDetailPay.setText("卖家离线");
                                    localDetailPay.setTextColor(Color.parseColor("#FFFFFF"));
                                    localDetailPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ToastUtils.ShowInShort(LocalTripDetailActivity.this,"导游已设置离线，暂不接受预定");
                                        }
                                    });

                                }
                                localGuideDetailTitleMessageIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Chat needs a logged-in user with a non-empty id. The
                                        // peer's id, name and icon URL go to the conversation
                                        // screen, and a user opening their own trip gets a toast
                                        // instead of a chat with themselves.
                                        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().getUserId())) {
                                            if (!localTripDetailBean.getUserId().equals(GlobalVariable.getUserInfo().getUserId())) {
                                                Intent intent = new Intent(LocalTripDetailActivity.this, LCIMConversationActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString(LCIMConstants.PEER_ID, localTripDetailBean.getUserId());
                                                bundle.putString(LCIMConstants.PEER_USERNAME, localTripDetailBean.getName());
                                                bundle.putString(LCIMConstants.PEER_USERURL, localTripDetailBean.getIconUrl());
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(LocalTripDetailActivity.this, "您不能与自己进行聊天!", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            Toast.makeText(LocalTripDetailActivity.this, "您还未登录,请前往登录!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                // A null detail closes the screen and shows a toast saying the
                                // product does not exist.
                                LocalTripDetailActivity.this.finish();
                                ToastUtils.ShowInShort(LocalTripDetailActivity.this, "该产品不存在");
                            }
                        }
                    });
            // Added to the shared container alongside the comments request.
            mCompositeSubscription.add(subscription);
        }


    }

    public void openChat() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 改变title
     */
    private void changeTitle(int currentY) {
        // Alpha is the scroll offset as a share of height. For example, with height at 441 px, an
        // offset of 220 gives about 0.5 and the title text is blanked; at 441 or more, alpha
        // reaches 1 and the trip title is set. The emptiness checks change the text only when
        // crossing that point, not on every scroll event.
        alphaValue = currentY / height;
        txtTitleContent.setAlpha(alphaValue);
        rlTitleLayout.setAlpha(alphaValue);
        if (alphaValue < 1.0f) {
            if (!TextUtils.isEmpty(txtTitleContent.getText())) {
                txtTitleContent.setText("");
            }
        } else {
            if (TextUtils.isEmpty(txtTitleContent.getText())) {
                txtTitleContent.setText(tripTitle);
            }
        }
    }

    /**
     * Loads the trip's comments and appends a non-empty list to the adapter; a null or empty list
     * leaves the adapter unchanged. Completion and error both close the progress dialog opened by
     * getLocalTripDetail. localTripDetailAdapter must already be set before any comments arrive.
     */
    public void getTripComments(String tripId) {
        Subscription subscription =localGuideUserInfoApi.getTripComments(tripId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Comments>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(List<Comments> comments) {
                      if (comments!=null&&comments.size()>0)
                      {
                          localTripDetailAdapter.addComments(comments);
                      }
                    }
                });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Shared handler for the pay button and the retry panel, told apart by view id. Logged in, a
     * pay tap opens the order screen with the loaded detail and trip id, or does nothing if the
     * detail has not loaded. Logged out, it opens a dialog whose positive-slot button only closes
     * it, while the negative-slot button closes it and opens the login screen.
     */
    @OnClick({R.id.no_network_rl, R.id.local_detail_pay})
    public void onClickPay(View view) {
        switch (view.getId()) {
            case R.id.local_detail_pay:
                if (GlobalVariable.isLogined()) {
                    if (mDetail == null) {
                        break;
                    }
                    Intent intent = new Intent(this, OrderReserveActivity.class);
                    // putExtra takes the bean as a Serializable or Parcelable, so
                    // LocalTripDetailBean must be one of these.
                    intent.putExtra(OrderReserveActivity.ORDER_DETAIL, mDetail);
                    intent.putExtra(OrderReserveActivity.TRAVEID, tripId);
                    startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否登入");
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(LocalTripDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.no_network_rl:
                // Retries with the id read from the intent; getLocalTripDetail checks the network
                // again before requesting.
                getLocalTripDetail(tripId);
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and the onClickPay listeners through
        // LocalTripDetailActivity$$ViewBinder; the bound fields stay null until this runs.
        ButterKnife.bind(this);

    }
}
