/*
 * Fills the rows of a circle member list, using the list and context held by BaseJlkfAdapter. For
 * each member, getView shows the nickname rendered from HTML and an admin label when the role is
 * 1. It also loads the avatar through GlideUtils and shows a badge when the autonym state is 3.
 * Rows are reused through a ViewHolder kept in the view tag.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.CircleMemberBean;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.other.base.BaseJlkfAdapter;

import java.util.List;

/**
 * 成员
 */
public class AdapterMember extends BaseJlkfAdapter<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean> {
    public AdapterMember(Context context) {
        super(context);
    }

    public AdapterMember(List<CircleMemberBean.DataBean.ParamsBean.VCircleMemberBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.member_search_adapter, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        String title = (list.get(position).getNickName());
        // An empty or null nickname shows "未设置"; otherwise the nickname goes through
        // Html.fromHtml, so any markup in it is rendered as styled text instead of being shown
        // literally.
        if (TextUtils.isEmpty(title)) {
            vh.tv_name_member.setText("未设置");
        } else {
            vh.tv_name_member.setText(Html.fromHtml(title));
        }
        // Role 1 shows the "管理员" label; any other role hides it with GONE, so it takes no space in
        // the row.
        if (list.get(position).getCmRole() == 1) {
            vh.tv_man_member.setVisibility(View.VISIBLE);
            vh.tv_man_member.setText("管理员");
        } else {
            vh.tv_man_member.setVisibility(View.GONE);
        }
        GlideUtils.getInstance(context).loadView(list.get(position).getAvatar(), vh.iv_icon_member);
        // The badge is hidden with INVISIBLE rather than GONE, so it keeps its space and the row
        // layout stays the same whether or not it shows.
        if (list.get(position).getAutonymState() == 3) {
            vh.iv_vip_menber.setVisibility(View.VISIBLE);
        } else {
            vh.iv_vip_menber.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name_member;
        TextView tv_man_member;
        ImageView iv_icon_member, iv_vip_menber;

        public ViewHolder(View view) {
            tv_name_member = (TextView) view.findViewById(R.id.tv_name_member);
            tv_man_member = (TextView) view.findViewById(R.id.tv_man_member);
            iv_icon_member = (ImageView) view.findViewById(R.id.iv_icon_member);
            iv_vip_menber = (ImageView) view.findViewById(R.id.iv_vip_menber);
        }
    }
}
