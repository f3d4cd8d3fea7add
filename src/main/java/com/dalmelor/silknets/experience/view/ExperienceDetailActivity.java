/*
 * Shows one experience's detail in a single vertical RecyclerView and lets the user comment on it,
 * reply to comments and thumb comments up. The id from the intent drives two independent RxJava
 * loads that run on an IO thread and deliver on the main thread: the detail fills the four section
 * rows and the title, the comment list fills the last row, and each result only stores its data
 * and redraws the whole adapter. Replying takes two steps: onReplyClick stores the target comment
 * and user, then the send button posts either a reply or a new comment depending on whether a
 * target is stored. Every request goes into one CompositeSubscription that onDestroy cancels.
 */
package com.dalmelor.silknets.experience.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.experience.apis.MainExperienceCommentListApi;
import com.dalmelor.silknets.experience.apis.MainExperienceDetailApi;
import com.dalmelor.silknets.experience.apis.MainExperienceReplyApi;
import com.dalmelor.silknets.experience.beans.ExperienceHotComment;
import com.dalmelor.silknets.experience.beans.MainExprienceBean;
import com.dalmelor.silknets.experience.viewholder.MainExperienceThumbUpListener;
import com.dalmelor.silknets.experience.viewholder.MainExprienceHeaderVh;
import com.dalmelor.silknets.experience.viewholder.MainExprienceHotCommentsVh;
import com.dalmelor.silknets.experience.viewholder.MainExprienceImageVh;
import com.dalmelor.silknets.experience.viewholder.MainExprienceSharePVh;
import com.dalmelor.silknets.experience.viewholder.MainExprienceSponsorPVh;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Detail of an experience, opened with its id in the "detailId" extra: cover picture, signing-up
 * notes, co-organisers, participants' shares and the hot comments, with a bar at the bottom to
 * comment on the experience or reply to a comment.
 */
public class ExperienceDetailActivity extends BaseActivity implements MainExperienceThumbUpListener {

