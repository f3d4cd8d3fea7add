/*
 * Loads one place's detail by id and kind, then fills the header picture, the title, the collect
 * icon and a list adapter from the answer. initComp wires the clicks and the header listener and
 * then calls initData itself, so loading starts as soon as the views are set up. The loaded
 * PoiDetailBean in mData is the state shared by the collect button, the collect icon and the
 * navigation button, and each of them does nothing, or shows the empty icon, until it arrives.
 * Both requests go into one CompositeSubscription that onDestroy unsubscribes, so answers that
 * arrive after the page has closed are dropped.
 */
package com.dalmelor.silknets.newproject.poi.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.home.newhome.apis.NewPoiDetailApi;
import com.dalmelor.silknets.newproject.activitys.PoiNavigationActivity;
import com.dalmelor.silknets.newproject.adapter.NewPoiDetailAdapter;
import com.dalmelor.silknets.newproject.beans.PoiDetailBean;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Detail of a sight (type 1), hotel (type 2) or restaurant (type 3), opened with "NEW_POI_ID" and
 * "NEW_POI_TYPE". The header picture collapses into the title bar; the list shows the place's
 * rows, its score and the latest comments; the map button opens the navigation chooser.
 * Collecting or uncollecting sends result code 1 with "isCollect" (1 = collected) and the list
 * position the caller passed in.
 */
public class PoiDetailActivity extends BaseActivity {

    /**
     * Where the collapsing header stands.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * The list position PoiListFragment passes in and reads back (its POILISTPOSITION).
     */
    private static final String POILISTPOSITION = "poiListPosition";

    /**
     * Package-private rather than private because the generated ViewBinder in this package assigns
     * these fields directly.
     */
    @Bind(R.id.new_poi_detail_app_bar)
    AppBarLayout newPoiDetailAppBar;
    @Bind(R.id.new_poi_detail_sdv)
    SimpleDraweeView newPoiDetailSdv;
    @Bind(R.id.new_poi_detail_back_iv)
    ImageView newPoiDetailBackIv;
    @Bind(R.id.new_poi_detail_title_tv)
    TextView newPoiDetailTitleTv;
    @Bind(R.id.new_poi_detail_collect_iv)
    ImageView newPoiDetailCollectIv;
    @Bind(R.id.new_poi_detail_nav_iv)
    ImageView newPoiDetailNavIv;
    @Bind(R.id.new_poi_detail_rv)
    RecyclerView newPoiDetailRv;

