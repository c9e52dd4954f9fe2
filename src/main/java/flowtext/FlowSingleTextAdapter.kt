/*
 * Shows each SubGoods name as a padded TextView and tracks one selected position, drawn red while
 * the rest are dark grey. A click records the row's position, redraws all rows so the previous
 * choice turns grey again, and then reports the position and item to the listener.
 */
package flowtext

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.bean.SubGoods

/** A gift's specs as a row of texts, one of which can be chosen. */
class FlowSingleTextAdapter(private val context: Context) : RecyclerView.Adapter<FlowSingleTextAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<SubGoods> = emptyList()
    private var selected = -1
    private var onSelected: ((Int, SubGoods) -> Unit)? = null

    fun setData(list: List<SubGoods>) {
        items = list
        // -1 means nothing is chosen, so a new list never keeps an index that pointed into the old
        // one.
        selected = -1
        notifyDataSetChanged()
    }

    fun setOnSubGoodsSelected(listener: (Int, SubGoods) -> Unit) {
        onSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context).apply {
        setPadding(24, 12, 24, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].name
        holder.text.setTextColor(if (position == selected) Color.RED else Color.DKGRAY)
        holder.text.setOnClickListener {
            // The position is read when the click happens rather than when the row is bound,
            // because rows can move after binding.
            val at = holder.bindingAdapterPosition
            selected = at
            notifyDataSetChanged()
            onSelected?.invoke(at, items[at])
        }
    }

    override fun getItemCount() = items.size
}
