package internal;

import dagger.internal.DoubleCheck;

/** Makes a provider build its value once (a scoped binding), with Dagger's double check. */
public final class ProviderCache {
  private ProviderCache() {}

  public static <T> Provider<T> cache(Provider<T> provider) {
    dagger.internal.Provider<T> cached = DoubleCheck.provider(provider);
    return cached::get;
  }
}
