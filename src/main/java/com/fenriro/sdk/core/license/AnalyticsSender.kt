/*
 * Contract for sending one analytics event as a key and a string value.
 */
package com.fenriro.sdk.core.license

interface AnalyticsSender {
    fun send(key: String, value: String)
}
