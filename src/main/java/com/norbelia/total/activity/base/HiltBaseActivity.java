package com.norbelia.total.activity.base;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

import pn.a_2;
import pn.g_2;

import sn.c_2;

/**
 * Base activity whose members are injected once a context is available; subclasses define the
 * injection.
 */
public abstract class HiltBaseActivity extends AGBaseActivity implements c_2 {
    private final Object lock = new Object(); // 线程同步锁
    private g_2 componentHolder;
    private volatile a_2 componentManager;
    private boolean injected = false;

    /**
     * Registered in the constructor, before any context exists, so the injection callback cannot
     * be missed.
     */
    HiltBaseActivity() {
        // 注册注入点回调
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                // 回调注入
                injectMembers();
            }
        });
    }

    private void initComponentHolder() {
        componentHolder = getComponentManager().b();
        if (componentHolder.b()) {
            componentHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: volatile lets the unlocked read see a fully built manager, and the
     * lock keeps createComponentManager to one call.
     */
    public final a_2 getComponentManager() {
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

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return on.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 启动组件托管
        super.onCreate(savedInstanceState);
        // Stays after super.onCreate, since it may read view model creation extras from the
        // created activity.
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached initComponentHolder.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }
}
