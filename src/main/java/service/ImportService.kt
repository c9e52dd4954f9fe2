package service

import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import controller.RecordController
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads records from the text [ExportService] writes, one `date;title;category;amount;currency`
 * line each, into the default account. A negative amount is an expense.
 */
class ImportService(private val recordController: RecordController) {

    /**
     * Saves the records of all lines and returns how many; blank lines are skipped. A malformed
     * line saves nothing and throws [IllegalArgumentException] naming the line.
     */
    fun importRecords(text: String): Int {
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }
        val records = text.lines().withIndex().filter { it.value.isNotBlank() }.map { (index, line) ->
            val fields = line.split(';').map { it.trim() }
            val time = try {
                dateFormat.parse(fields[0])!!.time
            } catch (e: ParseException) {
                null
            }
            val amount = fields.getOrNull(3)?.toDoubleOrNull()
            require(fields.size == 5 && time != null && amount != null && fields[4].isNotEmpty()) {
                "第${index + 1}行格式错误: $line"
            }
            Record(
                time, if (amount < 0) Record.TYPE_EXPENSE else Record.TYPE_INCOME, fields[1],
                fields[2].takeIf { it.isNotEmpty() }?.let { Category(it) }, Math.abs(amount), null, fields[4],
            )
        }
        records.forEach { recordController.insert(it) ?: throw IllegalStateException("没有可导入的账户") }
        return records.size
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm"
    }
}
