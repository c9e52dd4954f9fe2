/*
 * Lists app entries for the market screen and grows page by page: submitItems appends rows and
 * clear empties the list. Each row shows the entry's name and description plus an installed badge
 * set by AppInstallUtils. Taps on a row or on its button go to the listener, if one is set.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.AppInstallUtils
import com.norbelia.total.view.round.RoundTextView

/** The maker's other apps in the market list: name, description, whether the latest is installed, and a button to its store page. */
class MarketAdapter(private val context: Context) : RecyclerView.Adapter<MarketAdapter.ViewHolder>() {

    /**
     * onItemClick also receives the row's badge view, so the handler can change the badge after it
     * acts.
     */
    interface OnItemActionListener {
        fun onItemClick(position: Int, item: AdminParams, roundTextView: RoundTextView)
        fun onItemInstall(position: Int, item: AdminParams)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_app_name)!!
        val desc: TextView = view.findViewById<TextView>(R.id.tv_app_desc)!!
        val installed: RoundTextView = view.findViewById<RoundTextView>(R.id.tv_installed)!!
        val install: Button = view.findViewById<Button>(R.id.btn_install)!!
    }

    private val items = ArrayList<AdminParams>()
    private var listener: OnItemActionListener? = null

    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    /** Adds a loaded page after the rows already shown. */
    fun submitItems(list: List<AdminParams>) {
        // The old size is where the new rows begin. With 10 rows shown and a page of 5, rows 10 to
        // 14 are announced as inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Empties the list and redraws everything, ready for paging to start again from the top.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_app, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.desc.text = item.app_desc
        AppInstallUtils.updateInstalledStatusView(holder.installed, context, item)
        // Positions are read at tap time and may be RecyclerView.NO_POSITION while a row is being
        // removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition, item, holder.installed) }
        holder.install.setOnClickListener { listener?.onItemInstall(holder.bindingAdapterPosition, item) }
    }
}
