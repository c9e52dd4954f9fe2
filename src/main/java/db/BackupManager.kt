package db

import android.content.Context
import controller.AccountController
import controller.ExchangeRateController
import database.AppDatabase
import preference.CurrencyController
import preference.FormatController
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Copies of the whole database in the app's files, one per backup, newest first. The database is
 * closed around each copy; it opens again on its next use.
 */
class BackupManager(
    private val context: Context,
    exchangeRateController: ExchangeRateController,
    private val accountController: AccountController,
    currencyController: CurrencyController,
    formatController: FormatController,
) {

    private val directory get() = File(context.filesDir, "backups").apply { mkdirs() }

    fun getBackups(): List<File> =
        directory.listFiles { f -> f.name.endsWith(SUFFIX) }.orEmpty().sortedByDescending { it.name }

    /** Writes a copy of the database and returns it. */
    fun backup(): File {
        val name = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(Date()) + SUFFIX
        return closedDatabaseFile().copyTo(File(directory, name))
    }

    /** Puts [backup] in place of the database: everything written since that backup is lost. */
    fun restore(backup: File) {
        val target = closedDatabaseFile()
        File(target.path + "-wal").delete()
        File(target.path + "-shm").delete()
        backup.copyTo(target, overwrite = true)
    }

    /** The database file, created if it was not yet and closed so that it can be copied. */
    private fun closedDatabaseFile(): File {
        accountController.database.run {
            writableDatabase
            close()
        }
        return context.getDatabasePath(AppDatabase.NAME)
    }

    companion object {
        private const val SUFFIX = ".db"
    }
}
