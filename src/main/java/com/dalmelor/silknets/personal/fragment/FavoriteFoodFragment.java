/*
 * Shows the logged-in user's food bookmarks in a pull-to-refresh list, fetched ten per page from
 * BookMarkApis into the shared list mList. The first load runs when the fragment becomes visible
 * with an empty list. A pull-down resets to page 1, and scrolling near the end of the list
 * requests the next page. Each load's outcome either fills FavoriteAdapter or shows a PromView
 * prompt. Row taps depend on the host FavoriteActivity's flag: they either post the bookmark on
 * RxBus and close the host, or open a details screen. The trash icon sends a DELETE request whose
 * result reaches mHandler, which removes the row.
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
 * 美食收藏
 */
public class FavoriteFoodFragment extends BaseFragmentV4 {

    private static final String TAG = "FavoriteFoodFrag";
    private PtrFrameLayout framePtr;
    private ListView ptrFavoriteList;

    private PromView promView;

    private FavoriteAdapter mFavoriteAdapter;

    /**
     * Backing list for the rows; loadData fills it, and the adapter is constructed with this same
     * list object, so notifyDataSetChanged is enough to redraw after changes.
     */
    private List<BookMark> mList = new ArrayList<>();

    /**
     * Last-visible position that last triggered a page load; -1 means none yet, and it keeps
     * repeated onScroll calls at one position from requesting more pages.
     */
    private int mPreLastVisibleItem = -1;

    /**
     * One-based page index sent to the API: incremented by scrolling, reset to 1 by
     * pull-to-refresh, and stepped back on a failed load.
     */
    private int page = 1;
    private static final int STATUS_DEL = 3;
    private static final int STATUS_DEL_FAIL = 4;
    /**
     * Set by deleteItem to the index of the row whose trash icon was tapped.
     */
    private int position;

    private BookMarkApis mBookMarkApis = new BookMarkApis();

    /**
     * Copied from FavoriteActivity in initComp; when true the list is in picking mode, where a tap
     * returns the bookmark and trash icons are hidden.
     */
    private boolean flag = false;

