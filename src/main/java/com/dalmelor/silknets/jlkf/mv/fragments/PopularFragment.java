/*
 * Shows a screen of popular videos: an ad carousel header, a two-column grid for the first
 * category and a footer with two more categories. initDatas checks the network, then fetches ads
 * into the carousel and calls getmvs. getmvs fills up to three categories from one response into
 * three PopVedioAdapter instances and ends the pull-to-refresh. The views and adapters that the
 * callbacks write to are created in initView, so it must run before any data arrives.
 */
package com.dalmelor.silknets.jlkf.mv.fragments;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.XRecyclerView;
import com.obbero.widget.CarouselView;
import com.obbero.widget.DotView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.mv.activitys.MvTypeActivity;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.mv.adapter.PopVedioAdapter;
import com.dalmelor.silknets.jlkf.mv.utils.VideoDecoration2;
import com.dalmelor.silknets.jlkf.mv.utils.VideoDecoration4;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.AdBean;
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;
import com.dalmelor.silknets.jlkf.other.bean.WeVideoBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends BaseFragment implements XRecyclerView.LoadingListener {
	/**
	 * Injected by ButterKnife during onCreateRootView and set back to null by ButterKnife.unbind
	 * in onDestroyView, which is why the network callbacks null-check it.
	 */
	@Bind(R.id.lv_vedio_popular)
	XRecyclerView lvVedioPopular;
	private PopVedioAdapter popVedioAdapter;
	private CarouselView carouselView;
	private DotView dotView;
	private TextView secondTagTv, titleTv2, lookTv2, thirdTagTv, firstTag;
	private RelativeLayout footTwoRl, footThreeRl, secondTagRl, footTagRl, noNetworkRl;
	private ImageView secondIv, thirdIv;
	private RelativeLayout firstMoreRl, secondMoreRl, thirdMoreRl;
	private RecyclerView lvPopVedio2, lvPopVedio3;
	private PopVedioAdapter popVedioAdapter2;
	private PopVedioAdapter popVedioAdapter3;
	private TextView titleTv3, lookTv3;
	/**
	 * Category ids taken from the last successful getmvs response; they stay 0 until one arrives
	 * and are passed to MvTypeActivity by the "more" buttons.
	 */
	private int type1Id, type2Id, type3Id;
	/**
	 * Sent as strings with every getmvs request; with the values here each request asks for page 1
	 * with size 8.
	 */
	private int pageSize = 8;
	private int pageNo = 1;

	/**
	 * Order matters: bind must set lvVedioPopular before initView attaches header, footer and
	 * adapter to it. initView creates the adapters that initEvent registers listeners on and the
	 * noNetworkRl panel that initDatas toggles.
	 */
	@Override
	public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_popular, container, false);
		ButterKnife.bind(this, rootView);
		initView();
		initEvent();
		initDatas();
		return rootView;
	}

	@Override
	protected void initDatas() {
		super.initDatas();
// 判断网络状态
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			// When offline, the list is hidden and the retry panel is shown; tapping that panel
			// calls initDatas again (see initView).
			noNetworkRl.setVisibility(View.VISIBLE);
			lvVedioPopular.setVisibility(View.GONE);
		} else {
			noNetworkRl.setVisibility(View.GONE);
			lvVedioPopular.setVisibility(View.VISIBLE);
			String adType = "7";
			OkHttpUtils.getInstance().get(Http.getAds(adType), new OnBaseDataListener<String>() {
				@Override
				public void onNewData(String s) {
					try {
						JSONObject jsonObject = new JSONObject(s.toString());
						String code = jsonObject.getString("code");
						// Only a "200" code is parsed further; any other code leaves the carousel
						// as it is, and malformed JSON is only logged.
						if ("200".equals(code)) {
							List<AdBean> adBeen = AdBean.arrayAdBeanFromData(jsonObject.getJSONArray("data").toString());
							// An empty ad list leaves the carousel unfilled and not started.
							if (adBeen.size() > 0) {
								carouselView.addAll(adBeen);
								dotView.setDotNum(adBeen.size());
								carouselView.startPlay();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(String s) {
				}
			});
			// The category request is issued straight after the ad request, without waiting for
			// the ads callback.
			getmvs();
		}
	}

	/**
	 * Loads the categories, binds them into the three sections and ends the refresh indicator
	 * whether the request succeeds, fails or returns bad JSON.
	 */
	private void getmvs() {
		OkHttpUtils.getInstance().get(Http.getSelection(pageSize + "", pageNo + ""),
				new OnBaseDataListener<String>() {
					@Override
					public void onNewData(String s) {
						try {
							JSONObject jsonObject = new JSONObject(s);
							final String code = jsonObject.getString("code");
							if ("200".equals(code)) {
								// Only list sizes 1 to 3 match a case; an empty list or more than
								// three categories leaves every section unchanged.
								List<WeVideoBean> weVideoBeen = WeVideoBean.arrayWeVideoBeanFromData(jsonObject.getJSONArray("data").toString());
								// case 依次穿透：先填第三分类，再填第二、第一分类
								switch (weVideoBeen.size()) {
									case 3:
										type3Id = weVideoBeen.get(2).typeId;
										thirdTagTv.setText(weVideoBeen.get(2).typeName);
										final List<RecommendListBean.VideoBean> videos2 = weVideoBeen.get(2).videos;
										// Within a category, video 0 is shown as the large image
										// with title and view count, and the adapter shows the
										// videos after it.
										if (null != videos2 && videos2.size() > 0) {
											footThreeRl.setVisibility(View.VISIBLE);
											if (!TextUtils.isEmpty(videos2.get(0).picture)) {
												Glide.with(mContext).load(ImageUrlUtil.getImgFullFormatUrl(mContext, videos2.get(0).picture)).into(thirdIv);
											}
											titleTv3.setText(videos2.get(0).name);
											lookTv3.setText(NumberUtils.formatNum(videos2.get(0).clickNum) + "次观看");
											popVedioAdapter3.data.clear();
											// The adapter gets at most videos 1 and 2: with 5
											// videos subList(1,3) gives items 1 and 2, with 2
											// videos subList(1,2) gives item 1, and with 1 video
											// the list stays empty.
											if (null != videos2 && videos2.size() > 2) {
												popVedioAdapter3.data.addAll(videos2.subList(1, 3));
											} else {
												popVedioAdapter3.data.addAll(videos2.subList(1, videos2.size()));
											}
											popVedioAdapter3.notifyDataSetChanged();
											// The listener captures this response's list, so
											// tapping the large image plays whatever video 0 was
											// in the most recent bind.
											thirdIv.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													PlayActivity.actionStart(getContext(), videos2.get(0).id + "", videos2.get(0).videoUrl);
												}
											});
										} else {
											// A null or empty video list hides the tag, the
											// section and its "more" button. They are never made
											// visible again here except footThreeRl, which the
											// non-empty branch shows.
											footTagRl.setVisibility(View.GONE);
											footThreeRl.setVisibility(View.GONE);
											thirdMoreRl.setVisibility(View.GONE);
										}

									case 2:
										type2Id = weVideoBeen.get(1).typeId;

										secondTagTv.setText(weVideoBeen.get(1).typeName);
										final List<RecommendListBean.VideoBean> videos1 = weVideoBeen.get(1).videos;
										// Same layout rule as the third category: video 0 is large
										// and at most videos 1 and 2 go to the adapter.
										if (null != videos1 && videos1.size() > 0) {
											footTwoRl.setVisibility(View.VISIBLE);
											if (!TextUtils.isEmpty(videos1.get(0).picture)) {
												Glide.with(mContext).load(ImageUrlUtil.getImgFullFormatUrl(mContext, videos1.get(0).picture)).into(secondIv);
											}
											titleTv2.setText(videos1.get(0).name);
											lookTv2.setText(NumberUtils.formatNum(videos1.get(0).clickNum) + "次观看");
											popVedioAdapter2.data.clear();
											if (null != videos1 && videos1.size() > 2) {
												popVedioAdapter2.data.addAll(videos1.subList(1, 3));
											} else {
												popVedioAdapter2.data.addAll(videos1.subList(1, videos1.size()));
											}
											popVedioAdapter2.notifyDataSetChanged();
											secondIv.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													PlayActivity.actionStart(getContext(), videos1.get(0).id + "", videos1.get(0).videoUrl);
												}
											});
										} else {
											secondTagRl.setVisibility(View.GONE);
											footTwoRl.setVisibility(View.GONE);
											secondMoreRl.setVisibility(View.GONE);
										}
									// The first category only refills the main grid; its tag and
									// "more" button have no visibility toggling.
									case 1:
										type1Id = weVideoBeen.get(0).typeId;
										firstTag.setText(weVideoBeen.get(0).typeName);
										List<RecommendListBean.VideoBean> videos = weVideoBeen.get(0).videos;
										popVedioAdapter.data.clear();
										// The main grid is capped at 8: with 12 videos
										// subList(0,8) keeps indices 0 to 7, with 5 all are added,
										// and a null list leaves the grid empty after the clear.
										if (null != videos && videos.size() > 7) {
											popVedioAdapter.data.addAll(videos.subList(0, 8));
										} else if (null != videos) {
											popVedioAdapter.data.addAll(videos);
										}
										popVedioAdapter.notifyDataSetChanged();
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							if (lvVedioPopular != null)
								lvVedioPopular.refreshComplete();
						} finally {
							// The finally block also runs after the JSONException branch and after
							// any other exception, so the refresh indicator is stopped on every
							// path through onNewData.
							if (lvVedioPopular != null)
								lvVedioPopular.refreshComplete();
						}
					}

					@Override
					public void onError(String s) {
						// A failed request changes no data and only stops the refresh indicator.
						if (lvVedioPopular != null)
							lvVedioPopular.refreshComplete();
					}
				});

	}

	/**
	 * Requires initView to have created all three adapters. Each listener acts only on click type
	 * 0, using pos as an index into that adapter's current data list.
	 */
	private void initEvent() {
		popVedioAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
			@Override
			public void onClick(View v, int type, int pos, int childPos) {
				switch (type) {
					case 0:
						RecommendListBean.VideoBean videoBean = popVedioAdapter.data.get(pos);
						PlayActivity.actionStart(getContext(), videoBean.id + "", videoBean.videoUrl);
						break;
				}
			}
		});
		popVedioAdapter2.setOnClickListener(new ClickUtils.OnClickListener() {
			@Override
			public void onClick(View v, int type, int pos, int childPos) {
				switch (type) {
					case 0:
						RecommendListBean.VideoBean videoBean = popVedioAdapter2.data.get(pos);
						PlayActivity.actionStart(getContext(), videoBean.id + "", videoBean.videoUrl);
						break;
				}
			}
		});
		popVedioAdapter3.setOnClickListener(new ClickUtils.OnClickListener() {
			@Override
			public void onClick(View v, int type, int pos, int childPos) {
				switch (type) {
					case 0:
						RecommendListBean.VideoBean videoBean = popVedioAdapter3.data.get(pos);
						PlayActivity.actionStart(getContext(), videoBean.id + "", videoBean.videoUrl);
						break;
				}
			}
		});
	}

	/**
	 * Builds the header (carousel, dots, first tag) and footer (second and third categories) and
	 * attaches them to the main list. It then creates the three adapters with their grids, and the
	 * retry panel.
	 */
	private void initView() {
		// The content view is passed only so that inflation gets layout params; attachToRoot is
		// false, so the header is added to the list below and not to the content view.
		View headView = LayoutInflater.from(mContext).inflate(R.layout.pop_header, (ViewGroup) findViewById(android.R.id.content), false);
		firstTag = (TextView) headView.findViewById(R.id.head_first_id_iv);
		carouselView = (CarouselView) headView.findViewById(R.id.widget_carousel_view);
		dotView = (DotView) headView.findViewById(R.id.dotView);
		carouselView.setResourceId(R.layout.image);
		// Each carousel page loads the ad's adCode image when it is non-empty, and tapping it
		// opens adLink in an ACTION_VIEW activity when adLink is non-empty.
		carouselView.setCarouselPlan(new CarouselView.CarouselPlan() {
			@Override
			public void onBindViewHolder(View itemView, Object object) {
				final AdBean carouseBean = (AdBean) object;
				ImageView image = (ImageView) itemView.findViewById(R.id.image);
				if (!TextUtils.isEmpty(carouseBean.adCode)) {
					Glide.with(getContext()).load(ImageUrlUtil.getImgFullFormatUrl(getContext(), carouseBean.adCode)).into(image);
				}
				image.setOnClickListener(new ClickUtils.OnClickListener() {
					@Override
					public void onClick(View v, int type, int pos, int childPos) {
						if (!TextUtils.isEmpty(carouseBean.adLink)) {
							String url = null;
							if (carouseBean.adLink.startsWith("http")) {
								url = carouseBean.adLink;
							} else {
								url = "http://" + carouseBean.adLink;
							}
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					}
				});
			}

			// Keeps the dot indicator in step with the visible carousel page.
			@Override
			public void onStateChange(int currentItem) {
				if (dotView != null)
					dotView.setChecked(currentItem);
			}
		});
		View footview = LayoutInflater.from(mContext).inflate(R.layout.pop_foot, (ViewGroup) findViewById(android.R.id.content), false);
		secondTagTv = (TextView) footview.findViewById(R.id.second_tag_tv);
		thirdTagTv = (TextView) footview.findViewById(R.id.third_tag_tv);
		secondIv = (ImageView) footview.findViewById(R.id.pop_vedio2);
		titleTv2 = (TextView) footview.findViewById(R.id.hot_title_tv2);
		lookTv2 = (TextView) footview.findViewById(R.id.hot_look_tv2);
		thirdIv = (ImageView) footview.findViewById(R.id.pop_vedio3);
		titleTv3 = (TextView) footview.findViewById(R.id.hot_title_tv3);
		lookTv3 = (TextView) footview.findViewById(R.id.hot_look_tv3);
		footTwoRl = (RelativeLayout) footview.findViewById(R.id.head_two_rl);
		footThreeRl = (RelativeLayout) footview.findViewById(R.id.head_three_rl);
		secondTagRl = (RelativeLayout) footview.findViewById(R.id.second_tag_rl);
		footTagRl = (RelativeLayout) footview.findViewById(R.id.third_tag_rl);
		firstMoreRl = (RelativeLayout) footview.findViewById(R.id.foot_first_more_rl);
		secondMoreRl = (RelativeLayout) footview.findViewById(R.id.foot_second_more_rl);
		thirdMoreRl = (RelativeLayout) footview.findViewById(R.id.foot_third_more_rl);
		// Each "more" button opens MvTypeActivity with its category id and the label currently
		// shown in that category's tag.
		firstMoreRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MvTypeActivity.actionStart(getContext(), type1Id + "", firstTag.getText().toString());
			}
		});
		secondMoreRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MvTypeActivity.actionStart(getContext(), type2Id + "", secondTagTv.getText().toString());
			}
		});
		thirdMoreRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MvTypeActivity.actionStart(getContext(), type3Id + "", thirdTagTv.getText().toString());
			}
		});
		lvPopVedio2 = (RecyclerView) footview.findViewById(R.id.lv_pop_vedio2);
		lvPopVedio3 = (RecyclerView) footview.findViewById(R.id.lv_pop_vedio3);
		// The header and footer go into the main grid, so both scroll with the first category's
		// items.
		lvVedioPopular.addHeaderView(headView);
		lvVedioPopular.addFootView(footview);
		lvVedioPopular.setLoadingListener(this);
		List<RecommendListBean.VideoBean> datas = new ArrayList<>();
		popVedioAdapter = new PopVedioAdapter(getContext(), datas);
		// Two columns for the main grid; the footer grids below use the same two-column layout.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
		lvVedioPopular.setLayoutManager(gridLayoutManager);
		lvVedioPopular.setAdapter(popVedioAdapter);
		// Both decoration sizes are converted from dp to pixels; the main grid uses
		// VideoDecoration4, while the footer grids use VideoDecoration2.
		VideoDecoration4 videoDecoration = new VideoDecoration4(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 2.5f));
		lvVedioPopular.addItemDecoration(videoDecoration);
		List<RecommendListBean.VideoBean> vedioes = new ArrayList<>();
		// popVedioAdapter2 and popVedioAdapter3 each get their own list, one per footer category.
		popVedioAdapter2 = new PopVedioAdapter(getContext(), vedioes);
		GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
		lvPopVedio2.setLayoutManager(gridLayoutManager2);
		lvPopVedio2.setAdapter(popVedioAdapter2);
		VideoDecoration2 videoDecoration2 = new VideoDecoration2(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 2.5f));
		lvPopVedio2.addItemDecoration(videoDecoration2);
		popVedioAdapter3 = new PopVedioAdapter(getContext(), new ArrayList<RecommendListBean.VideoBean>());
		GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 2);
		lvPopVedio3.setLayoutManager(gridLayoutManager3);
		lvPopVedio3.setAdapter(popVedioAdapter3);
		VideoDecoration2 videoDecoration3 = new VideoDecoration2(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 2.5f));
		lvPopVedio3.addItemDecoration(videoDecoration3);
		// The retry panel lives in the root layout, not the footer, so it stays visible while the
		// list is hidden.
		noNetworkRl = (RelativeLayout) rootView.findViewById(R.id.no_network_rl);
		noNetworkRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initDatas();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * A pull-to-refresh repeats the network check but reloads only the categories through getmvs;
	 * the ads are not fetched again.
	 */
	@Override
	public void onRefresh() {
		// 判断网络状态
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			noNetworkRl.setVisibility(View.VISIBLE);
			lvVedioPopular.setVisibility(View.GONE);
		} else {
			noNetworkRl.setVisibility(View.GONE);
			lvVedioPopular.setVisibility(View.VISIBLE);
			getmvs();
		}
	}

	/**
	 * Load-more requests do nothing, so pageNo keeps its initial value 1 for every getmvs call.
	 */
	@Override
	public void onLoadMore() {

	}
}
