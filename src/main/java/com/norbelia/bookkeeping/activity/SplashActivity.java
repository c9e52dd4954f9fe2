/*
 * Full-screen launch activity that, once created, hands over to MainActivity through
 * BackPressHelper.launch.
 */
package com.norbelia.bookkeeping.activity;

import android.os.Bundle;

import com.norbelia.bookkeeping.activity.record.MainActivity;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;

import app.resources.BackPressHelper;

public final class SplashActivity extends AGBaseActivity {

    public static final int $stable = AGBaseActivity.$stable;
    @Override
    public ActionBarAndStatusBar getActionBarAndStatusBar() {
        // Selects the full-screen bar configuration for this screen.
        return ActionBarAndStatusBar.FullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the base activity's setup is complete before the
        // hand-over.
        BackPressHelper.INSTANCE.launch(this, MainActivity.class);
    }
}
