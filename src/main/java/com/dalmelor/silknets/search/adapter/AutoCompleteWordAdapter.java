/*
 * Binds search results to autocomplete rows, each showing a title with the typed term coloured and
 * a second detail line. setData replaces the results and the term together and asks the list view
 * to redraw, so getView highlights against the term that produced the current list. Rows reuse
 * inflated views through a holder kept in each view's tag.
 */
package com.dalmelor.silknets.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;

import java.util.List;

public class AutoCompleteWordAdapter extends BaseAdapter {
    private static final String TAG = "AutoCompleteWordAdapter";
    //属性
    private List<SearchResult> mList;
    private String searchValue;
    private Context mContext;
    /**
     * Overwritten on each getView call with the row being bound; it carries nothing between calls.
     */
    private SearchSimple searchSimple;
    //方法

    /**
     * 构造函数
     * @param mContext
     * @param mList
     * @param searchValue
     */
    public AutoCompleteWordAdapter(Context mContext, List<SearchResult> mList, String searchValue) {
        this.searchValue = searchValue;
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * 更新数据
     * @param mList
     * @param searchValue
     */
    public void setData(List<SearchResult> mList, String searchValue) {
        this.mList = mList;
        this.searchValue = searchValue;
        // Makes the list view re-read getCount and getView, so visible rows are rebound with the
        // new term.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when setData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups by id run only when a view is inflated; a recycled view brings its holder back
        // from the tag set below.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_search_mudle_auto_complete, null);
            holder.tvAutoDesc = (TextView) convertView.findViewById(R.id.tv_autocomplete_desc);
            holder.tvAutoDetail = (TextView) convertView.findViewById(R.id.tv_autocomplete_detail);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //处理业务
        searchSimple = mList.get(position).getObject();
        //改变部分字体颜色
        SpannableString style = new SpannableString(searchSimple.getCn_title());
        // indexOf finds only the first, case-sensitive match; for the title "Xi'an Wall" and the
        // term "Wall" it returns 6, so characters 6 to 9 are coloured (end 10 is exclusive). A
        // result of -1 leaves the title plain.
        int index = searchSimple.getCn_title().indexOf(searchValue);
        if (index > -1) {
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dominant)),
                    index, index + searchValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvAutoDesc.setText(style);
        // Rows typed "note" show the nation; other rows show the English title, or the location
        // when the English title is empty.
        if (!mList.get(position).getType().equals("note")) {
            if(searchSimple.getEn_title().isEmpty()){
                holder.tvAutoDetail.setText(searchSimple.getLocation());
            }else{
                holder.tvAutoDetail.setText(searchSimple.getEn_title());
            }
        }else {
            holder.tvAutoDetail.setText(searchSimple.getNation());
        }
        return convertView;
    }

    /**
     * Caches both text views of one row so findViewById is not repeated on reuse.
     */
    public class ViewHolder{
        private TextView tvAutoDesc;
        private TextView tvAutoDetail;
    }
}
