/*
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served by the
 * registries here), with the members the app calls: setData, getData and groupBars. It draws each
 * entry's bar at its x value, scaled to the largest value, in its set's colour; groupBars lays the
 * sets' bars of one x value side by side instead.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean grouped;
    private float groupFromX;
    private float groupSpace;
    private float barSpace;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * Lays the bars out in groups, one group per x value starting at fromX: each group is the sets'
     * bars side by side with barSpace between them, and groupSpace between groups.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.grouped = true;
        this.groupFromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        float max = 0;
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, Math.abs(entry.getY()));
                count = Math.max(count, (int) entry.getX() + 1);
            }
        }
        if (max == 0 || count == 0) return;
        int sets = data.getDataSets().size();
        float barWidth = data.getBarWidth();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        // The x axis runs from the first bar's left edge to the last bar's right edge.
        float minX = grouped ? groupFromX : -barWidth / 2;
        float maxX = grouped ? groupFromX + count * groupWidth : count - 1 + barWidth / 2;
        float scale = getWidth() / (maxX - minX);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float left = grouped
                        ? groupFromX + entry.getX() * groupWidth + groupSpace / 2 + s * (barWidth + barSpace) + barSpace / 2
                        : entry.getX() - barWidth / 2;
                float top = getHeight() * (1 - Math.abs(entry.getY()) / max);
                canvas.drawRect((left - minX) * scale, top, (left + barWidth - minX) * scale, getHeight(), paint);
            }
        }
    }
}
