package controller

import android.content.ContentValues
import android.database.Cursor
import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.data.Account
import com.norbelia.bookkeeping.entity.data.Record
import preference.PreferenceController
import storage.Session

/**
 * Saves and reads the income and expense records. A saved record moves its account's sum: income
 * adds to it, expense takes from it.
 */
class RecordController(
    private val session: Session,
    private val categoryController: CategoryController,
    private val accountController: AccountController,
    preferenceController: PreferenceController,
) {

    /** Records of the period, newest first. */
    fun getRecordsForPeriod(period: Period): List<Record> = read(
        "time BETWEEN ? AND ?", arrayOf(period.first.time.toString(), period.last.time.toString())
    )

    /** Records of the account, newest first. */
    fun getRecords(account: Account): MutableList<Record> = read("account_id = ?", arrayOf(account.id.toString()))

    /**
     * Saves the record under its category (created when new) and account (the default account when
     * it has none), and moves the account's sum. Returns the saved record, or null when there is no
     * account to save it to.
     */
    fun insert(record: Record): Record? {
        val account = record.account ?: accountController.readDefaultAccount() ?: return null
        return session.inTransaction {
            val category = record.category?.let { categoryController.findOrCreate(it.name) }
            val id = session.insert(ContentValues().apply {
                put("time", record.time)
                put("type", record.type)
                put("title", record.title)
                put("category_id", category?.id)
                put("price", record.price)
                put("decimals", record.decimals)
                put("account_id", account.id)
                put("currency", record.currency)
            })
            accountController.addToSum(account.id, if (record.isIncome) record.fullPrice else -record.fullPrice)
            Record(id, record.time, record.type, record.title, category, record.price,
                accountController.getById(account.id), record.currency, record.decimals)
        }
    }

    /** Replaces [old] with [new] in one step: the old amount leaves its account, the new one is booked. */
    fun update(old: Record, new: Record): Record? = session.inTransaction {
        delete(old)
        insert(new) ?: throw IllegalStateException("no account for the record")
    }

    /** Deletes the record and takes its amount back out of its account's sum. */
    fun delete(record: Record) {
        session.inTransaction {
            val accountId = session.query("id = ?", arrayOf(record.id.toString())).use { c ->
                if (c.moveToNext()) c.getLong(c.getColumnIndexOrThrow("account_id")) else null
            } ?: return@inTransaction
            session.delete("id = ?", arrayOf(record.id.toString()))
            accountController.addToSum(accountId, if (record.isIncome) -record.fullPrice else record.fullPrice)
        }
    }

    private fun read(selection: String, args: Array<String>): MutableList<Record> =
        session.query(selection, args, "time DESC, id DESC").use { c ->
            generateSequence { if (c.moveToNext()) read(c) else null }.toMutableList()
        }

    private fun read(c: Cursor): Record {
        val categoryColumn = c.getColumnIndexOrThrow("category_id")
        return Record(
            c.getLong(c.getColumnIndexOrThrow("id")),
            c.getLong(c.getColumnIndexOrThrow("time")),
            c.getInt(c.getColumnIndexOrThrow("type")),
            c.getString(c.getColumnIndexOrThrow("title")),
            if (c.isNull(categoryColumn)) null else categoryController.getById(c.getLong(categoryColumn)),
            c.getDouble(c.getColumnIndexOrThrow("price")),
            accountController.getById(c.getLong(c.getColumnIndexOrThrow("account_id"))),
            c.getString(c.getColumnIndexOrThrow("currency")),
            c.getInt(c.getColumnIndexOrThrow("decimals")),
        )
    }
}
