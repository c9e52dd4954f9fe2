/*
 * Abstract retained-scope component whose one declared member hands out the activity component
 * builder, alongside Hilt's retained-lifecycle entry point.
 */
package component;

import builder.ActivityBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's activity-retained component: outlives configuration changes, builds activity components. */
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  /**
   * For this override to compile, the narrower ActivityBuilder return type must be a subtype of
   * Hilt's activity component builder.
   */
  @Override
  public abstract ActivityBuilder activityComponentBuilder();
}
