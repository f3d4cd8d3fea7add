package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.im.activity.ActivityIM;
import com.dalmelor.silknets.im.utils.NotificationsUtils;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.bean.TripStatus;
import com.dalmelor.silknets.travel.utils.TripHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelAdapter extends SiluBaseAdapter<Trip> {
	private AdapterCallback callback;


	public TravelAdapter(Context mContext, List<Trip> mList) {
		super(mContext, mList);

	}

	public void setCallback(AdapterCallback callback) {
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderTrip viewHolderTrip;
		if (convertView == null) {
			viewHolderTrip = new ViewHolderTrip();
			convertView = View.inflate(mContext, R.layout.item_travel_module_created_trip, null);
			viewHolderTrip.txtTtile = (TextView) convertView.findViewById(R.id.txt_travel_module_created_trip_title);
			viewHolderTrip.imgBg = (SimpleDraweeView) convertView.findViewById(R.id.img_travel_module_created_trip_bg);
			viewHolderTrip.linearCities = (LinearLayout) convertView.findViewById(R.id.linear_travel_module_created_trip_citys);
			viewHolderTrip.txtChatTitle = (TextView) convertView.findViewById(R.id.txt_trip_chat_title);
			viewHolderTrip.txtChatCount = (TextView) convertView.findViewById(R.id.txt_trip_chat_count);
			viewHolderTrip.relativeChatContainer = (RelativeLayout) convertView.findViewById(R.id.relative_chat_group_container);
			viewHolderTrip.relativeDeleted = (RelativeLayout) convertView.findViewById(R.id.relative_trip_deleted);
			viewHolderTrip.imgInvited = (ImageView) convertView.findViewById(R.id.img_trip_invite);
			viewHolderTrip.imgExample = (ImageView) convertView.findViewById(R.id.img_example);
			if (GlobalVariable.isLogined()) {
				Trip tripInfo = mList.get(position);
				TripStatus tripStatus = TripHelper.getTripStatus(tripInfo.conversationId);
				if (tripStatus == null || tripStatus.getStatus() == 0) {
					viewHolderTrip.imgInvited.setVisibility(View.GONE);
				} else {
					viewHolderTrip.imgInvited.setVisibility(View.GONE);
				}
			}

			viewHolderTrip.relativeChatContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (int) v.getTag();
					if (pos < mList.size() && "trip_example_id".equals(mList.get(pos).getId())) {
						Intent i = new Intent(mContext, ActivityIM.class);
						i.putExtra("isExampleTrip", true);
						mContext.startActivity(i);
					} else {

						if (GlobalVariable.isLogined()) {
							if (pos < getCount()) {
								Trip trip = getItemData(pos);
								Intent i = new Intent(mContext, ActivityIM.class);
								Bundle bundle = new Bundle();
								bundle.putInt("type", -1);
								bundle.putString("Title", trip.title);
								bundle.putString("TripId", trip.id);
								bundle.putString("conversation_id", trip.conversationId);
								bundle.putString("owner_id", trip.userId);
								bundle.putSerializable("member", (Serializable) trip.getParticipants());

								if (ListUtils.NotEmpty(trip.getCitytrips())) {
									CityTripBean fCity = trip.getCitytrips().get(0);
									if (ListUtils.NotEmpty(fCity.getCity().getImageUrls())) {
										bundle.putString("trip_img", fCity.getCity().getImageUrls().get(0));
									}
								} else {
									bundle.putString("trip_img", "http://pic.mmfile.net/2014/01/67ddb4c0867e1424b4c82337a80be4d0b92613a470612-d86mCI.jpg");
								}

								TripStatus tripStatus = TripHelper.getTripStatus(trip.conversationId);
								if (tripStatus != null) {
									tripStatus.setCount(0);
									tripStatus.setLocal_status(1);
									tripStatus.save();
								}
								NotificationsUtils.cancelNotification(mContext);
								i.putExtras(bundle);
								mContext.startActivity(i);
							}
						} else {
							ToastUtils.ShowInShort(mContext, "请先登录后,再进入讨论组");
						}
					}
				}
			});

			convertView.setTag(viewHolderTrip);

		} else {
			viewHolderTrip = (ViewHolderTrip) convertView.getTag();
		}
		if ("trip_example_id".equals(mList.get(position).getId())) {
			viewHolderTrip.imgInvited.setVisibility(View.GONE);
			viewHolderTrip.imgExample.setVisibility(View.GONE);
		} else {
			viewHolderTrip.imgExample.setVisibility(View.GONE);
		}

		viewHolderTrip.relativeChatContainer.setTag(position);
		viewHolderTrip.imgInvited.setTag(position);
		viewHolderTrip.relativeDeleted.setTag(position);

		if (viewHolderTrip.textViewList != null) {
			viewHolderTrip.textViewList.clear();
			viewHolderTrip.linearCities.removeAllViews();
		} else {
			viewHolderTrip.textViewList = new ArrayList<>();
		}
		Trip trip = mList.get(position);
		viewHolderTrip.txtTtile.setText(trip.title);
		if (TextUtils.isEmpty(trip.title)) {
			viewHolderTrip.txtChatTitle.setText("登陆后可以创建讨论组");
		} else {
			viewHolderTrip.txtChatTitle.setText(trip.title + "讨论组");
		}
		viewHolderTrip.imgBg.setImageURI(Uri.parse(trip.coverImage));
		viewHolderTrip.relativeDeleted.setVisibility(View.GONE);
		viewHolderTrip.txtChatCount.setVisibility(View.GONE);


		if (GlobalVariable.isLogined()) {
			if (trip.conversationId != null) {
				TripStatus tripStatus = TripHelper.getTripStatus(trip.conversationId);
				if (tripStatus == null) {
					tripStatus = TripHelper.saveTripStatus(trip, 0);
				}

				viewHolderTrip.relativeDeleted.setTag(position);
				if (tripStatus.getStatus() == 3 || trip.getStatus() == 3) {
					viewHolderTrip.relativeDeleted.setVisibility(View.VISIBLE);
					viewHolderTrip.relativeDeleted.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							new AlertView("注意", "您已经被移除该行程,\n是否删除该旅程", null, new String[]{"取消", "确定删除"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
								@Override
								public void onItemClick(Object o, int position) {

									if (1 == position) {
										int pos = (int) v.getTag();
										if (callback != null) {
											callback.leaveTrip(pos);
										}
									}

								}
							}).show();
						}
					});
					viewHolderTrip.txtChatCount.setVisibility(View.INVISIBLE);
				} else {
					viewHolderTrip.relativeDeleted.setVisibility(View.INVISIBLE);
				}
				if (tripStatus.getCount() > 0) {
					viewHolderTrip.txtChatCount.setVisibility(View.VISIBLE);
					viewHolderTrip.txtChatCount.setText("" + tripStatus.getCount());
				} else {
					viewHolderTrip.txtChatCount.setVisibility(View.GONE);
				}

				if (tripStatus.getStatus() == 0) {
					viewHolderTrip.imgInvited.setVisibility(View.GONE);
				} else {
					viewHolderTrip.imgInvited.setVisibility(View.GONE);
				}
			}
		}


		View dividedView = new View(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 1));
		int margin = DensityUtil.dip2px(mContext, 2);
		params.setMargins(margin, margin, margin, margin);
		dividedView.setLayoutParams(params);
		dividedView.setBackgroundColor(Color.WHITE);
		viewHolderTrip.linearCities.addView(dividedView);
		viewHolderTrip.textViewList.add(dividedView);

		int index = 0;

		TextView tvStart = new TextView(mContext);
		tvStart.setText(trip.startCity.getCnTitle());
		tvStart.setTextColor(Color.WHITE);
		tvStart.setTextSize(12);
		tvStart.setBackgroundResource(R.drawable.round_corner_border_white_small);
		int padding = DensityUtil.dip2px(mContext, 4);
		int paddingV = DensityUtil.dip2px(mContext, 2);
		tvStart.setPadding(padding, paddingV, padding, paddingV);
		View divided = new View(mContext);
		params.setMargins(margin, margin, margin, margin);
		divided.setLayoutParams(params);
		divided.setBackgroundColor(Color.WHITE);
		viewHolderTrip.linearCities.addView(tvStart);
		viewHolderTrip.linearCities.addView(divided);
		viewHolderTrip.textViewList.add(tvStart);
		viewHolderTrip.textViewList.add(divided);
		index++;
		String preCityName = null;
		for (int i = 0; i < trip.getCitytrips().size(); i++) {
			if (index >= 4) {
				break;
			}
			CityTripBean city = trip.getCitytrips().get(i);
			if (city != null && city.getCity().getCnTitle() != null) {
				if (!city.getCity().getCnTitle().equals(preCityName)) {
					index++;
					TextView textView = new TextView(mContext);
					textView.setText(city.getCity().getCnTitle());
					preCityName = city.getCity().getCnTitle();
					textView.setTextColor(Color.WHITE);
					textView.setTextSize(12);
					textView.setBackgroundResource(R.drawable.round_corner_border_white_small);
					padding = DensityUtil.dip2px(mContext, 4);
					textView.setPadding(padding, paddingV, padding, paddingV);

					View divided1 = new View(mContext);
					params.setMargins(margin, margin, margin, margin);
					divided1.setLayoutParams(params);
					divided1.setBackgroundColor(Color.WHITE);

					viewHolderTrip.linearCities.addView(textView);
					viewHolderTrip.linearCities.addView(divided1);
					viewHolderTrip.textViewList.add(textView);
					viewHolderTrip.textViewList.add(divided1);
				}
			}
		}

		while (index < 4) {
			TextView textView = new TextView(mContext);
			textView.setText("........");
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(12);
			textView.setBackgroundResource(R.drawable.round_corner_border_white_small);
			padding = DensityUtil.dip2px(mContext, 4);
			textView.setPadding(padding, paddingV, padding, paddingV);

			View divided1 = new View(mContext);
			params.setMargins(margin, margin, margin, margin);
			divided1.setLayoutParams(params);
			divided1.setBackgroundColor(Color.WHITE);

			viewHolderTrip.linearCities.addView(textView);
			viewHolderTrip.linearCities.addView(divided1);
			viewHolderTrip.textViewList.add(textView);
			viewHolderTrip.textViewList.add(divided1);
			index++;
		}
		return convertView;
	}

	private static class ViewHolderTrip {

		public SimpleDraweeView imgBg;
		public TextView txtTtile;
		public LinearLayout linearCities;
		public TextView txtChatTitle;
		public TextView txtChatCount;
		public RelativeLayout relativeChatContainer;
		public RelativeLayout relativeDeleted;
		public ImageView imgInvited;
		public ImageView imgExample;
		public List<View> textViewList;
	}

	public interface AdapterCallback {
		void leaveTrip(int position);
	}
}
