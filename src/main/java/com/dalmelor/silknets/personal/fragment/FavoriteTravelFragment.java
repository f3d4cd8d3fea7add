/*
 * Lists the signed-in user's bookmarked travel notes in a pull-to-refresh list, fetching ten per
 * page from the bookmark API into mList, which the adapter renders directly. A pull resets to page
 * 1, and scrolling near the end asks for the next page; both go through loadData, whose subscriber
 * clears the list on page 1, keeps only "note" bookmarks, then builds or refreshes the adapter.
 * When the host FavoriteActivity's flag is set, tapping a row posts the bookmark on RxBus and
 * closes the activity; otherwise it opens the note. Deleting a row sends a DELETE request whose
 * result is posted to mHandler, which updates the list on its own thread.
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

import com.facebook.drawee.view.SimpleDraweeView;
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
import com.dalmelor.silknets.home.activity.TravelNoteActivity;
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

public class FavoriteTravelFragment extends BaseFragmentV4 {
    private static final String TAG = "FavoriteTravelFrag";
    /**
     * Message codes for mHandler: a STATUS_DEL message carries the deleted BookMark as its obj, a
     * STATUS_DEL_FAIL message carries nothing.
     */
    private static final int STATUS_DEL = 3;
    private static final int STATUS_DEL_FAIL = 4;
    private PtrFrameLayout framePtr;
    private ListView ptrFavoriteList;
    private PromView promView;
    /**
     * Backing list, passed as-is to FavoriteAdapter; it is cleared only when page 1 arrives, so
     * later pages append to it.
     */
    private List<BookMark> mList = new ArrayList<>();
    private FavoriteAdapter mFavoriteAdapter;
    /**
     * Last-visible row index that last triggered a next-page load; it starts and resets at -1 so
     * the first trigger fires, and it stops one scroll position from requesting the same page
     * again.
     */
    private int mPreLastVisibleItem = -1;
    /**
     * 1-based page sent with the next request; raised before loading more and lowered again when a
     * load past page 1 fails.
     */
    private int page = 1;
    /**
     * Copied from the host FavoriteActivity in initComp; true selects picker behavior, where rows
     * hand back a bookmark and trash icons are hidden.
     */
    private boolean flag = false;
    private BookMarkApis mBookMarkApis = new BookMarkApis();
    private CompositeSubscription compositeSubscription;
    /**
     * The row index of the last delete request.
     */
    private int position;
    /**
     * Uses the looper of the thread that builds the fragment; delete results come through here so
     * list and adapter changes happen on that thread, not in the network callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_DEL:
                    // Removes the bookmark sent with the message, so rows that moved since the
                    // request do not change which one is removed.
                    mList.remove(msg.obj);
                    mFavoriteAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    break;
                case STATUS_DEL_FAIL:
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
            }
            // Runs for both outcomes and for any other message, ending a pull-refresh animation
            // that may still be showing.
            framePtr.refreshComplete();
            return false;
        }
    });

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // The root view is kept across view recreations, so inflation and listener setup run once
        // per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_personal_module_favorite, null);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            ptrFavoriteList = (ListView) mRootView.findViewById(R.id.ptr_travel_list);
            ptrFavoriteList.setDividerHeight(0);
            promView = (PromView) mRootView.findViewById(R.id.prom_favourite);
            // Prompt 1001 stays up until the first load result replaces it.
            showProm(true, 1001);
            initPullToRefresh();
            ptrFavoriteList.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Loads the next page when the last visible row is four rows before the end:
                    // with 10 rows loaded, row index 6 becoming last visible requests page 2.
                    // onScroll fires many times while that row stays last visible, so
                    // mPreLastVisibleItem blocks a second request for the same index.
                    int lastVisibleItem = view.getLastVisiblePosition();
                    if (mList != null) {
                        if (lastVisibleItem != mPreLastVisibleItem && mList.size() - 4 == lastVisibleItem) {
                            mPreLastVisibleItem = lastVisibleItem;
                            page = page + 1;
                            loadData();
                        }
                    }
                }
            });
            // Casts mContext, so this fragment must be hosted by FavoriteActivity.
            flag = ((FavoriteActivity) mContext).flag;
            if (flag) {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picker mode: hands the tapped bookmark to RxBus listeners and closes the
                        // picking activity.
                        RxBus.getDefault().post(new BookMarkEvent(mList.get(position)));
                        ((FavoriteActivity) mContext).finish();
                    }
                });
            } else {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), TravelNoteActivity.class);
                        // Opens the note by the id of the bookmarked object.
                        intent.putExtra("Id", mList.get(position).object.id);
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
        // Loads only when the page becomes visible with nothing listed; later visits keep the
        // current list.
        if (isVisibleToUser && mList.size() <= 0) {
            loadData();
        }
    }


    private void initPullToRefresh() {
        //下拉刷新初始化
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts on release after pulling past 1.2 times the
        // header height, not while still pulling.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);
        // 头部样式
        MaterialHeader header = new MaterialHeader(mContext);
        framePtr.setHeaderView(header);
        header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        // This second header, with colors and padding, replaces the one set above and also
        // receives the pull's UI events.
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);
        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1, and resetting mPreLastVisibleItem lets the scroll
                // trigger fire again for the reloaded rows.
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
        if (GlobalVariable.isLogined()) {
            // Requests 10 bookmarks of type "note" for the current page on a new thread, with
            // results delivered on the main thread.
            mBookMarkApis.getSimpleBookMark(page, 10, "note", GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<BookMark>>() {
                        @Override
                        public void onCompleted() {
                            // Once the stream ends, an empty list shows prompt 1003; otherwise the
                            // adapter is created on the first non-empty result and only notified
                            // after that, and the prompt is hidden.
                            framePtr.refreshComplete();
                            if (mList.size()==0){
                                if (mFavoriteAdapter != null) {
                                    mFavoriteAdapter.notifyDataSetChanged();
                                }
                                showProm(true,1003);
                            }else{
                                if (mFavoriteAdapter == null) {
                                    mFavoriteAdapter = new FavoriteAdapter(mContext, mList);
                                    ptrFavoriteList.setAdapter(mFavoriteAdapter);
                                } else {
                                    mFavoriteAdapter.notifyDataSetChanged();
                                }
                                showProm(false,1004);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            framePtr.refreshComplete();
                            // Undoes the scroll trigger's page increment so the failed page is
                            // requested again later; page 1 stays 1.
                            if (page > 1) {
                                page--;
                            }
                            showProm(true, 1002);
                        }

                        @Override
                        public void onNext(List<BookMark> bookMarks) {
                            // Page 1 replaces the list, and any later page appends to it.
                            if(page == 1){
                                mList.clear();
                            }
                            if (bookMarks != null) {
                                for (BookMark bookMark : bookMarks) {
                                    // Keeps only items whose type is "note", even though the
                                    // request already asks for that type.
                                    if (bookMark.type.equals("note")) {
                                        mList.add(bookMark);
                                    }
                                }

                            }
                        }
                    });
        } else {
            // Without a login nothing is requested: an existing list stays and a short toast
            // appears, while an empty one shows prompt 1002.
            if (mList != null && mList.size() > 0) {
                ToastUtils.ShowInShort(mContext, "获取失败");
            } else {
                showProm(true, 1002);
            }
        }
    }

    /**
     * Holds a row's four views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public SimpleDraweeView img_thumbnail;
        public TextView txt_title;
        public TextView txt_en_title;
        public ImageView img_trash;
    }

    /**
     * 显示或隐藏提示视图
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // With an empty list no row is bound, and convertView is returned as it was passed.
            if (mList.size() > 0) {
                BookMark favoriteTravle = mList.get(position);
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_personal_module_favorite_travel, null);
                    viewHolder = new ViewHolder();
                    viewHolder.img_thumbnail = (SimpleDraweeView) convertView.findViewById(R.id.img_favorite_travel_thumbnail);
                    viewHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_favorite_travel_name);
                    viewHolder.txt_en_title = (TextView) convertView.findViewById(R.id.txt_favorite_travel_info);
                    viewHolder.img_trash = (ImageView) convertView.findViewById(R.id.img_favorite_travel_trash);
                    // The row's current position is stored on the trash icon and rewritten
                    // whenever the row is recycled, so the single listener set here deletes
                    // whichever row the icon shows now.
                    viewHolder.img_trash.setTag(position);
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

                // The thumbnail uses the first image URL; without URLs, a recycled row keeps its
                // previous image.
                if (favoriteTravle.object.image_urls != null && favoriteTravle.object.image_urls.size() > 0) {
                    viewHolder.img_thumbnail.setImageURI(Uri.parse(favoriteTravle.object.image_urls.get(0)));
                }
                viewHolder.txt_title.setText(favoriteTravle.object.cn_title);
                LogUtils.i(TAG, favoriteTravle.object.location + "");
                // The second line reads nation, a slash, the image count and 图; 12 images gives
                // "/12图" after the nation.
                viewHolder.txt_en_title.setText(favoriteTravle.object.nation + "/" + favoriteTravle.object.image_count + "图");
                // The icon is only ever hidden here, which holds because flag is set once per
                // fragment.
                if (flag) {
                    viewHolder.img_trash.setVisibility(View.GONE);
                }

            }
            return convertView;
        }

        public FavoriteAdapter(Context context, List<BookMark> mList) {
            super(context, mList);
        }

        private void deleteItem(int pos) {
            position = pos;
            final BookMark item = mList.get(pos);
            // Deletes by the bookmark's server id appended to the bookmarks endpoint, sending the
            // logged-in user's token.
            OkHttpUtils.sendAsyncDeleteWithToken(ServerAddr.BOOKMARKS + "/" + mList.get(pos).id, null, GlobalVariable.getUserInfo().token,
                    new WhenAsyncFinishedCallBack() {
                        @Override
                        public void onSucced(String obj) {
                            // Both outcomes are posted to mHandler with a 20 ms delay; success
                            // passes the captured item so the handler removes that exact bookmark.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(STATUS_DEL, item), 20);
                        }

                        @Override
                        public void onFailed(Request request, IOException e, ResponseMsg msg) {
                            mHandler.sendEmptyMessageDelayed(STATUS_DEL_FAIL, 20);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before initData has created the subscription set.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
