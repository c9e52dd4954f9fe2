package shared.base.core.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/*
 * Stand-in for the toolbar and status-bar helpers of the maker's legacy framework (shared.base),
 * which is not part of this project: only the calls the legacy screens make.
 */

/** Makes the toolbar the activity's action bar, with the title and a back arrow that closes it. */
fun setToolbarTitle(title: String?, toolbar: Toolbar, activity: AppCompatActivity) {
    toolbar.title = title.orEmpty()
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener { activity.finish() }
}

/** Colours the status bar; darkText asks for dark icons on a light colour. */
fun setStatusBarColor(activity: Activity, darkText: Boolean, colorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = darkText
}

/** As above, with the title from a string resource. */
fun setToolbarTitle(titleRes: Int, toolbar: Toolbar, activity: AppCompatActivity) =
    setToolbarTitle(activity.getString(titleRes), toolbar, activity)
