/*
 * A single-method callback that reports license activation as a boolean and is usable as a lambda.
 */
package com.fenriro.sdk.core.license

fun interface LicenseStateCallback {
    fun onLicenseState(isActivate: Boolean)
}
