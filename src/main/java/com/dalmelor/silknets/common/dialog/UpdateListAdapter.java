/*
 * Backs a ListView with one text row per string in the given array, reusing row views through a
 * holder stored in each row's tag.
 */
package com.dalmelor.silknets.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;

public class UpdateListAdapter extends BaseAdapter {

    private Context mContext;
    private String[] infos;

    @Override
    public int getCount() {
        // A null array counts as zero rows instead of failing on its length.
        return infos == null ? 0 : infos.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public UpdateListAdapter(Context mContext, String[] infos){
        this.infos = infos;
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateVH viewHolder;
        if (convertView == null) {
            viewHolder = new UpdateVH();
            // A row is inflated and its text view looked up only when no recycled view is offered;
            // later calls reuse the holder from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_update_log, null);
            viewHolder.infoTv = (TextView)convertView.findViewById(R.id.item_update_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UpdateVH) convertView.getTag();
        }
        viewHolder.infoTv.setText(infos[position]);
        return convertView;
    }

    public class UpdateVH {
        public TextView infoTv;
    }
}
