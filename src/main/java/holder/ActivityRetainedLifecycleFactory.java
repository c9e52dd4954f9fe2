package holder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/** The retained lifecycle, of the type Hilt's retained-component manager clears. */
public final class ActivityRetainedLifecycleFactory {
  private ActivityRetainedLifecycleFactory() {}

  public static ActivityRetainedLifecycle create() {
    return new RetainedLifecycleImpl();
  }
}
