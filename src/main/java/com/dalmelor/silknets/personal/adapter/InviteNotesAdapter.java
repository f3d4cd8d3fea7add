/*
 * Lists invite records in a ListView, one row per InviteNotesUserInfoBean, showing the invitee's
 * avatar, name, the start of the record time and a reward line. getView reuses a recycled row
 * through the ViewHolder kept in its tag, so findViewById runs only when a row is first inflated.
 * The reward amount is the single price given to the constructor, so every row shows the same
 * figure. addDataList appends further records and redraws.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.personal.bean.InviteNotesUserInfoBean;

import java.util.List;

public class InviteNotesAdapter extends BaseAdapter {

    private List<InviteNotesUserInfoBean> mList;
    private Context mContext;
    private int price = 0;
    private static final String DEFAULTDES = "奖励%1$d元";

    /**
     * list must be non-null here, since the log call reads its size.
     */
    public InviteNotesAdapter(Context context, List<InviteNotesUserInfoBean> list, int priceNumber) {
        this.mContext = context;
        this.mList = list;
        this.price = priceNumber;
        LogUtils.e("InviteNotesAdapter", "InviteNotesAdapter: " + list.size()+"//"+priceNumber);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public void addDataList(List<InviteNotesUserInfoBean> list) {
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * getView reads rows straight from mList, so it does not depend on getItem or getItemId.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_invite_notes, null);
            viewHolder.inviteDate = (TextView) convertView.findViewById(R.id.item_invite_date_tv);
            viewHolder.inviteName = (TextView) convertView.findViewById(R.id.item_invite_name_tv);
            viewHolder.invitePay = (TextView) convertView.findViewById(R.id.item_invite_pay_tv);
            viewHolder.inviteIcon = (SimpleDraweeView) convertView.findViewById(R.id.item_invite_icon_sdv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.inviteIcon.setImageURI(Uri.parse(mList.get(position).getAvatar()));
        // Keeps the first ten characters of the time string; a string shorter than ten throws
        // StringIndexOutOfBoundsException.
        viewHolder.inviteDate.setText(mList.get(position).getDateTime().substring(0,10));
        viewHolder.inviteName.setText(mList.get(position).getInvator());
        SpannableString ss = new SpannableString(String.format(DEFAULTDES, price));
        // Both spans cover index 2 to 3, the first character after the two-character prefix. For
        // price 5 the text is 奖励5元 and only the 5 is red and bold; for 20, only the 2 is.
        ss.setSpan(new ForegroundColorSpan(Color.RED), 2, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.invitePay.setText(ss);
        return convertView;
    }

    private static class ViewHolder {
        public SimpleDraweeView inviteIcon;
        public TextView inviteName;
        public TextView inviteDate;
        public TextView invitePay;

    }

}
