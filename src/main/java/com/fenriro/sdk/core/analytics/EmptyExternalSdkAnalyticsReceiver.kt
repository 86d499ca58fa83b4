package com.fenriro.sdk.core.analytics

/**
 * Stub implementation of [ExternalSdkAnalyticsReceiver]
 */
object EmptyExternalSdkAnalyticsReceiver : ExternalSdkAnalyticsReceiver {
    /**
     * Every dispatched event is dropped, which keeps analytics off unless a real receiver is
     * supplied.
     */
    override fun onSdkEventReceived(data: String) {
        // do nothing
    }
}
