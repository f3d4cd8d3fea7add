/*
 * Shows the logged-in user's bookmarks of type "shop" in a pull-to-refresh list, fetched ten per
 * page. A load starts when the fragment first becomes visible with an empty list, when the user
 * pulls to refresh (back to page 1), or when scrolling nears the end (next page). loadData's Rx
 * subscriber fills the shared mList in onNext, then builds or refreshes the adapter and toggles
 * the prompt view in onCompleted. Row clicks either post a BookMarkEvent and close the host
 * activity or open a details screen, depending on the host's flag. The trash icon sends a DELETE
 * request whose outcome is routed through mHandler, which removes the row.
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

public class FavoriteShoppingFragment extends BaseFragmentV4 {

    private static final String TAG = "FavoriteShoppingFrag";
    /**
     * Shared by the loader, the adapter's getView, the click listeners and the delete handler; the
     * adapter is handed this list, but getView reads the fragment's field directly.
     */
    private List<BookMark> mList = new ArrayList<BookMark>();
    /**
     * Message codes handled by mHandler; delete callbacks post them.
     */
    private static final int STATUS_DEL = 3;
    private static final int STATUS_DEL_FAIL = 4;
    private FavoriteAdapter mFavoriteAdapter;
    private PromView promView;
    /**
     * Last visible position at which a next-page load fired, so repeated onScroll calls at that
     * same position do not request the page again; -1 means none yet.
     */
    private int mPreLastVisibleItem = -1;
    /**
     * One-based page number; page 1 replaces mList, higher pages append to it.
     */
    private int page = 1;
    private PtrFrameLayout framePtr;
    private ListView ptrFavoriteList;
    private int position;
    /**
     * Copied from the host activity in initComp; when true, a row click returns the bookmark
     * instead of opening details, and trash icons are hidden.
     */
    private boolean flag = false;
    private CompositeSubscription compositeSubscription;
    private BookMarkApis mBookMarkApis = new BookMarkApis();

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // Views and listeners are set up only once; if the view is requested again, the cached
        // root is returned as is.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_personal_module_favorite, null);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            ptrFavoriteList = (ListView) mRootView.findViewById(R.id.ptr_travel_list);
            promView = (PromView) mRootView.findViewById(R.id.prom_favourite);
            showProm(true, 1001);
            initPullToRefresh();

            //监听上拉加载更多
            ptrFavoriteList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    // Example: with 20 items the next page loads when the last visible position
                    // reaches 16; the marker then holds 16, so further scroll events at 16 do
                    // nothing. After 10 more items arrive, the trigger moves to 26.
                    if (mList != null && lastVisiblePosition != mPreLastVisibleItem) {
                        //距离末尾还剩4项时加载下一页
                        if (mList.size() - 4 == lastVisiblePosition) {
                            mPreLastVisibleItem = lastVisiblePosition;
                            page ++;
                            loadData();
                        }
                    }
                }
            });

            // The host must be a FavoriteActivity, or this cast throws ClassCastException.
            flag = ((FavoriteActivity) mContext).flag;
            if (flag) {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The click position is used directly as the index into mList.
                        RxBus.getDefault().post(new BookMarkEvent(mList.get(position)));
                        ((FavoriteActivity) mContext).finish();
                    }
                });
            } else {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Implicit intent: the target is whichever activity declares this action
                        // string.
                        Intent intent = new Intent();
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
        // Loads only when the list is still empty, so returning to this page with data already
        // shown does not refetch.
        if (isVisibleToUser && mList.size() <= 0) {
            loadData();
        }
    }

    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // Refresh fires when the user releases the pull, not as soon as the threshold is passed.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);

        framePtr.setHeaderView(new MaterialHeader(mContext));
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        framePtr.addPtrUIHandler(header);

        framePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can only start when the list content can be pulled down, i.e. it is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the scroll marker lets the next page load fire again at the same
                // position after the list is reloaded from page 1.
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
    public void onClick(View v) {}

    private void loadData() {
        // The request needs the logged-in user's token; without login nothing is fetched.
        if (GlobalVariable.isLogined()) {
            // The network call runs on a new thread and results are delivered on the main thread,
            // so mList and the views are only changed on the UI thread.
            mBookMarkApis.getSimpleBookMark(page,
                    10, "shop", GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<BookMark>>() {
                        @Override
                        public void onCompleted() {
                            // Both the empty and non-empty results end here.
                            framePtr.refreshComplete();
                            // An empty result still notifies an existing adapter so rows cleared
                            // in onNext disappear before the prompt is shown; a non-empty result
                            // creates the adapter on first data and refreshes it afterwards.
                            if (mList.size() == 0) {
                                if (mFavoriteAdapter != null) {
                                    mFavoriteAdapter.notifyDataSetChanged();
                                }
                                showProm(true, 1003);
                            } else {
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
                            // Rolls back the page increment made by the scroll listener so a later
                            // load asks for the same page; page 1 stays 1.
                            if (page > 1) {
                                page--;
                            }
                            showProm(true, 1002);
                        }

                        @Override
                        public void onNext(List<BookMark> bookMarks) {
                            // Clearing only for page 1 makes a refresh replace the list while
                            // later pages append. Each item is checked again and added only if its
                            // type is "shop".
                            if (page == 1) {
                                mList.clear();
                            }
                            if (bookMarks != null) {
                                for (BookMark bookMark : bookMarks) {
                                    if (bookMark.type.equals("shop")) {
                                        mList.add(bookMark);
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Not logged in: rows already shown are kept and a short toast appears; with nothing
            // shown, the prompt view appears instead.
            if (mList != null && mList.size() > 0) {
                ToastUtils.ShowInShort(mContext, "获取失败");
            } else {
                showProm(true, 1002);
            }
        }
    }


    /**
     * Shows the prompt view with the given state code, or hides it when isShow is false.
     */
    private void showProm(boolean isShow, int type) {
        if (isShow) {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {
            promView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a subscription that was never created.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * Holds a row's views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView img_thumbnail;
        public TextView txt_title;
        public TextView txt_en_title;
        public TextView txt_loaction;
        public ImageView img_trash;
    }


    /**
     * Delete results are posted here with a 20 ms delay, so the list and adapter change on this
     * Handler's thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case STATUS_DEL:
                    // Removes the bookmark sent with the message, so each reply removes its own row.
                    mList.remove(msg.obj);
                    // The adapter exists here, since a delete can only start from one of its rows.
                    mFavoriteAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    break;
                case STATUS_DEL_FAIL:
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after both outcomes to end any refresh animation; returning false leaves the
            // message unconsumed.
            framePtr.refreshComplete();
            return false;
        }
    });


    /**
     * Renders each bookmark's thumbnail, titles and location, and issues delete requests from the
     * trash icon.
     */
    class FavoriteAdapter extends SiluBaseAdapter<BookMark> {

        public FavoriteAdapter(Context context, List<BookMark> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // With an empty list the incoming convertView is returned unchanged.
            if (mList.size() > 0) {
                BookMark favoriteTravle = mList.get(position);
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_personal_module_favorite_info, null);
                    viewHolder = new ViewHolder();
                    viewHolder.img_thumbnail = (ImageView) convertView.findViewById(R.id.img_favorite_thumbnail);
                    viewHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_favorite_title);
                    viewHolder.txt_en_title = (TextView) convertView.findViewById(R.id.txt_favorite_en_title);
                    viewHolder.txt_loaction = (TextView) convertView.findViewById(R.id.txt_favorite_location);
                    viewHolder.img_trash = (ImageView) convertView.findViewById(R.id.img_favorite_trash);

                    // The trash icon's tag holds the row position; the tag is updated on reuse
                    // below so a recycled row deletes the item it currently shows.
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

                // Only the first image URL is shown as the thumbnail.
                if (favoriteTravle.object.image_urls != null && favoriteTravle.object.image_urls.size() > 0) {
                    viewHolder.img_thumbnail.setImageURI(Uri.parse(favoriteTravle.object.image_urls.get(0)));
                }
                viewHolder.txt_title.setText(favoriteTravle.object.cn_title);
                viewHolder.txt_en_title.setText(favoriteTravle.object.en_title);
                viewHolder.txt_loaction.setText(favoriteTravle.object.location);

                // The flag is fixed for the fragment, so in pick mode every row's trash icon is
                // hidden.
                if (flag) {
                    viewHolder.img_trash.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * Captures the BookMark object before the request so the handler removes that exact
         * object, not whatever sits at pos when the reply arrives. The URL is BOOKMARKS plus "/"
         * plus the bookmark's id, sent with the user's token.
         */
        private void deleteItem(int pos) {
            position = pos;
            final BookMark item = mList.get(pos);
            OkHttpUtils.sendAsyncDeleteWithToken(ServerAddr.BOOKMARKS + "/" + mList.get(pos).id, null,
                    GlobalVariable.getUserInfo().token,
                    new WhenAsyncFinishedCallBack() {
                        @Override
                        public void onSucced(String body) {
                            // The bookmark travels as msg.obj for the STATUS_DEL branch to remove.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(STATUS_DEL, item), 20);
                        }

                        @Override
                        public void onFailed(Request request, IOException e, ResponseMsg msg) {
                            mHandler.sendEmptyMessageDelayed(STATUS_DEL_FAIL, 20);
                        }
                    }
            );
        }
    }

}