    /**
     * Empty rather than null, so the request gets a string even when the intent has no id.
     */
    private String mPoiId = "";
    /**
     * Defaults to 1 both here and when the intent lacks NEW_POI_TYPE.
     */
    private int mType = 1;
    /**
     * Null until the first good answer; onCollect and the navigation click both return early while
     * it is null.
     */
    private PoiDetailBean mData;
    /**
     * Starts as IDLE, so a first offset event at 0 or at full collapse sets the title's
     * visibility, while a first event part-way leaves the visibility the layout gave it.
     */
    private State mCurrentState = State.IDLE;
    private NewPoiDetailApi api = new NewPoiDetailApi();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_new_poi_detail;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        newPoiDetailBackIv.setOnClickListener(this);
        newPoiDetailCollectIv.setOnClickListener(this);
        newPoiDetailNavIv.setOnClickListener(this);
        newPoiDetailRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The title shows in the bar only once the header picture has collapsed.
        newPoiDetailAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                State state;
                if (verticalOffset == 0) {
                    state = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    state = State.COLLAPSED;
                } else {
                    state = State.IDLE;
                }
                // Only a change of state touches the title, so the many offset events of one
                // scroll do not reset its visibility on every frame.
                if (state != mCurrentState) {
                    mCurrentState = state;
                    // INVISIBLE rather than GONE keeps the title's space, so showing it does not
                    // shift the other views in the bar.
                    newPoiDetailTitleTv.setVisibility(state == State.COLLAPSED ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        // Called after the listeners exist, so the answer updates views that are already wired.
        initData(getIntent());
    }

    @Override
    protected void initData(Intent intent) {
        mPoiId = intent.getStringExtra("NEW_POI_ID") == null ? "" : intent.getStringExtra("NEW_POI_ID");
        mType = intent.getIntExtra("NEW_POI_TYPE", 1);
        // Runs the request on an IO thread and delivers on the main thread, because onNext touches
        // views; a guest sends an empty token and the request still goes out.
        subscriptions.add(api.getNewHomeDatas(mType, mPoiId, getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PoiDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; mData stays null, so collect and
                        // navigation stay inert.
                        ToastUtils.ShowInShort(PoiDetailActivity.this, getString(R.string.network_fail));
                    }

                    @Override
                    public void onNext(PoiDetailBean data) {
                        // A null answer gets the same toast as a network failure and leaves the
                        // page empty.
                        if (data == null) {
                            ToastUtils.ShowInShort(PoiDetailActivity.this, getString(R.string.network_fail));
                            return;
                        }
                        mData = data;
                        newPoiDetailTitleTv.setText(data.getTitle());
                        // Only the first image is used for the header; with no images the picture
                        // keeps whatever the layout set.
                        if (data.getImageUrls() != null && data.getImageUrls().size() > 0) {
                            newPoiDetailSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(PoiDetailActivity.this, data.getImageUrls().get(0)));
                        }
                        // Must come after mData is assigned above, since showCollect reads it.
                        showCollect();
                        newPoiDetailRv.setAdapter(new NewPoiDetailAdapter(data));
                    }
                }));
    }

    /**
     * Returns "" for a guest or an empty token and never returns null, so callers can test the
     * result with StringUtils.isEmpty.
     */
    private String getToken() {
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().token)) {
            return GlobalVariable.getUserInfo().token;
        }
        return "";
    }

    /**
     * The selected icon shows only for isCollect exactly 1; any other value, or no data yet, shows
     * the border icon.
     */
    private void showCollect() {
        newPoiDetailCollectIv.setImageResource(mData != null && mData.getIsCollect() == 1
                ? R.mipmap.ic_favorite_selected : R.mipmap.ic_favorite_border);
    }

    /**
     * Only a 200 answer flips the collected state; the caller learns the new state from the
     * result.
     */
    private void onCollect() {
        // Before the detail arrives there is no state to flip, so taps are ignored.
        if (mData == null) {
            return;
        }
        // A guest is sent to the login page instead, and no collect request is made.
        if (StringUtils.isEmpty(getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        subscriptions.add(api.onCollectPoi(mType, mPoiId, getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.ShowInShort(PoiDetailActivity.this, getString(R.string.network_fail));
                    }

                    @Override
                    public void onNext(Integer code) {
                        // code is boxed, so it is checked for null before being unboxed for the
                        // comparison with 200; null or any other code leaves the state unchanged
                        // and shows a retry toast.
                        if (code != null && code == 200) {
                            // Flips the local copy instead of reloading: 1 becomes 0 and any other
                            // value becomes 1.
                            mData.setIsCollect(mData.getIsCollect() == 1 ? 0 : 1);
                            ToastUtils.ShowInShort(PoiDetailActivity.this, mData.getIsCollect() == 1 ? "收藏成功" : "取消收藏");
                            showCollect();
                            Intent result = new Intent();
                            result.putExtra("isCollect", mData.getIsCollect());
                            // NEW_POI_INDEX falls back to -1 and the list position to 0 when the
                            // caller did not pass them in.
                            result.putExtra("NEW_POI_INDEX", getIntent().getIntExtra("NEW_POI_INDEX", -1));
                            result.putExtra(POILISTPOSITION, getIntent().getIntExtra(POILISTPOSITION, 0));
                            // Each successful toggle calls setResult again, so after two toggles
                            // the caller receives only the latest state once the page finishes.
                            setResult(1, result);
                        } else {
                            ToastUtils.ShowInShort(PoiDetailActivity.this, "网络异常请稍后重试...");
                        }
                    }
                }));
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views that initComp gave this activity as their
        // click listener.
        switch (v.getId()) {
            case R.id.new_poi_detail_back_iv:
                finish();
                break;
            case R.id.new_poi_detail_collect_iv:
                onCollect();
                break;
            case R.id.new_poi_detail_nav_iv:
                // The navigation chooser takes the place's name, address and position.
                if (mData != null) {
                    // lat and lon go as doubles and the type as an int, so the receiving screen
                    // must read them with the matching getExtra methods.
                    Intent intent = new Intent(this, PoiNavigationActivity.class);
                    intent.putExtra("poiTitle", mData.getTitle());
                    intent.putExtra("poiAddress", mData.getAddress());
                    intent.putExtra("poiLat", mData.getLat());
                    intent.putExtra("poiLon", mData.getLon());
                    intent.putExtra("poiType", mType);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super drops any pending answer, so no callback touches views or
        // mData after destruction.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
