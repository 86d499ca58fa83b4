/*
 * Supplies the uri of the newest media resource, or null when none exists.
 */
package com.fenriro.sdk.core.data

import android.net.Uri

interface LastMediaResourceProvider {
    fun getLastResourceUri(): Uri?
}
