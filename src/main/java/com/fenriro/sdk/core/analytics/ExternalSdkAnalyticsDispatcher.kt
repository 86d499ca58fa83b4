/*
 * Turns each built event into a JSON string and hands it to the injected receiver on the caller's
 * thread.
 */
package com.fenriro.sdk.core.analytics

class ExternalSdkAnalyticsDispatcher(private val receiver: ExternalSdkAnalyticsReceiver) {

    fun dispatch(eventBuilder: ExternalAnalyticsEventBuilder) {
        val eventJson = eventBuilder.build().toString()
        receiver.onSdkEventReceived(eventJson)
    }
}
