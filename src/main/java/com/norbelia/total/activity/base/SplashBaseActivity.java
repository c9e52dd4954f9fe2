/*
 * Gives AGNewSplashActivity its Hilt injection. The constructor registers a context-available
 * callback that calls injectMembers, which injects through SplashEntryPoint on the first call
 * only. onCreate takes the SavedStateHandleHolder from a lazily built ActivityComponentManager,
 * and onDestroy clears it.
 */
package com.norbelia.total.activity.base;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashBaseActivity extends AGBaseActivity implements GeneratedComponentManager {
    private final Object lock = new Object(); // 线程同步锁
    /**
     * Null until onCreate runs initComponentHolder, so onDestroy must check it first.
     */
    private SavedStateHandleHolder componentHolder;
    /**
     * Declared volatile so the unlocked read in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false; // 只注入一次的标记

    SplashBaseActivity() {
        // 注册注入点回调
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // 回调注入
                injectMembers();
            }
        });
    }

    private void initComponentHolder() {
        componentHolder = getComponentManager().getSavedStateHandleHolder();
        // Creation extras are supplied only when the holder reports itself invalid.
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking after creation; the inner check stops a thread that
        // waited on the lock from creating another manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Both casts must hold at run time: the component must implement SplashEntryPoint and this
     * instance must be an AGNewSplashActivity, or a ClassCastException is thrown.
     */
    protected void injectMembers() {
        // The flag is set before the call, so only the first callback injects: false becomes true
        // and injection runs, and any later call sees true and returns. A failed injection is not
        // retried.
        if (!injected) {
            injected = true;
            ((SplashEntryPoint) generatedComponent()).injectAGNewSplashActivity((AGNewSplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
