package com.dalmelor.silknets.common.ui.calendarlistview;

/**
 * 日历选择回调
 */
public interface DatePickerController {

    /**
     * 日历显示到这一年的12月
     */
    int getMaxYear();

    /**
     * 点击了某一天, month从0开始
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * 区间选择完成(已选开始和结束)
     */
    void onDateRangeSelected(final SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
