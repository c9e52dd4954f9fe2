package internal;

import dagger.internal.DoubleCheck;

/** Makes a provider build its value once (a scoped binding), with Dagger's double check. */
public final class ProviderCache {
  private ProviderCache() {}

  public static <T> dagger.internal.Provider<T> cache(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }
}
