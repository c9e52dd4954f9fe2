/*
 * Gives activities a shared start-up step: after the parent's onCreate, a subclass either builds
 * its views or is finished at once, depending on shouldInitViews.
 */
package com.norbelia.bookkeeping.activity.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.norbelia.total.activity.base.AGBaseActivity

abstract class BaseActivity : AGBaseActivity() {

    private var toolbar: Toolbar?=null

    protected open fun shouldInitViews():Boolean{
        return true
    }
    protected open fun initViews(){
        toolbar = createToolbar()
    }

    /**
     * Called only by the default initViews, so an override that skips super leaves the toolbar
     * field null.
     */
    protected abstract fun createToolbar():Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is closed when its views should not be set up
        if (shouldInitViews())
            initViews()
        else
            finish()
    }
}
