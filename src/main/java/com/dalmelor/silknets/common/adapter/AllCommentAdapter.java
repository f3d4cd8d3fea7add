package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.TimeUtils;

import java.util.List;

/**
 * 全部点评列表: 头像、昵称、日期、评分、内容和图片
 */
public class AllCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Comments> mList;

    public AllCommentAdapter(Context context, List<Comments> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 设置数据
     */
    public void setData(List<Comments> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_module_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Comments comment = mList.get(position);
        holder.bind(mContext, comment, true);
        return convertView;
    }

    public static class ViewHolder {
        SimpleDraweeView imgUser;
        TextView txtName;
        TextView txtTime;
        RatingBar ratingScore;
        TextView txtContent;
        RecyclerView recyclerPicture;

        public ViewHolder(View view) {
            imgUser = (SimpleDraweeView) view.findViewById(R.id.img_comment_user);
            txtName = (TextView) view.findViewById(R.id.txt_comment_name);
            txtTime = (TextView) view.findViewById(R.id.txt_comment_time);
            ratingScore = (RatingBar) view.findViewById(R.id.rating_comment_score);
            txtContent = (TextView) view.findViewById(R.id.txt_comment_content);
            recyclerPicture = (RecyclerView) view.findViewById(R.id.recycler_comment_picture);
        }

        /**
         * @param withScore 是否显示评分和图片
         */
        public void bind(Context context, Comments comment, boolean withScore) {
            txtName.setText(StringUtils.NotNull(comment.uName));
            txtContent.setText(StringUtils.NotNull(comment.content));
            txtTime.setText(formatDate(comment.date));
            if (!TextUtils.isEmpty(comment.uImg)) {
                imgUser.setImageURI(Uri.parse(comment.uImg));
            } else {
                imgUser.setImageURI((Uri) null);
            }
            if (withScore && StringUtils.isNumeric(comment.score)) {
                ratingScore.setVisibility(View.VISIBLE);
                ratingScore.setRating(Math.min(5, Integer.parseInt(comment.score)));
            } else {
                ratingScore.setVisibility(View.GONE);
            }
            if (withScore && comment.image_urls != null && comment.image_urls.size() > 0) {
                recyclerPicture.setVisibility(View.VISIBLE);
                recyclerPicture.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerPicture.setAdapter(new CommentPictureAdapter(context, new java.util.ArrayList<String>(comment.image_urls)));
            } else {
                recyclerPicture.setVisibility(View.GONE);
            }
        }

        /**
         * 日期是毫秒时间戳时格式化为 yyyy-MM-dd, 否则原样显示
         */
        private static String formatDate(String date) {
            if (StringUtils.isNumeric(date)) {
                return TimeUtils.Long2String(Long.parseLong(date), "yyyy-MM-dd");
            }
            return StringUtils.NotNull(date);
        }
    }
}
