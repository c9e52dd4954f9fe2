/*
 * Builds the activity-retained component, which takes an ActivityComponentHolder. Hilt's
 * savedStateHandleHolder call is passed on to activityComponentHolder, with the holder wrapped
 * first.
 */
package builder;

import component.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import holder.ActivityComponentHolder;

public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
  ActivityRetainedBuilder activityComponentHolder(ActivityComponentHolder holder);

  @Override
  ActivityRetainedComponent build();

  /** Hilt's retained-component manager hands the holder in under this name. */
  @Override
  default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    // The builder that activityComponentHolder returns is handed back, so Hilt can go on to build.
    return activityComponentHolder(new ActivityComponentHolder(holder));
  }
}
