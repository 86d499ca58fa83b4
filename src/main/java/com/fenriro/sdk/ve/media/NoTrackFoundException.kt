/*
 * An IOException whose message names the MIME type for which no track was found.
 */
package com.fenriro.sdk.ve.media

import java.io.IOException

class NoTrackFoundException(mimeType: String) : IOException("No track found for mimeType: $mimeType")
