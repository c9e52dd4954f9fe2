/*
 * Checks the pieces under the records list on a real SQLite database: records grouped under date
 * headers, PeriodSpinner reporting picks, RecordAdapter positions that count headers, and edits
 * and deletes moving the default account's sum. Each test inserts its own records through add and
 * reads them back for March 2024, or for a period the spinner picked. RecordGrouper turns a flat
 * record list into rows, newest date first, with a header row before each date's records.
 */
package records

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.bookkeeping.adapter.RecordAdapter
import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.RecordItem
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import com.norbelia.bookkeeping.ui.PeriodSpinner
import controller.AccountController
import controller.CategoryController
import controller.RecordController
import database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preference.PreferenceController
import storage.Session
import java.text.SimpleDateFormat
import java.util.Locale

// The rules under the main screen and the record editor, on the project's controllers and SQLite.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordsScreenTest {

    /**
     * AppContextHolder is initialised in the first field initialiser, before the database and
     * controllers in the following fields are built.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>().also { AppContextHolder.init(it, false) }
    private val database = AppDatabase(context)
    private val preferences = PreferenceController(context)
    private val accounts = AccountController(Session(database, AppDatabase.TABLE_ACCOUNTS), preferences)
    private val categories = CategoryController(Session(database, AppDatabase.TABLE_CATEGORIES), preferences)
    private val records = RecordController(Session(database, AppDatabase.TABLE_RECORDS), categories, accounts, preferences)
    /**
     * The month that contains 10 March 2024; every record the tests add falls inside it.
     */
    private val march = Period.current(Period.MONTH, time("2024-03-10 08:00"))

    private fun time(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text)!!

    private fun add(at: String, type: Int, title: String, price: Double) =
        records.insert(Record(time(at).time, type, title, Category("餐饮"), price, null, "CNY"))!!

    private fun marchRows(): List<RecordItem> = RecordGrouper().groupByDate(records.getRecordsForPeriod(march))

    @Test
    fun recordsOfTheChosenPeriodAreGroupedUnderDateHeaders() {
        add("2024-03-02 09:00", Record.TYPE_EXPENSE, "早饭", 8.0)
        add("2024-03-02 12:00", Record.TYPE_EXPENSE, "午饭", 20.0)
        add("2024-03-05 10:00", Record.TYPE_INCOME, "工资", 5000.0)

        // The spinner reports a picked entry as the current period of its type; setting one reports nothing.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val spinner = PeriodSpinner(host).also { host.setContentView(it) }
        val chosen = mutableListOf<Period>()
        spinner.setOnPeriodSelectedListener { chosen.add(it) }
        // setPeriod only selects an entry; the listener must not fire for it, which the single
        // entry in chosen confirms.
        spinner.setPeriod(Period.current(Period.MONTH))
        spinner.setSelection(4)
        // Spinner selection callbacks are posted to the main looper, so it is idled before chosen
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Period.ALL_TIME), chosen.map { it.type })

        val rows = RecordGrouper().groupByDate(records.getRecordsForPeriod(chosen[0]))
        // The rows are: the 5 March header with 工资, then the 2 March header with 午饭 at 12:00
        // before 早饭 at 09:00. Headers are mapped to H.
        assertEquals(listOf("H", "工资", "H", "午饭", "早饭"), rows.map { (it as? RecordItem.Record)?.title ?: "H" })
        assertEquals(listOf(true, false, false), rows.filterIsInstance<RecordItem.Record>().map { it.isIncome })

        // A custom range stays listed after another entry is picked; picked again, it is that range.
        val custom = Period.custom(time("2024-03-02 00:00"), time("2024-03-05 00:00"))
        spinner.setPeriod(custom)
        // Position 4, then 5: once a custom period is set, picking another entry keeps the custom
        // range at position 5, and picking it returns exactly that range.
        spinner.setSelection(4)
        shadowOf(Looper.getMainLooper()).idle()
        spinner.setSelection(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(custom, chosen.last())
    }

    @Test
    fun aTapOpensTheRecordItsRowShows() {
        add("2024-03-02 09:00", Record.TYPE_EXPENSE, "早饭", 8.0)
        val lunch = add("2024-03-02 12:00", Record.TYPE_EXPENSE, "午饭", 20.0)
        val salary = add("2024-03-05 10:00", Record.TYPE_INCOME, "工资", 5000.0)

        val adapter = RecordAdapter(context, emptyList(), false)
        adapter.setData(marchRows())
        // Rows: header, 工资, header, 午饭, 早饭 — the date headers count in the position.
        assertEquals(salary.id, adapter.recordAt(1)?.id)
        assertEquals(lunch.id, adapter.recordAt(3)?.id)
        // Position 2 is the 2 March header, so no record is found there.
        assertNull(adapter.recordAt(2))
    }

    @Test
    fun anEditReplacesTheRecordAndADeleteRemovesIt() {
        val cash = accounts.readDefaultAccount()!!
        val lunch = add("2024-03-02 12:00", Record.TYPE_EXPENSE, "午饭", 20.0)

        // update takes the old record and its replacement and returns the stored result, which the
        // deletes below use.
        val edited = records.update(lunch, Record(lunch.time, Record.TYPE_EXPENSE, "晚饭", Category("聚餐"), 50.0, cash, "CNY"))!!
        val afterEdit = records.getRecordsForPeriod(march)
        assertEquals(listOf("晚饭"), afterEdit.map { it.title })
        assertEquals("聚餐", afterEdit[0].category?.name)
        // −50 and not −70: the edit takes back the old 20 before charging the new 50.
        assertEquals(-50.0, accounts.getById(cash.id)!!.fullSum, 0.001)

        records.delete(edited)
        assertEquals(emptyList<Record>(), records.getRecordsForPeriod(march))
        assertEquals(0.0, accounts.getById(cash.id)!!.fullSum, 0.001)
        // Deleting it again moves no sum.
        records.delete(edited)
        assertEquals(0.0, accounts.getById(cash.id)!!.fullSum, 0.001)
    }
}
