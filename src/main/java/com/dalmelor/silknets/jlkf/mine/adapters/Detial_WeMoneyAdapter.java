/*
 * Feeds coin transactions to a ListView, one row each, showing the type, a signed amount and the
 * time. Each row's cdTime is formatted as epoch milliseconds to a yyyy-MM string. A row whose
 * month differs from the row above shows a header, and the header takes its income and spending
 * from the month entry whose mon equals that string. The separator line is hidden on the last row
 * of each month run and on the last row overall. Rows come from mList and totals from mMonthList,
 * which setmList and setmMonthList refill by copying.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.beens.WeMoneyDetialBeen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Detial_WeMoneyAdapter extends BaseAdapter {
    private Context mContext;
    private List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mList = new ArrayList<>();
    /**
     * Row time format, month-day and hour-minute, in the device's default time zone.
     */
    SimpleDateFormat mForMat = new SimpleDateFormat("MM-dd HH:mm");
    private List<WeMoneyDetialBeen.DataBean.ParamsBean.VCoinsMonthBean> mMonthList = new ArrayList<>();

    public Detial_WeMoneyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * This constructor keeps the caller's list itself rather than a copy, unlike setmList.
     */
    public Detial_WeMoneyAdapter(Context mContext, List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * The passed list is copied into this adapter's own list, so later changes to the caller's
     * list are not seen until this is called again. A null argument leaves the rows as they are.
     */
    public void setmList(List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setmList, this does not notify, so new totals show only on the next redraw. A null
     * argument leaves the totals as they are.
     */
    public void setmMonthList(List<WeMoneyDetialBeen.DataBean.ParamsBean.VCoinsMonthBean> mMonthList) {
        if (mMonthList != null) {
            this.mMonthList.clear();
            this.mMonthList.addAll(mMonthList);
        }

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The id is just the position, so it changes when rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Rows are recycled: a new view is inflated only when none is offered, and its holder is
        // kept in the view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detial, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Example for months A, A, B at positions 0, 1, 2: headers show at 0 and 2.
        if (needTitle(position)) {
            mHolder.titleView.setVisibility(View.VISIBLE);

            // 设置头部月份
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

            mHolder.titleDateTv.setText(simpleDateFormat.format(Long.valueOf(mList.get(position).getCdTime())));
            // 设置固定头部的收入消费
            for (WeMoneyDetialBeen.DataBean.ParamsBean.VCoinsMonthBean mBeen : mMonthList) {
                if (mBeen.getMon().equals(simpleDateFormat.format(Long.valueOf(mList.get(position).getCdTime())))) {
                    mHolder.incomeCoinTitle.setText("收入" + mBeen.getIncome() + "币");
                    mHolder.useCoinTitle.setText("消费" + mBeen.getPays() + "币");
                }
            }

        } else {
            mHolder.titleView.setVisibility(View.GONE);
        }
        // Type 1 shows cdIncomme with a plus sign, and types 2 and 3 show cdPay with a minus sign.
        // Any other value leaves the type and amount texts untouched.
        if (mList.get(position).getCdType() == 1) {
            //充值
            mHolder.detialTypeTv.setText("充值");
            mHolder.useCount.setText("+" + mList.get(position).getCdIncomme());

        } else if (mList.get(position).getCdType() == 2) {
            //送礼物
            mHolder.detialTypeTv.setText("送礼物");
            mHolder.useCount.setText("-" + mList.get(position).getCdPay());

        } else if (mList.get(position).getCdType() == 3) {
            //提现
            mHolder.detialTypeTv.setText("提现");
            mHolder.useCount.setText("-" + mList.get(position).getCdPay());
        }
        // For months A, A, B the line shows only at position 0; it is hidden at 1, where the month
        // changes, and at 2, the last row.
        if (hideLine(position)) {
            mHolder.line.setVisibility(View.GONE);
        } else {
            mHolder.line.setVisibility(View.VISIBLE);

        }

        mHolder.dateTv.setText(mForMat.format(Long.valueOf(mList.get(position).getCdTime())));
        return convertView;
    }

    /**
     * Headers mark each change of month between neighbouring rows. Rows of one month get a single
     * header only if they sit next to each other in mList.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        // Only a negative position is rejected here; positions from the ListView lie between 0 and
        // getCount() - 1.
        if (position < 0) {
            return false;
        }
        WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean currentEntity = (WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean) getItem(position);
        WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean previousEntity = (WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean) getItem(position - 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

        String currentTitle = simpleDateFormat.format(Long.valueOf(currentEntity.getCdTime()));
        String previousTitle = simpleDateFormat.format(Long.valueOf(previousEntity.getCdTime()));

        if (previousTitle == null || currentTitle == null) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }

    /**
     * Returns true for the last row, and for any row whose next row falls in a different month.
     * The separator therefore only divides rows of the same month.
     */
    private boolean hideLine(int position) {
        if (position < 0) {
            return false;
        }
        if (position != mList.size() - 1) {
            WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean currentEntity = (WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean) getItem(position);
            // Despite its name, previousEntity holds the following row (position + 1) here.
            WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean previousEntity = (WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean) getItem(position + 1);
            if (currentEntity == null || previousEntity == null) {
                return false;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

            String currentTitle = simpleDateFormat.format(Long.valueOf(currentEntity.getCdTime()));
            String previousTitle = simpleDateFormat.format(Long.valueOf(previousEntity.getCdTime()));

            if (previousTitle == null || currentTitle == null) {
                return false;
            }
            return !currentTitle.equals(previousTitle);
        }
        return true;
    }

    /**
     * Holds one row's views so getView can reuse them without looking them up again; the
     * constructor fills the fields through the generated binder.
     */
    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.title_date_tv)
        TextView titleDateTv;
        @Bind(R.id.income_Coin_title)
        TextView incomeCoinTitle;
        @Bind(R.id.useCoin_title)
        TextView useCoinTitle;
        @Bind(R.id.titleView)
        RelativeLayout titleView;
        @Bind(R.id.detial_type_tv)
        TextView detialTypeTv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.useCount)
        TextView useCount;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.itemCLick_ll)
        LinearLayout itemCLickLl;
    }
}
