/*
 * Sends back presses to BackPressHelper, attaching the helper after the parent onCreate has
 * finished its Hilt setup.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import app.resources.BackPressHelper;

abstract public class BackPressBaseActivity extends HiltBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BackPressHelper.attach(this);

        // The callback is created enabled, so it takes back presses in place of the dispatcher's
        // default finishing behaviour.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BackPressHelper.handleBackPressed(BackPressBaseActivity.this);
            }
        });
    }
}
