package com.fenriro.sdk.core.data

import android.net.Uri
import java.io.File

open class UriHelper {

    /**
     * Return a Uri object for the given [File] instance
     */
    open fun toUri(f: File?): Uri {
        return if (f != null) {
            Uri.fromFile(f)
        } else {
            // A null file maps to the empty Uri instead of throwing, so callers must handle an
            // empty result.
            Uri.EMPTY
        }
    }
}
