/*
 * Shows a report in a RecyclerView: a fixed summary row on top, then parent category rows that
 * expand to show their child rows inline. A click on a parent row flips its details view and arrow
 * at once, then calls changeItems with the adapter position. changeItems turns that into a list
 * index and either removes the children after the parent or inserts them from childrenByParent,
 * then notifies the matching adapter range. items holds the parents plus the children of open
 * parents, and each parent's isOpen must match whether its children follow it.
 */
package com.norbelia.bookkeeping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.entity.RecordReportItem

class RecordReportAdapter(
    private val context: Context, // 上下文
    private val items: MutableList<RecordReportItem>, // 数据源
    private val childrenByParent: HashMap<RecordReportItem.ParentRow, List<RecordReportItem.ChildRow>>, // 数据源
    private val summaryViewHolder: RecyclerView.ViewHolder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Takes an adapter position from a parent holder's click, so adapter position 3 reads list
     * index 2, and ignores any row that is not a ParentRow.
     */
    private fun changeItems(position: Int) {
        val listPosition = toListPosition(position)
        val row = items[listPosition]
        if (row is RecordReportItem.ParentRow) {
            if (row.isOpen) {
                collapseRow(row, listPosition)
            } else {
                expandRow(row, listPosition)
            }
        }
    }

    /**
     * Removes the rows after the parent up to, not including, the next ParentRow, or up to the end
     * of the list; e.g. items [P0, C, C, P1] at position 0 finds index 3, clears indices 1 and 2,
     * and notifies 2 removals from adapter position 2.
     */
    private fun collapseRow(row: RecordReportItem.ParentRow, position: Int) {
        val nextItemsFromSameParent =
            items.filterIndexed { index, _ -> index > position }
        // Children sit directly after their parent, so the first later ParentRow marks where this
        // parent's children end.
        val nextParentItem =
            nextItemsFromSameParent.firstOrNull { it is RecordReportItem.ParentRow }
        val nextParentItemIndex = if (nextParentItem != null) {
            items.indexOf(nextParentItem)
        } else {
            items.size
        }
        // Clearing the subList removes those rows from items itself, and the notify comes after so
        // the count matches items.size + 1.
        items.subList(position + 1, nextParentItemIndex).clear()
        notifyItemRangeRemoved(toAdapterPosition(position + 1), nextParentItemIndex - position - 1)
        row.isOpen = false
    }

    // The summary row occupies adapter position 0, so list and adapter positions differ by one
    private fun toAdapterPosition(position: Int) = position + 1

    /**
     * Adapter position 0 becomes -1, which callers treat as the summary row.
     */
    private fun toListPosition(position: Int) = position - 1

    /**
     * Looks up children with the parent row as the map key; with no entry nothing is inserted, yet
     * the row is still marked open. E.g. a parent at list index 2 with 3 children fills indices 3
     * to 5 and notifies 3 inserts from adapter position 4.
     */
    private fun expandRow(row: RecordReportItem.ParentRow, position: Int) {
        val children = childrenByParent[row]
        children?.also {
            var insertAt = position + 1
            for (child in it) {
                // insertAt increments after each add, so children keep their map order.
                items.add(insertAt++, child)
            }
            notifyItemRangeInserted(toAdapterPosition(position+1), it.size)
        }
        row.isOpen = true
    }

    /**
     * Colors are resolved once from the context when the adapter is built.
     */
    private val negativeColor = ContextCompat.getColor(context, R.color.f)
    private val positiveColor = ContextCompat.getColor(context, R.color.b)

    override fun getItemCount(): Int {
        return items.size + 1 // +1 是为了给总结行留一个位置
    }

    /**
     * Returns 0 for the summary row, 2 for a ChildRow and 1 for any other row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            val listPosition = toListPosition(position)
            return if (items[listPosition] is RecordReportItem.ChildRow) {
                2
            } else {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listPosition = toListPosition(position)
        // The summary holder comes in ready-made, so it is not bound here.
        if (listPosition < 0) {
            return
        }
        if (holder is ChildViewHolder) {
            val row = items[listPosition] as RecordReportItem.ChildRow
            holder.titleView.text = row.title
            holder.amountView.text = row.amount
            // Amounts are strings, and only a leading '-' picks the negative color.
            holder.amountView.setTextColor(
                if (row.amount.first() != '-')
                    positiveColor
                else
                    negativeColor
            )
        } else if (holder is ParentViewHolder) {
            val row = items[listPosition] as RecordReportItem.ParentRow
            // Binding sets details visibility and the arrow from isOpen, so a recycled holder
            // shows its row's real state.
            holder.detailsView.visibility = if (row.isOpen) View.VISIBLE else View.GONE
            holder.arrowView.setImageDrawable(
                ContextCompat.getDrawable(context, if (row.isOpen) R.drawable.b else R.drawable.a)
            )
            holder.categoryView.text = row.category
            holder.totalAmountView.text = row.totalAmount
            holder.totalAmountView.setTextColor(
                if (row.totalAmount.first() != '-')
                    positiveColor
                else
                    negativeColor
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0, and any type other than 1 or 2, returns the one summaryViewHolder passed
        // in.
        return when (viewType) {
            1 -> {
                ParentViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.y,
                        parent,
                        false
                    ),
                    ::changeItems,
                    context
                )
            }
            2 -> {
                ChildViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.x,
                        parent,
                        false
                    )
                )
            }
            else -> summaryViewHolder
        }
    }

    class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(R.id.w0)!!
        val amountView: TextView = view.findViewById<TextView>(R.id.G0)!!
    }

    class ParentViewHolder(
        view: View,
        changeItems: (position: Int) -> Unit,
        context: Context
    ) : RecyclerView.ViewHolder(view) {

        private var expand = false

        val categoryView: TextView = view.findViewById<TextView>(R.id.w0)!!
        val totalAmountView: TextView = view.findViewById<TextView>(R.id.G0)!!
        val detailsView: View = view.findViewById<View>(R.id.S)!!
        val arrowView: ImageView = view.findViewById<ImageView>(R.id.O)!!

        init {
            view.setOnClickListener {
                // expand is read from the details visibility on each click rather than carried
                // over between clicks.
                expand = detailsView.visibility == View.VISIBLE
                if (expand) {
                    detailsView.visibility = View.GONE
                    arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.a))
                } else {
                    detailsView.visibility = View.VISIBLE
                    arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.b))
                }
                expand = !expand
                // adapterPosition is read at click time, so it follows rows that moved after
                // earlier inserts or removals.
                changeItems(adapterPosition)
            }
        }
    }
}
