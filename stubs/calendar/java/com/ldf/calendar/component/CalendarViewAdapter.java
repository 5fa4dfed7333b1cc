// Stand-in for the com.ldf.calendar library (CalendarViewAdapter), written from the app's callers.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Const;
import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.Calendar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a MonthPager: three Calendar pages reused at position % 3; position baseIndex shows the
 * month of seed, each position further is one month later. Single mode keeps one selected day, which
 * follows the pager to the same day of the new month; range mode (boolean constructor) selects the days
 * from the first tapped day to the last tapped one.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private final OnSelectDateListener listener;
    private final boolean range;
    private CalendarDate seed = new CalendarDate();
    private int baseIndex = Const.CURRENT_PAGER_INDEX;
    private int current = -1;
    private CalendarDate selected, rangeEnd;

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType type,
                               IDayRenderer dayRenderer) {
        this(context, listener, false, dayRenderer);
        selected = new CalendarDate();
    }

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, boolean range, IDayRenderer dayRenderer) {
        this.listener = listener;
        this.range = range;
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, this, dayRenderer));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    /** Shows the month of date on the current page and selects date. */
    public void notifyDataChanged(CalendarDate date) {
        seed = date;
        baseIndex = current == -1 ? Const.CURRENT_PAGER_INDEX : current;
        selected = date;
        rangeEnd = null;
        refresh();
    }

    @Override
    public void notifyDataSetChanged() {
        refresh();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Const.CURRENT_PAGER_INDEX * 2 + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar page = pagers.get(position % pagers.size());
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page.position = position;
        render(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar page = (Calendar) object;
        // the page may already show another position
        if (page.position == position) {
            container.removeView(page);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (position != current) {
            boolean moved = current != -1;
            current = position;
            if (moved && !range) {
                selected = seedOf(position);
                refresh();
            }
        }
    }

    /** Called by a page when a day cell is tapped. */
    public void onDayClick(Day day) {
        if (day == null) {
            return;
        }
        CalendarDate date = day.getDate();
        if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
            if (!range) {
                selected = date;
            }
            listener.onSelectOtherMonth(day.getState() == State.NEXT_MONTH ? 1 : -1);
            return;
        }
        if (range && selected != null) {
            rangeEnd = date;
        } else {
            selected = date;
        }
        refresh();
        listener.onSelectDate(date);
    }

    private void refresh() {
        for (Calendar page : pagers) {
            if (page.position >= 0) {
                render(page);
            }
        }
    }

    /** First day of the month shown at position, as a java.util.Calendar. */
    private java.util.Calendar monthAt(int position) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seed.year, seed.month - 1, 1);
        c.add(java.util.Calendar.MONTH, position - baseIndex);
        return c;
    }

    private CalendarDate seedOf(int position) {
        java.util.Calendar c = monthAt(position);
        int day = selected == null ? 1 : Math.min(selected.day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, day);
    }

    private void render(Calendar page) {
        page.setSeedDate(seedOf(page.position));
        java.util.Calendar c = monthAt(page.position);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < 42; i++) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            if (i < lead) {
                state = State.PAST_MONTH;
            } else if (date.month != month) {
                state = State.NEXT_MONTH;
            } else {
                state = isSelected(date) ? State.SELECT : State.CURRENT_MONTH;
            }
            page.showDay(i, new Day(state, date));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private boolean isSelected(CalendarDate date) {
        if (selected == null) {
            return false;
        }
        if (rangeEnd == null) {
            return date.equals(selected);
        }
        int d = date.hashCode(), a = selected.hashCode(), b = rangeEnd.hashCode();
        return d >= Math.min(a, b) && d <= Math.max(a, b);
    }
}
