/*
 * Shows a calendar picker configured from the launching intent and returns the chosen date or
 * dates to the caller through setResult before finishing. initComp reads the picker type, view
 * type, start date and an optional begin and last day, then passes them to the DayPickerView with
 * this activity as its controller. The view calls back into onDayOfMonthSelected or
 * onDateRangeSelected. Cancelling through the back button or back key returns empty strings under
 * RESULTCODE.
 */
package com.dalmelor.silknets.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.ui.calendarlistview.DatePickerController;
import com.dalmelor.silknets.common.ui.calendarlistview.DayPickerView;
import com.dalmelor.silknets.common.ui.calendarlistview.SimpleMonthAdapter;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

/**
 * 日期选择器
 */
public class DayPickerActivity extends BaseActivity implements
		DatePickerController {

	/**
	 * Result code for range and cancel results; a one-way pick is returned under
	 * DAYPICKERTYPE_FLIGHT_ONE_WAY instead.
	 */
	public static final int RESULTCODE = 153;

	public static final int DAYPICKERTYPE_HOTEL = 1;

	public static final String BEGINDAY = "BeginDay";

	public static final String LASTDAY = "lastDay";

	public static final String DAYPICKER_TYPE = "dayPicker_type";

	public static final String VIEWTYPE = "ViewType";

	public static final String STARTDATE = "startDate";

	//单日期选择
	public static final int DAYPICKERTYPE_FLIGHT_ONE_WAY = 2;

	//多日期选择
	public static final int DAYPICKERTYPE_FLIGHT_ROUND_WAY = 3;

	/**
	 * Holds the DAYPICKER_TYPE extra, not an activity request code; the default -1 means
	 * single-day taps never return a result.
	 */
	int requestCode = -1;

	int viewType = 1;

	@Bind(R.id.back)
	ImageView back;

	@Bind(R.id.titlebar_day)
	LinearLayout titlebarDay;

	@Bind(R.id.pickerView)
	DayPickerView pickerView;

	private SimpleMonthAdapter.SelectedDays selectedDays;

	private String startDate;

	@Override
	protected int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_daypicker;
	}

	@Override
	protected void receiveData(Intent mIntent) {
		
	}

	@Override
	protected void restoreData(Intent mIntent) {
		
	}

	@Override
	protected void initComp(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			requestCode = intent.getIntExtra(DAYPICKER_TYPE, -1);
			viewType = intent.getIntExtra(VIEWTYPE, 1);
			String beginDays = intent.getStringExtra(BEGINDAY);
			String lastDay = intent.getStringExtra(LASTDAY);
			startDate = intent.getStringExtra(STARTDATE);
			getSelectedDays(beginDays, lastDay);
		}
		// getSelectedDays always creates selectedDays, so the second branch runs only when there
		// was no intent.
		if (selectedDays != null) {
			pickerView.setController(this, viewType, selectedDays, startDate);
		} else {
			pickerView.setController(this, viewType, startDate);
		}
		back.setOnClickListener(this);
	}

	@Override
	protected void initData(Intent mIntent) {
		
	}

	/**
	 * Parses fixed positions of a ten-character yyyy-MM-dd string: year from 0 to 4, month from 5
	 * to 7, day from 8 to 10. Empty or other-length input leaves that end unset. A ten-character
	 * string without digits in those places throws NumberFormatException.
	 */
	private void getSelectedDays(String beginDay, String lastDay) {
		if (selectedDays == null) {
			selectedDays = new SimpleMonthAdapter.SelectedDays();
		}
		if (!StringUtils.isEmpty(beginDay) && beginDay.length() == 10) {
			int y = Integer.valueOf(beginDay.substring(0, 4));
			// CalendarDay months are zero-based here, so "03" becomes 2; dateFormat2String adds
			// the 1 back.
			int m = Integer.valueOf(beginDay.substring(5, 7)) - 1;
			int d = Integer.valueOf(beginDay.substring(8, 10));
			selectedDays.setFirst(new SimpleMonthAdapter.CalendarDay(y, m, d));
		}
		if (!StringUtils.isEmpty(lastDay) && lastDay.length() == 10) {
			int y = Integer.valueOf(lastDay.substring(0, 4));
			int m = Integer.valueOf(lastDay.substring(5, 7)) - 1;
			int d = Integer.valueOf(lastDay.substring(8, 10));
			selectedDays.setLast(new SimpleMonthAdapter.CalendarDay(y, m, d));
		}
	}

	/**
	 * Empty begin and last values tell the caller that nothing was chosen.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			Intent intent = new Intent();
			intent.putExtra(BEGINDAY, "");
			intent.putExtra(LASTDAY, "");
			this.setResult(RESULTCODE, intent);
			finish();
			break;
		}
	}

	/**
	 * Only the back key is consumed, by returning true; every other key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra(BEGINDAY, "");
			intent.putExtra(LASTDAY, "");
			this.setResult(RESULTCODE, intent);
			finish();
			result = true;
		}
		return result;
	}

	@Override
	public int getMaxYear() {
		// Lets the picker run through the end of the year after the current one.
		return DateUtils.getTheYear() + 1;
	}

	@Override
	public void onDayOfMonthSelected(int year, int month, int day) {
		// The view reports zero-based months; formatDate2Str is given one-based months, so 0
		// becomes 1.
		month = month + 1;
		// Other picker types ignore single taps and wait for onDateRangeSelected.
		if (requestCode == DAYPICKERTYPE_FLIGHT_ONE_WAY) {
			Intent intent = new Intent();
			String date = DateUtils.formatDate2Str(year, month, day);
			intent.putExtra(BEGINDAY, date);
			setResult(DAYPICKERTYPE_FLIGHT_ONE_WAY, intent);
			finish();
		}
	}

	/**
	 * Any missing end of the range is sent as "" so that both extras are always present.
	 */
	@Override
	public void onDateRangeSelected(
			SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
		Intent intent = new Intent();
		if (selectedDays.getFirst() != null) {
			intent.putExtra(BEGINDAY, dateFormat2String(selectedDays.getFirst()));
		} else {
			intent.putExtra(BEGINDAY, "");
		}
		if (selectedDays.getLast() != null) {
			intent.putExtra(LASTDAY, dateFormat2String(selectedDays.getLast()));
		} else {
			intent.putExtra(LASTDAY, "");
		}

		this.setResult(RESULTCODE, intent);
		finish();
	}

	/**
	 * 时间格式化
	 * @param calendarDay 日期
	 * @return String
	 */
	public String dateFormat2String(
			SimpleMonthAdapter.CalendarDay calendarDay) {
		// Converts the zero-based CalendarDay month back to one-based before formatting, for
		// example month 11 becomes 12.
		int year = calendarDay.getYear();
		int month = calendarDay.getMonth() + 1;
		int day = calendarDay.getDay();
		return DateUtils.formatDate2Str(year, month, day);
	}
	
}
