package com.norbelia.total.net.retrofit.constant

/**
 * Where the app's server is. The address is a setting, the system property
 * "norbelia.server.url", which the start command and the tests set to the replacement server
 * they start on this machine; unset, it is the loopback port the replacement uses by default.
 * It has no path, so Retrofit takes it as a base URL and "/api/..." can be appended to it.
 */
object ServerUrlConfig {

    const val SERVER_URL_PROPERTY = "norbelia.server.url"

    val ANGUO_BASE_URL: String = System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:18080")
}
