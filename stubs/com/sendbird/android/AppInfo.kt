// Stand-in for the chat SDK's AppInfo (com.sendbird.android; the SDK is served by no registry): the app
// settings given at login.
package com.sendbird.android

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getLongOrNull

class AppInfo internal constructor(json: JsonObject) {
    val uploadSizeLimit: Long = json.getLongOrNull("file_upload_size_limit") ?: Long.MAX_VALUE
    val useReaction: Boolean = json.getBooleanOrNull("use_reaction") ?: false
}
