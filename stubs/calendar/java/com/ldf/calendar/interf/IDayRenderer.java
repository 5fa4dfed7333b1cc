// Stand-in for the com.ldf.calendar library (IDayRenderer), written from the app's callers.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.Day;

/** A day cell: a view (DayView) that draws the Day it is given. */
public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
