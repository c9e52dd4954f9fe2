package internal;

/** A binding's provider, as Dagger's. */
public interface Provider<T> extends dagger.internal.Provider<T> {
}
