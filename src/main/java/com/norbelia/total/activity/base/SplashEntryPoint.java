package com.norbelia.total.activity.base;

import dagger.hilt.InstallIn;

import kn.a_2;

/**
 * SplashBaseActivity casts the result of f() to this interface to inject AGNewSplashActivity.
 */
@InstallIn(a_2.class)
public interface SplashEntryPoint {
    /* injection */
    void injectSplashActivity(AGNewSplashActivity agNewSplashActivity);
}