    /**
     * While the detail is loaded the view types double as row positions, because getItemViewType
     * returns the position itself: row 0 is the cover, 1 the notes, 2 co-organisers, 3 shares and
     * 4 the comments.
     */
    private static final int VT_IMAGE = 0;
    private static final int VT_NOTE = 1;
    private static final int VT_SPONSOR = 2;
    private static final int VT_SHARE = 3;
    private static final int VT_COMMENT = 4;

    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.experience_detail_rv)
    RecyclerView experienceDetailRv;
    @Bind(R.id.experience_detail_comment_et)
    EditText experienceDetailCommentEt;
    @Bind(R.id.experience_detail_send_tv)
    TextView experienceDetailSendTv;

    /**
     * Empty rather than null, so the APIs always receive a string; it stays empty when the intent
     * has no extra.
     */
    private String detailId = "";
    /**
     * Null until the detail request delivers a bean; the adapter treats it as the sign that the
     * four section rows exist.
     */
    private MainExprienceBean detail;
    /**
     * Replaced as a whole on every comment load; null means there is no comment row.
     */
    private List<ExperienceHotComment> comments;
    private DetailAdapter adapter;
    /**
     * Collects every request so onDestroy can cancel those still running; RxJava unsubscribes at
     * once anything added after that.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The comment a reply goes to, with its author; an empty commentId makes the text a new
     * comment on the experience.
     */
    private String replyCommentId = "";
    /**
     * Set together by onReplyClick and cleared together after a successful send.
     */
    private String replyNickname = "";
    private String replyUserId = "";

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_experience_detail;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // Both clicks come back to this activity's onClick, which routes them by view id.
        llBackLayout.setOnClickListener(this);
        experienceDetailSendTv.setOnClickListener(this);
        // The layout manager and adapter are set before the requests start, because their
        // callbacks call adapter.notifyDataSetChanged.
        adapter = new DetailAdapter(this);
        experienceDetailRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        experienceDetailRv.setAdapter(adapter);
        initData(getIntent());
    }

    @Override
    protected void initData(Intent intent) {
        // A missing extra becomes the empty string.
        detailId = intent.getStringExtra("detailId") == null ? "" : intent.getStringExtra("detailId");
        // The two loads run in parallel and can finish in either order; the adapter's count and
        // view type handle each case.
        loadDetail();
        loadComments();
    }

    private void loadDetail() {
        subscriptions.add(new MainExperienceDetailApi().getExperienceDetail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MainExprienceBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.ShowInShort(ExperienceDetailActivity.this, getString(R.string.network_fail));
                    }

                    @Override
                    public void onNext(MainExprienceBean bean) {
                        // A null bean counts as a network failure and leaves any detail already
                        // shown in place.
                        if (bean == null) {
                            ToastUtils.ShowInShort(ExperienceDetailActivity.this, getString(R.string.network_fail));
                            return;
                        }
                        detail = bean;
                        txtTitleContent.setText(bean.getTitle());
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void loadComments() {
        subscriptions.add(new MainExperienceCommentListApi().getCommentList(detailId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExperienceHotComment>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are silent: the comment list already shown, if any, stays on
                    // screen.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ExperienceHotComment> list) {
                        // A null list removes the comment row; an empty list keeps it.
                        comments = list;
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Sends the text as a reply to the chosen comment, or as a new comment when none is chosen; a
     * code of 200 clears the bar and reloads the comments.
     */
    private void sendComment() {
        // Users who are not logged in are sent to login, and the typed text stays in the bar.
        if (!GlobalVariable.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String content = experienceDetailCommentEt.getText().toString().trim();
        // Text of only spaces trims to empty and gets the prompt instead of a request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.ShowInShort(this, "请输入评论内容");
            return;
        }
        MainExperienceReplyApi api = new MainExperienceReplyApi();
        // With no stored target the text goes out as a new comment under the experience id;
        // otherwise it goes out as a reply carrying the comment id, the answered user's nickname
        // and id, and no experience id.
        Observable<Integer> send = TextUtils.isEmpty(replyCommentId)
                ? api.postAddComment(detailId, content)
                : api.postReplyComment(replyCommentId, content, replyUserId, replyNickname);
        subscriptions.add(send.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.ShowInShort(ExperienceDetailActivity.this, getString(R.string.network_fail));
                    }

                    @Override
                    public void onNext(Integer code) {
                        // The Integer is checked for null before unboxing; any code other than 200
                        // counts as failure.
                        if (code != null && code == 200) {
                            // Returns the bar to its plain comment state, so the next send is not
                            // another reply to the same comment.
                            experienceDetailCommentEt.setText("");
                            experienceDetailCommentEt.setHint("写评论");
                            replyCommentId = "";
                            replyNickname = "";
                            replyUserId = "";
                            // The new comment appears only through this reload.
                            loadComments();
                        } else {
                            // A failed send keeps the text and the reply target, so pressing send
                            // again retries the same reply.
                            ToastUtils.ShowInShort(ExperienceDetailActivity.this, "评论失败");
                        }
                    }
                }));
    }

    @Override
    public void onThumbUpClick(String commentId) {
        if (!GlobalVariable.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Errors are ignored; on success the comments are reloaded, so the count and thumbs-up
        // state shown are whatever the server now returns.
        subscriptions.add(new MainExperienceReplyApi().putThumbUp(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer code) {
                        if (code != null && code == 200) {
                            loadComments();
                        }
                    }
                }));
    }

    @Override
    public void onReplyClick(String commentId, String toNickname, String toUserId) {
        // Only records the target, without a login check; nothing is sent until the send button,
        // which makes that check.
        replyCommentId = commentId;
        replyNickname = toNickname;
        replyUserId = toUserId;
        // An empty nickname keeps the plain hint even though the reply target is still stored.
        experienceDetailCommentEt.setHint(TextUtils.isEmpty(toNickname) ? "写评论" : "回复 " + toNickname);
        experienceDetailCommentEt.requestFocus();
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.experience_detail_send_tv:
                sendComment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so no callback later touches this activity's views.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * One row per section: cover picture, notes, co-organisers, shares, then the hot comments;
     * the comment row is there once the comments have loaded, the others once the detail has.
     */
    private class DetailAdapter extends RecyclerView.Adapter {
        private Context mContext;

        DetailAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type not listed, including VT_COMMENT, builds the comment holder, which is given
            // the activity so that comment-row actions can reach onThumbUpClick and onReplyClick.
            switch (viewType) {
                case VT_IMAGE:
                    return new MainExprienceImageVh(mContext);
                case VT_NOTE:
                    return new MainExprienceHeaderVh(mContext, parent);
                case VT_SPONSOR:
                    return new MainExprienceSponsorPVh(mContext);
                case VT_SHARE:
                    return new MainExprienceSharePVh(mContext);
                default:
                    return new MainExprienceHotCommentsVh(mContext, ExperienceDetailActivity.this);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding uses getItemViewType, so it follows the same position-to-type rule as
            // creation.
            switch (getItemViewType(position)) {
                case VT_IMAGE:
                    // Only the first image is shown; a null or empty list binds an empty string
                    // instead.
                    List<String> images = detail.getImages();
                    ((MainExprienceImageVh) holder).bindData(images != null && images.size() > 0 ? images.get(0) : "", 16f / 9f);
                    break;
                case VT_NOTE:
                    ((MainExprienceHeaderVh) holder).bindData(detail.getNote());
                    break;
                case VT_SPONSOR:
                    ((MainExprienceSponsorPVh) holder).bindData(detail.getSponsors());
                    break;
                case VT_SHARE:
                    ((MainExprienceSharePVh) holder).bindData(detail.getShares());
                    break;
                // The count makes this row exist only once comments has loaded non-null, so the
                // list passed here is never null.
                default:
                    ((MainExprienceHotCommentsVh) holder).bindData(comments);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The detail adds four rows and the comments one: nothing loaded gives 0, comments
            // only 1, detail only 4, and both 5.
            return (detail == null ? 0 : 4) + (comments == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Without the detail the only row is position 0, which must be VT_COMMENT, since
            // returning the position would make it the image row and bind a null detail.
            return detail == null ? VT_COMMENT : position;
        }
    }
}
