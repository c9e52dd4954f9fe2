package controller

import android.content.ContentValues
import android.database.Cursor
import com.norbelia.bookkeeping.entity.data.Account
import database.AppDatabase
import preference.PreferenceController
import storage.Session

/** Reads and writes the accounts, and moves their sums. */
class AccountController(
    private val session: Session,
    private val preferenceController: PreferenceController,
) {

    val database get() = session.database

    fun getById(id: Long): Account? = session.query("id = ?", arrayOf(id.toString())).use { c ->
        if (c.moveToFirst()) read(c) else null
    }

    fun readActiveAccounts(): List<Account> = session.query("archived = 0", null, "id").use { c ->
        generateSequence { if (c.moveToNext()) read(c) else null }.toList()
    }

    /** The account chosen in the settings while it is active, else the first active account. */
    fun readDefaultAccount(): Account? =
        getById(preferenceController.readDefaultAccountId())?.takeUnless { it.isArchived }
            ?: readActiveAccounts().firstOrNull()

    fun currentAccount(): Account? = readDefaultAccount()

    /** Opens an account whose current sum starts at [initSum]; returns it, or null if not saved. */
    fun insert(title: String, currency: String, initSum: Double): Account? {
        val id = session.insert(ContentValues().apply {
            put("title", title)
            put("currency", currency)
            put("init_sum", initSum)
            put("cur_sum", initSum)
        })
        return if (id == -1L) null else getById(id)
    }

    /** Adds [delta] (negative to take away) to the account's current sum. */
    fun addToSum(accountId: Long, delta: Double) {
        session.database.writableDatabase.execSQL(
            "UPDATE ${AppDatabase.TABLE_ACCOUNTS} SET cur_sum = cur_sum + ? WHERE id = ?",
            arrayOf<Any>(delta, accountId)
        )
    }

    private fun read(c: Cursor) = Account(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("title")),
        c.getString(c.getColumnIndexOrThrow("currency")),
        c.getDouble(c.getColumnIndexOrThrow("init_sum")),
        c.getDouble(c.getColumnIndexOrThrow("cur_sum")),
        c.getInt(c.getColumnIndexOrThrow("archived")) != 0,
    )
}
