/*
 * Shows one travel note chosen by the "Id" intent extra. Two requests go to the same address: a
 * plain GET whose body is rendered as HTML in a WebView, and a JSON request whose first "notes"
 * element fills a point-of-interest side menu and the bookmark state. The network callbacks only
 * store results in fields and post a message code to mHandler, and only the handler touches views.
 * Toolbar taps go through onClick, which handles bookmarking, commenting, a share popup, the
 * side-menu toggle, and a retry tap on the error layout.
 */
package com.dalmelor.silknets.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseFragmentActivity;
import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.activity.CommentActivity;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;
import com.dalmelor.silknets.common.utils.AnimUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.other.bean.NewHomeListBackBean;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.search.bean.TravelNoteInfo;
import com.dalmelor.silknets.search.ui.TrevelNoteLeftMenu;
import com.dalmelor.silknets.travel.activity.Share2ChatActivity;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 旅行笔记详情
 */
public class TravelNoteActivity extends BaseFragmentActivity {
	private static final String TAG = "TravelNoteActivity";
	/**
	 * Filled by the view binder and nulled by its unbind; the listeners and the handler assume
	 * these fields are non-null.
	 */
	@Bind(R.id.img_view) ImageView imgView;
	@Bind(R.id.btn_note_back) ImageView btnBack;
	@Bind(R.id.txt_note_comment) ImageView btnComment;
	@Bind(R.id.txt_note_collect) ImageView btnCollect;
	@Bind(R.id.img_travel_note_share) ImageView imgShare;
	@Bind(R.id.web_travel_note) WebView webView;
	@Bind(R.id.linear_left_menu_container) LinearLayout linearLeftMenuContainer;
	@Bind(R.id.list_travel_note) TrevelNoteLeftMenu listLeftMenu;
	@Bind(R.id.imgbtn_show_left_menu) ImageButton imgbtnShowLeftMenu;
	@Bind(R.id.frame_layout) FrameLayout frameLayout;
	@Bind(R.id.city_loading_error) RelativeLayout errFailLayout;

	/**
	 * Message codes that the async callbacks post to mHandler; the only rule is that the five
	 * values stay distinct.
	 */
	private static final int HTTP_OK = 0;
	private static final int HTTP_FAILED = 1;
	private static final int COLLECT_SUCCED = 2;
	private static final int COLLECT_FAILED = 3;
	private static final int MSG_LOAD_HTML = 4;

	/**
	 * The first element of the response's "notes" array, written on the callback thread and read
	 * by the handler and the share popup. It stays null until the metadata arrives, so a share tap
	 * made before then does nothing.
	 */
	private TravelNoteInfo mTravelNoteInfo;
	private PopupWindow mPopupWindow;
	private PopupWindow mSharePop;
	/**
	 * The raw body of the plain GET, kept until MSG_LOAD_HTML renders it.
	 */
	private String mHtmlStr;

	private String mTravelNoteId;

