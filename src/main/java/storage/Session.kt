package storage

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import database.AppDatabase

/**
 * Access to one table of [database] for the controller that owns it. Selections take their values
 * as arguments.
 */
class Session(val database: AppDatabase, private val table: String) {

    fun query(selection: String? = null, args: Array<String>? = null, orderBy: String? = null): Cursor =
        database.readableDatabase.query(table, null, selection, args, null, null, orderBy)

    /** Returns the new row id, or -1 when the row was not inserted. */
    fun insert(values: ContentValues): Long = database.writableDatabase.insert(table, null, values)

    /** Inserts the row, or replaces the row with the same key. */
    fun replace(values: ContentValues): Long =
        database.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)

    fun update(values: ContentValues, selection: String, args: Array<String>): Int =
        database.writableDatabase.update(table, values, selection, args)

    fun delete(selection: String, args: Array<String>): Int =
        database.writableDatabase.delete(table, selection, args)

    /** Runs [block] in one transaction: a throw rolls back everything it wrote. */
    fun <T> inTransaction(block: () -> T): T {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            val result = block()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
