// Stand-in for the com.ldf.calendar library (OnSelectDateListener), written from the app's callers.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /** offset: -1 for a day of the previous month, 1 for a day of the next month. */
    void onSelectOtherMonth(int offset);
}
