/*
 * View model that registers a network request at construction so OfflineFollowNetworkCallback can
 * track connectivity for it, and it takes no intents because processIntent does nothing. The
 * request asks for internet capability over either Wi-Fi or cellular transport.
 */
package feed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings
import app.profile.follow2.RequestFollowProfileUseCase
import com.bumptech.glide.manager.OfflineFollowNetworkCallback
import app.viewmodel.BaseViewModel

class NetworkCallbackMonitor(
    context: Context,
    val appViewModel: AppViewModel,
    val requestFollowProfileUseCase: RequestFollowProfileUseCase
) : BaseViewModel<Nothing?>(0) {

    override suspend fun processIntent(intent: Nothing?) {
    }

    init {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        val callback = OfflineFollowNetworkCallback(this, 1)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // The request is registered only when Settings.System.canWrite is true for this context;
        // otherwise no callback is registered.
        if (Settings.System.canWrite(context)) {
            connectivityManager.requestNetwork(request, callback)
        }
    }
}
