/*
 * Lists topics from TitleInfo items, whose time and reply count already arrive as strings. getView
 * reuses rows through a ViewHolder and passes the title, the search string and an orange colour to
 * SpanTextView. It loads the picture with Glide and shows the date part of the update time
 * followed by "更新". The search string comes from the three-argument constructor and stays null
 * with the two-argument one.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.TitleInfo;
import com.dalmelor.silknets.jlkf.circle.widget.RoundAngleImageView;
import com.dalmelor.silknets.jlkf.circle.widget.SpanTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 关注帖子
 */
public class Adapter_AttenTit extends BaseAdapter {

    private Context context;
    private List<TitleInfo> list;
    private String search;


    public Adapter_AttenTit(Context context, List<TitleInfo> list) {
        this.context = context;
        this.list = list;
    }

    public Adapter_AttenTit(Context context, List<TitleInfo> list, String search) {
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.attentit_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // update_time must be a decimal millisecond string, because stampToDate parses it with new
        // Long, which throws NumberFormatException on anything else, including null.
        String title = (list.get(position).getTitle());
        String update_time = list.get(position).getUpdate_time();
        String time = stampToDate(update_time);
        String num = list.get(position).getCtComment();
        String type = list.get(position).getType();
        String url = list.get(position).getUrl();
        String cirName = list.get(position).getCir_name();
        // Splitting "yyyy-MM-dd HH:mm:ss" on the space leaves the date in split[0], which is shown
        // on its own below.
        String[] split = time.split(" ");
        // SpanTextView receives the title, the search string and the colour #fc6200, and decides
        // how the search text is marked within the title.
        vh.tv_title_attentil.setSpecifiedTextsColor(title,  search, Color.parseColor("#fc6200"));
        vh.tv_type_attentil.setText(type);
        Glide.with(context).load(url).into(vh.iv_icon_attentil);
        vh.tv_num_attentil.setText(num);
        vh.tv_update_attentil.setText(split[0] + "更新");
        // This overwrites the type set above, so the row ends up showing the circle name.
        vh.tv_type_attentil.setText(cirName);
        return convertView;
    }

    class ViewHolder {
        SpanTextView tv_title_attentil;
        TextView tv_type_attentil, tv_update_attentil, tv_num_attentil;
        RoundAngleImageView iv_icon_attentil;

        public ViewHolder(View view) {
            tv_title_attentil = (SpanTextView) view.findViewById(R.id.tv_title_attentil);
            tv_type_attentil = (TextView) view.findViewById(R.id.tv_type_attentil);
            tv_update_attentil = (TextView) view.findViewById(R.id.tv_update_attentil);
            tv_num_attentil = (TextView) view.findViewById(R.id.tv_num_attentil);
            iv_icon_attentil = (RoundAngleImageView) view.findViewById(R.id.iv_icon_attentil);
        }
    }

    /*
* 将时间戳转换为时间
*/
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
