package args

import android.os.Bundle

/** Reads a fragment argument, with [default] where the arguments or the key are missing. */
object ArgumentUtils {
    @JvmStatic
    fun getOrDefault(args: Bundle?, key: String, default: Any?): Any? =
        (if (args != null && args.containsKey(key)) @Suppress("DEPRECATION") args.get(key) else null) ?: default
}
