/*
 * Drives each bookkeeping screen with Robolectric, acts on its views, and checks both what the
 * screen shows and what the controllers read back. The fields build the controllers in dependency
 * order, so record, transfer and currency controllers come after the account and category ones
 * they take. Small helpers save a form through its menu item and fetch typed views. The tests
 * cover accounts, transfers, rates and charts, settings, text import and export, backup and
 * restore, account details, the VIP-gated report and rate editing.
 */
package com.norbelia.bookkeeping.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.MtApp
import com.norbelia.bookkeeping.R
import controller.AccountController
import controller.CategoryController
import controller.ExchangeRateController
import controller.RecordController
import controller.TransferController
import database.AppDatabase
import preference.CurrencyController
import preference.PreferenceController
import server.AppServer
import storage.Session
import com.norbelia.bookkeeping.activity.account.AccountsActivity
import com.norbelia.bookkeeping.activity.account.AddAccountActivity
import com.norbelia.bookkeeping.activity.account.TransferActivity
import com.norbelia.bookkeeping.activity.charts.ChartsActivity
import com.norbelia.bookkeeping.activity.charts.fragment.GraphFragment
import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateActivity
import com.norbelia.bookkeeping.activity.exchange_rate.ExchangeRatesActivity
import com.norbelia.bookkeeping.entity.ExchangeRatePair
import com.norbelia.bookkeeping.activity.external.BackupActivity
import com.norbelia.bookkeeping.activity.external.ImportExportActivity
import com.norbelia.bookkeeping.activity.record.MainActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.LoginUtils
import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.os.Parcelable
import com.norbelia.bookkeeping.activity.account.edit.EditAccountActivity
import com.norbelia.bookkeeping.entity.data.Transfer
import fragment.AccountOperationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

// The bookkeeping screens on the program's own Application and component; the test reads and
// writes the same database through controllers of its own.
@RunWith(RobolectricTestRunner::class)
class BookkeepingScreensTest {

    /**
     * AppServer is started while the application field is set, so it runs before any screen of the
     * test is built.
     */
    private val app = ApplicationProvider.getApplicationContext<MtApp>().also { AppServer.start() }
    /**
     * One database object serves every session below, and each session is bound to one table.
     */
    private val database = AppDatabase(app)
    private val preferences = PreferenceController(app)
    private val accounts = AccountController(Session(database, AppDatabase.TABLE_ACCOUNTS), preferences)
    private val categories = CategoryController(Session(database, AppDatabase.TABLE_CATEGORIES), preferences)
    /**
     * Takes the category and account controllers, so it must be built after them.
     */
    private val records = RecordController(Session(database, AppDatabase.TABLE_RECORDS), categories, accounts, preferences)
    private val exchangeRates = ExchangeRateController(Session(database, AppDatabase.TABLE_RATES))
    private val transfers = TransferController(Session(database, AppDatabase.TABLE_TRANSFERS), accounts)
    /**
     * Reads account currencies and the preferences, so the default currency can be checked.
     */
    private val currencies = CurrencyController(accounts, preferences)

    /**
     * Saves the way the toolbar would, by passing a fake menu item with the save id to
     * onOptionsItemSelected.
     */
    private fun save(activity: Activity) = activity.onOptionsItemSelected(RoboMenuItem(R.id.action_save))

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private fun EditText.type(text: String) = setText(text)

    /**
     * Looks up a view by id and casts it to the requested type; a missing view or a wrong type
     * throws and fails the test.
     */
    private inline fun <reified T> Activity.view(id: Int) = findViewById<android.view.View>(id) as T

    /**
     * The same lookup inside a view, used for list rows and fragment views.
     */
    private inline fun <reified T> android.view.View.view(id: Int) = findViewById<android.view.View>(id) as T

