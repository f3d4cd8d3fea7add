/*
 * Shows the circles a user manages as list rows with a title, a photo and a status line, and lets
 * rows in one state be deleted. getView reuses rows through a ViewHolder tag. It maps the numeric
 * state to a label and to whether the delete icon and tv_mine_circle are shown, then loads the
 * photo with Glide. Tapping delete sends a delete request with the circle id and the current user
 * id through OkHttpUtils. It then drops the item from the list at once and refreshes the view.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.beans.CricleBean;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Man_cricle_adapter extends BaseAdapter{
	private Context context;
	/**
	 * Kept by reference, so removals made on delete also show in the list object the caller passed
	 * in.
	 */
	private List<CricleBean.DataEntity.ParamsEntity.ManageCircleEntity> list_mancricle;

	public Man_cricle_adapter(Context context,List<CricleBean.DataEntity.ParamsEntity.ManageCircleEntity> list_mancricle) {
		this.context = context;
		this.list_mancricle = list_mancricle;
	}
	@Override
	public int getCount() {
		return list_mancricle.size();
	}

	@Override
	public Object getItem(int position) {
		return list_mancricle.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView== null) {
		convertView = View.inflate(context, R.layout.man_cricle_adapter, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
			String cricletitle = list_mancricle.get(position).getcTitle();
			holder.tv_content_cricle.setText(cricletitle);
			// The state is turned into a string so it can be compared with "1", "2" and "3". For
			// example, state 2 with a topic count of 5 shows "最近更新5", hides the delete icon and
			// shows tv_mine_circle.
			String stage = ""+list_mancricle.get(position).getcState();
			holder.tv_stage_cricle.setText(stage);
			String update = ""+list_mancricle.get(position).getcTopicNum();
		// Any other state leaves the raw number as the label. Neither branch then touches the two
		// views, so they keep whichever visibility the recycled row last had.
		if(stage.equals("1")){
			holder.tv_stage_cricle.setText("审核中");
			holder.iv_del_cricle.setVisibility(View.GONE);
			holder.tv_mine_circle.setVisibility(View.GONE);
		}else if(stage.equals("2")){
			holder.tv_stage_cricle.setText("最近更新"+update);
			holder.iv_del_cricle.setVisibility(View.GONE);
			holder.tv_mine_circle.setVisibility(View.VISIBLE);
		}else if(stage.equals("3")){
			holder.tv_stage_cricle.setText("审核不通过");
			holder.iv_del_cricle.setVisibility(View.VISIBLE);
			holder.tv_mine_circle.setVisibility(View.GONE);
		}
			String url = list_mancricle.get(position).getcPhoto();
			Glide.with(context).load(url).into(holder.iv_content_cricle1);
		// A new listener is set on every bind, so the captured position is the one from this row's
		// latest bind.
		holder.iv_del_cricle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//网络连接数据  deleteCircle
				HashMap<String, String> map2 = new HashMap<>();
				map2.put("cId",list_mancricle.get(position).getcId()+"");
				map2.put("userId", AppState.getInstance().getUserId());
				// The request runs asynchronously. The reply only drives a toast of the server
				// message when code is "0", and onError does nothing.
				OkHttpUtils.getInstance().delete(Http.delCircle(), map2, new OnBaseDataListener<String>() {
					@Override
					public void onNewData(String data) {
						try {
							JSONObject jsonObject = new JSONObject(data);
							String code = jsonObject.getString("code");
							String msg = jsonObject.getString("msg");
							if(code.equals("0")){
								Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onError(String data) {
						
					}
				});
				// Removal happens right after the request is issued, without waiting for its
				// result. notifyDataSetChanged then rebinds the rows, so later rows get listeners
				// with their shifted positions.
				list_mancricle.remove(position);
				notifyDataSetChanged();
			}

		});

		return convertView;
		
	}
	

	class ViewHolder {
		TextView tv_content_cricle;
		TextView tv_stage_cricle;
		ImageView iv_content_cricle1;
		ImageView iv_del_cricle;
		TextView tv_mine_circle;


		public ViewHolder(View view) {
			this.tv_content_cricle = (TextView)view.findViewById(R.id.tv_content_cricle);
			this.tv_stage_cricle = (TextView)view.findViewById(R.id.tv_stage_cricle);
			this.iv_content_cricle1 = (ImageView)view.findViewById(R.id.iv_content_cricle1);
			this.iv_del_cricle = (ImageView)view.findViewById(R.id.iv_del_cricle);
			this.tv_mine_circle = (TextView)view.findViewById(R.id.tv_mine_circle);
			
		}
		
		
		
	}

}
