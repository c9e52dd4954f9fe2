/*
 * Builds the activity component: it takes the Activity, then build returns the ActivityComponent.
 */
package builder;

import android.app.Activity;

import component.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {
  @Override
  ActivityBuilder activity(Activity activity);

  @Override
  ActivityComponent build();
}
