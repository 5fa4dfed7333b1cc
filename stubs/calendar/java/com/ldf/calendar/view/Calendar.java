// Stand-in for the com.ldf.calendar library (Calendar: one month page), written from the app's callers.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

/** A month page: 6 rows of 7 day cells (Sunday first), each a copy of the app's IDayRenderer. */
public class Calendar extends LinearLayout {
    private final IDayRenderer[] cells = new IDayRenderer[42];
    private final Day[] days = new Day[42];
    private CalendarDate seedDate;
    /** The pager position this page shows, -1 before it is first placed. */
    public int position = -1;

    public Calendar(Context context, final CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        setOrientation(VERTICAL);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                cells[index] = renderer.copy();
                View cell = (View) cells[index];
                cell.setOnClickListener(v -> adapter.onDayClick(days[index]));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** The date this page stands for (the selected day of this month). */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
    }

    public void showDay(int index, Day day) {
        days[index] = day;
        cells[index].setDay(day);
        cells[index].refreshContent();
    }
}
