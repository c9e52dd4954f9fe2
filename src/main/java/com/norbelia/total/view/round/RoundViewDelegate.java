/*
 * Keeps a view's fill colour, border colour and border width in one GradientDrawable, and sets
 * that drawable as the view's background each time any of them changes.
 */
package com.norbelia.total.view.round;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The fill and border of a round view; each change redraws its background. */
public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    /**
     * All three values start at 0, which means a transparent fill and no border until a setter
     * runs.
     */
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        update();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        update();
    }

    /**
     * Applies all three values together, so changing one keeps the other two; the view keeps its
     * own background until the first setter runs.
     */
    private void update() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
