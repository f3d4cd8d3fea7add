/*
 * Shows a paged list of comments for the item whose Id and type come in the fragment arguments.
 * The first initComp builds the views and loads page 1. Scrolling near the end raises page and
 * fetches the next one, and pull-to-refresh goes back to page 1. Each fetch runs on a new thread:
 * onNext adds its results to commentsList, then onCompleted or onError chooses which of the list,
 * empty, error and loading views to show. Comments posted through EventBus are put at the top, and
 * onDestroy unregisters from EventBus and cancels pending fetches.
 */
package com.dalmelor.silknets.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.activity.CommentActivity;
import com.dalmelor.silknets.common.activity.WriteCommentActivity;
import com.dalmelor.silknets.common.adapter.AllCommentAdapter;
import com.dalmelor.silknets.common.apis.CommentApis;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.poi.bean.CommentEvent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 显示全部评论
 */
public class AllCommentFragment extends BaseFragment {
    private final static  String TAG = "AllCommentFragment";

    private RelativeLayout commentNoResult;
    private RelativeLayout commentError;
    private RelativeLayout commentLoading;

    private ListView listAllComment;
    private Button btnSendComment;

    private List<Comments> commentsList = new ArrayList<>();
    private PtrFrameLayout framePtr;
    private AllCommentAdapter adapter;

    private String id;
    private String type;

    private int page = 1;   //列表获取数据的页数
    /**
     * Last visible position that has already started a page load; -1 means none. It goes back to
     * -1 on refresh or on a failed load, so the same position can start a load again.
     */
    private int mPreLastVisibleItem = -1;

    private Bundle mBundle;

    private CommentApis commentApis = new CommentApis();
    private CompositeSubscription compositeSubscription;

    @Override
    protected View initComp(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

        // Subscribes this fragment to CommentEvent delivery through onEventMainThread; onDestroy
        // does the matching unregister.
        EventBus.getDefault().register(this);

        // The view tree is built once and reused by later initComp calls, so the listeners and the
        // first load are set up only the first time.
        if(mRootView == null ) {
            mRootView = inflator.inflate(R.layout.fragment_common_module_all_comment,null);

            listAllComment = (ListView) mRootView.findViewById(R.id.list_all_comment);
            btnSendComment = (Button) mRootView.findViewById(R.id.btn_send_comment);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            commentNoResult = (RelativeLayout) mRootView.findViewById(R.id.comment_no_result);
            commentError = (RelativeLayout) mRootView.findViewById(R.id.comment_error);
            commentLoading = (RelativeLayout) mRootView.findViewById(R.id.comment_loading);

            btnSendComment.setOnClickListener(this);
            listAllComment.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    // Fires when the last visible row is the third-from-last comment, for example
                    // position 7 with 10 comments. Saving that position stops repeated onScroll
                    // calls at the same spot from loading the next page twice.
                    if(commentsList!=null&&lastVisiblePosition != mPreLastVisibleItem&&commentsList.size()-3 == lastVisiblePosition){
                        mPreLastVisibleItem = lastVisiblePosition;
                        page ++;
                        getCommentData();  //下一页数据
                    }
                }
            });

            mBundle = getArguments();
            // id selects which comments are fetched; type is only passed on to
            // WriteCommentActivity.
            id = mBundle.getString("Id");
            type = mBundle.getString("type");

            initPullToRefresh();

            // With no network, only the error view appears and no request is made; a
            // pull-to-refresh can still start a load later.
            if(NetWorkUtils.isAvailable(mContext)) {               //加载所有评论
                if(commentsList.size() == 0) {
                    commentLoading.setVisibility(View.VISIBLE);
                    getCommentData();
                }
            }else {
                commentError.setVisibility(View.VISIBLE);
            }
        }

        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Collects every fetch subscription so onDestroy can cancel them all at once.
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        ((CommentActivity)getActivity()).changeTitle(true);  //发送标题
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_comment: {

                // A logged-in user opens the comment editor with the same Id and type this
                // fragment received; anyone else is sent to LoginActivity.
                if(GlobalVariable.isLogined()) {
                    //评论
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", id);
                    bundle.putString("type", type);
                    Intent intent = new Intent(getActivity(), WriteCommentActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            }

        }
    }

    private void initPullToRefresh() {
        // Pull resistance 1.7. Refresh starts once the pull reaches 1.2 times the header height,
        // and on release rather than while pulling. The header stays visible during the refresh.
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);

        framePtr.setPinContent(true);

        // This plain header is replaced by the styled one set up below.
        framePtr.setHeaderView(new MaterialHeader(mContext));

        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);

        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 15dp of padding above and below, converted to pixels for the device.
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarts at page 1 so onNext clears the old comments before adding fresh ones,
                // and clears the scroll trigger so paging can start again.
                page = 1;
                mPreLastVisibleItem = -1;
                getCommentData();
            }
        });
    }

    private void getCommentData() {

        // Asks for 10 comments per page for id. The request runs on a new thread and the callbacks
        // come back on the main thread, where the views can be touched.
        Subscription subscription = commentApis.getComments(page, 10, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Comments>>() {
                    @Override
                    public void onCompleted() {
                        commentLoading.setVisibility(View.GONE);
                        // onNext has already added this page, so the list size alone decides
                        // between showing the list and the empty view. The adapter is created on
                        // the first non-empty result and only notified after that.
                        if(commentsList != null && commentsList.size() > 0) {
                            commentError.setVisibility(View.GONE);
                            commentNoResult.setVisibility(View.GONE);
                            if(adapter == null) {
                                adapter = new AllCommentAdapter(mContext,commentsList);
                                listAllComment.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            //没有数据
                            if(adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            commentNoResult.setVisibility(View.VISIBLE);
                        }
                        //停止刷新效果
                        framePtr.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentLoading.setVisibility(View.GONE);
                        // A failed next-page load steps page back, for example from 3 to 2, and
                        // clears the trigger so scrolling to the same row tries again.
                        if(page > 1) {
                            page--;
                            mPreLastVisibleItem = -1;
                        }
                        // If comments are already showing, only a toast appears; with none, the
                        // full error view is shown instead.
                        if(commentsList.size() > 0) {
                            ToastUtils.ShowInShort(mContext, "数据获取失败");
                        }else {
                            commentError.setVisibility(View.VISIBLE);
                        }
                        //停止刷新效果
                        framePtr.refreshComplete();
                    }

                    @Override
                    public void onNext(List<Comments> comments) {
                        // Page 1 replaces the list and later pages add to it, so a refresh does
                        // not leave old entries twice.
                        if(page == 1) {
                            commentsList.clear();
                        }

                        if(comments != null) {
                            commentsList.addAll(comments);
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }

    //评论新增事件
    public void onEventMainThread(CommentEvent event) {
        // Only type 0 events add a comment. It goes to the top, and the error and empty views are
        // hidden because the list now has content.
        if(event.type == 0) {
            commentError.setVisibility(View.GONE);
            commentNoResult.setVisibility(View.GONE);
            Comments comment = event.comment;
            if(commentsList!=null){
                commentsList.add(0,comment);
                if(adapter == null) {
                    adapter = new AllCommentAdapter(mContext,commentsList);
                    listAllComment.setAdapter(adapter);
                }else {
                    adapter.setData(commentsList);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending fetches so no callback reaches the views after the fragment is
        // destroyed.
        if(compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
