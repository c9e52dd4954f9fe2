/*
 * Provides shared Hilt wiring for activities. A context-available listener registered in the
 * constructor calls the subclass's injectMembers. onCreate takes the SavedStateHandleHolder from a
 * lazily built ActivityComponentManager, and onDestroy clears it. injectMembers is abstract, so
 * each subclass decides what is injected and whether repeat calls are skipped.
 */
package com.norbelia.total.activity.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends AGBaseActivity implements GeneratedComponentManager {
    private final Object lock = new Object(); // 线程同步锁
    /**
     * Assigned in onCreate and stays null if initComponentHolder never ran, which is why onDestroy
     * checks it first.
     */
    private SavedStateHandleHolder componentHolder;
    /**
     * Declared volatile so the lock-free read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity's context
     * becomes available.
     */
    protected HiltBaseActivity() {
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
        // Only an invalid holder is given the default view-model creation extras; a valid holder
        // is left unchanged.
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check keeps a thread that waited on the lock from building a second one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected abstract void injectMembers();

    /**
     * Overridable factory hook that getComponentManager calls at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 启动组件托管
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
