/*
 * Feeds a RecyclerView with date headers and records, with an optional summary row first when
 * hasSummary is set. In that case every position is shifted down by one before indexing items, so
 * position 3 reads items[2]. The summary holder is supplied from outside and is never bound here.
 * Header rows show a date, record rows show a signed, coloured amount, and a click reports the
 * row's position to clickListener.
 */
package com.norbelia.bookkeeping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.entity.RecordItem
import format.AmountFormatter
import format.FormatOptions
import settings.AppSettings

class RecordAdapter(private val context: Context, private var items: List<RecordItem>, private val hasSummary: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: ((position: Int) -> Unit)? = null
    /**
     * Built once from the settings loaded when the adapter is created, so later settings changes
     * do not reach this adapter.
     */
    private var amountFormatter = AmountFormatter(FormatOptions(AppSettings.instance.loadConfig()))
    /**
     * Must be assigned before the list is shown when hasSummary is true, because
     * onCreateViewHolder returns it for the summary type; reading it unset throws.
     */
    lateinit var summaryViewHolder: RecyclerView.ViewHolder

    private val colorPrimary = ContextCompat.getColor(context, R.color.j)
    private val colorSecondary = ContextCompat.getColor(context, R.color.i)
    private val expenseColor = ContextCompat.getColor(context, R.color.f)
    private val incomeColor = ContextCompat.getColor(context, R.color.b)

    private fun negate(d: Double): Double {
        return -1 * d
    }

    /**
     * Replaces the whole list and redraws every row; the summary row, if any, stays at position 0.
     */
    fun updateItems(itemsList: List<RecordItem>) {
        this.items = itemsList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        clickListener = listener
    }

    /** Takes the rows as the record grouper gives them: date headers and records. */
    fun setData(data: List<Any>) = updateItems(data.filterIsInstance<RecordItem>())

    /** The stored record shown at a row position, or null for a header or summary row. */
    fun recordAt(position: Int): com.norbelia.bookkeeping.entity.data.Record? =
        (items.getOrNull(position - if (hasSummary) 1 else 0) as? RecordItem.Record)?.record

    /**
     * Adds one row for the summary, so 5 items with hasSummary give 6 rows.
     */
    override fun getItemCount() = items.size + if (hasSummary) 1 else 0

    override fun getItemViewType(position: Int) = when {
        position == 0 && hasSummary -> TYPE_SUMMARY
        // Any item that is not a Header is treated as a record row.
        items[position - if (hasSummary) 1 else 0] is RecordItem.Header -> TYPE_HEADER
        else -> TYPE_RECORD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The summary row's content is left to whoever supplied summaryViewHolder.
        if (position == 0 && hasSummary) return

        when(holder) {
            is RecordViewHolder -> {
                val item = items[position - if (hasSummary) 1 else 0] as RecordItem.Record
                holder.run {
                    amountView.setTextColor(if (item.isIncome) incomeColor else expenseColor)
                    // Expenses are shown negated, so a 12.5 expense is formatted from -12.5, while
                    // income keeps its sign.
                    amountView.text = amountFormatter.format(if (item.isIncome) item.fullPrice else negate(item.fullPrice))
                    titleView.text = item.title
                    categoryView.text = item.categoryName
                    currencyView.text = item.currency
                }
            }
            else -> {
                holder as HeaderViewHolder
                val item = items[position - if (hasSummary) 1 else 0] as RecordItem.Header
                holder.dateView.text = item.date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // The listener is captured when the holder is made, so a clickListener set later
            // reaches only holders created afterwards.
            TYPE_RECORD -> RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.w, parent, false), clickListener)
            TYPE_HEADER -> HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.u, parent, false))
            else -> summaryViewHolder
        }
    }

    class RecordViewHolder(view: View, clickListener: ((position: Int) -> Unit)?): RecyclerView.ViewHolder(view) {

        val amountView: TextView = view.findViewById<TextView>(R.id.D0)!!
        val titleView: TextView = view.findViewById<TextView>(R.id.F0)!!
        val categoryView: TextView = view.findViewById<TextView>(R.id.w0)!!
        val currencyView: TextView = view.findViewById<TextView>(R.id.x0)!!

        init {
            view.setOnClickListener {
                // The reported position includes the summary row, which matches the shift that
                // recordAt undoes.
                clickListener?.invoke(adapterPosition)
            }
        }
    }

    class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val dateView: TextView = view.findViewById<TextView>(R.id.y0)!!
    }

    companion object {
        private const val TYPE_SUMMARY = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_RECORD = 2
    }
}
