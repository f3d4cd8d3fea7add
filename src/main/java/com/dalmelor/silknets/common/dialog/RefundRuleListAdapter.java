/*
 * Adapter that shows a list of strings in which two positions are rendered as title rows and all
 * others as content rows. Position 0 and the index given as size use the title layout; every other
 * position uses the content layout. getView reads the text straight from the list by position, so
 * getItem and getItemId are not used to supply data.
 */
package com.dalmelor.silknets.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.LogUtils;

import java.util.ArrayList;

public class RefundRuleListAdapter extends BaseAdapter {
	public static final int VALUE_TITLE_TEXT=0x0001;
	public static final int VALUE_CONTENT_TEXT=0x0002;

	/**
	 * Index of the second title row, computed by RefundRuleDialog as the seller title's position.
	 */
	private int mSize=0;
	private ArrayList<String> infos;
	private Context mContext;

	public RefundRuleListAdapter(Context context, ArrayList<String> info,int size) {
		infos=info;
		mContext=context;
		mSize=size;
	}

	@Override
	public int getCount() {
		return infos==null?0:infos.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override public int getItemViewType(int position) {
		// With mSize 3, positions 0 and 3 are titles and 1, 2, 4 and onward are content. If mSize
		// is 0, only position 0 is a title.
		if(position == 0 || position==mSize){
			LogUtils.e("//", position + "getItemViewType: title " + VALUE_TITLE_TEXT);
			return VALUE_TITLE_TEXT;
		}else{
			LogUtils.e("//", position + "getItemViewType: " + VALUE_CONTENT_TEXT);
			return VALUE_CONTENT_TEXT;
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final int viewType = getItemViewType(position);
		switch (viewType){
			case VALUE_TITLE_TEXT:
				final UpdateVHT holder;
				// A recycled view may come from the other row type, so its tag's holder class is
				// checked and a new view is inflated when it does not match.
				if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof UpdateVHT){
					holder = (UpdateVHT) convertView.getTag();
				} else {
					convertView = LayoutInflater.from(mContext).inflate(R.layout.item_update_log_title, null);
					holder = new UpdateVHT();
					holder.titleTv = (TextView) convertView.findViewById(R.id.item_update_title_tv);
					convertView.setTag(holder);
				}
				final String info=infos.get(position);
				holder.titleTv.setText(info);
				break;
			case VALUE_CONTENT_TEXT:
				final UpdateVH holders;
				if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof UpdateVH){
					holders = (UpdateVH) convertView.getTag();
				} else {
					convertView = LayoutInflater.from(mContext).inflate(R.layout.item_update_log, null);
					holders = new UpdateVH();
					holders.infoTv = (TextView) convertView.findViewById(R.id.item_update_content_tv);
					convertView.setTag(holders);
				}
				// The local name shadows the field, so the list is reached through
				// RefundRuleListAdapter.this.
				final String infos = RefundRuleListAdapter.this.infos.get(position);
				holders.infoTv.setText(infos);
				break;
		}
		return convertView;
	}


	/**
	 * Holder caching the content row's text view, stored as the row view's tag.
	 */
	public class UpdateVH {
		public TextView infoTv;
	}
	public class UpdateVHT {
		public TextView titleTv;
	}

}
