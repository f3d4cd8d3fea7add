/*
 * Shows the logged-in user's playback videos in a paged list with pull-to-refresh, load-more and
 * an empty view, and lets each row be opened, deleted or switched between public and private.
 * initialize builds the adapter over the livevideo list and requests the first page. The refresh
 * listener sets pageIndex and calls getDataByPageNum, whose callback passes successful pages to
 * loadData. The adapter reports row actions through callBackAct, which opens the privacy dialog,
 * the delete dialog or the player. The privacy dialog is built once from the view inflated in
 * initialize, and it carries the chosen row position from opening to click.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obbero.tools.ClickUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.activitys.PlayBackActivity;
import com.dalmelor.silknets.jlkf.mine.adapters.MinePlaybackVideosAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.MinePlaybackVideoBean;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.jlkf.travel.controller.TravelController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackFragment extends BaseFragment implements CallBackListener {

    private static final int RESPON_CODE_FAILED = 600;
    /**
     * Only a parsed reply with this code reaches loadData; any other code leaves the rows
     * unchanged, though the refresh animation is still finished.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;
    /**
     * One-based page number shared by refresh, load-more, the empty-view click and the load
     * callbacks, which read it when the reply arrives to choose between replacing and appending
     * rows.
     */
    private int pageIndex = 1;
    /**
     * Rows handed to the adapter; a page-1 reply replaces this reference with the parsed list and
     * gives the new list to the adapter, so row positions reported by the adapter index into it.
     */
    private List<MinePlaybackVideoBean.DataEntity.ParamsEntity.LivevideoEntity> livevideo;
    @Bind(R.id.minevedioRcView)
    RecyclerView minevedioRcView;
        @Bind(R.id.refreshView)
        TwinklingRefreshLayout refreshView;
        @Bind(R.id.emptyView_iv)
        ImageView emptyViewIv;
        @Bind(R.id.empty_tv)
        TextView emptyTv;
        @Bind(R.id.empty_view_ll)
        LinearLayout emptyViewLl;

    private MinePlaybackVideosAdapter mineVideosAdapter;
    private Dialog mDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; binding has to run before initialize and bindEvent because
        // both use the bound view fields.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_playback,null);
        ButterKnife.bind(this,root);
        initialize();
        bindEvent();
        return root;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initialize() {
        super.initialize();
        livevideo = new ArrayList<>();
        minevedioRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineVideosAdapter = new MinePlaybackVideosAdapter(getActivity());
        mineVideosAdapter.setmListener(this);
        mineVideosAdapter.setmDataList(livevideo);
        minevedioRcView.setAdapter(mineVideosAdapter);
        // pageIndex is still 1 here, so this is the first-page request.
        getDataByPageNum(); //获取数据

        //视频隐私
        view = View.inflate(getActivity(), R.layout.dialog_vedios, null);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView open = (TextView) view.findViewById(R.id.open);
        TextView lookOnly = (TextView) view.findViewById(R.id.lookOnly);

        cancle.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                mDialog.cancel();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "公开", Toast.LENGTH_SHORT).show();
                // takePhotoDialog stores the row position in the dialog's volume control stream
                // value, so this reads back the row that opened the dialog.
                int pos = mDialog.getVolumeControlStream();
                String isPublic = "1";
                // The request goes first, so it keeps the row's old visibility for a failure; the
                // local row is then updated and the list redrawn.
                modiVideoPublish(pos, isPublic);
                livevideo.get(pos).setIsPublic(1);
                mineVideosAdapter.notifyDataSetChanged();
                mDialog.cancel();
            }
        });
        lookOnly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "仅自己可见", Toast.LENGTH_SHORT).show();
                // Same steps as the public button, with the value "0" sent and the local flag set
                // to 0.
                int pos = mDialog.getVolumeControlStream();
                String isPublic = "0";
                modiVideoPublish(pos, isPublic);
                livevideo.get(pos).setIsPublic(0);
                mineVideosAdapter.notifyDataSetChanged();
                mDialog.cancel();
            }
        });
    }

    /**
     * 分页获取数据
     */
    private void getDataByPageNum() {
        // Both a login and a non-null token are required; otherwise only a login toast is shown,
        // and the refresh view is not told to finish.
        if (GlobalVariable.isLogined() && GlobalVariable.getUserInfo().getToken()!=null) {
            TravelController.getInstance().getPlaybackList(AppState.getInstance().getUserId(), pageIndex, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    // A null field means onDestroyView has released the views, so the reply is
                    // dropped.
                    if (refreshView == null) {
                        return;
                    }
                    try {
                        String msg = new JSONObject(data).getString("message");
                        // On page 1, this fixed message replaces the refresh layout with the empty
                        // view and the reply is not parsed as a page.
                        if (pageIndex ==1 && msg.equals("未找主播信息")) {
                            emptyViewIv.setImageResource(R.drawable.no_videos);
                            emptyTv.setText("暂无视频");
                            emptyViewLl.setVisibility(View.VISIBLE);
                            refreshView.setVisibility(View.GONE);
                        } else {
                            // A null bean or a code other than 200 leaves the list untouched.
                            MinePlaybackVideoBean minePlaybackVideoBean = GsonUtils.GsonToBean(data, MinePlaybackVideoBean.class);
                            if (minePlaybackVideoBean != null && minePlaybackVideoBean.getCode() == RESPON_CODE_SUCCESSED) {
                                loadData(minePlaybackVideoBean);
                            }
                        }
                        // Ends whichever animation matches the action that set pageIndex: 1 means
                        // first load or refresh, any higher value means load-more.
                        if (pageIndex == 1) {
                            refreshView.finishRefreshing();
                        } else {
                            refreshView.finishLoadmore();
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON or has no message key lands here and still ends
                        // the running animation.
                        e.printStackTrace();
                        if (pageIndex == 1) {
                            refreshView.finishRefreshing();
                        } else {
                            refreshView.finishLoadmore();
                        }
                    }
                }
                @Override
                public void onError(String code) {
                    // A failed load-more steps pageIndex back, so the next load-more requests the
                    // same page again.
                    if (pageIndex == 1) {
                        if (refreshView != null) {
                            refreshView.finishRefreshing();
                        }
                    } else {
                        pageIndex--;
                        if (refreshView != null) {
                            refreshView.finishLoadmore();
                        }
                    }
                }
            });
        } else {
            toast("请先登录");
        }
    }

    /**
     * 视频隐私处理
     */
    private void modiVideoPublish(final int pos, String isPublic) {
        // The id is converted to a String by appending it to "". A failure puts the row back to
        // the visibility it had before the request and says so.
        final MinePlaybackVideoBean.DataEntity.ParamsEntity.LivevideoEntity video = livevideo.get(pos);
        // Read before the click handler changes the row, so a failed request can restore the old
        // value; the row object itself is captured, so the restore reaches it even if its position
        // changes.
        final int oldPublic = video.getIsPublic();
        TravelController.getInstance().modiVideoPublish(isPublic, livevideo.get(pos).getId() + "", new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code) {
                video.setIsPublic(oldPublic);
                mineVideosAdapter.notifyDataSetChanged();
                // The fragment may no longer be attached when the reply arrives, and Toast needs a
                // context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void loadData(MinePlaybackVideoBean minePlaybackVideoBean) {
        if (minePlaybackVideoBean != null) {
            // Page 1 replaces the rows: for example, a refresh while 12 rows are shown clears them
            // and swaps in the parsed list. A later page such as 3 goes through addAll and the
            // adapter's addDataList instead.
            if (pageIndex == 1) {
                livevideo.clear();
                livevideo = minePlaybackVideoBean.getData().getParams().getLivevideo();
                // An empty first page shows the empty view; a non-empty one hides it and restores
                // the refresh layout that the empty view had hidden.
                if (livevideo.size() <= 0) {
                    showEmptyView();
                }else {
                    emptyViewLl.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                }
                mineVideosAdapter.setmDataList(livevideo);
            } else {
                livevideo.addAll(minePlaybackVideoBean.getData().getParams().getLivevideo());
                mineVideosAdapter.addDataList(minePlaybackVideoBean.getData().getParams().getLivevideo());
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        //刷新处理
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                getDataByPageNum();
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                getDataByPageNum();
            }
        });
        // Footer shown while loading more and header shown while refreshing.
        refreshView.setBottomView(new LoadingView(getActivity()));
        refreshView.setHeaderView(new RefreshView(getActivity()));
        // Tapping the empty view retries from page 1; a non-empty reply then swaps the refresh
        // layout back in through loadData.
        emptyViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                getDataByPageNum();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the network callbacks above check for that before using them.
        ButterKnife.unbind(this);
    }

    /**
     * Also reached from the adapter through callBackAct type 4.
     */
    public void showEmptyView(){
        emptyViewLl.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.GONE);
    }

    @Override
    public void callBackAct(int type, int position, String msg) {
        // The type codes come from the adapter, and position indexes livevideo, the list the
        // adapter was given; type 3 plays the row's stored stream URL.
        switch (type) {
            case 1: // 视频隐私
                takePhotoDialog(position);
                break;
            case 2: // 删除
                delete(position, "item");
                break;
            case 3: // 视频详情
                PlayBackActivity.actionStart(getContext(),livevideo.get(position).getRmtpUrl());
                break;
            case 4: // 显示空视图
                showEmptyView();
                break;
        }
    }

    /**
     * Content of the privacy dialog, set by initialize before any row can call takePhotoDialog.
     */
    private View view;

    private void takePhotoDialog(int position) {
        // The dialog is built on first use and then reused, so its content view is set once; each
        // later opening only records the new position.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.mCustomDialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(view);
        }
        mDialog.setVolumeControlStream(position);
        // The width is set after show, stretching the dialog to the display width.
        mDialog.show();
        //设置宽度全屏
        setWidth(mDialog);
    }

    //设置dialog显示的宽度
    public void setWidth(Dialog dialog) {
        // Only the width of the dialog window's attributes changes, to the full display width in
        // pixels; the other attributes are written back as read.
        WindowManager windowManager = (getActivity().getWindowManager());
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }

    private void delete(final int position, final String type) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(R.layout.delete_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // A new confirmation dialog is built for each call and sized from the display: on a 1080
        // by 1920 screen the height is (int)(1920 × 0.08) = 153 and the width is (int)(1080 × 0.8)
        // = 864.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = (int) (d.getHeight() * 0.08); // 高度设置为屏幕的0.08
        p.width = (int) (d.getWidth() * .8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // Only the confirm area has a listener; a tap outside the dialog cancels it because of the
        // line above.
        RelativeLayout delete_dialog_text = (RelativeLayout) dialogWindow.findViewById(R.id.delete_dialog_text);
        delete_dialog_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the dialog opens; the row is removed from the list
                // and the adapter only after the server reports success.
                String id = livevideo.get(position).getId() + "";
                TravelController.getInstance().delVideo(AppState.getInstance().getUserId(), id, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String data) {
                        livevideo.remove(position);
                        mineVideosAdapter.onRemoveData(position);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(String code) {
                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the reply,
                // and an error reply changes nothing.
                dialog.cancel();
            }
        });
    }
}
