package factories;

import java.util.Map;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class HiltViewModelFactories {
  private HiltViewModelFactories() {}

  /** The keys of the view models the graph builds, and the builder of their component. */
  public static final class FactoryBuilder {
    private final Map<Class<?>, Boolean> keys;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    FactoryBuilder(Map<Class<?>, Boolean> keys, ViewModelComponentBuilder viewModelComponentBuilder) {
      this.keys = keys;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    /** Hilt's factory of view-model factories for an activity or fragment. */
    public DefaultViewModelFactories.InternalFactoryFactory toInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, viewModelComponentBuilder);
    }
  }
}
