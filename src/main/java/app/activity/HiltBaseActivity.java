package app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

/**
 * Hilt 通用
 */
public abstract class HiltBaseActivity extends AGBaseActivity implements sn.c_2 {

    private pn.g_2 componentLifecycle;
    private volatile pn.a_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it is in place before the context becomes
     * available.
     */
    HiltBaseActivity() {
        // 注册回调：当 Context 可用时触发
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                onContextReady();
            }
        });
    }

    private void initComponentLifecycle() {
        componentLifecycle = getComponentManager().b();
        // 条件满足时把默认的 ViewModel 创建参数交给 holder
        if (componentLifecycle.b()) {
            componentLifecycle.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: the volatile field and the lock make createComponentManager run at
     * most once, even across threads.
     */
    public final pn.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * 创建组件管理器，可被子类重写
     */
    protected pn.a_2 createComponentManager() {
        return new pn.a_2(this);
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
        // Runs after super.onCreate; the lifecycle object is kept so onDestroy can release it.
        initComponentLifecycle();
    }

    abstract protected void onContextReady();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if onCreate never reached initComponentLifecycle.
        if (componentLifecycle != null) {
            componentLifecycle.a();
        }
    }
}
