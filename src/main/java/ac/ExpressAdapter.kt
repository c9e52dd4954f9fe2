/*
 * Shows trace entries in a RecyclerView using the platform's two-line list row, with the trace
 * text on the first line and its time on the second. The list is fixed when the adapter is built
 * and there is no setter or notify call, so showing a different list needs a new adapter.
 */
package ac

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.bean.ExpressTrace

/** The steps of a parcel's way, latest first as the courier lists them. */
class ExpressAdapter(private val context: Context, private val traces: List<ExpressTrace>) :
    RecyclerView.Adapter<ExpressAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val context: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val time: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.context.text = traces[position].context
        holder.time.text = traces[position].time
    }

    override fun getItemCount() = traces.size
}
