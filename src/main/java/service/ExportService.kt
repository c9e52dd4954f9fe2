package service

import com.norbelia.bookkeeping.entity.Period
import controller.CategoryController
import controller.RecordController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes every record as text, one line each, oldest first, in the form [ImportService] reads:
 * `date;title;category;amount;currency`, the date as yyyy-MM-dd HH:mm and expenses negative.
 */
class ExportService(
    private val recordController: RecordController,
    categoryController: CategoryController,
) {

    fun exportRecords(): String {
        val dateFormat = SimpleDateFormat(ImportService.DATE_FORMAT, Locale.US)
        return recordController.getRecordsForPeriod(Period.current(Period.ALL_TIME)).reversed().joinToString("\n") {
            val amount = if (it.isIncome) it.fullPrice else -it.fullPrice
            listOf(dateFormat.format(Date(it.time)), clean(it.title), clean(it.category?.name ?: ""),
                String.format(Locale.US, "%.2f", amount), it.currency).joinToString(";")
        }
    }

    /** The separator and line breaks cannot stand inside a field. */
    private fun clean(field: String) = field.replace(';', ',').replace('\n', ' ')
}
