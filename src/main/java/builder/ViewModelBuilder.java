/*
 * Builds the view-model component from a SavedStateHandle and a SavedStateHandleHolder. Hilt's
 * viewModelLifecycle call is turned into a savedStateHandleHolder call.
 */
package builder;

import androidx.lifecycle.SavedStateHandle;

import component.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import lifecycle.SavedStateHandleHolder;

public interface ViewModelBuilder extends ViewModelComponentBuilder {
  @Override
  ViewModelBuilder savedStateHandle(SavedStateHandle handle);

  ViewModelBuilder savedStateHandleHolder(SavedStateHandleHolder holder);

  @Override
  ViewModelComponent build();

  /** Hilt's view-model factory hands the lifecycle in under this name. */
  @Override
  default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    // The lifecycle reaches the component only inside this holder, because the builder has no
    // setter of its own for it.
    return savedStateHandleHolder(new SavedStateHandleHolder(lifecycle));
  }
}
