/*
 * Flattens records into a display list. A Header carrying the formatted date comes before each run
 * of consecutive records that share that date.
 */
package records

import app.resources.AppContextHolder
import com.norbelia.bookkeeping.entity.RecordItem
import com.norbelia.bookkeeping.entity.data.Record
import preference.FormatController
import preference.PreferenceController

class RecordGrouper {

    private val dateFormatter = FormatController(PreferenceController(AppContextHolder.appContext()))

    fun groupByDate(recordList: List<Record>): List<RecordItem> {
        val result = mutableListOf<RecordItem>()
        // Starting from null makes the first record always get a header. An empty input returns an
        // empty list.
        var lastKey: String? = null

        // A header is inserted each time the formatted date changes
        recordList.forEach { record ->
            if (dateFormatter.formatDate(record.time) != lastKey) {
                lastKey = dateFormatter.formatDate(record.time)
                result.add(RecordItem.Header(lastKey!!))
            }
            result.add(RecordItem.Record(record))
        }

        return result
    }
}
