/*
 * Connects SettingsActivity to Hilt. A context-available listener registered in the constructor
 * fires inside super.onCreate, so injection happens once, before the saved-state holder is
 * prepared. generatedComponent, the saved-state setup and the ViewModel factory all go through one
 * component manager created on first use. The holder obtained in onCreate is cleared again in
 * onDestroy.
 */
package com.norbelia.bookkeeping.activity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.BaseBindingActivity;

import activityinjectors.SettingsActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

public abstract class SettingsActivityBase extends BaseBindingActivity implements GeneratedComponentManager {

    /**
     * Stays null until onCreate assigns it, which the null check in onDestroy relies on.
     */
    private SavedStateHandleHolder savedStateHolder;

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a complete manager
     * across threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, so any later trigger of injectIfNeeded does nothing.
     */
    private boolean injected = false;

    /**
     * The listener must be registered before the activity's creation starts, or it would miss the
     * event that triggers injection.
     */
    SettingsActivityBase(Function1 inflate) {
        super(inflate);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /** Passes the default creation extras to the saved-state holder when it needs them. */
    private void initSavedStateHolder() {
        savedStateHolder = getComponentManager().getSavedStateHandleHolder();
        if (savedStateHolder.isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // Component getters.
    /** Returns the component manager, creating it on first use. */
    public final ActivityComponentManager getComponentManager() {
        // The first null test avoids the lock on later calls. The repeat inside the lock keeps two
        // racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager that holds the generated component for Hilt. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Performs an injection on activities in the Hilt app if the activity is not already
     * injected.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                    .injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known ViewModels are built by Hilt's factory, and all others go to the default
        // factory passed in.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has already happened by now, through the listener fired in super.onCreate.
        initSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never got as far as assigning the holder.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
