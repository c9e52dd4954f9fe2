package records

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.bookkeeping.MtApp
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.activity.record.AddRecordActivity
import com.norbelia.bookkeeping.activity.record.MainActivity
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import controller.AccountController
import controller.CategoryController
import controller.RecordController
import database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import preference.PreferenceController
import server.AppServer
import storage.Session

// The main screen, started by the program's own Application and component: its filters and its list.
@RunWith(RobolectricTestRunner::class)
class MainScreenFilterTest {

    private fun addRecords() {
        // Before the Application's start reads the server address.
        AppServer.start()
        val app = ApplicationProvider.getApplicationContext<MtApp>()
        val database = AppDatabase(app)
        val preferences = PreferenceController(app)
        val accounts = AccountController(Session(database, AppDatabase.TABLE_ACCOUNTS), preferences)
        val categories = CategoryController(Session(database, AppDatabase.TABLE_CATEGORIES), preferences)
        val records = RecordController(Session(database, AppDatabase.TABLE_RECORDS), categories, accounts, preferences)
        val now = System.currentTimeMillis()
        records.insert(Record(now - 60_000, Record.TYPE_INCOME, "工资", Category("工资"), 5000.0, null, "CNY"))
        records.insert(Record(now - 30_000, Record.TYPE_EXPENSE, "午饭", Category("餐饮"), 20.0, null, "CNY"))
        records.insert(Record(now, Record.TYPE_EXPENSE, "地铁", Category("交通"), 4.0, null, "CNY"))
    }

    private fun filter(main: MainActivity, vararg positions: Int): Int {
        main.findViewById<TextView>(R.id.filter_label)!!.performClick()
        for (position in positions) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position)
        return main.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount
    }

    @Test
    fun eachFilterShowsItsRecords() {
        addRecords()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        val all = list.adapter!!.itemCount

        assertEquals(all - 2, filter(main, 1)) // income only: the two expenses go
        assertEquals(all - 1, filter(main, 2)) // expense only: the income goes
        assertEquals(all, filter(main, 0))

        // The list shows its rows, and a tap on one opens that record in the editor.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.F0)?.text == "午饭" }.performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(AddRecordActivity::class.java.name, edit.component!!.className)
        assertEquals("午饭", (edit.extras!!.get("key_record") as Record).title)
    }

    @Test
    fun aQuickFilterStaysWhenTheListReloads() {
        addRecords()
        // A paid VIP, set here among the tests alone, opens the advanced filters.
        LoginUtils.saveUserInfo(Gson().fromJson("""{"user_id":"1","isVip":true}""", AGV2UserInfo::class.java))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        val all = main.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount
        val outliers = filter(main, 4, 3) // advanced, then outliers: only the 20.0 expense stands out
        assertEquals(all - 2, outliers)

        // Back from another screen, the list reloads and keeps the filter its label names.
        val toasts = ShadowToast.shownToastCount()
        screen.pause().resume()
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals(outliers, main.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        assertEquals("高级", main.findViewById<TextView>(R.id.filter_label)!!.text)
    }
}
