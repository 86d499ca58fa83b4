/*
 * Exception carrying only a caller-supplied message and no cause.
 */
package com.fenriro.sdk.core.license

class LicenseInvalidException(message: String) : Exception(message)
