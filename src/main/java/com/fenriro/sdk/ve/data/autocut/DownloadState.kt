/*
 * Sealed set of download states: Progress and Success carry the track id, while Error carries only
 * an optional message.
 */
package com.fenriro.sdk.ve.data.autocut

import java.io.File

sealed class DownloadState {
    class Progress(val trackId: String, val progress: Int): DownloadState()

    object Started: DownloadState()

    class Success(val trackId: String, val file: File): DownloadState()

    class Error(val message: String?): DownloadState()
}
