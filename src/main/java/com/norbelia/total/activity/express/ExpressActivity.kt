/*
 * Shows the courier tracking history for one goods order passed in the launching intent under the
 * key "data". onCreate inflates the binding, then setupViews fills the header text and copy
 * buttons from that order and asks the view model for the express record. The loading indicator is
 * shown just before that request, and whichever callback runs dismisses it. A successful reply
 * either shows an unavailable-tracking message or builds a fresh adapter over the returned
 * entries.
 */
package com.norbelia.total.activity.express

import ac.ExpressAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.total.bean.Express
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGExpressViewModel
import app.resources.R
import oc.ActivityExpressBinding
import toast.ToastUtils

class ExpressActivity : ExpressBaseActivity() {

    lateinit var binding: ActivityExpressBinding
    /**
     * Assigned only in showExpressResult for a reply whose returnCode is not 500, so it stays
     * uninitialized when tracking is unavailable or the request fails.
     */
    lateinit var adapter: ExpressAdapter

    private val viewModelLazy = ViewModelLazy(
        AGExpressViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    val viewModel: AGExpressViewModel
        get() = viewModelLazy.value

    /**
     * Reads the lateinit binding, so calling it before onCreate assigns the binding throws
     * UninitializedPropertyAccessException.
     */
    override fun getEdgeToEdgeFlexView(): View = binding.contentLayout

    private val tag = "ExpressActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        ToolbarUtils.setToolbarTitleFromResource(
            this,
            R.string.express_title,
            binding.tbAID,
        )

        // If the extra is absent, nothing is filled in and no request is made, which leaves the
        // screen blank. A value that is not a GoodsOrder throws ClassCastException at the cast
        // below.
        intent.getSerializableExtra("data")?.let { value ->
            val order = value as GoodsOrder

            binding.tvTrackingNumber.text = "${order.courier_company}: ${order.tracking_number}"
            binding.btnCopyTrackingNumber.setOnClickListener { copyTrackingNumber(this, order, it) }

            binding.tvOrderNumber.text = "${resources.getString(R.string.order_number_prefix)}${order.out_trade_no}"
            binding.btnCopyOrderNumber.setOnClickListener { copyOrderNumber(this, order, it) }

            binding.tvAddress.text = resources.getString(R.string.receipt_address_prefix) + order.receipt_address

            // Paired with dismissLoading in both showExpressResult and showExpressError, so the
            // indicator ends on success and on failure alike.
            showLoading()
            viewModel.getExpress(
                order.receipt_phone,
                order.courier_company_code,
                order.tracking_number,
                { showExpressResult(this, order, it) },
                { showExpressError(this, it) },
            )
        }
    }

    private fun copyTrackingNumber(activity: ExpressActivity, order: GoodsOrder, view: View) {
        ClipboardUtils.copyText(activity, order.tracking_number)
        ToastUtils.showRes(R.string.copied)
    }

    private fun copyOrderNumber(activity: ExpressActivity, order: GoodsOrder, view: View) {
        ClipboardUtils.copyText(activity, order.out_trade_no)
        ToastUtils.showRes(R.string.copied)
    }

    private fun showExpressResult(
        activity: ExpressActivity,
        order: GoodsOrder,
        data: Express,
    ) {
        activity.dismissLoading()
        // A returnCode of 500 means there is no tracking list to show. Any other code, for example
        // 200, is treated as success and data.data is bound to the list.
        if (data.returnCode == 500) {
            // The server message is only shown for orders with status 1
            if (order.status == 1) {
                activity.binding.tvMessage.text = data.message
                ToastUtils.showText(data.message)
            } else {
                activity.binding.tvMessage.text = activity.getString(R.string.express_unavailable)
                ToastUtils.showRes(R.string.express_unavailable)
            }
        } else {
            // A new adapter is built for each result and replaces the previous one on the
            // RecyclerView.
            activity.adapter = ExpressAdapter(activity, data.data)
            activity.binding.recyclerView.adapter = activity.adapter
        }
    }

    private fun showExpressError(
        activity: ExpressActivity,
        error: String,
    ) {
        activity.dismissLoading()
        // The error text comes from the view model and is shown unchanged.
        ToastUtils.showText(error)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
