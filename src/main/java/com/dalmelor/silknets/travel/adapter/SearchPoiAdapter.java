/*
 * Shows search results as rows of a Chinese title and a toggle icon. Tapping the icon flips the
 * item's select flag, redraws the list and reports the new state through SearchPoiCallBack. Rows
 * are recycled through a ViewHolder kept in the row's tag, while the icon's own tag holds the
 * position it is bound to and is rewritten on every getView.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.search.bean.SearchSimple;

import java.util.List;

/**
 * List adapter for searched pois; each row shows the Chinese title and an icon that adds the poi
 * to the day, or, once added, takes it out again. The choice goes to the callback.
 */
public class SearchPoiAdapter extends SiluBaseAdapter<SearchSimple> {
    /**
     * Optional; when it is null the flag still flips and the icon still changes, but nobody is
     * told.
     */
    private SearchPoiCallBack callBack;

    public interface SearchPoiCallBack {
        void onAdd(SearchSimple poi);

        void onRemove(SearchSimple poi);
    }

    public SearchPoiAdapter(Context context, List<SearchSimple> mList) {
        super(context, mList);
    }

    public void setCallBack(SearchPoiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflation and the click listener happen only for a new row; a recycled row keeps
            // both and is only rebound below.
            convertView = View.inflate(mContext, R.layout.item_travel_city_search, null);
            viewHolder.txtPoiName = (TextView) convertView.findViewById(R.id.search_city_tv);
            viewHolder.imgSelectedIcon = (ImageView) convertView.findViewById(R.id.is_selected_city_iv);
            viewHolder.imgSelectedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the tag, so the click follows the row now bound.
                    int pos = (Integer) v.getTag();
                    SearchSimple poi = getItemData(pos);
                    if (poi == null) {
                        return;
                    }
                    // The flag lives on the item itself, so it survives scrolling;
                    // notifyDataSetChanged makes getView redraw the icon from it.
                    poi.setSelect(!poi.isSelect());
                    notifyDataSetChanged();
                    if (callBack != null) {
                        // The callback gets the state after the flip: an unselected item becomes
                        // selected and goes to onAdd, and a selected one goes to onRemove.
                        if (poi.isSelect()) {
                            callBack.onAdd(poi);
                        } else {
                            callBack.onRemove(poi);
                        }
                    }
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.imgSelectedIcon.setTag(position);
        SearchSimple poi = mList.get(position);
        viewHolder.txtPoiName.setText(poi.getCn_title());
        viewHolder.imgSelectedIcon.setImageResource(poi.isSelect() ?
                R.mipmap.ic_search_city_chosen : R.mipmap.ic_search_city_add);
        return convertView;
    }

    private static class ViewHolder {
        public TextView txtPoiName;  //poi名
        public ImageView imgSelectedIcon;  //选择标志
    }
}
