package com.fenriro.sdk.export.data

import android.os.Bundle
import android.os.Parcelable
import com.fenriro.sdk.ve.data.VideoInfo
import kotlinx.coroutines.Deferred

/**
 * Builds the bundle handed back with an export result from the caller's input and the exported
 * videos.
 */
interface ExportBundleProvider {
    fun createBundleAsync(externalExportInfo: Parcelable?, exportedInfo: List<VideoInfo>): Deferred<Bundle>
}
