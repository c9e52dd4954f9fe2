/*
 * Connects SettingsActivity.SettingsFragment, a preference fragment, to Hilt. On attach it wraps
 * the host context in a Hilt context wrapper and injects the fragment once. getContext and the
 * layout inflater then hand out that wrapper instead of the raw context, so lookups through the
 * fragment's context reach the fragment component. One lazily created component manager serves
 * generatedComponent and the ViewModel factory.
 */
package com.norbelia.bookkeeping.activity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager {

    /**
     * Built once, on the first initContext call after a base context exists, and reused
     * afterwards.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    /**
     * True only when Hilt's getContext fix is disabled. In that case getContext keeps returning
     * the wrapper after the fragment loses its base context, instead of null.
     */
    private boolean contextReady = false;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initContext() {
        // Later calls, including calls made after detach, keep the first wrapper and the first
        // flag value.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Component getters.
    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the unlocked test avoids locking once the manager exists, and
        // the locked test prevents two managers.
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set first, so when both onAttach overloads run for one attach, only the first one
            // injects.
            injected = true;
            ((SettingsFragmentInjector) generatedComponent())
                    .injectSettingsFragment((SettingsActivity.SettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment without a base context reports null, as a plain
        // fragment would.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds the ViewModels it knows about and delegates the others to
        // the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX Fragment's onAttach(Context) also calls onAttach(Activity) when the host is an
        // activity, so both overloads can run. The wrapper null check and the injected flag keep
        // the work to once.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned against the Hilt context wrapper, so views inflate with it instead of
        // the raw activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails fast if an existing wrapper belongs to a different activity, as with a fragment
        // kept across activity recreation, since it would keep serving the old activity's context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
