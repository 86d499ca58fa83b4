// Stand-in for the chat SDK's request and command types (com.sendbird.android.internal.network.commands; the
// SDK is served by no registry): what a REST request or a socket command carries. This replacement has no
// server, so RequestQueueImpl answers every one of them with a network error.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

internal interface ApiRequest {
    val url: String
    val isCurrentUserRequired: Boolean get() = true
    val currentUser: User? get() = null
    val autoRefreshSession: Boolean get() = true
    val isSessionKeyRequired: Boolean get() = true
    val waitUntilConnected: Boolean get() = true
    val logEnabled: Boolean get() = true
    val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    val customHeader: Map<String, String> get() = emptyMap()
}

internal interface GetRequest : ApiRequest {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()
}

internal interface PostRequest : ApiRequest {
    val requestBody: RequestBody
}

internal interface PutRequest : ApiRequest {
    val requestBody: RequestBody
}

internal interface DeleteRequest : ApiRequest {
    val requestBody: RequestBody? get() = null
}

/** Anything the socket or the SDK itself hands to the command router. */
internal interface Command
