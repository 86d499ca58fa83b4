// Stand-in for the chat SDK's shared Gson instance (com.sendbird.android.internal; the SDK is served by no
// registry).
package com.sendbird.android.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonHolder {
    val gson: Gson = GsonBuilder().create()
}
