/*
 * Supplies grid cells that each show one certification icon from the drawable list. Each cell
 * reuses the item_personal_grid layout through a ViewHolder kept in the view's tag. The layout's
 * text label is hidden on every bind.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;

import java.util.List;

/**
 * 个人中心的认证图标表格，每格一张认证图标
 */
public class PersonalCertificationAdapter extends BaseAdapter {
    private Context mContext;
    private List<Drawable> listImg;

    public PersonalCertificationAdapter(Context context, List<Drawable> listImg) {
        mContext = context;
        this.listImg = listImg;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception.
        return listImg == null ? 0 : listImg.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check.
        return listImg.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_grid, null);
            holder.imgPersonalItem = (ImageView) convertView.findViewById(R.id.img_personal_item);
            holder.txtPersonalItem = (TextView) convertView.findViewById(R.id.txt_personal_item);
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imgPersonalItem.setImageDrawable(listImg.get(position));
        // Hidden on every bind, so a recycled cell never shows its label.
        holder.txtPersonalItem.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        public ImageView imgPersonalItem;
        public TextView txtPersonalItem;
    }
}