	/**
	 * The handler gets no Looper argument, so it runs on the thread that builds the activity. That
	 * lets every case below change views safely. Returning false leaves the message to the
	 * Handler's own handleMessage as well.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case HTTP_OK:

					// The menu toggle appears only when there are points. For example, with three
					// pois the list is filled and the button is shown, while with null or zero
					// pois the button is hidden.
					if(mTravelNoteInfo.pois != null && mTravelNoteInfo.pois.length > 0) {
						listLeftMenu.setData(mTravelNoteInfo.pois);
						imgbtnShowLeftMenu.setVisibility(View.VISIBLE);
					} else{
						imgbtnShowLeftMenu.setVisibility(View.GONE);
					}

					// A note the user has already bookmarked gets the yellow star and stops taking
					// clicks, so it cannot be bookmarked twice. Other values leave the button as
					// it is.
					if (mTravelNoteInfo.bookmarked == 1) {
						btnCollect.setClickable(false);
						btnCollect.setImageResource(R.drawable.star_yellow_icon);
					}
					break;
				// Only the loading dialog is closed here; no error view is shown. HTTP_OK does not
				// close the dialog, so it stays until the HTML arrives or a request fails.
				case HTTP_FAILED:
					showLoadingPrompt(false);
					break;
				case COLLECT_SUCCED:
					ToastUtils.ShowInShort(TravelNoteActivity.this, "收藏成功");
					break;
				// Undoes the yellow star and the disabled state that onClick set before the
				// bookmark request returned.
				case COLLECT_FAILED:
					ToastUtils.ShowInShort(TravelNoteActivity.this, "收藏失败");
					btnCollect.setClickable(true);
					btnCollect.setImageResource(R.drawable.ic_uncollect);
					break;
				case MSG_LOAD_HTML:
					// The HTML is loaded as data with a null base URL, and the loading dialog
					// closes once rendering starts.
					webView.loadDataWithBaseURL(null, mHtmlStr, "text/html", "utf-8", null);
					showLoadingPrompt(false);
					break;
				default:

					break;
			}
			return false;
		}
	});

	@Override
	protected int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_travel_notes;
	}

	@Override
	protected void initComp(Bundle savedInstanceState) {
		// The dialog opens and data loads only when there is an intent. The listeners and WebView
		// settings below are applied either way.
		Intent intent = getIntent();
		if (intent != null) {
			showLoadingPrompt(true);
			initData(intent);
		}

		imgbtnShowLeftMenu.setOnClickListener(this);
		linearLeftMenuContainer.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnCollect.setOnClickListener(this);
		btnComment.setOnClickListener(this);
		imgShare.setOnClickListener(this);
		errFailLayout.setOnClickListener(this);

		// Uses a single-column layout and overview mode so the note fits the screen width, and
		// allows zoom.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);

		initSharePop();
	}

	/**
	 * Also called again from the error layout's retry tap with the same intent. When offline it
	 * shows the error layout, hides the content, closes the dialog and sends no request.
	 */
	@Override protected void initData(Intent intent) {

		if(!NetWorkUtils.isNetworkConnected(this)){
			errFailLayout.setVisibility(View.VISIBLE);
			frameLayout.setVisibility(View.GONE);
			showLoadingPrompt(false);
			return ;
		} else{
			errFailLayout.setVisibility(View.GONE);
			frameLayout.setVisibility(View.VISIBLE);
		}

		// If the extra is absent, the id is null and the string concatenations below insert the
		// text "null".
		mTravelNoteId = intent.getStringExtra("Id");

		//瞬间更新首页
		updateNewHomeListViewNum();

		Log.i(TAG, ServerAddr.SEARCH_APPOINTED_ID + "/" + mTravelNoteId);

		Log.i(TAG, ServerAddr.SEARCH_APPOINTED_ID + "/" + mTravelNoteId);
		// This request yields the page HTML. The metadata request below targets the same address
		// independently, so either response may arrive first.
		OkHttpUtils.sendAsyncGet(ServerAddr.SEARCH_APPOINTED_ID + "/" + mTravelNoteId, null, new WhenAsyncFinishedCallBack() {
			@Override public void onSucced(String obj) {
				mHtmlStr = obj;
				mHandler.sendEmptyMessage(MSG_LOAD_HTML);
			}

			@Override public void onFailed(Request request, IOException e, ResponseMsg msg) {
				mHandler.sendEmptyMessage(HTTP_FAILED);
			}
		});

		// A logged-in user's request carries the account token; otherwise the JSON variant is sent
		// without one.
		if (GlobalVariable.getUserInfo() != null && GlobalVariable.isLogined()) {

			OkHttpUtils.sendAsyncGetWithToken(ServerAddr.SEARCH_APPOINTED_ID + "/" + mTravelNoteId, null,
					GlobalVariable.getUserInfo().getToken(), new WhenAsyncFinishedCallBack() {
						@Override public void onSucced(String obj) {
							try {
								// Takes only element 0 of the "notes" array and turns it back into
								// a JSON string for Gson. A missing or empty array skips the
								// return and reaches HTTP_FAILED.
								JSONArray array = JSONUtils.getJsonArray(obj, "notes");
								if(array != null && array.length() > 0) {
									mTravelNoteInfo = GsonUtils.changeGsonToBean(array.get(0) + "",
											TravelNoteInfo.class);
									mHandler.sendEmptyMessage(HTTP_OK);
									return;
								}
							} catch (JSONException e) {
								e.printStackTrace();
								mHandler.sendEmptyMessage(HTTP_FAILED);
							}
							mHandler.sendEmptyMessage(HTTP_FAILED);
						}

						@Override public void onFailed(Request request, IOException e, ResponseMsg msg) {
							mHandler.sendEmptyMessage(HTTP_FAILED);
						}
					});
		} else{
			OkHttpUtils.sendAsyncGetWithJson(ServerAddr.SEARCH_APPOINTED_ID + "/" + mTravelNoteId, null,
					new WhenAsyncFinishedCallBack() {
						@Override public void onSucced(String obj) {
							try {
								JSONArray array = JSONUtils.getJsonArray(obj, "notes");
								if(array != null && array.length() > 0) {
									mTravelNoteInfo = GsonUtils.changeGsonToBean(array.get(0) + "",
											TravelNoteInfo.class);
									mHandler.sendEmptyMessage(HTTP_OK);
									return;
								}
							} catch (JSONException e) {
								e.printStackTrace();
								mHandler.sendEmptyMessage(HTTP_FAILED);
							}
							mHandler.sendEmptyMessage(HTTP_FAILED);
					}

				@Override public void onFailed(Request request, IOException e, ResponseMsg msg) {
						mHandler.sendEmptyMessage(HTTP_FAILED);
					}
			});
		}

	}

