package com.norbelia.total.bean

/** The server's key for this app's package, sent back in the App-Key header. */
class AppPackageMapping(val app_key: String? = null)
