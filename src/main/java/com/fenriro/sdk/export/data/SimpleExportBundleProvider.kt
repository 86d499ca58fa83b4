/*
 * Builds the export result bundle asynchronously on the IO dispatcher. The input parcelable goes
 * under export_input, and export_output is stored as null.
 */
package com.fenriro.sdk.export.data

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import com.fenriro.sdk.core.CoroutineDispatcherProvider
import com.fenriro.sdk.ve.data.VideoInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class SimpleExportBundleProvider : ExportBundleProvider {

    /**
     * Each instance owns one scope on the IO dispatcher, and every call to this provider launches
     * into it.
     */
    private val scope = CoroutineScope(CoroutineDispatcherProvider.IO)

    override fun createBundleAsync(
        inputData: Parcelable?,
        videosInfo: List<VideoInfo>
    ): Deferred<Bundle> {
        // This returns at once, and callers await the Deferred to get the Bundle.
        return scope.async {
            bundleOf(
                "export_input" to inputData,
                "export_output" to null
            )
        }
    }
}
