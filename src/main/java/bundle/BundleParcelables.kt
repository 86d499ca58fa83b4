package bundle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** A parcelable argument read with the platform's typed getter where it has one. */
object BundleParcelables {
    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, type)
        } else {
            bundle.getParcelable<Parcelable>(key)?.let { if (type.isInstance(it)) type.cast(it) else null }
        }
}
