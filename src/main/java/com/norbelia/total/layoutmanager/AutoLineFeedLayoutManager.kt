/*
 * A RecyclerView layout manager that places every item in a single pass, flowing them in rows.
 */
package com.norbelia.total.layoutmanager

import androidx.recyclerview.widget.RecyclerView

/** Lays items out left to right, starting a new line where the next one no longer fits. */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each pass starts over: attached views go to scrap and all items are fetched and added
        // again.
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // A row breaks only when the item would cross the right padding and is not first in
            // its row. With width 300, no padding and items 120 wide, the third item goes to x=0
            // on the next row. An over-wide item still gets a row of its own.
            if (x + w > width - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(view, x, y, x + w, y + h)
            x += w
            // A row's height is its tallest item, and the next row's y adds that height.
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
