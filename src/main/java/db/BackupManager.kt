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
    private val formatController: FormatController,
) {

    private val directory get() = File(context.filesDir, "backups").apply { mkdirs() }

    fun getBackups(): List<File> =
        directory.listFiles { f -> f.name.endsWith(SUFFIX) }.orEmpty().sortedByDescending { it.name }

    /** The day a backup was made, for its list row. */
    fun describe(backup: File): String = formatController.formatDate(backup.lastModified())

    /** Writes a copy of the database and returns it. */
    fun backup(): File {
        val name = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(Date()) + SUFFIX
        accountController.database.close()
        return context.getDatabasePath(AppDatabase.NAME).copyTo(File(directory, name))
    }

    /** Puts [backup] in place of the database: everything written since that backup is lost. */
    fun restore(backup: File) {
        accountController.database.close()
        val target = context.getDatabasePath(AppDatabase.NAME)
        File(target.path + "-wal").delete()
        File(target.path + "-shm").delete()
        backup.copyTo(target, overwrite = true)
    }

    companion object {
        private const val SUFFIX = ".db"
    }
}
