/*
 * Binds a list of circle topics to the rows of a personal home page list. getView reuses rows
 * through a ViewHolder kept in the view tag, reads the topic at the position and fills in the
 * title, author nickname and avatar, reply count, a picture and a relative age. The age compares
 * the topic's creation time in milliseconds with the device clock. Once a topic is a week or
 * older, the age falls back to the calendar date from stampToDate. The nickname and avatar fields
 * are overwritten on every getView call, so they only ever hold the row being bound.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.HomePageBean;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 个人首页
 */
public class AdapterHomePage extends BaseAdapter {

    private Context context;
    private List<HomePageBean.DataEntity.ParamsEntity.CircleTopicsEntity> list;
    private String nickname;
    private String avatar;
    private boolean isCollect;
    private String uid;
    private CallBackListener mListener;

    public AdapterHomePage(Context context, List<HomePageBean.DataEntity.ParamsEntity.CircleTopicsEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated only when the list offers no recycled view; storing the holder as the
        // tag lets a recycled row skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.crihome_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        long ctTime = list.get(position).getCtTime();
        // A topic without a user resets nickname and avatar to null, so the previous row's values
        // never carry over; the null nickname shows as empty text and the null avatar falls to the
        // placeholder image.
        if (list.get(position).getWeUser() != null) {
            nickname = list.get(position).getWeUser().getNickname();
            avatar = list.get(position).getWeUser().getAvatar();
        } else {
            nickname = null;
            avatar = null;
        }
        String ctTitle = list.get(position).getCtTitle();  // 内容
        int readState = list.get(position).getReadState();    //查看状态 0 未设置 1查看 2未查看
        int ctComment = list.get(position).getCtComment();   // 回复量
        String ctPhoto = list.get(position).getCtPhoto();
        list.get(position).getCirId();
        String time = stampToDate(String.valueOf(ctTime));
        long checkTime = new Date().getTime();
        // Age in whole minutes, truncated: a topic created 125000 ms ago gives 2 and shows "2分钟前".
        // A creation time at or ahead of the device clock gives zero or less and shows "刚刚".
        long checkTimeUpdate = (checkTime - ctTime) / (60 * 1000);

        if (checkTimeUpdate <= 0) {
            vh.tv_time_homepage.setText("刚刚");
        } else if (checkTimeUpdate < 60) {
            vh.tv_time_homepage.setText(String.valueOf(checkTimeUpdate) + "分钟前");
        } else if (checkTimeUpdate >= 60 && checkTimeUpdate < 60 * 24) {
            long hour = checkTimeUpdate / 60;
            vh.tv_time_homepage.setText(String.valueOf(hour) + "小时前");
        } else if (checkTimeUpdate >= 60 * 24 && checkTimeUpdate < 60 * 24 * 7) {
            long day = checkTimeUpdate / (24 * 60);
            vh.tv_time_homepage.setText(String.valueOf(day) + "天前");
        } else {
            // Seven days or older shows only the date, the text before the space in the
            // "yyyy-MM-dd HH:mm:ss" string.
            String[] split = time.split(" ");
            vh.tv_time_homepage.setText(split[0]);
        }
        if (TextUtils.isEmpty(ctTitle)) {
            vh.tv_name_homepage.setText("未设置");
        } else {
            vh.tv_name_homepage.setText(ctTitle);
        }
        // Read state 1 greys the title and 2 darkens it; any other value leaves the title's
        // current text colour as it is.
        if (readState == 1) {
            vh.tv_name_homepage.setTextColor(Color.parseColor("#a5a5a5"));
        } else if (readState == 2) {
            vh.tv_name_homepage.setTextColor(Color.parseColor("#2b2b2b"));
        }
        vh.tv_title_homepage.setText(nickname);
        vh.tv_back_homepage.setText(ctComment + "");
        // With no avatar URL the placeholder drawable is set directly; otherwise Glide loads the
        // URL asynchronously into the round image.
        if (TextUtils.isEmpty(avatar)) {
            vh.iv_criicon_homepage.setImageResource(R.drawable.bg_holder);
        } else {
            Glide.with(context).load(avatar).into(vh.iv_criicon_homepage);
        }
        // With no photo the right-hand image is filled with the white colour resource; otherwise
        // the photo is loaded centre-cropped to fill the view.
        if (TextUtils.isEmpty(ctPhoto)) {
            vh.iv_right_homepage.setImageResource(R.color.colorWhite);
        } else {
            Glide.with(context).load(ctPhoto).apply(new RequestOptions().centerCrop()).into(vh.iv_right_homepage);
        }
        return convertView;
    }

    /**
     * Holds the row's child views, found once when the row is inflated, so binding a recycled row
     * only sets values.
     */
    class ViewHolder {
        TextView tv_name_homepage;
        TextView tv_title_homepage;
        TextView tv_time_homepage;
        TextView tv_back_homepage;
        TextView tv_collect_homepage;
        RoundImageView iv_criicon_homepage;
        ImageView iv_right_homepage;
        RelativeLayout re_item_cricle;

        public ViewHolder(View view) {
            tv_name_homepage = (TextView) view.findViewById(R.id.tv_name_homepage);
            tv_title_homepage = (TextView) view.findViewById(R.id.tv_title_homepage);
            tv_time_homepage = (TextView) view.findViewById(R.id.tv_time_homepage);
            tv_back_homepage = (TextView) view.findViewById(R.id.tv_back_homepage);
            iv_criicon_homepage = (RoundImageView) view.findViewById(R.id.iv_criicon_homepage);
            iv_right_homepage = (ImageView) view.findViewById(R.id.iv_right_homepage);
            re_item_cricle = (RelativeLayout) view.findViewById(R.id.re_item_cricle);
        }
    }

    /*
* 将时间戳转换为时间
*/
    public static String stampToDate(String s) {
        // Parses the string as a decimal millisecond epoch value and formats it in the device's
        // default time zone; a non-numeric string throws NumberFormatException, and "0" gives
        // 1970-01-01 shifted by the local offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
