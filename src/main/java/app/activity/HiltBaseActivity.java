/*
 * Base activity that owns one lazily created Hilt activity component manager and exposes its
 * component through GeneratedComponentManager. Construction registers a context-available listener
 * that calls the subclass hook onContextReady. onCreate then fetches the manager's
 * SavedStateHandleHolder, and onDestroy clears it. The default ViewModel factory is routed through
 * Hilt's activity factory.
 */
package app.activity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

/**
 * Hilt 通用
 */
public abstract class HiltBaseActivity extends AGBaseActivity implements GeneratedComponentManager {

    private SavedStateHandleHolder componentLifecycle;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in app.activity can extend this class.
     */
    HiltBaseActivity() {
        // 注册回调：当 Context 可用时触发
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                onContextReady();
            }
        });
    }

    private void initComponentLifecycle() {
        // Runs after super.onCreate; getComponentManager creates the manager here if nothing has
        // asked for it earlier.
        componentLifecycle = getComponentManager().getSavedStateHandleHolder();
        // 条件满足时把默认的 ViewModel 创建参数交给 holder
        if (componentLifecycle.isInvalid()) {
            componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips synchronization once the field is set,
        // and the locked recheck stops two threads from each building a manager.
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt's activity factory builds view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentLifecycle();
    }

    abstract protected void onContextReady();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }
}
