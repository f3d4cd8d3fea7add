/*
 * Shows the user's collected videos or topics in a RecyclerView with pull-to-refresh and
 * load-more. The "index" argument picks which kind is shown. Page requests go to the presenter,
 * and results come back through the view callbacks, which rebuild, extend or trim the list shared
 * with the active adapter. onCreateView binds views and registers with EventBus, then runs
 * findViews, initData and init in that order; init reads the type and starts the first load.
 * Adapter callbacks record currentPosition and either open a detail screen or show a yes/no
 * dialog. Its yes button asks the presenter to delete the item at that position. EventBus events
 * drop videos whose focus was cleared elsewhere.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.activity.CricleDetialActivity;
import com.dalmelor.silknets.jlkf.circle.widget.LoadingView;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.BaseFragment;
import com.dalmelor.silknets.jlkf.mine.adapters.MineHuaTiAdapter;
import com.dalmelor.silknets.jlkf.mine.adapters.MineVideoAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecGoodsBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecHuaTiBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecVideoBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineCollectionContact;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.presenter.MineCollectionDetPresenter;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.mv.model.EventFocusBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 收藏
 */
public class MineCollectionFragment extends BaseFragment implements CallBackListener,MineCollectionContact.MineCollectionView{
    private static final String TAG = "MineCollectionFragment";
    @Bind(R.id.mineCollecRcView)
    RecyclerView mineCollecRcView;


    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;

    /**
     * The dialog widgets are inflated once in findViews and reused by the single Dialog that
     * creatDialog builds lazily.
     */
    private TextView dialogContext;
    private Button cancleBtn;
    private Button submitBtn;
    private View dialogView;
    private Dialog mDialog;
    /**
     * Comes from the "index" argument. Load, refresh and delete treat 1 as videos, 2 as topics and
     * 3 as goods, but init builds an adapter only for 1 and 2.
     */
    private int type;
    /**
     * Only the adapter matching type is created; the other stays null, so paths for the other kind
     * must not reach it.
     */
    private MineHuaTiAdapter huaTiAdapter;
    private MineVideoAdapter videoAdapter;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;

    /**
     * Assigned only in setPresenter. Every request path dereferences it, so it must be set before
     * init or any listener runs.
     */
    private MineCollectionContact.MineCollectionPresenter mPresenter;
    /**
     * Goods entries, read by the type-3 delete path at currentPosition.
     */
    private List<MineCollecGoodsBeen.DataEntity> mList_order = new ArrayList<>();
    /**
     * The same list objects are handed to the adapters. Refresh clears and refills them, load-more
     * appends, and a delete removes one index.
     */
    private List<MineCollecVideoBeen.DataEntity.ParamsEntity.VideoEntity> mList_video = new ArrayList<>();
    private List<MineCollecHuaTiBeen.DataBean.ParamsBean.CollectTopicsBean> mList_huaTi = new ArrayList<>();
    /**
     * Lets setUserVisibleHint start a load only on the first visible call.
     */
    private boolean firstVisi = true;
    /**
     * Written by every callBackAct and read later by the dialog's yes button and by
     * deletedTypeDataSuccess. Both read the position of the most recent adapter callback.
     */
    private int currentPosition;
    private Handler handler = new Handler();

    /**
     * 1-based page number. It is reset to 1 by refresh, reFreshData, first visibility and
     * netErrorMsg, and incremented before each load-more request. After one refresh and two
     * load-mores it is 3.
     */
    private int pageIndex = 1;

    /**
     * The fragment is passed to a new MineCollectionDetPresenter; mPresenter itself is filled only
     * through setPresenter.
     */
    public MineCollectionFragment() {
        new MineCollectionDetPresenter(this);
    }

