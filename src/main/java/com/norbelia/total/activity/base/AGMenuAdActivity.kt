package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem
import com.norbelia.total.bean.ActionBarAndStatusBar
import navigation.MainNavigator

/**
 * Main activity with the main options menu.
 */
open class AGMenuAdActivity : AGMainActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        MainNavigator.createOptionsMenu(this, menu)
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false lets the selection continue to other handlers.
        MainNavigator.handleOptionsItem(item, this)
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        MainNavigator.prepareOptionsMenu(menu)
        return false
    }

    /**
     * This fixes the style so the base class applies the ActionMainBar theme and shows the status
     * bar.
     */
    override val actionBarStyle: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.ActionMainBar
}
