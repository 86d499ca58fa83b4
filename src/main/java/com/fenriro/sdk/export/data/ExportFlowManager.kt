package com.fenriro.sdk.export.data

import androidx.lifecycle.LiveData

/**
 * Runs an export from the editing state and reports its progress and outcome through [resultData].
 */
interface ExportFlowManager {

    /**
     * True when the export goes on in the background and reports through notifications.
     */
    val provideExportInBackground: Boolean

    val resultData: LiveData<ExportResult>

    fun startExport(exportTaskParams: ExportTaskParams)

    fun stopExport(reason: ExportStopReason)

    fun setInactive()
}
