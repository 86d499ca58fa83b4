/*
 * An IOException with a fixed message, so handlers that catch IOException also catch it.
 */
package com.fenriro.sdk.core.exception

import java.io.IOException

class VideoEditorNetworkUnavailableException : IOException("Network unavailable")
