/*
 * Compose activity whose onCreate sets the screen to the debug page slot taken from
 * DebugComposables.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import app.aichat.DebugComposables;

public final class AGDebugActivity extends ComposeActivityBase {
    private final String activityName;

    public AGDebugActivity() {
        activityName = "AGAboutComposeActivity";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set after super.onCreate, and the null argument passes no parent composition.
        ComponentActivityKt.setContent(this, null, DebugComposables.INSTANCE.getDebugPageSlot());
    }
}
