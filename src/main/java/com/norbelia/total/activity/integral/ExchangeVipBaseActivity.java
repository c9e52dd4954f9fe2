package com.norbelia.total.activity.integral;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import d.b_2;

import integral.ExchangeVipEntryPoint;

import pn.a_2;
import pn.g_2;

import sn.c_2;

/**
 * Injects ExchangeVipActivity through ExchangeVipEntryPoint as soon as a context is available.
 */
public abstract class ExchangeVipBaseActivity extends AGBaseActivity implements c_2 {
    private final Object lock = new Object(); // 线程同步锁
    private g_2 componentHolder;
    private volatile a_2 componentManager;
    private boolean injected = false; // 只注入一次的标记

    /**
     * Registered in the constructor, before any context exists, so the injection callback cannot
     * be missed.
     */
    ExchangeVipBaseActivity() {

        // 注册注入点回调
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                // 自动注入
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
     * Double-checked locking: volatile plus the lock mean createComponentManager runs once per
     * activity.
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

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectMembers() {
        if (!injected) {
            // Set before injecting, so a failed inject is never retried; either cast throws
            // ClassCastException on any other type.
            injected = true;
            ((ExchangeVipEntryPoint) f()).inject((ExchangeVipActivity) sn.e_2.a(this));
        }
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
        super.onCreate(savedInstanceState);
        // Order matters: the holder is taken only after super.onCreate has created the activity.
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
