/*
 * Shows the logged-in user's "spot" bookmarks in a pull-to-refresh list. It loads them page by
 * page through BookMarkApis into the shared mList, which the adapter is built on. A load starts
 * when the fragment becomes visible with an empty list, on pull-down (page reset to 1) and when
 * scrolling nears the end (page incremented). Row clicks depend on the host FavoriteActivity's
 * flag: they either open a detail screen or post the bookmark on RxBus and close the activity.
 * Deletes go out as HTTP DELETE requests whose results return through mHandler, which updates
 * mList and the list on the main thread.
 */
package com.dalmelor.silknets.personal.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;
import com.dalmelor.silknets.common.apis.BookMarkApis;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.bean.BookMarkEvent;
import com.dalmelor.silknets.personal.activity.FavoriteActivity;
import com.dalmelor.silknets.personal.bean.BookMark;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 收藏中心--玩赏收藏的fragment
 */
public class FavoritePOIFragment extends BaseFragmentV4 {

    private static final String TAG = "FavoritePOIFrag";
    private PtrFrameLayout framePtr;
    private ListView ptrFavoriteList;
    private PromView promView;

    /**
     * Backing list for the whole screen: onNext fills it, the delete handler removes from it,
     * click listeners read it by position, and it is passed to the adapter constructor.
     */
    private List<BookMark> mList = new ArrayList<>();
    private FavoriteAdapter mFavoriteAdapter;
    /**
     * Last visible position that already triggered a next-page load. -1 means none yet. It keeps
     * repeated onScroll callbacks at the same position from requesting further pages, and it is
     * reset to -1 on pull-to-refresh.
     */
    private int mPreLastVisibleItem = -1;
    /**
     * One-based page number sent to the server, with 10 items per request. It is rolled back by
     * one when a later page fails.
     */
    private int page = 1;
    private CompositeSubscription compositeSubscription;
    private boolean flag = false;                   //为 true 时点击条目会把收藏发送出去
    private BookMarkApis mBookMarkApis = new BookMarkApis();

    private static final int STATUS_DEL = 3;
    private static final int STATUS_DEL_FAIL = 4;
    private int position;

