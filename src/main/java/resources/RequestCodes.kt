package resources

/** Request codes of the activities started for a result. */
object RequestCodes {
    /** Opening VIP from a VIP dialog. */
    const val requestCode = 1001
}
