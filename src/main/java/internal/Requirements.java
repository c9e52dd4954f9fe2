/*
 * Forwards to Dagger's Preconditions. nonNull returns its argument or throws on null, and
 * checkBuilderRequirement throws if a builder's required value is null.
 */
package internal;

import dagger.internal.Preconditions;

/** The component's argument checks, over Dagger's own. */
public final class Requirements {
  private Requirements() {}

  public static <T> T nonNull(T value) {
    return Preconditions.checkNotNull(value);
  }

  public static <T> void checkBuilderRequirement(T value, Class<T> type) {
    Preconditions.checkBuilderRequirement(value, type);
  }
}