    @Override
    protected void findViews(View view) {
        // The layout manager is set before init attaches an adapter.
        mineCollecRcView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent because the view becomes the dialog's content in creatDialog
        // rather than part of the fragment layout.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qui, null);
        dialogContext = (TextView) dialogView.findViewById(R.id.contentText_tv);
        cancleBtn = (Button) dialogView.findViewById(R.id.cancle_qui);
        submitBtn = (Button) dialogView.findViewById(R.id.submit_qui);

        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Increments before the request for every type, so the first load-more after a
                // fresh load asks for page 2.
                pageIndex++;
                switch (type) {
                    case 1: //视频
                        // Videos use a dedicated call with a page size of "20". Topics and goods
                        // go through loadMoreByType, which carries type so getMoreTypeDataSuccess
                        // can switch on it.
                        mPresenter.getMoreCollecVideo("http://service.tripapp.example/trip/video/getLiveBroadByMyFocus",
                                AppState.getInstance().getUserId(), pageIndex+"","20");
                        break;
                    case 2:  //话题
                        mPresenter.loadMoreByType(type,"http://service.tripapp.example/trip/coltop/collectTopic",
                                AppState.getInstance().getUserId(), pageIndex + "");
                        break;
                    case 3:  //商品
                        mPresenter.loadMoreByType(type,"http://203.0.113.13:8080/app-shop/collectGoods/list.do",
                                AppState.getInstance().getUserId(), pageIndex + "");
                        break;
                }
                // Stops the footer spinner after 2000 ms whatever the response, in addition to the
                // finishLoadmore calls in the result callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Restarting at page 1 makes the next load-more request page 2.
                pageIndex = 1;
                Log.d(TAG, "onRefresh: "+type);
                // Here type 1 requests the video list and type 2 the topic list, the same
                // mapping used in onLoadMore and init.
                switch (type) {

                    case 1:
                        mPresenter.getMineCollecVideos("http://service.tripapp.example/trip/video/getLiveBroadByMyFocus",
                                AppState.getInstance().getUserId(), pageIndex+"","20");
                        break;
                    case 3:
                        mPresenter.getDataByType(type,"http://203.0.113.13:8080/app-shop/collectGoods/list.do",
                                AppState.getInstance().getUserId(), pageIndex + "");
                        break;
                    case 2:
                        mPresenter.getDataByType(type,"http://service.tripapp.example/trip/coltop/collectTopic",
                                AppState.getInstance().getUserId(), pageIndex + "");
                        break;
                }

            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }
        });

        // The empty view is shown from the start and is hidden only by a successful, non-empty
        // result.
        emptyViewLl.setVisibility(View.VISIBLE);
        refreshView.setBottomView(new LoadingView(getContext()));
        refreshView.setHeaderView(new RefreshView(getContext()));
    }

    @Override
    protected void init() {
        // Needs arguments containing "index"; without them getArguments() returns null and this
        // line throws. A missing key gives 0, which matches no case below.
        type = getArguments().getInt("index");
        // The dialog buttons read "no" and "yes"; yes confirms removal from the collection.
        cancleBtn.setText("否");
        submitBtn.setText("是");
        // Types other than 1 and 2 leave the RecyclerView with no adapter and the empty view
        // showing its layout defaults.
        switch (type) {
            case 1:
                dialogContext.setText("取消该视频收藏");
                mineCollecRcView.setBackgroundColor(getResources().getColor(R.color.color_f3f5f9));
                videoAdapter = new MineVideoAdapter(getContext());
                videoAdapter.setmListener(this);
                // The adapter gets the fragment's own list, so later changes followed by setmList
                // are what it displays.
                videoAdapter.setmList(mList_video);
                mineCollecRcView.setAdapter(videoAdapter);
                emptyViewIv.setImageResource(R.drawable.no_videos);
                emptyTv.setText("暂无视频");
                break;
            case 2:
                dialogContext.setText("取消该话题收藏");
                mineCollecRcView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                huaTiAdapter = new MineHuaTiAdapter(getContext());
                huaTiAdapter.setmListener(this);
                huaTiAdapter.setmList(mList_huaTi);
                mineCollecRcView.setAdapter(huaTiAdapter);
                emptyViewIv.setImageResource(R.drawable.no_topic);
                emptyTv.setText("暂无话题");
                break;
        }
        // init passes type as pos, so reFreshData loads page 1 of videos for 1 and topics for 2.
        reFreshData(type);
    }

    @Override
    protected void initData() {
        // These listeners read type and currentPosition at click time, so running initData before
        // init does not matter.
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons live only inside the dialog, so mDialog has already been created by
                // creatDialog when they are clicked.
                mDialog.cancel();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before the request. The item at currentPosition supplies the
                // key: the video id, the topic's circle-topic ctId, or the goods id and serial
                // number.
                mDialog.cancel();
                switch (type) {
                    case 1: //视频
                        mPresenter.deletedByType(type, "http://service.tripapp.example/trip/video/focusVideo", mList_video.get(currentPosition).getId() + "");
                        break;
                    case 2: //话题
                        mPresenter.deletedByType(type, "http://service.tripapp.example/trip/coltop/collectTopic", mList_huaTi.get(currentPosition).getCircleTopic().getCtId() + "");
                        break;
                    case 3: //商品删除
                        mPresenter.deleteByType1(Http.goodDelCollect(), AppState.getInstance().getUserId(),
                                mList_order.get(currentPosition).getEcsGoods().getGoodsId() + "",
                                mList_order.get(currentPosition).getEcsGoods().getGoodsSn());
                        break;
                }

            }
        });
        // Tapping the empty view retries the first page for the current type.
        emptyViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reFreshData(type);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so each created view registers and
        // unregisters exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout params from XML are not applied.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_collection, null);
        // Must run before findViews, which uses the fields the binder fills.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        Log.d(TAG, "onCreateView: ");
        // findViews prepares the dialog widgets and listeners that initData and init use, so this
        // order must be kept.
        findViews(rootView);
        initData();
        init();
        return rootView;
    }

    /**
     * 回掉
     */

    @Override
    public void callBackAct(int type, int pos, String msg) {
        // Stored before the branch for every callback type, so a later yes click acts on this
        // position.
        currentPosition = pos;
        // 0 is a tap on a row. 1 and 5 both open the confirmation dialog, and other values only
        // update currentPosition.
        switch (type) {
            case 0:  //点击
                if (this.type == 2) {
                    Log.d(TAG, "callBackAct: ---------------click");
                    Intent topIntent = new Intent(getContext(), CricleDetialActivity.class);
                    // The topic's TId is sent as the "ctId" extra together with joinState "1".
                    topIntent.putExtra("ctId", mList_huaTi.get(currentPosition).getTId()+"");
                    topIntent.putExtra("joinState", "1");
                    startActivity(topIntent);
                }
                if (this.type == 1) {
                    // Starts playback with the video's id and URL from the same list entry.
                    PlayActivity.actionStart(getContext(), mList_video.get(currentPosition).getId()+"", mList_video.get(currentPosition).getVideoUrl());
                }
                break;
            case 1:  //取消收藏
                creatDialog();
                break;
            case 5:
                creatDialog();
                break;
        }
    }

    @Override
    public <T> void getTypeDataSuccess(T t, int type) {
        // Switches on the type the presenter reports, not this.type. Here 2 is read as a topic
        // response and 3 as a video response.
        switch (type) {
            case 2:  //话题
                MineCollecHuaTiBeen mHuatiBeen = (MineCollecHuaTiBeen) t;
                // Needs both code 200 and a non-empty page. Otherwise the empty view is shown and
                // the list keeps its earlier contents.
                if (mHuatiBeen.getCode() == 200 && mHuatiBeen.getData().getParams().getCollectTopics().size() > 0) {
                    emptyViewLl.setVisibility(View.GONE);
                    // Clear-then-add replaces the list with page 1 instead of appending to it.
                    mList_huaTi.clear();
                    mList_huaTi.addAll(mHuatiBeen.getData().getParams().getCollectTopics());
                    huaTiAdapter.setmList(mList_huaTi);
                } else {
                    emptyViewIv.setImageResource(R.drawable.no_topic);
                    emptyTv.setText("暂无话题");
                    emptyTv.setVisibility(View.VISIBLE);
                    emptyViewLl.setVisibility(View.VISIBLE);
                }
                break;
            case 3: //视频
                MineCollecVideoBeen mineCollecVideoBeen = (MineCollecVideoBeen) t;
                if (mineCollecVideoBeen.getCode() == 200 && mineCollecVideoBeen.getData().getParams().getVideo().size() > 0) {
                    emptyViewLl.setVisibility(View.GONE);
                    mList_video.clear();
                    List<MineCollecVideoBeen.DataEntity.ParamsEntity.VideoEntity> video = mineCollecVideoBeen.getData().getParams().getVideo();
                    mList_video.addAll(video);
                    videoAdapter.setmList(mList_video);
                } else {
                    emptyViewIv.setImageResource(R.drawable.no_goods);
                    emptyTv.setText("暂无视频");
                    emptyTv.setVisibility(View.VISIBLE);
                    emptyViewLl.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Stops the header spinner for every type, including types no case handles.
        refreshView.finishRefreshing();
    }

    /**
     * Appends a page; here type 1 carries videos and type 2 topics, and an empty or failed page
     * shows a "no more" toast instead of touching the list.
     */
    @Override
    public <T> void getMoreTypeDataSuccess(T t, int type) {
        switch (type) {
            case 2:
                MineCollecHuaTiBeen mHuatiBeen = (MineCollecHuaTiBeen) t;
                if (mHuatiBeen.getCode() == 200  && mHuatiBeen.getData().getParams().getCollectTopics().size() > 0) {
                    mList_huaTi.addAll(mHuatiBeen.getData().getParams().getCollectTopics());
                    huaTiAdapter.setmList(mList_huaTi);
                } else {
                    ToastUtil.getInstance(getContext()).shortToast("没有更多");
                }
                break;
            case 1: //视频
                MineCollecVideoBeen videoBeen = (MineCollecVideoBeen) t;
                if (videoBeen.getCode() == 200 &&videoBeen.getData().getParams().getVideo().size() > 0) {
                    mList_video.addAll(videoBeen.getData().getParams().getVideo());
                    videoAdapter.setmList(mList_video);
                } else {
                    ToastUtil.getInstance(getContext()).shortToast("没有更多");
                }
                break;
        }
        refreshView.finishLoadmore();
    }

    @Override
    public void getTypeDataFaliuer(String msg, int type) {
        // Only the message "0x000" switches the empty view to the network-error state. Any message
        // still stops both spinners, but pageIndex is left as it was.
        if (msg.equals("0x000")) {
            emptyViewIv.setImageResource(R.drawable.neterror);
            emptyTv.setText("网络无法连接");
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
    }

    @Override
    public <T> void deletedTypeDataSuccess(int type, T t) {
        // The response is cast to AddressChangeBeen for every type before the switch.
        AddressChangeBeen mBeen = (AddressChangeBeen) t;
        switch (type) {
            case 1:  //视频
                // Removes by index only on code 200 with a non-empty list; currentPosition must be
                // within range. With 3 videos and position 1, the second is removed and 2 remain.
                if (mBeen.getCode() == 200 && mList_video.size() > 0) {
                    mList_video.remove(currentPosition);
                    if (videoAdapter != null) {
                        videoAdapter.setmList(mList_video);
                    }
                } else {
                    emptyViewLl.setVisibility(View.VISIBLE);
                }
                // Shows the empty view once the last video is gone, whether through this removal
                // or an earlier one.
                if (mList_video.size() == 0) {
                    emptyViewLl.setVisibility(View.VISIBLE);
                }

                break;
            case 2:  //话题
                if (mBeen.getCode() == 200 && mList_huaTi.size() > 0) {
                    mList_huaTi.remove(currentPosition);
                    huaTiAdapter.setmList(mList_huaTi);
                } else {
                    emptyViewLl.setVisibility(View.VISIBLE);
                }
                if (mList_huaTi.size() == 0) {
                    emptyViewLl.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public void deletedType1DataSuccess(int type, String data) {
    }

    @Override
    public void deletedTypeDataFailuer(int type, boolean isFailuer) {
        // Shows the same toast whatever type or flag is reported.
        ToastUtil.getInstance(getContext()).shortToast("取消收藏失败");
    }

    @Override
    public void netErrorMsg(String errorMsg) {
        if (errorMsg.equals("0x000")) {
            emptyViewIv.setImageResource(R.drawable.neterror);
            emptyTv.setText("网络无法连接");
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
        // Besides the error display, it resets paging so the next load-more asks for page 2.
        pageIndex = 1;
    }

    @Override
    public void setPresenter(MineCollectionContact.MineCollectionPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void goBackAct() {

    }

    public void creatDialog() {
        // Built once and reused. It ignores outside touches and the back key, so only the two
        // buttons close it.
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), R.style.mCustomDialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setContentView(dialogView);
        }
        mDialog.show();
    }

    @Override
    public <T> void requestMineVideoSuccess(T t) {//请求视频数据
        // Other response types are ignored, but the refresh spinner is still stopped below.
        if (t instanceof MineCollecVideoBeen) {
            MineCollecVideoBeen mBeen = (MineCollecVideoBeen) t;
            if (mBeen.getCode()== 200 && mBeen.getData().getParams().getVideo().size() > 0) {
                mList_video.clear();
                mList_video.addAll(mBeen.getData().getParams().getVideo());
                // The empty view is hidden only when the video adapter exists, so a non-video
                // fragment keeps showing it.
                if (videoAdapter != null) {
                    videoAdapter.setmList(mList_video);
                    emptyViewLl.setVisibility(View.GONE);
                }
            } else {
                emptyViewLl.setVisibility(View.VISIBLE);
            }
        }
        refreshView.finishRefreshing();
    }

    public void reFreshData(int pos) {
        // pos picks the endpoint, while the field type is what reaches the presenter. init passes
        // type, so both are equal there; 0 selects the goods endpoint.
        pageIndex = 1;
        switch (pos) {
            case 0:
                mPresenter.getDataByType(type,"http://203.0.113.13:8080/app-shop/collectGoods/list.do",
                        AppState.getInstance().getUserId(), pageIndex + "");

                break;
            case 1:
                mPresenter.getMineCollecVideos("http://service.tripapp.example/trip/video/getLiveBroadByMyFocus",
                        AppState.getInstance().getUserId(), pageIndex+"","20");
                break;
            case 2:
                mPresenter.getDataByType(type,"http://service.tripapp.example/trip/coltop/collectTopic",
                        AppState.getInstance().getUserId(), pageIndex + "");
                break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the first visible call, firstVisi is false even when type matches no case, such as
        // 0 before init has run. So this block requests data at most once per instance.
        if (isVisibleToUser && firstVisi) {
            Log.d(TAG, "setUserVisibleHint: --------------");
            pageIndex = 1;
            switch (type) {
                case 3:
                    mPresenter.getDataByType(type,"http://203.0.113.13:8080/app-shop/collectGoods/list.do",
                            AppState.getInstance().getUserId(), pageIndex + "");
                    break;
                case 1:
                    mPresenter.getMineCollecVideos("http://service.tripapp.example/trip/video/getLiveBroadByMyFocus",
                            AppState.getInstance().getUserId(), pageIndex+"","20");
                    break;
                case 2:
                    mPresenter.getDataByType(type,"http://service.tripapp.example/trip/coltop/collectTopic",
                            AppState.getInstance().getUserId(), pageIndex + "");
                    break;
            }
            firstVisi = false;
        }
    }

    /**
     * 执行EvenBus的接收
     */
    public void onEventMainThread(Object object) {
        // Anything other than an EventFocusBean is ignored; the instanceof test already rejects
        // null.
        if (null != object && object instanceof EventFocusBean) {
            EventFocusBean bean = (EventFocusBean) object;
            if (bean.isVedioFlag() && mList_video != null && mList_video.size() > 0) {
                for (int i = 0; i < mList_video.size(); i++) {
                    // Removes the first video whose id matches and whose focus is "0". The break
                    // stops the loop right after the removal, so the shifted indices are never
                    // read.
                    if (bean.getId() == mList_video.get(i).getId() && "0".equals(bean.getFocus())) {
                        mList_video.remove(i);
                        if (videoAdapter != null) {
                            videoAdapter.setmList(mList_video);
                        }
                        break;
                    }
                }
                // Shows the empty view once no videos remain, even if no entry matched.
                if (mList_video.size() == 0) {
                    emptyViewLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
