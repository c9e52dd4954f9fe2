/*
 * Wraps a raw map and a view-model component builder in a FactoryBuilder. Because the cast is
 * unchecked, wrong key or value types only fail later, when the map's entries are read.
 */
package factories;

import java.util.Map;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class FactoryBuilderHelper {
  private FactoryBuilderHelper() {}

  @SuppressWarnings("unchecked")
  public static HiltViewModelFactories.FactoryBuilder builder(Map keys, ViewModelComponentBuilder viewModelComponentBuilder) {
    return new HiltViewModelFactories.FactoryBuilder((Map<Class<?>, Boolean>) keys, viewModelComponentBuilder);
  }
}
