package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** Whether the platform has Bundle's typed getters (API 33). */
object TypedBundleSupport {
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/** Bundle's typed getters where the platform has them. */
object TypedBundleApi {
    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, type: Class<T>): ArrayList<T>? =
        if (TypedBundleSupport.isAvailable()) bundle.getParcelableArrayList(key, type) else bundle.getParcelableArrayList(key)
}
