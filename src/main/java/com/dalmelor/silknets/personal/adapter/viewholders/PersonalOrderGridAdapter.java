/*
 * Supplies a grid of four order-status cells, each showing a count and a status label, and opens
 * BoughtOrderActivity for the tapped status. Counts come from mList by position, and labels are
 * fixed per position. role chooses the third label and is passed on in the intent.
 * setPersonalOrderStatusCount only swaps the list, so the new counts appear only when getView runs
 * again.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.personal.activity.BoughtOrderActivity;

import java.util.List;

public class PersonalOrderGridAdapter extends BaseAdapter {
    private List<Integer> mList;
    private Context mContext;
    private int role;

    public PersonalOrderGridAdapter(Context mContext, List<Integer> mList, int role) {
        this.mContext = mContext;
        this.mList = mList;
        this.role = role;
    }

    public void setPersonalOrderStatusCount(List<Integer> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The grid always has four cells, so a non-empty mList needs at least four entries or
        // get(position) throws.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_order, null);
            holder = new ViewHolder();
            holder.orderStatusCountTv = (TextView) convertView.findViewById(R.id.order_status_count_tv);
            holder.orderStatusTv = (TextView) convertView.findViewById(R.id.order_status_tv);
            // The holder is stored as the view's tag so that a recycled view takes the else branch
            // and skips both findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When ListUtils.NotEmpty rejects the list, or the entry is null, the count text is not
        // set, so a recycled cell keeps its earlier count. Otherwise an entry of 3 shows as "3".
        if (ListUtils.NotEmpty(mList)) {
            if (mList.get(position) != null) {
                holder.orderStatusCountTv.setText("" + mList.get(position));
            }

        }
        switch (position) {
            case 0:
                holder.orderStatusTv.setText("待支付");
                break;
            case 1:
                holder.orderStatusTv.setText("待确认");
                break;
            // Role 1 gets the awaiting-service label; any other role value gets the
            // awaiting-travel label.
            case 2: {
                /*商家*/
                if (role == 1) {
                    holder.orderStatusTv.setText("待服务");
                } else {
                    /*游客*/
                    holder.orderStatusTv.setText("待出行");
                }
                break;
            }
            case 3:
                holder.orderStatusTv.setText("退款");
                break;
            default:
                break;
        }

        // A new listener is set on every getView and captures this cell's position. statusNo is
        // one-based, so tapping the refund cell at position 3 sends 4.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BoughtOrderActivity.class);
                intent.putExtra("role",role);
                intent.putExtra("statusNo",position + 1);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.order_status_count_tv)
        TextView orderStatusCountTv;
        @Bind(R.id.order_status_tv)
        TextView orderStatusTv;
    }

}
