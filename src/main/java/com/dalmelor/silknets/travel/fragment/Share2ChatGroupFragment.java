/*
 * Shows the user's locally stored trips in a list and, when one is tapped, sends the shared item
 * together with that trip's details to the chat activity. initData loads the trips from the local
 * database and keeps the incoming bundle; initComp then builds the view once, wires the click
 * handlers and calls updateAdapter, which either creates the list adapter or refreshes it with the
 * reloaded trips. ShareAdapter draws each row as a title, a background image and a strip of city
 * tags, caching the built tag views in a ViewHolderTrip. The item click copies fields of the
 * chosen trip into the kept bundle, hands it to ActivityIM and then closes the host activity.
 */
package com.dalmelor.silknets.travel.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.poi.bean.PoiBean;
import com.dalmelor.silknets.search.bean.TravelNoteInfo;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.utils.TravelDBHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 行程分享的fragment
 */
public class Share2ChatGroupFragment extends BaseFragment{
	private static final String TAG = "Share2ChatGroupFragment";
	private ListView listTrip;	//用listView作为行程的列表
	private ImageView imgBack;	//返回按钮。
	private TextView txtShareConfirm;	//分享确认按钮。

	/**
	 * Declared as BaseAdapter, but the only assignment stores a ShareAdapter, which is why
	 * updateAdapter may cast it to SiluBaseAdapter to refresh it.
	 */
	private BaseAdapter mShareAdapter;
	/**
	 * Replaced from TravelDBHelper on every initData; ListView positions index straight into it,
	 * so it must be the same list, in the same order, that the adapter shows.
	 */
	private List<Trip> mUserTripList;
	private List<Trip> mCheckedTripList = new ArrayList<Trip>();
	/**
	 * The bundle given to initData; the click handler reads the shared item from it and then
	 * writes the trip fields back into this same object before passing it on, so its contents
	 * change after a click.
	 */
	private Bundle getBundle;
	/**
	 * Set only by the type 6 branch of the item click.
	 */
	private DestinationDetailsBean mCountry;

