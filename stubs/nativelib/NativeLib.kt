// Stand-in for the app's native library libnative-lib.so, which the tree doesn't hold: where the
// code read a header value or a service key from it, the value comes from a setting of the run (a
// system property) instead; a key that isn't set is empty. Nothing is decoded.
package nativelib

object NativeLib {
    /** Takes the place of System.loadLibrary("native-lib"): there is no library to load. */
    @JvmStatic
    fun load() = Unit

    @JvmStatic
    fun agentHeader(): String = setting("ixteto.header.agent", "ixteto-android")

    @JvmStatic
    fun deviceHeader(): String = setting("ixteto.header.device", "android")

    @JvmStatic
    fun platformHeader(): String = setting("ixteto.header.platform", "android")

    /** The chat service's application id. */
    @JvmStatic
    fun chatAppId(): String = setting("ixteto.chat.appId", "")

    /** The LINE login channel id. */
    @JvmStatic
    fun lineChannelId(): String = setting("ixteto.line.channelId", "")

    /** The realtime database's URL (the in-memory database of stubs/com/google/firebase/database). */
    @JvmStatic
    fun firebaseDbUrl(): String = setting("ixteto.firebase.dbUrl", "")

    /** The AppsFlyer SDK's dev key. */
    @JvmStatic
    fun appsFlyerKey(): String = setting("ixteto.appsflyer.key", "")

    private fun setting(key: String, default: String): String = System.getProperty(key) ?: default
}
