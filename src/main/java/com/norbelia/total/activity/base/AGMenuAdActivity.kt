/*
 * Adds the main options menu to AGMainActivity and sets its bar style to ActionMainBar.
 * BackPressHelper builds, prepares and handles the menu.
 */
package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem
import app.resources.BackPressHelper
import com.norbelia.total.activity.AGMainActivity
import com.norbelia.total.bean.ActionBarAndStatusBar

/**
 * Main activity with the main options menu.
 */
open class AGMenuAdActivity : AGMainActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        BackPressHelper.createOptionsMenu(this, menu)
        // Returning true lets the menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        BackPressHelper.handleOptionsItemSelected(item, this)
        // Returning false lets Android's normal item processing go on after BackPressHelper has
        // handled the item.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        BackPressHelper.prepareOptionsMenu(menu)
        // Returning true keeps the menu displayable after BackPressHelper adjusts it.
        return true
    }

    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.ActionMainBar
}
