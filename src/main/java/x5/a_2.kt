package x5

/**
 * The class holds no state; it exists so its companion's init runs once.
 */
internal sealed class a_2 {
    private companion object a_3 {
        // Loads the native library once, when the class is first initialized
        init {
            // If the library cannot be found, class initialization fails with
            // UnsatisfiedLinkError.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
