package controller

import android.content.ContentValues
import com.norbelia.bookkeeping.entity.data.Account
import com.norbelia.bookkeeping.entity.data.Transfer
import storage.Session

/** Transfers between accounts: each takes its amount from one account and adds its own to the other. */
class TransferController(
    private val session: Session,
    private val accountController: AccountController,
) {

    /** Transfers from or to the account, newest first. */
    fun getTransfers(account: Account): List<Transfer> {
        val id = account.id.toString()
        return session.query("from_account_id = ? OR to_account_id = ?", arrayOf(id, id), "time DESC").use { c ->
            generateSequence {
                if (c.moveToNext()) Transfer(
                    c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3),
                    c.getDouble(4), c.getInt(5), c.getDouble(6), c.getInt(7),
                ) else null
            }.toList()
        }
    }

    /** Saves the transfer and moves both sums in one transaction; returns its id. */
    fun insert(transfer: Transfer): Long = session.inTransaction {
        val id = session.insert(ContentValues().apply {
            put("time", transfer.time)
            put("from_account_id", transfer.fromAccountId)
            put("to_account_id", transfer.toAccountId)
            put("from_amount", transfer.fromAmount)
            put("from_decimals", transfer.fromDecimals)
            put("to_amount", transfer.toAmount)
            put("to_decimals", transfer.toDecimals)
        })
        accountController.addToSum(transfer.fromAccountId, -(transfer.fromAmount + transfer.fromDecimals / 100.0))
        accountController.addToSum(transfer.toAccountId, transfer.toAmount + transfer.toDecimals / 100.0)
        id
    }
}