    /**
     * Receives deleteItem's outcomes from the network callbacks, so list and toast changes happen
     * in this Handler's callback rather than in the network callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_DEL:
                    // Removes the bookmark sent with the message, so each reply removes its own
                    // row, and nothing if the list was reloaded meanwhile.
                    mList.remove(msg.obj);
                    mFavoriteAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    break;
                case STATUS_DEL_FAIL:
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message, whatever its what value, so the refresh header is closed
            // after either outcome.
            framePtr.refreshComplete();
            return false;
        }
    });
    /**
     * Created in initData and unsubscribed in onDestroy.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        // The view tree is built only once; later calls return the cached mRootView with its
        // listeners already attached.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_personal_module_favorite, null);
            framePtr = (PtrFrameLayout) mRootView.findViewById(R.id.frame_ptr);
            ptrFavoriteList = (ListView) mRootView.findViewById(R.id.ptr_travel_list);
            promView = (PromView) mRootView.findViewById(R.id.prom_favourite);

            // The list starts hidden behind prompt 1001 until the first load finishes.
            showProm(true, 1001);

            initPullToRefresh();
            ptrFavoriteList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    if (mList == null) {
                        return;
                    }
                    // Only the exact index four before the end triggers a load. Example: with 10
                    // rows, reaching last-visible index 6 sets page to 2 and loads it, and staying
                    // at 6 does not load again.
                    if (lastVisiblePosition != mPreLastVisibleItem
                            && mList.size() - 4 == lastVisiblePosition) {
                        mPreLastVisibleItem = lastVisiblePosition;
                        page = page + 1;
                        loadData();
                    }
                }
            });
            // The cast requires the host activity to be a FavoriteActivity; the flag it reads
            // decides which tap listener is installed.
            flag = ((FavoriteActivity) mContext).flag;
            if (flag) {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Hands the tapped bookmark to RxBus subscribers, then closes the host so
                        // the picker returns.
                        RxBus.getDefault().post(new BookMarkEvent(mList.get(position)));
                        ((FavoriteActivity) mContext).finish();
                    }
                });
            } else {
                ptrFavoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        // Opens the details screen by an implicit action string, passing the
                        // bookmarked object's id and Chinese title as extras.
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
        // Loads whenever the fragment becomes visible with no rows, so an empty or failed list is
        // retried on each return to this tab.
        if (isVisibleToUser && mList.size() <= 0) {
            loadData();
        }
    }

    private void initPullToRefresh() {
        framePtr.setResistance(1.7f);
        framePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        framePtr.setDurationToClose(200);
        framePtr.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release past the threshold rather than
        // while still pulling.
        framePtr.setPullToRefresh(false);
        framePtr.setKeepHeaderWhenRefresh(true);
        framePtr.setPinContent(true);

        // 使用自定义header
        framePtr.setHeaderView(new MaterialHeader(mContext));
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPtrFrameLayout(framePtr);

        // The header's spinner colours come from a resource array, and its 15dp vertical padding
        // is converted to pixels for the device density.
        int[] colors = getResources().getIntArray(R.array.material_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15));
        framePtr.setHeaderView(header);
        // Registering the header as a UI handler lets it animate with the pull progress.
        framePtr.addPtrUIHandler(header);

        framePtr.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both paging values are reset so the reload replaces the list and the scroll
                // trigger can fire again for page 2.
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

    /**
     * 获得收藏的美食
     */
    private void loadData() {
        if (GlobalVariable.isLogined()) {
            // Requests ten "food" bookmarks for the current page with the user's token; the
            // request runs on a new thread, and results arrive on the main thread.
            mBookMarkApis.getSimpleBookMark(page, 10, "food", GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<BookMark>>() {
                        @Override
                        public void onCompleted() {
                            framePtr.refreshComplete();
                            // An empty result shows prompt 1003; the adapter is only created once
                            // there is at least one row, and later loads just notify it.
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
                            // On error the refresh header is closed, and the error prompt covers the
                            // list even if rows are already loaded.
                            framePtr.refreshComplete();
                            // A failed page is rolled back, so page 3 failing leaves page at 2 and
                            // the next trigger asks for 3 again; page 1 stays 1.
                            if (page > 1) {
                                page--;
                            }
                            showProm(true, 1002);
                        }

                        @Override
                        public void onNext(List<BookMark> bookMarks) {
                            // Page 1 replaces the list, and later pages append. Only items whose
                            // type is "food" are kept, and a null result adds nothing.
                            if (page == 1) {
                                mList.clear();
                            }
                            if (bookMarks != null) {
                                for (BookMark bookMark : bookMarks) {
                                    if (bookMark.type.equals("food")) {
                                        mList.add(bookMark);
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Without a login no request is made: loaded rows stay with a toast, otherwise the
            // error prompt is shown.
            if (mList != null && mList.size() > 0) {
                ToastUtils.ShowInShort(mContext, "获取失败");
            } else {
                showProm(true, 1002);
            }
        }
    }

    /**
     * 显示和隐藏 错误提升界面
     *
     * @param isShow 是否显示
     * @param type   错误提示类型
     */
    private void showProm(boolean isShow, int type) {
        // Showing sets the prompt's content by type; hiding uses GONE so the list takes the space.
        if (isShow) {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {
            promView.setVisibility(View.GONE);
        }
    }


    /**
     * Caches one row's child views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public SimpleDraweeView img_thumbnail;
        public TextView txt_title;
        public TextView txt_en_title;
        public TextView txt_loaction;
        public ImageView img_trash;
    }

    class FavoriteAdapter extends SiluBaseAdapter<BookMark> {

        public FavoriteAdapter(Context context, List<BookMark> mList) {
            super(context, mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each row shows the bookmarked object's first image URL, if any, plus its Chinese
            // title, English title and location.
            if (mList.size() > 0) {
                final BookMark favoriteTravle = mList.get(position);
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_personal_module_favorite_info, null);
                    viewHolder = new ViewHolder();
                    viewHolder.img_thumbnail = (SimpleDraweeView) convertView.findViewById(R.id.img_favorite_thumbnail);
                    viewHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_favorite_title);
                    viewHolder.txt_en_title = (TextView) convertView.findViewById(R.id.txt_favorite_en_title);
                    viewHolder.txt_loaction = (TextView) convertView.findViewById(R.id.txt_favorite_location);
                    viewHolder.img_trash = (ImageView) convertView.findViewById(R.id.img_favorite_trash);
                    // The trash icon's tag holds the row index; it is rewritten when a row is
                    // recycled, so a click deletes the row currently shown.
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
                if (favoriteTravle.object.image_urls != null && favoriteTravle.object.image_urls.size() > 0) {
                    viewHolder.img_thumbnail.setImageURI(Uri.parse(favoriteTravle.object.image_urls.get(0)));
                }
                viewHolder.txt_title.setText(favoriteTravle.object.cn_title);
                viewHolder.txt_en_title.setText(favoriteTravle.object.en_title);
                viewHolder.txt_loaction.setText(favoriteTravle.object.location);

                // In picking mode the trash icon is hidden so items cannot be deleted.
                if (flag) {
                    viewHolder.img_trash.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        private void deleteItem(int pos) {
            FavoriteFoodFragment.this.position = pos;
            // The bookmark object is captured before the request, so the success message removes
            // that object even if indices shift meanwhile.
            final BookMark item = mList.get(pos);
            // Sends a DELETE for the bookmark's id under the bookmarks address, authorised with
            // the user's token.
            OkHttpUtils.sendAsyncDeleteWithToken(ServerAddr.BOOKMARKS + "/" + mList.get(pos).id, null,
                    GlobalVariable.getUserInfo().token, new WhenAsyncFinishedCallBack() {
                        @Override
                        public void onSucced(String obj) {
                            // Success passes the deleted item with a 20 ms delay; failure sends
                            // only the failure code, so the list is left unchanged.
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
        // Guarded because initData may not have created the subscription.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
