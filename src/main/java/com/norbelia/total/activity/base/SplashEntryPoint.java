/*
 * Declares the injection method that SplashBaseActivity reaches by casting its generated activity
 * component to this type.
 */
package com.norbelia.total.activity.base;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface SplashEntryPoint {
    /* injection */
    void injectAGNewSplashActivity(AGNewSplashActivity agNewSplashActivity);
}
