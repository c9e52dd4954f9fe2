/*
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served by the
 * registries here), with the members the app calls: setData and getData. It draws each data set's
 * bars side by side per x value, scaled to the largest value, in the set's colour.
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
        float slot = (float) getWidth() / count;
        float barWidth = slot / (sets + 1);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float left = entry.getX() * slot + barWidth * (s + 0.5f);
                float top = getHeight() * (1 - Math.abs(entry.getY()) / max);
                canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
            }
        }
    }
}
