/*
 * Shows a ListView of notifications in three layouts chosen from each item's type string, and
 * opens a matching screen when a row is tapped. getItemViewType sorts items into image, text or
 * divider rows. getView inflates or reuses the layout for that type, keeps its views in a holder
 * stored as the view's tag, and fills them from the item. Click handling reads the same backing
 * list at tap time. That list is the one passed to the constructor, held by reference and not
 * copied.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.WebViewActivity;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.home.activity.TravelNoteActivity;
import com.dalmelor.silknets.personal.bean.Notifications;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    private List<Notifications> mlist;
    private Context context;

    public NotificationAdapter(Context context, List<Notifications> list) {
        this.context = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position in that case.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // "poi" and "note" map to 0 (image layout), "text" and "web" map to 1 (text layout), and
        // any other type string maps to 2 (divider layout). The comparisons are case-sensitive.
        if (mlist.get(position).getType().equals("poi") || mlist.get(position).getType().equals("note")) {
            return 0;
        } else if (mlist.get(position).getType().equals("text") || mlist.get(position).getType().equals("web")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, so that ListView keeps
        // a separate recycle pool per layout and only hands back a view of the same type.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = this.getItemViewType(position);
        ImgViewHolder imgViewHolder = null;
        TextViewHodler textViewHodler = null;
        // A fresh view gets the layout for its type and a holder stored in its tag. Divider rows
        // need no holder because nothing is bound to them.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = View.inflate(context, R.layout.item_personal_module_notification_message, null);
                    imgViewHolder = new ImgViewHolder();
                    imgViewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_notification_title);
                    imgViewHolder.imgNotifi = (SimpleDraweeView) convertView.findViewById(R.id.img_notification);
                    imgViewHolder.txtTime = (TextView) convertView.findViewById(R.id.txt_notification_time);
                    convertView.setTag(imgViewHolder);
                    break;
                case 1:
                    convertView = View.inflate(context, R.layout.item_personal_module_notification_text, null);
                    textViewHodler = new TextViewHodler();
                    textViewHodler.txtContent = (TextView) convertView.findViewById(R.id.txt_notification_content);
                    textViewHodler.txtTime = (TextView) convertView.findViewById(R.id.txt_notification_time);
                    convertView.setTag(textViewHodler);
                    break;
                case 2:
                    convertView = View.inflate(context, R.layout.item_personal_module_notification_diver, null);
                    break;
            }
        } else {
            // Reused views come from the pool of the same type, so the tag cast matches the holder
            // class created above.
            switch (type) {
                case 0:
                    imgViewHolder = (ImgViewHolder) convertView.getTag();
                    break;
                case 1:
                    textViewHodler = (TextViewHodler) convertView.getTag();
                    break;
            }
        }
        if (convertView != null) {
            // The listener is replaced on every call so that it captures the current position.
            // "text" rows and unknown types do nothing when tapped.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mlist.get(position).getType().equals("poi")) {
                        Intent intent = new Intent(context, POIDetailsActivity.class);
                        intent.putExtra("Id", mlist.get(position).getNotification_Id());
                        context.startActivity(intent);
                    } else if (mlist.get(position).getType().equals("note")) {
                        Intent intent = new Intent(context, TravelNoteActivity.class);
                        intent.putExtra("Id", mlist.get(position).getNotification_Id());
                        context.startActivity(intent);
                    } else if (mlist.get(position).getType().equals("web")) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // For web notifications the alert field carries the URL, and the
                        // notification title becomes the page title.
                        bundle.putString("url", mlist.get(position).getAlert());
                        bundle.putString("title", mlist.get(position).getTitle());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
        switch (type) {
            case 0:
                imgViewHolder.txtTitle.setText(mlist.get(position).getTitle());
                imgViewHolder.imgNotifi.setImageURI(Uri.parse(mlist.get(position).getImg_urls()));
                // The time field is a numeric string parsed with Long.valueOf before
                // TimeUtils.Long2Date formats it, so a non-numeric value throws
                // NumberFormatException.
                imgViewHolder.txtTime.setText(TimeUtils.Long2Date(Long.valueOf(mlist.get(position).getTime())));
                break;
            case 1:
                // Text rows show the alert field itself, not the title.
                textViewHodler.txtContent.setText(mlist.get(position).getAlert());
                textViewHodler.txtTime.setText(TimeUtils.Long2Date(Long.valueOf(mlist.get(position).getTime())));
                break;
            case 2:

                break;
        }
        return convertView;
    }

    class ImgViewHolder {
        private TextView txtTitle;
        private TextView txtTime;
        private SimpleDraweeView imgNotifi;
    }

    class TextViewHodler {
        private TextView txtContent;
        private TextView txtTime;
    }

}
