/*
 * Hilt entry point on the activity component that injects AGComposeMainActivity's members.
 */
package com.norbelia.total.activity.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ComposeMainActivityInjector {
    void injectAGComposeMainActivity(AGComposeMainActivity activity);
}
