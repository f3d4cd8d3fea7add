/*
 * Shows followed circle topics in a list and wires each row to navigation. getView reuses rows
 * through a ViewHolder and fills in the circle title and photo, the topic title, the reply count,
 * a topic picture and a relative age based on the creation time. It then attaches two click
 * listeners. Tapping the circle picture opens a person page with the topic's user id when
 * GlobalVariable reports a login, and otherwise shows a toast. Tapping elsewhere on the row opens
 * the topic detail with its ctId.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.activity.CricleDetialActivity;
import com.dalmelor.silknets.jlkf.circle.beans.NewTitleBean;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 关注帖子
 */
public class AdapterNewTit extends BaseAdapter {

    private Context context;
    private List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list;


    public AdapterNewTit(Context context, List<NewTitleBean.DataEntity.ParamsEntity.CircleTopicEntity> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup praent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.newtit_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The circle title is set only when the topic has a circle; otherwise this text view is
        // not touched during the bind.
        if (list.get(position).getWeCircle() !=null){
            String title = list.get(position).getWeCircle().getcTitle(); //圈子标题
            vh.tv_title_attentil.setText(title);
        }
        final String update_time = String.valueOf(list.get(position).getCtTime());
        final String time = stampToDate(update_time);
        int num = list.get(position).getCtComment();   //回复量

        String ctitle = (list.get(position).getCtTitle()); //标题
        list.get(position).getPraise();     //点赞量
        final String url = list.get(position).getCtPhoto();  //图片
        // The circle photo goes into the round image on the row; it is null when there is no
        // circle, and then the Glide load below is skipped.
        String avatar = list.get(position).getWeCircle() != null
                ? list.get(position).getWeCircle().getcPhoto() : null;

        long currentTime = new Date(System.currentTimeMillis()).getTime();
        long last = Long.parseLong(update_time);
        // Whole minutes elapsed: 3 hours 10 minutes gives 190, which lands in the hour branch and
        // shows "3小时前".
        long checkNet = (currentTime - last) / (1000 * 60);
        // Exactly zero minutes shows "刚刚". A negative value, from a creation time ahead of the
        // device clock, matches none of the earlier branches and reaches the date branch.
        if (checkNet == 0) {
            vh.tv_update_attentil.setText("刚刚");
        } else if (checkNet < 60 && checkNet > 0) {
            vh.tv_update_attentil.setText(String.valueOf(checkNet) + "分钟前");
        } else if (checkNet >= 60 && checkNet < 60 * 24) {
            long hour = checkNet / 60;
            vh.tv_update_attentil.setText(String.valueOf(hour) + "小时前");
        } else if (checkNet >= 60 * 24 && checkNet < 60 * 24 * 7) {
            long day = checkNet / (24 * 60);
            vh.tv_update_attentil.setText(String.valueOf(day) + "天前");
        } else {
            // 10080 minutes, one week, or more shows only the date part of the formatted time.
            String[] split = time.split(" ");
            vh.tv_update_attentil.setText(split[0]);
        }

        time.split(" ");
        vh.tv_type_attentil.setText(ctitle);
        // Glide decodes the topic picture at 80 by 80 pixels and the circle photo at 40 by 40.
        Glide.with(context).load(url).apply(new RequestOptions().override(80, 80)).into(vh.iv_right_newtit);
        if (avatar != null) {
            Glide.with(context).load(avatar).apply(new RequestOptions().override(40, 40)).into(vh.iv_icon_attentil);
        }

        vh.tv_num_attentil.setText(num + "");

        // Listeners are set again on every bind, replacing those from the row's previous position,
        // because each one captures the position.
        vh.iv_icon_attentil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalVariable.isLogined()) {
                    Intent intent = new Intent(context, PesonaActivity.class);

                    // The user id is read at tap time from the list as it stands then, and is
                    // passed under the "data" extra.
                    final String userId = list.get(position).getUserId();
                    intent.putExtra("data", userId);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "请先前往登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are sent as strings: joinState is always "1" and ctId is the topic
                // id converted to text.
                Intent intent = new Intent(context, CricleDetialActivity.class);
                int ctId = list.get(position).getCtId();
                intent.putExtra("joinState", "1");
                intent.putExtra("ctId", "" + ctId);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Holds the row's child views, found once per inflated row.
     */
    class ViewHolder {
        TextView tv_title_attentil, tv_type_attentil, tv_update_attentil, tv_num_attentil;
        RoundImageView iv_icon_attentil;
        ImageView iv_right_newtit;

        public ViewHolder(View view) {
            tv_title_attentil = (TextView) view.findViewById(R.id.tv_title_attentil);
            tv_type_attentil = (TextView) view.findViewById(R.id.tv_type_attentil);
            tv_update_attentil = (TextView) view.findViewById(R.id.tv_update_attentil);
            tv_num_attentil = (TextView) view.findViewById(R.id.tv_num_attentil);
            iv_icon_attentil = (RoundImageView) view.findViewById(R.id.iv_icon_attentil);
            iv_right_newtit = (ImageView) view.findViewById(R.id.iv_right_newtit);
        }
    }

    /*
* 将时间戳转换为时间
*/
    public static String stampToDate(String s) {
        // Parses the string as a decimal millisecond epoch value and formats it in the device's
        // default time zone; non-numeric input throws NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
