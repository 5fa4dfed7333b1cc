// Stand-in for the com.ldf.calendar library (State of a day cell), written from the app's callers.
// WEI_GUI and CHOU_CHA are the app's own mark states (drawn by its CustomDayView).
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT, WEI_GUI, CHOU_CHA
}
