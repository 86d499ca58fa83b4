/*
 * Defines three asynchronous export operations: a preview request, a full export with progress
 * reporting, and a stop request.
 */
package com.fenriro.sdk.export.internal

import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.data.ExportResultData
import com.fenriro.sdk.export.data.ExportTaskParams
import com.fenriro.sdk.export.data.ExportedPreview
import kotlinx.coroutines.Deferred

interface ExportDataProvider {

    /**
     * The preview outcome comes wrapped in a Result.
     */
    fun requestPreviewAsync(params: ExportTaskParams): Deferred<Result<ExportedPreview>>

    /**
     * Unlike the preview, the export results are not wrapped in a Result.
     */
    fun requestExportAsync(
            params: ExportTaskParams,
            progressListener: ExportProgressListener
    ): Deferred<List<ExportResultData>>

    fun requestStopExport()
}
