/*
 * Binds goods to item_goods rows. setData replaces the whole list and redraws every row, and the
 * click listener set beforehand gets the row's current position and its goods. The list starts
 * empty, so nothing shows until setData runs.
 */
package ac

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.Goods
import com.norbelia.total.utils.MoneyCalculator

/** The gift shop's grid: each gift's name, price in points (as the detail screen counts them) and how often it was exchanged. */
class GoodsAdapter(private val context: Context) : RecyclerView.Adapter<GoodsAdapter.Holder>() {

    private var goods: List<Goods> = emptyList()
    /**
     * Null until setOnItemClickListener runs, so taps before then do nothing.
     */
    private var onItemClick: ((Int, Goods) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_goods_name)!!
        val price: TextView = view.findViewById<TextView>(R.id.tv_price)!!
        val buyCount: TextView = view.findViewById<TextView>(R.id.tv_buy_count)!!
    }

    fun setOnItemClickListener(listener: (Int, Goods) -> Unit) {
        onItemClick = listener
    }

    fun setData(list: List<Goods>) {
        // Copied, so later changes to the caller's list cannot alter the rows without a notify.
        goods = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = goods[position]
        holder.name.text = item.name
        holder.price.text = context.getString(R.string.integral_cost, MoneyCalculator.calculateAmount(item.lowest_price, item).toString())
        holder.buyCount.text = context.getString(R.string.sold_prefix) + item.buy_count
        // bindingAdapterPosition is read at tap time, so it follows moves made after binding.
        // While the row is being removed it may be RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, item) }
    }

    override fun getItemCount() = goods.size
}
