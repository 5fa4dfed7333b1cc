// Stand-in for the cn.qqtheme.framework picker library (DateTimePicker), written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Picks year, month, day, hour and minute; the date stays within the range given by setDateRangeStart
 * and setDateRangeEnd. When the range is empty (start after end) the dialog says so and submit does
 * nothing. The listener gets the values as unpadded number strings (month 1-12).
 */
public class DateTimePicker extends PickerDialog {
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selYear, selMonth, selDay, selHour, selMinute;
    private OnYearMonthDayTimePickListener listener;
    private NumberPicker year, month, day, hour, minute;

    /** mode: the app passes 3; this stand-in always shows year, month, day, hour and minute. */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        Calendar c = Calendar.getInstance();
        setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selYear = year;
        selMonth = month;
        selDay = day;
        selHour = hour;
        selMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    private boolean emptyRange() {
        return (startYear * 100 + startMonth) * 100 + startDay > (endYear * 100 + endMonth) * 100 + endDay;
    }

    @Override
    View makeContent() {
        year = month = day = hour = minute = null;
        if (emptyRange()) {
            TextView message = new TextView(activity);
            message.setPadding(40, 40, 40, 40);
            message.setText("没有可选的时间");
            return message;
        }
        LinearLayout row = new LinearLayout(activity);
        year = wheel(row, startYear, endYear, selYear);
        month = wheel(row, 1, 12, selMonth);
        day = wheel(row, 1, 31, selDay);
        hour = wheel(row, 0, 23, selHour);
        minute = wheel(row, 0, 59, selMinute);
        // keep the selection inside the range, also while the wheels turn
        int sel = (selYear * 100 + selMonth) * 100 + selDay;
        if (sel < (startYear * 100 + startMonth) * 100 + startDay) {
            year.setValue(startYear);
            month.setValue(startMonth);
            day.setValue(startDay);
        } else if (sel > (endYear * 100 + endMonth) * 100 + endDay) {
            year.setValue(endYear);
            month.setValue(endMonth);
            day.setValue(endDay);
        }
        limit();
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> limit();
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        return row;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Narrows the month and day wheels to the range and the month's length. */
    private void limit() {
        int y = year.getValue();
        bound(month, y == startYear ? startMonth : 1, y == endYear ? endMonth : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        bound(day, y == startYear && m == startMonth ? startDay : 1,
                y == endYear && m == endMonth ? Math.min(endDay, length) : length);
    }

    private static void bound(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(1);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
    }

    @Override
    boolean onSubmit() {
        if (year == null) {
            return false;
        }
        if (listener != null) {
            // The values go out unpadded here, e.g. "3" for March, unlike the library's
            // DateTimePicker, which pads month, day, hour and minute to two digits such as "03".
            listener.onDateTimePicked(String.valueOf(year.getValue()), String.valueOf(month.getValue()),
                    String.valueOf(day.getValue()), String.valueOf(hour.getValue()), String.valueOf(minute.getValue()));
        }
        return true;
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
