/*
 * Lists the current user's uploaded videos page by page, with pull-to-refresh, load-more, an empty
 * or error placeholder, and playback on tap. Every fetch calls mPresenter.getMineVideoData with
 * the same URL, the user id from AppState and pageIndex as a string, and the presenter answers
 * through the MineVideoView callbacks. pageIndex is the state that ties requests to responses: the
 * handlers read it to choose between ending a refresh and ending a load-more, and between
 * replacing mList and appending to it. mList is the list the adapter displays.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.adapters.MineVideosAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.MineVideosBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineVideoContact;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.presenter.MineVideoDetPresenter;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UploadedFragment extends BaseFragment implements CallBackListener,MineVideoContact.MineVideoView{
    @Bind(R.id.minevedio1RcView)
    RecyclerView minevedio1RcView;
    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;

    private MineVideosAdapter mineVideosAdapter;

    /**
     * The 1-based page of the latest request: reset to 1 for a refresh, raised before a load-more,
     * and lowered again if that load-more fails.
     */
    private int pageIndex=1;

    private List<MineVideosBeen.DataEntity.ParamsEntity.VideoEntity> mList=new ArrayList<MineVideosBeen.DataEntity.ParamsEntity.VideoEntity>();
    private MineVideoContact.MineVideoPresenter mPresenter;

    /**
     * The new presenter receives this view, but mPresenter is assigned only in setPresenter, and
     * initialize already needs it to make the first request.
     */
    public UploadedFragment(){
        new MineVideoDetPresenter(this);
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_upload, null);
        // Binding must come first, because bindEvent and initialize use the bound fields and would
        // throw NullPointerException on null views.
        ButterKnife.bind(this,root);
        findViews();
        bindEvent();
        initialize();
        return root;
    }


    @Override
    protected void initialize() {
        super.initialize();

        // The adapter is given mList before any data arrives, and later calls hand it the same
        // list object again.
        minevedio1RcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineVideosAdapter=new MineVideosAdapter(getActivity());
        mineVideosAdapter.setmListener(this);
        mineVideosAdapter.setmDataList(mList);
        minevedio1RcView.setAdapter(mineVideosAdapter);

        emptyViewIv.setImageResource(R.drawable.no_videos);
        emptyTv.setText("暂无视频");
        // The placeholder stays visible until a successful response that contains videos hides it.
        emptyViewLl.setVisibility(View.VISIBLE);

        mPresenter.getMineVideoData("http://service.videoapp.example/trip/video/getLiveBroadByMyUpload", AppState.getInstance().getUserId(),""+pageIndex);
    }

    private void findViews() {

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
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
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
              // Raised before the request and undone by getMineVideoFailuer if the page fails, so
              // 2 becomes 3, and a failure brings it back to 2.
              pageIndex++;
                mPresenter.getMineVideoData("http://service.videoapp.example/trip/video/getLiveBroadByMyUpload", AppState.getInstance().getUserId(),""+pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the success handler clear mList before it appends the fresh
                // first page.
                pageIndex=1;
                mPresenter.getMineVideoData("http://service.videoapp.example/trip/video/getLiveBroadByMyUpload", AppState.getInstance().getUserId(),""+pageIndex);
            }
        });

        refreshView.setBottomView(new LoadingView(getActivity()));
        refreshView.setHeaderView(new RefreshView(getActivity()));

        emptyViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder, including in its network-error state, retries from page
                // 1.
                pageIndex=1;
                mPresenter.getMineVideoData("http://service.videoapp.example/trip/video/getLiveBroadByMyUpload", AppState.getInstance().getUserId(),""+pageIndex);
            }
        });
    }

    @Override
    public void getMineVideoSuccess(MineVideosBeen mBeen) {
        // After onDestroyView the views have been unbound and are null, so a late response is
        // dropped here.
        if (refreshView == null) {
            return;
        }
        // For example, pageIndex 1 ends the pull-down header, and pageIndex 3 ends the load-more
        // footer.
        if(pageIndex==1){
            refreshView.finishRefreshing();
        }else{
            refreshView.finishLoadmore();
        }
        // A response with videos hides the empty view and, on the first page, clears the list; a
        // null or empty video list on the first page shows the empty view and hides the refresh layout.
        if(mBeen.getData().getParams().getVideo()!=null&&mBeen.getData().getParams().getVideo().size()>0){
            emptyViewLl.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            if(pageIndex==1){
                mList.clear();
            }
        }else if(pageIndex==1){
            emptyViewIv.setImageResource(R.drawable.no_videos);
            emptyTv.setText("暂无视频");
            emptyViewLl.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
        // Videos are appended after the possible clear, so later pages accumulate after earlier
        // ones.
        if(mBeen.getData().getParams().getVideo()!=null){
            mList.addAll(mBeen.getData().getParams().getVideo());
        }
        // Hands the list back to the adapter after every success, even when nothing was appended.
        mineVideosAdapter.setmDataList(mList);
    }

    @Override
    public void getMineVideoFailuer(String msg) {
        if (refreshView == null) {
            return;
        }
        // Only this exact message switches the placeholder to the network-error image and text;
        // other failures leave it as it was. msg must not be null.
        if(msg.equals("0x000")){
            emptyViewIv.setImageResource(R.drawable.neterror);
            emptyTv.setText("网络无法连接\n请点击页面刷新");
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        if(pageIndex==1){
            refreshView.finishRefreshing();
        }else{
            // Rolling back means the next load-more asks for the same page again: a failed page 3
            // leaves pageIndex at 2, and the next pull requests 3.
            pageIndex--;
            refreshView.finishLoadmore();
        }
    }

    @Override
    public void getMineVideoNoData(boolean noData) {

    }

    @Override
    public void getMoreVideoData(MineVideosBeen mBeen) {
        // Only ends the load-more footer; the response is not read.
        refreshView.finishLoadmore();
    }

    @Override
    public void setPresenter(MineVideoContact.MineVideoPresenter mPresenter) {
        this.mPresenter=mPresenter;
    }

    @Override
    public void goBackAct() {

    }


    @Override
    public void callBackAct(int type, int position, String msg) {
        Intent intent = new Intent(getContext(), PlayActivity.class);
        // type and msg are not used; position must be a valid index into mList.
        intent.putExtra("mvId",""+mList.get(position).getId());
        intent.putExtra("liveUrl",mList.get(position).videoUrl);
        startActivityForResult(intent,1);
        // The count is raised locally. Request code 1 makes onActivityResult notify the adapter,
        // so the new count shows on return.
        mList.get(position).clickNum+=+1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the refreshView checks in the response handlers rely on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                mineVideosAdapter.notifyDataSetChanged();
                break;
            case 1001:
                // Request code 1001 reloads from page 1 only when the result is RESULT_OK.
                if(resultCode==Activity.RESULT_OK){
                    pageIndex=1;
                    mPresenter.getMineVideoData("http://service.videoapp.example/trip/video/getLiveBroadByMyUpload", AppState.getInstance().getUserId(),""+pageIndex);
                }
                break;
        }
    }

    public void updataPage(){
        // pageIndex is not reset, so this fetches the page last requested again; page 1 replaces
        // mList, while a later page appends to it.
        mPresenter.getMineVideoData("http://service.videoapp.example/trip/video/getLiveBroadByMyUpload", AppState.getInstance().getUserId(),""+pageIndex);
    }


}
