// Stand-in for the com.ldf.calendar library (CalendarAttr), written from the app's callers.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType {
        MONTH
    }
}
