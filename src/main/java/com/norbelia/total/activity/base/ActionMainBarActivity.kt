/*
 * Base for screens in ActionMainBar mode whose options menu is built and handled by
 * BackPressHelper, with back handling from BackPressBaseActivity.
 */
package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem
import app.resources.BackPressHelper
import com.norbelia.total.bean.ActionBarAndStatusBar

abstract class ActionMainBarActivity : BackPressBaseActivity() {
    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.ActionMainBar


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        BackPressHelper.createOptionsMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        BackPressHelper.handleOptionsItemSelected(
            item, this
        )
        // Does not call super, so AGBaseActivity's home-item handling is never reached, and the
        // item is always reported as not consumed.
        return false
    }


}
