package com.dalmelor.silknets.common.ui.calendarlistview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历的月份适配器: 每项是一个月,点击日期选择单日或区间
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context mContext;
    private final DatePickerController mController;
    private final int mViewType;
    private final SelectedDays<CalendarDay> mSelectedDays;
    private final CalendarDay mFirstEnabledDay;
    private final int mFirstYear;
    private final int mFirstMonth;

    public SimpleMonthAdapter(Context context, DatePickerController controller, int viewType,
                              SelectedDays<CalendarDay> selectedDays, String startDate) {
        mContext = context;
        mController = controller;
        mViewType = viewType;
        mSelectedDays = selectedDays == null ? new SelectedDays<CalendarDay>() : selectedDays;
        Calendar calendar = Calendar.getInstance();
        CalendarDay start = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!TextUtils.isEmpty(startDate) && startDate.length() == 10) {
            try {
                start = new CalendarDay(Integer.parseInt(startDate.substring(0, 4)),
                        Integer.parseInt(startDate.substring(5, 7)) - 1, Integer.parseInt(startDate.substring(8, 10)));
            } catch (NumberFormatException e) {
                // keep today
            }
        }
        mFirstEnabledDay = start;
        mFirstYear = start.year;
        mFirstMonth = start.month;
    }

    /**
     * 已选开始日期所在月的位置
     */
    int getSelectedMonthPosition() {
        CalendarDay first = mSelectedDays.getFirst();
        if (first == null) {
            return 0;
        }
        return Math.max(0, (first.year - mFirstYear) * 12 + first.month - mFirstMonth);
    }

    @Override
    public int getItemCount() {
        int months = (mController.getMaxYear() - mFirstYear) * 12 + 12 - mFirstMonth;
        return Math.max(months, 0);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(layout);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        int year = mFirstYear + (mFirstMonth + position) / 12;
        int month = (mFirstMonth + position) % 12;
        LinearLayout layout = holder.layout;
        layout.removeAllViews();
        int padding = dp(10);

        TextView title = new TextView(mContext);
        title.setText(year + "年" + (month + 1) + "月");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding);
        title.setTextColor(Color.BLACK);
        layout.addView(title);
        layout.addView(weekRow());

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
                layout.addView(row);
            }
            TextView dayView = newCell();
            if (cell >= offset) {
                final CalendarDay day = new CalendarDay(year, month, cell - offset + 1);
                dayView.setText(String.valueOf(day.day));
                if (day.compareTo(mFirstEnabledDay) < 0) {
                    dayView.setTextColor(Color.LTGRAY);
                } else {
                    if (isSelected(day)) {
                        dayView.setBackgroundColor(0xFF2FB8E3);
                        dayView.setTextColor(Color.WHITE);
                    } else if (isInRange(day)) {
                        dayView.setBackgroundColor(0xFFD4F1FA);
                    }
                    dayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDayClick(day);
                        }
                    });
                }
            }
            row.addView(dayView);
        }
        if (row != null) {
            while (row.getChildCount() < 7) {
                row.addView(newCell());
            }
        }
    }

    /**
     * 单日模式直接回调; 区间模式第一次点击是开始, 第二次点击晚于开始的日期是结束, 然后回调区间
     */
    protected void onDayClick(CalendarDay day) {
        mController.onDayOfMonthSelected(day.year, day.month, day.day);
        if (mViewType == 2) {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
            notifyDataSetChanged();
            return;
        }
        CalendarDay first = mSelectedDays.getFirst();
        if (first != null && mSelectedDays.getLast() == null && day.compareTo(first) > 0) {
            mSelectedDays.setLast(day);
            notifyDataSetChanged();
            mController.onDateRangeSelected(mSelectedDays);
        } else {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
            notifyDataSetChanged();
        }
    }

    private boolean isSelected(CalendarDay day) {
        return day.equals(mSelectedDays.getFirst()) || day.equals(mSelectedDays.getLast());
    }

    private boolean isInRange(CalendarDay day) {
        CalendarDay first = mSelectedDays.getFirst();
        CalendarDay last = mSelectedDays.getLast();
        return first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
    }

    private LinearLayout weekRow() {
        LinearLayout row = newRow();
        for (String week : WEEK) {
            TextView cell = newCell();
            cell.setText(week);
            cell.setTextColor(Color.GRAY);
            row.addView(cell);
        }
        return row;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView newCell() {
        TextView cell = new TextView(mContext);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, dp(40), 1));
        return cell;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout;

        MonthHolder(LinearLayout itemView) {
            super(itemView);
            layout = itemView;
        }
    }

    /**
     * 一天, month从0开始
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            if (year != other.year) {
                return year - other.year;
            }
            if (month != other.month) {
                return month - other.month;
            }
            return day - other.day;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            return (year * 12 + month) * 31 + day;
        }
    }

    /**
     * 选中的开始和结束
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
