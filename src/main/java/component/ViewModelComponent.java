package component;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's view-model component: the map of the view models the graph builds. */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
