// Stand-in for com.github.mikephil.charting (chart library): only the members the app calls; nothing is rendered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view that keeps its data and settings. It draws only the no-data text while it holds
 * no entries. A tap reports the entry whose x lies nearest the tap, the data's x range being
 * spread over the view's width.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /**
     * The library's default no-data text differs; this stub starts with its own text.
     */
    private String noDataText = "暂无数据";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(Color.GRAY);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Only redraws; in the library this recomputes the data's bounds, axes and offsets before
     * drawing.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** No animation in this stand-in: the chart is only redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    private boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            float y = getHeight() / 2f - (noDataPaint.descent() + noDataPaint.ascent()) / 2;
            canvas.drawText(noDataText, getWidth() / 2f, y, noDataPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            int[] hit = isEmpty() ? null : pick(event.getX(), event.getY());
            if (hit == null) {
                listener.onNothingSelected();
            } else {
                Entry e = data.getDataSetByIndex(hit[0]).getEntryForIndex(hit[1]);
                // The library passes a Highlight holding the picked x, y and data set index; this
                // one is built with no arguments.
                listener.onValueSelected(e, new Highlight());
            }
        }
        return true;
    }

    /** Returns {data set index, entry index} of the entry at the tap, or null. */
    protected int[] pick(float x, float y) {
        float min = data.getXMin();
        float max = data.getXMax();
        // The library maps a tap through the chart's content area and axis transforms; this
        // spreads the whole view width over the data's x range.
        float value = getWidth() > 0 ? min + (max - min) * x / getWidth() : min;
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float distance = Math.abs(set.getEntryForIndex(j).getX() - value);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new int[]{i, j};
                }
            }
        }
        return best;
    }
}
