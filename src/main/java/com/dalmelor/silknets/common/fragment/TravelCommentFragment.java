/*
 * Shows a paged list of comments for the item whose id and type arrive in the fragment arguments.
 * getCommentData fetches one page of ten off the main thread and merges it into commentsList on
 * the main thread. Scrolling near the end advances page, pull-to-refresh resets it to 1, and a
 * failure rolls it back. The loading, error and no-result panels follow each request's outcome,
 * and a type 1 CommentEvent from EventBus puts its comment at the top. Requests are held in
 * compositeSubscription and cancelled in onDestroy.
 */
package com.dalmelor.silknets.common.fragment;

import android.content.Context;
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
import com.dalmelor.silknets.common.adapter.TravelCommentAdapter;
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

public class TravelCommentFragment extends BaseFragment {


    private static final String TAG = "TravelCommentFragment";
    private Bundle mBundle;
    private Button btnSendComment;
    private ListView listAllComment;
    private Context mContext;
    /**
     * Backs the adapter directly: a page 1 result replaces its contents, and later pages are
     * appended.
     */
    private List<Comments> commentsList = new ArrayList<>();
    private TravelCommentAdapter adapter;
    /**
     * Page number of the next request. It starts at 1 and is changed only by the scroll listener,
     * the refresh handler and the error rollback.
     */
    private int page = 1;
    /**
     * Last visible position that triggered a page load. The value -1 means none yet, so the next
     * crossing of the threshold loads a page.
     */
    private int mPreLastVisibleItem = -1;
    private RelativeLayout commentLoading;
    private RelativeLayout commentError;
    private RelativeLayout commentNoResult;
    private CommentApis commentApis = new CommentApis();
    private String type, id;
    private PtrFrameLayout framePtr;
    /**
     * Holds every comment request so onDestroy can cancel them. It is created in initData and must
     * exist before getCommentData adds to it.
     */
    private CompositeSubscription compositeSubscription;


