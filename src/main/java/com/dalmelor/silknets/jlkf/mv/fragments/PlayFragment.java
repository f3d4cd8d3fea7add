/*
 * Shows a paged list of comments for one video and handles liking, replying and sending comments
 * through the hosting PlayActivity's bottom bar. onCreateView binds the views and registers on
 * EventBus, then initialize builds the adapter and presenters and asks for page 1. Results come
 * back through addContentList, prizeOrCancle, addChat and showLoadFailMsg. pageNo decides whether
 * a result replaces or extends the list, listPos remembers which row a like applies to, and
 * isReplay with replayId decides whether a send is a reply. bindEvent needs
 * PlayActivity.getInstance() to be non-null.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obbero.tools.ClickUtils;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.mv.adapter.PlayListAdapter;
import com.dalmelor.silknets.jlkf.mv.event.MvCommentEvent;
import com.dalmelor.silknets.jlkf.mv.presenter.CommentPrizePresenter;
import com.dalmelor.silknets.jlkf.mv.presenter.CommentPrizePresenterImpl;
import com.dalmelor.silknets.jlkf.mv.presenter.MvChatPresenter;
import com.dalmelor.silknets.jlkf.mv.presenter.MvChatPresenterImpl;
import com.dalmelor.silknets.jlkf.mv.presenter.MvContentListPresenter;
import com.dalmelor.silknets.jlkf.mv.presenter.MvContentListPresenterImpl;
import com.dalmelor.silknets.jlkf.mv.view.CommentPrizeView;
import com.dalmelor.silknets.jlkf.mv.view.ContentListView;
import com.dalmelor.silknets.jlkf.mv.view.MvChatView;
import com.dalmelor.silknets.jlkf.mv.widgets.SquareListView;
import com.dalmelor.silknets.jlkf.other.bean.MvContentBean;
import com.dalmelor.silknets.jlkf.other.bean.NewHomeListBackBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PlayFragment extends BaseFragment implements CommentPrizeView,ContentListView,MvChatView {
	/**
	 * Holds the most recently created instance, set in onCreate, so other screens can reach it
	 * through getInstance. It stays null until the first instance is created, and onDestroy clears
	 * it.
	 */
	private static PlayFragment playFragment;
    /**
     * These three fields are filled by the generated view binder in onCreateView and nulled in
     * onDestroyView, so they are usable only between those calls.
     */
    @Bind(R.id.square_lv_list)
    SquareListView squareLvList;
    @Bind(R.id.swipeLayout)
    TwinklingRefreshLayout swipeLayout;
	@Bind(R.id.empty_view_ll)
	LinearLayout emptyViewLl;// 为空时显示
	/**
	 * Read from the "mvId" argument; string concatenation turns a null id into "null" in every
	 * request.
	 */
	private String videoId;// 视频id
	/**
	 * Page 1 makes addContentList replace the list; any higher page goes down the append branch.
	 */
	private int  pageNo=1;//当前页
	private String pageSize="10";//每页数目
	/**
	 * Comment id sent as the reply target; it is set only when the tapped row has a user.
	 */
	private int replayId;//回复评论的id
	private MvContentListPresenter mvContentListPresenter;
	private MvChatPresenter mvChatPresenter;
	PlayListAdapter playListAdapter;//适配器
	List<MvContentBean> squareLists;//广场列表
	/**
	 * 评论点赞
	 */
	private CommentPrizePresenter commentPrizePresenter;
	/**
	 * Set true by a reply tap and reset to false only by MvCommentEvent.
	 */
	private boolean isReplay;//是否是回复
	/**
	 * Set on each like tap and read when the presenter's success callback arrives.
	 */
	private int listPos;//记录listview点击的位置
	/**
	 * Stores the id under "mvId", the key initialize reads back.
	 */
	public static PlayFragment newInstance(String mvId) {
		PlayFragment fragment = new PlayFragment();
		Bundle bundle = new Bundle();
		bundle.putString("mvId", mvId);
		fragment.setArguments(bundle);
		return fragment;
	}
	public static PlayFragment getInstance(){
		return playFragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new instance overwrites the static reference.
		playFragment=this;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView= super.onCreateView( inflater,container,savedInstanceState);
		// Binding must come before initialize, which uses squareLvList and swipeLayout right away.
		ButterKnife.bind(this, rootView);
		// Registration lets onEventMainThread receive MvCommentEvent.
		EventBus.getDefault().register(this);
		initialize();
		bindEvent();
		return rootView;
	}
	@Override
	public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
		rootView=inflater.inflate(R.layout.fragment_base_play, container, false);
		return rootView;
	}
	@Override
	protected void initialize() {
		// Requires creation through newInstance; without arguments getArguments returns null and
		// this line throws.
		videoId = getArguments().getString("mvId");
		playListAdapter=new PlayListAdapter(getContext());
		squareLvList.setAdapter(playListAdapter);
		// An empty list is shown until the first page arrives.
		squareLists=new ArrayList<>();
		playListAdapter.setList(squareLists);

		commentPrizePresenter=new CommentPrizePresenterImpl(this);
		mvContentListPresenter=new MvContentListPresenterImpl(this);
		mvChatPresenter=new MvChatPresenterImpl(this);
		mvContentListPresenter.addContentList(""+videoId,""+pageNo,pageSize);
		swipeLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// 下拉刷新
				pageNo=1;
				mvContentListPresenter.addContentList(""+videoId,""+pageNo,pageSize);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// 上拉加载
				pageNo++;
				// After the first load pageNo becomes 2, so page "2" of size "10" is requested and
				// then appended.
				mvContentListPresenter.addContentList(""+videoId,""+pageNo,pageSize);
			}
		});
		RefreshView headerView = new RefreshView(getContext());
		swipeLayout.setHeaderView(headerView);

		LoadingView loadingView = new LoadingView(getContext());
		swipeLayout.setBottomView(loadingView);
	}
	@Override
	protected void bindEvent() {
		playListAdapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
			@Override
			public void onHeadClick(View view, int groupPos) {
				toast("头像");
			}

			@Override
			public void onNickClick(View view, int groupPos) {
				toast("昵称");
			}

			@Override
			public void onPingLunClick(View view, int groupPos) {
				//回复评论
				isReplay=true;
				PlayActivity.getInstance().llBottomBarPinglun.setVisibility(View.VISIBLE);
				InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				// Toggles the soft keyboard so the user can type in the activity's input.
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				if(playListAdapter.list.get(groupPos).weUser!=null){
					PlayActivity.getInstance().sendEt.setHint("回复"+playListAdapter.list.get(groupPos).weUser.nickname+":");
					replayId = playListAdapter.list.get(groupPos).id;
				}else {
					Toast.makeText(mContext, "后台接口返回的数据有错误", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onZanClick(View view, int groupPos) {
				//点赞 or 取消
				MvContentBean mvContentBean=playListAdapter.list.get(groupPos);
				listPos=groupPos;
				// An isPrize of 0 means not yet liked, so "1" likes the comment; any other value
				// sends "0" to cancel.
				if(mvContentBean.isPrize==0){//点赞
					commentPrizePresenter.prizeOrCancle(""+videoId,"1",""+mvContentBean.id);
				}else {//取消
					commentPrizePresenter.prizeOrCancle(""+videoId,"0",""+mvContentBean.id);
				}
			}
		});

		squareLvList.setmOnListViewClickListener(new SquareListView.OnListViewClickListener() {
			@Override
			public void onListViewClickListener(View v) {

			}

			@Override
			public void onListMoveStopListener(View v) {

			}

			@Override
			public void onListMoveStartListener(View v) {

			}
		});

		//发送评论
		PlayActivity.getInstance().sendIv.setOnClickListener(new ClickUtils.OnClickListener() {
			@Override
			public void onClick(View v, int type, int pos, int child) {
				// Empty input only shows a toast. Otherwise a logged-out user gets a dialog, yet
				// the input is still cleared and the keyboard is hidden.
				if(PlayActivity.getInstance().sendEt.getText().toString().length()>0){
					if(!GlobalVariable.isLogined()){
						// 显示未登录提示dialog
						showDialogs(R.string.no_login);
					}else {
						// A reply passes replayId as its target, and a new comment passes an empty
						// string instead.
						if(isReplay){
							//回复评论
							mvChatPresenter.sendChat(""+videoId,PlayActivity.getInstance().sendEt.getText().toString(),""+replayId);
						}else {
							//发起评论
							mvChatPresenter.sendChat(""+videoId,PlayActivity.getInstance().sendEt.getText().toString(),"");
						}
					}
					PlayActivity. getInstance().sendEt.setText("");
					hideSoftKeyboard();
				}else {
					toast("请输入内容");
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The static is cleared only if it still points here, so a newer instance that replaced it
		// stays reachable.
		if (playFragment == this) {
			playFragment = null;
		}
	}

	/**
	 * 评论回调
	 * @param event
     */
	public void onEventMainThread(MvCommentEvent event) {
		// Restores the default hint and leaves reply mode, so the next send is a new comment.
		PlayActivity.getInstance().sendEt.setHint("我来说一说");
		isReplay=false;
	}
	/**
	 * 点赞回调
     */
	@Override
	public void prizeOrCancle() {
		// XOR with 1 flips 0 and 1. For example, isPrize 0 with praiseNum 5 becomes isPrize 1 with
		// praiseNum 6, and tapping again goes back to 0 and 5.
		playListAdapter.list.get(listPos).isPrize= (playListAdapter.list.get(listPos).isPrize ^ 1);
		playListAdapter.list.get(listPos).praiseNum=playListAdapter.list.get(listPos).isPrize==1?playListAdapter.list.get(listPos).praiseNum+1:playListAdapter.list.get(listPos).praiseNum-1;
		playListAdapter.notifyDataSetChanged();
	}
	@Override
	public void showLoadFailMsg(String msg) {
		showDialogs(msg);
	}

	@Override
	public void addContentList(List<MvContentBean> mvContentBeen) {
		// On page 1 a non-empty result replaces the list and shows it; a null or empty result
		// hides the refresh layout and shows the empty view.
		if(pageNo==1){
			if(mvContentBeen!=null&&mvContentBeen.size()>0){
				playListAdapter.setList(mvContentBeen);
				swipeLayout.finishRefreshing();
				emptyViewLl.setVisibility(View.GONE);
				swipeLayout.setVisibility(View.VISIBLE);
			}else {
				emptyViewLl.setVisibility(View.VISIBLE);
				swipeLayout.setVisibility(View.GONE);
			}
		}else {
			// Later pages are handed to setList_one, and finishLoadmore stops the footer
			// animation.
			playListAdapter.setList_one(mvContentBeen);
			swipeLayout.finishLoadmore();
		}
	}

	/**
	 * 评论完后刷新列表
	 */
	@Override
	public void addChat() {
		//发送成功后刷新列表
		pageNo=1;
		// Reloads page 1 so the comment just sent shows up.
		mvContentListPresenter.addContentList(""+videoId,""+pageNo,pageSize);
		updateNewHomeListComment();
		// The comment counter and its label are updated on the UI thread, where the activity's
		// views may be changed.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PlayActivity.getInstance().allCommentNum++;
				PlayActivity.getInstance().setCommentNum();
			}
		});
	}
	private void updateNewHomeListComment(){
		// Posts an event carrying this video's id and a comment flag, for any EventBus subscriber
		// to this bean type.
		NewHomeListBackBean bean = new NewHomeListBackBean();
		bean.setCommentFlag(true);
		bean.setId(videoId);
		EventBus.getDefault().post(bean);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields once the view tree is gone.
		ButterKnife.unbind(this);
	}
}
