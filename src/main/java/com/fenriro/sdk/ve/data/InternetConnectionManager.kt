/*
 * Tracks whether the device has working internet and publishes it as a StateFlow of
 * ConnectionState. startListenConnectionChanges registers a callback for networks with the
 * internet capability. When such a network appears, a probe request runs on the IO dispatcher and,
 * if it succeeds, the network joins validNetworks, while a lost network is removed. After each
 * change checkValidNetworks turns the set size into CONNECTED or DISCONNECTED, and
 * stopListenConnectionChanges unregisters the callback.
 */
package com.fenriro.sdk.ve.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.fenriro.sdk.core.data.ConnectionManager
import com.fenriro.sdk.core.data.ConnectionState

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.io.use

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.OkHttpClient
import okhttp3.Request

class InternetConnectionManager(private val context: Context) : ConnectionManager {

    /**
     * Stays UNDEFINED until the first network is validated or lost after listening starts.
     */
    private val _hasConnection = MutableStateFlow(ConnectionState.UNDEFINED)

    override val hasConnection: StateFlow<ConnectionState>
        get() = _hasConnection

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * Held so the same callback instance can be unregistered; null while not listening.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Networks that passed the probe; the callbacks lock on this set, because onLost and the IO
     * coroutines can run on different threads.
     */
    internal val validNetworks: MutableSet<Network> = HashSet()

    /**
     * Called while holding the lock on validNetworks. One valid network is enough: two networks
     * with one lost still gives CONNECTED.
     */
    internal fun checkValidNetworks() {
        _hasConnection.value = if (validNetworks.size > 0) {
            ConnectionState.CONNECTED
        } else {
            ConnectionState.DISCONNECTED
        }
    }

    override fun startListenConnectionChanges() {
        networkCallback = createNetworkCallback()
        val networkRequestBuilder = NetworkRequest.Builder()

        networkRequestBuilder
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        networkCallback?.let { networkCallback ->
            connectivityManager?.registerNetworkCallback(
                networkRequestBuilder.build(),
                networkCallback
            )
        }
    }

    override fun stopListenConnectionChanges() {
        networkCallback?.let { networkCallback ->
            connectivityManager?.unregisterNetworkCallback(
                networkCallback
            )
        }
        networkCallback = null
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                // Capabilities are rechecked per network; a null manager or null capabilities
                // count as no internet.
                val hasInternetCapability =
                    connectivityManager?.getNetworkCapabilities(network)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (hasInternetCapability) {
                    // The blocking probe runs off the callback thread in a new scope.
                    CoroutineScope(Dispatchers.IO).launch {
                        val hasInternet = DoesNetworkHaveInternet.execute()
                        if (hasInternet) {
                            synchronized(validNetworks) {
                                validNetworks.add(network)
                                checkValidNetworks()
                            }
                        }
                    }
                }
            }

            /**
             * Removing an unknown network changes nothing, but the state is still re-published.
             */
            override fun onLost(network: Network) {
                synchronized(validNetworks) {
                    validNetworks.remove(network)
                    checkValidNetworks()
                }
            }
        }
    }

    /**
     * Blocking probe; every timeout, including the whole call, is CONNECT_TIMEOUT (1500 ms).
     */
    object DoesNetworkHaveInternet {

        private val client =
            OkHttpClient.Builder().connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .callTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .build()

        fun execute(): Boolean {
            return try {
                val request = Request.Builder()
                    .get()
                    .build()
                // A non-2xx response becomes an IOException so it shares the false path with
                // network failures; use closes the response.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")
                    true
                }
            } catch (e: IOException) {
                false
            }
        }
    }

    companion object {
        private const val CONNECT_TIMEOUT = 1500L
        private const val TAG = "ConnectionManager"
    }
}
