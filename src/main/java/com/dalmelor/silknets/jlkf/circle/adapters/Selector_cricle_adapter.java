/*
 * Lists circles to choose from in a RecyclerView, each row showing a title and a photo loaded with
 * Glide. Tapping a row notifies the optional OnItemClickListener with the row's layout position.
 * It then opens HomePageActivity with the circle's id, photo URL, title, description, member count
 * and validation flag passed as string extras.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.activity.HomePageActivity;
import com.dalmelor.silknets.jlkf.circle.beans.CricleBean;

import java.util.List;

public class Selector_cricle_adapter extends RecyclerView.Adapter<Selector_cricle_adapter.MyViewHolder>{
	private Context context;
	/**
	 * Held by reference and read directly by getItemCount and each bind, so changes the caller
	 * makes show after a notify call.
	 */
	private List<CricleBean.DataEntity.ParamsEntity.ChooseCircleEntity> list_content0;
	public OnItemClickListener onItemClickListener;
	public Selector_cricle_adapter(Context context,List<CricleBean.DataEntity.ParamsEntity.ChooseCircleEntity> list_content0) {
		this.list_content0 = list_content0;
		this.context = context;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// There is only one row type, so viewType is ignored.
				View	itemView = LayoutInflater.from(context).inflate(R.layout.select_cricle_adapter, parent, false);
				return new MyViewHolder(itemView);
			
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder,final int position) {
			String cricletitle = list_content0.get(position).getcTitle();
			String url = list_content0.get(position).getcPhoto();
			Glide.with(context).load(url).into(holder.iv_content_cricle);
			holder.tv_content_cricle.setText(cricletitle);


		// view holds the same object as itemView, so the listener set just below replaces this one
		// and a tap runs only the second listener.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.OnItemClick(v, holder.getLayoutPosition());
				}
			}
		});
		holder.view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getLayoutPosition reports where the row is laid out now, while the extras below
				// use the position captured at bind time.
				if (onItemClickListener != null) {
					onItemClickListener.OnItemClick(v, holder.getLayoutPosition());
				}
				// Numbers are joined with an empty string to become text, so every extra is a
				// String; for example, a cId of 7 is sent as "7".
				String cid = list_content0.get(position).getcId()+"";
				String url = list_content0.get(position).getcPhoto();
				String title = list_content0.get(position).getcTitle();
				String description = list_content0.get(position).getcDescription();
				String people = list_content0.get(position).getcPeople()+"";
				String isValidate = list_content0.get(position).getIsValidate()+"";
				Intent intent = new Intent(context,HomePageActivity.class);
				intent.putExtra("cid",cid);
				intent.putExtra("url",url);
				intent.putExtra("title",title);
				intent.putExtra("description",description);
				intent.putExtra("people",people);
				intent.putExtra("isValidate",isValidate);
				context.startActivity(intent);
			}
		});

	}



	@Override
	public int getItemCount() {
		return list_content0.size();
	}
	
	/**
	 * view keeps a second reference to itemView, which is what the second click listener is set
	 * on.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder{
		TextView tv_content_cricle;
		ImageView iv_content_cricle;
		 View view;
		public MyViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			tv_content_cricle = (TextView)itemView.findViewById(R.id.tv_content_cricle);
			iv_content_cricle = (ImageView)itemView.findViewById(R.id.iv_content_cricle);
			
		}
	}

	/**
	 * Implemented by callers that need to react to a row tap; it runs before the home page is
	 * started.
	 */
	public interface OnItemClickListener{
		void OnItemClick(View view, int  pos);
	}

	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	/**
	 * Replaces any earlier listener; with null set, taps only open the home page.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}


}
