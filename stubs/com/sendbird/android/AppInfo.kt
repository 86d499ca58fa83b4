// Stand-in for the chat SDK's AppInfo (com.sendbird.android; the SDK is served by no registry): the app
// settings given at login.
package com.sendbird.android

import com.google.gson.JsonObject

class AppInfo internal constructor(json: JsonObject)