    @Test
    fun accountIsAddedAndListedWithItsBalance() {
        val add = Robolectric.buildActivity(AddAccountActivity::class.java).setup().get()
        // The title is left empty for the first save, so that save must put an error on it.
        val title = add.view<EditText>(R.id.account_edit_text)
        add.view<EditText>(R.id.edit_text).type("100")
        save(add)
        assertNotNull(title.error)
        // The default account already exists, so a count of 1 shows that the refused save stored
        // nothing.
        assertEquals(1, accounts.readActiveAccounts().size)

        // With a title present, the same form now saves, finishes and reports RESULT_OK.
        title.type("银行卡")
        save(add)
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        val list = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
            .view<ListView>(R.id.list_view)
        // Two rows: the default account at 0 and the new one at 1.
        assertEquals(2, list.adapter.count)
        val row = list.adapter.getView(1, null, list)
        assertEquals("银行卡", row.view<TextView>(res.Ids.accountTitle).text)
        // The opening sum of 100 is shown with two decimals.
        assertEquals("100.00", row.view<TextView>(res.Ids.accountSum).text)
    }

    @Test
    fun transferMovesMoneyBetweenTwoAccounts() {
        // The cash account's balance must start at 0, since 20 is all it holds after the transfer.
        val cash = accounts.readDefaultAccount()!!
        val card = accounts.insert("银行卡", "CNY", 50.0)!!
        val screen = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val amount = screen.view<EditText>(R.id.first_edit_text)

        // Only the destination is set at first, and this save must be refused with an error on the
        // amount.
        screen.view<Spinner>(R.id.second_spinner).setSelection(0)
        amount.type("20")
        save(screen)
        assertNotNull(amount.error)

        // With the source at position 1, the card, 20 moves from card to cash: 50 − 20 = 30 and 0
        // + 20 = 20.
        screen.view<Spinner>(R.id.first_spinner).setSelection(1)
        save(screen)
        assertTrue(screen.isFinishing)
        assertEquals(30.0, accounts.getById(card.id)!!.fullSum, 1e-9)
        assertEquals(20.0, accounts.getById(cash.id)!!.fullSum, 1e-9)
    }

    @Test
    fun exchangeRateIsAddedThenUsedByTheCharts() {
        val form = Robolectric.buildActivity(AddExchangeRateActivity::class.java).setup().get()
        // Both spinners at position 0 pick the same currency, which the save refuses with an error
        // on the amount.
        form.view<Spinner>(R.id.from_currency_spinner).setSelection(0)
        form.view<Spinner>(R.id.to_currency_spinner).setSelection(0)
        form.view<EditText>(R.id.amount_input).type("0.14")
        save(form)
        assertNotNull(form.view<EditText>(R.id.amount_input).error)

        // The USD account puts USD into the currency choices, at position 1, with CNY at 0.
        accounts.insert("Visa", "USD", 0.0)
        val rates = Robolectric.buildActivity(AddExchangeRateActivity::class.java).setup().get()
        rates.view<Spinner>(R.id.from_currency_spinner).setSelection(1)
        rates.view<Spinner>(R.id.to_currency_spinner).setSelection(0)
        rates.view<EditText>(R.id.amount_input).type("7.2")
        save(rates)
        // The rate is stored as entered: 1 USD = 7.2 CNY.
        assertEquals(7.2, exchangeRates.getExchangeRate("USD", "CNY")!!.amount, 1e-9)

        val day = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // Builds a record at a given local date and time, with a fixed title, category and no
        // account.
        fun record(at: String, type: Int, price: Double, currency: String) = records.insert(
            Record(day.parse(at)!!.time, type, "t", Category("c"), price, null, currency))
        // this year's records, and one of last year that the charts leave out
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        // 10 USD of income becomes 10 × 7.2 = 72 CNY in the charts.
        record("$year-02-10 09:00", Record.TYPE_INCOME, 10.0, "USD")
        record("$year-03-05 09:00", Record.TYPE_EXPENSE, 30.0, "CNY")
        // JPY has no stored rate, and the expected totals leave this expense out.
        record("$year-03-06 09:00", Record.TYPE_EXPENSE, 5.0, "JPY")
        // Dated last year, so it falls outside the charted year.
        record("${year - 1}-12-31 09:00", Record.TYPE_EXPENSE, 99.0, "CNY")

        val charts = Robolectric.buildActivity(ChartsActivity::class.java).setup().get()
        val graph = charts.supportFragmentManager.fragments.filterIsInstance<GraphFragment>().single()
        // Two data sets, incomes then expenses, each holding two entries here, February then
        // March: 72 income in February and 30 expense in March.
        val (incomes, expenses) = graph.barChart!!.data.dataSets.map { set -> set.entries.map { it.y.toDouble() } }
        assertEquals(listOf(72.0, 0.0), incomes)
        assertEquals(listOf(0.0, 30.0), expenses)
    }

