package com.norbelia.total.activity;

import android.os.Bundle;

import app.aichat.YouthModComposables;

/**
 * Injection and saved-state setup come from the base class; this only sets content.
 */
public final class YouthModActivity extends YouthModHiltBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.e_2.b(this, null, YouthModComposables.INSTANCE.getContent(), 1, null);
    }
}
