/*
 * Attaches this activity to a Hilt component for member injection. The constructor registers a
 * context-available listener; its injectActivity call casts the component to
 * PersonalInformationActivityInjector and hands the activity to
 * injectAGPersonalInformationActivity only once. getComponentManager lazily creates the one
 * ActivityComponentManager used by generatedComponent and initComponent. After super.onCreate the
 * saved-state holder is kept, and onDestroy clears it.
 */
package com.norbelia.total.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.aichat.PersonalInformationActivityInjector;

import com.norbelia.total.activity.base.AGBaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PersonalInformationHiltBaseActivity extends AGBaseActivity implements GeneratedComponentManager {

    /**
     * Volatile so that threads passing the unlocked check in getComponentManager see a complete
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedComponent;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one run; it is set to true before the injector is called.
     */
    private boolean injected;

    PersonalInformationHiltBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        // Inject as soon as a context is attached to the activity.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }

        });
    }

    private void initComponent() {
        savedComponent = getComponentManager().getSavedStateHandleHolder();
        // The holder is given the activity's default creation extras only when it is invalid.
        if (savedComponent.isInvalid()) {
            savedComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: the inner null test ensures only one manager is created even under
     * concurrent first calls.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PersonalInformationActivityInjector) generatedComponent()).injectAGPersonalInformationActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initComponent never ran, in which case clear is skipped.
        if (savedComponent != null) {
            savedComponent.clear();
        }
    }
}
