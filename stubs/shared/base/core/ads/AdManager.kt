package shared.base.core.ads

/** Stand-in for the legacy framework's ad manager: the ad SDK is never initialised here. */
object AdManager {
    fun isInitialized(): Boolean = false
}
