/*
 * Exercises the bookkeeping controllers on one SQLite AppDatabase with no UI. It covers records
 * read back by period, title suggestions, account sums moved by records and transfers, totals
 * converted through stored exchange rates, semicolon-separated export and import, backup and
 * restore, and number and date formatting. Every controller gets its own Session over the same
 * database. The record controller is built on the category and account controllers, so records
 * carry a category and an account. Most checks compare a sum or a period with a value worked out
 * by hand from the inserted data.
 */
package controller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.entity.ExchangeRatePair
import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import com.norbelia.bookkeeping.entity.data.Transfer
import database.AppDatabase
import db.BackupManager
import format.AmountFormatter
import format.FormatOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preference.CurrencyController
import preference.FormatController
import preference.PeriodController
import preference.PreferenceController
import records.BookkeepingRepository
import service.ExportService
import service.ImportService
import statistics.SummaryCalculator
import storage.Session
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookkeepingDataTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = AppDatabase(context)
    private val preferences = PreferenceController(context)
    private val accounts = AccountController(Session(database, AppDatabase.TABLE_ACCOUNTS), preferences)
    private val categories = CategoryController(Session(database, AppDatabase.TABLE_CATEGORIES), preferences)
    private val records = RecordController(Session(database, AppDatabase.TABLE_RECORDS), categories, accounts, preferences)
    private val rates = ExchangeRateController(Session(database, AppDatabase.TABLE_RATES))
    private val transfers = TransferController(Session(database, AppDatabase.TABLE_TRANSFERS), accounts)
    /**
     * The default account is read once, at construction; records inserted with a null account land
     * on it, as the period test checks.
     */
    private val cash = accounts.readDefaultAccount()!!

    /**
     * SimpleDateFormat parses in the JVM's default time zone, so period bounds and the formatted
     * dates below are all compared in that one zone.
     */
    private fun time(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text)!!

    /**
     * Every record from this helper is in category 餐饮, has no account and defaults to CNY.
     */
    private fun record(at: String, type: Int, title: String, price: Double, currency: String = "CNY") =
        Record(time(at).time, type, title, Category("餐饮"), price, null, currency)

    @Test
    fun recordIsReadBackForItsPeriodOnly() {
        // 23:30 on the last day of March has to fall in March, and not in the April period that
        // starts at midnight.
        records.insert(record("2024-03-31 23:30", Record.TYPE_EXPENSE, "晚饭", 25.0))

        val march = records.getRecordsForPeriod(Period.current(Period.MONTH, time("2024-03-10 08:00")))
        assertEquals(listOf("晚饭"), march.map { it.title })
        assertEquals("餐饮", march[0].category?.name)
        assertEquals(cash.id, march[0].account?.id)
        assertEquals(0, records.getRecordsForPeriod(Period.current(Period.MONTH, time("2024-04-01 00:00"))).size)

        val periods = PeriodController(preferences)
        assertEquals(Period.MONTH, periods.current().type)
        // The custom range runs from 10:00 on the 1st to 10:00 on the 31st, yet it is reported as
        // whole days. The 23:30 record on the 31st still counts, so the last day runs to its end.
        periods.set(Period.custom(time("2024-03-01 10:00"), time("2024-03-31 10:00")))
        assertEquals("2024-03-01 - 2024-03-31", periods.current().let { "${it.firstDay} - ${it.lastDay}" })
        assertEquals(1, records.getRecordsForPeriod(periods.current()).size)
    }

    @Test
    fun titlesAreSuggestedWithAStoredCategory() {
        val suggestions = BookkeepingRepository(categories, preferences)
        records.insert(record("2024-03-01 09:00", Record.TYPE_EXPENSE, "午饭", 20.0))
        // The expected result keeps only 午饭 for the prefix 午: its category 餐饮 is stored once a
        // record uses it, while 休息 never is.
        suggestions.saveSuggestion("午饭", "餐饮")
        suggestions.saveSuggestion("午觉", "休息")
        assertEquals(listOf("午饭"), suggestions.findSuggestions("午"))
        suggestions.deleteSuggestion("午饭")
        assertEquals(emptyList<String>(), suggestions.findSuggestions("午"))
    }

    @Test
    fun accountSumFollowsIncomeExpenseAndTransfer() {
        // The sums are worked out as follows. Cash gets +100 income, −30.5 for the expense and −20
        // sent to the card: 100 − 30.5 − 20 = 49.5. The card starts at 10 and receives the 20,
        // giving 30. The expense's trailing 50 is what turns its 30.0 into 30.5.
        val card = accounts.insert("银行卡", "CNY", 10.0)!!
        records.insert(record("2024-03-01 09:00", Record.TYPE_INCOME, "工资", 100.0))
        records.insert(Record(-1, time("2024-03-02 09:00").time, Record.TYPE_EXPENSE, "午饭", null, 30.0, cash, "CNY", 50))
        transfers.insert(Transfer(-1, time("2024-03-03 09:00").time, cash.id, card.id, 20.0, 0, 20.0, 0))

        assertEquals(49.5, accounts.getById(cash.id)!!.fullSum, 1e-9)
        assertEquals(30.0, accounts.getById(card.id)!!.fullSum, 1e-9)
        assertEquals(1, transfers.getTransfers(card).size)
        // An account's records come newest first: 午饭 on the 2nd comes before 工资 on the 1st.
        assertEquals(listOf("午饭", "工资"), records.getRecords(cash).map { it.title })
    }

    @Test
    fun totalsAreConvertedThroughTheRates() {
        // The pair stores 0.14 as the CNY-to-USD amount read back below, and 0.125 as the figure
        // that turns 10 USD into 80 CNY, since 10 ÷ 0.125 = 80.
        rates.insert(ExchangeRatePair("CNY", "USD", 0.14, 0.125))
        val march = Period.current(Period.MONTH, time("2024-03-10 08:00"))
        val list = listOf(
            record("2024-03-01 09:00", Record.TYPE_INCOME, "奖金", 10.0, "USD"),
            record("2024-03-02 09:00", Record.TYPE_EXPENSE, "房租", 100.0),
            record("2024-03-03 09:00", Record.TYPE_EXPENSE, "机票", 1000.0, "JPY"),
        )

        val summary = SummaryCalculator(rates).calculate("CNY", march, list)
        assertEquals(80.0, summary.firstAmount, 1e-9)
        assertEquals(-100.0, summary.secondAmount, 1e-9)
        // The JPY record has no rate and adds nothing: the total is just 80 − 100 = −20, the third
        // amount being the sum of the first two.
        assertEquals(-20.0, summary.thirdAmount, 1e-9)
        assertEquals(0.14, rates.getExchangeRate("CNY", "USD")!!.amount, 1e-9)
        assertNull(rates.getExchangeRate("CNY", "JPY"))
    }

    @Test
    fun exportIsReadBackByImport() {
        records.insert(record("2024-03-01 09:00", Record.TYPE_INCOME, "工资", 5000.0))
        records.insert(record("2024-03-02 12:15", Record.TYPE_EXPENSE, "午饭; 外卖", 32.5))
        val text = ExportService(records, categories).exportRecords()
        // Fields are joined by ';', so the semicolon inside the title is written as a comma;
        // expenses are written negative with two decimals.
        assertEquals("2024-03-01 09:00;工资;餐饮;5000.00;CNY\n2024-03-02 12:15;午饭, 外卖;餐饮;-32.50;CNY", text)

        val import = ImportService(records)
        // Month 13 makes the whole import throw, and the count of 2 below shows that none of its
        // other lines were added.
        assertThrows(IllegalArgumentException::class.java) { import.importRecords("$text\n2024-13-01 09:00;x;;1;CNY") }
        assertEquals(2, records.getRecordsForPeriod(Period.current(Period.ALL_TIME)).size)

        assertEquals(2, import.importRecords(text))
        val all = records.getRecordsForPeriod(Period.current(Period.ALL_TIME))
        // Records come newest first; at equal times, the expected order puts the imported copy,
        // whose title now has a comma, before the original.
        assertEquals(listOf("午饭, 外卖", "午饭; 外卖", "工资", "工资"), all.map { it.title })
        // 9935 = 2 × 5000 − 2 × 32.5, since the imported records also land on the default account.
        assertEquals(5000.0 * 2 - 32.5 * 2, accounts.getById(cash.id)!!.fullSum, 1e-9)
    }

    @Test
    fun backupIsRestored() {
        val backups = BackupManager(context, rates, accounts, CurrencyController(accounts, preferences), FormatController(preferences))
        records.insert(record("2024-03-01 09:00", Record.TYPE_EXPENSE, "早饭", 8.0))
        // The backup holds only 早饭, so the 午饭 added next has to be gone after restore and the sum
        // back to −8.
        val backup = backups.backup()
        records.insert(record("2024-03-02 09:00", Record.TYPE_EXPENSE, "午饭", 30.0))

        backups.restore(backup)
        // Restoring adds no second backup: the list still holds just the one taken.
        assertEquals(listOf(backup), backups.getBackups())
        assertEquals(listOf("早饭"), records.getRecordsForPeriod(Period.current(Period.ALL_TIME)).map { it.title })
        assertEquals(-8.0, accounts.getById(cash.id)!!.fullSum, 1e-9)
    }

    @Test
    fun formatterWritesAmountsAndDates() {
        val format = FormatController(preferences)
        assertEquals("1,234.50", format.formatMoney(1234.5))
        assertEquals("7.123457", format.formatRate(7.1234567))
        assertEquals("2024-03-02", format.formatDate(time("2024-03-02 23:59").time))
        // The flag is written straight to the shared preferences, and the next formatMoney call
        // already rounds 1234.5 up to 1,235.
        preferences.preferences.edit().putBoolean(PreferenceController.KEY_USE_DECIMALS, false).apply()
        assertEquals("1,235", format.formatMoney(1234.5))

        val amounts = AmountFormatter(FormatOptions(FormatOptions.Config(true)))
        // A signed amount gets an explicit + or −, two decimals and the currency code after a
        // space.
        assertEquals("+12.50 CNY", amounts.formatSignedAmount(12.5, "CNY"))
        assertEquals("-3.00 USD", amounts.formatSignedAmount(-3.0, "USD"))
    }
}
