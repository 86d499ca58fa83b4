package com.bumptech.glide.manager

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import feed.CollectFollowRequests
import feed.NetworkCallbackMonitor
import kotlinx.coroutines.launch

/**
 * The app's network callback (R8 moved it into Glide's package; it is not Glide's). For the feed's
 * network monitor (kind 1): when a network is available again, the follows queued while offline are
 * sent, each once.
 */
class OfflineFollowNetworkCallback(private val owner: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val monitor = owner as NetworkCallbackMonitor
        val queue = monitor.appViewModel.offlineFollowQueue
        while (true) {
            val profileId = queue.poll() as? Int ?: break
            monitor.viewModelScope.launch { CollectFollowRequests(monitor, profileId) }
        }
    }
}
