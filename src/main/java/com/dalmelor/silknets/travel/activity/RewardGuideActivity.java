/*
 * Lists the guides who answered one inquiry or reward and lets the buyer accept or refuse each of
 * them. initComp reads the extras through initData first, because the title and the request need
 * isInquiry, postId and issuePriceInfo. It then sets up the RecyclerView and starts loadGuides.
 * Each button calls handleGuide, which reloads the whole list through loadGuides on success. Every
 * request is added to compositeSubscription, and onDestroy unsubscribes it so no callback reaches
 * the views after the screen is gone.
 */
package com.dalmelor.silknets.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.travel.apis.TripPublishApi;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.bean.RewardGuideBean;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 响应询价/悬赏的导游列表，买家在这里同意或拒绝导游的响应
 * Extras: issues_detail_type_key (true for an inquiry, false for a reward), post_id_key (the
 * inquiry or reward id) and post_data_key (its IssuePriceInfo, for the title).
 */
public class RewardGuideActivity extends BaseActivity {

    private TextView txtTitleContent;
    private RecyclerView rewardGuideRv;
    private TextView rewardGuideEmptyTv;
    private boolean isInquiry;
    private String postId;
    private IssuePriceInfo issuePriceInfo;
    private TripPublishApi tripPublishApi;
    private CompositeSubscription compositeSubscription;
    /**
     * This is the adapter's backing list; it is only cleared and refilled in place, never
     * replaced, so the adapter always reads the same object.
     */
    private List<RewardGuideBean> rewardGuideList = new ArrayList<>();
    private RewardGuideAdapter rewardGuideAdapter;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_reward_guide;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // It is created before any request, since loadGuides adds its subscription here.
        compositeSubscription = new CompositeSubscription();
        initData(getIntent());
        txtTitleContent = (TextView) findViewById(R.id.txt_title_content);
        rewardGuideRv = (RecyclerView) findViewById(R.id.reward_guide_rv);
        rewardGuideEmptyTv = (TextView) findViewById(R.id.reward_guide_empty_tv);
        findViewById(R.id.ll_back_layout).setOnClickListener(this);
        // The posted title is shown when the extra carries a non-empty one; otherwise a generic
        // heading chosen by isInquiry is used.
        if (issuePriceInfo != null && StringUtils.NotEmpty(issuePriceInfo.getTitle())) {
            txtTitleContent.setText(issuePriceInfo.getTitle());
        } else {
            txtTitleContent.setText(isInquiry ? "询价响应" : "悬赏响应");
        }
        rewardGuideAdapter = new RewardGuideAdapter();
        rewardGuideRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rewardGuideRv.setAdapter(rewardGuideAdapter);
        // The API object must exist before loadGuides runs, because it is used right away.
        tripPublishApi = new TripPublishApi();
        loadGuides();
    }

    @Override
    protected void initData(Intent intent) {
        // A missing type extra counts as an inquiry.
        isInquiry = intent.getBooleanExtra("issues_detail_type_key", true);
        postId = intent.getStringExtra("post_id_key");
        issuePriceInfo = (IssuePriceInfo) intent.getSerializableExtra("post_data_key");
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    /**
     * 获取响应的导游列表; a failed request keeps the list shown so far.
     */
    private void loadGuides() {
        // The progress dialog is dismissed in onNext, onError and onCompleted, so it goes away
        // whichever way the request ends.
        DialogUtil.showProgess(this);
        // The request runs on a new thread and its results arrive on the main thread, where the
        // views are touched.
        Subscription subscription = tripPublishApi.getRewardGuide(postId, isInquiry)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<RewardGuideBean>>() {
                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissProgess();
                        ToastUtils.ShowInShort(RewardGuideActivity.this, "网络错误,请稍后再试");
                    }

                    @Override
                    public void onNext(List<RewardGuideBean> guides) {
                        DialogUtil.dismissProgess();
                        // A null list gets the same toast as a network error.
                        if (guides == null) {
                            ToastUtils.ShowInShort(RewardGuideActivity.this, "网络错误,请稍后再试");
                            return;
                        }
                        // The new list replaces the old one in full, and the empty label shows
                        // only when the server returned no guides.
                        rewardGuideList.clear();
                        rewardGuideList.addAll(guides);
                        rewardGuideAdapter.notifyDataSetChanged();
                        rewardGuideEmptyTv.setVisibility(rewardGuideList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 同意或拒绝导游的响应; the list is reloaded when the server answers with code 200.
     */
    private void handleGuide(RewardGuideBean guide, final boolean agree) {
        // Sends the decision for this guide's user id on the same post and type the screen was
        // opened with.
        Subscription subscription = tripPublishApi.handleRewardGuide(postId, guide.getUserId(), agree, isInquiry)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.ShowInShort(RewardGuideActivity.this, "网络错误,请稍后再试");
                    }

                    @Override
                    public void onNext(String response) {
                        // code stays 0 when the answer is null or JSONUtils cannot read a code
                        // from it, and any value other than 200 counts as a failure; for example,
                        // {"code":200} reloads the list, while {"code":500} only shows the failure
                        // toast.
                        int code = 0;
                        try {
                            code = response == null ? 0 : JSONUtils.getInt(response, "code");
                        } catch (JSONException e) {
                            code = 0;
                        }
                        if (code == 200) {
                            ToastUtils.ShowInShort(RewardGuideActivity.this, agree ? "已同意" : "已拒绝");
                            // Reloading from the server, rather than removing the row locally,
                            // makes the list show whatever the server now holds.
                            loadGuides();
                        } else {
                            ToastUtils.ShowInShort(RewardGuideActivity.this, "操作失败,请稍后再试");
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // This is null only if the activity is destroyed before initComp has run.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private class RewardGuideAdapter extends RecyclerView.Adapter<RewardGuideViewHolder> {

        @Override
        public RewardGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent but not attached, so it keeps the layout
            // params from its XML.
            return new RewardGuideViewHolder(LayoutInflater.from(RewardGuideActivity.this)
                    .inflate(R.layout.item_reward_guide, parent, false));
        }

        @Override
        public void onBindViewHolder(RewardGuideViewHolder holder, int position) {
            final RewardGuideBean guide = rewardGuideList.get(position);
            // An empty icon URL skips loading and leaves the image view unchanged.
            if (StringUtils.NotEmpty(guide.getIconUrl())) {
                holder.itemRewardGuideIv.setImageURI(Uri.parse(guide.getIconUrl()));
            }
            holder.itemRewardGuideNameTv.setText(guide.getNickname());
            // Gender 1 shows the man icon, every other value the woman icon.
            holder.itemRewardGuideGenderIv.setImageResource(guide.getGender() == 1 ?
                    R.mipmap.ic_localguide_gener_man : R.mipmap.ic_localguide_gener_woman);
            // Listeners are set on every bind, so a recycled row acts on its current guide, which
            // is captured in the final local.
            holder.itemRewardGuideAgreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleGuide(guide, true);
                }
            });
            holder.itemRewardGuideRefuseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleGuide(guide, false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rewardGuideList.size();
        }
    }

    /**
     * The class is static, so holders keep no reference to the activity; each row's views are
     * looked up once, when the row is inflated.
     */
    static class RewardGuideViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView itemRewardGuideIv;
        ImageView itemRewardGuideGenderIv;
        TextView itemRewardGuideNameTv;
        Button itemRewardGuideAgreeBtn;
        Button itemRewardGuideRefuseBtn;

        RewardGuideViewHolder(View itemView) {
            super(itemView);
            itemRewardGuideIv = (SimpleDraweeView) itemView.findViewById(R.id.item_reward_guide_iv);
            itemRewardGuideGenderIv = (ImageView) itemView.findViewById(R.id.item_reward_guide_gender_iv);
            itemRewardGuideNameTv = (TextView) itemView.findViewById(R.id.item_reward_guide_name_tv);
            itemRewardGuideAgreeBtn = (Button) itemView.findViewById(R.id.item_reward_guide_agree_btn);
            itemRewardGuideRefuseBtn = (Button) itemView.findViewById(R.id.item_reward_guide_refuse_btn);
        }
    }
}
