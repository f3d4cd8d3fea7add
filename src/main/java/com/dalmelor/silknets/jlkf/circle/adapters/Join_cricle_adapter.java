/*
 * Backs a list view of ShowCricle items. Count and item lookups read straight from the list handed
 * to the constructor. getView inflates a join_cricle_adapter row once and reuses it through a
 * ViewHolder kept as the view's tag. Rows are returned as inflated, with no item data written into
 * them.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.ShowCricle;

import java.util.List;

public class Join_cricle_adapter extends BaseAdapter{
	private Context context;
	private List<ShowCricle> list_mancricle;
	
	public Join_cricle_adapter(Context context,List<ShowCricle> list_mancricle) {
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
		// The position doubles as the id, so an id follows the slot rather than the item when the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its holder in its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView==null) {
		convertView = View.inflate(context, R.layout.join_cricle_adapter, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
			return convertView;
		
	}
	/**
	 * The constructor resolves only three of the seven views, so tv_content2_cricle,
	 * iv_content2_cricle, li_right_join and tv_change_cricle2 stay null.
	 */
	class ViewHolder {
		TextView  tv_content1_cricle;

		TextView  tv_change_cricle1;
		ImageView iv_content1_cricle;
		ImageView  iv_content2_cricle;
		TextView  tv_content2_cricle;
		LinearLayout li_right_join;
		TextView tv_change_cricle2;
		public ViewHolder(View view) {
			this.tv_content1_cricle = (TextView)view.findViewById(R.id.tv_content1_cricle);
			this.tv_change_cricle1 = (TextView)view.findViewById(R.id.tv_change_cricle1);
			this.iv_content1_cricle = (ImageView)view.findViewById(R.id.iv_content1_cricle);
			
		}
		
		
		
	}

}