	/**
	 * 初始化分享POP
	 */
	private void initSharePop() {

		// A tap anywhere on the popup's content view closes it, except on the child views that
		// have their own listeners below.
		View contentView = LayoutInflater.from(this).inflate(R.layout.layout_share_to_chatgroup, null);
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mSharePop.dismiss();
			}
		});

		// The popup covers the whole screen. It is created focusable, but setFocusable(false)
		// below overrides that.
		mSharePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mSharePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		mSharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		mSharePop.setTouchable(true);
		mSharePop.setFocusable(false);

		// Returning false lets touches flow on to the popup's own views.
		mSharePop.setTouchInterceptor(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		mSharePop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));

		ImageView imgShare = (ImageView) contentView.findViewById(R.id.img_share_to_chatgrounp);
		imgShare.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Sharing needs three things: a logged-in user, at least one trip returned by
				// TravelDBHelper, and loaded note metadata. Type 2 marks the payload as a note.
				if (GlobalVariable.isLogined()) {
					List<Trip> trips = TravelDBHelper.getUserTrips(TravelNoteActivity.this);
					if (trips != null && !trips.isEmpty()) {
						if (mTravelNoteInfo != null) {
							Intent intent = new Intent(TravelNoteActivity.this, Share2ChatActivity.class);
							intent.putExtra("type", 2); // 笔记
							intent.putExtra("note", mTravelNoteInfo);
							startActivity(intent);
						}
					} else {
						ToastUtils.ShowInShort(TravelNoteActivity.this, "请先创建行程");
					}
				} else {
					// The buttons are indexed in array order, so position 0 is cancel and position
					// 1 opens the login screen.
					new AlertView("注意", "请先登陆", null, new String[] { "取消", "登陆" }, null,
							TravelNoteActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
						@Override public void onItemClick(Object o, int position) {
							if (1 == position) {
								Intent intent = new Intent(TravelNoteActivity.this, LoginActivity.class);
								startActivity(intent);
							}
						}
					}).show();
				}
				// Runs after every branch above, so the popup closes whether or not anything was
				// shared.
				mSharePop.dismiss();
			}
		});

		TextView txtShareCancel = (TextView) contentView.findViewById(R.id.txt_share_cancel);
		txtShareCancel.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mSharePop.dismiss();
			}
		});
	}

	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!ShareprefUtils.getBoolean(this, "isEverInNote") && ShareprefUtils
				.getBoolean(this, "share")
				&& !ShareprefUtils.getBoolean(this, "collectBookMark")) {
		}
	}

	/**
	 * Builds a full-screen guide overlay. It shows the share hint while the "share" flag is unset,
	 * or otherwise the bookmark hint while "collectBookMark" is unset. Each tap saves the flag of
	 * the visible hint and then moves to the bookmark hint or closes. For example, with both flags
	 * unset the first tap switches to the bookmark hint and the second tap closes the overlay. The
	 * "isEverInNote" flag is saved once the overlay is shown.
	 */
	private void initGuideWindow() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_note, null);
		mPopupWindow =
				new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(false);
		mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		final ImageView imgShare = (ImageView) contentView.findViewById(R.id.img_share);
		final ImageView imgCollect = (ImageView) contentView.findViewById(R.id.img_collect);

		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_wd2));
		if (!ShareprefUtils.getBoolean(this, "share")) {
			imgShare.setVisibility(View.VISIBLE);
		} else {
			if (!ShareprefUtils.getBoolean(this, "collectBookMark")) {
				imgCollect.setVisibility(View.VISIBLE);
			}
		}

		contentView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (imgShare.getVisibility() == View.VISIBLE) {
					ShareprefUtils.saveBoolea(TravelNoteActivity.this, "share", true);
					if (!ShareprefUtils.getBoolean(TravelNoteActivity.this, "collectBookMark")) {
						imgShare.setVisibility(View.GONE);
						imgCollect.setVisibility(View.VISIBLE);
					} else {
						mPopupWindow.dismiss();
					}
				} else if (imgCollect.getVisibility() == View.VISIBLE) {
					ShareprefUtils.saveBoolea(TravelNoteActivity.this, "collectBookMark", true);
					mPopupWindow.dismiss();
				}
			}
		});
		mPopupWindow.showAtLocation(btnBack, Gravity.FILL_HORIZONTAL, 0, 0);
		ShareprefUtils.saveBoolea(this, "isEverInNote", true);
	}

	@Override protected void receiveData(Intent intent) {
	}

	@Override protected void restoreData(Intent intent) {
	}

	/**
	 * The guide popup exists only after initGuideWindow has run, hence the null check.
	 */
	@Override protected void onPause() {
		super.onPause();
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.city_loading_error:
				// Retries the whole load, including the network check, with the original intent.
				initData(getIntent());
				break;
			case R.id.btn_note_back:
				// The WebView is torn down before finishing. onDestroy repeats the same steps
				// guarded only by a null check.
				if(webView != null){
					webView.removeAllViews();
					webView.destroy();
				}

				finish();
				break;
			case R.id.txt_note_collect:
				// Records a "Bookmark" analytics event before the login check, so taps by users
				// who are not logged in are counted too.
				MobclickAgent.onEvent(this, "Bookmark");
				if (GlobalVariable.isLogined()) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("type", "note");
					map.put("typeId", mTravelNoteId);
					// Sends the note type and id with the token. The star turns yellow and clicks
					// are blocked right away, before any reply. Each result is posted with a 20 ms
					// delay, and a failure restores the button.
					OkHttpUtils.sendAsyncPostWithToken(ServerAddr.BOOKMARKS, map, GlobalVariable.getUserInfo().getToken(),
							new WhenAsyncFinishedCallBack() {
								@Override public void onSucced(String obj) {
									mHandler.sendEmptyMessageDelayed(COLLECT_SUCCED, 20);
								}

								@Override public void onFailed(Request request, IOException e, ResponseMsg msg) {
									mHandler.sendEmptyMessageDelayed(COLLECT_FAILED, 20);
								}
							});
					btnCollect.setClickable(false);
					btnCollect.setImageResource(R.drawable.star_yellow_icon);
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.txt_note_comment:
				// The comment screen receives the note id and type "note" in a bundle; users who
				// are not logged in go to login instead.
				if (GlobalVariable.isLogined()) {
					Bundle bundle = new Bundle();
					bundle.putString("Id", mTravelNoteId);
					bundle.putString("type", "note");
					Intent intent = new Intent(this, CommentActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.img_travel_note_share: // 分享
				// btnBack serves only as the anchor whose window hosts the popup; FILL with zero
				// offsets places the popup over the whole window.
				mSharePop.showAtLocation(btnBack, Gravity.FILL, 0, 0);
				break;
			case R.id.linear_left_menu_container:
				showLeftMeunu(false);
				break;
			case R.id.imgbtn_show_left_menu:
				// Toggles on the current visibility of the menu container.
				if(linearLeftMenuContainer.getVisibility() == View.VISIBLE){
					showLeftMeunu(false);
				} else{
					showLeftMeunu(true);
				}
				break;
		}
	}

	/**
	 * 显示或隐藏导航菜单
	 */
	public void showLeftMeunu(boolean isShow){
		// After a call, exactly one of the toggle button and the menu container is visible.
		// Visibility is set first and then a 500 ms fade is started on each view.
		if(isShow){
			imgbtnShowLeftMenu.setVisibility(View.GONE);
			AnimUtils.ViewFadeOut(imgbtnShowLeftMenu, 500);

			linearLeftMenuContainer.setVisibility(View.VISIBLE);
			AnimUtils.ViewFadeIn(linearLeftMenuContainer, 500);

		} else{
			imgbtnShowLeftMenu.setVisibility(View.VISIBLE);
			AnimUtils.ViewFadeIn(imgbtnShowLeftMenu, 500);

			linearLeftMenuContainer.setVisibility(View.GONE);
			AnimUtils.ViewFadeOut(linearLeftMenuContainer, 500);
		}
	}

	/**
	 * Opens or closes the shared progress dialog through DialogUtil; both load requests and the
	 * retry path rely on it.
	 */
	public void showLoadingPrompt(boolean isShow) {
		if (isShow) {
			DialogUtil.showProgess(this);
		} else {
			DialogUtil.dismissProgess();
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		if(webView != null){
			webView.removeAllViews();
			webView.destroy();
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding happens after super.onCreate, and the view fields are null until it runs.
		ButterKnife.bind(this);
	}

	/**
	 * 更新首页列表被点击过
	 */
	private void updateNewHomeListViewNum() {
		// Posts an event carrying the note id with the view flag set, so EventBus subscribers can
		// mark the item as viewed. Each pass through initData that gets past the network check
		// posts it again, retries included.
		NewHomeListBackBean realBackBean = new NewHomeListBackBean();
		realBackBean.setViewNumFlag(true);
		realBackBean.setId(mTravelNoteId);
		EventBus.getDefault().post(realBackBean);
	}
}
