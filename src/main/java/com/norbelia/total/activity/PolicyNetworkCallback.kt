/*
 * A network callback for the privacy screen. Whenever a matching network becomes available and
 * AdminParamsStore still has no admin params, it asks JustOneNet to initialise them. Losing a
 * network only calls super.
 */
package com.norbelia.total.activity

import android.net.ConnectivityManager
import android.net.Network
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminParamsStore

internal class PolicyNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (AdminParamsStore.getAdminParams() == null) {
            JustOneNet.initNetWorkParams()
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
    }
}
