package com.fenriro.sdk.export.internal

import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.data.ExportTaskParams
import lz.i0_2

/**
 * Both request methods return a handle for work that runs asynchronously.
 */
interface ExportDataProvider {

    fun requestPreviewAsync(params: ExportTaskParams): i0_2

    fun requestExportAsync(
            params: ExportTaskParams,
            progressListener: ExportProgressListener
    ): i0_2

    /**
     * Asks a running export to stop.
     */
    fun requestStopExport()
}
