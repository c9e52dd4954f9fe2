package shared.base.ads.core

/** Stand-in for the legacy framework's ad switch: the ad SDK is not here, so ads are off. */
object AdSwitch {
    fun isEnabled(): Boolean = false
}