    @Test
    fun settingsChangeTheDefaultCurrencyAndAccount() {
        val card = accounts.insert("Visa", "USD", 0.0)!!
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container) as SettingsActivity.SettingsFragment
        // Before any change the default currency is CNY.
        assertEquals("CNY", currencies.readDefaultCurrency())

        val currency = fragment.findPreference<ListPreference>("default_currency")!!
        // The choices are CNY and USD, USD being the new card's currency.
        assertEquals(listOf("CNY", "USD"), currency.entryValues.map { it.toString() })
        // Setting the value persists it, and the currency controller reads the new value at once.
        currency.value = "USD"
        assertEquals("USD", currencies.readDefaultCurrency())

        val account = fragment.findPreference<ListPreference>("default_account")!!
        // callChangeListener runs only the preference's change listener without setting its value,
        // and that listener must make the card the default account.
        account.callChangeListener(card.id.toString())
        assertEquals(card.id, accounts.readDefaultAccount()!!.id)
    }

    @Test
    fun recordsAreImportedAndExportedAsText() {
        val screen = Robolectric.buildActivity(ImportExportActivity::class.java).setup().get()
        val text = screen.view<EditText>(R.id.text_input)

        // The second line lacks its time and later fields, so the whole import is refused and
        // neither line is stored.
        text.type("2024-03-01 09:00;午饭;餐饮;-25.00;CNY\n2024-03-02;坏行")
        screen.view<android.view.View>(R.id.primary_button).performClick()
        // The error gives the 1-based line number and repeats the bad line.
        assertEquals("第2行格式错误: 2024-03-02;坏行", text.error)
        assertEquals(0, records.getRecordsForPeriod(Period.current(Period.ALL_TIME)).size)

        // Each line holds semicolon-separated fields: date and time, title, category (possibly
        // empty), signed amount and currency.
        val lines = "2024-03-01 09:00;午饭;餐饮;-25.00;CNY\n2024-03-02 18:00;工资;;3000.00;CNY"
        text.type(lines)
        screen.view<android.view.View>(R.id.primary_button).performClick()
        assertEquals(2, records.getRecordsForPeriod(Period.current(Period.ALL_TIME)).size)

        // The field is cleared so that the export alone fills it, and the export must reproduce
        // the imported lines exactly.
        text.type("")
        screen.view<android.view.View>(R.id.secondary_button).performClick()
        assertEquals(lines, text.text.toString())
    }

    @Test
    fun backupIsWrittenAndRestored() {
        // from the main screen's drawer
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the backup screen through the drawer's menu item, as a tap would.
        main.view<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.nav_backup, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BackupActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(BackupActivity::class.java, intent).setup().get()
        // The primary button writes a backup, after which the list holds exactly one entry.
        screen.view<android.view.View>(R.id.primary_button).performClick()
        val list = screen.view<ListView>(R.id.list_view)
        assertEquals(1, list.adapter.count)

        // An account added after the backup must disappear once that backup is restored.
        val card = accounts.insert("银行卡", "CNY", 0.0)!!
        // Picking the backup asks for confirmation, and the positive button confirms the restore.
        list.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs pending main-looper work so the restore completes and sets the result before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // read afresh: the restore has put another database file in place
        assertNull(AccountController(Session(AppDatabase(app), AppDatabase.TABLE_ACCOUNTS), preferences).getById(card.id))
    }

    @Test
    fun accountShowsItsDetailsAndOperations() {
        val cash = accounts.readDefaultAccount()!!
        val card = accounts.insert("银行卡", "CNY", 0.0)!!
        records.insert(Record(System.currentTimeMillis(), Record.TYPE_EXPENSE, "午饭", Category("餐饮"), 25.0, cash, "CNY"))
        // A transfer of 10 out of cash; together with the 25 expense it brings cash to 0 − 25 − 10
        // = −35.
        transfers.insert(Transfer(-1, System.currentTimeMillis(), cash.id, card.id, 10.0, 0, 10.0, 0))

        val intent = Intent(app, EditAccountActivity::class.java).putExtra(EditAccountActivity.KEY_ACCOUNT, cash as Parcelable)
        val screen = Robolectric.buildActivity(EditAccountActivity::class.java, intent).setup().get()
        assertEquals("-35.00", screen.view<EditText>(R.id.z).text.toString())
        // Page 1 holds the operations fragment, and idling the looper lets it be created.
        screen.view<ViewPager>(R.id.edit_account_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val operations = screen.supportFragmentManager.fragments.filterIsInstance<AccountOperationsFragment>().single()
        // one date header, then the expense and the transfer out
        assertEquals(3, operations.requireView().view<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun reportTotalsEachCategoryOfTheChosenType() {
        val now = System.currentTimeMillis()
        // Two expenses in one category and one income, all dated now so they fall in the current
        // month.
        records.insert(Record(now, Record.TYPE_EXPENSE, "午饭", Category("餐饮"), 25.0, null, "CNY"))
        records.insert(Record(now, Record.TYPE_EXPENSE, "晚饭", Category("餐饮"), 35.0, null, "CNY"))
        records.insert(Record(now, Record.TYPE_INCOME, "工资", Category("工资"), 100.0, null, "CNY"))

        // from the main screen's report button, behind the VIP gate (a paid VIP, set here among the tests alone)
        LoginUtils.saveUserInfo(Gson().fromJson("""{"user_id":"1","isVip":true}""", AGV2UserInfo::class.java))
        // The saved VIP user lets the report button open the report instead of the gate.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<android.view.View>(R.id.report_button).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        // The report opens on the current month's period.
        assertEquals(Period.current(Period.MONTH).first, (intent.getSerializableExtra("period") as Period).first)
        val screen = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val list = screen.view<RecyclerView>(R.id.recycler_view)
        // The list has no parent layout pass here, so it is measured and laid out by hand; without
        // this, getChildAt would find no rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Two rows before expanding. The expense category sits at position 1 with 25 + 35 = 60,
        // shown as −60.00 CNY; the income is not counted.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("-60.00 CNY", list.getChildAt(1).view<TextView>(R.id.G0).text.toString())
        list.getChildAt(1).performClick()
        // Clicking the category row adds its two records as rows: 2 + 2 = 4.
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun storedRateIsListedAndOpensFilledForEditing() {
        // The pair's two numbers, 7.2 and 7.1, must come back in the amount and rate fields of the
        // edit form.
        exchangeRates.insert(ExchangeRatePair("USD", "CNY", 7.2, 7.1))
        val list = Robolectric.buildActivity(ExchangeRatesActivity::class.java).setup().get()
        val rates = list.view<ListView>(R.id.list_view)
        assertEquals(1, rates.adapter.count)

        // Clicking the one row must start the add-rate form with that pair filled in.
        rates.performItemClick(null, 0, 0)
        val edit = shadowOf(list).nextStartedActivity
        assertEquals(AddExchangeRateActivity::class.java.name, edit.component!!.className)
        val form = Robolectric.buildActivity(AddExchangeRateActivity::class.java, edit).setup().get()
        assertEquals("7.2", form.view<EditText>(R.id.amount_input).text.toString())
        assertEquals("7.1", form.view<EditText>(R.id.rate_input).text.toString())
    }
}
