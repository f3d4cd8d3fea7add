/*
 * Feeds a ListView with circle rows and reuses each row's inflated views through a ViewHolder kept
 * in the row's tag. For each row it builds the title as a SpannableString, colours every
 * occurrence of the search text, and fills in the member count and picture. The list and the
 * search text are fixed when the adapter is constructed.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.ShowCricle;

import java.util.List;

/**
 * 关注圈子
 */
public class Adapter_AttenCri extends BaseAdapter {

    /**
     * Adapter for circle search results: title, member count and picture. Text in the title that
     * matches search is highlighted in #fc6200.
     */
    private Context context;
    /**
     * Only the reference is stored. Changes made to the list show after notifyDataSetChanged, and
     * a null list makes getCount throw.
     */
    private List<ShowCricle> list;
    private String search;

    public Adapter_AttenCri(Context context, List<ShowCricle> list, String search) {
        this.context = context;
        this.list = list;
        this.search = search;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated only when the ListView offers none to recycle. Otherwise the holder
        // saved in the tag supplies the views without another findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.join_cricle_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ShowCricle cricle = list.get(position);
        // A null title becomes an empty string, so indexOf finds nothing and no span is set.
        String title = cricle.getCricletitle() == null ? "" : cricle.getCricletitle();
        SpannableString spannable = new SpannableString(title);
        // An empty or null search is skipped, because indexOf of "" returns the same position
        // every time and the loop would never end.
        if (!TextUtils.isEmpty(search)) {
            int start = title.indexOf(search);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fc6200")), start,
                        start + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching again from the end of the last match keeps highlights from
                // overlapping. For the title "aaaa" and the search "aa", spans cover 0-2 and 2-4,
                // never 1-3.
                start = title.indexOf(search, start + search.length());
            }
        }
        vh.tv_content1_cricle.setText(spannable);
        // The count is joined to the person suffix as text, so 12 gives "12人".
        vh.tv_change_cricle1.setText(cricle.getAtten_num() + "人");
        Glide.with(context).load(cricle.getUrl()).into(vh.iv_content1_cricle);
        return convertView;
    }

    class ViewHolder {
        TextView tv_content1_cricle;
        TextView tv_change_cricle1;
        ImageView iv_content1_cricle;

        public ViewHolder(View view) {
            tv_content1_cricle = (TextView) view.findViewById(R.id.tv_content1_cricle);
            tv_change_cricle1 = (TextView) view.findViewById(R.id.tv_change_cricle1);
            iv_content1_cricle = (ImageView) view.findViewById(R.id.iv_content1_cricle);
        }
    }
}