    /**
     * Built without an explicit Looper, so it runs on the thread that creates the fragment. The
     * OkHttp delete callbacks post here so that list and Toast changes happen on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case STATUS_DEL:
                    // Removes the bookmark that the finished delete request was sent for.
                    mList.remove(msg.obj);
                    mFavoriteAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    break;

                case STATUS_DEL_FAIL:
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    break;
            }

            // Runs for both outcomes so a refresh header left open by a concurrent pull-down still
            // closes.
            framePtr.refreshComplete();
            return false;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {

        // The inflated root view is kept and returned again on later calls, so the views,
        // listeners and item-click mode are set up only once.
        if (mRootView == null) {

            mRootView = inflater.inflate(R.layout.fragment_personal_module_favorite, null);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            ptrFavoriteList = (ListView) mRootView.findViewById(R.id.ptr_travel_list);
            promView = (PromView) mRootView.findViewById(R.id.prom_favourite);
            // Shows a prompt over the list until the first load result decides whether to hide it.
            showProm(true, 1001);

            //下拉刷新控件的相关配置
            initPullToRefresh();

            ptrFavoriteList.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // Reads the last visible position from the view itself rather than computing
                    // it from firstVisibleItem and visibleItemCount.
                    final int lastItem = view.getLastVisiblePosition();
                    if (mList != null) {
                        if (lastItem != mPreLastVisibleItem) {

                            // 滚动到接近底部时加载下一页
                            if ((mList.size() - 4) == lastItem) {
                                // Example: with 10 bookmarks loaded, page 2 is requested when
                                // position 6 becomes the last visible one. Storing 6 here stops
                                // further callbacks at 6 from loading page 3. With fewer than 4
                                // items, size minus 4 is negative and no next page is ever
                                // requested.
                                mPreLastVisibleItem = lastItem ;
                                page += 1;
                                loadData();
                            }
                        }
                    }
                }
            });

            // The hosting context must be a FavoriteActivity, or this cast throws. Its flag is
            // copied once and also hides the trash icons in getView.
            flag = ((FavoriteActivity) mContext).flag;
            if (flag) {

                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        LogUtils.d(TAG, "发送poi");
                        // The chosen bookmark goes out on the RxBus before the activity finishes,
                        // so a subscriber elsewhere receives it as the result of this pick screen.
                        RxBus.getDefault().post(new BookMarkEvent(mList.get(position)));
                        ((FavoriteActivity) mContext).finish();
                    }
                });

            } else {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent();
                        // Opens the detail screen through an implicit action string, passing the
                        // bookmarked object's id and Chinese title.
                        intent.setAction("common.activity.POIDetailsActivity");
                        intent.putExtra("Id", mList.get(position).object.id);
                        intent.putExtra("Title", mList.get(position).object.cn_title);
                        startActivity(intent);
                    }
                });
            }
        }

        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Fetches only while nothing is loaded, so swiping back to an already filled tab does
            // not refetch.
            if (mList.size() <= 0) {
                loadData();
            }
        }
    }

    private void initPullToRefresh() {
        // Pull tuning: resistance 1.7, and a refresh triggers once the pull reaches 1.2 times the
        // header height. With setPullToRefresh(false) the refresh starts on release rather than
        // during the pull.
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);

        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);

        framePtr.setHeaderView(new MaterialHeader(mContext));

        // 根据材料设计需求构建的 Header
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        // Registering the header as a UI handler lets it animate with pull progress and the
        // refresh state.
        framePtr.addPtrUIHandler(header);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull-down only when the list content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes onNext clear mList before adding the fresh results.
                // Resetting the scroll marker lets next-page loading trigger again from the top.
                page = 1;
                mPreLastVisibleItem = -1;
                loadData();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // Created here and unsubscribed in onDestroy.
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(compositeSubscription != null){
            compositeSubscription.unsubscribe();
        }
    }

    private void loadData() {

        // With no logged-in user, no request is made. Already loaded data stays and a failure
        // Toast is shown; otherwise the empty-state prompt appears.
        if(GlobalVariable.isLogined()){
            // Requests one page of 10 "spot" bookmarks with the user's token on a new thread. The
            // callbacks are observed on the main thread, so mList and the adapter are only touched
            // there.
            mBookMarkApis.getSimpleBookMark(page, 10, "spot", GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<BookMark>>() {
                        @Override
                        public void onCompleted() {
                            // The adapter is created on the first non-empty result and only
                            // notified afterwards. An empty result still notifies an existing
                            // adapter so that removed rows disappear.
                            framePtr.refreshComplete();
                            if(mList.size() == 0){
                                if (mFavoriteAdapter != null) {
                                    mFavoriteAdapter.notifyDataSetChanged();
                                }
                                showProm(true, 1003);
                            }else {
                                if (mFavoriteAdapter == null) {
                                    mFavoriteAdapter = new FavoriteAdapter(mContext, mList);
                                    ptrFavoriteList.setAdapter(mFavoriteAdapter);
                                } else {
                                    mFavoriteAdapter.notifyDataSetChanged();
                                }
                                showProm(false, 1004);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            framePtr.refreshComplete();
                            // Steps the page back so the next scroll trigger asks for the same
                            // page again. Example: if page 3 fails, page becomes 2 and the next
                            // trigger increments it to 3. Page 1 is never decremented.
                            if (page > 1) {
                                page--;
                            }
                            showProm(true, 1002);
                        }

                        @Override
                        public void onNext(List<BookMark> bookMarks) {
                            // Page 1 replaces the list; later pages append to it. Items whose type
                            // is not "spot" are dropped even though the request already asked for
                            // that type.
                            if(page == 1){
                                mList.clear();
                            }
                            if(bookMarks != null){
                                for(BookMark bookMark : bookMarks){
                                    if(bookMark.type.equals("spot")){
                                        mList.add(bookMark);
                                    }
                                }
                            }
                        }
                    });
        }else {
            if (mList != null && mList.size() > 0) {
                ToastUtils.ShowInShort(mContext, "获取失败");
            } else {
                showProm(true, 1002);
            }
        }
    }

    /**
     * The type code is passed to the prompt view only when showing it; hiding ignores it.
     */
    private void showProm(boolean isShow, int type) {
        if (isShow) {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {
            promView.setVisibility(View.GONE);
        }

    }


    class FavoriteAdapter extends SiluBaseAdapter<BookMark> {

        public FavoriteAdapter(Context mContext, List<BookMark> mList) {
            super(mContext, mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // With an empty list the row is not built and convertView is returned as received.
            if (mList.size() > 0) {

                final BookMark favoriteTravle = mList.get(position);
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_personal_module_favorite_info, null);
                    viewHolder = new ViewHolder();
                    viewHolder.img_thumbnail = (ImageView) convertView.findViewById(R.id.img_favorite_thumbnail);
                    viewHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_favorite_title);
                    viewHolder.txt_en_title = (TextView) convertView.findViewById(R.id.txt_favorite_en_title);
                    viewHolder.txt_loaction = (TextView) convertView.findViewById(R.id.txt_favorite_location);
                    viewHolder.img_trash = (ImageView) convertView.findViewById(R.id.img_favorite_trash);
                    // The tag holds the row position the trash click will delete. It is rewritten
                    // on reuse further down, so a recycled row deletes the bookmark it currently
                    // shows.
                    viewHolder.img_trash.setTag(position);
                    viewHolder.img_trash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = (Integer) v.getTag();
                            deleteItem(pos);
                        }
                    });
                    viewHolder.img_trash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = (Integer) v.getTag();
                            deleteItem(pos);
                        }
                    });
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                    viewHolder.img_trash.setTag(position);
                }

                // Uses the first image URL as the thumbnail; with no URLs the view keeps whatever
                // image it already has.
                if (favoriteTravle.object.image_urls != null && favoriteTravle.object.image_urls.size() > 0) {
                    viewHolder.img_thumbnail.setImageURI(Uri.parse(favoriteTravle.object.image_urls.get(0)));
                }

                viewHolder.txt_title.setText(favoriteTravle.object.cn_title);
                viewHolder.txt_en_title.setText(favoriteTravle.object.en_title);
                viewHolder.txt_loaction.setText(favoriteTravle.object.location);

                if (flag) {
                    viewHolder.img_trash.setVisibility(View.GONE);
                }

            }

            return convertView;
        }

        /**
         * The BookMark object is captured when the request is sent, so the handler removes that
         * object even if positions shift before the response. The request goes to the bookmarks
         * address with the bookmark id appended, sent with the user's token.
         */
        private void deleteItem(int pos) {
            position = pos;
            final BookMark deleted = mList.get(pos);
            OkHttpUtils.sendAsyncDeleteWithToken(ServerAddr.BOOKMARKS + "/" + mList.get(pos).id, null, GlobalVariable.getUserInfo().token,
                    new WhenAsyncFinishedCallBack() {
                        @Override
                        public void onSucced(String obj) {
                            // The callback only posts a message carrying the deleted bookmark;
                            // mHandler does the list change 20 ms later on its own thread.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(STATUS_DEL, deleted), 20);
                        }

                        @Override
                        public void onFailed(Request request, IOException e, ResponseMsg msg) {
                            mHandler.sendEmptyMessageDelayed(STATUS_DEL_FAIL, 20);
                        }
                    });
        }
    }


    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView img_thumbnail;
        public TextView txt_title;
        public TextView txt_en_title;
        public TextView txt_loaction;
        public ImageView img_trash;
    }

}
