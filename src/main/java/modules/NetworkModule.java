package modules;

/** A stateless module: its provide methods are static and take it only as their first argument. */
public final class NetworkModule {
}
