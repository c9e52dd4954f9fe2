/*
 * Creates the bookkeeping schema the first time the file is opened: five tables, an index on
 * record time and one seeded account. SQLiteOpenHelper calls onCreate for a new file and onUpgrade
 * when the file's stored version is lower than VERSION. The CREATE statements use the table names
 * from the companion object.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The bookkeeping database: accounts, categories, records, transfers and exchange rates.
 * A new database starts with one cash account in CNY, so a record always has an account to go to.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    /**
     * Runs once, when the file does not exist yet, inside a transaction the helper opens. A
     * failing statement is therefore rolled back and leaves no half-built schema.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_ACCOUNTS (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                "currency TEXT NOT NULL, init_sum REAL NOT NULL DEFAULT 0, cur_sum REAL NOT NULL DEFAULT 0, " +
                "archived INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE $TABLE_CATEGORIES (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE)"
        )
        db.execSQL(
            "CREATE TABLE $TABLE_RECORDS (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, " +
                "type INTEGER NOT NULL, title TEXT NOT NULL, category_id INTEGER REFERENCES $TABLE_CATEGORIES(id), " +
                "price REAL NOT NULL, decimals INTEGER NOT NULL DEFAULT 0, " +
                "account_id INTEGER NOT NULL REFERENCES $TABLE_ACCOUNTS(id), currency TEXT NOT NULL)"
        )
        db.execSQL("CREATE INDEX records_time ON $TABLE_RECORDS(time)")
        // TransferController.insert moves from_amount + from_decimals / 100 between accounts. For
        // example, from_amount 12 with from_decimals 34 takes 12.34 from the source account.
        db.execSQL(
            "CREATE TABLE $TABLE_TRANSFERS (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, " +
                "from_account_id INTEGER NOT NULL REFERENCES $TABLE_ACCOUNTS(id), " +
                "to_account_id INTEGER NOT NULL REFERENCES $TABLE_ACCOUNTS(id), " +
                "from_amount REAL NOT NULL, from_decimals INTEGER NOT NULL DEFAULT 0, " +
                "to_amount REAL NOT NULL, to_decimals INTEGER NOT NULL DEFAULT 0)"
        )
        // The two-column key allows one row per ordered pair, so CNY to USD and USD to CNY are
        // stored as separate rows.
        db.execSQL(
            "CREATE TABLE $TABLE_RATES (from_currency TEXT NOT NULL, to_currency TEXT NOT NULL, " +
                "amount_buy REAL NOT NULL, amount_sell REAL NOT NULL, PRIMARY KEY (from_currency, to_currency))"
        )
        db.insert(TABLE_ACCOUNTS, null, ContentValues().apply {
            put("title", "现金")
            put("currency", "CNY")
        })
    }

    /**
     * Raising VERSION makes the helper call this with the old number. Because the body is empty,
     * existing files keep their current tables.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Version 1 is the only schema so far.
    }

    companion object {
        const val NAME = "bookkeeping.db"
        const val VERSION = 1
        const val TABLE_ACCOUNTS = "accounts"
        const val TABLE_CATEGORIES = "categories"
        const val TABLE_RECORDS = "records"
        const val TABLE_TRANSFERS = "transfers"
        const val TABLE_RATES = "rates"
    }
}
