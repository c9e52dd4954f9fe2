package internal;

import java.util.Map;

/** A map keyed by class names, read by class (Dagger's LazyClassKeyMap), over the raw maps AppComponents builds. */
public final class LazyClassKeyMap {
  private LazyClassKeyMap() {}

  @SuppressWarnings("unchecked")
  public static <V> Map<Class<?>, V> of(Map<?, ?> map) {
    return dagger.internal.LazyClassKeyMap.of((Map<String, V>) map);
  }
}
