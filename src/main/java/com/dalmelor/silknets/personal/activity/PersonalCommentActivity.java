/*
 * Shows the signed-in user's own comments as a paged list with pull-to-refresh, loading on scroll
 * and per-row deletion. initComp wires the scroll listener and refresh header, then starts the
 * first load. loadData fetches page `page` with 10 items per page off the main thread, then on the
 * main thread replaces (page 1) or extends commentList and toggles the empty and error views.
 * Scrolling near the end raises page, a pull resets it to 1, and a failed load undoes the raise.
 * Deletes go through OkHttpUtils and post their outcome to mHandler, which removes the deleted
 * item or shows a toast.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.apis.CommentApis;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.bean.PersonalComment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PersonalCommentActivity extends BaseActivity {
    private static final String TAG = PersonalCommentActivity.class.getSimpleName();
    /**
     * Message codes for mHandler: DEL_DATA carries the deleted comment in obj, while DEL_FAIL
     * carries nothing.
     */
    private static final int DEL_DATA = 1;
    private static final int DEL_FAIL = 2;
    @Bind(R.id.list_comment)
    ListView listComment;
    @Bind(R.id.comment_loading_no_result)
    RelativeLayout commentLoadingNoResult;
    @Bind(R.id.comment_loading_error)
    RelativeLayout commentLoadingError;
    @Bind(R.id.frame_ptr)
    PtrClassicFrameLayout framePtr;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Rows behind the list: loadData clears it only when page is 1, and a DEL_DATA message removes
     * single items from it.
     */
    private List<PersonalComment> commentList = new ArrayList<>();
    private CommentAdapter mCommentAdapter;
    /**
     * Last visible position that started a page load; -1 means none yet, and it is reset to -1 on
     * refresh and on a failed load.
     */
    private int mPreLastVisibleItem = -1;
    /**
     * 1-based page number sent with each request, changed together with mPreLastVisibleItem.
     */
    private int page = 1;
    private CommentApis mComentApis = new CommentApis();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText(getString(R.string.my_comment));
        listComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: after a first page of 10 rows, commentList.size() - 4 is 6, so page 2
                // is requested when position 6 becomes the last visible row; with 20 rows the
                // trigger moves to 16. The size >= 10 test keeps a first page shorter than 10 from
                // paging, and comparing with mPreLastVisibleItem keeps repeated onScroll calls at
                // one position from requesting the same page twice.
                int lastVisibleItem = view.getLastVisiblePosition();
                if (commentList != null) {
                    // 如果是最底部的item并且为新的可视item，则去请求更多数据
                    if (lastVisibleItem != mPreLastVisibleItem && (commentList.size() >= 10)
                            && (commentList.size() - 4) == lastVisibleItem) {
                        mPreLastVisibleItem = lastVisibleItem;
                        // The page is advanced before the request; a failed load steps it back.
                        page++;
                        loadData();
                    }
                }
            }
        });
        initPullToRefresh();
        // The subscription container must exist before loadData runs, because loadData adds its
        // request to it; swapping these two lines would hit a null mCompositeSubscription.
        mCompositeSubscription = new CompositeSubscription();
        loadData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The progress dialog is shown here rather than in initComp, presumably once the window
        // can host it; it is shown only when loadData sent a request whose callbacks dismiss it.
        if (GlobalVariable.isLogined()) {
            showLoadingWindow();
        }
    }

    private void initPullToRefresh() {
        // Resistance 1.7 makes the pull feel heavier than the finger movement, and a pull past 1.2
        // times the header height starts a refresh; with setPullToRefresh(false) the refresh
        // starts on release, not while still pulling.
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(this));

        // This header replaces the one set just above. It gets the app's material color cycle and
        // 15dp padding above and below, and it is added as a UI handler so it animates along with
        // the pull.
        MaterialHeader header = new MaterialHeader(this);
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15));

        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list content is scrolled to its top and cannot
                // move further down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Returning to page 1 makes onNext clear the list, so a refresh replaces the rows
                // instead of appending; clearing mPreLastVisibleItem lets paging fire again at a
                // position used before.
                page = 1;
                mPreLastVisibleItem = -1;
                loadData();
            }
        });
    }

    private void loadData() {
        if (GlobalVariable.isLogined()) {
            // Requests page `page` with 10 items using the signed-in user's id and token. The
            // network call runs on a new thread, and every callback runs on the main thread, where
            // the views and commentList are changed. onNext runs before onCompleted, so the list
            // is already updated when the views are refreshed.
            Subscription subscribe = mComentApis.getOwnComments(GlobalVariable.getUserInfo().getUserId(),
                    page, 10, GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<PersonalComment>>() {
                        @Override
                        public void onCompleted() {
                            dismissErrorWindow();
                            if (commentList != null && commentList.size() > 0) {
                                dismissNoResultWindow();
                                // The adapter is created on the first non-empty result and kept
                                // afterwards, so every later load only notifies it.
                                if (mCommentAdapter == null) {
                                    mCommentAdapter = new CommentAdapter(PersonalCommentActivity.this, commentList);
                                    listComment.setAdapter(mCommentAdapter);
                                } else {
                                    mCommentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (mCommentAdapter != null) {
                                    mCommentAdapter.notifyDataSetChanged();
                                }
                                // An empty result shows the no-result view; a later non-empty
                                // load hides it again.
                                showNoResultWindow();
                            }
                            framePtr.refreshComplete();
                            dismissLoadingWindow();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (page > 1) {
                                page--;
                            }
                            // Clearing the trigger position lets the user scroll to the same row
                            // again to retry the failed page.
                            mPreLastVisibleItem = -1;
                            framePtr.refreshComplete();
                            dismissLoadingWindow();
                            showErrorWindow();
                        }

                        @Override
                        public void onNext(List<PersonalComment> models) {
                            if (page == 1) {
                                commentList.clear();
                            }
                            // A null result adds nothing; on page 1 the list has still been
                            // cleared, so onCompleted then shows the no-result view.
                            if (models != null) {
                                commentList.addAll(models);
                            }
                        }
                    });
            mCompositeSubscription.add(subscribe);
        } else {
            // Without a login no request is sent: any progress dialog is closed, and the empty
            // view shows only if nothing was loaded earlier.
            dismissLoadingWindow();
            if (commentList.size() == 0) {
                showNoResultWindow();
            }
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    /**
     * Reached through the binder's listener on the back area; finishing the activity is its only
     * action.
     */
    @OnClick(R.id.ll_back_layout)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops delivery of a pending page load, so its callbacks do not touch the
        // views of a destroyed activity.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void showLoadingWindow() {
        DialogUtil.showProgess(this);
    }

    public void dismissLoadingWindow() {
        DialogUtil.dismissProgess();
    }

    public void showErrorWindow() {
        commentLoadingError.setVisibility(View.VISIBLE);
    }

    public void dismissErrorWindow() {
        commentLoadingError.setVisibility(View.GONE);
    }

    public void showNoResultWindow() {
        commentLoadingNoResult.setVisibility(View.VISIBLE);
    }

    public void dismissNoResultWindow() {
        commentLoadingNoResult.setVisibility(View.GONE);
    }

    /**
     * Holds the child views of one row in that row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        public TextView txtCommentTitle;
        public TextView txtCommentTime;
        public TextView txtCommentType;
        public TextView txtCommentContent;
        public ImageView imgCommentDelete;
    }

    public void deleteComment(int pos, String id) {
        // The row object is read now, before the request, so a success removes that exact comment
        // even if positions shift while the request runs. Example: an id of 42 sends a delete for
        // ServerAddr.COMMENT plus /42 with the user's token.
        final PersonalComment target = commentList.get(pos);
        OkHttpUtils.sendAsyncDeleteWithToken(ServerAddr.COMMENT + "/" + id,
                null, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                    @Override
                    public void onSucced(String result) {
                        // Both outcomes are posted to mHandler after 20 ms, so the list change and
                        // the toast run on the thread that mHandler was created on, the one that
                        // built this activity.
                        Message message = Message.obtain();
                        message.what = DEL_DATA;
                        message.obj = target;
                        mHandler.sendMessageDelayed(message, 20);
                    }

                    @Override
                    public void onFailed(Request request, IOException e, ResponseMsg responseMsg) {
                        Message message = Message.obtain();
                        message.what = DEL_FAIL;
                        mHandler.sendMessageDelayed(message, 20);
                    }
                });
    }

    /**
     * Handles the delete outcomes posted by deleteComment. Returning false lets the handler's own
     * message handling run as well.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_DATA:
                    // Guards against the list shrinking or being reloaded before the delete result
                    // arrives. Only the deleted comment itself is removed, if still present.
                    if (commentList.remove(msg.obj)) {
                        mCommentAdapter.notifyDataSetChanged();
                    }
                    break;
                case DEL_FAIL:
                    // The list is left as it is, so the user can tap the delete icon again.
                    ToastUtils.ShowInShort(PersonalCommentActivity.this, "删除失败,请重试~~");
                    break;
            }
            return false;
        }
    });

    class CommentAdapter extends SiluBaseAdapter<PersonalComment> {

        public CommentAdapter(Context context, List<PersonalComment> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout
                        .item_personal_module_comment, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.txtCommentTitle = (TextView) convertView.findViewById(R.id.txt_comment_title);
                viewHolder.txtCommentTime = (TextView) convertView.findViewById(R.id.txt_comment_time);
                viewHolder.txtCommentType = (TextView) convertView.findViewById(R.id.txt_comment_type);
                viewHolder.txtCommentContent = (TextView) convertView.findViewById(R.id.txt_comment_content);
                viewHolder.imgCommentDelete = (ImageView) convertView.findViewById(R.id.img_comment_trash);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The delete icon gets the current position on every bind, because a recycled row
            // would otherwise report the position it was first shown at.
            viewHolder.imgCommentDelete.setTag(position);

            final PersonalComment commentInfo = mList.get(position);
            if (commentInfo != null) {
                // Each field is set only when its value is present; a missing value leaves the
                // view's current text in place.
                if (commentInfo.object != null && commentInfo.object.cn_title != null) {
                    viewHolder.txtCommentTitle.setText(commentInfo.object.cn_title);
                }
                if (!StringUtils.isEmpty(commentInfo.date)) {
                    // date holds a number in text form; Long.parseLong throws
                    // NumberFormatException for any other text. The number is formatted as
                    // year-month-day.
                    viewHolder.txtCommentTime.setText(TimeUtils.Long2String(Long.parseLong(commentInfo.date), "yyyy-MM-dd"));
                }
                if (!StringUtils.isEmpty(commentInfo.content)) {
                    viewHolder.txtCommentContent.setText(commentInfo.content);
                }
                // Maps the type key to a fixed label; a key outside the nine listed sets no label.
                if (!StringUtils.isEmpty(commentInfo.type)) {
                    if (commentInfo.type.equals("note")) {
                        viewHolder.txtCommentType.setText("游记");
                    } else if (commentInfo.type.equals("spot")) {
                        viewHolder.txtCommentType.setText("景点");
                    } else if (commentInfo.type.equals("food")) {
                        viewHolder.txtCommentType.setText("美食");
                    } else if (commentInfo.type.equals("shop")) {
                        viewHolder.txtCommentType.setText("购物");
                    } else if (commentInfo.type.equals("entertaining")) {
                        viewHolder.txtCommentType.setText("玩乐");
                    } else if (commentInfo.type.equals("private_kitchen")) {
                        viewHolder.txtCommentType.setText("私菜");
                    } else if (commentInfo.type.equals("guide")) {
                        viewHolder.txtCommentType.setText("导游");
                    } else if (commentInfo.type.equals("car")) {
                        viewHolder.txtCommentType.setText("包车");
                    } else if (commentInfo.type.equals("house")) {
                        viewHolder.txtCommentType.setText("民宿");
                    }
                }
                // The click reads the position from the icon's tag at click time and looks up that
                // row's id in commentList, then starts the delete.
                viewHolder.imgCommentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) v.getTag();
                        deleteComment(pos, commentList.get(pos).id);
                    }
                });
            }
            return convertView;
        }
    }
}
