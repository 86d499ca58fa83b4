package com.fenriro.sdk.core.analytics

/**
 * Receives external analytics data dispatched from SDK.
 */
interface ExternalSdkAnalyticsReceiver {
    /**
     * The argument is the serialized JSON of one event, built from a name and a data object.
     */
    fun onSdkEventReceived(data: String)
}
