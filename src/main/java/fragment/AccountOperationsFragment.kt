/*
 * Shows one account's history. newInstance stores the account as a parcelable argument, onAttach
 * injects the controllers, and onCreate reads the account back. When the view is created, the
 * account's records and transfers are merged into one list, sorted newest first and grouped by
 * date for the adapter. Each transfer becomes a Record whose type, amount and decimals come from
 * this account's side of the transfer, with a description that names the other account.
 */
package fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.norbelia.bookkeeping.adapter.RecordAdapter
import com.norbelia.bookkeeping.databinding.FragmentAccountOperationsBinding
import com.norbelia.bookkeeping.entity.RecordItem
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.norbelia.total.fragment.AGBaseBindingFragment
import com.norbelia.bookkeeping.entity.data.Account
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import com.norbelia.bookkeeping.entity.data.Transfer
import records.RecordGrouper
import preference.FormatController
import preference.PreferenceController
import app.resources.AppContextHolder
import controller.AccountController
import controller.RecordController
import controller.TransferController
import res.StringRes
import java.util.Locale

/**
 * Lists the records and transfers of one account.
 */
class AccountOperationsFragment :
    AGBaseBindingFragment<FragmentAccountOperationsBinding>(
        FragmentAccountOperationsBinding::inflate
    ) {

    companion object {
        /**
         * The account is stored under key_account, which onCreate reads back. A fragment created
         * without this factory has no arguments, so account stays uninitialized and loadRecords
         * throws on first access.
         */
        fun newInstance(account: Account): AccountOperationsFragment {
            val fragment = AccountOperationsFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_account", account)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These three controllers are set by the entry-point injection in onAttach, so nothing may use
     * them before attach.
     */
    lateinit var accountController: AccountController

    lateinit var recordController: RecordController

    lateinit var transferController: TransferController

    private lateinit var account: Account

    private val formatController =
        FormatController(PreferenceController(AppContextHolder.getContext()))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as AccountOperationsFragmentEntryPoint)
            .injectAccountOperationsFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument exists but holds no account, the non-null assertion throws here.
        arguments?.let { arguments ->
            account = arguments.getParcelable("key_account")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        val context: Context = requireContext()
        val records = loadRecords()
        val recordAdapter = RecordAdapter(context, records, false)
        recyclerView.adapter = recordAdapter
    }

    private fun describeTransfer(
        type: Int,
        transfer: Transfer,
    ): String {
        // Type 1 means this account sent the transfer. The label then reads as a destination and
        // the looked-up account is the receiver; type 0 shows the sender.
        val title =
            getString(if (type == 1) StringRes.toAccount else StringRes.fromAccount)
        val otherAccount = accountController.getById(
            if (type == 1) transfer.toAccountId else transfer.fromAccountId
        )
        // If getById finds nothing, the safe call yields null and the template inserts the text
        // null.
        val detail = "$title ${otherAccount?.title}"
        // The whole string, including the other account's title, is lowercased with Locale.ROOT.
        return "${getString(StringRes.transfer)} $detail".lowercase(Locale.ROOT)
    }

    private fun loadRecords(): List<RecordItem> {
        // Transfer records are appended to the list from getRecords and the list is sorted by
        // descending time, so groupByDate receives the newest entries first.
        val records: MutableList<Record> = recordController.getRecords(account)
        val transfers = transferController.getTransfers(account)
        records.addAll(buildTransferRecords(transfers))
        records.sortByDescending { it.time }
        return RecordGrouper().groupByDate(records)
    }

    private fun buildTransferRecords(transfers: List<Transfer>): List<Record> {
        val records: MutableList<Record> = ArrayList()
        for (transfer in transfers) {
            // 1 when this account is the sender of the transfer, 0 otherwise
            val type = if (transfer.fromAccountId == account.id) {
                1
            } else {
                0
            }
            val description = describeTransfer(type, transfer)
            val category = Category(
                getString(StringRes.transfer).lowercase(Locale.ROOT)
            )
            // Amount and decimals come from the same side, so they stay paired: a sent transfer
            // uses fromAmount with fromDecimals.
            var amount = if (type == 1) {
                transfer.fromAmount
            } else {
                transfer.toAmount
            }
            val decimals = if (type == 1) {
                transfer.fromDecimals
            } else {
                transfer.toDecimals
            }
            // The record reuses the transfer's id and carries this account and its currency, not
            // the other account's.
            val record = Record(
                transfer.id,
                transfer.time,
                type,
                description,
                category,
                amount,
                account,
                account.currency,
                decimals
            )
            records.add(record)
        }
        return records.toList()
    }

}
