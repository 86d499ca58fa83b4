package com.fenriro.sdk.export.internal

import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.data.ExportTaskParams
import kotlinx.coroutines.Deferred

/**
 * Both request methods return a handle for work that runs asynchronously.
 */
interface ExportDataProvider {

    fun requestPreviewAsync(params: ExportTaskParams): Deferred

    fun requestExportAsync(
            params: ExportTaskParams,
            progressListener: ExportProgressListener
    ): Deferred

    /**
     * Asks a running export to stop.
     */
    fun requestStopExport()
}
