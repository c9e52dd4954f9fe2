/*
 * Shows the composable content from YouthModComposables once super.onCreate has run
 * YouthModHiltBaseActivity's injection setup.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import app.aichat.YouthModComposables;

public final class YouthModActivity extends YouthModHiltBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, YouthModComposables.INSTANCE.getContent());
    }
}
