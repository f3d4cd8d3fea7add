/*
 * Opens DayPickerActivity with the extras the booking screens use, then lays out its RecyclerView
 * of months at a fixed size so the day cells exist. Days are found by their text and clicked, and
 * each test checks the result code, the returned date extras and whether the activity finished.
 * Expected dates are built from the first day of next month in the same yyyy-MM-dd form, so the
 * assertions expect the first month shown to be the month of the start date. firstMonth is called
 * again before each tap, which lays out the picker as it is after the previous tap.
 */
package com.dalmelor.silknets.common;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.DayPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Date picker: the hotel picker returns check-in and check-out from two taps, the one-way
 * flight picker returns one day, and leaving by back returns empty dates.
 */
@RunWith(RobolectricTestRunner.class)
public class DayPickerActivityTest {

    /** Next month, so every day used below lies after today. */
    private final Calendar month = nextMonth();

    /**
     * Returns the 1st of the month after the current one; any day of March gives April 1, and
     * December rolls over to January of the next year.
     */
    private static Calendar nextMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1; day 3 of month index 3 formats as year-04-03.
     */
    private String date(int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    /** Opened the way BookHotelFragment / OrderReserveActivity open it, the earliest day being startDate. */
    private DayPickerActivity open(int type, int startDay) {
        // The type goes in under both DAYPICKER_TYPE and VIEWTYPE, and the start date uses the
        // same format the assertions compare against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayPickerActivity.class)
                .putExtra(DayPickerActivity.DAYPICKER_TYPE, type).putExtra(DayPickerActivity.VIEWTYPE, type)
                .putExtra(DayPickerActivity.STARTDATE, date(startDay));
        DayPickerActivity activity = Robolectric.buildActivity(DayPickerActivity.class, intent).setup().get();
        // Runs anything posted during setup before the tests search for cells.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The clickable cell showing this day in the first month shown (the current month). */
    private static View day(View view, String text) {
        // Only text views with a click listener match, so a day shown but not selectable returns
        // null; the search is depth-first and returns the first match in child order.
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = day(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View firstMonth(DayPickerActivity activity) {
        RecyclerView picker = (RecyclerView) activity.findViewById(R.id.pickerView);
        // A RecyclerView creates its children only once it is measured and laid out; child 0 is
        // then the view of the first month shown.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 4000);
        return picker.getChildAt(0);
    }

    @Test
    public void hotelRangeIsReturnedAfterTwoTaps() {
        DayPickerActivity activity = open(DayPickerActivity.DAYPICKERTYPE_HOTEL, 1);
        // Tapping day 3 leaves the activity open until a second tap ends the range.
        day(firstMonth(activity), "3").performClick();
        assertFalse(activity.isFinishing());
        day(firstMonth(activity), "5").performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The hotel picker returns the fixed RESULTCODE with both ends of the range.
        assertEquals(DayPickerActivity.RESULTCODE, shadow.getResultCode());
        assertEquals(date(3), shadow.getResultIntent().getStringExtra(DayPickerActivity.BEGINDAY));
        assertEquals(date(5), shadow.getResultIntent().getStringExtra(DayPickerActivity.LASTDAY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondTapBeforeTheFirstRestartsTheRange() {
        DayPickerActivity activity = open(DayPickerActivity.DAYPICKERTYPE_HOTEL, 1);
        day(firstMonth(activity), "8").performClick();
        // Tapping 4 after 8 starts a new range at 4 instead of closing 8 to 4, so it takes the tap
        // on 6 to finish.
        day(firstMonth(activity), "4").performClick();
        assertFalse(activity.isFinishing());
        day(firstMonth(activity), "6").performClick();
        assertEquals(date(4), shadowOf(activity).getResultIntent().getStringExtra(DayPickerActivity.BEGINDAY));
        assertEquals(date(6), shadowOf(activity).getResultIntent().getStringExtra(DayPickerActivity.LASTDAY));
    }

    @Test
    public void oneWayReturnsTheTappedDayAndDaysBeforeStartAreNotClickable() {
        DayPickerActivity activity = open(DayPickerActivity.DAYPICKERTYPE_FLIGHT_ONE_WAY, 10);
        // With day 10 as the start date, day 9 has no click listener, so day() finds nothing.
        assertNull(day(firstMonth(activity), "9"));
        day(firstMonth(activity), "12").performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The one-way flight picker returns its type constant as the result code, unlike the hotel
        // picker.
        assertEquals(DayPickerActivity.DAYPICKERTYPE_FLIGHT_ONE_WAY, shadow.getResultCode());
        assertEquals(date(12), shadow.getResultIntent().getStringExtra(DayPickerActivity.BEGINDAY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsEmptyDates() {
        DayPickerActivity activity = open(DayPickerActivity.DAYPICKERTYPE_HOTEL, 1);
        activity.findViewById(R.id.back).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(DayPickerActivity.RESULTCODE, shadow.getResultCode());
        // Back still sets the result, with empty strings rather than absent extras.
        assertEquals("", shadow.getResultIntent().getStringExtra(DayPickerActivity.BEGINDAY));
        assertEquals("", shadow.getResultIntent().getStringExtra(DayPickerActivity.LASTDAY));
        assertTrue(activity.isFinishing());
    }
}