	@Override
	protected View initComp(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The root view is kept across calls, so inflation, view lookup and listener wiring run
		// only on the first call, while updateAdapter below runs every time.
		if (null == mRootView){
			mRootView = inflater.inflate(R.layout.fragment_travel_module_share_to_cha_group,null);
			/*
			* 初始化layout组件 */
			listTrip = (ListView) mRootView.findViewById(R.id.list_trip);
			imgBack = (ImageView) mRootView.findViewById(R.id.img_share_to_trip_back);
			txtShareConfirm = (TextView) mRootView.findViewById(R.id.txt_share_to_chat_group);
			/*
			* 组件点击事件注册 */
			imgBack.setOnClickListener(this);
			txtShareConfirm.setOnClickListener(this);

			listTrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(mContext, ActivityIM.class);
					// The incoming type picks the shared object to read: 1 a PoiBean under poi, 2
					// a TravelNoteInfo under note, 6 and 7 a DestinationDetailsBean under country
					// or city. Any other value adds nothing, and the bundle reaches ActivityIM as
					// it came. getBundle is assigned only when initData gets a non-null bundle, so
					// it must have been set before any click.
					switch (getBundle.getInt("type")){
						case 1:
							PoiBean poi = (PoiBean) getBundle.getSerializable("poi");
							// Writes back the same type it was read with, so the receiver gets the
							// type together with the id, title and first image of the shared item.
							getBundle.putInt("type", 1);
							getBundle.putString("id", poi.id);
							getBundle.putString("cn_title", poi.cn_title);
							// The item's first image is used; a null or empty image list falls
							// back to the fixed default image.
							if (poi.image_urls != null && poi.image_urls.size() != 0){
								getBundle.putString("img_url", poi.image_urls.get(0));
							}else {
								getBundle.putString("img_url", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							// The tapped position indexes mUserTripList directly, matching the
							// order in which ShareAdapter draws the rows.
							getBundle.putString("Title", mUserTripList.get(position).title);
							getBundle.putString("TripId", mUserTripList.get(position).id);
							getBundle.putString("conversation_id", mUserTripList.get(position).conversationId);
							getBundle.putString("owner_id", mUserTripList.get(position).userId);
							// The participants list is cast to Serializable for putSerializable,
							// so its runtime type must be serializable or the cast throws
							// ClassCastException.
							getBundle.putSerializable("member", (Serializable) mUserTripList.get(position).participants);
							// Every share type reads the trip cover from citytrips index 1, so the
							// selected trip is checked for at least two city trips first, as the
							// list row does with size()>1.
							if (mUserTripList.get(position).getCitytrips().size() > 1 && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls() != null && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().size() != 0){
								getBundle.putString("trip_img", mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().get(0));
							} else {
								getBundle.putString("trip_img", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							break;
						case 2:
							TravelNoteInfo note = (TravelNoteInfo) getBundle.getSerializable("note");
							getBundle.putInt("type", 2);
							getBundle.putString("id", note.id);
							getBundle.putString("cn_title", note.cn_title);
							if (note.image_urls != null && note.image_urls.size() != 0) {
								getBundle.putString("img_url", note.image_urls.get(0));
							} else {
								getBundle.putString("img_url", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							getBundle.putString("Title", mUserTripList.get(position).title);
							getBundle.putString("TripId", mUserTripList.get(position).id);
							getBundle.putString("conversation_id", mUserTripList.get(position).conversationId);
							getBundle.putString("owner_id", mUserTripList.get(position).userId);
							getBundle.putSerializable("member", (Serializable) mUserTripList.get(position).participants);
							if (mUserTripList.get(position).getCitytrips().size() > 1 && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls() != null && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().size() != 0){
								getBundle.putString("trip_img", mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().get(0));
							} else {
								getBundle.putString("trip_img", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							break;
						case 6:
							// Unlike the other branches, this one keeps the country in the
							// mCountry field rather than in a local.
							mCountry = (DestinationDetailsBean) getBundle.getSerializable("country");
							getBundle.putInt("type", 6);
							getBundle.putString("id", mCountry.id);
							getBundle.putString("cn_title", mCountry.cn_title);
							if (mCountry.image_urls != null && mCountry.image_urls.size() != 0){
								getBundle.putString("img_url", mCountry.image_urls.get(0));
							}else {
								getBundle.putString("img_url", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							getBundle.putString("Title", mUserTripList.get(position).title);
							getBundle.putString("TripId", mUserTripList.get(position).id);
							getBundle.putString("conversation_id", mUserTripList.get(position).conversationId);
							getBundle.putString("owner_id", mUserTripList.get(position).userId);
							getBundle.putSerializable("member", (Serializable) mUserTripList.get(position).participants);
							if (mUserTripList.get(position).getCitytrips().size() > 1 && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls() != null && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().size() != 0){
								getBundle.putString("trip_img", mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().get(0));
							} else {
								getBundle.putString("trip_img", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							break;
						case 7:
							DestinationDetailsBean mCity = (DestinationDetailsBean) getBundle.getSerializable("city");
							getBundle.putInt("type", 7);
							getBundle.putString("id", mCity.id);
							getBundle.putString("cn_title", mCity.cn_title);
							if (mCity.image_urls != null && mCity.image_urls.size() != 0){
								getBundle.putString("img_url", mCity.image_urls.get(0));
							} else {
								getBundle.putString("img_url", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							getBundle.putString("Title", mUserTripList.get(position).title);
							getBundle.putString("TripId", mUserTripList.get(position).id);
							getBundle.putString("conversation_id", mUserTripList.get(position).conversationId);
							getBundle.putString("owner_id", mUserTripList.get(position).userId);
							getBundle.putSerializable("member", (Serializable) mUserTripList.get(position).participants);
							if (mUserTripList.get(position).getCitytrips().size() > 1 && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls() != null && mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().size() != 0){
								getBundle.putString("trip_img", mUserTripList.get(position).getCitytrips().get(1).getCity().getImageUrls().get(0));
							} else {
								getBundle.putString("trip_img", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
							}
							break;
					}


					// The extras carry everything in getBundle, including any keys it already held
					// when the fragment received it.
					intent.putExtras(getBundle);
					startActivity(intent);
					// The host activity is closed after the launch, and the call is skipped when
					// mActivity is null.
					if(mActivity != null){
						mActivity.finish();
					}
				}
			});
		}


		updateAdapter();

		return mRootView;
	}



	/**
	 * 初始化数据，从本地数据库获得用户的行程。
	 */
	@Override
	protected void initData(Bundle bundle){
		mCheckedTripList.clear();
		// The trip list is read again from the local database each time this runs; updateAdapter
		// later pushes the new list into an existing adapter.
		mUserTripList = TravelDBHelper.getUserTrips(mContext);

		// A null bundle keeps the previous getBundle instead of clearing it.
		if (null != bundle){
			getBundle = bundle;
		}
	}

	/**
	 * 恢复数据。
	 */
	@Override
	protected void restoreData(Bundle bundle){

	}


	/**
	 *onclick点击回调。
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Only the back button has a branch; it closes the host activity when there is one.
		switch (v.getId()){
		case R.id.img_share_to_trip_back:
			if (mActivity != null){
				mActivity.finish();
			}

			break;



		}
	}



	/**
	 * 刷新ui
	 */
	private void updateAdapter() {
		// The first call creates the adapter over mUserTripList; later calls hand it the possibly
		// reloaded list through refresh, then call notifyDataSetChanged so the ListView redraws.
		if (null == mShareAdapter){
			mShareAdapter = new ShareAdapter(mContext, mUserTripList);
			listTrip.setAdapter(mShareAdapter);
		}else{
			((SiluBaseAdapter) mShareAdapter).refresh(mUserTripList);
			mShareAdapter.notifyDataSetChanged();
		}
	}


	/************************************
	 *                               嵌套类
	 ************************************/
	class ShareAdapter extends SiluBaseAdapter<Trip>{
		public ShareAdapter(Context context,List<Trip> mList) {
			super(context, mList);
		}

		/**
		 * Builds one trip row, reusing convertView and its ViewHolderTrip when the ListView passes
		 * a row back.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolderTrip viewHolderTrip = null;
			// A fresh row inflates the item layout and stores its holder in the view tag, which
			// the else branch reads back for recycled rows.
			if (null == convertView){
				viewHolderTrip = new ViewHolderTrip();
				convertView = View.inflate(mContext, R.layout.item_travel_module_created_trip, null);
				viewHolderTrip.txtTtile = (TextView) convertView.findViewById(R.id.txt_travel_module_created_trip_title);
				viewHolderTrip.imgBg = (ImageView) convertView.findViewById(R.id.img_travel_module_created_trip_bg);
				viewHolderTrip.linearCities = (LinearLayout) convertView.findViewById(R.id.linear_travel_module_created_trip_citys);
				convertView.setTag(viewHolderTrip);
			}else{
				viewHolderTrip = (ViewHolderTrip) convertView.getTag();
				viewHolderTrip.imgBg.setTag(position);
			}
			// The trip is read from the fragment's mUserTripList, not from the list handed to the
			// adapter, so the two must stay in step.
			Trip tempTrip = mUserTripList.get(position);

			CityTripBean mCityTripBean = null;
			// The background comes from the second city trip's first image; a trip with fewer than
			// two city trips, or with no images there, leaves the image view as it was.
			if (tempTrip.getCitytrips().size()>1){
				mCityTripBean = tempTrip.getCitytrips().get(1);

				if (mCityTripBean.getCity().getImageUrls()!=null && mCityTripBean.getCity().getImageUrls().size()>0){
					viewHolderTrip.imgBg.setImageURI(Uri.parse(mCityTripBean.getCity().getImageUrls().get(0)));
				}
			}

			// Once a holder has built its tag views for a trip, they are put back as they are
			// while the row shows that same trip; a row recycled for another trip rebuilds them.
			if (viewHolderTrip.textViewList!=null && viewHolderTrip.trip == tempTrip){
				viewHolderTrip.txtTtile.setText(tempTrip.title);
				// The cached views are still attached to this container, and addView throws for a
				// view that already has a parent, so the container is emptied before they are
				// re-added.
				viewHolderTrip.linearCities.removeAllViews();

				for(View tempView:viewHolderTrip.textViewList){
					viewHolderTrip.linearCities.addView(tempView);
				}
			}else{
				// The old tag views are dropped and a new list is started, so the cache holds only
				// the views built for this trip.
				viewHolderTrip.linearCities.removeAllViews();
				viewHolderTrip.trip = tempTrip;
				viewHolderTrip.textViewList = new ArrayList<View>();
				viewHolderTrip.txtTtile.setText(tempTrip.title);
				// The strip starts with a short white dash of 10 by 1 dp with 2 dp margins; the
				// same params1 object is set on every dash in the row, so a change to it affects
				// all of them.
				View tempEmptyLineView = new View(mContext);
				LinearLayout.LayoutParams params1 =
						new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 1));
				int dashMarginPx = DensityUtil.dip2px(mContext, 2);
				params1.setMargins(dashMarginPx, dashMarginPx, dashMarginPx, dashMarginPx);
				tempEmptyLineView.setLayoutParams(params1);
				tempEmptyLineView.setBackgroundColor(Color.WHITE);
				viewHolderTrip.linearCities.addView(tempEmptyLineView);
				viewHolderTrip.textViewList.add(tempEmptyLineView);

				// The trip's start city always comes first as a tag followed by a dash, and it
				// takes the first of the four tag slots.
				TextView tempTextView = new TextView(mContext);
				tempTextView.setText(tempTrip.startCity.getCnTitle());
				tempTextView.setTextColor(Color.WHITE);
				tempTextView.setTextSize(10);
				tempTextView.setBackgroundResource(R.drawable.round_corner_border_white_small);
				int tagPaddingPx = DensityUtil.dip2px(mContext, 5);
				tempTextView.setPadding(tagPaddingPx, tagPaddingPx, tagPaddingPx, tagPaddingPx);
				tempEmptyLineView = new View(mContext);
				params1.setMargins(dashMarginPx, dashMarginPx, dashMarginPx, dashMarginPx);
				tempEmptyLineView.setLayoutParams(params1);
				tempEmptyLineView.setBackgroundColor(Color.WHITE);
				viewHolderTrip.linearCities.addView(tempTextView);
				viewHolderTrip.linearCities.addView(tempEmptyLineView);
				viewHolderTrip.textViewList.add(tempTextView);
				viewHolderTrip.textViewList.add(tempEmptyLineView);

				// Example: city trips A, A, B, C, D give the tags start, A, B, C; the second A is
				// skipped as equal to the previous name, and D is dropped because count has
				// reached 4. Only adjacent repeats are skipped, so A, B, A shows all three.
				int count = 1;
				String tempString = null;
				// A city tag is added for each city trip while fewer than four tags are shown, and
				// tempString skips a name equal to the one just shown.
				for (int i=0;i<tempTrip.citytrips.size();i++){

					if (count < 4){

						CityTripBean cityTripBean = tempTrip.citytrips.get(i);
						// An entry that is null, or whose city returns a null getCnTitle, takes no
						// slot.
						if (cityTripBean != null && cityTripBean.getCity().getCnTitle() != null && !cityTripBean.getCity().getCnTitle().equals(tempString)){
							count ++;

							tempTextView = new TextView(mContext);
							tempTextView.setText(cityTripBean.getCity().getCnTitle());
							tempString = cityTripBean.getCity().getCnTitle();

							tempTextView.setTextColor(Color.WHITE);
							tempTextView.setTextSize(10);
							tempTextView.setBackgroundResource(R.drawable.round_corner_border_white_small);
							tagPaddingPx = DensityUtil.dip2px(mContext, 5);
							tempTextView.setPadding(tagPaddingPx, tagPaddingPx, tagPaddingPx, tagPaddingPx);
							tempEmptyLineView = new View(mContext);
							params1.setMargins(dashMarginPx, dashMarginPx, dashMarginPx, dashMarginPx);
							tempEmptyLineView.setLayoutParams(params1);
							tempEmptyLineView.setBackgroundColor(Color.WHITE);
							viewHolderTrip.linearCities.addView(tempTextView);
							viewHolderTrip.linearCities.addView(tempEmptyLineView);
							viewHolderTrip.textViewList.add(tempTextView);
							viewHolderTrip.textViewList.add(tempEmptyLineView);
						}
					}
				}

				// 不足四个城市时用占位标签补齐
				while((count++)<4){
					tempTextView = new TextView(mContext);
					tempTextView.setText("......");
					tempTextView.setTextColor(Color.WHITE);
					tempTextView.setTextSize(10);
					tempTextView.setBackgroundResource(R.drawable.round_corner_border_white_small);
					tagPaddingPx = DensityUtil.dip2px(mContext, 5);
					tempTextView.setPadding(tagPaddingPx, tagPaddingPx, tagPaddingPx, tagPaddingPx);
					tempEmptyLineView = new View(mContext);
					params1.setMargins(dashMarginPx, dashMarginPx, dashMarginPx, dashMarginPx);
					tempEmptyLineView.setLayoutParams(params1);
					tempEmptyLineView.setBackgroundColor(Color.WHITE);
					viewHolderTrip.linearCities.addView(tempTextView);
					viewHolderTrip.linearCities.addView(tempEmptyLineView);
					viewHolderTrip.textViewList.add(tempTextView);
					viewHolderTrip.textViewList.add(tempEmptyLineView);
				}
			}


			return convertView;
		}
	}


	/**
	 * Caches a row's views together with the trip its tag strip was built for and the tag and dash
	 * views in build order, so getView can re-add them unchanged.
	 */
	private static class ViewHolderTrip{
		public TextView txtTtile;
		public List<View> textViewList;
		/**
		 * Compared with == in getView, so a different Trip object describing the same trip causes
		 * a rebuild.
		 */
		public Trip trip;
		public ImageView imgBg;
		public LinearLayout linearCities;
	}
}
