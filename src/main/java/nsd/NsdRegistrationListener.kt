/*
 * Reports NSD registration problems through NsdLogger, tagged with name. It logs an outright
 * failure, or a registration that succeeds under a service name other than serviceName.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

internal class NsdRegistrationListener(
    private val serviceName: String,
    private val name: String
) : NsdManager.RegistrationListener {
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdLogger.logFailure(tag = name)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceRegistered(NsdServiceInfo: NsdServiceInfo) {
        // Registered under another name than the requested one
        if (serviceName != NsdServiceInfo.serviceName) {
            // NSD can rename a service to resolve a name conflict, so that outcome is logged as a
            // failure too.
            NsdLogger.logFailure(tag = name)
        }
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }
}
