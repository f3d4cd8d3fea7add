package com.dalmelor.silknets.common.ui.calendarlistview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 按月纵向排列的日历
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setVerticalScrollBarEnabled(false);
    }

    /**
     * @param viewType  1 酒店入住离店区间, 2 单日, 3 往返区间
     * @param startDate 最早可选日期 yyyy-MM-dd, 为空时是今天
     */
    public void setController(DatePickerController controller, int viewType, String startDate) {
        setController(controller, viewType, new SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>(), startDate);
    }

    public void setController(DatePickerController controller, int viewType,
                              SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays, String startDate) {
        mAdapter = new SimpleMonthAdapter(getContext(), controller, viewType, selectedDays, startDate);
        setAdapter(mAdapter);
        int position = mAdapter.getSelectedMonthPosition();
        if (position > 0) {
            scrollToPosition(position);
        }
    }
}