    public TravelCommentFragment() {

    }


    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with unregister in onDestroy; without it onEventMainThread receives no events.
        EventBus.getDefault().register(this);
        // The inflated view is cached, so the views, listeners and first load are set up only once
        // per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_common_module_all_comment, null);
            listAllComment = (ListView) mRootView.findViewById(R.id.list_all_comment);
            btnSendComment = (Button) mRootView.findViewById(R.id.btn_send_comment);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            commentNoResult = (RelativeLayout) mRootView.findViewById(R.id.comment_no_result);
            commentError = (RelativeLayout) mRootView.findViewById(R.id.comment_error);
            commentLoading = (RelativeLayout) mRootView.findViewById(R.id.comment_loading);
            mContext = getActivity();
            btnSendComment.setOnClickListener(this);
            listAllComment.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int mLastVisibleItem = view.getLastVisiblePosition();
                    if (commentsList != null) {
                        // Loads the next page only when the last visible row first crosses the
                        // threshold of size minus 3. Example: with 10 rows the threshold is 7, so
                        // mPre -1 and last 7 load page 2 and set mPre to 7. Further scrolling does
                        // nothing until the list grows to 20 and the threshold becomes 17. If a
                        // page adds no rows, the threshold stays put and nothing reloads.
                        if (mPreLastVisibleItem < (commentsList.size() - 3) && mLastVisibleItem >= (commentsList.size() - 3)) {
                            mPreLastVisibleItem = mLastVisibleItem;
                            page++;
                            getCommentData();
                        }
                    }
                }
            });
            // The arguments must carry "Id" and "type". Both are reused for requests and for the
            // write-comment screen.
            mBundle = getArguments();
            id = mBundle.getString("Id");
            type = mBundle.getString("type");
            initPullToRefresh();
            // With no network the error panel shows and no request is made. With network, the
            // first page loads only if no comments are held yet.
            if (NetWorkUtils.isAvailable(mContext)) {
                if (commentsList.size() == 0) {
                    commentLoading.setVisibility(View.VISIBLE);
                    getCommentData();
                }
            } else {
                commentError.setVisibility(View.VISIBLE);
            }
        }
        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Assumes the host is CommentActivity; any other host makes the cast fail.
     */
    @Override
    protected void restoreData(Bundle savedInstanceState) {
        /**
         * 改变activity中的标题
         */
        ((CommentActivity) getActivity()).changeTitle(true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_comment:
                // Logged-in users open the write screen with the same id and type. Everyone else
                // is sent to login instead.
                if (GlobalVariable.isLogined()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", id);
                    bundle.putString("type", type);
                    Intent intent = new Intent(getActivity(), WriteCommentActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }




    private void initPullToRefresh() {

        // Header movement is finger travel divided by 1.7. A refresh fires once the pull reaches
        // 1.2 times the header height.
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // With false, refresh starts on release rather than as soon as the threshold is reached.
        // The header stays shown while loading, and the content stays pinned in place.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(mContext));
        // This header gets the material colours and 15dp vertical padding, and it is the one
        // finally installed. It is also added as a UI handler so it animates with the pull.
        MaterialHeader header1 = new MaterialHeader(getActivity());
        header1.setPtrFrameLayout(framePtr);
        int[] color = getResources().getIntArray(R.array.material_colors);
        header1.setColorSchemeColors(color);
        header1.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header1.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));

        framePtr.setHeaderView(header1);
        framePtr.addPtrUIHandler(header1);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the list is already at its top, so pulling mid-list
                // scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads from the first page and resets mPreLastVisibleItem.
                page = 1;
                mPreLastVisibleItem = -1;
                getCommentData();
            }
        });

    }


    private void getCommentData() {
        // Requests page `page` with ten items for the id. The work runs on a new thread and the
        // callbacks run on the main thread, so they can touch views.
        Subscription subscription = commentApis.getComments(page, 10, id).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Comments>>() {
            @Override
            public void onCompleted() {
                commentLoading.setVisibility(View.GONE);
                // The adapter is created on the first non-empty result and only notified
                // afterwards, because it shares commentsList.
                if (commentsList != null && commentsList.size() > 0) {
                    commentNoResult.setVisibility(View.GONE);
                    commentError.setVisibility(View.GONE);
                    if (adapter == null) {
                        adapter = new TravelCommentAdapter(mContext, commentsList);
                        listAllComment.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // An empty result shows the no-result panel. The adapter is notified first so
                    // that rows cleared by a page 1 result disappear.
                    commentNoResult.setVisibility(View.VISIBLE);
                }
                // Ends the pull header whether or not this load came from a refresh.
                framePtr.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                commentLoading.setVisibility(View.GONE);
                // Rolls back so the failed page is requested again, and resetting
                // mPreLastVisibleItem lets the next threshold crossing do it. Example: a failed
                // page 3 sets page to 2, and the next crossing increments it back to 3.
                if (page > 1) {
                    page--;
                    mPreLastVisibleItem = -1;
                }
                // When rows are already shown, a toast reports the failure and the list is kept.
                // When none are shown, the error panel appears.
                if (commentsList.size() > 0) {
                    ToastUtils.ShowInShort(mContext, "数据获取失败");
                } else {
                    commentError.setVisibility(View.VISIBLE);
                }
                framePtr.refreshComplete();
            }

            @Override
            public void onNext(List<Comments> list) {
                // Page 1 clears first, so a refresh replaces the list instead of appending
                // duplicates.
                if (page == 1) {
                    commentsList.clear();
                }
                if (list != null) {
                    commentsList.addAll(list);
                }
            }
        });
        // Registered so that onDestroy can cancel this request.
        compositeSubscription.add(subscription);

    }

    /**
     * EventBus calls this on the main thread. Only type 1 is handled: its comment goes to index 0
     * and the list is bound or refreshed.
     */
    public void onEventMainThread(CommentEvent commentEvent) {
        if (commentEvent.type == 1) {
            Comments comment = commentEvent.comment;
            if (commentsList != null) {
                commentsList.add(0, comment);
                if (adapter == null) {
                    adapter = new TravelCommentAdapter(mContext, commentsList);
                    listAllComment.setAdapter(adapter);
                } else {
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
        // Cancelling stops pending responses from reaching views after destruction.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

}
