/*
 * Checks MarketAdapter against a Robolectric package manager: which rows show as installed, and
 * which callback an install tap fires. One installed package, two submitItems calls, and rows
 * bound by hand through onCreateViewHolder and onBindViewHolder give the views the assertions
 * inspect.
 */
package adapter

import android.app.Activity
import android.app.Application
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.view.round.RoundTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketAdapterTest {

    @Test
    fun eachAppShowsWhetherItsLatestIsInstalledAndItsButtonAsksForItsStorePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the weather app is installed, at version 2.0; the calendar app is absent.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.norbelia.weather"
            versionName = "2.0"
        })
        val adapter = MarketAdapter(activity)
        val asked = ArrayList<String?>()
        adapter.setOnItemActionListener(object : MarketAdapter.OnItemActionListener {
            override fun onItemClick(position: Int, item: AdminParams, roundTextView: RoundTextView) {}
            override fun onItemInstall(position: Int, item: AdminParams) {
                asked.add(item.package_name)
            }
        })
        adapter.submitItems(listOf(
            AdminParams(name = "天气", package_name = "com.norbelia.weather", version_name = "2.0"),
            AdminParams(name = "日历", package_name = "com.norbelia.calendar", version_name = "1.0")))
        // A second submit adds to the first instead of replacing it, hence the count of 3; this
        // row shares the installed package but names version 2.1.
        adapter.submitItems(listOf(AdminParams(name = "相册", package_name = "com.norbelia.weather", version_name = "2.1")))
        assertEquals(3, adapter.itemCount)

        val parent = FrameLayout(activity)
        // Each position gets its own holder of view type 0, so the three rows can be inspected
        // side by side.
        val rows = (0 until 3).map { i ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }.itemView
        }
        assertEquals("日历", rows[1].findViewById<TextView>(R.id.tv_app_name)!!.text)
        // the latest installed shows so; not installed, or another version installed, does not
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.map { it.findViewById<View>(R.id.tv_installed)!!.visibility })
        // Tapping row 1's install button reaches onItemInstall with that row's item, so the
        // calendar package is the one recorded.
        rows[1].findViewById<Button>(R.id.btn_install)!!.performClick()
        assertEquals(listOf("com.norbelia.calendar"), asked)
    }
}
