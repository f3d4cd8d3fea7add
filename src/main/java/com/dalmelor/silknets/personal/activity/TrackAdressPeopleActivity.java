/*
 * Shows the people linked to a country, passed in the intent, as a paged pull-to-refresh list.
 * initComp reads the country, builds the list and requests page 1; pulling down reloads page 1,
 * and reaching the last row requests the next page. Each request runs on a new thread and delivers
 * on the main thread, where a page-1 result replaces mList and later pages are appended; the
 * adapter renders that same list instance. All request subscriptions are kept in a
 * CompositeSubscription that onDestroy unsubscribes.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.base.ui.PullToRefreshBase;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.personal.async.TrackApApis;
import com.dalmelor.silknets.personal.bean.TrackApBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TrackAdressPeopleActivity extends BaseActivity {
    /**
     * Intent extra key holding the country name; it is shown as the title and sent with every page
     * request.
     */
    public static String TRACK_PEOPLE_COUNTRY = "trackcountry";
    @Bind(R.id.btn_track_back)
    ImageView btnTrackBack;
    @Bind(R.id.txt_track_people_adress)
    TextView txtTrackPeopleAdress;
    @Bind(R.id.img_view)
    ImageView imgView;
    @Bind(R.id.track_people_rl)
    RelativeLayout trackPeopleRl;
    @Bind(R.id.txt_track_people_number)
    TextView txtTrackPeopleNumber;
    @Bind(R.id.track_people_listview)
    PullToRefreshListView trackPeopleListview;


    /**
     * Number of the last page requested; it grows by one each time the end of the list is reached.
     */
    private int page = 1;
    /**
     * When true, the next non-empty result clears mList before adding, so a reload replaces the
     * old rows.
     */
    private boolean isRefresh = true;
    /**
     * Gates the end-of-list handler; while false, no further page is requested.
     */
    private boolean canLoadMore = true;
    private ListView publishListView;
    TrackAdressPeopleAdapter trackAdressPeopleAdapter;
    String country;
    CompositeSubscription mCompositeSubscription;
    TrackApApis mCountryApi;
    /**
     * This same instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged redraws the rows.
     */
    List<TrackAdressPeopleBean> mList = new ArrayList<TrackAdressPeopleBean>();
    /**
     * Starts at -1 so the first result with a different total writes the count text; later results
     * rewrite it only when the total changes.
     */
    private int mTotal = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_track_adress_people;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        country = getIntent().getStringExtra(TRACK_PEOPLE_COUNTRY);
        if (StringUtils.isEmpty(country))
            finish();

        // Must run before trackPeople, because initListView creates mCountryApi and
        // mCompositeSubscription, which trackPeople uses.
        initListView();
        trackPeople(country, 1);
        txtTrackPeopleAdress.setText(country);
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // Labels are set only on the start (pull-down) loading layout, the one used for refresh.
        trackPeopleListview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        trackPeopleListview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        trackPeopleListview.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
        trackPeopleListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {


            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull always asks for page 1, and trackPeople then sets isRefresh. page is
                // reset too, so later loads continue from page 2.
                page = 1;
                trackPeople(country, 1);
                isRefresh = true;
            }
        });
        trackPeopleListview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // For example, after page 1 is loaded the first end-of-list event sets page to 2
                // and isRefresh to false, so page 2's rows are appended after page 1's.
                if (canLoadMore) {
                    page = page + 1;
                    isRefresh = false;
                    trackPeople(country, page);
                }

            }
        });

        publishListView = trackPeopleListview.getRefreshableView();
        trackAdressPeopleAdapter = new TrackAdressPeopleAdapter(this, mList);
        registerForContextMenu(publishListView);
        publishListView.setAdapter(trackAdressPeopleAdapter);
        // onClick in this class handles the back button by finishing the activity.
        btnTrackBack.setOnClickListener(this);
        mCompositeSubscription = new CompositeSubscription();
        mCountryApi = new TrackApApis();

    }

    private void trackPeople(String country, int page) {
        // A progress dialog is shown for each request and dismissed in onCompleted or onError.
        DialogUtil.showProgess(this);
        // A page-1 request is always a reload, whichever path called it.
        if (page == 1)
            isRefresh = true;
        // The request runs on a new thread and its callbacks arrive on the main thread, so they
        // may update the list and text views directly.
        Subscription subscription = mCountryApi.getTrackAP(country, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrackApBean>() {
                    @Override
                    public void onCompleted() {
                        trackPeopleListview.onRefreshComplete();
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        trackPeopleListview.onRefreshComplete();
                        DialogUtil.dismissProgess();
                    }

                    @Override
                    public void onNext(TrackApBean Countries) {
                        if (Countries != null) {
                            List<TrackAdressPeopleBean> list = Countries.getList();
                            // A null or empty result leaves mList as it was, even on a reload, so
                            // the earlier rows stay on screen.
                            if (list != null && list.size() > 0) {
                                if (isRefresh)
                                    mList.clear();
                                mList.addAll(list);
                                trackAdressPeopleAdapter.notifyDataSetChanged();
                                if (mTotal != Countries.getTotalNum()) {
                                    mTotal = Countries.getTotalNum();
                                    // The count is formatted into the track_people_number string
                                    // resource.
                                    txtTrackPeopleNumber.setText(String.format(getResources().getString(R.string.track_people_number), mTotal));
                                }
                            }
                        }
                    }
                });
        // Kept so onDestroy can cancel any request still running.
        mCompositeSubscription.add(subscription);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_track_back:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops pending callbacks from touching views of a destroyed activity.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Renders one row per entry of the list passed in, which is the activity's mList, showing each
     * person's icon and nickname.
     */
    public class TrackAdressPeopleAdapter extends BaseAdapter {
        private Context context;
        List<TrackAdressPeopleBean> mList = new ArrayList<TrackAdressPeopleBean>();

        public TrackAdressPeopleAdapter(Context context, List<TrackAdressPeopleBean> mList) {
            super();
            this.context = context;
            this.mList = mList;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A new row is inflated only when there is no recycled view; recycled rows reuse the
            // holder stored in their tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_track_adress_people, null);
                holder = new ViewHolder();
                holder.personalImage = (SimpleDraweeView) convertView.findViewById(R.id.img_personal_picture);
                holder.personalName = (TextView) convertView.findViewById(R.id.txt_personal_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.personalImage.setImageURI(Uri.parse(mList.get(i).getIconUrl()));
            holder.personalName.setText(mList.get(i).getNickName());
            return convertView;
        }
    }

    /**
     * Caches a row's two child views so a recycled row skips findViewById.
     */
    class ViewHolder {
        public SimpleDraweeView personalImage;
        public TextView personalName;
    }

    /**
     * One person in the list: icon URL, user id and nickname; only the icon and nickname are shown
     * by the adapter.
     */
    public class TrackAdressPeopleBean implements Serializable {
        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        private String iconUrl;
        private String userId;
        private String nickName;

    }
}
