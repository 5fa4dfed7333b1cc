/*
 * Renders one calendar day cell. refreshContent first shows the today marker and day number, then
 * colours the cell by its State, then reads the shared mark data keyed by the date's string form
 * to set the count text and a WEI_GUI or CHOU_CHA colour. copy returns a new cell built from the
 * same context and layout resource.
 */
package com.brivano.fieldcontrol.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.brivano.fieldcontrol.R;

import java.text.MessageFormat;
import java.util.HashMap;

public class CustomDayView extends DayView {

    /**
     * Set once in the constructor, so every later refresh compares the cell's date against this
     * same value.
     */
    private final CalendarDate today;
    private TextView dateTv, count;
    private View selectedBackground, todayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        today = new CalendarDate();
        dateTv = findViewById(R.id.date);
        count = findViewById(R.id.count);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        renderToday(date);
        State state = day.getState();
        renderSelect(state);
        // Must run after renderSelect: a marked date overwrites the selection or month colours, so
        // a selected date marked "wz" shows the WEI_GUI colour rather than the selected drawable.
        renderMarker(date, state);
        super.refreshContent();
    }


    private void renderMarker(CalendarDate date, State state) {
        // 获取日期旁边显示的数量
        HashMap<String, String> dataHashMap = Utils.loadMarkData();
        // Mark data is looked up by date.toString(); a date with no entry shows "--" and keeps the
        // colours renderSelect gave it.
        if (dataHashMap.containsKey(date.toString())) {
            String s = dataHashMap.get(date.toString());
            // A stored "0项" is shown as "--", the same as a date with no entry.
            if ("0项".equals(s)) {
                count.setText("--");
            } else {
                count.setText(s);
            }
            // 标记日期
            String wz_ycc = dataHashMap.get(date.toString() + "key_is_wz");
            if ("wz".equals(wz_ycc)) {
                renderSelect(State.WEI_GUI);
            } else if ("ycc".equals(wz_ycc)) {
                renderSelect(State.CHOU_CHA);
            }
        } else {
            count.setText("--");
        }
    }


    private void renderSelect(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            // SELECT uses a drawable, while the marker states set a plain background colour on the
            // same view, so whichever renderSelect call runs last decides the look.
            selectedBackground.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_selected_day));
            dateTv.setTextColor(Color.WHITE);
            count.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#d5d5d5"));
            count.setTextColor(Color.parseColor("#d5d5d5"));
        } else if (state == State.WEI_GUI) {
            selectedBackground.setVisibility(VISIBLE);
            selectedBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_wei_gui));
            dateTv.setTextColor(Color.WHITE);
            count.setTextColor(Color.WHITE);
        } else if (state == State.CHOU_CHA) {
            selectedBackground.setVisibility(VISIBLE);
            selectedBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_chou_cha));
            dateTv.setTextColor(Color.WHITE);
            count.setTextColor(Color.WHITE);
        } else {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#666666"));
            count.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void renderToday(CalendarDate date) {
        // With a null date the cell keeps the today-marker visibility and day text it last showed.
        if (date != null) {
            if (date.equals(today)) {
                todayBackground.setVisibility(VISIBLE);
            } else {
                todayBackground.setVisibility(GONE);
            }
            // "{0}" formats the int day as a number, for example 7 becomes "7"; days never reach
            // four digits, so no grouping separator appears.
            dateTv.setText(MessageFormat.format("{0}", date.day));
        }
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
