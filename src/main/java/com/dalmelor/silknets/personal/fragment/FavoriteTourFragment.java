/*
 * Shows the logged-in user's bookmarks of type "entertaining" in a pull-to-refresh list, fetched
 * in pages of 10. A load runs when the fragment becomes visible with an empty list, on pull-down,
 * and when scrolling nears the end. Results arrive through RxJava on the main thread: onNext fills
 * the shared mList (clearing it on page 1), and onCompleted creates or refreshes the adapter and
 * shows or hides the PromView. The host FavoriteActivity's flag picks the mode: in pick mode a tap
 * posts the bookmark on RxBus and closes the host; otherwise it opens a detail screen and the
 * trash icon sends a DELETE whose outcome mHandler applies.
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
 * 收藏中的景点
 *
 */
public class FavoriteTourFragment extends BaseFragmentV4 {

    private static final String TAG = "FavoriteTourFragment";
    /**
     * The single list shared by the loader, the click listeners and the adapter, which reads it
     * directly in getView, so every change must be followed by notifyDataSetChanged.
     */
    private List<BookMark> mList = new ArrayList<>();
    private PtrFrameLayout framePtr;
    private ListView ptrFavoriteList;
    private PromView promView;
    /**
     * Last-visible index that already triggered a page load; -1 means none yet, and a refresh
     * resets it so thresholds can fire again.
     */
    private int mPreLastVisibleItem = -1;
    private FavoriteAdapter mFavoriteAdapter;
    /**
     * 1-based page sent to the server; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;
    /**
     * Copied from the host activity in initComp; true means pick mode, where a tap posts the
     * bookmark and trash icons are hidden.
     */
    private boolean flag = false;
    private BookMarkApis mBookMarkApis = new BookMarkApis();
    /**
     * Created in initData and unsubscribed in onDestroy.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Row index of the most recent delete request, set by deleteItem.
     */
    private int position;
    /**
     * Message codes posted by deleteItem's network callbacks to mHandler.
     */
    private static final int STATUS_DEL = 3;
    private static final int STATUS_DEL_FAIL = 4;
    /**
     * Built without an explicit Looper, so it binds to the thread that creates the fragment; the
     * delete callbacks reach the views only through its messages.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_DEL:
                    // Removes the bookmark carried by the message, so each reply removes its own row.
                    mList.remove(msg.obj);
                    mFavoriteAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    break;
                case STATUS_DEL_FAIL:
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after every message code, including unknown ones, so the refresh header is
            // always closed; returning false lets the Handler's own handleMessage run as well.
            framePtr.refreshComplete();
            return false;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // Views and listeners are built only on the first call; later calls return the cached root
        // with its state intact.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_personal_module_favorite, null);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            ptrFavoriteList = (ListView) mRootView.findViewById(R.id.ptr_travel_list);
            promView = (PromView) mRootView.findViewById(R.id.prom_favourite);
            // Keeps prompt type 1001 visible until the first load replaces it with 1002, 1003 or
            // 1004.
            showProm(true, 1001);
            initPullToRefresh();
            ptrFavoriteList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    if (null != mList && lastVisiblePosition != mPreLastVisibleItem) {
                        // Example: with 20 rows, 20 - 4 = 16, so a page load starts when the last
                        // visible index equals 16; recording 16 in mPreLastVisibleItem stops the
                        // repeated onScroll calls from requesting again while it stays there.
                        if ((mList.size() - 4) == lastVisiblePosition) {
                            mPreLastVisibleItem = lastVisiblePosition;
                            page++;
                            loadData();
                        }
                    }
                }

            });

            // Requires the host to be a FavoriteActivity, otherwise the cast throws
            // ClassCastException.
            flag = ((FavoriteActivity) mContext).flag;
            if (flag) {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        LogUtils.d(TAG, "发送tour");
                        // Hands the chosen bookmark to whichever RxBus subscriber waits for
                        // BookMarkEvent, then closes the picker activity.
                        RxBus.getDefault().post(new BookMarkEvent(mList.get(position)));
                        ((FavoriteActivity) mContext).finish();
                    }
                });
            } else {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        // Implicit intent resolved by action string; the receiver gets the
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
            // Loads only on becoming visible with an empty list, so an empty server result is
            // queried again on each later showing.
            if (mList.size() <= 0) {
                loadData();
            }
        }
    }

    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        framePtr.setHeaderView(new MaterialHeader(mContext));

        // Builds the header that stays installed: colours from material_colors, 15dp vertical
        // padding, and registration as a UI handler so it animates with the pull.
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        final int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);
        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes onNext clear the list, and clearing the threshold
                // lets scroll paging start over.
                page = 1;
                mPreLastVisibleItem = -1;
                loadData();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void restoreData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }

    private void loadData() {
        // Requests need the logged-in user's token; without login nothing is requested.
        if (GlobalVariable.isLogined()) {
            // Asks for page `page` with 10 items of type "entertaining"; the network work runs on
            // a new thread and the callbacks on the main thread.
            mBookMarkApis.getSimpleBookMark(page, 10, "entertaining", GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<BookMark>>() {
                        @Override
                        public void onCompleted() {
                            framePtr.refreshComplete();
                            // An empty result shows prompt 1003 and refreshes any existing adapter
                            // so the cleared rows disappear.
                            if (mList.size() == 0) {
                                if (null != mFavoriteAdapter) {
                                    mFavoriteAdapter.notifyDataSetChanged();
                                }
                                showProm(true, 1003);
                            } else {
                                // The adapter is created only when the first non-empty result
                                // arrives, so it can still be null here.
                                if (null == mFavoriteAdapter) {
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
                            // Rolls the page back, e.g. a failed page 3 returns to 2;
                            // mPreLastVisibleItem keeps its value, so that threshold does not fire
                            // again until a refresh resets it.
                            if (page > 1) {
                                page--;
                            }
                            showProm(true, 1002);
                        }

                        @Override
                        public void onNext(List<BookMark> bookMarks) {
                            // Clearing happens inside onNext, so on a refresh the old rows stay
                            // visible until the new page arrives.
                            if (page == 1) {
                                mList.clear();
                            }
                            if (bookMarks != null) {
                                for (BookMark bookMark : bookMarks) {
                                    // Filters client-side as well, keeping only bookmarks whose
                                    // type is "entertaining".
                                    if (bookMark.type.equals("entertaining")) {
                                        mList.add(bookMark);
                                    }
                                }
                            }
                        }
                    });
        } else {
            // When not logged in, rows already shown stay and only a toast appears; an empty list
            // shows prompt 1002 instead.
            if (null != mList && mList.size() > 0) {
                ToastUtils.ShowInShort(mContext, "获取失败");
            } else {
                showProm(true, 1002);
            }
        }
    }

    /**
     * Hides the prompt view entirely when isShow is false; the type is used only when showing.
     */
    private void showProm(boolean isShow, int type) {
        if (isShow) {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {
            promView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads rows from the outer mList, the same list passed to the base class.
     */
    class FavoriteAdapter extends SiluBaseAdapter<BookMark> {

        public FavoriteAdapter(Context context, List<BookMark> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are bound only while the list has entries.
            if (mList.size() > 0) {
                BookMark favoriteTravle = mList.get(position);
                ViewHolder viewHolder;
                if (null == convertView) {
                    convertView = View.inflate(mContext, R.layout.item_personal_module_favorite_info, null);
                    viewHolder = new ViewHolder();
                    viewHolder.img_thumbnail = (ImageView) convertView.findViewById(R.id.img_favorite_thumbnail);
                    viewHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_favorite_title);
                    viewHolder.txt_en_title = (TextView) convertView.findViewById(R.id.txt_favorite_en_title);
                    viewHolder.txt_loaction = (TextView) convertView.findViewById(R.id.txt_favorite_location);
                    viewHolder.img_trash = (ImageView) convertView.findViewById(R.id.img_favorite_trash);
                    viewHolder.img_trash.setTag(position);
                    viewHolder.img_trash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = (int) v.getTag();
                            deleteItem(pos);
                        }
                    });

                    viewHolder.img_trash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = (int) v.getTag();
                            deleteItem(pos);
                        }
                    });
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                    viewHolder.img_trash.setTag(position);
                }

                // Uses the first image URL when one exists; otherwise the thumbnail is left as it
                // was.
                if (null != favoriteTravle.object.image_urls && favoriteTravle.object.image_urls.size() > 0) {
                    viewHolder.img_thumbnail.setImageURI(Uri.parse(favoriteTravle.object.image_urls.get(0)));
                }

                viewHolder.txt_title.setText(favoriteTravle.object.cn_title);
                viewHolder.txt_en_title.setText(favoriteTravle.object.en_title);
                viewHolder.txt_loaction.setText(favoriteTravle.object.location);

                // Pick mode hides the delete button on every bound row.
                if (flag) {
                    viewHolder.img_trash.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * Stores pos in the shared field before the async DELETE. The server call uses the
         * bookmark's own id, and the local removal uses the bookmark passed with the message.
         */
        private void deleteItem(int pos) {
            position = pos;
            // Capturing the BookMark object lets the success message remove that exact entry even
            // if positions have shifted by then.
            final BookMark bookMark = mList.get(pos);
            // Sends DELETE to BOOKMARKS/<bookmark id> with the user's token; the result returns
            // through the callback below.
            OkHttpUtils.sendAsyncDeleteWithToken(ServerAddr.BOOKMARKS + "/" + mList.get(pos).id, null, GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                @Override
                public void onSucced(String obj) {
                    // Posts through mHandler, delayed by 20 ms, so the list and adapter change on
                    // the handler's thread rather than in the network callback.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(STATUS_DEL, bookMark), 20);
                }

                @Override
                public void onFailed(Request request, IOException e, ResponseMsg msg) {
                    mHandler.sendEmptyMessageDelayed(STATUS_DEL_FAIL, 20);
                }
            });
        }

    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView img_thumbnail;
        public TextView txt_title;
        public TextView txt_en_title;
        public TextView txt_loaction;
        public ImageView img_trash;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers destruction before initData has created the subscription holder.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
